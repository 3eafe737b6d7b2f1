/*
 * Shows a bottom dialog with a custom numeric keypad that fills four digit boxes, then uses the
 * typed code and the location stored in MyApplication to find or create a chat team. Typed digits
 * are kept both in stringBuffer and in the four TextViews, and the keypad hides once four are
 * entered. Commit asks the presenter for the group. An empty data field leads to creating a team
 * named after the code and saving its id to the server; a returned id leads to joining that team
 * and opening its session. When the save reports 40001, the lookup is repeated with the same code.
 */
package com.lormelor.hszxproject.ui.main.hudong.mdm;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lormelor.hszxproject.MyApplication;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.demo.team.TeamCreateHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as its own MdmView, and the presenter delivers replies to it on the Android main thread.
 */
public class MdmEditDialog extends DialogFragment implements View.OnClickListener,MdmContract.MdmView{

    private TextView mdm_edit_numer_one;
    private TextView mdm_edit_numer_two;
    private TextView mdm_edit_numer_three;
    private TextView mdm_edit_numer_four;
    private FrameLayout mdm_keyborad_framlayout;
    /**
     * Built in onCreateDialog, so it is null until the dialog exists; every server step goes
     * through it.
     */
    private MdmPresenterImpl mPresenter=null;
    /**
     * Holds the digits typed so far, in order. Its length (0 to 4) decides which box the next
     * digit or deletion touches, so it must stay in step with the four TextViews.
     */
    private StringBuffer stringBuffer=new StringBuffer();

    /**
     * Returns a fresh instance on each call, with no arguments bundle.
     */
    public static MdmEditDialog getInstance(){

        return new MdmEditDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The presenter and buffer are rebuilt each time the dialog is created, so a recreated
        // dialog starts with an empty code that matches its empty boxes.
        mPresenter=new MdmPresenterImpl(this);
        stringBuffer=new StringBuffer();

        // The dialog uses its own style and a slide animation, with no title, and closes on a
        // touch outside.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_edit_pop);
        dialog.setCanceledOnTouchOutside(true);
        // 设置宽度为屏宽, 位置靠近屏幕底部
        Window win = dialog.getWindow();
        // window and win are the same dialog window object, so the attributes read through one are
        // written back through the other.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM; // 紧贴底部
        lp.width = WindowManager.LayoutParams.FILL_PARENT; // 宽度持平
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        // The four boxes are looked up once here and then reused by setNumberToJoin, delete and
        // the commit branch of onClick.
        mdm_edit_numer_one = (TextView) dialog.findViewById(R.id.mdm_edit_numer_one);
        mdm_edit_numer_two = (TextView) dialog.findViewById(R.id.mdm_edit_numer_two);
        mdm_edit_numer_three = (TextView) dialog.findViewById(R.id.mdm_edit_numer_three);
        mdm_edit_numer_four = (TextView) dialog.findViewById(R.id.mdm_edit_numer_four);
        mdm_keyborad_framlayout = (FrameLayout) dialog.findViewById(R.id.mdm_keyborad_framlayout);

        // Commit, back, the four boxes and all eleven keys share onClick, which dispatches on the
        // view id.
        dialog.findViewById(R.id.mdm_commit).setOnClickListener(this);
        dialog.findViewById(com.lormelor.partner.R.id.iv_back).setOnClickListener(this);
        dialog.findViewById(R.id.mdm_edit_numer_one).setOnClickListener(this);
        dialog.findViewById(R.id.mdm_edit_numer_two).setOnClickListener(this);
        dialog.findViewById(R.id.mdm_edit_numer_three).setOnClickListener(this);
        dialog.findViewById(R.id.mdm_edit_numer_four).setOnClickListener(this);
        dialog.findViewById(R.id.layout_keyboard_1).setOnClickListener(this);
        dialog.findViewById(R.id.layout_keyboard_2).setOnClickListener(this);
        dialog.findViewById(R.id.layout_keyboard_3).setOnClickListener(this);
        dialog.findViewById(R.id.layout_keyboard_4).setOnClickListener(this);
        dialog.findViewById(R.id.layout_keyboard_5).setOnClickListener(this);
        dialog.findViewById(R.id.layout_keyboard_6).setOnClickListener(this);
        dialog.findViewById(R.id.layout_keyboard_7).setOnClickListener(this);
        dialog.findViewById(R.id.layout_keyboard_8).setOnClickListener(this);
        dialog.findViewById(R.id.layout_keyboard_9).setOnClickListener(this);
        dialog.findViewById(R.id.layout_keyboard_0).setOnClickListener(this);
        dialog.findViewById(R.id.layout_keyboard_del).setOnClickListener(this);

        return dialog;
    }

