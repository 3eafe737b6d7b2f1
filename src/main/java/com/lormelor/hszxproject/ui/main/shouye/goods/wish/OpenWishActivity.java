/*
 * Lets the user start a wish for one goods item. The launching intent supplies the goods bean, an
 * optional chosen specification with its description, and the quantity; initView then shows name,
 * image, unit and struck-through original price, and totals of money and points multiplied by the
 * quantity. It next asks the presenter for the default address, whose result fills the address row
 * and mAddressId. Tapping that row, or a "1002" error, opens the address manager, and
 * onActivityResult either replaces the address or closes the screen when none was ever set. On
 * commit the spinner position picks the required number of people, and the presenter places the
 * wish; orderExpressResult then opens the share detail screen.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.wish;

import android.content.Intent;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.bean.response.AddressSelectBean;
import com.lormelor.hszxproject.data.remote.bean.response.ExpressOrderBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;
import com.lormelor.hszxproject.ui.main.shouye.goods.wish.share.WishShareDetailActivity;
import com.lormelor.hszxproject.ui.main.wode.address.AddressManagerActivity;
import com.lormelor.hszxproject.ui.main.wode.userinfo.UserInfoActivity;
import com.lormelor.hszxproject.ui.widget.AmountView;
import com.lormelor.hszxproject.ui.widget.ComfirmDialogHelper;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 发起愿望
 */
public class OpenWishActivity extends BaseActivity implements OpenWishContract.OpenWishView, AmountView.OnAmountChangeListener {

    @BindView(com.lormelor.partner.R.id.iv_back)
    ImageView ivBack;
    @BindView(com.lormelor.partner.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.lormelor.partner.R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title_bar)
    AutoRelativeLayout titleBar;
    @BindView(R.id.item_gwc_img)
    ImageView itemGwcImg;
    @BindView(R.id.item_gwc_name)
    TextView itemGwcName;
    @BindView(R.id.item_gwc_spwc)
    TextView itemGwcSpwc;
    @BindView(R.id.item_gwc_price)
    TextView itemGwcPrice;
    @BindView(R.id.item_gwc_old_price)
    TextView itemGwcOldPrice;
    @BindView(R.id.item_gwc_integl)
    TextView itemGwcIntegl;
    @BindView(R.id.item_gwc_number)
    TextView itemGwcNumber;
    @BindView(R.id.goods_all_money_tv)
    TextView goodsAllMoneyTv;
    @BindView(R.id.goods_all_integral_tv)
    TextView goodsAllIntegralTv;
    @BindView(R.id.item_gwc_delete)
    TextView itemGwcDelete;
    @BindView(R.id.goods_person_number_tv)
    TextView goodsPersonNumberTv;
    @BindView(R.id.item_gwc_add)
    TextView itemGwcAdd;
    @BindView(R.id.goods_person_message_tv)
    EditText goodsPersonMessageTv;
    @BindView(R.id.goods_commit)
    TextView goodsCommit;
    @BindView(R.id.amount_view)
    AmountView amount_view;
    @BindView(R.id.open_wish_spinner)
    Spinner open_wish_spinner;
    @BindView(R.id.order_top_left_tv)
    TextView orderTopLeftTv;
    @BindView(R.id.order_top_name_tv)
    TextView orderTopNameTv;
    @BindView(R.id.order_top_phone_tv)
    TextView orderTopPhoneTv;
    @BindView(R.id.order_top_left_two_tv)
    TextView orderTopLeftTwoTv;
    @BindView(R.id.order_top_address_tv)
    TextView orderTopAddressTv;
    @BindView(R.id.order_top_addres_layout)
    AutoRelativeLayout orderTopAddresLayout;

    /**
     * Request code shared by the address-row tap and the "1002" error path, so both results land
     * in the same branch of onActivityResult.
     */
    public static final int ORDER_ADDRESS_SWITCH = 1005;//地址切换
    private static final int REQUEST_WISH_CONTACT_SELECT = 0x68;

    /**
     * Taken from the "publishDetailSpc" extra and shown as is under the goods name.
     */
    private String specDetail;//商品规格描述
    /**
     * Last wish-order response; its id is passed on to the share screen.
     */
    private ExpressOrderBean mExpressOrderBean;
    private GoodsInfo.DataBean mDataBean;
    /**
     * Last default address received; only its fields are copied into the views and mAddressId.
     */
    private AddressSelectBean mAddressSelectBean;
    /**
     * Purchase quantity from the "number" extra; initView falls back to 0 when the extra is
     * missing, which makes every total 0.
     */
    private int number = 1;
    private OpenWishPresenterImpl mPresenter = null;

    /**
     * Chosen specification from the "publishDetailAA" extra; null means no spec, and then price
     * and points come from mDataBean.
     */
    private GoodsInfo.DataBean.GoodsPublishDetailsBean mPublishDetailAA;

