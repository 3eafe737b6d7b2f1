/*
 * Collects a theme's title, remark, start and end day and an uploaded cover image, checks them on
 * commit and passes them to the presenter. The presenter answers through createThemeActivityResult
 * or showError. Picked days are kept as millisecond times and the image as the URL the upload
 * helper returns, so the commit check only reads these fields. On success the host is told, if it
 * implements OnThemeAddListener, before the dialog closes.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.theme.add;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.addapp.pickers.util.ScreenUtils;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.NimUploadImgHelper;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseDialogFragment;

import java.util.Calendar;

/**
 * Creates a marketing theme: title, remark, start and end day, and a cover image. The image picker
 * is started from the host activity with request code 14, and the host forwards that result here.
 */
public class MarketThemeAddDialogFragment extends BaseDialogFragment implements MarketThemeAddContract.MarketThemeAddView,
        NimUploadImgHelper.OnUploadImageListener, View.OnClickListener {

    /**
     * Implemented by the theme list, which reloads after a theme was created.
     */
    public interface OnThemeAddListener {
        void onThemeAddSuccess();
    }

    /**
     * Passed to the upload helper and checked again in onUploadImage, so upload results for any
     * other request code are ignored.
     */
    private static final int REQUEST_THEME_IMG = 14;

    private EditText titleEt, remarkEt;
    private TextView startTv, endTv;
    private ImageView themeImg;
    /**
     * 0L means the day has not been picked yet; the commit check relies on that.
     */
    private long startTime = 0L, endTime = 0L;
    /**
     * Stays empty until an upload succeeds, and commit refuses while it is empty.
     */
    private String imgUrl = "";
    private NimUploadImgHelper mUploadHelper;
    private OnThemeAddListener mListener;
    private MarketThemeAddPresenterImpl mPresenter = null;

    public static MarketThemeAddDialogFragment getInstance() {
        return new MarketThemeAddDialogFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_market_theme_add;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MarketThemeAddPresenterImpl(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = ScreenUtils.displayMetrics(getActivity());
        // Sets the window width to the screen width minus 120 px, e.g. 960 px on a 1080 px wide
        // screen, and lets the height follow the content. It runs after super.onStart, when the
        // dialog's window exists.
        getDialog().getWindow().setLayout(metrics.widthPixels - 120, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements the interface is kept. Any other context leaves mListener
        // null, and a successful create then only closes the dialog.
        if (context instanceof OnThemeAddListener) {
            mListener = (OnThemeAddListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference so the fragment stops holding the detached activity.
        mListener = null;
    }

    @Override
    protected void initView() {
        View view = getView();
        titleEt = (EditText) view.findViewById(R.id.theme_add_title_et);
        remarkEt = (EditText) view.findViewById(R.id.theme_add_remark_et);
        startTv = (TextView) view.findViewById(R.id.theme_add_start_tv);
        endTv = (TextView) view.findViewById(R.id.theme_add_end_tv);
        themeImg = (ImageView) view.findViewById(R.id.theme_add_img);
        startTv.setOnClickListener(this);
        endTv.setOnClickListener(this);
        themeImg.setOnClickListener(this);
        view.findViewById(R.id.theme_add_commit_tv).setOnClickListener(this);
        view.findViewById(R.id.theme_add_close_iv).setOnClickListener(this);
        // The upload helper is created here, so it exists before any click or forwarded activity
        // result uses it.
        mUploadHelper = new NimUploadImgHelper(getActivity(), this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.theme_add_close_iv) {
            dismiss();
        } else if (id == R.id.theme_add_start_tv) {
            pickDay(true);
        } else if (id == R.id.theme_add_end_tv) {
            pickDay(false);
        } else if (id == R.id.theme_add_img) {
            mUploadHelper.openImage(REQUEST_THEME_IMG);
        } else if (id == R.id.theme_add_commit_tv) {
            // The checks run in order and stop at the first failure with a centred toast: empty
            // trimmed title, a day not picked, end not after start, no uploaded image. The remark
            // may be empty.
            String title = titleEt.getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                ToastUtil.showCente("主题名称不能为空");
            } else if (startTime == 0L || endTime == 0L) {
                ToastUtil.showCente("请选择活动时间");
            } else if (endTime <= startTime) {
                ToastUtil.showCente("结束时间必须晚于开始时间");
            } else if (TextUtils.isEmpty(imgUrl)) {
                ToastUtil.showCente("请选择主题图片");
            } else {
                mPresenter.createThemeActivity(title, remarkEt.getText().toString().trim(), startTime, endTime, imgUrl);
            }
        }
    }

    /**
     * The start is the beginning of the picked day, the end the last millisecond of it.
     */
    private void pickDay(final boolean start) {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                Calendar c = Calendar.getInstance();
                // clear() zeroes the hour, minute, second and millisecond, so set() yields local
                // midnight of the picked day rather than the current time of day.
                c.clear();
                c.set(year, month, day);
                // The picker's month is zero based, hence month + 1. The text is not zero padded:
                // month 0 and day 7 show as year-1-7.
                String text = year + "-" + (month + 1) + "-" + day;
                if (start) {
                    startTime = c.getTimeInMillis();
                    startTv.setText(text);
                } else {
                    // Adding one day and subtracting 1 ms gives the last millisecond of the picked
                    // day. add() carries the day over into the next month or year when needed.
                    c.add(Calendar.DAY_OF_MONTH, 1);
                    endTime = c.getTimeInMillis() - 1;
                    endTv.setText(text);
                }
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper receives every forwarded result; this fragment was given to it as its upload
        // listener in initView.
        mUploadHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onUploadImage(int requestCode, String url) {
        // A result for another request code, or one without a URL, leaves imgUrl and the preview
        // unchanged.
        if (requestCode == REQUEST_THEME_IMG && url != null) {
            imgUrl = url;
            ImageLoader.glideLoader(url, themeImg);
        }
    }

    @Override
    public void createThemeActivityResult(BaseResult result) {
        // Code 0 is success. Any other code shows the server's message and keeps the dialog open,
        // so the input can be corrected and sent again.
        if (result.getCode() == 0) {
            ToastUtil.showCente("创建成功");
            if (mListener != null) {
                mListener.onThemeAddSuccess();
            }
            dismiss();
        } else {
            ToastUtil.showCente(result.getMessage());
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

    @Override
    public void showError(String code, String msg) {
        // Code "401" opens the login screen in a new task instead of showing the message; other
        // codes show msg as a toast.
        if (code.equals("401")) {
            Intent intent = new Intent(getActivity(), LoginForActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            ToastUtil.showCente(msg);
        }
    }
}
