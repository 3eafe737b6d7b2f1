/*
 * Settings screen that shows the cache size and app version, clears the cache, opens the about,
 * notification and agreement screens, logs out and runs an update check. Clicks reach onClick by
 * view id from the listeners that SettingActivity_ViewBinding attaches. The update check is a
 * chain: a storage permission grant calls updateLocVersion, which fetches version data and stores
 * versionBean. A newer version opens a dialog whose confirm either installs or, on API 26 and
 * later without install permission, requests it under LOC_INSTALL. A denied install permission
 * opens the system unknown-sources screen, and a RESULT_OK return from it repeats the check.
 */
package com.lormelor.hszxproject.ui.main.wode.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.lormelor.hszxproject.MyApplication;
import com.lormelor.hszxproject.data.remote.bean.AppVersionBean;
import com.lormelor.hszxproject.data.remote.bean.response.FirUpdateBean;
import com.lormelor.hszxproject.helper.EasyPermission;
import com.lormelor.hszxproject.helper.UpdateHelper;
import com.lormelor.hszxproject.server.UpdateService;
import com.lormelor.hszxproject.ui.adv.AgreementInfoActivity;
import com.lormelor.hszxproject.ui.main.wode.about.AboutActivity;
import com.lormelor.hszxproject.ui.widget.ComfirmDialogHelper;
import com.lormelor.hszxproject.utils.DataCleanManager;
import com.lormelor.hszxproject.utils.PushUtils;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.partner.R;
import com.mg.mvp.base.BaseActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class SettingActivity extends BaseActivity implements EasyPermission.PermissionCallback{
    /**
     * Request codes passed to EasyPermission and matched again in onPermissionGranted and
     * onPermissionDenied, to choose between the update check and the install step.
     */
    private static final int LOC_STORGE_WRITE = 1002;
    private static final int LOC_INSTALL = 1003;

    /**
     * Request code for the system unknown-sources screen started in onPermissionDenied; only this
     * code is acted on in onActivityResult.
     */
    private static final int INSTALL_PERMISS_CODE = 2001;

    /**
     * These views are filled in by SettingActivity_ViewBinding from the same package, which is why
     * they are package-private, and its unbind sets them back to null.
     */
    AutoRelativeLayout titleBar;
    ImageView ivBack;
    TextView tvTitle;
    Switch switchImg;
    Switch switchUpVersion;
    TextView tvCace;
    AutoLinearLayout llClean;
    TextView tvRight;
    AutoLinearLayout llGuanyu;
    TextView tvLoginOut;
    AutoLinearLayout llPush;
    TextView tvVersionCode;
    AutoLinearLayout llCheckUpdate;
    TextView tvUserXieyi;
    TextView tvYinsiXieyi;
    private FirUpdateBean mFirUpdateBean;
    /**
     * Latest version entry chosen by updateLocVersion. onPermissionGranted reads its url when the
     * install permission is granted after the dialog has closed.
     */
    private AppVersionBean.VersionBean versionBean;

    @Override
    protected int getLayoutId() {
        return com.lormelor.hszxproject.R.layout.activity_setting;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("系统设置");
        // The size label is read from the application context here and read again after a clear,
        // so it reflects the cache at those two moments.
        tvCace.setText(DataCleanManager.getTotalCacheSize(MyApplication.getInstance()));

        // Both switches only show a toast with the new checked state; nothing is saved.
        switchImg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ToastUtil.showCente("下载图片"+isChecked);
            }
        });

        switchUpVersion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ToastUtil.showCente("自动更新"+isChecked);
            }
        });

        // For a version name of 2.3.1 the label reads V2.3.1.
        tvVersionCode.setText("V"+PushUtils.getAppVersionName(this));
    }

    /**
     * Called by the binding's click listeners. iv_back is matched against com.lormelor.partner.R
     * and the rest against com.lormelor.hszxproject.R, the same R classes the binding used, so an
     * id moved between them must change in both places.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case com.lormelor.hszxproject.R.id.ll_clean:

                // The dialog is a local that the listeners capture. The content text is built at
                // click time so it shows the current cache size.
                ComfirmDialogHelper dialogHelper = new ComfirmDialogHelper(this);
                dialogHelper.setTitle("清除缓存")
                        .setContent("当前缓存大小为"+DataCleanManager.getTotalCacheSize(MyApplication.getInstance()))
                        .setCancelText("取消")
                        .setComfirmText("确定")
                        .setCancelListenner(new ComfirmDialogHelper.CancelListenner() {
                            @Override
                            public void cancel() {
                                dialogHelper.dismiss();

                            }
                        })
                        .setComfirmListenner(new ComfirmDialogHelper.ComfirmListenner() {
                            @Override
                            public void comfirm() {
                                // Dismiss, clear, then read the size again so the row shows the
                                // new total.
                                dialogHelper.dismiss();
                                DataCleanManager.clearAllCache(MyApplication.getInstance());
                                tvCace.setText(DataCleanManager.getTotalCacheSize(MyApplication.getInstance()));

                            }
                        });
                dialogHelper.setGravity(Gravity.CENTER);
                dialogHelper.show();

                break;
            case com.lormelor.hszxproject.R.id.ll_guanyu:
                Intent intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                break;
            case com.lormelor.hszxproject.R.id.tv_loginOut:
                loginOut();
                break;
            case com.lormelor.hszxproject.R.id.ll_push:
                PushUtils.gotoNotificationSetting(this);
                break;
            // The update check starts only from onPermissionGranted once storage access is
            // granted; a denial only shows a toast.
            case com.lormelor.hszxproject.R.id.ll_check_update:
                //请求文件读写权限，授权后检查更新
                EasyPermission.with(this)
                        .addRequestCode(LOC_STORGE_WRITE)
                        .permissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .rationale(getString(com.lormelor.hszxproject.R.string.rationale_camera))
                        .request();
                break;
            case com.lormelor.hszxproject.R.id.tv_user_xieyi:
                AgreementInfoActivity.show(SettingActivity.this,0);
                break;
            case com.lormelor.hszxproject.R.id.tv_yinsi_xieyi:
                AgreementInfoActivity.show(SettingActivity.this,1);
                break;
        }
    }


    /**
     * Confirming calls the application's logOut and then closes this screen; cancel just closes
     * the dialog.
     */
    private void loginOut() {
        ComfirmDialogHelper dialogHelper = new ComfirmDialogHelper(this);
        dialogHelper.setTitle("提示")
                .setContent("是否确认退出登录?")
                .setCancelText("取消")
                .setComfirmText("确定")
                .setCancelListenner(new ComfirmDialogHelper.CancelListenner() {
                    @Override
                    public void cancel() {
                        dialogHelper.dismiss();
                    }
                })
                .setComfirmListenner(new ComfirmDialogHelper.ComfirmListenner() {
                    @Override
                    public void comfirm() {
                        MyApplication.getInstance().logOut();
                        finish();
                    }
                });

        dialogHelper.setGravity(Gravity.CENTER);
        dialogHelper.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK return from the unknown-sources screen repeats the version check, which
        // opens the update dialog again if PushUtils.checkVersionCode still reports an update. Any
        // other result leaves the user on this screen.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == INSTALL_PERMISS_CODE) {
                updateLocVersion();
            }
        }
    }
    /**
     * Hands the raw result to EasyPermission so it can match the request code and report through
     * onPermissionGranted or onPermissionDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Forward results to EasyPermission
        EasyPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {
        if (requestCode == LOC_STORGE_WRITE) {
            updateLocVersion();
        } else if (requestCode == LOC_INSTALL) {
            // Relies on versionBean having been set by the updateLocVersion call that opened the
            // update dialog.
            installApp(versionBean.url);
        }
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {
        if (requestCode == LOC_STORGE_WRITE) {
            ToastUtil.showCente("获取文件读写权限失败!");
        } else if (requestCode == LOC_INSTALL) {
            ToastUtil.showCente("请授权安装更新包!");
            // The system screen is opened for this package only. Its result returns through
            // onActivityResult under INSTALL_PERMISS_CODE.
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName())), INSTALL_PERMISS_CODE);

        }
    }

    /**
     * Asks UpdateHelper for version data and handles it in the listener. A null entry does
     * nothing, a true result from PushUtils.checkVersionCode opens the update dialog, and
     * otherwise a toast says the app is current. Any exception while reading the nested fields,
     * such as a null agent, is caught and printed, so neither dialog nor toast appears.
     */
    private void updateLocVersion() {
        UpdateHelper.getLoadInstallVersion(new UpdateHelper.OnUpdateListener() {
            @Override
            public void onUpdate(AppVersionBean appVersionBean) {
                try {
                    // Stored in the field, not a local, because the install permission callback
                    // needs its url later.
                    versionBean = appVersionBean.agent.anzhuo.huawei;
                    if (versionBean != null) {
                        if (PushUtils.checkVersionCode(SettingActivity.this, versionBean.version)) {
                                showUpdateLog(versionBean);
                        } else {
                            ToastUtil.showCente("您已经是最新版本了!");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showUpdateLog(AppVersionBean.VersionBean versionBean) {
        ComfirmDialogHelper dialogHelper = new ComfirmDialogHelper(this);
        dialogHelper.setTitle("发现新版本(V" + versionBean.version + "）")
                .setContent(versionBean.comment + "")
                .setCancelText("取消")
                .setComfirmText("更新")
                .setCancelListenner(new ComfirmDialogHelper.CancelListenner() {
                    @Override
                    public void cancel() {
                        dialogHelper.dismiss();
                    }
                })
                .setComfirmListenner(new ComfirmDialogHelper.ComfirmListenner() {
                    @Override
                    public void comfirm() {
                        ToastUtil.showCente("开始更新!");
                        dialogHelper.dismiss();
                        // From API 26, installing needs the per-app unknown-sources permission, so
                        // it is checked first; older versions go straight to starting the update
                        // service.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (getPackageManager().canRequestPackageInstalls()) {
                                installApp(versionBean.url);
                            } else {
                                //请求安装未知应用来源的权限
                                EasyPermission.with(SettingActivity.this)
                                        .addRequestCode(LOC_INSTALL)
                                        .permissions(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                                        .rationale(getString(com.lormelor.hszxproject.R.string.rationale_camera))
                                        .request();
                            }
                        } else {
                            installApp(versionBean.url);
                        }
                    }
                });

        dialogHelper.setGravity(Gravity.CENTER);
        dialogHelper.show();
    }

    /**
     * A non-empty url is handed to UpdateService under the extra key updateUrl, so the service
     * must read that same key; an empty url only shows a toast.
     */
    private void installApp(String url) {
        if (!StringUtils.isEmpty(url)) {
            Intent intent = new Intent(this, UpdateService.class);
            intent.putExtra("updateUrl", url);
            startService(intent);
        } else {
            ToastUtil.showCente("安装包下载失败!");
        }

    }
}
