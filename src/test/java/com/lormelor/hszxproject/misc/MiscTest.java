/*
 * Robolectric tests, run through the AppTest base, that drive the app's scanning, embedded web
 * pages, push notifications, update check and download, customer-service dialing and advert
 * screens from end to end. Each test logs in or starts an Activity and then fires a view or
 * callback by hand: a camera preview frame, a WebViewClient call, a delivered push message or a
 * video completion. It then asserts on the next started Intent, a toast, a dialog or a shadowed
 * system service. frameWithQr builds the camera frame that the scan test feeds in, and
 * notifications reads the shadowed NotificationManager that both push tests poll.
 */
package com.lormelor.hszxproject.misc;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.VideoView;

import com.lormelor.hszxproject.AppTest;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.helper.zxing.ZxingUtil;
import com.lormelor.hszxproject.ui.adv.AdvMessageActivity;
import com.lormelor.hszxproject.ui.adv.PlayVideoActivity;
import com.lormelor.hszxproject.ui.main.MainActivity;
import com.lormelor.hszxproject.ui.main.MainShopActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsActivity;
import com.lormelor.hszxproject.ui.main.wode.setting.SettingActivity;
import com.lormelor.hszxproject.ui.store.shop.collect.StoreCollectActivity;
import com.lormelor.hszxproject.ui.web.SingleWebActivity;
import com.lormelor.hszxproject.server.UpdateService;
import com.lormelor.hszxproject.zxing.CaptureActivity;
import com.netease.nim.uikit.business.session.activity.SessionActivity;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The misc jobs: scanning (M1), H5 pages (M2), push (M3), update (M4), customer service (M5), advert (M6). */
public class MiscTest extends AppTest {

