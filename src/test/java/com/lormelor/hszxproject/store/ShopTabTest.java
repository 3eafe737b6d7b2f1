/*
 * Tests the shop owner's shop tab and the screens it opens: shop details, points rate, photos and
 * video, share poster and fans. shopTab logs the owner in, follows the main screen that the login
 * opens, and switches its pager to the shop page. The helpers find and choose tap entries of list
 * dialogs by their visible text, because those entries have no ids. The list helper waits until
 * the adapter holds a given number of real items and then lays out the list, so that view holders
 * exist for taps. A @Before hook resets the album's static edit flag, because it would otherwise
 * carry from one test to the next.
 */
package com.lormelor.hszxproject.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.lormelor.hszxproject.AppTest;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.ui.main.MainShopActivity;
import com.lormelor.hszxproject.ui.store.shop.code.StorePhotoShareActivity;
import com.lormelor.hszxproject.ui.store.shop.collect.StoreCollectActivity;
import com.lormelor.hszxproject.ui.store.shop.detail.StoreShopDetailActivity;
import com.lormelor.hszxproject.ui.store.shop.photo.StorePhotoActivity;
import com.lormelor.hszxproject.ui.store.shop.point.StoreUpdatePointActivity;
import com.lormelor.hszxproject.ui.store.shop.video.StoreVideoActivity;
import com.lormelor.hszxproject.ui.web.SingleWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop tab (T6) and the screens it leads to: shop information (T7), points rate (T8), photos (T9), share (T10), fans (T11). */
public class ShopTabTest extends AppTest {

    /** The photo album keeps its edit mode in a static that outlives an activity never destroyed here. */
    @Before
    public void albumNotInEditMode() {
        StorePhotoActivity.Companion.setInPutBool(false);
    }

    /** The shop owner's main screen on its shop tab, the shop loaded. */
    static Activity shopTab() throws Exception {
        // follow starts the screen that logging in as the owner opened. Page 2 of its pager is the
        // shop tab.
        Activity main = follow(login(SHOP_OWNER));
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(2);
        // Lets the pager create and attach the shop fragment before its loaded name is polled.
        ShadowLooper.idleMainLooper();
        waitFor("the shop", () -> "湖畔小馆".equals(text(main, R.id.store_shop_name)));
        return main;
    }

    static View find(View root, String label) {
        // Matches the exact text of a TextView, including subclasses such as buttons.
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Depth-first in child order. The first match wins, and a leaf that is not a ViewGroup
        // ends the loop without recursing.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        // null means no view under root carries the label, and choose turns that into an assertion
        // failure.
        return null;
    }

    /** Taps the entry of the dialog shown last. */
    static void choose(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Searches the whole window of the latest dialog, so the entry must be on the dialog shown
        // most recently.
        View entry = find(dialog.getWindow().getDecorView(), label);
        assertNotNull(label, entry);
        entry.performClick();
        ShadowLooper.idleMainLooper();
    }

