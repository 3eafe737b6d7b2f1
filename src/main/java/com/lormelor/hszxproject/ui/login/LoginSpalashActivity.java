/*
 * A screen with two buttons whose taps open the login screen or the registration screen; it stays
 * open underneath them and is registered with ActivityCollector for its whole life.
 */
package com.lormelor.hszxproject.ui.login;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.databinding.LoginSpalashActivityBinding;
import com.lormelor.hszxproject.ui.login.regist.RegisterActivityNew;
import com.mg.mvp.app.ActivityCollector;

/**
 * Logged-out landing: leads to login or to registering a shop account. Reached after the first-run
 * guide and after logging out.
 */
public class LoginSpalashActivity extends AppCompatActivity implements View.OnClickListener {

    private LoginSpalashActivityBinding bing;

    /**
     * Adds no intent flags, so the caller's context decides which task the screen opens in.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, LoginSpalashActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generated binding gives the two buttons as fields, with no findViewById.
        bing = DataBindingUtil.setContentView(this, R.layout.login_spalash_activity);
        bing.btnLogin.setOnClickListener(this);
        bing.btnRegister.setOnClickListener(this);
        // Tracked like the other screens, so a successful login closes it.
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps the collector from holding a destroyed activity.
        ActivityCollector.removeActivity(this);
    }

    @Override
    public void onClick(View view) {
        // Matched by view identity against the binding's buttons; any other view does nothing.
        if (view == bing.btnLogin) {
            startActivity(new Intent(this, LoginForActivity.class));
        } else if (view == bing.btnRegister) {
            startActivity(new Intent(this, RegisterActivityNew.class));
        }
    }
}
