/*
 * Shows a web page inside a pull-to-refresh frame, shows the current district and street from a
 * Baidu location service, and offers login, QR-scan and search entries. initView loads the page
 * and asks for location permissions. It starts location updates, sets pull-to-refresh to reload
 * the page after a 400 ms delay, and fetches the user when a token is stored. onResume uses
 * whether a token exists to choose between the login text and the scan icon. EasyPermission
 * reports permission results by request code, and a granted camera request opens the capture
 * screen. The location listener registered in initBaidu is unregistered in onDestroy, and the
 * shared location service is stopped there.
 */
package com.lormelor.hszxproject.ui.main.shouye;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.lormelor.hszxproject.MyApplication;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.MsgNumberBean;
import com.lormelor.hszxproject.helper.EasyPermission;
import com.lormelor.hszxproject.helper.baidu.LocationService;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.main.shouye.search.HisSearchActivity;
import com.lormelor.hszxproject.ui.main.wode.UserInfo;
import com.lormelor.hszxproject.ui.main.wode.WodeContract;
import com.lormelor.hszxproject.ui.main.wode.WodePresenterImpl;
import com.lormelor.hszxproject.ui.widget.MyHeader;
import com.lormelor.hszxproject.ui.widget.webview.MyWebView;
import com.lormelor.hszxproject.ui.widget.webview.MyWebViewClient;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.lormelor.hszxproject.zxing.CaptureActivity;
import com.lormelor.partner.R;
import com.mg.mvp.base.BaseFragment;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class ShouYeFragment extends BaseFragment implements EasyPermission.PermissionCallback, WodeContract.WodeView {

    /**
     * Request codes that tell location and camera results apart in onPermissionGranted and
     * onPermissionDenied.
     */
    private static final int LOC_PERMISSION = 100;
    private static final int CAPUTURE_CAMERA = 101;

    @BindView(R.id.tv_dingwei)
    TextView tvDingwei;
    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.webView)
    MyWebView webView;
    @BindView(R.id.ptrframe)
    PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.head_linear_layout)
    AutoLinearLayout head_linear_layout;
    @BindView(R.id.tv_scan_img)
    ImageView tv_scan_img;
    private LocationService locationService;

    private WodePresenterImpl mPresenter = null;
    /**
     * Message 1 comes from the back-key listener in loadWebView, so goBack runs on this handler's
     * looper after the key callback has returned.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                webViewGoBack();
            }
        }
    };

    @Override
    public void initPresenter() {
        mPresenter = new WodePresenterImpl(this);
    }

    @Override
    protected int getLayoutResource() {
        return com.lormelor.hszxproject.R.layout.fragment_shouye_view;
    }

    @Override
    protected void initView() {
        // The page loads before and regardless of the permission answer.
        loadWebView();
        EasyPermission.with(this)
                .addRequestCode(LOC_PERMISSION)
                .permissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                .rationale("请求位置权限")
                .request();
        // Location starts without waiting for the permission result, and onPermissionGranted calls
        // initBaidu again for LOC_PERMISSION.
        initBaidu();

        // The header is both the header view and a UI handler, so it receives pull-state callbacks
        // as well as being drawn.
        MyHeader header = new MyHeader(getActivity());
        header.setLinearn(head_linear_layout);
        ptrFrameLayout.setDurationToCloseHeader(300);
        ptrFrameLayout.setEnabledNextPtrAtOnce(true);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the default check finds the content cannot be
                // pulled down any further.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // refreshComplete runs right after loadUrl starts, not when the page finishes, and
                // the header then closes over the 300 ms set above.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadWebView();
                        ptrFrameLayout.refreshComplete();
                    }
                }, 400L);
            }
        });

        // With no token the user is not requested, and loadUserResult is not reached from here.
        if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            mPresenter.loadUser();
        }

    }

    public int[] getColorSchemeColors() {
        return new int[]{
                0xffff0000,
                0xff00ff00,
                0xff0000ff,
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty token shows the login entry and hides scanning, and a token does the reverse.
        // This runs on every resume, so returning from the login screen updates the header.
        if (TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            tvLogin.setVisibility(View.VISIBLE);
            tv_scan_img.setVisibility(View.GONE);
        } else {
            tvLogin.setVisibility(View.GONE);
            tv_scan_img.setVisibility(View.VISIBLE);
        }
        // Page scripts are enabled here and disabled in onPause, so they run only while the
        // fragment is resumed.
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.getSettings().setJavaScriptEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This must be the same listener instance that initBaidu registered. The service belongs
        // to MyApplication and is shared.
        locationService.unregisterListener(mListener);
        locationService.stop();
        UIUtils.releaseAllWebViewCallback();
    }

    private void webViewGoBack() {
        webView.goBack();
    }

    /**
     * 加载首页网页，返回键在网页内后退
     */
    private void loadWebView() {
        // Each call replaces the client and the key listener, so reloads from pull-to-refresh do
        // not stack listeners.
        webView.setWebViewClient(new MyWebViewClient(getContext(), webView,true));
        webView.loadUrl("https://agent.mall.example/");
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key is consumed only when the page has history. Returning false lets
                // the host handle back otherwise.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                    handler.sendEmptyMessage(1);
                    return true;
                }
                return false;
            }
        });
    }

    private void initBaidu() {
        LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        manager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        //-----------location config ------------
        locationService = ((MyApplication) getActivity().getApplication()).locationService;
        //注册监听
        locationService.registerListener(mListener);
        // The listener is registered before start, so the first result reaches mListener.
        locationService.start();// 定位SDK
    }

    /*****
     * 定位结果回调
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null results and server errors are ignored. A null city shows the failure text, but
            // the coordinates are still stored in the static MyApplication fields.
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                tvDingwei.setText(location.getCity() == null ? "定位失败!" : (location.getDistrict() + location.getStreet()));
                MyApplication.lat = location.getLatitude();
                MyApplication.lng = location.getLongitude();
            }
        }

    };


    @OnClick({R.id.tv_login,R.id.tv_scan_img, R.id.tv_sousuo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                startActivity(new Intent(getActivity(), LoginForActivity.class));
                break;
            case R.id.tv_scan_img:
                // Scanning is not started here; the scanner opens only from onPermissionGranted
                // once the camera is allowed.
                EasyPermission.with(this)
                        .addRequestCode(CAPUTURE_CAMERA)
                        .permissions(
                                Manifest.permission.CAMERA
                        )
                        .rationale(getString(com.lormelor.hszxproject.R.string.rationale_camera))
                        .request();
                break;
            case R.id.tv_sousuo:
                Intent intent = new Intent(getActivity(), HisSearchActivity.class);
                // The "des" extra carries the hint text for the search screen.
                intent.putExtra("des", "请输入搜索的商品");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermission uses this to call onPermissionGranted or onPermissionDenied with the
        // matching request code.
        EasyPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {
        if (requestCode == LOC_PERMISSION) {
            initBaidu();
        } else if (requestCode == CAPUTURE_CAMERA) {
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            // Because the activity starts the scanner, result code 3 goes to the activity's
            // onActivityResult rather than the fragment's.
            getActivity().startActivityForResult(intent, 3);
        }
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {
        if (requestCode == LOC_PERMISSION) {
            ToastUtil.showCente("位置权限获取失败");
        } else if (requestCode == CAPUTURE_CAMERA) {
            ToastUtil.showCente("相机权限获取失败!");
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg, String apiName) {

    }

    @Override
    public void getUserMsgNumberResult(MsgNumberBean bean) {

    }

    @Override
    public void loadUserResult(UserInfo info) {
        // The user is cached only when the response code is 0, and any other code leaves the
        // cached user unchanged.
        if (info.code == 0) {
            UserManager.getInstance().setUserInfo(info);
        }
    }

    @Override
    public void loginAliSingStrResult(String singStr) {

    }

    @Override
    public void updateUserResult(BaseResult result) {

    }

    @Override
    public void bangUserThredLoginResult(int loginType, int type, BaseResult result) {

    }

}
