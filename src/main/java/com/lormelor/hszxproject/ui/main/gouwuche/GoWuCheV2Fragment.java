/*
 * Displays the shopping cart loaded from the server as a list. It lets the user change quantities,
 * tick rows, check out, or delete ticked rows in an edit mode. Refreshes go through
 * GoWuChePresenterImpl.loadShopCar, and the presenter reports back through the GoWuCheView
 * callbacks such as loadShopCarResult, createOrderResult and showError. Every quantity or tick
 * change calls showAllSelectPrice, which recomputes the footer totals from the shared
 * mGoodsInfoList. The static flag MyApplication.isUpdateShopCar, set after an order is created,
 * makes the cart reload the next time the fragment becomes visible.
 */
package com.lormelor.hszxproject.ui.main.gouwuche;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnItemClickListener;
import com.lormelor.hszxproject.MyApplication;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.GoodsShopCarBean;
import com.lormelor.hszxproject.data.remote.bean.response.ReponseCreateOrderBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.data.remote.event.MainGwcEvent;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.main.OnSwitchFragmentListener;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.CommitOrderActivity;
import com.lormelor.hszxproject.ui.main.wode.address.AddressManagerActivity;
import com.lormelor.hszxproject.ui.web.SingleWebActivity;
import com.lormelor.hszxproject.ui.widget.ComfirmDialogHelper;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseFragment;
import com.mg.mvp.baserx.RxBus;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @content 新购物车数据来自于接口
 */

public class GoWuCheV2Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, GoWuCheContract.GoWuCheView {

    @BindView(com.lormelor.partner.R.id.iv_back)
    ImageView ivBack;
    @BindView(com.lormelor.partner.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.lormelor.partner.R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title_bar)
    AutoRelativeLayout titleBar;

    /**
     * The adapter is built on this same list object, so loadShopCarResult refills it in place with
     * clear and addAll, then notifies the adapter; assigning a new list here would leave the
     * adapter showing the old one.
     */
    private ArrayList<GoodsShopCarBean> mGoodsInfoList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    @BindView(com.lormelor.partner.R.id.recycler)
    RecyclerView recycler;
    @BindView(com.lormelor.partner.R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.gwc_bottom_check)
    CheckBox gwcBottomCheck;
    @BindView(R.id.gwc_bottom_commit)
    TextView gwcBottomCommit;
    @BindView(R.id.gwc_bottom_delete)
    TextView gwcBottomDelete;
    @BindView(R.id.gwc_bottom_all_price)
    TextView gwc_bottom_all_price;
    @BindView(R.id.gwc_bottom_all_integal)
    TextView gwc_bottom_all_integal;
    @BindView(R.id.gwc_bottom_bar)
    AutoRelativeLayout gwcBottomBar;
    @BindView(R.id.gwc_bottom_money_linear)
    AutoLinearLayout gwc_bottom_money_linear;

    private int pageIndex = 1;
    private int pageSize = 10;
    private GoWuChePresenterImpl mPresenter = null;
    /**
     * Footer totals for ticked rows only; showAllSelectPrice resets both to zero and rebuilds them
     * on each call, so they never carry over between calls.
     */
    private float selectPrice = 0;
    private int mIntegal = 0;
    private OnSwitchFragmentListener mListener;