    /**
     * Required number of participants sent on commit; onAmountChange writes it, but commit
     * recomputes it from the spinner before sending.
     */
    private int personNumber = 1;
    /**
     * Empty until an address arrives from the default lookup or the address manager; while still
     * empty, a cancelled address pick closes the screen.
     */
    private String mAddressId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_wish;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new OpenWishPresenterImpl(this);
    }

    @Override
    protected void initView() {
        // The window resizes above the soft keyboard instead of being covered by it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tvTitle.setText("发起愿望");
        number = getIntent().getIntExtra("number", 0);
        specDetail = getIntent().getStringExtra("publishDetailSpc");
        // mDataBean is dereferenced right below without a check, so the caller must put a
        // "goodsInfo" extra.
        mDataBean = (GoodsInfo.DataBean) getIntent().getSerializableExtra("goodsInfo");
        mPublishDetailAA = (GoodsInfo.DataBean.GoodsPublishDetailsBean) getIntent().getSerializableExtra("publishDetailAA");
        // Only the first image is loaded; with no images the view keeps its layout default.
        if (mDataBean.images != null && mDataBean.images.size() > 0) {
            ImageLoader.glideLoader(mDataBean.images.get(0).url, R.mipmap.img_empty, R.mipmap.img_empty, itemGwcImg);
        }

        itemGwcName.setText(mDataBean.name);
        // Points use the spec value only when the goods has spec entries and one was chosen;
        // otherwise the goods-level integral, parsed with StringUtils.parseInt, is multiplied by
        // the quantity, e.g. "20" with number 3 shows 60积分.
        if (mDataBean.goodsPublishDetails != null && mDataBean.goodsPublishDetails.size() > 0) {
            if (mPublishDetailAA == null) {
                itemGwcIntegl.setText("该商品获得" + mDataBean.integral + "积分");
                goodsAllIntegralTv.setText(StringUtils.parseInt(mDataBean.integral) * number + "积分");
            } else {
                itemGwcIntegl.setText("该商品获得" + mPublishDetailAA.integral + "积分");
                goodsAllIntegralTv.setText(mPublishDetailAA.integral * number + "积分");
            }
        } else {
            itemGwcIntegl.setText("该商品获得" + mDataBean.integral + "积分");
            goodsAllIntegralTv.setText(StringUtils.parseInt(mDataBean.integral) * number + "积分");
        }
        // The + "" applies only to the spec branch, turning its numeric price into text so both
        // branches of the conditional are strings.
        itemGwcPrice.setText("¥" + (mPublishDetailAA == null ? mDataBean.sellingPrice : mPublishDetailAA.sellingPrice + ""));
        // setFlags replaces all paint flags with strike-through, drawing the original price struck
        // out.
        itemGwcOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        itemGwcOldPrice.setText("¥" + (mPublishDetailAA == null ? mDataBean.originalPrice : mPublishDetailAA.originalPrice + ""));
        itemGwcNumber.setText("x" + number);
        itemGwcSpwc.setText(specDetail);
        // Total is the unit selling price parsed as a double times the quantity, e.g. "12.5" and
        // number 2 show ¥25.0, since the double keeps its .0 when concatenated.
        goodsAllMoneyTv.setText("¥" + (StringUtils.parseDouble(mPublishDetailAA == null ? mDataBean.sellingPrice : mPublishDetailAA.sellingPrice + "") * number));

        // AmountView gets 100 as its storage value and reports every change to onAmountChange.
        amount_view.setGoods_storage(100);
        amount_view.setOnAmountChangeListener(this);

        // Starts the default-address lookup; its result arrives in getAddressDefaultResult or,
        // with code "1002", in showError.
        mPresenter.getAddressDefault();
    }

    @OnClick({com.lormelor.partner.R.id.iv_back, R.id.item_gwc_delete, R.id.item_gwc_add, R.id.goods_commit, R.id.order_top_addres_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.lormelor.partner.R.id.iv_back:
                finish();
                break;
            case R.id.item_gwc_delete://减少
                // The count is read back from the text view rather than kept in a field; at 1 or
                // below it shows a toast and returns before any change.
                int shoppingNumber = StringUtils.parseInt(goodsPersonNumberTv.getText().toString());
                if (shoppingNumber <= 1) {
                    ToastUtil.showCente("人数不能小于一个");
                    return;
                }
                shoppingNumber--;
                goodsPersonNumberTv.setText(shoppingNumber + "");
                break;
            case R.id.item_gwc_add://增加
                // No upper bound here; the count only lives in goodsPersonNumberTv, and the commit
                // branch below does not read it.
                shoppingNumber = StringUtils.parseInt(goodsPersonNumberTv.getText().toString());
                shoppingNumber++;
                goodsPersonNumberTv.setText(shoppingNumber + "");
                break;
            case R.id.goods_commit://发起愿望
                String message = goodsPersonMessageTv.getText().toString();

                // Spinner position maps to a required count: 0→1, 1→5, 2→10, 3→20, 4→50, 5→100;
                // any other position keeps the reset value 1, e.g. position 3 sends 20.
                personNumber = 1;
                if (open_wish_spinner.getSelectedItemPosition() == 0) {
                    personNumber = 1;
                } else if (open_wish_spinner.getSelectedItemPosition() == 1) {
                    personNumber = 5;
                } else if (open_wish_spinner.getSelectedItemPosition() == 2) {
                    personNumber = 10;
                } else if (open_wish_spinner.getSelectedItemPosition() == 3) {
                    personNumber = 20;
                } else if (open_wish_spinner.getSelectedItemPosition() == 4) {
                    personNumber = 50;
                } else if (open_wish_spinner.getSelectedItemPosition() == 5) {
                    personNumber = 100;
                }
                // With no spec chosen the spec id goes out as "", and mAddressId is still "" if no
                // address has arrived yet.
                mPresenter.orderExpress(mDataBean.id, number, personNumber, message, mPublishDetailAA != null ? mPublishDetailAA.id + "" : "", mAddressId);
                break;
            case R.id.order_top_addres_layout://选择地址
                Intent intent = new Intent(OpenWishActivity.this, AddressManagerActivity.class);
                // type 1 is passed to the address manager, whose choice comes back through
                // ORDER_ADDRESS_SWITCH.
                intent.putExtra("url", "https://agent.storefront.example/address");
                intent.putExtra("type", 1);
                startActivityForResult(intent, ORDER_ADDRESS_SWITCH);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ORDER_ADDRESS_SWITCH) {//地址选择切换
            // On OK the returned extras replace the shown address and mAddressId; region and
            // detail are joined without a separator.
            if (resultCode == RESULT_OK) {
                String addressDetail = data.getStringExtra("addressDetail");
                String contact = data.getStringExtra("contact");
                String id = data.getStringExtra("id");
                String phone = data.getStringExtra("phone");
                String region = data.getStringExtra("region");

                mAddressId = id;
                orderTopNameTv.setText(contact);
                orderTopPhoneTv.setText(phone);
                orderTopAddressTv.setText(region + addressDetail);
            } else {
                // A cancelled pick keeps an existing address, but with none set at all the screen
                // shows a toast and closes.
                if (mAddressId.equals("")) {
                    ToastUtil.showCente("没有配置地址");
                    finish();
                }
            }
        }
    }

    @Override
    public void orderExpressResult(ExpressOrderBean expressOrderBean) {
        // The response is kept and its id is passed as "wishId"; this activity is not finished, so
        // going back returns here.
        this.mExpressOrderBean = expressOrderBean;

        Intent intent = new Intent(this, WishShareDetailActivity.class);
        intent.putExtra("wishId", mExpressOrderBean.getId());
        startActivity(intent);
    }

    @Override
    public void getAddressDefaultResult(AddressSelectBean addressSelectBean) {
        this.mAddressSelectBean = addressSelectBean;

        mAddressId = mAddressSelectBean.id + "";
        orderTopNameTv.setText(mAddressSelectBean.contact + "");
        orderTopPhoneTv.setText(mAddressSelectBean.phone);
        // Region and detail are concatenated directly, the same way as in onActivityResult.
        orderTopAddressTv.setText(mAddressSelectBean.region + "" + mAddressSelectBean.addressDetail);
    }

    @Override
    public void showLoading(String loadingMessage) {
        LoadDialog.show(this, loadingMessage);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(this);
    }

    @Override
    public void showError(String errorCode, String errorMessage) {
        // Codes are compared as strings: "401" opens login in a new task, "1002" opens the address
        // manager exactly like the address row, "50015" asks to complete the profile, and any
        // other code shows errorMessage as a toast.
        if (errorCode.equals("401")) {//请求错误
            Intent intent = new Intent(this, LoginForActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (errorCode.equals("1002")) {//新增地址
            Intent intent = new Intent(OpenWishActivity.this, AddressManagerActivity.class);
            intent.putExtra("url", "https://agent.storefront.example/address");
            intent.putExtra("type", 1);
            startActivityForResult(intent, ORDER_ADDRESS_SWITCH);
        } else if (errorCode.equals("50015")) {//用户基本信息不全
            showUserNo();
        } else {
            ToastUtil.showCente(errorMessage);
        }
    }

    /**
     * Confirm dialog for incomplete user info: cancel only dismisses it, while confirm dismisses
     * it and opens UserInfoActivity in a new task; both listeners capture the effectively final
     * comfirmDialog.
     */
    private void showUserNo() {
        ComfirmDialogHelper comfirmDialog = new ComfirmDialogHelper(this);
        comfirmDialog.setTitle("提示").setContent("用户信息不完整,无法发送愿望,是否立即前往补充资料?").setCancelText("取消").setComfirmText("确定").setCancelListenner(new ComfirmDialogHelper.CancelListenner() {
            @Override
            public void cancel() {
                comfirmDialog.dismiss();
            }
        }).setComfirmListenner(new ComfirmDialogHelper.ComfirmListenner() {
            @Override
            public void comfirm() {
                comfirmDialog.dismiss();
                Intent intent = new Intent(OpenWishActivity.this, UserInfoActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        comfirmDialog.setGravity(Gravity.CENTER);
        comfirmDialog.show();
    }

    @Override
    public void onAmountChange(View view, int amount) {
        // Stores the AmountView count; the commit branch overwrites personNumber from the spinner
        // before sending.
        personNumber = amount;
    }
}
