/*
 * Lets a user set up a red-packet activity. The title, the per-packet amount and the packet count
 * are each entered through MarketRededitDialogFragment, and the end time is chosen with a
 * date-time picker bounded between today and the date from StringUtils.getNowOne(). Dialog results
 * come back through onSetTitle, which writes them into the matching text views. The commit tap
 * reads those views and the selected end time and sends them to
 * MarketRentalPresenterImpl.createActivity. The presenter answers through the MarketRentalView
 * callbacks, and a successful creation opens MarketRedStartActivity with the returned data.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.red.setting;

import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.addapp.pickers.picker.DateTimePicker;

import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.CreateActivityBean;
import com.lormelor.hszxproject.data.remote.bean.response.GameReleaseBean;
import com.lormelor.hszxproject.ui.main.partnter.market.act.run.MarketRentalContract;
import com.lormelor.hszxproject.ui.main.partnter.market.act.run.MarketRentalPresenterImpl;
import com.lormelor.hszxproject.ui.main.partnter.market.red.MarketRedActivity;
import com.lormelor.hszxproject.ui.main.partnter.market.red.edit.MarketRededitDialogFragment;
import com.lormelor.hszxproject.ui.main.partnter.market.red.start.MarketRedStartActivity;
import com.lormelor.hszxproject.ui.main.wode.redpacket.cz.RedPacketCZActivity;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.partner.R;
import com.mg.mvp.base.BaseActivity;
import com.mg.mvp.widget.StatusBarCompat;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;

public class MarketRedSetting extends BaseActivity implements MarketRededitDialogFragment.OnSetTitleListener, MarketRentalContract.MarketRentalView {

    TextView market_red_setting_start_time;
    TextView market_red_setting_end_time;
    TextView market_red_setting_title;//活动标题
    TextView market_red_setting_money;//账户金额
    TextView market_red_setting_money_set;//红包金额
    TextView market_red_setting_number;//红包数量

    ImageView ivBack;
    TextView marketRantelCommit;
    TextView tvTitle;
    TextView tvRight;
    AutoRelativeLayout titleBar;
    ImageView marketRantelBottomFourImg;
    ImageView marketRantelBottomFourRightImg;
    ImageView marketRantelBottomOneImg;
    ImageView marketRantelBottomOneRightImg;
    ImageView marketRantelBottomThreeImg;
    TextView marketRantelBottomThreeTitle;
    ImageView marketRantelBottomTwoImg;
    ImageView marketRantelBottomTwoRightImg;
    TextView marketRedSettingTopTitle;
    AutoRelativeLayout marketRentalRelTwo;
    ImageView marketRentelFourCenterOneImg;
    AutoRelativeLayout marketRentelFourCenterOneRel;
    ImageView marketRentelFourCenterTwoImg;
    AutoRelativeLayout marketRentelFourCenterTwoRel;
    AutoRelativeLayout marketRentelFourRel;
    AutoRelativeLayout marketRentelThreeRel;
    AutoRelativeLayout marketRentelTwoRel;
    TextView marketRentelTwoTitle;
    /**
     * Theme id from the launching intent, 0 when the extra is absent; it is narrowed to int for
     * the request and passed on as a long afterwards.
     */
    private long themeActivityId;


    /**
     * Chosen end time with a 1-based month; getNowTime leaves the default end time here, and each
     * pick in the picker replaces it.
     */
    private int mSelectYear;
    private int mSelectMonth;
    private int mSelectDay;
    private int mSelectHour;
    private int mSelectMinute;

    /**
     * Current time when the screen starts; mNowMonth is the 0-based Calendar month, unlike every
     * other month field here.
     */
    private int mNowYear;
    private int mNowMonth;
    private int mNowDay;
    private int mHour;
    private int mMinute;
    /**
     * Latest selectable end time with a 1-based month, read once from StringUtils.getNowOne().
     */
    private int mEndYear;
    private int mEndMonth;
    private int mEndDay;
    private int mEndHour;
    private int mEndMinute;

    private MarketRentalPresenterImpl mPresenter = null;

    @Override
    protected int getLayoutId() {
        return com.lormelor.hszxproject.R.layout.activity_market_red_setting;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MarketRentalPresenterImpl(this);
    }

    @Override
    protected void initView() {
        themeActivityId = getIntent().getLongExtra("themeActivityId", 0L);
        // Expects the cached user info and its agentAccVo to be loaded before this screen opens.
        market_red_setting_money.setText(UserManager.getInstance().getmUserInfoBean().agentAccVo.deposits+"");
        getNowTime();
    }

    /**
     * Fills the start label with the current time and the end label with the upper bound, reusing
     * the mSelect fields for both. The order matters: the second pass leaves mSelect holding the
     * end bound, which commit sends if the picker is never used.
     */
    private void getNowTime() {
        Calendar calendar = Calendar.getInstance();
        mNowYear = calendar.get(Calendar.YEAR);
        mNowMonth = calendar.get(Calendar.MONTH);
        mNowDay = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);

        mSelectYear = mNowYear;
        // Calendar months start at 0, so a month index of 2 is stored as 3 and shown as 03.
        mSelectMonth = mNowMonth + 1;
        mSelectDay = mNowDay;
        mSelectHour = mHour;
        mSelectMinute = mMinute;
        market_red_setting_start_time.setText(mSelectYear + "-" + addZero(mSelectMonth) + "-" + addZero(mSelectDay) + " " + addZero(mSelectHour) + ":" + addZero(mSelectMinute));

        // The same Calendar is reset to that date; here the month is made 1-based right away, so
        // mEndMonth can go straight to the picker.
        calendar.setTime(StringUtils.getNowOne());
        mEndYear = calendar.get(Calendar.YEAR);
        mEndMonth = calendar.get(Calendar.MONTH) + 1;
        mEndDay = calendar.get(Calendar.DAY_OF_MONTH);
        mEndHour = calendar.get(Calendar.HOUR_OF_DAY);
        mEndMinute = calendar.get(Calendar.MINUTE);

        mSelectYear = mEndYear;
        mSelectMonth = mEndMonth;
        mSelectDay = mEndDay;
        mSelectHour = mEndHour;
        mSelectMinute = mEndMinute;
        market_red_setting_end_time.setText(mSelectYear + "-" + addZero(mSelectMonth) + "-" + addZero(mSelectDay) + " " + addZero(mSelectHour) + ":" + addZero(mSelectMinute));
    }

    /**
     * Pads one-digit values to two characters for the date strings: 7 gives 07, while 12 stays 12.
     */
    public String addZero(int date) {
        if (date > 9) {
            return date + "";
        } else {
            return "0" + date;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case com.lormelor.hszxproject.R.id.market_rantel_commit:
                // A count that is empty, or that StringUtils.parseInt turns into 0, is rejected;
                // the edit dialog already refuses counts of 0 or less as they are entered.
                String num = market_red_setting_number.getText().toString();
                int numInt = StringUtils.parseInt(num);
                if (StringUtils.isEmpty(num) || numInt == 0) {
                    ToastUtil.showCente("红包数量输入有误");
                    return;
                }

                String money = market_red_setting_money_set.getText().toString();
                // The amount passes through StringUtils.floatTwoFormat before the zero check, so
                // the formatted value is both compared and sent.
                float moneyFloat = StringUtils.floatTwoFormat(StringUtils.parseFloat(money));
                if (StringUtils.isEmpty(money) || moneyFloat == 0) {
                    ToastUtil.showCente("红包金额输入有误");
                    return;
                }

                // Seconds are fixed at 00 so the text matches the yyyy-MM-dd HH:mm:ss pattern; if
                // parsing still fails, lend stays 0 and the request goes out with it.
                String endTime = mSelectYear + "-" + addZero(mSelectMonth) + "-" + addZero(mSelectDay) + " " + addZero(mSelectHour) + ":" + addZero(mSelectMinute) + ":00";
                long lend = 0;
                try {
                    lend = StringUtils.stringToLong(endTime, "yyyy-MM-dd HH:mm:ss");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Activity type 2 is sent with the theme id narrowed to int and the title chosen
                // in the dialog.
                mPresenter.createActivity(2, (int) themeActivityId, market_red_setting_title.getText().toString(), numInt, moneyFloat, "", 0L, lend, "", "", 0, 0, "");
                break;
            case R.id.iv_back:
                finish();
                break;
            case com.lormelor.hszxproject.R.id.market_red_setting_end_time:
                // The picker opens on the latest allowed end time each time, because the mEnd
                // fields are passed instead of the last pick.
                showBirthday(mEndYear, mEndMonth, mEndDay, mEndHour, mEndMinute);
                break;
            // Each edit dialog gets a type that decides its checks and, through onSetTitle, which
            // view receives the result: 0 title, 1 amount, 2 count; the current text prefills the
            // field.
            case com.lormelor.hszxproject.R.id.market_rentel_two_rel:
                MarketRededitDialogFragment.getInstance(0, market_red_setting_title.getText().toString()).show(getSupportFragmentManager(), "MarketRededitDialogFragment");
                break;
            case com.lormelor.hszxproject.R.id.market_rentel_three_rel:
                MarketRededitDialogFragment.getInstance(1, market_red_setting_money_set.getText().toString()).show(getSupportFragmentManager(), "MarketRededitDialogFragment");
                break;
            case com.lormelor.hszxproject.R.id.market_rentel_four_rel:
                MarketRededitDialogFragment.getInstance(2, market_red_setting_number.getText().toString()).show(getSupportFragmentManager(), "MarketRededitDialogFragment");
                break;
            case com.lormelor.hszxproject.R.id.market_red_setting_to_pay:
                startActivity(new Intent(this,RedPacketCZActivity.class));
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, MarketRedActivity.class));
                break;
        }
    }

    //选择结束时间
    public void showBirthday(int mSelectYear, int mSelectMonth, int mSelectDay, int mSelectHour, int mSelectMinute) {
        // Builds and shows the end-time picker. The parameters shadow the mSelect fields and only
        // set the initial wheel position, while the allowed range runs from today to the mEnd
        // date.
        DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setCanLoop(true);//循环滚动
        picker.setWheelModeEnable(true);
        picker.setTopPadding(15);
        // mNowMonth is 0-based, so 1 is added to match the picker's 1-based months, as mEndMonth
        // already is.
        picker.setDateRangeStart(mNowYear, mNowMonth + 1, mNowDay);//起始日期
        picker.setDateRangeEnd(mEndYear, mEndMonth, mEndDay);//终止日期
        picker.setSelectedItem(mSelectYear, mSelectMonth, mSelectDay, mSelectHour, mSelectMinute);
        picker.setWeightEnable(true);
        picker.setLineColor(0xFF000000);
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // Qualified with MarketRedSetting.this because the method parameters of the same
                // names would be used otherwise; the picked strings are stored as numbers so
                // commit can rebuild the end time from them.
                MarketRedSetting.this.mSelectYear = StringUtils.parseInt(year);
                MarketRedSetting.this.mSelectMonth = StringUtils.parseInt(month);
                MarketRedSetting.this.mSelectDay = StringUtils.parseInt(day);
                MarketRedSetting.this.mSelectHour = StringUtils.parseInt(hour);
                MarketRedSetting.this.mSelectMinute = StringUtils.parseInt(minute);
                MarketRedSetting.this.market_red_setting_end_time.setText(MarketRedSetting.this.mSelectYear + "-" + addZero(MarketRedSetting.this.mSelectMonth) + "-" + addZero(MarketRedSetting.this.mSelectDay) + " " + addZero(MarketRedSetting.this.mSelectHour) + ":" + addZero(MarketRedSetting.this.mSelectMinute));
            }
        });

        // While a wheel turns, the picker title shows the new value of that wheel together with
        // the current values of the others; these parts are not zero-padded.
        picker.setOnWheelListener(new DateTimePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay() + " " + picker.getSelectedHour() + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay() + " " + picker.getSelectedHour() + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day + " " + picker.getSelectedHour() + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onHourWheeled(int index, String hour) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay() + " " + hour + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onMinuteWheeled(int index, String minute) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay() + " " + picker.getSelectedHour() + ":" + minute);
            }
        });
        picker.show();
    }


    @Override
    protected void SetStatusBarColor() {
        // The status bar colour is set only from API level M onward; older versions keep their
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this,
                    ContextCompat.getColor(this, com.lormelor.hszxproject.R.color.color_fa3030));
        }
    }

    @Override
    public void onSetTitle(int type, String title) {
        // Routes a dialog result by the type it was opened with; any other type is ignored.
        if (type == 0) {
            market_red_setting_title.setText(title);
        } else if (type == 1) {
            market_red_setting_money_set.setText(title);
        } else if (type == 2) {
            market_red_setting_number.setText(title);
        }
    }

    @Override
    public void createActivityResult(CreateActivityBean createActivityBean) {
        // Opens the start screen with the created bean, the theme id and the bean's id parsed to
        // int; this screen stays open underneath.
        ToastUtil.showCente("红包活动创建成功");
        Intent intent1 = new Intent(this, MarketRedStartActivity.class);
        intent1.putExtra("createActivityBean", createActivityBean);
        intent1.putExtra("themeActivityId", themeActivityId);
        intent1.putExtra("activityId", StringUtils.parseInt(createActivityBean.id));
        startActivity(intent1);
    }

    @Override
    public void getGameRaceLeaseTypeResult(ArrayList<GameReleaseBean> gameReleaseBeanArrayList) {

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
    public void showError(String errorCode, String errorMessage) {
        // Only the message is shown; the error code is not used.
        ToastUtil.showCente(errorMessage);
    }
}
