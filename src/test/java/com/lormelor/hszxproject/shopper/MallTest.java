/*
 * Covers the shopper's web store home, search, goods detail, favourites and the spec dialog. It
 * also supplies shared helpers that CartOrderTest reuses: shopperMain, cartTab, bridge and page.
 * Web pages are driven by calling the JavascriptInterface that the app registers on a WebView as
 * "android", in the same way a page script would. The goods screens are reached with openGoods,
 * and the spec dialog is driven with pickSpec, which lays out the dialog's RecyclerView so that
 * its tag rows exist before they are tapped.
 */
package com.lormelor.hszxproject.shopper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lormelor.hszxproject.AppTest;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.CommonKey;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.main.MainActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.CommitOrderActivity;
import com.lormelor.hszxproject.ui.main.shouye.search.HisSearchActivity;
import com.lormelor.hszxproject.ui.widget.flowlayout.TagFlowLayout;
import com.lormelor.hszxproject.ui.widget.webview.JavascriptInterface;
import com.lormelor.hszxproject.utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web store and the goods (S1 home, S2 search, S3 detail, S4 favourites, S5 spec → cart / buy now). */
public class MallTest extends AppTest {

    /**
     * The shopper tabs of MainActivity, as the app starts them after login or for a guest; the home
     * tab's location permission request is taken off the started screens.
     */
    static Activity shopperMain() {
        // The guide flag is stored before start, so it is already in preferences when MainActivity
        // is created.
        SharePreferenceUtil.getInstance().putValue(CommonKey.KEY_ISGUIDE, "1");
        Activity main = start(MainActivity.class);
        // Clears whatever the main screen started while being created, so that the caller's
        // nextStarted sees only the activities started by its own taps.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** The cart tab of the shopper tabs, once it lists the shopper's one cart row and each load that it started has answered. */
    static View cartTab() {
        return cartTab(1);
    }

    /** The cart tab of the shopper tabs, once it lists that many rows and each load that it started has answered. */
    static View cartTab(int rows) {
        Activity main = shopperMain();
        click(main, R.id.main_tab_2);
        View cart = page(main, 2).getView();
        RecyclerView list = cart.findViewById(R.id.recycler);
        // The list is filled by an asynchronous load, so its item count is polled. A rows value
        // that never matches makes waitFor fail the test.
        waitFor("the cart", () -> list.getAdapter().getItemCount() == rows);
        settle();
        return cart;
    }

    /** The app's JS bridge object on a web view, as a page reaches it (window.android). */
    static JavascriptInterface bridge(WebView webView) {
        // Robolectric keeps the objects added through addJavascriptInterface, so the bridge is
        // looked up under the same name that pages use.
        return (JavascriptInterface) shadowOf(webView).getJavascriptInterface("android");
    }

    /** Opens goods 101 logged in as the shopper and waits for its home fragment. */
    static GoodsActivity openGoods(String id) {
        // Each call logs in again, so the detail always loads for the shopper account, whatever id
        // is passed.
        login(SHOPPER);
        GoodsActivity goods = start(GoodsActivity.class, new Intent().putExtra("id", id));
        // The detail fragment is added under the tag "0" only after the goods have loaded, so its
        // presence is the signal that loading is done.
        waitFor("the goods detail", () -> goods.getSupportFragmentManager().findFragmentByTag("0") != null);
        return goods;
    }

    /**
     * Unlike CartOrderTest.dialog, this helper returns the Dialog itself and asserts only that the
     * fragment exists, not that its dialog is showing.
     */
    static Dialog dialog(FragmentActivity host, String tag) {
        ShadowLooper.idleMainLooper();
        DialogFragment fragment = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " shown", fragment);
        return fragment.getDialog();
    }

