/*
 * A counter widget with a plus button, a number and a minus button. It inflates its layout into
 * itself, and the generated binding class fills the three TextView fields and sends clicks on plus
 * and minus to onClick. The count lives only as the text of the middle view, and it is parsed back
 * each time it is needed. Each change made by a click is reported to one listener, if one is set.
 */
package com.lormelor.hszxproject.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lormelor.hszxproject.MyApplication;
import com.lormelor.hszxproject.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class AddAndMinusView extends AutoLinearLayout{
    TextView mTvJia;
    TextView mTvNum;
    TextView mTvJian;

    public AddAndMinusView(Context context) {
        super(context);
        initView(context);
    }

    public AddAndMinusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddAndMinusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated with the application context and attached straight to this
        // container. The three TextView fields stay null until ButterKnife binds them on the next
        // line.
        View view = View.inflate(MyApplication.getInstance(), R.layout.layout_addandminus_view,this);
        ButterKnife.bind(this,view);
        AutoUtils.auto(view);
    }

    /**
     * Plus always increments and reports isAdd true. Minus stops at 1 and returns without
     * notifying, so at 1 nothing happens. Example: the text is "3", minus shows "2" and calls
     * onNum(2, false). Any other id leaves num unchanged but still notifies with isAdd false.
     */
    public void onClick(View view) {
        int num = getNum();
        boolean isAdd = false;
        switch (view.getId()){
            case R.id.tv_jia:
                num ++;
                mTvNum.setText(num+"");
                isAdd = true;
                break;
            case R.id.tv_jian:
                if (num<=1){
                    return;
                }
                num --;
                mTvNum.setText(num+"");
                break;
        }
        if (mListenner!= null){
            mListenner.onNum(num,isAdd);
        }
    }

    private onNumListenner mListenner;

    /**
     * Parses the shown text, so text that is not an integer, such as an empty string, throws
     * NumberFormatException; onClick calls this before every change.
     */
    public int getNum(){
        return Integer.parseInt(mTvNum.getText().toString().trim());
    }

    /**
     * Sets the text directly without notifying the listener and without applying the minimum of 1.
     */
    public void setNum(int num){
        mTvNum.setText(num+"");
    }

    public void setListenner(onNumListenner mListenner) {
        this.mListenner = mListenner;
    }

    public interface onNumListenner{
        void onNum(int num,boolean isAdd);
    }

}
