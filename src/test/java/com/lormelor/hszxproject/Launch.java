package com.lormelor.hszxproject;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import com.lormelor.hszxproject.data.cache.CommonKey;
import com.lormelor.hszxproject.utils.SharePreferenceUtil;

import server.ServerStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app under Robolectric, its host, against the server stand-in on a loopback
 * port. Creates MyApplication as the manifest names it, starts the manifest's launcher activity,
 * lets the splash hand on, then prints the visible texts of the screen the user sees and saves a
 * screenshot. Not matched by surefire's default includes; run it with {@code mvn -q test -Dtest=Launch}
 * (-Dlaunch.firstStart=true runs the first start, with its guide; -Dlaunch.activity=a.b.SomeActivity starts
 * from another activity; -Dlaunch.png=file names the picture).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void launch() throws Exception {
        // The property is set before the first activity is built, and cleared in finally even when
        // the launch fails.
        ServerStandIn server = ServerStandIn.start();
        System.setProperty("server.url", server.url());
        try {
            // Boolean.getBoolean reads a system property; when it is absent, the run is a
            // returning user's.
            if (!Boolean.getBoolean("launch.firstStart")) {
                // A returning user: the guide of the first start has been seen.
                SharePreferenceUtil.getInstance().putValue(CommonKey.KEY_ISGUIDE, "1");
            }
            Activity shown = start(System.getProperty("launch.activity"));
            View decor = shown.getWindow().getDecorView();
            System.out.println("Screen: " + shown.getClass().getName());
            dump(decor, 1);
            File out = screenshot(decor, System.getProperty("launch.png", "target/launch.png"));
            System.out.println("Screenshot: " + out);
        } finally {
            System.clearProperty("server.url");
            server.stop();
        }
    }

    /** Starts the named activity, or the launcher, and follows the activities it starts until one stays. */
    static Activity start(String name) throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (name != null && !name.isEmpty()) {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        } else {
            // Resolves the manifest's launcher activity of this package.
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        }
        Activity activity = null;
        // At most 5 hops, so activities that keep starting others cannot loop forever; the last
        // one built is returned.
        for (int hop = 0; intent != null && hop < 5; hop++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Three seconds of looper time let a splash's delayed hand-on fire.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An intent without a component cannot be built by class, so the chain stops at the
            // current activity.
            if (intent == null || intent.getComponent() == null) {
                break;
            }
        }
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static File screenshot(View decor, String path) throws Exception {
        // Falls back to 720 x 1280 when the decor has not been laid out.
        int w = decor.getWidth() > 0 ? decor.getWidth() : 720;
        int h = decor.getHeight() > 0 ? decor.getHeight() : 1280;
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File(path).getAbsoluteFile();
        // Creates the parent folder, such as target for the default path.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }

    /** Prints each text of the view tree that is on the screen, indented by depth. */
    private static void dump(View v, int depth) {
        // Views that are hidden or wholly off screen are skipped, along with all their children.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are not printed. The decor has depth 1, so its direct texts are indented by
        // two spaces.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < depth; i++) sb.append("  ");
            System.out.println(sb.append(((TextView) v).getText()));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