    /**
     * Creates an Advanced team with no initial members, named after the code and using the Free
     * verify type. On success, the new team id is saved to the server along with the code and
     * MyApplication's latitude and longitude.
     */
    private void testCreateTeam(final String code) {
        final ArrayList<String> userAccounts = new ArrayList<>();

        // A progress dialog covers the SDK call, and each of the three callbacks dismisses it
        // before doing anything else.
        DialogMaker.showProgressDialog(getActivity(), getActivity().getString(R.string.empty),true);
        HashMap<TeamFieldEnum, Serializable> fields = new HashMap<>();
        fields.put(TeamFieldEnum.Name, code);
        fields.put(TeamFieldEnum.VerifyType, VerifyTypeEnum.Free);
        NIMClient.getService(TeamService.class).createTeam(fields, TeamTypeEnum.Advanced, "", userAccounts).setCallback(new RequestCallback<CreateTeamResult>() {

            @Override
            public void onSuccess(CreateTeamResult result) {
                DialogMaker.dismissProgressDialog();
                Log.i("SOLON", "create team success, team id =" + result.getTeam().getId() + ", now begin to update property...");

                // code here is the outer parameter, the four typed digits; inside onFailed the
                // same name means the SDK's failure code.
                mPresenter.saveGroup(result,code, MyApplication.lat,MyApplication.lng, result.getTeam().getId());
            }

            @Override
            public void onFailed(int code) {
                DialogMaker.dismissProgressDialog();
                String tip = "";
                // Codes 801 and 806 get their own messages, with 801 formatted using 200. Any
                // other code shows the generic failure text with the number appended.
                if (code == 801) {
                    tip = getActivity().getString(R.string.over_team_member_capacity, 200);
                } else if (code == 806) {
                    tip = getActivity().getString(R.string.over_team_capacity);
                } else {
                    tip = getActivity().getString(R.string.create_team_failed) + ", code=" + code;
                }
                Toast.makeText(getActivity(), tip, Toast.LENGTH_SHORT).show();
                Log.e("SOLON", "create team error: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                // An exception only closes the progress dialog; no message is shown.
                DialogMaker.dismissProgressDialog();
            }
        });
    }

    /**
     * Applies to join the team whose id the server returned, with an empty message. Success opens
     * that team's session and closes this dialog.
     */
    private void joinTeam(final String id) {
        NIMClient.getService(TeamService.class).applyJoinTeam(id, "").setCallback(new RequestCallback<Team>() {
                    @Override
                    public void onSuccess(Team t) {
                        Log.i("SOLON", "join team success, team id =" + t.getId());
                        // Session start and dismiss are posted to the main looper, where they run
                        // as a separate task 50 ms later.
                        Handler handler=new Handler(getActivity().getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SessionHelper.startTeamSession(getActivity(), id);
                                dismiss();
                            }
                        }, 50);

                    }

                    @Override
                    public void onFailed(int code) {
                        Log.i("SOLON", "join team onFailed, team id =" + code);
                        // Failure code 809 is handled like success and opens the session right
                        // away. Any other failure is only logged.
                        if (code==809){
                            SessionHelper.startTeamSession(getActivity(), id);
                            dismiss();
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        DialogMaker.dismissProgressDialog();
                    }
                }
        );
    }

