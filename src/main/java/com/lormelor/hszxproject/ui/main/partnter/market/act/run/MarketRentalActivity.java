/*
 * Runs the screen for starting a rental. The user picks one of two game lease options, a start
 * time and up to five prize tiers, then submits them to create an activity. initView reads
 * themeActivityId from the intent, binds the prize list to the RecyclerView, seeds the selected
 * time from the clock and asks the presenter for the lease options. Those options come back
 * through getGameRaceLeaseTypeResult into mGameReleaseList, and prize rows arrive from the edit
 * dialog through onMarketRentalJp. Submitting reads selectGameRelease, the mSelect time fields and
 * the prize list. On success, createActivityResult opens the payment screen and closes this one.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act.run;

import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.addapp.pickers.picker.DateTimePicker;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.bean.MarketRentalJpBean;
import com.lormelor.hszxproject.data.remote.bean.response.CreateActivityBean;
import com.lormelor.hszxproject.data.remote.bean.response.GameReleaseBean;
import com.lormelor.hszxproject.ui.main.partnter.market.act.MarketActActivity;
import com.lormelor.hszxproject.ui.main.partnter.market.act.run.edit.MarketRentalEditDialogFragment;
import com.lormelor.hszxproject.ui.main.partnter.market.act.run.pay.MarketRentalPayActivity;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.JsonUtil;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseActivity;
import com.mg.mvp.widget.StatusBarCompat;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;

//开始租赁   选择时间    编辑奖品
public class MarketRentalActivity extends BaseActivity implements MarketRentalEditDialogFragment.OnMarketRentalJPListener,MarketRentalContract.MarketRentalView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title_bar)
    AutoRelativeLayout titleBar;
    @BindView(R.id.market_rental_title)
    TextView marketRentalTitle;
    @BindView(R.id.market_rental_rel_one)
    AutoRelativeLayout marketRentalRelOne;
    @BindView(R.id.market_rental_rel_two)
    AutoRelativeLayout marketRentalRelTwo;
    @BindView(R.id.market_rentel_top_title)
    TextView marketRentelTopTitle;
    @BindView(R.id.market_rentel_top_left_btn)
    TextView marketRentelTopLeftBtn;
    @BindView(R.id.market_rentel_top_right_btn)
    TextView marketRentelTopRightBtn;
    @BindView(R.id.market_rentel_top_left_money)
    TextView marketRentelTopLeftMoney;
    @BindView(R.id.market_rentel_top_left_number)
    TextView market_rentel_top_left_number;
    @BindView(R.id.market_rentel_top_left_title)
    TextView market_rentel_top_left_title;
    @BindView(R.id.market_rentel_top_right_number)
    TextView market_rentel_top_right_number;
    @BindView(R.id.market_rentel_top_right_title)
    TextView market_rentel_top_right_title;
    @BindView(R.id.market_rantel_bottom_run_number)
    TextView market_rantel_bottom_run_number;
    @BindView(R.id.market_rantel_bottom_one_img)
    ImageView marketRantelBottomOneImg;
    @BindView(R.id.market_rentel_top_right_money)
    TextView marketRentelTopRightMoney;
    @BindView(R.id.market_rentel_top_left_img)
    ImageView marketRentelTopLeftImg;
    @BindView(R.id.market_rentel_top_right_img)
    ImageView marketRentelTopRightImg;
    @BindView(R.id.market_rentel_two_title)
    TextView marketRentelTwoTitle;
    @BindView(R.id.market_rantel_bottom_one_right_img)
    ImageView marketRantelBottomOneRightImg;
    @BindView(R.id.market_rantel_bottom_two_right_img)
    ImageView marketRantelBottomTwoRightImg;
    @BindView(R.id.market_rantel_bottom_one_time)
    TextView market_rantel_bottom_one_time;
    @BindView(R.id.market_rantel_bottom_two_img)
    ImageView marketRantelBottomTwoImg;
    @BindView(R.id.market_rantel_bottom_three_title)
    TextView marketRantelBottomThreeTitle;
    @BindView(R.id.market_rantel_bottom_three_img)
    ImageView marketRantelBottomThreeImg;
    @BindView(R.id.market_rentel_recycle)
    RecyclerView marketRentelRecycle;
    @BindView(R.id.market_rentel_two_rel)
    AutoRelativeLayout marketRentelTwoRel;
    @BindView(R.id.market_rentel_three_rel)
    AutoRelativeLayout marketRentelThreeRel;
    @BindView(R.id.market_rantel_commit)
    TextView marketRantelCommit;
    //标记 选择的游戏
    private int selectGameRelease = 1;

    /**
     * Lease options from the presenter. The two top cards show entries 0 and 1, and
     * selectGameRelease indexes into this list, so the list stays empty until
     * getGameRaceLeaseTypeResult runs.
     */
    ArrayList<GameReleaseBean> mGameReleaseList = new ArrayList<>();
    /**
     * Clock values captured once in getNowTime. mNowMonth keeps Calendar's zero-based month, and
     * these fields set the earliest date the picker allows.
     */
    private int mNowYear;
    private int mNowMonth;
    private int mNowDay;
    private int mHour;
    private int mMinute;

    /**
     * Currently chosen start time with a one-based month. It is shown in the time label and used
     * to build the submitted date string.
     */
    private int mSelectYear;
    private int mSelectMonth;
    private int mSelectDay;
    private int mSelectHour;
    private int mSelectMinute;
    /**
     * Theme id from the launching intent, 0 when the extra is absent. It is forwarded to
     * MarketActActivity, to createActivity (narrowed to int) and to the payment screen.
     */
    private long themeActivityId;
    /**
     * Prize rows in the order they were added. The adapter is built on this same list, so
     * appending and then calling notifyDataSetChanged is enough to refresh the view.
     */
    private ArrayList<MarketRentalJpBean> mMarketRentalList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    /**
     * Set in initPresenter with this activity as its view, and used by initView to request the
     * lease options, so it must exist before initView runs.
     */
    private MarketRentalPresenterImpl mPresenter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_rental;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MarketRentalPresenterImpl(this);
    }

    @Override
    protected void initView() {
        themeActivityId = getIntent().getLongExtra("themeActivityId", 0);
        marketRentelRecycle.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the tier label from getTypeTitle, the number field followed by the 名
        // suffix, and the content text.
        mAdapter = new BaseQuickAdapter<MarketRentalJpBean, BaseViewHolder>(R.layout.item_market_rental_layout, mMarketRentalList) {
            @Override
            protected void convert(BaseViewHolder helper, MarketRentalJpBean item) {
                helper.setText(R.id.item_market_rentel_title, getTypeTitle(item.type));
                helper.setText(R.id.item_market_rentel_number, item.number + "名");
                helper.setText(R.id.item_market_rentel_content, item.content);
            }
        };
        marketRentelRecycle.setAdapter(mAdapter);
        //获取当前时间
        getNowTime();
        // The reply arrives in getGameRaceLeaseTypeResult. Until then the game buttons find an
        // empty list and do nothing, and submit stops with a toast.
        mPresenter.getGameRaceLeaseType();
    }
    @Override
    protected void SetStatusBarColor() {
        // Colors the status bar only on API 23 and newer; older devices keep the default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this,R.color.color_fa3030));
        }
    }

    /**
     * market_rantel_add_img has no bound field; this click binding is its only hook in the class.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.market_rentel_top_left_btn, R.id.market_rentel_top_right_btn, R.id.market_rantel_add_img, R.id.market_rentel_two_rel,R.id.market_rantel_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                Intent mintent = new Intent(this, MarketActActivity.class);
                mintent.putExtra("themeActivityId",themeActivityId);
                startActivity(mintent);
                break;
            // Marks the left card as chosen and the right one as unchosen by swapping text, text
            // color and background, then shows entry 0's people count.
            case R.id.market_rentel_top_left_btn:
                if(mGameReleaseList.isEmpty()){
                    break;
                }
                marketRentelTopLeftBtn.setTextColor(getResources().getColor(R.color.white));
                marketRentelTopLeftBtn.setBackgroundResource(R.drawable.radius_69ce67);
                marketRentelTopLeftBtn.setText("已选");
                marketRentelTopRightBtn.setTextColor(getResources().getColor(R.color.color_fff13232));
                marketRentelTopRightBtn.setBackgroundResource(R.drawable.radius_fffff8f8);
                marketRentelTopRightBtn.setText("选择");
                // Tapping before getGameRaceLeaseTypeResult fills the list does nothing.
                market_rantel_bottom_run_number.setText(mGameReleaseList.get(0).peoples+"");
                // Submit reads this index to pick which game entry's id is sent.
                selectGameRelease = 0;
                break;
            case R.id.market_rentel_top_right_btn:
                // The right card needs a second entry, so a list of zero or one item leaves the
                // selection unchanged.
                if(mGameReleaseList.size() < 2){
                    break;
                }
                marketRentelTopRightBtn.setTextColor(getResources().getColor(R.color.white));
                marketRentelTopRightBtn.setBackgroundResource(R.drawable.radius_69ce67);
                marketRentelTopRightBtn.setText("已选");
                marketRentelTopLeftBtn.setTextColor(getResources().getColor(R.color.color_fff13232));
                marketRentelTopLeftBtn.setBackgroundResource(R.drawable.radius_fffff8f8);
                marketRentelTopLeftBtn.setText("选择");
                market_rantel_bottom_run_number.setText(mGameReleaseList.get(1).peoples+"");
                selectGameRelease = 1;
                break;
            // The dialog is given the current prize count. Because five or more is refused here,
            // it only ever receives 0 to 4, the same range getTypeTitle can label.
            case R.id.market_rantel_add_img:
                //编辑奖品信息
                if(mMarketRentalList.size() >= 5){
                    ToastUtil.showCente("只能设置五等奖以内的内容!");
                }else{
                    MarketRentalEditDialogFragment.getInstance(mMarketRentalList.size()).show(getSupportFragmentManager(), "MarketRentalEditDialogFragment");
                }
                break;
            // Opens the picker at the current selection. Picked values come back through the
            // listener set up in showBirthday.
            case R.id.market_rentel_two_rel:
                //选择时间
                showBirthday(mSelectYear, mSelectMonth, mSelectDay, mSelectHour, mSelectMinute);
                break;
            case R.id.market_rantel_commit:
                //确认租赁
                String mDate = mSelectYear+"-"+addZero(mSelectMonth)+"-"+addZero(mSelectDay)+ " "+addZero(mSelectHour)+":"+addZero(mSelectMinute)+":00";
                // The date string above is built from the mSelect fields with addZero, so a month
                // of 3 and a minute of 5 become 03 and 05 in a yyyy-MM-dd HH:mm:ss string. If
                // parsing throws, the stack trace is printed and mTime stays 0.
                long mTime = 0;
                try {
                  mTime = StringUtils.stringToLong(mDate,"yyyy-MM-dd HH:mm:ss");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Checked after the time is parsed, so an empty prize list shows a toast and
                // returns before the presenter is called.
                if(mMarketRentalList.size() == 0) {
                    ToastUtil.showCente("请先设置奖品!");
                    return;
                }
                // Sends the id of whichever game entry is selected, the start time in epoch form
                // from the string above, and the prize list serialized as JSON. The prize list was
                // checked non-empty just before. selectGameRelease starts at 1, so without a tap
                // the second entry is used; if the list is too short an error toast is shown.
                if(selectGameRelease >= mGameReleaseList.size()) {
                    ToastUtil.showCente("游戏列表加载中,请稍后再试!");
                    return;
                }
                // Passes the theme id, the selected entry's id as a string, the start time and the
                // prize list as JSON; the other arguments are fixed literals. The outcome comes
                // back in createActivityResult or showError.
                mPresenter.createActivity(1,(int)themeActivityId,"",0,0f,""+mGameReleaseList.get(selectGameRelease).id,mTime,0,JsonUtil.toJson(mMarketRentalList),"",0,0,"");
                break;
        }
    }
    //获取当前真实时间
    private void getNowTime() {
        // Reads the device clock once. The picker's lower date bound uses these values for as long
        // as the screen is open.
        final Calendar calendar = Calendar.getInstance();
        mNowYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so this value is one less than the calendar month.
        mNowMonth = calendar.get(Calendar.MONTH);
        mNowDay = calendar.get(Calendar.DATE);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);

        mSelectYear = mNowYear;
        // Adds 1 so mSelectMonth matches the one-based month the picker reports and the date
        // string expects.
        mSelectMonth = mNowMonth+1;
        mSelectDay = mNowDay;
        mSelectHour = mHour;
        mSelectMinute = mMinute;
        // Shows the initial selection without seconds. The seconds are appended only in the string
        // that is submitted.
        market_rantel_bottom_one_time.setText(mSelectYear+"-"+addZero(mSelectMonth)+"-"+addZero(mSelectDay)+ " "+addZero(mSelectHour)+":"+addZero(mSelectMinute));
    }
    //补零到两位
    public String addZero(int num){
        // Pads single digits: 7 gives "07" and 12 stays "12".
        if(num > 9){
            return num+"";
        }else{
            return "0"+num;
        }
    }

    public void showBirthday(int pYear,int pMonth,int pDay,int pHour,int pMinute) {
        // A new picker is built on each tap, so wheel state does not carry over between openings.
        DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setCanLoop(true);
        picker.setWheelModeEnable(true);
        picker.setTopPadding(15);

        // The earliest allowed date is the day captured in getNowTime, with the month made
        // one-based the same way as mSelectMonth. The end is a fixed far bound.
        picker.setDateRangeStart(mNowYear, mNowMonth+1, mNowDay);
        picker.setDateRangeEnd(2111, 1, 11);
        // Opens the wheels at the last confirmed selection rather than at the current time.
        picker.setSelectedItem(pYear,pMonth,pDay,pHour,pMinute);
        picker.setWeightEnable(true);
        picker.setLineColor(0xFF000000);
        // Each wheel callback rebuilds the picker title from the value that moved plus the other
        // wheels' current values, so the title follows the wheels before confirmation. These title
        // values are not zero-padded.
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
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay() + " " +hour+ ":" + picker.getSelectedMinute());
            }

            @Override
            public void onMinuteWheeled(int index, String minute) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay() + " " + picker.getSelectedHour() + ":" + minute);
            }
        });
        // Only confirmation writes back: the five strings are parsed into the mSelect fields and
        // the label is redrawn with padding. Dismissing the picker keeps the previous selection.
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                mSelectYear = StringUtils.parseInt(year);
                mSelectMonth = StringUtils.parseInt(month);
                mSelectDay = StringUtils.parseInt(day);
                mSelectHour = StringUtils.parseInt(hour);
                mSelectMinute = StringUtils.parseInt(minute);
                market_rantel_bottom_one_time.setText(mSelectYear+"-"+addZero(mSelectMonth)+"-"+addZero(mSelectDay)+ " "+addZero(mSelectHour)+":"+addZero(mSelectMinute));
            }
        });
        picker.show();
    }

    /**
     * Callback from MarketRentalEditDialogFragment. The percent-named argument is stored as the
     * row's number text, which the row shows with the 名 suffix. Each call appends a new row, and
     * an existing row of the same tier is not replaced.
     */
    @Override
    public void onMarketRentalJp(int type, int precent, String content) {
        MarketRentalJpBean mMarketRentalJpBean = new MarketRentalJpBean();
        mMarketRentalJpBean.type = type;
        mMarketRentalJpBean.number = ""+precent;
        mMarketRentalJpBean.content = content;
        mMarketRentalList.add(mMarketRentalJpBean);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the list contents rather than the reference, so the field keeps pointing at the
     * same object.
     */
    @Override
    public void getGameRaceLeaseTypeResult(ArrayList<GameReleaseBean> gameReleaseList) {
        mGameReleaseList.clear();
        mGameReleaseList.addAll(gameReleaseList);
        // Card texts and the people count are written only when at least two entries arrive. A
        // shorter list is still stored but leaves the cards as they were.
        if(mGameReleaseList.size() >= 2){
            market_rentel_top_left_title.setText(mGameReleaseList.get(0).leasePrice);
            market_rentel_top_left_number.setText(mGameReleaseList.get(0).name);
            market_rentel_top_right_title.setText(mGameReleaseList.get(1).leasePrice);
            market_rentel_top_right_number.setText(mGameReleaseList.get(1).name);
            // Shows entry 1's count because selectGameRelease starts at 1, so the default
            // selection and the displayed count agree.
            market_rantel_bottom_run_number.setText(mGameReleaseList.get(1).peoples+"");
        }
    }

    /**
     * Hands the bean, the theme id and the bean's id parsed to int to the payment screen. It then
     * finishes this screen, so pressing back does not return to this form.
     */
    @Override
    public void createActivityResult(CreateActivityBean createActivityBean) {
        ToastUtil.showCente("活动创建成功");

        Intent intent = new Intent(this, MarketRentalPayActivity.class);
        intent.putExtra("createActivityBean", createActivityBean);
        intent.putExtra("themeActivityId",themeActivityId);
        intent.putExtra("activityId", StringUtils.parseInt(createActivityBean.id));
        startActivity(intent);
        finish();
    }

    /**
     * Shows the LoadDialog for this activity; hideLoading dismisses it.
     */
    @Override
    public void showLoading(String tip) {
        LoadDialog.show(this, tip);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(this);
    }

    /**
     * Only the message is shown; the code argument is not used.
     */
    @Override
    public void showError(String code, String msg) {
        ToastUtil.showCente(msg);
    }

    /**
     * Maps tier indexes 0 to 4 to the first- through fifth-prize labels. Any other value yields an
     * empty string.
     */
    private String getTypeTitle(int type){
        String mTypeString = "";
        switch (type){
            case 0:
                mTypeString = "一等奖";
                break;
            case 1:
                mTypeString = "二等奖";
                break;
            case 2:
                mTypeString = "三等奖";
                break;
            case 3:
                mTypeString = "四等奖";
                break;
            case 4:
                mTypeString = "五等奖";
                break;
        }
        return mTypeString;
    }
}