    /** Taps the tag at the position in the spec group row of the spec dialog. */
    static void pickSpec(Dialog spc, int group, int position) {
        RecyclerView groups = spc.findViewById(R.id.recyclerView);
        // A RecyclerView creates no child views until it is measured and laid out. Without these
        // steps getChildAt would return null for every group.
        groups.measure(0, 0);
        groups.layout(0, 0, 1000, 2000);
        // The group index is a child index among the laid-out rows, so it must fall within the
        // 1000 by 2000 area laid out above.
        TagFlowLayout tags = groups.getChildAt(group).findViewById(R.id.type_tag);
        tags.getChildAt(position).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void homeTabShowsTheStoreAndItsGoodsLinksOpenTheDetail() throws Exception {
        Activity main = shopperMain();
        Fragment home = page(main, 0);
        WebView web = home.getView().findViewById(R.id.webView);
        // The home tab loads the store page straight into its WebView. The login entry is visible
        // because no login has happened in this test.
        assertEquals("https://agent.mall.example/", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.tv_login).getVisibility());

        // Simulates the page's goods link. The app starts GoodsActivity with the id taken from the
        // call.
        bridge(web).goGoodsDetail("101");
        Intent detail = nextStarted();
        assertEquals(GoodsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("id"));

        click(home.getView(), R.id.tv_login);
        assertEquals(LoginForActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void searchFindsGoodsByName() throws Exception {
        Fragment home = page(shopperMain(), 0);
        click(home.getView(), R.id.tv_sousuo);
        Intent open = nextStarted();
        // The search screen receives its hint text as the des extra.
        assertEquals("请输入搜索的商品", open.getStringExtra("des"));
        Activity search = follow(open);
        assertTrue(search instanceof HisSearchActivity);

        click(search, R.id.search_tv);
        // An empty query is refused before any request is sent.
        assertEquals("请输入搜索内容", lastToast());
        type(search, R.id.search_et, "蜂蜜");
        click(search, R.id.search_tv);
        RecyclerView list = search.findViewById(R.id.search_recycler);
        // The results arrive asynchronously, so the item count is polled until it reaches 1.
        waitFor("the results", () -> list.getAdapter().getItemCount() == 1);
        type(search, R.id.search_et, "咖啡");
        click(search, R.id.search_tv);
        // A query with no match leaves the list unchanged and is reported only by a toast, which
        // is polled.
        waitFor("no results", () -> "没有找到相关商品".equals(lastToast()));
    }

    @Test
    public void goodsDetailShowsTheGoodsOrTheServersRefusal() {
        GoodsActivity goods = openGoods("101");
        assertEquals("山花蜂蜜", text(goods, R.id.tv_goodName));

        // An id that the server does not know is reported by the server's own message. The screen
        // keeps no goods data.
        GoodsActivity missing = start(GoodsActivity.class, new Intent().putExtra("id", "999"));
        waitFor("the refusal", () -> "商品不存在".equals(lastToast()));
        click(missing, R.id.tv_ljgm);
        // Buying now with no goods data loaded is refused with a toast, and no dialog opens.
        assertEquals("数据异常", lastToast());
    }

    @Test
    public void favouriteTogglesOnTheServer() throws Exception {
        GoodsActivity goods = openGoods("103");
        click(goods, R.id.tv_sc_layout);
        waitFor("the favourite", () -> "收藏成功".equals(lastToast()));
        // mineShows returns the mine view, which is kept so that it can be refreshed after the
        // favourite is removed.
        View mine = mineShows(R.id.tv_sc_sp_number, "1");
        click(goods, R.id.tv_sc_layout);
        waitFor("the removal", () -> "取消收藏".equals(lastToast()));
        // The count on the mine page changes only after a pull to refresh reloads it.
        pull(mine.findViewById(R.id.swipe_refresh_layout));
        waitFor("the count 0", () -> "0".equals(((TextView) mine.findViewById(R.id.tv_sc_sp_number)).getText().toString()));
    }

    @Test
    public void specDialogAddsTheChosenSpecToTheCart() {
        GoodsActivity goods = openGoods("101");
        click(goods, R.id.ll_guige);
        Dialog spc = dialog(goods, "SpcGoodsDialog");
        click(spc.getWindow().getDecorView(), R.id.tv_add_gouwuche);
        // Adding to the cart before any spec is picked is refused.
        assertEquals("请选择商品规格！", lastToast());

        pickSpec(spc, 0, 1);
        click(spc.getWindow().getDecorView(), R.id.tv_add_gouwuche);
        waitFor("the cart", () -> "添加购物车成功".equals(lastToast()));
        // The cart count appears on the goods screen under the tv_daifukuan_count id.
        assertEquals("1", text(goods, R.id.tv_daifukuan_count));
        View row = row(cartTab().findViewById(R.id.recycler), 0);
        // The cart row shows the spec text of the tag picked at position 1 of group 0.
        assertEquals("1000g", ((TextView) row.findViewById(R.id.item_gwc_spwc)).getText().toString());
    }

    @Test
    public void buyNowOpensTheOrderAndASoldOutSpecIsRefused() throws Exception {
        GoodsActivity goods = openGoods("102");
        click(goods, R.id.tv_ljgm);
        Dialog spc = dialog(goods, "SpcGoodsDialog");
        pickSpec(spc, 0, 1);
        pickSpec(spc, 1, 0);
        // Spec 1 of group 0 combined with spec 0 of group 1 is sold out. The buy button is
        // disabled and the sold-out image is shown.
        assertFalse(spc.findViewById(R.id.tv_goumai).isEnabled());
        assertEquals(View.VISIBLE, spc.findViewById(R.id.iv_sale_full).getVisibility());

        pickSpec(spc, 1, 1);
        // A second tap on the same tag deselects it, so buying is refused for the missing spec.
        // The third tap selects it again.
        pickSpec(spc, 1, 1);
        click(spc.getWindow().getDecorView(), R.id.tv_goumai);
        assertEquals("请选择商品规格！", lastToast());
        pickSpec(spc, 1, 1);
        click(spc.getWindow().getDecorView(), R.id.tv_goumai);
        Intent order = nextStarted();
        assertEquals(CommitOrderActivity.class.getName(), order.getComponent().getClassName());
        // Buy now goes straight to the confirm screen, passing the created order as a serializable
        // extra.
        assertNotNull(order.getSerializableExtra("reponseCreateOrderBean"));
    }
}