    /**
     * Routes the lookup reply. Code 0 with empty data creates a team for this code. Code 0 with
     * data treats data as the team id to join. Any other code shows the server message.
     */
    @Override
    public void getGroupResult(final String code, StringResponse result) {
        if (result.code==0){
            if (TextUtils.isEmpty(result.getData())){
                testCreateTeam(code);
            }else {
                joinTeam(result.getData());
            }
        }else {
            ToastUtil.showCente(result.message);
        }
    }

    @Override
    public void saveGroupResult(final CreateTeamResult result, StringResponse teamResult) {
        if (teamResult.code==0){
            ToastUtil.showCente("群组创建 成功");

            TeamCreateHelper.onCreateSuccess(getActivity(),result);
            Handler handler=new Handler(getActivity().getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 100);
        } else if (teamResult.code==40001){
            //群组 已经存在 需要获取群组
            mPresenter.getGroup(stringBuffer.toString(), MyApplication.lat,MyApplication.lng);
        }else {
            ToastUtil.showCente(teamResult.message);
        }
    }

    @Override
    public void showLoading(String title) {
        // Both loading calls go through LoadDialog with this fragment's activity; the presenter
        // pairs them around each request.
        LoadDialog.show(getActivity(),title);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(getActivity());
    }

    @Override
    public void showError(String code, String errorinfo) {
        if (code.equals("401")) {
            Intent i = new Intent(getActivity(), LoginForActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } else {
            ToastUtil.showCente(errorinfo);
        }
    }

    @Override
    public void onClick(View v) {
        // the back button's id belongs to another module's R and is not a compile-time constant
        if (v.getId() == com.lormelor.partner.R.id.iv_back) {
            dismiss();
            return;
        }
        // A digit key only adds a digit while fewer than four are entered; with a full code it
        // just hides the keypad. Example: after 1, 2, 3 the buffer is "123", and key 7 fills box
        // four, making "1237" and hiding the keypad.
        switch (v.getId()) {
            case R.id.layout_keyboard_0:
                if (stringBuffer.toString().length()==4){
                    mdm_keyborad_framlayout.setVisibility(View.GONE);
                }else {
                    setNumberToJoin("0");
                }
                break;
            case R.id.layout_keyboard_1:
                if (stringBuffer.toString().length()==4){
                    mdm_keyborad_framlayout.setVisibility(View.GONE);
                }else {
                    setNumberToJoin("1");
                }
                break;
            case R.id.layout_keyboard_2:
                if (stringBuffer.toString().length()==4){
                    mdm_keyborad_framlayout.setVisibility(View.GONE);
                }else {
                    setNumberToJoin("2");
                }
                break;
            case R.id.layout_keyboard_3:
                if (stringBuffer.toString().length()==4){
                    mdm_keyborad_framlayout.setVisibility(View.GONE);
                }else {
                    setNumberToJoin("3");
                }
                break;
            case R.id.layout_keyboard_4:
                if (stringBuffer.toString().length()==4){
                    mdm_keyborad_framlayout.setVisibility(View.GONE);
                }else {
                    setNumberToJoin("4");
                }
                break;
            case R.id.layout_keyboard_5:
                if (stringBuffer.toString().length()==4){
                    mdm_keyborad_framlayout.setVisibility(View.GONE);
                }else {
                    setNumberToJoin("5");
                }
                break;
            case R.id.layout_keyboard_6:
                if (stringBuffer.toString().length()==4){
                    mdm_keyborad_framlayout.setVisibility(View.GONE);
                }else {
                    setNumberToJoin("6");
                }
                break;
            case R.id.layout_keyboard_7:
                if (stringBuffer.toString().length()==4){
                    mdm_keyborad_framlayout.setVisibility(View.GONE);
                }else {
                    setNumberToJoin("7");
                }
                break;
            case R.id.layout_keyboard_8:
                if (stringBuffer.toString().length()==4){
                    mdm_keyborad_framlayout.setVisibility(View.GONE);
                }else {
                    setNumberToJoin("8");
                }
                break;
            case R.id.layout_keyboard_9:
                if (stringBuffer.toString().length()==4){
                    mdm_keyborad_framlayout.setVisibility(View.GONE);
                }else {
                    setNumberToJoin("9");
                }
                break;
            // Delete always acts on the last digit, whatever box the user looks at.
            case R.id.layout_keyboard_del:
                delete();
                break;
            // Tapping any box brings a hidden keypad back, but only when all four digits are in,
            // which is the state in which typing hid it.
            case R.id.mdm_edit_numer_one:
                if (stringBuffer.toString().length()==4){
                    mdm_keyborad_framlayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.mdm_edit_numer_two:
                if (stringBuffer.toString().length()==4){
                    mdm_keyborad_framlayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.mdm_edit_numer_three:
                if (stringBuffer.toString().length()==4){
                    mdm_keyborad_framlayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.mdm_edit_numer_four:
                if (stringBuffer.toString().length()==4){
                    mdm_keyborad_framlayout.setVisibility(View.VISIBLE);
                }
                break;
            // Commit reads the boxes rather than the buffer and requires all four to be non-empty.
            // It then rebuilds stringBuffer from them, so the retry after 40001 uses exactly the
            // submitted code.
            case R.id.mdm_commit:
                String one=mdm_edit_numer_one.getText().toString();
                String two=mdm_edit_numer_two.getText().toString();
                String three=mdm_edit_numer_three.getText().toString();
                String four=mdm_edit_numer_four.getText().toString();
                if (TextUtils.isEmpty(one)||TextUtils.isEmpty(two)||TextUtils.isEmpty(three)||TextUtils.isEmpty(four)){
                    ToastUtil.showCente("请输入正确的数字");
                }else {
                    stringBuffer=new StringBuffer();
                    stringBuffer.append(one);
                    stringBuffer.append(two);
                    stringBuffer.append(three);
                    stringBuffer.append(four);
                    mPresenter.getGroup(stringBuffer.toString(), MyApplication.lat,MyApplication.lng);
                }
                break;

        }
    }

    /**
     * Removes the last digit and clears its box, with the buffer length choosing the box. Example:
     * "12" becomes "1" and box two is cleared. An empty buffer is left as it is.
     */
    private void delete() {
        if (stringBuffer.toString().length()==1){
            stringBuffer.deleteCharAt(0);
            mdm_edit_numer_one.setText("");
        } else if (stringBuffer.toString().length()==2){
            stringBuffer.deleteCharAt(1);
            mdm_edit_numer_two.setText("");
        }else if (stringBuffer.toString().length()==3){
            stringBuffer.deleteCharAt(2);
            mdm_edit_numer_three.setText("");
        }else if (stringBuffer.toString().length()==4){
            stringBuffer.deleteCharAt(3);
            mdm_edit_numer_four.setText("");
        }
    }

    /**
     * Appends one digit and writes it into the box at the buffer's current length, so boxes fill
     * left to right. Example: with an empty buffer, "5" goes into box one and the buffer becomes
     * "5".
     */
    private void setNumberToJoin(String number) {
        if (stringBuffer.toString().length()==0){
            mdm_edit_numer_one.setText(number);
            stringBuffer.append(number);
        } else if (stringBuffer.toString().length()==1){
            mdm_edit_numer_two.setText(number);
            stringBuffer.append(number);
        }else if (stringBuffer.toString().length()==2){
            mdm_edit_numer_three.setText(number);
            stringBuffer.append(number);
        }else if (stringBuffer.toString().length()==3){
            mdm_edit_numer_four.setText(number);
            stringBuffer.append(number);
        }else{
            mdm_keyborad_framlayout.setVisibility(View.GONE);
        }

        // Hides the keypad as soon as the fourth digit lands, without waiting for another key
        // press.
        if (stringBuffer.toString().length()==4){
            mdm_keyborad_framlayout.setVisibility(View.GONE);
        }
    }
}
