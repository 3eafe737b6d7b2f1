/*
 * Shows the anchor application agreement. On creation it posts a fixed agreement id to the server
 * and fills the bound title and an HTML-rendered body from the reply. Network failures and error
 * replies are ignored, so the page then keeps its layout defaults. The application form's
 * agreement link opens this page.
 */
package com.lormelor.hszxproject.ui.main.wode.host;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.databinding.ActivityHostMentBinding;
import com.mg.mvp.widget.StatusBarCompat;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主播申请协议页
 */
public class HosMentInfoActivity extends AppCompatActivity {

    private ActivityHostMentBinding bing;

    public static void show(Context context) {

        Intent intent = new Intent(context, HosMentInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call comes before the
        // binding call below.
        supportRequestWindowFeature(1);
        SetStatusBarColor();
        bing = DataBindingUtil.setContentView(this, R.layout.activity_host_ment);
        initView();
        addListeners();
    }


    /**
     * Only on API 23 and above: paints the status bar with the toast_white color and sets the
     * light-status-bar flag so its icons are drawn dark, while LAYOUT_FULLSCREEN lets the layout
     * extend beneath the bar.
     */
    protected void SetStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.toast_white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    private void initView() {
        Map<String, Object> map = new HashMap<>();
        // The agreement to fetch is fixed to id 1, which is sent as the form string "1".
        map.put("agreementId", 1);
        OkHttpManager.getInstance().postAsyn("https://agent.liveshop.example/live/application/app/getByAgreement", map, new ResultBack() {
            @Override
            public void onFailure(Exception exception) {

            }


            @Override
            public void onErrorMessage(String error) {

            }

            @Override
            public void onResponse(String result) {

                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject resultObject = new JSONObject(result);
                        JSONObject dataObject=resultObject.optJSONObject("data");
                        // A reply without a data object leaves the page unchanged.
                        if(dataObject==null){
                            return;
                        }
                        String title=dataObject.optString("title","");
                        String content=dataObject.optString("content","");
                        // An empty title or content leaves whatever the layout already shows.
                        if(!TextUtils.isEmpty(title)){
                            bing.setTitle(title);
                        }

                        if(!TextUtils.isEmpty(content)){
                            // Content arrives as HTML markup and is rendered to styled text rather
                            // than shown as raw tags.
                            bing.tvMessage.setText(Html.fromHtml(content));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void addListeners() {
        bing.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }
}