    static RecyclerView list(Activity activity, int id, int size) {
        RecyclerView list = activity.findViewById(id);
        waitFor("the list", () -> {
            BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
            int items = 0;
            for (int i = 0; i < rows.getItemCount(); i++) {
                // Only positions that BaseQuickAdapter reports as items are counted, so any other
                // rows the adapter adds do not count toward size.
                items += rows.isItemPosition(i) ? 1 : 0;
            }
            return items == size;
        });
        list.measure(0, 0);
        // Laying out on a full 1080 by 1920 area creates holders for the visible positions, which
        // findViewHolderForAdapterPosition needs.
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void theOwnerClosesTheShopForTheDay() throws Exception {
        Activity main = shopTab();
        assertEquals("营业中", text(main, R.id.store_shop_status));
        click(main, R.id.store_shop_status_ll);
        choose("打烊");
        waitFor("the change", () -> "状态修改成功".equals(lastToast()));
        // shopTab logs in again and reloads the shop, so the new status is read from the server
        // and not from the screen that changed it.
        assertEquals("打烊", text(shopTab(), R.id.store_shop_status));
    }

    @Test
    public void theShopTabOpensThePreviewAndThePhotos() throws Exception {
        Activity main = shopTab();
        click(main, R.id.store_shop_show);
        Intent preview = nextStarted();
        assertEquals(SingleWebActivity.class.getName(), preview.getComponent().getClassName());
        // The preview opens a web screen whose url carries the shop id and user id as query
        // parameters.
        assertEquals("https://mobile.storefront.example/aroundDetail?id=1&userId=4&type=0", preview.getStringExtra("url"));
        click(main, R.id.store_shop_dptc_ll);
        // The shop photos entry passes the shop id as a string.
        assertEquals("1", nextStarted().getStringExtra("shopId"));
    }

    @Test
    public void withoutTheShopLoadedTheEntriesRefuse() {
        login(AGENT);
        Activity main = start(MainShopActivity.class);
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(2);
        // The agent account has no shop, so the load fails with the server's message.
        waitFor("the failed load", () -> "店铺不存在".equals(lastToast()));
        click(main, R.id.store_shop_ewm_ll);
        // With no shop loaded, the share entry refuses with a toast and starts nothing.
        assertEquals("店铺数据加载失败,请稍后重试", lastToast());
    }

    @Test
    public void theOwnerRenamesTheShop() {
        login(SHOP_OWNER);
        Activity detail = start(StoreShopDetailActivity.class);
        waitFor("the shop", () -> "湖畔小馆".equals(text(detail, R.id.ll_shop_title_edit)));
        click(detail, R.id.ll_shop_title_edit);
        // The edit dialog is found by the tag the screen uses. Its view is used directly without
        // idling.
        DialogFragment edit = (DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("EditDialogFragment");
        ((TextView) edit.getView().findViewById(R.id.market_run_edit_ed)).setText("湖畔新馆");
        click(edit.getView(), R.id.market_run_edit_commit);
        // The committed name only changes the screen. Only the save tap sends it to the server.
        click(detail, R.id.ll_shop_save);
        waitFor("saved", () -> "保存成功".equals(lastToast()));
        Activity again = start(StoreShopDetailActivity.class);
        // A fresh screen reloads from the server, so the new name shows that the save was stored.
        waitFor("the new name", () -> "湖畔新馆".equals(text(again, R.id.ll_shop_title_edit)));
    }

    @Test
    public void editingRefusesEmptyTextAndAFourthTag() {
        login(SHOP_OWNER);
        Activity detail = start(StoreShopDetailActivity.class);
        waitFor("the shop", () -> "湖畔小馆".equals(text(detail, R.id.ll_shop_title_edit)));
        for (String tag : new String[]{"", "川菜"}) {
            click(detail, R.id.ll_shop_tsbq_add);
            DialogFragment edit = (DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("EditDialogFragment");
            ((TextView) edit.getView().findViewById(R.id.market_run_edit_ed)).setText(tag);
            click(edit.getView(), R.id.market_run_edit_commit);
            // The empty tag is refused and its dialog is left open, so it is dismissed by hand.
            // The second tag is accepted.
            if (tag.isEmpty()) {
                assertEquals("内容不能为空", lastToast());
                edit.dismiss();
            }
        }
        click(detail, R.id.ll_shop_tsbq_add);
        // After one tag is added, the next add is refused, because the shop now holds the most
        // tags allowed.
        assertEquals("最多只能添加三个标签", lastToast());
    }

    @Test
    public void theOwnerRaisesThePointsRate() {
        login(SHOP_OWNER);
        Activity point = start(StoreUpdatePointActivity.class, new Intent().putExtra("shopId", "1").putExtra("rate", 0.05));
        // Worked number: at a rate of 0.05 the text mentions 5.0元 and 50积分.
        waitFor("the rate's effect", () -> text(point, R.id.store_update_point_text).contains("5.0元"));
        assertTrue(text(point, R.id.store_update_point_text).contains("50积分"));
        click(point, R.id.store_update_point_jia);
        // One tap raises the rate by one percent, to 6%, and the text then mentions 60积分.
        waitFor("the new effect", () -> text(point, R.id.store_update_point_text).contains("60积分"));
        savedRateShows(point, "6%");
    }

    /** Saves the points screen's rate and waits for the shop information to show it. */
    private static void savedRateShows(Activity point, String rate) {
        // tv_right saves the rate. The shop details screen then shows the stored rate as a whole
        // percent.
        click(point, R.id.tv_right);
        waitFor("saved", () -> "保存成功".equals(lastToast()));
        Activity shop = start(StoreShopDetailActivity.class);
        waitFor("the rate " + rate, () -> rate.equals(text(shop, R.id.ll_shop_rjxf_edit)));
    }

    @Test
    public void theRateStaysWithinItsBounds() {
        login(SHOP_OWNER);
        Activity point = start(StoreUpdatePointActivity.class, new Intent().putExtra("shopId", "1").putExtra("rate", 1.0));
        click(point, R.id.store_update_point_jia);
        // A rate of 1.0 is already the maximum, so increasing it is refused.
        assertEquals("已经是最大值了!", lastToast());
        type(point, R.id.store_update_point_edit, "0");
        // The typed value is checked when the keyboard closes. 0 is refused as out of range.
        BookingTest.keyboardOpenedAndClosed(point);
        assertEquals("比例不能超出100和小于0", lastToast());
        // The refused 0 never replaced the rate, so 100% is what gets saved.
        savedRateShows(point, "100%");
    }

    @Test
    public void aRateIsEditedAsItsWholePercent() {
        login(SHOP_OWNER);
        Activity point = start(StoreUpdatePointActivity.class, new Intent().putExtra("shopId", "1").putExtra("rate", 0.29));
        // 0.29 is shown as the whole percent 29% in the edit field.
        assertEquals("29%", text(point, R.id.store_update_point_edit));
    }

    @Test
    public void theOwnerAddsAPhotoAndDeletesOne() throws Exception {
        login(SHOP_OWNER);
        Activity photos = start(StorePhotoActivity.class, new Intent().putExtra("shopId", "1"));
        // The grid starts with 4 items. Tapping position 0 opens the chooser whose entry picks a
        // picture.
        RecyclerView grid = list(photos, R.id.store_photo_recycle, 4);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.store_photo_img).performClick();
        choose("添加图片");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dish.jpg");
        // An empty file is enough, because the upload needs only a file that exists at the
        // returned uri.
        new FileOutputStream(picture).close();
        Intent pick = shadowOf(photos).getNextStartedActivityForResult().intent;
        // The picker's result is delivered by hand with the file's uri as its data.
        shadowOf(photos).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor("uploaded", () -> "上传成功".equals(lastToast()));
        // The uploaded photo makes 5 items.
        grid = list(photos, R.id.store_photo_recycle, 5);
        click(photos, R.id.tv_right);
        // The first tv_right tap enters edit mode, the tap at position 1 selects that photo, and
        // the second tv_right tap deletes the selection.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.store_photo_img).performClick();
        click(photos, R.id.tv_right);
        waitFor("deleted", () -> "删除成功".equals(lastToast()));
        // After deletion the grid is back to 4 items.
        list(photos, R.id.store_photo_recycle, 4);
    }

    @Test
    public void deletingNeedsASelectionAndAVideoPlays() {
        login(SHOP_OWNER);
        Activity photos = start(StorePhotoActivity.class, new Intent().putExtra("shopId", "1"));
        RecyclerView grid = list(photos, R.id.store_photo_recycle, 4);
        // Position 3 holds the shop video. Tapping it plays the video instead of selecting it,
        // with the video url as an extra.
        grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.store_photo_img).performClick();
        Intent video = nextStarted();
        assertEquals(StoreVideoActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("videoUrl").endsWith("/video/shop/1-intro.mp4"));
        click(photos, R.id.tv_right);
        // Entering and leaving edit mode with nothing selected is refused with a toast.
        click(photos, R.id.tv_right);
        assertEquals("您没有选中图片", lastToast());
    }

    @Test
    public void theOwnerSavesTheSharePoster() throws Exception {
        Activity main = shopTab();
        click(main, R.id.store_shop_ewm_ll);
        Intent next = nextStarted();
        assertEquals(StorePhotoShareActivity.class.getName(), next.getComponent().getClassName());
        StorePhotoShareActivity share = (StorePhotoShareActivity) follow(next);
        // The poster address loads asynchronously, and saving needs it, so the test waits before
        // tapping the image.
        waitFor("the poster address", () -> share.getImageShare() != null);
        click(share, R.id.shop_photo_share_img);
        choose("保存图片");
        // The toast appends the save directory after a fixed prefix, so only the prefix is
        // compared.
        waitFor("the poster saved", () -> lastToast() != null && lastToast().startsWith("图片保存成功,目录:"));
    }

    @Test
    public void theOwnerSeesTheShopsFans() throws Exception {
        Activity main = shopTab();
        click(main, R.id.store_shop_all_attention_rel);
        Intent next = nextStarted();
        assertEquals(StoreCollectActivity.class.getName(), next.getComponent().getClassName());
        Activity fans = follow(next);
        // The fans list holds two fans. The first shows the fan's name and a booking count of 1.
        RecyclerView rows = list(fans, R.id.recycler, 2);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小林", ((TextView) first.findViewById(R.id.item_store_collect_name)).getText().toString());
        assertEquals("已预约1", ((TextView) first.findViewById(R.id.item_store_collect_number)).getText().toString());
    }
}
