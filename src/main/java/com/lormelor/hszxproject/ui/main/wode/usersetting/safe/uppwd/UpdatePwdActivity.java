/*
 * Lets the user change their password. The commit click checks three text fields on the device,
 * then asks the presenter to send the change, and the presenter answers through updatePwdResult,
 * showLoading, hideLoading and showError. The view fields are filled in by
 * UpdatePwdActivity_ViewBinding and the presenter is created in initPresenter, so both must be in
 * place before onClick runs. On a success code the password cached in UserManager is replaced and
 * the screen closes.
 */
package com.lormelor.hszxproject.ui.main.wode.usersetting.safe.uppwd;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.partner.R;
import com.mg.mvp.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

public class UpdatePwdActivity extends BaseActivity implements UpdatePwdContract.UpdatePwdView {

    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    AutoRelativeLayout titleBar;
    EditText updatePwdOldEdit;
    EditText updatePwdNewEdit;
    EditText updatePwdCommitEdit;
    TextView updatePwdCommit;
    /**
     * Created in initPresenter and null until then, so a commit click before that point would
     * fail.
     */
    private UpdatePwdPresenterImpl mPresenter = null;

    @Override
    protected int getLayoutId() {
        return com.lormelor.hszxproject.R.layout.activity_update_pwd;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new UpdatePwdPresenterImpl(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("修改密码");
    }

    /**
     * The checks run in order and stop at the first failure: any empty field, then an old password
     * that differs from the cached one, then a confirmation that differs from the new password.
     * Inputs are trimmed, so " ab " counts as "ab". For example, old "a1", new "b2", confirm "b3"
     * passes the first two checks and stops at the mismatch toast.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == com.lormelor.hszxproject.R.id.update_pwd_commit) {
            String oldPwd = updatePwdOldEdit.getText().toString().trim();
            String newPwd = updatePwdNewEdit.getText().toString().trim();
            String confirmPwd = updatePwdCommitEdit.getText().toString().trim();
            if (TextUtils.isEmpty(oldPwd) ||
                    TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(confirmPwd)) {
                ToastUtil.showCente("输入框不能为空！");
                return;
            }
            // The old password is compared with the locally cached copy, so a wrong value is
            // rejected before any request is sent.
            if (!oldPwd.equals(UserManager.getInstance().getPwd())) {
                ToastUtil.showCente("原始密码错误！");
                return;
            }
            if (!newPwd.equals(confirmPwd)) {
                ToastUtil.showCente("两次密码输入不一致！");
                return;
            }
            mPresenter.updatePwd(oldPwd, newPwd);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //隐藏软键盘

        View view = getWindow().peekDecorView();
        // peekDecorView can return null when the window has no decor yet, and then there is no
        // keyboard to hide.
        if (null != view) {
            InputMethodManager inputmanger =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void updatePwdResult(StringResponse response) {
        // Code 0 counts as success. The new password is read again from the field rather than
        // taken from the response, so whatever the field holds when the reply arrives is what gets
        // cached.
        if (response.code == 0) {
            String newPwd = updatePwdNewEdit.getText().toString().trim();
            UserManager.getInstance().setPwd(newPwd);
            ToastUtil.showCente("密码修改成功");
            finish();
        } else {
            ToastUtil.showCente(response.message);
        }
    }

    @Override
    public void showLoading(String message) {
        LoadDialog.show(this, message);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(this);
    }

    /**
     * Only the message is shown and errorCode is ignored.
     */
    @Override
    public void showError(String errorCode, String errorMsg) {
        ToastUtil.showCente(errorMsg);
    }
}
