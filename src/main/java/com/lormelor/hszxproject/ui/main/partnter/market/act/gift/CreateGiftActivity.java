/*
 * Collects the settings for a prize-draw activity and submits them to
 * MarketRentalPresenterImpl.createActivity. The inputs are a start time and a draw time chosen on
 * wheel date-time pickers, a title, a prize picked in a dialog fragment, a prize count, a display
 * slot and a four-digit code. Each date part is kept in its own int field. getNowTime seeds these
 * fields, the picker callback overwrites them, and the publish branch rebuilds them into strings
 * for parsing. The dialog callbacks onRunGiftSelect and onSetTitle fill the prize and code.
 * createActivityResult closes the screen once the presenter reports success.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act.gift;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.addapp.pickers.picker.DateTimePicker;

import com.lormelor.hszxproject.data.remote.bean.response.CreateActivityBean;
import com.lormelor.hszxproject.data.remote.bean.response.GameReleaseBean;
import com.lormelor.hszxproject.data.remote.bean.response.RunGiftBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.main.partnter.market.act.gift.goods.RunGiftSelectDialogFragment;
import com.lormelor.hszxproject.ui.main.partnter.market.act.run.MarketRentalContract;
import com.lormelor.hszxproject.ui.main.partnter.market.act.run.MarketRentalPresenterImpl;
import com.lormelor.hszxproject.ui.store.dialog.EditDialogFragment;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.partner.R;
import com.mg.mvp.base.BaseActivity;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 创建夺宝活动
 */
