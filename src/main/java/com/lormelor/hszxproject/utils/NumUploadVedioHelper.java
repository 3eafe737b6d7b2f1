/*
 * Lets the user record or pick a video through a chooser dialog, then copies the chosen video into
 * a local file off the main thread, uploads it and gives the returned address to the listener.
 * showVedioSelect must run first, because it stores the caller's request code, the only state the
 * calls share. The host activity then forwards its result to onActivityResult, which reads that
 * code back. A second showVedioSelect before a result arrives replaces the stored code.
 */
package com.lormelor.hszxproject.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.io.File;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Records a video with the camera or picks one from the gallery, and uploads it to the IM file
 * store. The pick comes back to the host under {@link #REQUEST_RECORD} or {@link #REQUEST_PICK};
 * the host hands it to onActivityResult, and the listener gets the uploaded video's address with
 * the request code given to showVedioSelect.
 */
public class NumUploadVedioHelper {

    public interface OnUploadVedioListener {
        void onUploadVedio(int requestCode, String url);
    }

    public static final int REQUEST_RECORD = 100;
    public static final int REQUEST_PICK = 101;

    private final Activity activity;
    private final OnUploadVedioListener listener;
    /**
     * Caller's code from the latest showVedioSelect. It is handed back to the listener instead of
     * REQUEST_RECORD or REQUEST_PICK.
     */
    private int requestCode;

    public NumUploadVedioHelper(Activity activity, OnUploadVedioListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Asks whether to record a new video or pick one. */
    public void showVedioSelect(int requestCode) {
        this.requestCode = requestCode;
        CustomAlertDialog dialog = new CustomAlertDialog(activity);
        dialog.setTitle("选择视频");
        dialog.addItem("拍摄视频", new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                activity.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_RECORD);
            }
        });
        dialog.addItem("从相册选择", new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                intent.setType("video/*");
                activity.startActivityForResult(intent, REQUEST_PICK);
            }
        });
        dialog.show();
    }

    /**
     * The requestCode argument is never read, so the host should forward only REQUEST_RECORD or
     * REQUEST_PICK results. A cancelled result ends here without any message.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        final Uri source = data != null ? data.getData() : null;
        if (source == null) {
            ToastUtil.showCente("未获取到视频");
            return;
        }
        // Copied into a final local so the callbacks report the code of this selection even if the
        // field changes during the upload.
        final int code = this.requestCode;
        String type = activity.getContentResolver().getType(source);
        // Falls back to video/mp4 when the content resolver cannot tell the type.
        final String mimeType = type != null ? type : "video/mp4";
        DialogMaker.showProgressDialog(activity, "正在上传...", false);
        // The copy reads the content stream on an io thread. The file is then delivered on the
        // main thread, where the upload starts and dialogs may be touched.
        Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                File target = NimUploadImgHelper.newUploadFile(activity, "video_", ".mp4");
                NimUploadImgHelper.copyToFile(activity, source, target);
                return target;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        NimUploadImgHelper.upload(file, mimeType, new NimUploadImgHelper.OnUploaded() {
                            @Override
                            public void onUploaded(String url) {
                                listener.onUploadVedio(code, url);
                            }
                        }, "视频上传失败");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Only a failed copy reaches this point. The progress dialog shown before
                        // the copy is closed, and a toast reports the read failure.
                        throwable.printStackTrace();
                        DialogMaker.dismissProgressDialog();
                        ToastUtil.showCente("视频读取失败");
                    }
                });
    }
}
