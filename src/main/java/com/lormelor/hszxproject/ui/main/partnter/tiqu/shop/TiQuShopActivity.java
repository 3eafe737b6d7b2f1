/*
 * Lets the user withdraw a balance to a shop account. initView reads a WithdrawTypeBean from the
 * "withdrawTypeBean" intent extra and fills in the avatar, name, phone and balance; the bean stays
 * in a field for the later click handlers. Submitting parses the amount, rejects zero and asks
 * TiQuPersonPresenterImpl to create the withdrawal. The presenter answers through the
 * TiQuPersonView callbacks: code 0 opens CreateSuccessActivity and closes this screen, and other
 * codes or errors show a toast. onClick depends on mPresenter having been set in initPresenter.
 */
package com.lormelor.hszxproject.ui.main.partnter.tiqu.shop;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.MyCardBean;
import com.lormelor.hszxproject.data.remote.bean.response.WithdrawTypeBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.main.partnter.tiqu.person.TiQuPersonContract;
import com.lormelor.hszxproject.ui.main.partnter.tiqu.person.TiQuPersonPresenterImpl;
import com.lormelor.hszxproject.ui.main.partnter.tiqu.result.CreateSuccessActivity;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

public class TiQuShopActivity extends BaseActivity implements TiQuPersonContract.TiQuPersonView {


    ImageView ivBack;

    TextView tvTitle;
    TextView tvRight;
    AutoRelativeLayout titleBar;
    ImageView tiquShopUserHead;
    TextView tiquShopUserName;

    TextView tiquShopUserPhone;

    EditText tiquShopUserMoney;
    TextView  tiquEdittextAllTv;

    TextView tiquPersonYue;
    TextView tiquYueTitle;
    TextView  tiquPersonCommit;

    /**
     * Set in initView and read later by the fill-all button, the submit path and the success
     * callback.
     */
    private WithdrawTypeBean mWithDrawTypeBean;
    private TiQuPersonPresenterImpl mPresenter = null;
    @Override
    protected void initPresenter() {

        mPresenter = new TiQuPersonPresenterImpl(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tiqu_shop_view;
    }

    @Override
    protected void initView() {
        mWithDrawTypeBean = (WithdrawTypeBean) getIntent().getSerializableExtra("withdrawTypeBean");
        tvTitle.setText("提取至商城账户");
        ImageLoader.loaderRounded(mWithDrawTypeBean.headImg, R.mipmap.type_xfz_headimg, R.mipmap.type_xfz_headimg, tiquShopUserHead);
        tiquShopUserName.setText(mWithDrawTypeBean.userName);
        tiquShopUserPhone.setText(mWithDrawTypeBean.phone);
        tiquPersonYue.setText(mWithDrawTypeBean.deposits);

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case com.lormelor.partner.R.id.iv_back:
                this.finish();
                break;
            case R.id.tiqu_edittext_all_tv:
                // Copies the whole balance string into the amount field without parsing it; the
                // text is checked only when the user submits.
                tiquShopUserMoney.setText(mWithDrawTypeBean.deposits);
                break;

            case R.id.tiqu_person_commit:
                String money = tiquShopUserMoney.getText().toString();
                float moneyF = StringUtils.parseFloat(money);
                // A parsed value of exactly 0 stops here with a toast, and no request is sent.
                if(moneyF == 0){
                    ToastUtil.showCente("金额输入异常");
                    return;
                }
                // The withdrawal type comes from the bean chosen before this screen opened, and
                // the amount is sent as the parsed float.
                mPresenter.createWithDraw(mWithDrawTypeBean.type, moneyF, 0,"");
                break;
        }
    }

    @Override
    public void getBankCardPageResult(MyCardBean myCardBeans) {

    }

    @Override
    public void createWithDrawResult(BaseResult result) {
        // Code 0 counts as success. The bean's name is passed on as tiquStr, and the next screen
        // shows it followed by the success suffix.
        if(result.getCode() == 0){

            Intent intent = new Intent(this,CreateSuccessActivity.class);
            intent.putExtra("tiquStr",mWithDrawTypeBean.name);
            startActivity(intent);
            // Finishing here means that pressing back from the success screen skips this
            // withdrawal form.
            this.finish();
        }else{
            ToastUtil.showCente(result.getMessage());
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

    @Override
    public void showError(String errCode, String content) {
        ToastUtil.showCente(content);
    }

}