public class CreateGiftActivity extends BaseActivity implements RunGiftSelectDialogFragment.OnRunGiftSelectListener, MarketRentalContract.MarketRentalView, EditDialogFragment.OnSetTitleListener {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title_bar)
    AutoRelativeLayout titleBar;
    @BindView(com.lormelor.hszxproject.R.id.run_gift_image)
    ImageView run_gift_image;
    @BindView(com.lormelor.hszxproject.R.id.run_gift_create_activity)
    ImageView runGiftCreateActivity;
    @BindView(com.lormelor.hszxproject.R.id.run_gift_show_activity)
    TextView runGiftShowActivity;
    @BindView(com.lormelor.hszxproject.R.id.run_gift_theme_create_time_tt)
    TextView runGiftThemeCreateTimeTt;
    @BindView(com.lormelor.hszxproject.R.id.run_gift_theme_create_time)
    TextView runGiftThemeCreateTime;
    @BindView(com.lormelor.hszxproject.R.id.run_gift_theme_open_time_tt)
    TextView runGiftThemeOpenTimeTt;
    @BindView(com.lormelor.hszxproject.R.id.run_gift_theme_open_time)
    TextView runGiftThemeOpenTime;
    @BindView(com.lormelor.hszxproject.R.id.run_gift_theme_title)
    EditText runGiftThemeTitle;
    @BindView(com.lormelor.hszxproject.R.id.run_gift_theme_goods)
    TextView runGiftThemeGoods;
    @BindView(com.lormelor.hszxproject.R.id.run_gift_theme_goods_number)
    EditText runGiftThemeGoodsNumber;
    @BindView(com.lormelor.hszxproject.R.id.run_gift_theme_sy_tt)
    TextView runGiftThemeSyTt;
    @BindView(com.lormelor.hszxproject.R.id.run_pwd_text)
    TextView run_pwd_text;
    @BindView(com.lormelor.hszxproject.R.id.run_gift_theme_sy)
    TextView runGiftThemeSy;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Start-time parts with a 1-based month, so they can go straight into the picker and the
     * formatted strings.
     */
    private int mNowYear;
    private int mNowMonth;
    private int mNowDay;
    private int mHour;
    private int mMinute;
    /**
     * Draw-time parts, seeded from the Date that StringUtils.getNowOne returns and later replaced
     * by the picker for position 1.
     */
    private int mEndYear;
    private int mEndMonth;
    private int mEndDay;
    private int mEndHour;
    private int mEndMinute;
    /**
     * Taken from the launching intent (0 when the extra is absent) and narrowed to int when passed
     * to createActivity.
     */
    private long themeActivityId;

    /**
     * Display slot 0, 1 or 2 set by showSelectDialog; the default 0 matches the "第一展位" label
     * written in initView.
     */
    private int mShowIndex = 0;
    /**
     * Stays null until onRunGiftSelect runs, and publishing is refused while it is null.
     */
    private RunGiftBean mRunGiftBean = null;

    private MarketRentalPresenterImpl mPresenter = null;

    @Override
    protected void initPresenter() {
        mPresenter = new MarketRentalPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return com.lormelor.hszxproject.R.layout.activity_run_gift;
    }

    @Override
    protected void initView() {
        // getLongExtra falls back to 0 when the launching intent has no "themeActivityId".
        themeActivityId = getIntent().getLongExtra("themeActivityId", 0);
        tvTitle.setText("设置夺宝活动");
        // Must run before any picker or publish click, because both read the time fields this call
        // fills.
        getNowTime();
        runGiftThemeSy.setText("第一展位");
    }

    private void getNowTime() {
        Calendar cal = Calendar.getInstance();
        mNowYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March reads as 2 and is stored as 3.
        mNowMonth = cal.get(Calendar.MONTH) + 1;
        mNowDay = cal.get(Calendar.DAY_OF_MONTH);
        mHour = cal.get(Calendar.HOUR_OF_DAY);
        mMinute = cal.get(Calendar.MINUTE);
        runGiftThemeCreateTime.setText(mNowYear + "-" + addZero(mNowMonth) + "-" + addZero(mNowDay) + " "
                + addZero(mHour) + ":" + addZero(mMinute));
        // Reuses the same Calendar; setTime replaces its instant, so the reads below describe the
        // getNowOne date rather than now.
        cal.setTime(StringUtils.getNowOne());
        mEndYear = cal.get(Calendar.YEAR);
        mEndMonth = cal.get(Calendar.MONTH) + 1;
        mEndDay = cal.get(Calendar.DAY_OF_MONTH);
        mEndHour = cal.get(Calendar.HOUR_OF_DAY);
        mEndMinute = cal.get(Calendar.MINUTE);

        runGiftThemeOpenTime.setText(mEndYear + "-" + addZero(mEndMonth) + "-" + addZero(mEndDay) + " "
                + addZero(mEndHour) + ":" + addZero(mEndMinute));
    }

    /**
     * Pads to two digits for the date strings: 7 gives "07", 0 gives "00", and 12 stays "12".
     */
    public String addZero(int number) {
        if (number > 9) {
            return number + "";
        }
        return "0" + number;
    }


    @OnClick({R.id.iv_back, com.lormelor.hszxproject.R.id.run_gift_create_activity, com.lormelor.hszxproject.R.id.run_gift_image_lin, com.lormelor.hszxproject.R.id.run_gift_show_activity,
            com.lormelor.hszxproject.R.id.run_gift_theme_create_time_tt, com.lormelor.hszxproject.R.id.run_gift_theme_open_time_tt, com.lormelor.hszxproject.R.id.run_gift_theme_sy_tt, com.lormelor.hszxproject.R.id.run_gift_theme_sy,
            com.lormelor.hszxproject.R.id.run_pwd_text, com.lormelor.hszxproject.R.id.run_pwd_text_tt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case com.lormelor.hszxproject.R.id.run_gift_image_lin: //选择奖品
                RunGiftSelectDialogFragment.getInstance(0).show(getSupportFragmentManager(), "RunGiftSelectDialogFragment");
                break;
            case com.lormelor.hszxproject.R.id.run_gift_show_activity://界面展示
                RunGiftShowFragment.getInstance().show(getSupportFragmentManager(), "RunGiftShowFragment");
                break;
            case com.lormelor.hszxproject.R.id.run_gift_theme_create_time_tt: //设置开始时间
                // Position 0 routes the picked values back into the start fields, and the picker
                // opens on the current start values.
                showBirthday(0, mNowYear, mNowMonth, mNowDay, mHour, mMinute);
                break;
            case com.lormelor.hszxproject.R.id.run_gift_theme_open_time_tt: //设置开奖时间
                // Position 1 (any non-zero value) routes the result into the end fields.
                showBirthday(1, mEndYear, mEndMonth, mEndDay, mEndHour, mEndMinute);
                break;
            case com.lormelor.hszxproject.R.id.run_gift_theme_sy:
            case com.lormelor.hszxproject.R.id.run_gift_theme_sy_tt: //设置活动界面展位
                showSelectDialog();
                break;
            case com.lormelor.hszxproject.R.id.run_pwd_text:
            case com.lormelor.hszxproject.R.id.run_pwd_text_tt: //设置活动暗码
                // Request code 100 comes back through onSetTitle, which only writes the code label
                // for that code.
                EditDialogFragment.getInstance(100, 4, "", "请输入四位密码").show(getSupportFragmentManager(), "EditDialogFragment");
                break;
            case com.lormelor.hszxproject.R.id.run_gift_create_activity: //发布夺宝活动
                // Stays 0 if parsing throws, so the zero check below also catches a failed parse.
                long startTime = 0; //开始时间
                // Seconds are appended as ":00" so the string fits the pattern; month 3, day 5,
                // 9:04 gives "-03-05 09:04:00" after the year.
                String addStr = mNowYear + "-" + addZero(mNowMonth) + "-" + addZero(mNowDay) + " " + addZero(mHour) + ":"
                        + addZero(mMinute) + ":00";
                try {
                    startTime = StringUtils.stringToLong(addStr, "yyyy-MM-dd HH:mm:ss");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (startTime == 0) {
                    ToastUtil.showCente("请选择开始时间");
                    return;
                }
                long endTime = 0;  //开奖时间
                String endStr = mEndYear + "-" + addZero(mEndMonth) + "-" + addZero(mEndDay) + " " + addZero(mEndHour) + ":"
                        + addZero(mEndMinute) + ":00";
                try {
                    endTime = StringUtils.stringToLong(endStr, "yyyy-MM-dd HH:mm:ss");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (endTime == 0) {
                    ToastUtil.showCente("请选择开奖时间");
                    return;
                }
                // Only a strictly earlier draw time is rejected, so equal start and draw times
                // pass.
                if (endTime < startTime) {
                    ToastUtil.showCente("开奖时间不能早于开始时间");
                    return;
                }

                //设置活动标题
                String mTitle = runGiftThemeTitle.getText().toString();
                if (StringUtils.isEmpty(mTitle)) {
                    ToastUtil.showCente("活动标题不能为空");
                    return;
                }

                if (mRunGiftBean == null) {
                    ToastUtil.showCente("请选择获胜奖品");
                    return;
                }

                // Any count that parses to zero or below is refused before the request is sent.
                int number = StringUtils.parseInt(runGiftThemeGoodsNumber.getText().toString());
                if (number <= 0) {
                    ToastUtil.showCente("请设置正确的奖品数量");
                    return;
                }
                //创建活动
                mPresenter.createActivity(3, (int) themeActivityId, mTitle, 0, 0, "1", startTime, endTime, "", mRunGiftBean.id, number, mShowIndex, run_pwd_text.getText().toString());
                break;
        }
    }


    /**
     * The selectable range runs from the passed date to the 30th of December of the following
     * year, so a date earlier than the current value cannot be picked.
     */
    public void showBirthday(int position, int year, int month, int day, int h, int m) {
        DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setCanLoop(true);//不禁用循环
        picker.setWheelModeEnable(true);
        picker.setTopPadding(15);
        picker.setDateRangeStart(year, month, day);//日期范围起始
        picker.setDateRangeEnd(year + 1, 12, 30);//日期范围结束
        picker.setSelectedItem(year, month, day, h, m);//设置初始默认选中日期时间
        picker.setWeightEnable(true);
        picker.setLineColor(Color.BLACK);//显示分割线并设置颜色
        // Parses the picked strings back into the fields for the chosen position and refreshes its
        // label; the order of start and draw times is checked only on publish.
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                if (position == 0) {
                    mNowYear = StringUtils.parseInt(year);
                    mNowMonth = StringUtils.parseInt(month);
                    mNowDay = StringUtils.parseInt(day);
                    mHour = StringUtils.parseInt(hour);
                    mMinute = StringUtils.parseInt(minute);
                    runGiftThemeCreateTime.setText(mNowYear + "-" + addZero(mNowMonth) + "-" + addZero(mNowDay)
                            + " " + addZero(mHour) + ":" + addZero(mMinute));
                } else {
                    mEndYear = StringUtils.parseInt(year);
                    mEndMonth = StringUtils.parseInt(month);
                    mEndDay = StringUtils.parseInt(day);
                    mEndHour = StringUtils.parseInt(hour);
                    mEndMinute = StringUtils.parseInt(minute);
                    runGiftThemeOpenTime.setText(mEndYear + "-" + addZero(mEndMonth) + "-" + addZero(mEndDay)
                            + " " + addZero(mEndHour) + ":" + addZero(mEndMinute));
                }
            }
        });
        // Keeps the picker title showing the value being scrolled, using the moved wheel's string
        // for its own column and the getSelected values for the others.
        picker.setOnWheelListener(new DateTimePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" +
                        picker.getSelectedDay() + " " + picker.getSelectedHour() + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" +
                        picker.getSelectedDay() + " " + picker.getSelectedHour() + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" +
                        day + " " + picker.getSelectedHour() + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onHourWheeled(int index, String hour) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" +
                        picker.getSelectedDay() + " " + hour + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onMinuteWheeled(int index, String minute) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" +
                        picker.getSelectedDay() + " " + picker.getSelectedHour() + ":" + minute);
            }
        });
        picker.show();
    }

    /**
     * Each of the three items maps to slot 0, 1 or 2; the label is rewritten only when the slot
     * changes, and every item closes the dialog.
     */
    private void showSelectDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(CreateGiftActivity.this);
        dialog.setTitle("筛选条件");
        dialog.addItem("第一展位", new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                if (mShowIndex != 0) {
                    mShowIndex = 0;
                    runGiftThemeSy.setText("第一展位");
                }
                dialog.dismiss();
            }
        });
        dialog.addItem("第二展位", new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                if (mShowIndex != 1) {
                    mShowIndex = 1;
                    runGiftThemeSy.setText("第二展位");
                }
                dialog.dismiss();
            }
        });
        dialog.addItem("第三展位", new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                if (mShowIndex != 2) {
                    mShowIndex = 2;
                    runGiftThemeSy.setText("第三展位");
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onRunGiftSelect(RunGiftBean mRunGiftBean) { //回调选择奖品
        this.mRunGiftBean = mRunGiftBean;
        ImageLoader.glideLoader(mRunGiftBean.images.get(0).url, run_gift_image);
        runGiftThemeGoods.setText(mRunGiftBean.title);
    }

    @Override
    public void getGameRaceLeaseTypeResult(ArrayList<GameReleaseBean> mBean) {

    }

    @Override
    public void createActivityResult(CreateActivityBean mBean) {  //创建活动回调
        ToastUtil.showCente("活动创建成功");
        finish();
    }

    @Override
    public void showLoading(String tips) {
        LoadDialog.show(this, tips);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(this);

    }

    @Override
    public void showError(String errorCode, String errorMsg) {
        ToastUtil.showCente(errorMsg);
    }

    @Override
    public void onSetTitle(int requestCode, String title) {
        // Ignores every request code except the 100 used by the code-entry dialog.
        if (requestCode == 100) {
            run_pwd_text.setText(title);
        }
    }
}
