/*
 * Builds a pop-up for entering a red packet password on top of the picker library's BaseDialog.
 * The layout is inflated once into mView and handed back from makeContentView, and the window is
 * narrowed to the screen width minus 200 pixels. Callers attach a commit callback and a
 * reset-password callback through chained setters, and read the typed text with getEditString.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.order.redpackey;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.addapp.pickers.common.BaseDialog;
import cn.addapp.pickers.util.ScreenUtils;

import com.lormelor.hszxproject.R;

public class RedPacketDialog extends BaseDialog {
    /**
     * Inflated during field initialization, which runs after the super constructor returns; the
     * same instance is returned every time the base class asks for content.
     */
    private final View mView = View.inflate(getContext(), R.layout.dialog_red_packet, null);
    private EditText dialog_red_packet_edit;
    private TextView dialog_red_packet_commit;
    private TextView dialog_red_packet_reset_pwd;

    public RedPacketDialog(Activity context) {
        super(context);
        initView(mView);
        DisplayMetrics dm= ScreenUtils.displayMetrics(context);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // For example, on a 1080-pixel-wide screen the dialog becomes 880 pixels wide, and the
        // height stays whatever the window already had.
        lp.width = dm.widthPixels-200;
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    protected View makeContentView() {
        return mView;
    }

    /**
     * 获取输入的红包密码
     * @return
     */
    public String getEditString(){
        return dialog_red_packet_edit.getText().toString();
    }

    public  interface CommitListenner{
        void commit();
    }
    /**
     * 设置确认输入的监听
     * @param listenner
     * @return
     */
    public RedPacketDialog setCommitListenner(final CommitListenner listenner){
        // Each call replaces the previous click listener on the commit view. The setter returns
        // this, so it can be chained with setResetPwdListenner.
        dialog_red_packet_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listenner.commit();
            }
        });
        return this;
    }
    public  interface ResetPwdListenner{
        void reset();
    }
    /**
     * 设置重置密码的监听
     * @param listenner
     * @return
     */
    public RedPacketDialog setResetPwdListenner(final ResetPwdListenner listenner){
        dialog_red_packet_reset_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listenner.reset();
            }
        });
        return this;
    }
    private void initView(View rootView) {

    }
}
