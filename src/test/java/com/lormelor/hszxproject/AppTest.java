package com.lormelor.hszxproject;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import server.ServerStandIn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: each test runs the app under Robolectric against a fresh server stand-in
 * on a loopback port, reached through the server.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Accounts of the stand-in's data file: phone, password. */
    public static final String[] SHOPPER = {"13800000001", "buyer123"};
    /**
     * Each account logs in as a different role, so a test picks the one whose screens it
     * exercises.
     */
    public static final String[] AGENT = {"13800000002", "agent123"};
    public static final String[] REGION_AGENT = {"13800000003", "region123"};
    public static final String[] SHOP_OWNER = {"13800000004", "store123"};

    protected ServerStandIn server;

    /** The tasks of this test that the app has handed to RxJava's io scheduler (its requests) and that have not ended. */
    private static AtomicInteger ioTasks = new AtomicInteger();

    @Before
    public void startServer() {
        server = ServerStandIn.start();
        // Set before the test starts any screen, so the app's requests reach this test's port.
        System.setProperty("server.url", server.url());
        // Every test starts logged out, with UserManager's cache cleared and NimCloud reset.
        UserManager.getInstance().clearcache();
        NimCloud.reset();
        // A new counter for each test. Workers created earlier keep the counter they captured, so
        // late tasks of a finished test cannot move this one.
        AtomicInteger tasks = ioTasks = new AtomicInteger();
        // From here on, every io scheduler the app asks for is wrapped, so settle() can see its
        // outstanding requests.
        RxJavaPlugins.setIoSchedulerHandler(io -> new CountingScheduler(io, tasks));
    }

    @After
    public void stopServer() {
        // Restores the plain io scheduler, so nothing counts into this test's counter after it
        // ends.
        RxJavaPlugins.setIoSchedulerHandler(null);
        // Drops any pay result a test set, so it cannot answer the next test.
        PayTask.setTestResult(null);
        System.clearProperty("server.url");
        server.stop();
    }

    /** Runs the main looper, letting background calls finish, until the condition holds (10 s at most). */
    public static void waitFor(String what, Callable<Boolean> condition) {
        // The deadline is 10 000 ms from now. The check runs every 20 ms, plus the time the looper
        // takes to idle.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                // Idling first delivers the results already posted to the main thread before the
                // condition is checked.
                ShadowLooper.idleMainLooper();
                // Only TRUE ends the wait; null or false means not yet.
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // A throwing condition fails at once, with the cause attached, instead of waiting out
            // the 10 s.
            throw new AssertionError(what, e);
        }
        // The last toast is added to help tell why the condition never held.
        fail("timed out waiting for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * Runs the main looper until every request that the app has started on the io scheduler has
     * answered and its result has reached the main thread, so that no late answer changes what the
     * test then does or checks.
     */
    public static void settle() {
        // Both are needed. A count of 0 means the io tasks have run; an idle looper means what
        // they posted to the main thread has run too.
        waitFor("the requests to answer", () -> ioTasks.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The io scheduler, counting the tasks handed to it until each has run or been disposed of. */
    private static final class CountingScheduler extends Scheduler {
        private final Scheduler io;
        private final AtomicInteger tasks;

        CountingScheduler(Scheduler io, AtomicInteger tasks) {
            this.io = io;
            this.tasks = tasks;
        }

        @Override
        public Worker createWorker() {
            // Each wrapper holds one inner worker, and disposing the wrapper disposes that worker.
            Worker worker = io.createWorker();
            // Copy-on-write, because dispose may iterate the list while another thread schedules
            // on the worker.
            List<AtomicBoolean> open = new CopyOnWriteArrayList<>();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    // One flag per task, so the task is counted down exactly once, whether it ends
                    // by running or by dispose.
                    AtomicBoolean ended = new AtomicBoolean();
                    // Counted before it is handed on, so settle() cannot see zero between
                    // scheduling and running.
                    tasks.incrementAndGet();
                    open.add(ended);
                    return worker.schedule(() -> {
                        try {
                            run.run();
                        } finally {
                            // Counted down even when the task throws; otherwise settle() would
                            // wait out its full 10 s.
                            end(ended);
                        }
                    }, delay, unit);
                }

                @Override
                public void dispose() {
                    worker.dispose();
                    // Pending tasks dropped by dispose will never run; ending their flags keeps
                    // the count from staying above zero.
                    for (AtomicBoolean ended : open) {
                        end(ended);
                    }
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
        }

        private void end(AtomicBoolean ended) {
            // compareAndSet makes the decrement happen once per task, even when running and
            // dispose race.
            if (ended.compareAndSet(false, true)) {
                tasks.decrementAndGet();
            }
        }
    }

    /** Creates, starts and resumes the activity of the intent. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() creates, starts, resumes and shows the activity. The given intent is changed in
        // place so that it names cls.
        T activity = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
        // Runs what the activity posted while starting before the test looks at the screen.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    /** The next activity that the app started, waiting for it if a background call leads there. */
    public static Intent nextStarted() {
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is kept in next[0] rather
        // than read twice.
        waitFor("an activity to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent intent) throws ClassNotFoundException {
        // The intent must name a component. Its extras reach the new activity as the app put them.
        return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        View view = root.findViewById(id);
        // Fails with the resource name of the missing view, not a NullPointerException.
        if (view == null) {
            fail("no view " + root.getResources().getResourceEntryName(id));
        }
        view.performClick();
        // Lets the work the click posted run before the test goes on.
        ShadowLooper.idleMainLooper();
    }

    public static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The page of the main screen's tab at the index. */
    public static Fragment page(Activity main, int index) {
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    /** The view of the list's row at the position, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        layOut(list);
        // Null when the position falls outside the 1080 x 1920 area that was laid out.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Lays the list out on a phone-sized area, so that its rows exist even where no frame has drawn it yet. */
    protected static void layOut(RecyclerView list) {
        // Exactly 1080 x 1920 px, whatever screen the test is configured with.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Taps (or long-presses) the row of the list at the position, as a finger would. */
    public static void touchRow(RecyclerView list, int position, boolean longPress) {
        // A tap within the double-tap timeout of the last one on the list is a double tap, which
        // clicks no row; the clock moves by frames drawn meanwhile, so let that time pass first.
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout(), TimeUnit.MILLISECONDS);
        View row = row(list, position);
        // One pixel in from the row's left edge, at its vertical middle; a row at top 200 with
        // height 100 is touched at y 250.
        float x = row.getLeft() + 1, y = row.getTop() + row.getHeight() / 2f;
        // Down and up share the down time t; the up follows 50 ms later.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            // A second of looper time after the down lets the long-press timer fire before the
            // finger lifts.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Pulls the layout down from its top as a finger would. Once the spinner has run its
     * animation, the layout hands on to its listener from the view's end-of-animation call, which
     * a drawn frame makes and Robolectric's animation runner does not: it is made here.
     */
    public static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // With no listener the pull would refresh nothing, so the test fails at once.
        if (listener.get(layout) == null) {
            fail("nothing refreshes on a pull");
        }
        float x = layout.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Down at y 10, moves to 60, 160, 260, 360 and 460, up at 460: a drag of 450 px over 500
        // ms.
        for (int y = 60; y <= 460; y += 100) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 460, 0));
        // Gives the spinner's animation a second of looper time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Field spinner = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
        spinner.setAccessible(true);
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        // Makes the end-of-animation call that hands the refresh on to the listener.
        animationEnd.invoke(spinner.get(layout));
        ShadowLooper.idleMainLooper();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Logs in through the password tab of the login screen; returns the screen that the app starts next. */
    public static Intent login(String[] account) {
        Activity login = start(com.lormelor.hszxproject.ui.login.LoginForActivity.class);
        type(login, R.id.et_userName, account[0]);
        type(login, R.id.et_pwd, account[1]);
        click(login, R.id.tv_login);
        // Waits, because the next screen starts only once the login request has answered.
        return nextStarted();
    }

    /** Opens the wallet screen (RedPacketActivity) and waits for it to show the red-packet balance. */
    public static void walletShows(String balance) {
        Activity wallet = start(com.lormelor.hszxproject.ui.main.wode.redpacket.RedPacketActivity.class);
        // Compared as exact text, so the expected balance must carry the screen's own format.
        waitFor("the balance " + balance, () -> balance.equals(text(wallet, R.id.tv_amount_number)));
    }

    /** Opens the shopper's main screen, waits for its Mine tab to show the count in the view and for all its requests to answer, and returns the tab's view. */
    public static View mineShows(int id, String count) {
        // Page 3 is the Mine tab.
        View mine = page(start(com.lormelor.hszxproject.ui.main.MainActivity.class), 3).getView();
        TextView view = mine.findViewById(id);
        // Must be visible as well as equal, so a hidden view that holds the count does not pass.
        waitFor("the count " + count, () -> view.getVisibility() == View.VISIBLE && count.equals(view.getText().toString()));
        // Settles after the count, so the tab's later answers cannot change the screen while the
        // test goes on.
        settle();
        return mine;
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
