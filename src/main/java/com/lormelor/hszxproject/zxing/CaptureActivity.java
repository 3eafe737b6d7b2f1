/*
 * Each onResume starts a fresh decode HandlerThread and opens the camera, and each onPause
 * releases both. The preview starts only once the camera is open and the surface exists, whichever
 * comes second; hasSurface carries that state across surfaceCreated and surfaceDestroyed. Frames
 * go from onPreviewFrame to the decode thread one at a time. A decoded text is posted back to the
 * main looper, where returnResult sets the result once and finishes.
 */
package com.lormelor.hszxproject.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.List;

/**
 * Scans a QR code (or another code zxing reads) with the back camera. The camera preview fills the
 * screen behind a square frame; preview frames (NV21) are decoded one at a time on a background
 * thread with zxing's MultiFormatReader. The first code read is returned to the caller as the
 * String extra "scan_result" with RESULT_OK; back returns RESULT_CANCELED. The caller asks for the
 * CAMERA permission before starting it. The views are built in code (no layout).
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Callers read the decoded text from the result Intent under this same key.
     */
    public static final String SCAN_RESULT = "scan_result";

    /**
     * Used only from the decode thread, one frame at a time, and reset after each decode so that
     * no state carries over to the next frame.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private SurfaceView surfaceView;
    private Camera camera;
    /**
     * Read by onResume to choose between starting the preview at once or waiting for
     * surfaceCreated.
     */
    private boolean hasSurface;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    /** True while a frame is being decoded; frames that arrive meanwhile are skipped. */
    private volatile boolean decoding;
    /**
     * Set by the first result; it is volatile because the camera and decode paths read it,
     * dropping later frames and making returnResult act only once.
     */
    private volatile boolean finished;
    /**
     * Read in onResume after the focus settings are applied, so it matches the layout of the
     * frames that are delivered.
     */
    private int previewWidth;
    private int previewHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildViews());
    }

    private View buildViews() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        surfaceView = new SurfaceView(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        View frame = new View(this);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.TRANSPARENT);
        border.setStroke(dp(2), Color.WHITE);
        frame.setBackground(border);
        root.addView(frame, new FrameLayout.LayoutParams(dp(240), dp(240), Gravity.CENTER));

        TextView hint = new TextView(this);
        hint.setText("将二维码放入框内，即可自动扫描");
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // With centred gravity the margin pushes the hint 144 dp below the screen centre, which is
        // 24 dp under the frame's bottom edge at 120 dp.
        hintParams.topMargin = dp(120 + 24);
        root.addView(hint, hintParams);

        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        back.setPadding(dp(16), dp(16), dp(16), dp(16));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(back, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        return root;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new thread on every resume, because onPause quits the previous one.
        decodeThread = new HandlerThread("CaptureDecode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        // A frame left queued on the previous, now quit thread may have left this true; without
        // the reset no frame would be decoded again.
        decoding = false;

        try {
            // Camera.open() returns null when there is no back camera and throws RuntimeException
            // when it cannot connect; both cases end in the same null branch.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            Toast.makeText(this, "打开相机失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Set only when listed as supported; otherwise the camera keeps its default focus mode.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        // Parameters are read again so the size reflects what the camera holds after
        // setParameters.
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        previewWidth = previewSize.width;
        previewHeight = previewSize.height;
        // Rotates only the on-screen preview; frame bytes stay in sensor orientation, so decoding
        // uses the unrotated width and height.
        camera.setDisplayOrientation(90);
        camera.setPreviewCallback(this);

        SurfaceHolder holder = surfaceView.getHolder();
        // If the surface survived the pause, surfaceCreated will not fire again, so the preview
        // must start here.
        if (hasSurface) {
            startPreview(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // Cleared before release so that no frame reaches onPreviewFrame for a released
            // camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
        if (decodeThread != null) {
            // quit() drops queued messages, so a frame that was posted but not yet decoded is
            // discarded.
            decodeThread.quit();
            decodeThread = null;
            decodeHandler = null;
        }
        super.onPause();
    }

    private void startPreview(SurfaceHolder holder) {
        // surfaceCreated can arrive after onResume failed to open the camera.
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * Each preview frame (NV21, whose first width x height bytes are the luminance) is handed to the
     * decode thread unless one is being decoded already.
     */
    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        // Frames are dropped while a decode is running, after a result, before the decode thread
        // exists, or once onPause has released the camera.
        if (decoding || finished || data == null || decodeHandler == null || camera == null) {
            return;
        }
        final int width = previewWidth;
        final int height = previewHeight;
        // Only a miss clears this again, so at most one frame is queued or being decoded at any
        // time.
        decoding = true;
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, width, height);
                // A miss frees the gate for the next frame; a hit leaves it closed while the
                // result goes to the main thread.
                if (text == null) {
                    decoding = false;
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        returnResult(text);
                    }
                });
            }
        });
    }

    /**
     * The text of the code in the frame, or null when the frame holds none that can be read.
     */
    private String decode(byte[] data, int width, int height) {
        try {
            // The crop is the whole frame, not just the on-screen square, and false means no
            // mirroring; a 1280x720 preview reads the first 921,600 luminance bytes.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            // NotFoundException and the reader's other exceptions fall to the catch as a frame
            // with nothing read.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on both hits and misses, so the next frame starts from a clean reader.
            reader.reset();
        }
    }

    private void returnResult(String text) {
        if (finished) {
            return;
        }
        finished = true;
        Intent intent = new Intent();
        intent.putExtra(SCAN_RESULT, text);
        setResult(RESULT_OK, intent);
        finish();
    }

    private int dp(int value) {
        // For example, 2 dp at density 2.75 gives Math.round(5.5) = 6 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
