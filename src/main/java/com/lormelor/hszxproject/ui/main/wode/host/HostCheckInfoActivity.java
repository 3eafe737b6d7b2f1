/*
 * Collects an anchor application (real name, phone, WeChat id, goods to stream, optional note) and
 * submits it to the server. A shared TextWatcher restyles the confirm button as fields change, and
 * a tap area toggles the agreement tick. confirm() re-validates the required fields in order
 * before posting. On success the pending result page opens and this form closes; any other reply
 * or failure shows a toast and leaves the form filled for another try.
 */
package com.lormelor.hszxproject.ui.main.wode.host;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.databinding.ActivityHostCheckInfoBinding;
import com.mg.mvp.widget.StatusBarCompat;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主播申请入驻 实名认证
 */
public class HostCheckInfoActivity extends AppCompatActivity {

    private ActivityHostCheckInfoBinding bing;

    public static void show(Context context) {
        Intent intent = new Intent(context, HostCheckInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as window features must be.
        supportRequestWindowFeature(1);
        SetStatusBarColor();
        bing = DataBindingUtil.setContentView(this, R.layout.activity_host_check_info);
        initView();
        addListeners();
    }


    protected void SetStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.toast_white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * The watcher only changes the button's look; the button stays clickable in both states and
     * confirm() performs the real checks.
     */
    private void initView() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Grey style when name, phone or WeChat id is empty or the trimmed phone is not 11
                // characters. For example, a 10-digit phone keeps the button grey, while an
                // 11-digit one with the other two filled turns it active. The goods field etSp is
                // neither watched nor part of this test, and this test trims the phone while
                // confirm() does not.
                if (TextUtils.isEmpty(bing.etName.getText().toString()) ||
                        TextUtils.isEmpty(bing.etPhone.getText().toString()) ||
                        TextUtils.isEmpty(bing.etWx.getText().toString()) ||
                        (bing.etPhone.getText().toString().trim().length() != 11)) {
                    bing.tvConfirm.setBackground(getResources().getDrawable(R.drawable.host_check_unresult_btn_bg));
                    bing.tvConfirm.setTextColor(Color.parseColor("#666666"));
                } else {
                    bing.tvConfirm.setBackground(getResources().getDrawable(R.drawable.host_check_result_btn_bg));
                    bing.tvConfirm.setTextColor(Color.parseColor("#ffffff"));
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // All four fields share one watcher so any edit recomputes the whole state; etInfo does
        // not affect the result but still triggers a recompute.
        bing.etName.addTextChangedListener(textWatcher);
        bing.etPhone.addTextChangedListener(textWatcher);
        bing.etWx.addTextChangedListener(textWatcher);
        bing.etInfo.addTextChangedListener(textWatcher);
    }

    private void addListeners() {
        bing.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bing.rlCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tick's visibility is the agreement state itself; confirm() reads it with
                // isShown(), which also needs the view's parents to be visible.
                if (bing.ivCheck.isShown()) {
                    bing.ivCheck.setVisibility(View.GONE);
                } else {
                    bing.ivCheck.setVisibility(View.VISIBLE);
                }
            }
        });

        bing.tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HosMentInfoActivity.show(HostCheckInfoActivity.this);
            }
        });

        bing.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                confirm();
            }
        });
    }

    /**
     * Checks fields in a fixed order and stops at the first problem with a single toast: name,
     * phone present, phone exactly 11 characters, WeChat id, goods, agreement ticked.
     */
    private void confirm() {
        String name = bing.etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = bing.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入联系电话", Toast.LENGTH_SHORT).show();
            return;
        }
        // Length is measured on the raw text, so surrounding spaces count toward the 11.
        if (phone.length() != 11) {
            Toast.makeText(this, "请输入正确的电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        String wx = bing.etWx.getText().toString();
        if (TextUtils.isEmpty(wx)) {
            Toast.makeText(this, "请输入微信号码", Toast.LENGTH_SHORT).show();
            return;
        }
        String sp = bing.etSp.getText().toString();
        if (TextUtils.isEmpty(sp)) {
            Toast.makeText(this, "请输入需要直播的商品", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!bing.ivCheck.isShown()) {

            Toast.makeText(this, "请阅读并勾选主播申请协议", Toast.LENGTH_SHORT).show();
            return;
        }


        // The note is optional and trimmed; an empty note is still sent as an empty field.
        String explanation = bing.etInfo.getText().toString().trim();


        Map<String, Object> map = new HashMap<>();
        map.put("userName", name);
        map.put("phone", phone);
        map.put("wechat", wx);
        map.put("liveGoods", sp);
        map.put("explanation", explanation);
        // Milliseconds since the epoch at submit time, sent as its decimal string.
        map.put("timestamp", System.currentTimeMillis());
        map.put("userId", UserManager.getInstance().getUserId());
        map.put("userType", UserManager.getInstance().getUserType());

        OkHttpManager.getInstance().postAsyn("https://agent.liveshop.example/live/application/app/liveApply", map, new ResultBack() {
            @Override
            public void onFailure(Exception exception) {

                Toast.makeText(HostCheckInfoActivity.this, "申请主播失败", Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onErrorMessage(String error) {
                Toast.makeText(HostCheckInfoActivity.this, "申请主播失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject resultObject = new JSONObject(result);
                        String code = resultObject.optString("code", "-1");
                        if (code.equals("0")) {

                            // Submission accepted: show the pending result (code 0) and finish so
                            // Back does not return to the filled form.
                            HostCheckResultActivity.show(HostCheckInfoActivity.this, 0);
                            finish();
                        } else {
                            // Server rejection: its message is toasted, or "-1" when the reply has
                            // none.
                            String message = resultObject.optString("message", "-1");
                            Toast.makeText(HostCheckInfoActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }


}
