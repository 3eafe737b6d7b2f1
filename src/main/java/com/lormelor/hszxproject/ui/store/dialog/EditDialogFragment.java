/*
 * Shows a dialog with one text field that collects a short string and hands it back to the host
 * Activity. getInstance packs type, maxlength, title and hint into the arguments. initView reads
 * them once the views are bound and configures the field. On commit, onClick checks the text and
 * reports it through OnSetTitleListener, which onAttach takes from the host only if the host
 * implements it. The type value only switches the field to numeric input and is passed back
 * unchanged with the text.
 */
package com.lormelor.hszxproject.ui.store.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.addapp.pickers.util.ScreenUtils;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.utils.KeyboardUtils;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseDialogFragment;

public class EditDialogFragment extends BaseDialogFragment {

    EditText marketRunEditEd;
    TextView marketRunEditCancel;
    TextView marketRunEditCommit;
    private int mType;
    private int maxlength;
    private String title;
    private String hint;

    /**
     * The values go into a Bundle rather than into fields, so they survive the system recreating
     * the fragment.
     */
    public static EditDialogFragment getInstance(int type,int maxlength,String title,String hint){
        EditDialogFragment fragment=new EditDialogFragment();
        Bundle arg=new Bundle();
        arg.putInt("type",type);
        arg.putInt("maxlength",maxlength);
        arg.putString("title",title);
        arg.putString("hint",hint);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_red_edit;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog width is the screen width minus 120 px, so a 1080 px screen gives a 960 px
        // dialog.
        DisplayMetrics metrics = ScreenUtils.displayMetrics(getActivity());
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //可以自己设置宽度，高度，
        getDialog().getWindow().setLayout (metrics.widthPixels-120, ViewGroup.LayoutParams.WRAP_CONTENT);//高度自适应

    }

    @Override
    protected void initView() {
        mType=getArguments().getInt("type",0);
        maxlength=getArguments().getInt("maxlength",0);
        title=getArguments().getString("title");
        hint=getArguments().getString("hint");
        // With the default maxlength of 0 the filter admits no characters, so callers pass a
        // positive limit. Filters also apply to setText, so a preset title longer than the limit
        // is cut to fit.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxlength) {
        };
        marketRunEditEd.setFilters(new InputFilter[]{lengthFilter});
        if (mType==100){
            marketRunEditEd.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // A non-empty title pre-fills the field for editing; otherwise the field stays empty and
        // shows the hint.
        if (StringUtils.isEmpty(title)){
            marketRunEditEd.setHint(hint);
        }else {
            marketRunEditEd.setText(title);
        }
    }

    @Override
    public void dismiss() {
        if (marketRunEditEd!=null){
            KeyboardUtils.hideKeyboard(marketRunEditEd);
        }
        super.dismiss();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.market_run_edit_cancel:
                dismiss();
                break;
            case R.id.market_run_edit_commit:
                // The input is trimmed, so text made only of spaces counts as empty and the dialog
                // stays open after the toast.
                String content = marketRunEditEd.getText().toString().trim();
                if (StringUtils.isEmpty(content)){
                    ToastUtil.showCente("内容不能为空");
                    return;
                }
                // The dialog is dismissed (which hides the keyboard) before the callback runs, and
                // the callback is skipped when the host does not implement the listener.
                dismiss();
                if (mListener!=null){
                    mListener.onSetTitle(mType, content);
                }
                break;
        }
    }
    private OnSetTitleListener mListener;

    public interface OnSetTitleListener{
        void onSetTitle(int type, String title);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnSetTitleListener){
            mListener=(OnSetTitleListener)context;
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        if (mListener!=null){
            mListener=null;
        }
    }

}