    /**
     * 空布局
     */
    private View emptyView;
    /**
     * Keeps the empty layout off the adapter until the first load result arrives, so it does not
     * flash before any data exists.
     */
    private boolean firstLoad = true;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_gouwuche_v2;
    }

    @Override
    public void initPresenter() {
        mPresenter = new GoWuChePresenterImpl(this);
    }

    @Override
    protected void initView() {
        // The back arrow is shown only when the fragment sits inside GoWuCheActivity, whose finish
        // it triggers.
        if (getActivity() instanceof GoWuCheActivity) {
            ivBack.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.GONE);
        }

        tvTitle.setText("购物车");
        tvRight.setText("编辑");
        tvRight.setVisibility(View.VISIBLE);

        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_gouwuche_layout, null);
        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The footer stays hidden until a load returns at least one row.
        gwcBottomBar.setVisibility(View.GONE);
        // Each bind reattaches the row listeners, capturing the item for that position, so a
        // recycled row view always acts on its current item.
        recycler.setAdapter(mAdapter = new BaseQuickAdapter<GoodsShopCarBean, BaseViewHolder>(R.layout.item_gowuche_layout, mGoodsInfoList) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsShopCarBean item) {
                // Only the first image is used, and a row with a null or empty image list skips
                // loading.
                if (null != item.getImages() && !item.getImages().isEmpty()) {
                    ImageLoader.glideLoader(item.getImages().get(0).url, R.mipmap.img_empty, R.mipmap.img_empty, (ImageView) helper.itemView.findViewById(R.id.item_gwc_img));
                }
                helper.setText(R.id.item_gwc_name, item.getTitle());
                helper.setText(R.id.item_gwc_price, "¥" + item.getSellPrice());
                helper.setText(R.id.item_gwc_number, item.qty + "");
                helper.setText(R.id.item_gwc_integl, "可获得" + item.getIntegral() + "积分");

                ((TextView) helper.itemView.findViewById(R.id.item_gwc_old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                helper.setText(R.id.item_gwc_old_price, "¥" + item.getOriginalPrice());
                // Spec values are joined with commas between them and none at the end, for example
                // values A and B give "A,B".
                if (item.detail != null && item.detail.goodsSpec != null) {
                    int i = 0;
                    StringBuffer stringBuffer = new StringBuffer();
                    for (GoodsInfo.DataBean.GoodsSpecBeanX.GoodsSpecBean goodsSpecBean : item.detail.goodsSpec) {
                        if (i == item.detail.goodsSpec.size() - 1)
                            stringBuffer.append(goodsSpecBean.attrValue);
                        else
                            stringBuffer.append(goodsSpecBean.attrValue + ",");
                        i++;
                    }
                    helper.setText(R.id.item_gwc_spwc, stringBuffer.toString());
                    helper.setVisible(R.id.item_gwc_spwc, View.VISIBLE);
                } else {
                    // Hides the spec line when the row has no spec; the branch above shows it again.
                    helper.setVisible(R.id.item_gwc_spwc, View.GONE);
                }
                helper.setOnClickListener(R.id.item_gwc_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A quantity of 1 is the floor here, so the minus button never brings a
                        // row to 0; removal goes through the delete action in edit mode.
                        if (item.qty == 1) {
                            ToastUtil.showCente("没有办法再减少了哦！");
                            return;
                        }
                        // The local count and totals change before the server call, so the screen
                        // updates without waiting for the response.
                        item.qty--;
                        helper.setText(R.id.item_gwc_number, item.qty + "");
                        showAllSelectPrice();
                        mPresenter.updateShopCarNumber(item.id, item.qty + "");
                    }
                });
                helper.setOnClickListener(R.id.item_gwc_add, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The field qty may rise only while it is below what getQty() returns; at
                        // that bound a toast is shown and nothing changes.
                        if (item.qty < item.getQty()) {
                            item.qty++;
                            helper.setText(R.id.item_gwc_number, item.qty + "");
                            showAllSelectPrice();
                            mPresenter.updateShopCarNumber(item.id, item.qty + "");
                        } else {
                            ToastUtil.showCente("库存不足！！");
                        }
                    }
                });
                // The listener is set before setChecked, so the change event that setChecked fires
                // writes into this row's current item rather than the item of a previously bound
                // row.
                helper.setOnCheckedChangeListener(R.id.item_gwc_check, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        item.isCheck = b;
                        showAllSelectPrice();
                    }
                });
                helper.setChecked(R.id.item_gwc_check, item.isCheck);
                helper.setOnClickListener(R.id.item_gwc_relate, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An application context needs FLAG_ACTIVITY_NEW_TASK to start an
                        // activity. Rows with marketing data pass the goods id as a String under
                        // "goodsId", and the others pass getGoodsId() unchanged under "id".
                        Intent goodsIntent = new Intent(MyApplication.getInstance(), GoodsActivity.class);
                        if (item.marketing != null) {
                            goodsIntent.putExtra("goodsId", item.getGoodsId() + "");
                        } else {
                            goodsIntent.putExtra("id", item.getGoodsId());
                        }
                        goodsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.getInstance().startActivity(goodsIntent);
                    }
                });

            }
        });
        mAdapter.openLoadAnimation(2);
        mAdapter.setEnableLoadMore(false);
        // A tap on the row itself opens the goods page with goodsPublish.id under "id", separate
        // from the relate view's handler.
        recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsShopCarBean item = mGoodsInfoList.get(position);
                Intent intent = new Intent(MyApplication.getInstance(), GoodsActivity.class);
                intent.putExtra("id", item.goodsPublish.id);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().startActivity(intent);
            }
        });


        // Posting defers the first load until the swipe layout has run its queue, and it loads
        // only when a token is stored.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
                    swipeLayout.setRefreshing(true);
                    onRefresh();
                }
            }
        });
        emptyView.findViewById(R.id.empty_xph_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SingleWebActivity.class);
                intent.putExtra("url", "https://agent.mall.example/columnActivity?code=A100");
                startActivity(intent);
            }
        });
        // Asks the host activity, when it implements OnSwitchFragmentListener, to switch to
        // fragment index 0.
        emptyView.findViewById(R.id.empty_rmph_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null)
                    mListener.onSwitchFragment(0);
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // createOrderResult sets the flag, so returning to this page after ordering reloads the
        // cart once, and clearing the flag stops repeat reloads.
        if (isVisibleToUser && MyApplication.isUpdateShopCar) {
            MyApplication.isUpdateShopCar = false;
            swipeLayout.setRefreshing(true);
            onRefresh();
        }
    }

    /**
     * Rebuilds the footer from every row. For example, a ticked row with price "12.50", integral
     * "3" and qty 2 adds 25.0 to the price, 6 to the points and 2 to the count, and one unticked
     * row makes isAllCheck false.
     */
    private void showAllSelectPrice() {
        selectPrice = 0;
        mIntegal = 0;
        boolean isAllCheck = true;
        int totalNumber = 0;
        for (GoodsShopCarBean shopCarBean : mGoodsInfoList) {
            if (shopCarBean.isCheck) {
                // getSellPrice and getIntegral must parse as numbers, since the parse calls throw
                // on anything else.
                selectPrice += StringUtils.floatTwoFormat(Float.parseFloat(shopCarBean.getSellPrice()) * shopCarBean.qty);
                mIntegal += Integer.parseInt(shopCarBean.getIntegral()) * shopCarBean.qty;
                totalNumber += shopCarBean.qty;
            } else
                isAllCheck = false;
        }
        // With an empty list the loop never clears isAllCheck, so the footer box ends up ticked.
        // Setting it in code does not call onClick, which listens to clicks only.
        gwcBottomCheck.setChecked(isAllCheck);
        gwc_bottom_all_price.setText("¥" + StringUtils.floatTwoFormat(selectPrice));
        gwcBottomCommit.setText("去结算(" + totalNumber + ")");
        gwc_bottom_all_integal.setText("积分" + mIntegal);

    }

    /**
     * Returns true as soon as any row is ticked, and false for an empty list.
     */
    public boolean isCheck() {
        for (GoodsShopCarBean shopCarBean : mGoodsInfoList) {
            if (shopCarBean.isCheck) {
                return true;
            }
        }
        return false;
    }

    /**
     * Edit mode flag: when true the footer shows delete in place of checkout and the totals.
     */
    private boolean rightFlag = false;

    @OnClick({com.lormelor.partner.R.id.iv_back, com.lormelor.partner.R.id.tv_right, R.id.gwc_bottom_check, R.id.gwc_bottom_commit, R.id.gwc_bottom_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.lormelor.partner.R.id.iv_back:
                getActivity().finish();
                break;
            case com.lormelor.partner.R.id.tv_right:
                rightFlag = !rightFlag;
                if (rightFlag) {
                    tvRight.setText("完成");
                    gwcBottomDelete.setVisibility(View.VISIBLE);
                    gwcBottomCommit.setVisibility(View.GONE);
                    gwc_bottom_money_linear.setVisibility(View.GONE);
                } else {
                    tvRight.setText("编辑");
                    gwcBottomDelete.setVisibility(View.GONE);
                    gwcBottomCommit.setVisibility(View.VISIBLE);
                    gwc_bottom_money_linear.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.gwc_bottom_check:
                // Copies the footer box state onto every row. Rebinding then calls setChecked on
                // each row, whose listener recomputes the totals when a box actually changes.
                for (GoodsShopCarBean shopCarBean : mGoodsInfoList) {
                    shopCarBean.isCheck = gwcBottomCheck.isChecked();
                }
                mAdapter.notifyDataSetChanged();
                break;

            case R.id.gwc_bottom_commit:
                // Checkout needs at least one ticked row; the ids of ticked rows go to
                // createOrder, and the result arrives in createOrderResult.
                if (!isCheck()) {
                    ToastUtil.showCente("还没有选中商品！");
                    return;
                }
                ArrayList<String> ids = new ArrayList<>();
                for (GoodsShopCarBean shopCarBean : mGoodsInfoList) {
                    if (shopCarBean.isCheck)
                        ids.add(shopCarBean.id);
                }
                mPresenter.createOrder(ids);

                break;
            case R.id.gwc_bottom_delete:
                // Deletion runs only after the dialog's confirm button; cancel just dismisses it.
                final ComfirmDialogHelper helper = new ComfirmDialogHelper(getActivity());
                helper.setTitle("删除商品").setContent("是否确认删除商品").setCancelText("取消").setComfirmText("确定").setCancelListenner(new ComfirmDialogHelper.CancelListenner() {
                    @Override
                    public void cancel() {
                        helper.dismiss();
                    }
                }).setComfirmListenner(new ComfirmDialogHelper.ComfirmListenner() {
                    @Override
                    public void comfirm() {
                        helper.dismiss();
                        StringBuffer stringBuffer = new StringBuffer();
                        for (GoodsShopCarBean shopCarBean : mGoodsInfoList) {
                            if (shopCarBean.isCheck)
                                stringBuffer.append(shopCarBean.id + ",");
                        }
                        // The ids are joined as "a,b," and the last comma is cut to give "a,b";
                        // with nothing ticked the string stays empty.
                        String ids = stringBuffer.toString();
                        if (ids.endsWith(",")) {
                            ids = ids.substring(0, stringBuffer.toString().length() - 1);
                        }
                        mPresenter.deleteShopCarNumber(ids);
                    }
                });
                helper.setGravity(Gravity.CENTER);
                helper.show();
                break;
        }
    }


    @Override
    public void onRefresh() {
        mPresenter.loadShopCar();
    }

    @Override
    public void loadShopCarResult(ResultBean<ArrayList<GoodsShopCarBean>> shopcar) {
        // Code 0 means success; any other code shows the server message and leaves the list as it
        // was.
        if (shopcar.getCode() == 0) {
            mGoodsInfoList.clear();
            mGoodsInfoList.addAll(shopcar.getData());
            mAdapter.notifyDataSetChanged();
            // The footer box is cleared after each reload, even if loaded rows arrive already
            // ticked.
            gwcBottomCheck.setChecked(false);
            if (mGoodsInfoList.size() == 0) {
                gwcBottomBar.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
            } else {
                gwcBottomBar.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
            }

            // The row count is stored and posted as a MainGwcEvent on RxBus for subscribers
            // elsewhere.
            UserManager.shopCarNumber = shopcar.getData().size();

            MainGwcEvent mainGwcEvent = new MainGwcEvent();
            mainGwcEvent.gwcNumber = UserManager.shopCarNumber;
            RxBus.getInstance().post(mainGwcEvent);
        } else {
            ToastUtil.showCente(shopcar.getMessage());
        }
        // The empty layout is attached once, after the first result, whatever its outcome.
        if (firstLoad) {
            firstLoad = false;
            mAdapter.setEmptyView(emptyView);
        }
        // The refresh indicator stops on both success and failure.
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void updateShopCarNumberResult(StringResponse response) {
    }

    @Override
    public void deleteShopCarNumberResult(StringResponse response) {
        // After any delete response the whole cart is reloaded from the server.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void createOrderResult(ReponseCreateOrderBean bean) {
        // Marks the cart stale so setUserVisibleHint reloads it when the page is shown again.
        MyApplication.isUpdateShopCar = true;
        Intent intent = new Intent(getActivity(), CommitOrderActivity.class);
        intent.putExtra("reponseCreateOrderBean", bean);
        startActivity(intent);
    }

    @Override
    public void showError(String col1, String msg) {
        // "401" opens login and returns without stopping the refresh indicator; "50002" stops it
        // and opens the address manager; any other value shows msg.
        if (col1.equals("401")) {
            Intent intent = new Intent(getActivity(), LoginForActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;
        } else if (col1.equals("50002")) {
            ToastUtil.showCente("请先配置收货地址");
            swipeLayout.setRefreshing(false);
            Intent intent = new Intent(getActivity(), AddressManagerActivity.class);
            intent.putExtra("url", "https://agent.mall.example/address");
            startActivity(intent);
        } else {
            ToastUtil.showCente(msg);
            swipeLayout.setRefreshing(false);
        }

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept only if the host implements OnSwitchFragmentListener, so the empty
        // view's switch button does nothing otherwise.
        if (context instanceof OnSwitchFragmentListener) {
            mListener = (OnSwitchFragmentListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops the fragment from holding on to a detached host.
        if (mListener != null) {
            mListener = null;
        }
    }
}