    /**
     * Application context of the current Robolectric run, used for system services, the package
     * manager and push delivery.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A camera preview frame (NV21) of the given size showing the QR code of text in its top-left corner. */
    private static byte[] frameWithQr(String text, int width, int height) {
        // The code is rendered at exactly 200x200, which the copy loops below rely on, so the
        // preview must be at least 210 pixels wide and tall to hold it with its margin.
        Bitmap qr = ZxingUtil.createImage(text, 200, 200);
        // NV21 is a full-size luminance plane of width*height bytes followed by interleaved chroma
        // at half that size, hence width*height*3/2; a 640x480 preview gives 307200 + 153600 =
        // 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // Filling with 255 makes the luminance plane white, so the code sits on a blank
        // background; the code's pixels are written only into the luminance plane.
        java.util.Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // Row-major luminance index with a 10-pixel margin: code pixel (x, y) lands at row
                // y+10, column x+10, so with width 640 pixel (0, 0) goes to byte 10*640+10 = 6410.
                // Black becomes 0 and every other colour 255.
                frame[(y + 10) * width + x + 10] = (byte) (qr.getPixel(x, y) == Color.BLACK ? 0 : 255);
            }
        }
        return frame;
    }

    @Test
    public void aScannedRunCodeOpensItsResultOnTheMainScreen() throws Exception {
        // Cast to FragmentActivity because the scan outcome is later looked up as a fragment by
        // tag.
        FragmentActivity main = (FragmentActivity) follow(login(SHOPPER));
        // Camera is granted before the click so that it starts the scanner; the next test covers
        // the denied path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(main, R.id.tv_scan_img);
        // The scanner is started for a result, and request code 3 must come back with the result
        // delivered further down.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(3, scan.requestCode);

        CaptureActivity capture = (CaptureActivity) follow(scan.intent);
        // Reads CaptureActivity's private camera field to get the preview size, so the frame built
        // for it has the buffer layout the preview callback expects.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // An hszx:-prefixed JSON code of type 5; the same string must come back unchanged in the
        // scan_result extra.
        String code = "hszx:{\"type\":5,\"id\":11,\"userId\":2,\"redEnvId\":7}";
        // Hands the frame straight to the registered preview callback, as if the camera had
        // produced it.
        shadowOf(camera).invokePreviewCallback(frameWithQr(code, size.width, size.height));
        // The test polls isFinishing instead of asserting at once, so decoding and finishing need
        // not complete inside the callback call.
        waitFor("the code read", capture::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        Intent result = shadowOf(capture).getResultIntent();
        assertEquals(code, result.getStringExtra("scan_result"));

        // Returns the capture result to the main screen with the original intent, so its request
        // code matches.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, result);
        // Runs posted main-looper work so the dialog fragment's transaction is committed before
        // the tag lookup.
        ShadowLooper.idleMainLooper();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("ScanRunResultDialogFragment"));
    }

    @Test
    public void aDeniedCameraIsToldAndAnEmptyScanIsRejected() throws Exception {
        FragmentActivity main = (FragmentActivity) follow(login(SHOPPER));
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        click(main, R.id.tv_scan_img);
        // Replays the request's own code with -1, which is PackageManager.PERMISSION_DENIED, to
        // drive the refusal branch.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        waitFor("the camera refusal", () -> "相机权限获取失败!".equals(lastToast()));

        // Granting afterwards lets the second click reach the scanner, so an empty result can be
        // sent back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(main, R.id.tv_scan_img);
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        // An empty scan_result must be rejected with a toast, checked synchronously on the next
        // line.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("scan_result", ""));
        assertEquals("无效的信息", lastToast());
    }

    @Test
    public void anH5PageShowsItsTitleAndUrlAndItsChatLinkOpensTheChat() throws Exception {
        login(SHOPPER);
        String url = server.url() + "/h5/banner/1";
        SingleWebActivity web = start(SingleWebActivity.class, new Intent().putExtra("url", url).putExtra("title", "春季上新"));
        assertEquals("春季上新", text(web, R.id.tv_title));
        WebView page = web.findViewById(R.id.webView);
        // The url extra must reach the WebView unchanged.
        assertEquals(url, shadowOf(page).getLastLoadedUrl());

        // The page exposes a JavaScript interface named android; invoking its method reflectively
        // acts as the page's script calling it.
        Object bridge = shadowOf(page).getJavascriptInterface("android");
        // With arguments 1 and 4 the chat account becomes hs_4_1, so the second argument comes
        // first in the account name.
        bridge.getClass().getMethod("gotoChitchat", String.class, String.class).invoke(bridge, "1", "4");
        Intent chat = nextStarted();
        assertEquals(SessionActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("hs_4_1", chat.getStringExtra(SessionActivity.EXTRA_ACCOUNT));
    }

    @Test
    public void linksInAPageStayInsideAndAWeChatPayLinkLeaves() {
        login(SHOPPER);
        SingleWebActivity web = start(SingleWebActivity.class, new Intent().putExtra("url", server.url() + "/h5/banner/1"));
        WebView page = web.findViewById(R.id.webView);
        String next = server.url() + "/h5/banner/2";
        // Calls the client hook directly, as the WebView would on a link; a link to the same
        // server must load in this same WebView.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, next);
        assertEquals(next, shadowOf(page).getLastLoadedUrl());
        // A weixin: scheme link must leave the WebView as an ACTION_VIEW intent that carries the
        // URI unchanged.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "weixin://wap/pay?prepayid=1");
        Intent wechat = nextStarted();
        assertEquals(Intent.ACTION_VIEW, wechat.getAction());
        assertEquals(Uri.parse("weixin://wap/pay?prepayid=1"), wechat.getData());
    }

    @Test
    public void aGuestOpensALinkOfTheHomePage() throws Exception {
        // No login here: MainActivity is started directly to cover the guest path.
        Activity main = start(MainActivity.class);
        WebView home = page(main, 0).getView().findViewById(R.id.webView);
        String link = server.url() + "/h5/banner/1";
        shadowOf(home).getWebViewClient().shouldOverrideUrlLoading(home, link);
        // A home-page link opens a separate web screen instead of loading in place, and that
        // screen loads the same URL.
        Activity web = follow(nextStarted());
        assertEquals(link, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Every notification posted through the shadowed NotificationManager in this run; both push
     * tests poll its size.
     */
    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void aPushForTheUserIsNotifiedAndOpensItsScreen() throws Exception {
        follow(login(SHOP_OWNER));
        // Type 2 with event 11 leads to the store-collection screen; the shopId 1 it carries does
        // not come from this payload.
        XGPushManager.deliverTextMessage(app(), "店铺动态", "有新的收藏", "{\"type\":2,\"event\":11,\"userId\":4}");
        // Delivery is posted asynchronously, so the test waits for the notification to appear.
        waitFor("the notification", () -> notifications().size() == 1);
        Notification n = notifications().get(0);
        assertEquals("店铺动态", n.extras.getString(Notification.EXTRA_TITLE));
        // The notification must be posted on the channel with id default.
        assertEquals("default", n.getChannelId());
        // The content PendingIntent's saved Intent shows where a tap would lead without tapping
        // it.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(StoreCollectActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("shopId"));
        follow(open);
    }

    @Test
    public void aPushForAnotherUserIsNotShownAndAWebPushOpensItsPage() throws Exception {
        follow(login(SHOPPER));
        // userId 5 is not the logged-in shopper, so this message must produce no notification.
        XGPushManager.deliverTextMessage(app(), "他人", "不该显示", "{\"type\":1,\"url\":\"https://a.example/x\",\"userId\":5}");
        // A type-1 payload carries a url, which must open in SingleWebActivity.
        XGPushManager.deliverTextMessage(app(), "活动", "点击查看", "{\"type\":1,\"url\":\"https://a.example/y\",\"userId\":1}");
        waitFor("the notification", () -> notifications().size() >= 1);
        // Idling the main looper after the first notification gives the unwanted message time to
        // post too, so the exact count of 1 below shows it was dropped.
        ShadowLooper.idleMainLooper();
        assertEquals(1, notifications().size());
        Intent open = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        assertEquals(SingleWebActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://a.example/y", open.getStringExtra("url"));
    }

    @Test
    public void checkingForAnUpdateSaysTheAppIsUpToDate() {
        login(SHOPPER);
        // Storage permissions are granted up front so that the check does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity setting = start(SettingActivity.class);
        click(setting, R.id.ll_check_update);
        waitFor("the version check", () -> "您已经是最新版本了!".equals(lastToast()));
    }

    @Test
    public void aNewerVersionIsOfferedAndItsPackageIsDownloadedIntoTheInstaller() throws Exception {
        login(SHOPPER);
        PackageManager pm = app().getPackageManager();
        // Lowering the installed versionName to 0.9 makes the server's version newer, so an update
        // is offered instead of the up-to-date toast.
        shadowOf(pm).getInternalMutablePackageInfo(app().getPackageName()).versionName = "0.9";
        // Allows this app to request installs, so the downloaded package can be handed to the
        // PackageInstaller.
        shadowOf(pm).setCanRequestPackageInstalls(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity setting = start(SettingActivity.class);
        click(setting, R.id.ll_check_update);
        // Waits for a dialog that actually holds the confirm button, not just any dialog.
        waitFor("the update offer", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.comfirm) != null);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.comfirm);
        // Robolectric records the service start instead of running it; its updateUrl extra must
        // point at the server's package.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(server.url() + "/download/partner.apk", download.getStringExtra("updateUrl"));

        // The recorded intent drives UpdateService by hand: create, then one start command with
        // flags 0 and start id 1.
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        // One PackageInstaller session means the downloaded package reached the installer.
        waitFor("the package handed to the installer",
                () -> pm.getPackageInstaller().getAllSessions().size() == 1);
    }

    @Test
    public void theGoodsServiceLineAndTheStoreServiceDialogDialTheirNumbers() throws Exception {
        // Opened directly, with no login, for goods id 101.
        GoodsActivity goods = start(GoodsActivity.class, new Intent().putExtra("id", "101"));
        click(goods, R.id.tv_kf);
        // The service line asks for confirmation in a dialog before dialing.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.comfirm);
        Intent dial = nextStarted();
        // ACTION_DIAL only fills in the dialer, so no call permission is involved.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        // A shop owner lands on MainShopActivity, whose tab 3 holds the store's service entry.
        FragmentActivity store = (FragmentActivity) follow(login(SHOP_OWNER));
        assertTrue(store instanceof MainShopActivity);
        click(store, R.id.main_tab_3);
        click(store, R.id.store_wd_kefu);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.kefu_call_tv);
        // The store dialog dials a different number from the goods line.
        assertEquals("tel:400-555-0100", nextStarted().getDataString());
    }

    @Test
    public void theAdvertOpensItsVideoAndTheImageAsksForPatience() {
        AdvMessageActivity adv = start(AdvMessageActivity.class);
        // The image click starts the video screen and finishes the advert screen.
        click(adv, R.id.imgage);
        Intent video = nextStarted();
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(adv.isFinishing());

        PlayVideoActivity play = start(PlayVideoActivity.class, video);
        // While the video plays, the image overlay stays hidden.
        assertEquals(android.view.View.GONE, play.findViewById(R.id.imgage).getVisibility());
        VideoView videoView = play.findViewById(R.id.idle_video_view);
        // Fires the completion listener directly, as if the video had ended.
        shadowOf(videoView).getOnCompletionListener().onCompletion(new MediaPlayer());
        assertEquals(android.view.View.VISIBLE, play.findViewById(R.id.imgage).getVisibility());
        // After completion the image returns, and clicking it only toasts.
        click(play, R.id.imgage);
        assertEquals("请认真阅读内容哦!", lastToast());
    }
}
