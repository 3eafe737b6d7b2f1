/*
 * Shows a bottom-sheet dialog where the user picks one value per spec group of a goods item and a
 * quantity, then adds it to the cart, buys it, or opens a wish page. getInstance packs the
 * arguments, onCreate reads them and creates the presenter, and onCreateDialog builds the window,
 * binds the views and calls showGoodsSpc to fill the header and one tag row per spec group. Each
 * tag click updates the shared mMap (group to chosen value) and calls onSelect. Once every group
 * has a value, onSelect finds the matching publish detail and stores it in publishDetailAA, with
 * its stock flag in conFlag. onClick checks those two fields before calling the presenter, whose
 * replies return through the GoodsHomeView callbacks.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lormelor.hszxproject.MyApplication;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.bean.BaseHttpResult;
import com.lormelor.hszxproject.data.remote.bean.response.ReponseCreateOrderBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsContract;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.CommitOrderActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.wish.OpenWishActivity;
import com.lormelor.hszxproject.ui.main.wode.address.AddressManagerActivity;
import com.lormelor.hszxproject.ui.widget.AddAndMinusView;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.ui.widget.flowlayout.FlowLayout;
import com.lormelor.hszxproject.ui.widget.flowlayout.TagAdapter;
import com.lormelor.hszxproject.ui.widget.flowlayout.TagFlowLayout;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SpcGoodsDialog extends DialogFragment implements GoodsHomeContract.GoodsHomeView,
		AddAndMinusView.onNumListenner {
	/**
	 * Created in onCreate with this dialog as its view, so replies to addShopCar and goodsBuy
	 * arrive at addShopCarResult and goodsBuyResult.
	 */
	private GoodsHomePresenterImpl mPresenter = null;

	/**
	 * Set when views are bound in onCreateDialog and released in onDestroyView.
	 */
	private Unbinder mUnbinder;
	@BindView(R.id.iv_goodImg)
	ImageView ivGoodImg;
	@BindView(R.id.iv_sale_full)
	ImageView iv_sale_full;
	@BindView(R.id.tv_price)
	TextView tvPrice;
	@BindView(R.id.tv_select)
	TextView tvSelect;
	@BindView(R.id.iv_close)
	ImageView ivClose;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.addAndMinus)
	AddAndMinusView addAndMinus;
	@BindView(R.id.tv_add_gouwuche)
	TextView tvAddGouwuche;
	@BindView(R.id.tv_goumai)
	TextView tvGoumai;
	@BindView(R.id.tv_goods_name)
	TextView tv_goods_name;
	@BindView(R.id.ll_wish)
	AutoLinearLayout ll_wish;
	@BindView(R.id.ll_buy)
	AutoLinearLayout ll_buy;
	@BindView(R.id.tv_wish_tv)
	TextView tv_wish_tv;
	private BaseQuickAdapter mAdapter;
	/**
	 * The publish detail whose spec ids are all among the chosen value ids. It stays null until
	 * every group has a choice and a match is found, and onClick sends its id to the presenter.
	 */
	private GoodsInfo.DataBean.GoodsPublishDetailsBean publishDetailAA = null;
	/**
	 * Chosen value per spec group, keyed by the group bean itself, so a group has at most one
	 * entry. A missing key means that group is unselected.
	 */
	private Map<GoodsInfo.DataBean.GoodsSpecBeanX, GoodsInfo.DataBean.GoodsSpecBeanX.GoodsSpecBean> mMap = new HashMap<>();

	//0 购物车， 1许愿
	private int mType = 0;
    private GoodsInfo.DataBean mDataBean;
    /**
     * True only when publishDetailAA was matched and its qty is above zero; checkConFlag gates all
     * three action buttons on it.
     */
    private boolean conFlag;

    /**
     * Puts the arguments in a Bundle under "type" and "dateBean", the same keys onCreate reads
     * back. Type 0 selects the cart/buy row; any other value selects the wish row.
     */
    public static SpcGoodsDialog getInstance(int type, GoodsInfo.DataBean bean){
        SpcGoodsDialog dialog = new SpcGoodsDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("dateBean", bean);
        dialog.setArguments(bundle);
        return dialog;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 0, the cart/buy mode, when no type was passed.
        mType = getArguments().getInt("type", 0);
        mDataBean = (GoodsInfo.DataBean) getArguments().getSerializable("dateBean");
        //获取P层对象
        mPresenter = new GoodsHomePresenterImpl(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
		setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
		Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
		dialog.getWindow().setWindowAnimations(R.style.dialogSlideAnim);//添加动画
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉dialog默认的title
		dialog.setContentView(R.layout.fragment_goods_spc_dialog);//加载布局
		dialog.setCanceledOnTouchOutside(true);//点击外部消失

		// A transparent window background keeps the default dialog background from showing around
		// the layout.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		//dialog显示在底部，宽度铺满，高度自适应
		Window window = dialog.getWindow();
		// Pins the window to the bottom edge at full width, with the height taken from the
		// content.
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity = Gravity.BOTTOM;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);
		// Binding must come after setContentView, since the views are looked up in the dialog's
		// content, and before showGoodsSpc, which writes into them.
		mUnbinder = ButterKnife.bind(this, dialog);
        showGoodsSpc();
        // Only one action row is visible: cart and buy for type 0, the wish button otherwise.
        if (mType == 0){
            ll_wish.setVisibility(View.GONE);
            ll_buy.setVisibility(View.VISIBLE);
        }else{
            ll_wish.setVisibility(View.VISIBLE);
            ll_buy.setVisibility(View.GONE);
        }
    	return dialog;
    }

    @Override
	public void onResume() {
    	super.onResume();
        // Runs onSelect with the current selection map each time the dialog resumes, which redraws
        // the selected text or the "请选择" prompt to match it. The clicked flags on the beans are not reset here.
        if (mMap != null && mDataBean.goodsSpec != null && mDataBean.goodsSpec.size() > 0){
            onSelect(mMap);
        }
	}

    @Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound view fields and the click listeners set up in onCreateDialog.
		mUnbinder.unbind();
	}

    /**
     * Fills the name, base price and first image, then the spec list. With no spec groups it
     * returns after the header, so onClick skips the spec checks and sends an empty detail id.
     */
    private void showGoodsSpc() {
        tvPrice.setText("¥"+ mDataBean.sellingPrice);
        addAndMinus.setListenner(this);
        if (mDataBean.images != null && mDataBean.images.size() > 0)
            ImageLoader.glideLoader(mDataBean.images.get(0).url, R.mipmap.img_empty, R.mipmap.img_empty, ivGoodImg);
        tv_goods_name.setText(mDataBean.name);
        if (mDataBean.goodsSpec == null || mDataBean.goodsSpec.size() <= 0) {
            return;
        }
        // Clears clicked on every value so each tag starts unselected, since the tag views colour
        // themselves from this flag.
        for (GoodsInfo.DataBean.GoodsSpecBeanX spc : mDataBean.goodsSpec) {
            if (spc.goodsSpec != null && spc.goodsSpec.size() > 0){
                for (GoodsInfo.DataBean.GoodsSpecBeanX.GoodsSpecBean s : spc.goodsSpec) {
                    s.clicked = false;
                }
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // One row per spec group. Each row's item is the same group bean that onSelect looks up in
        // mMap, so keys and rows stay in step.
        recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<GoodsInfo.DataBean.GoodsSpecBeanX, BaseViewHolder>(R.layout.item_guig_goods_view, mDataBean.goodsSpec) {
                    @Override
                    protected void convert(BaseViewHolder helper, final GoodsInfo.DataBean.GoodsSpecBeanX item) {
                        AutoUtils.auto(helper.itemView);
                        helper.setText(R.id.tv_type, item.name);
                        TagFlowLayout tag_layout = helper.getView(R.id.type_tag);
                        if (item.goodsSpec != null && item.goodsSpec.size() > 0) {
                            // Selected values get white text on the red frame; all others get dark
                            // text on the plain frame.
                            final TagAdapter tagView = new TagAdapter<GoodsInfo.DataBean.GoodsSpecBeanX.GoodsSpecBean>(item.goodsSpec) {

                                @Override
                                public View getView(FlowLayout parent, int position, GoodsInfo.DataBean.GoodsSpecBeanX.GoodsSpecBean msg) {
                                    TextView tvSpec = (TextView) View.inflate(MyApplication.getInstance(), R.layout.guige_tag_view, null);
                                    tvSpec.setText(msg.attrValue);
                                    if (msg.clicked){
                                        tvSpec.setTextColor(UIUtils.getColor(R.color._ffffff));
                                        tvSpec.setBackgroundResource(R.drawable.shape_red_yuan_kuang);
                                    } else {
                                        tvSpec.setBackgroundResource(R.drawable.shape_sous_yuan_kuang);
                                        tvSpec.setTextColor(UIUtils.getColor(R.color._333333));
                                    }
                                    return tvSpec;
                                }
                            };
                            tag_layout.setAdapter(tagView);
                            tag_layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                @Override
                                public boolean onTagClick(View view, int position, FlowLayout parent) {
                                    // Makes a group's tags a single choice that can be turned off.
                                    // With values [S, M, L] and M selected, clicking L gives flags
                                    // [false, false, true]; clicking L again gives all false.
                                    GoodsInfo.DataBean.GoodsSpecBeanX.GoodsSpecBean bean = item.goodsSpec.get(position);
                                    for(int i = 0; i<item.goodsSpec.size();i++){
                                        if(i == position){
                                            if(bean.clicked){
                                                bean.clicked =false;
                                            } else{
                                                bean.clicked =true;
                                            }
                                        } else {
                                            item.goodsSpec.get(i).clicked = false;
                                        }
                                    }
                                    // Keeps mMap in line with the group's flags: the group maps to
                                    // the clicked bean, or is removed when the click cleared it.
                                    if(bean.clicked) {
                                        mMap.put(item, bean);
                                    } else {
                                        mMap.remove(item);
                                    }

                                    // onSelect updates the text, price and buttons first;
                                    // notifyDataChanged then redraws the tags from the new clicked
                                    // flags.
                                    onSelect(mMap);
                                    tagView.notifyDataChanged();
                                    return true;
                                }
                            });
                        }
                    }
                });
            }

    /**
     * Stores map in mMap and rebuilds the selection text, preview image, price and stock state.
     * The first loop walks the groups in goodsSpec order. For each chosen group it looks for a
     * publish detail whose goodsSpecId contains the chosen value id, shows that detail's image,
     * and stops walking groups once an image was loaded. Names of unchosen groups go into info and
     * chosen values into shiliString.
     */
    private void onSelect(Map<GoodsInfo.DataBean.GoodsSpecBeanX, GoodsInfo.DataBean.GoodsSpecBeanX.GoodsSpecBean> map) {
            mMap = map;
            List<GoodsInfo.DataBean.GoodsPublishDetailsBean> goodsPublishDetails = mDataBean.goodsPublishDetails;
            String shiliString = "已选择: ";
            String info = "请选择: ";
            boolean targeGet = false;
            for (GoodsInfo.DataBean.GoodsSpecBeanX bean : mDataBean.goodsSpec) {
                if (goodsPublishDetails != null){
                    for (GoodsInfo.DataBean.GoodsPublishDetailsBean details : goodsPublishDetails) {
                        if (map.size() > 0){
                            if (map.get(bean) == null)
                                continue;

                            String goodsSpecIdStr = details.goodsSpecId + "";
                            String specId = map.get(bean).id + "";
                            Log.d("GoodsData", "goodsSpecIdStr==>"+ goodsSpecIdStr +",specId==>" + specId);
                            if (details.goodsSpecId.contains(map.get(bean).id + "")){
                                if (details.image != null){
                                    ImageLoader.glideLoader(details.image.url, R.mipmap.img_empty, R.mipmap.img_empty, ivGoodImg);
                                    targeGet =true;
                                }
                                break;
                            }
                        }
                    }
                }
                if (!map.containsKey(bean)){
                    info += bean.name + " ";
                } else {
                    shiliString += map.get(bean).attrValue;
                }
                if (targeGet){
                    break;
                }
            }
            if ("请选择: " == info){
                tvSelect.setText(shiliString);
            } else {
                tvSelect.setText(info);
            }

            // Price and stock are resolved only when every group has a chosen value. Until then,
            // publishDetailAA and conFlag are cleared.
            if (mMap.keySet().size() != mDataBean.goodsSpec.size()){
                // 选择的规格组合与当前商品属性 size不同，则明显不是当前这组属性组合
                publishDetailAA = null;
                conFlag = false;
                return;
            }

            // 判断当前选中的属性组合和当前商品属性size一样时
            Set<GoodsInfo.DataBean.GoodsSpecBeanX> keySet = this.mMap.keySet();
            // Collects the chosen value ids as strings so they can be compared with the
            // '#'-separated parts of each detail's goodsSpecId.
            ArrayList<String> selectSpcList = new ArrayList<>();
            for (GoodsInfo.DataBean.GoodsSpecBeanX key : keySet) {
                selectSpcList.add(this.mMap.get(key).id+"");
            }
            /*******选择商品规格********/
            boolean qualified = false;
            publishDetailAA = null;
            conFlag = false;
            if (goodsPublishDetails != null){
                for (GoodsInfo.DataBean.GoodsPublishDetailsBean details : goodsPublishDetails) {
                    // A detail matches when each of its ids is among the chosen ids, and the first
                    // match wins. With chosen ids ["3","7"], "3#7" splits to [3, 7], both present,
                    // so it matches; "3#8" fails at 8.
                    String[] split = details.goodsSpecId.split("#");
                    qualified = true;
                    for (String spc : split) {
                        if (!selectSpcList.contains(spc)){
                            qualified = false;
                            break;
                        }
                    }
                    // 是否符合
                    if (qualified){
                        publishDetailAA = details;
                        // A matched detail with qty 0 is still kept, but conFlag stays false, so
                        // the actions remain blocked.
                        if (publishDetailAA.qty > 0)
                            conFlag = true;
                        else
                            conFlag = false;
                        break;
                    }
                }
            }
            // 商品规格信息显示
            if (publishDetailAA != null)
                showGoodSpecData(publishDetailAA);
            else
                tvPrice.setText("¥"+ mDataBean.sellingPrice);
            // With no match or no stock, the sold-out mark shows and the action buttons are greyed
            // out.
            if (conFlag && publishDetailAA != null){
                showSellFull(true);
            } else {
                showSellFull(false);
            }
        }

    /**
     * Switches the sold-out mark and enables or greys all three action buttons together, including
     * those in the hidden row.
     */
    private void showSellFull(boolean sell) {
	        if (sell){
	            iv_sale_full.setVisibility(View.GONE);
	            tv_wish_tv.setEnabled(true);
	            tvAddGouwuche.setEnabled(true);
	            tvGoumai.setEnabled(true);
                tv_wish_tv.setBackgroundColor(getResources().getColor(R.color._f0302f));
                tvAddGouwuche.setBackgroundColor(getResources().getColor(R.color._ffa500));
                tvGoumai.setBackgroundColor(getResources().getColor(R.color._f0302f));
            } else {
                iv_sale_full.setVisibility(View.VISIBLE);
                tv_wish_tv.setEnabled(false);
                tvAddGouwuche.setEnabled(false);
                tvGoumai.setEnabled(false);
                tv_wish_tv.setBackgroundColor(getResources().getColor(R.color.color_grey_999999));
                tvAddGouwuche.setBackgroundColor(getResources().getColor(R.color.color_grey_999999));
                tvGoumai.setBackgroundColor(getResources().getColor(R.color.color_grey_999999));
            }
    }

    /**
     * Shows the matched detail's price and, when it has one, its image; otherwise the current
     * image stays.
     */
    private void showGoodSpecData(GoodsInfo.DataBean.GoodsPublishDetailsBean publishDetailAA) {
        GoodsSubInfo info = new GoodsSubInfo();
        info.goodsNum = addAndMinus.getNum();
        info.goodsPublishDetailsId = publishDetailAA.goodsSpecId;
        info.goodsSpec = tvSelect.getText().toString();
        info.id = mDataBean.id;
        info.goodsPrice = publishDetailAA.sellingPrice;
        // 价格
        tvPrice.setText("¥"+ publishDetailAA.sellingPrice);
        if (publishDetailAA.image != null)
            ImageLoader.glideLoader(publishDetailAA.image.url, R.mipmap.img_empty, R.mipmap.img_empty, ivGoodImg);
    }

    /**
     * Passes only when a detail is matched and has stock; both failures show the same out-of-stock
     * toast.
     */
    private boolean checkConFlag(){
        if (conFlag) {
            if (publishDetailAA != null) {
                return true;
            } else {
                ToastUtil.showCente("该规格商品库存不足");
                return false;
            }
        } else {
            ToastUtil.showCente("该规格商品库存不足");
            return false;
        }
    }

	/**
	 * Receives close, cart, buy and wish clicks through the binding class. For goods with spec
	 * groups, each action first needs a matched detail, else a prompt toast, and stock via
	 * checkConFlag. Without spec groups publishDetailAA stays null, so an empty string is sent as
	 * the detail id.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_close:
			dismiss();
			break;
		case R.id.tv_add_gouwuche:

            if(mDataBean.goodsSpec != null && mDataBean.goodsSpec.size() > 0){
                if(publishDetailAA == null){
                    ToastUtil.showCente("请选择商品规格！");
                    return;
                }
                if(!checkConFlag())
                    return;
            }

            // The quantity is read from the counter at click time.
            mPresenter.addShopCar(mDataBean.id, publishDetailAA == null? "":(publishDetailAA.id+""),
                    mDataBean.marketingId, addAndMinus.getNum());
			break;
		case R.id.tv_goumai:
            if(mDataBean.goodsSpec != null && mDataBean.goodsSpec.size() > 0){
                if(publishDetailAA == null){
                    ToastUtil.showCente("请选择商品规格！");
                    return;
                }
                if(!checkConFlag())
                    return;
            }
            mPresenter.goodsBuy(mDataBean.id, publishDetailAA == null? "":(publishDetailAA.id+""),
                    mDataBean.marketingId, addAndMinus.getNum());
			break;
		case R.id.tv_wish_tv:
            if(mDataBean.goodsSpec != null && mDataBean.goodsSpec.size() > 0){
                if(publishDetailAA == null){
                    ToastUtil.showCente("请选择商品规格！");
                    return;
                }
                if(!checkConFlag())
                    return;
            }
			// The wish page gets the whole goods bean, the matched detail (null for goods without
			// specs), the quantity and the selection text; the dialog then closes.
			Intent intent = new Intent(getActivity(), OpenWishActivity.class);
			intent.putExtra("goodsInfo", mDataBean);
			intent.putExtra("publishDetailAA", publishDetailAA);
            intent.putExtra("number", addAndMinus.getNum());
            intent.putExtra("publishDetailSpc", tvSelect.getText().toString());
			startActivity(intent);
			dismiss();
			break;
		}
	}

    /**
     * Quantity changes need no handling here, because getNum is read when an action is clicked.
     */
    @Override
    public void onNum(int num, boolean isAdd) {

    }

    @Override
    public void addShopCarResult(BaseHttpResult baseHttpResult) {
        try {
            // Code 0 means success: the dialog closes and the result is passed to the host
            // activity when it implements GoodsView. Other codes show the server message.
            if (baseHttpResult.getCode() == 0){
                dismiss();
                if (getActivity() instanceof GoodsContract.GoodsView) {
                    ((GoodsContract.GoodsView) getActivity()).addShopCarResult(baseHttpResult);
                }
            }else {
                ToastUtil.showCente(baseHttpResult.getMessage());
            }
        } catch (Exception e) {
            ToastUtil.showCente("Activity数据转型错误");
        }
    }

    @Override
    public void goodsBuyResult(ReponseCreateOrderBean bean) {
        // Closes the dialog, then opens the order page with the created order bean.
        dismiss();
        Intent intent = new Intent(getActivity(), CommitOrderActivity.class);
        intent.putExtra("reponseCreateOrderBean",bean);
        startActivity(intent);
    }

    @Override
    public void addCollectionResult(StringResponse response) {

    }

    @Override
    public void showLoading(String title) {
        LoadDialog.show(getActivity(), title);
    }

    @Override
    public void deleteCollectionResult(StringResponse response) {

    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(getActivity());
    }

    @Override
    public void showError(String code, String errorMsg) {
        // Code 401 opens the login page, and 50002 shows a toast and opens the address manager;
        // any other code shows errorMsg. code must be non-null, since equals is called on it.
        if (code.equals("401")){
            Intent intent = new Intent(getActivity(), LoginForActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if(code.equals("50002")){
            ToastUtil.showCente("请先配置收货地址");
            Intent intent = new Intent(getActivity(), AddressManagerActivity.class);
            intent.putExtra("url", "https://agent.shop.example/address");
            startActivity(intent);
        } else {
            ToastUtil.showCente(errorMsg);
        }
    }
}
