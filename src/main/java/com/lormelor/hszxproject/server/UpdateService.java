/*
 * The service is started in two ways: with a download request carrying updateUrl, or with the
 * installer's status sent back to itself under ACTION_INSTALL_STATUS. The download answers on
 * OkHttp's callback thread, writes the file there, and posts the outcome to the main thread. There
 * downloading is reset and the install begins. downloading is read and written only on the main
 * thread, and stopSelfIfIdle ends the service only when no download is in flight.
 */
package com.lormelor.hszxproject.server;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.lormelor.hszxproject.data.remote.api.OkHttpUtils;
import com.lormelor.hszxproject.utils.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Downloads the new app package from the "updateUrl" extra (OkHttpUtils.downloadApk) into the app's
 * download folder as update.apk, then hands it to the system package installer, which asks the user
 * to confirm the install. A failed download or install shows a toast. One download at a time; the
 * service stops itself when done.
 */
public class UpdateService extends Service {

    /**
     * The service's own action, so the installer's PendingIntent is routed back into
     * onStartCommand.
     */
    private static final String ACTION_INSTALL_STATUS = "com.lormelor.hszxproject.server.UpdateService.INSTALL_STATUS";
    /**
     * Used both as the downloaded file's name and as the entry name inside the installer session.
     */
    private static final String APK_NAME = "update.apk";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Touched only from onStartCommand and the runnable posted by onDownloadFinished, both on the
     * main thread.
     */
    private boolean downloading;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Status intents carry no updateUrl, so they are handled before the url check.
        if (intent != null && ACTION_INSTALL_STATUS.equals(intent.getAction())) {
            onInstallStatus(intent);
            return START_NOT_STICKY;
        }
        String url = intent == null ? null : intent.getStringExtra("updateUrl");
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showCente("安装包下载失败!");
            stopSelfIfIdle();
            return START_NOT_STICKY;
        }
        // A start that arrives while a download runs is dropped, and its url is ignored.
        if (!downloading) {
            downloading = true;
            download(url);
        }
        return START_NOT_STICKY;
    }

    private void download(String url) {
        OkHttpUtils.getInstance().downloadApk(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                onDownloadFinished(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File apk = null;
                try {
                    if (response.isSuccessful()) {
                        // Only a successful HTTP status is saved. Any other status leaves apk
                        // null, which leads to the failure toast.
                        apk = save(response.body().byteStream());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    apk = null;
                } finally {
                    // The response is closed in finally, so its connection is released even when
                    // save throws.
                    response.close();
                }
                onDownloadFinished(apk);
            }
        });
    }

    private File save(InputStream in) throws IOException {
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        // Each download overwrites the update.apk left by the last one.
        File apk = new File(dir, APK_NAME);
        OutputStream out = new FileOutputStream(apk);
        try {
            copy(in, out);
        } finally {
            out.close();
        }
        return apk;
    }

    /**
     * Called on OkHttp's thread; posting moves the flag update and the install to the main thread.
     */
    private void onDownloadFinished(final File apk) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The flag is reset first so that the stopSelfIfIdle calls below can actually stop
                // the service.
                downloading = false;
                if (apk == null) {
                    ToastUtil.showCente("安装包下载失败!");
                    stopSelfIfIdle();
                    return;
                }
                try {
                    install(apk);
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    ToastUtil.showCente("安装失败!");
                    stopSelfIfIdle();
                }
            }
        });
    }

    /**
     * Writes the package into an installer session and commits it; the installer's answer comes back
     * to this service as ACTION_INSTALL_STATUS. Before Android 5 (no session installer) the file is
     * opened with the system's package installer screen instead.
     */
    private void install(File apk) throws IOException {
        // Below API 21 the install screen takes over. The service stops at once, since no status
        // will come back.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Intent view = new Intent(Intent.ACTION_VIEW);
            view.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(view);
            stopSelfIfIdle();
            return;
        }
        PackageInstaller installer = getPackageManager().getPackageInstaller();
        PackageInstaller.SessionParams params =
                new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        int sessionId = installer.createSession(params);
        PackageInstaller.Session session = installer.openSession(sessionId);
        try {
            // The file length tells the session how many bytes to expect.
            OutputStream out = session.openWrite(APK_NAME, 0, apk.length());
            InputStream in = new FileInputStream(apk);
            try {
                copy(in, out);
                // fsync makes sure the written bytes reach storage before the session is
                // committed.
                session.fsync(out);
            } finally {
                in.close();
                out.close();
            }
            Intent status = new Intent(this, UpdateService.class).setAction(ACTION_INSTALL_STATUS);
            // Using sessionId as the request code keeps each session's PendingIntent separate.
            // FLAG_MUTABLE lets the installer add its status extras to the intent.
            PendingIntent pendingIntent = PendingIntent.getService(this, sessionId, status,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            // commit returns at once; the installer's answer arrives later as a new start of this
            // service.
            session.commit(pendingIntent.getIntentSender());
        } finally {
            // Closing only releases this handle; the committed session goes on in the installer.
            session.close();
        }
    }

    /**
     * The installer first answers "pending user action" with the confirm screen to show; after the
     * user's choice it answers success or failure.
     */
    private void onInstallStatus(Intent intent) {
        // A missing status counts as a failure.
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            // The service stays up after showing the confirm screen, because the final success or
            // failure status is still to come.
            Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            if (confirm != null) {
                confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(confirm);
            }
            return;
        }
        // STATUS_FAILURE_ABORTED means the user declined, so no toast is shown.
        if (status != PackageInstaller.STATUS_SUCCESS && status != PackageInstaller.STATUS_FAILURE_ABORTED) {
            ToastUtil.showCente("安装失败!");
        }
        stopSelfIfIdle();
    }

    private void stopSelfIfIdle() {
        if (!downloading) {
            stopSelf();
        }
    }

    /**
     * Neither stream is closed here; the callers close them.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }
}
