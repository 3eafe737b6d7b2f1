package com.lormelor.hszxproject.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.nos.NosService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Picks an image (gallery, or a new photo from the camera) and uploads it to the IM file store.
 * openImage starts the pick with the caller's request code; the host hands the result back through
 * onActivityResult, and the listener gets the uploaded image's address with that request code.
 * With cropping the picture is cut to the middle part of the wanted proportions and scaled to the
 * wanted size; without it the picked file is uploaded as it is.
 */
public class NimUploadImgHelper {

    public interface OnUploadImageListener {
        void onUploadImage(int requestCode, String url);
    }

    /** Size of the picture when openImage is given none. */
    private static final int DEFAULT_CROP_SIZE = 480;

    private final Activity activity;
    private final OnUploadImageListener listener;
    /**
     * crop, cropWidth and cropHeight are read in onActivityResult, so every openImage sets all
     * three before the pick starts.
     */
    private boolean crop = true;
    private int cropWidth = DEFAULT_CROP_SIZE;
    private int cropHeight = DEFAULT_CROP_SIZE;
    /** Where the camera writes a new photo; null when no camera pick is pending. */
    private Uri cameraUri;

    public NimUploadImgHelper(Activity activity, OnUploadImageListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Cropped to the default square size. */
    public void openImage(int requestCode) {
        openImage(requestCode, DEFAULT_CROP_SIZE, DEFAULT_CROP_SIZE);
    }

    /** Cropped to cropWidth x cropHeight pixels. */
    public void openImage(int requestCode, int cropWidth, int cropHeight) {
        this.crop = true;
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
        startPick(requestCode);
    }

    /** crop false uploads the picked file unchanged; true crops to the default size. */
    public void openImage(int requestCode, boolean crop) {
        // The size is reset even when crop is false, so a later cropped pick does not reuse an
        // earlier custom size.
        this.crop = crop;
        this.cropWidth = DEFAULT_CROP_SIZE;
        this.cropHeight = DEFAULT_CROP_SIZE;
        startPick(requestCode);
    }

    private void startPick(int requestCode) {
        // a camera entry left by a pick whose result never came back
        deleteQuietly(cameraUri);
        cameraUri = null;
        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        gallery.setType("image/*");
        // The gallery pick is the main intent. The camera is added as an extra choice only when a
        // media entry could be made for its output.
        Intent chooser = Intent.createChooser(gallery, "选择图片");

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            // An empty media entry for the camera to write into. If insert fails or gives null,
            // the camera choice is left out.
            cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            cameraUri = null;
        }
        if (cameraUri != null) {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            // Lets the camera app write into the entry made here.
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{camera});
        }
        activity.startActivityForResult(chooser, requestCode);
    }

    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // A gallery pick returns its uri in data. A camera photo usually returns none, and then
        // the pending cameraUri is the source.
        final Uri picked = data != null ? data.getData() : null;
        final Uri photo = cameraUri;
        // Cleared before any return, so a later pick neither deletes nor reuses this entry.
        cameraUri = null;
        if (resultCode != Activity.RESULT_OK || (picked != null && !picked.equals(photo))) {
            // the camera was not used: drop the empty entry made for it
            deleteQuietly(photo);
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        final Uri source = picked != null ? picked : photo;
        // Neither a picked uri nor a camera entry, so there is nothing to upload.
        if (source == null) {
            ToastUtil.showCente("未获取到图片");
            return;
        }
        // Copied into finals now, because the work runs later on another thread and a new
        // openImage could change the fields meanwhile.
        final boolean cropIt = crop;
        final int width = cropWidth;
        final int height = cropHeight;
        // Cropped output is always JPEG, so the source's type is asked only for uncropped files.
        // When the resolver gives no type, image/jpeg is used.
        String type = cropIt ? null : activity.getContentResolver().getType(source);
        final String mimeType = type != null ? type : "image/jpeg";
        // Not cancellable. It is closed by the error handler below or by upload when the store
        // answers.
        DialogMaker.showProgressDialog(activity, "正在上传...", false);
        // Reading and cropping run on the io thread; the upload starts from the main thread.
        Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                File target = newUploadFile(activity, "img_", "image/png".equals(mimeType) ? ".png" : ".jpg");
                if (cropIt) {
                    cropToFile(source, width, height, target);
                } else {
                    copyToFile(activity, source, target);
                }
                return target;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        upload(file, mimeType, new OnUploaded() {
                            @Override
                            public void onUploaded(String url) {
                                // The request code lets one listener tell apart results from
                                // several openImage calls.
                                listener.onUploadImage(requestCode, url);
                            }
                        }, "图片上传失败");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        DialogMaker.dismissProgressDialog();
                        ToastUtil.showCente("图片读取失败");
                    }
                });
    }

    private void deleteQuietly(Uri uri) {
        if (uri == null) {
            return;
        }
        try {
            activity.getContentResolver().delete(uri, null, null);
        } catch (RuntimeException e) {
            // nothing was written there
        }
    }

    /** Cuts the middle part of the picture with the proportions width:height and scales it to that size. */
    private void cropToFile(Uri source, int width, int height, File target) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream in = activity.getContentResolver().openInputStream(source);
        BitmapFactory.decodeStream(in, null, bounds);
        in.close();
        // Bounds only, no pixels. A size of zero or less means the stream could not be decoded as
        // an image.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Halves the decode size while the result would still be at least the wanted size in both
        // directions. Example: 4000x3000 to 480x480 stops at 4, which decodes 1000x750.
        while (bounds.outWidth / (options.inSampleSize * 2) >= width && bounds.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        in = activity.getContentResolver().openInputStream(source);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        int srcW = bitmap.getWidth();
        int srcH = bitmap.getHeight();
        Rect part;
        // Compares srcW/srcH with width/height without division, in long so the products cannot
        // overflow. Example: 1000x750 to 480x480 keeps the middle 750x750, starting at left 125.
        if ((long) srcW * height > (long) srcH * width) {
            int w = (int) ((long) srcH * width / height);
            part = new Rect((srcW - w) / 2, 0, (srcW - w) / 2 + w, srcH);
        } else {
            int h = (int) ((long) srcW * height / width);
            part = new Rect(0, (srcH - h) / 2, srcW, (srcH - h) / 2 + h);
        }
        Bitmap cut = Bitmap.createBitmap(bitmap, part.left, part.top, part.width(), part.height());
        // Scales up as well as down, so the file is always exactly width x height.
        Bitmap scaled = Bitmap.createScaledBitmap(cut, width, height, true);
        OutputStream out = new FileOutputStream(target);
        // JPEG at quality 90, matching the image/jpeg type sent for cropped uploads.
        scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    interface OnUploaded {
        void onUploaded(String url);
    }

    /** A new file in the app's own upload folder (kept, since the uploaded address may point at it). */
    static File newUploadFile(Activity activity, String prefix, String suffix) {
        File dir = new File(activity.getFilesDir(), "upload");
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + suffix);
    }

    static void copyToFile(Activity activity, Uri source, File target) throws IOException {
        InputStream in = activity.getContentResolver().openInputStream(source);
        // A null stream is turned into an IOException, so it reaches the caller's error handler as
        // a read failure.
        if (in == null) {
            throw new IOException("cannot open " + source);
        }
        OutputStream out = new FileOutputStream(target);
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        out.close();
        in.close();
    }

    /**
     * Uploads the file to the IM file store; the progress dialog is closed when the answer comes,
     * and failureMessage is shown when there is no address.
     */
    static void upload(File file, String mimeType, final OnUploaded onUploaded, final String failureMessage) {
        NIMClient.getService(NosService.class).upload(file, mimeType).setCallback(new RequestCallbackWrapper<String>() {
            @Override
            public void onResult(int code, String url, Throwable exception) {
                // Closed on every answer, success or not, before the listener runs.
                DialogMaker.dismissProgressDialog();
                // A success code without an address is still treated as a failure.
                if (code == ResponseCode.RES_SUCCESS && url != null) {
                    onUploaded.onUploaded(url);
                } else {
                    ToastUtil.showCente(failureMessage);
                }
            }
        });
    }
}
