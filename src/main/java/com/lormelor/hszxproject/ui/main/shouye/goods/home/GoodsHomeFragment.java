/*
 * Shows one product's home tab. It reads a serialized GoodsInfo.DataBean from the fragment
 * arguments, fills in prices, name, counts and a banner, and shows or hides the spec, parameter
 * and combo rows depending on the bean's data. A radio group switches the lower panel between
 * description HTML, an image and after-sales HTML. The favorite row calls the presenter, and its
 * result callbacks flip isCollerciont and the icon. Scroll positions reach the host activity
 * through the listener set in onAttach, and scrollToTop lets the host jump back.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.bean.BaseHttpResult;
import com.lormelor.hszxproject.data.remote.bean.response.ReponseCreateOrderBean;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.CommitOrderActivity;
import com.lormelor.hszxproject.ui.main.wode.address.AddressManagerActivity;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.ui.widget.MyScrollView;
import com.lormelor.hszxproject.ui.widget.webview.MyWebView;
import com.lormelor.hszxproject.ui.widget.webview.MyWebViewClient;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseFragment;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.holder.HolderCreator;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class GoodsHomeFragment extends BaseFragment implements GoodsHomeContract.GoodsHomeView {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_sc)
    TextView tvSc;
    @BindView(R.id.tv_sc_image)
    ImageView tv_sc_image;
    @BindView(R.id.tv_vipPrice)
    TextView tvVipPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_goodName)
    TextView tvGoodName;
    @BindView(R.id.tv_goodDec)
    TextView tvGoodDec;
    @BindView(R.id.tv_kd)
    TextView tvKd;
    @BindView(R.id.tv_yssl)
    TextView tvYssl;
    @BindView(R.id.tv_jf)
    TextView tvJf;
    @BindView(R.id.tv_guili)
    TextView tvGuili;
    @BindView(R.id.ll_guige)
    LinearLayout llGuige;
    @BindView(R.id.ll_param)
    LinearLayout llParam;
    @BindView(R.id.ll_zuhe)
    RelativeLayout ll_zuhe;
    @BindView(R.id.ll_rootView)
    AutoLinearLayout llRootView;
    @BindView(R.id.tv_sc_layout)
    AutoLinearLayout tv_sc_layout;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(com.lormelor.partner.R.id.webView)
    MyWebView webView;
    @BindView(R.id.iv_cj)
    ImageView ivCj;
    @BindView(R.id.fl_content)
    AutoFrameLayout flContent;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    /**
     * Viewport and format-detection meta tags, prepended to every HTML snippet so product text
     * renders at device width with zoom disabled.
     */
    private String html1 = "<head><meta name=\"viewport\" content=\"width=device-width," +
            " initial-scale=1.0, user-scalable=0, minimum-scale=1.0, maximum-scale=1.0\">" +
            "<meta name=\"apple-mobile-web-app-capable\" content=\"yes\">" +
            "<meta name=\"apple-mobile-web-app-status-bar-style\" content=\"black\">" +
            "<meta content=\"telephone=no\" name=\"format-detection\"></head>";
    /**
     * Adds CSS that stretches every image to full width with proportional height and pads the body
     * by 15px on the left, right and top.
     */
    private String linkCss = html1 +
            "<style type=\"text/css\"> img {width:100%;height:auto;}" +
            "body {margin-right:15px;margin-left:15px;margin-top:15px;font-size:16px;}" +
            "</style>";

    /**
     * Created in initPresenter and used by onClick for the favorite requests.
     */
    private GoodsHomePresenterImpl mPresenter = null;

    /**
     * Local favorite state. It is seeded from the bean and changed only by a successful add or
     * delete result, so a failed request leaves it and the icon as they were.
     */
    private boolean isCollerciont = false;

    /**
     * initView reads the bean back from the arguments under the key dataBean, so the fragment must
     * be created through this factory to get any content.
     */
    public static GoodsHomeFragment getInstance(GoodsInfo.DataBean dataBean) {
        GoodsHomeFragment mHomeFragment = new GoodsHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", dataBean);
        mHomeFragment.setArguments(bundle);
        return mHomeFragment;
    }

    @Override
    public void initPresenter() {
        mPresenter = new GoodsHomePresenterImpl(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_goodshome_view;
    }

    private GoodsInfo.DataBean mDataBean;

    @Override
    protected void initView() {
        // All setup sits in one try. An exception, such as a missing argument bundle or bean,
        // skips every remaining step, including the radio and scroll listeners, and is only
        // printed.
        try {
            mDataBean = (GoodsInfo.DataBean) getArguments().getSerializable("dataBean");
            tvVipPrice.setText("¥" + mDataBean.sellingPrice);

            tvPrice.setText("原价¥" + mDataBean.originalPrice);
            tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线
            tvGoodName.setText(mDataBean.name);
            tvGoodDec.setText(mDataBean.goodsDesc);
            tvYssl.setText(mDataBean.soldQty + "");
            tvJf.setText(mDataBean.integral + "");
            // The banner is built only when at least one image exists. With a null or empty list
            // it is never started.
            if (mDataBean.images != null && mDataBean.images.size() > 0) {
                initBanner(mDataBean.images);
            }

            // A null list is treated the same as an empty one, and both hide the row.
            if (mDataBean.goodsSpec != null && mDataBean.goodsSpec.size() > 0) {
                llGuige.setVisibility(View.VISIBLE);
            } else {
                llGuige.setVisibility(View.GONE);
            }

            if (mDataBean.goodsAttrs != null && mDataBean.goodsAttrs.size() > 0) {
                llParam.setVisibility(View.VISIBLE);
            } else {
                llParam.setVisibility(View.GONE);
            }
            // Only the exact value 1 shows the combo row; 0 or any other number hides it.
            if (mDataBean.assembling == 1) {
                ll_zuhe.setVisibility(View.VISIBLE);
            } else {
                ll_zuhe.setVisibility(View.GONE);
            }

            isCollerciont = mDataBean.isCollection;
            if (mDataBean.isCollection) {
                tv_sc_image.setImageDrawable(getResources().getDrawable(R.mipmap.sc_press));
            } else {
                tv_sc_image.setImageDrawable(getResources().getDrawable(R.mipmap.goods_menu_sc_icon));
            }
            mDataBean = (GoodsInfo.DataBean) getArguments().getSerializable("dataBean");
            // The description tab is the initial content, loaded before any radio change happens.
            loadWebData(mDataBean.goodsDescDetail);

            // The checked id selects the panel content. rb1 and rb3 reload the WebView with the
            // description or the after-sales HTML. rb2 makes the WebView INVISIBLE, which keeps
            // its space, and reveals the ivCj image.
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    switch (i) {
                        case R.id.rb1:
                            ivCj.setVisibility(View.INVISIBLE);
                            webView.setVisibility(View.VISIBLE);
                            loadWebData(mDataBean.goodsDescDetail);
                            break;
                        case R.id.rb2:
                            ivCj.setVisibility(View.VISIBLE);
                            webView.setVisibility(View.INVISIBLE);
                            break;
                        case R.id.rb3:
                            ivCj.setVisibility(View.INVISIBLE);
                            webView.setVisibility(View.VISIBLE);
                            loadWebData(mDataBean.afterSalesDesc);
                            break;
                    }
                }
            });

            scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
                @Override
                public void onScroll(int scrollY) {
                    // Reports 0 while the scroll is above the radio group and 1 once it reaches
                    // it. For example, with rg at top 800, scrollY 500 sends 0 and scrollY 800
                    // sends 1.
                    if (scrollY < rg.getTop()) {
                        listener.onScrollToView(0);
                    } else {
                        listener.onScrollToView(1);
                    }
                }
            });

            // Goods with a non-empty marketingId hide the favorite row but keep its space in the
            // layout.
            if (!StringUtils.isEmpty(mDataBean.marketingId)) {
                tv_sc_layout.setVisibility(View.INVISIBLE);
            } else {
                tv_sc_layout.setVisibility(View.VISIBLE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 0 animates smoothly back to the top. Any other value jumps at once to the radio group's top,
     * the same boundary the scroll listener reports against.
     */
    public void scrollToTop(int isTop) {
        if (isTop == 0) {
            scrollView.smoothScrollTo(0, 0);
        } else {
            scrollView.scrollTo(0, rg.getTop());
        }

    }


    private void loadWebData(String content) {
        // Wraps the content in an html document whose header carries the meta tags and CSS. A null
        // base URL loads it as inline UTF-8 text.
        String htmlRes = "<html><header>" + linkCss + "</header>" + content + "</body></html>";
        webView.loadDataWithBaseURL(null, htmlRes, "text/html", "utf-8", null);
        // A new MyWebViewClient is installed on each load, after the load call has been made.
        webView.setWebViewClient(new MyWebViewClient(getActivity(), webView, false));
    }


    private void initBanner(List<GoodsInfo.DataBean.ImagesBean> bannerlist) {
        // One CustomViewHolder is created per page, and the banner starts auto-playing as soon as
        // start runs.
        banner.setAutoPlay(true)
                .setPages(bannerlist, new HolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        return new CustomViewHolder();
                    }
                })
                .setAutoPlay(true)
                .start();
    }

    /**
     * One handler serves all four clickable rows and dispatches by view id. Each of the three
     * dialogs receives the whole bean.
     */
    @OnClick({R.id.ll_guige, R.id.ll_param, R.id.ll_zuhe, R.id.tv_sc_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_guige:
                SpcGoodsDialog.getInstance(0, mDataBean)
                        .show(getFragmentManager(), "SpcGoodsDialog");
                break;
            case R.id.ll_param:
                ParameterDialog.getInstance(mDataBean)
                        .show(getFragmentManager(), "ParameterDialog");
                break;
            case R.id.ll_zuhe:
                ZuheGoodsDialog
                        .getInstance(mDataBean)
                        .show(getFragmentManager(), "ZuheGoodsDialog");
                break;
            case R.id.tv_sc_layout:
                // The current state chooses delete or add. The state itself changes only in the
                // result callbacks.
                if (isCollerciont) {
                    mPresenter.deleteCollection(mDataBean.id);
                } else {
                    mPresenter.addCollection(mDataBean.id, mDataBean.marketingId);
                }
                break;
        }
    }

    @Override
    public void goodsBuyResult(ReponseCreateOrderBean result) {
        // Opens order confirmation with the created order passed as the extra
        // reponseCreateOrderBean.
        Intent intent = new Intent(getActivity(), CommitOrderActivity.class);
        intent.putExtra("reponseCreateOrderBean", result);
        startActivity(intent);
    }

    @Override
    public void addShopCarResult(BaseHttpResult result) {

    }

    @Override
    public void addCollectionResult(StringResponse result) {
        // Code 0 means success. Any other code shows the server message and keeps the current
        // state.
        if (result.code == 0) {
            ToastUtil.showCente("收藏成功");
            isCollerciont = true;
            tv_sc_image.setImageDrawable(getResources().getDrawable(R.mipmap.sc_press));
        } else {
            ToastUtil.showCente(result.message);
        }
    }

    @Override
    public void deleteCollectionResult(StringResponse result) {
        if (result.code == 0) {
            ToastUtil.showCente("取消收藏");
            isCollerciont = false;
            tv_sc_image.setImageDrawable(getResources().getDrawable(R.mipmap.goods_menu_sc_icon));
        } else {
            ToastUtil.showCente(result.message);
        }
    }

    @Override
    public void showLoading(String msg) {
        LoadDialog.show(getActivity(), msg);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(getActivity());
    }


    /**
     * Banner page holder. createView inflates one item layout and keeps its image view, which
     * onBind later fills.
     */
    public class CustomViewHolder implements BannerViewHolder<GoodsInfo.DataBean.ImagesBean> {
        private ImageView img_banner;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.goods_banner_item, null);
            img_banner = view.findViewById(R.id.img_banner);
            return view;
        }

        @Override
        public void onBind(final Context context, int position, final GoodsInfo.DataBean.ImagesBean data) {

            // A placeholder and error of 0 name no drawable, so the image stays blank while
            // loading and on failure. ALL caches both the source and the transformed images on
            // disk.
            RequestOptions options = new RequestOptions()
                    .placeholder(0)
                    .error(0)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context)
                    .load(data.url).apply(options).into(img_banner);

        }
    }

    @Override
    public void showError(String flag, String error) {
        // Flags are compared as strings. 401 opens login in a new task, 50002 asks for a delivery
        // address and opens the address manager, and any other flag only shows the error text.
        if (flag.equals("401")) {
            try {
                Intent _Intent = new Intent(getActivity(), LoginForActivity.class);
                _Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(_Intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (flag.equals("50002")) {
            ToastUtil.showCente("请先配置收货地址");
            Intent mIntent = new Intent(getActivity(), AddressManagerActivity.class);
            mIntent.putExtra("url", "https://agent.shop.example/address");
            getActivity().startActivity(mIntent);
        } else {
            ToastUtil.showCente(error);
        }
    }

    /**
     * Set in onAttach only when the host implements the interface, and cleared in onDetach.
     * Otherwise it stays null.
     */
    private OnScrollListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof OnScrollListener) {
            listener = (OnScrollListener) context;
        }
    }

    @Override
    public void onDetach() {
        // Dropping the reference on detach stops the fragment from holding the activity after it
        // leaves.
        super.onDetach();
        if (listener != null) {
            listener = null;
        }
    }
}
