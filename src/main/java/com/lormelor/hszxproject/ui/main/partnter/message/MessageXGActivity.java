/*
 * Hosts two tab pages, a push list at index 0 and an announcement list at index 1, in one frame
 * container, and switches them from a radio group. initView wires the listener, builds the
 * fragment list and then shows index 0. switchFragment shows the chosen fragment and hides every
 * other added one. The first time a fragment is shown it is added with its index as tag, which is
 * the tag addFragment later looks up to reuse it. The back image's click, wired in
 * MessageXGActivity_ViewBinding, ends up in onClick, which closes the activity.
 */
package com.lormelor.hszxproject.ui.main.partnter.message;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.ui.main.partnter.message.gonggao.GongGaoFragment;
import com.lormelor.hszxproject.ui.main.partnter.message.push.PushFragment;
import com.mg.mvp.base.BaseActivity;
import com.mg.mvp.base.BaseFragment;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class MessageXGActivity extends BaseActivity {

    /**
     * These view fields are filled by MessageXGActivity_ViewBinding; they are null before binding
     * and after unbind.
     */
    TextView tjTitle;
    RadioButton rbTjSy;
    RadioButton rbTjTd;
    RadioGroup rlTj;
    AutoFrameLayout flMainContent;
    ImageView ivBack;
    AutoRelativeLayout headLinearLayout;
    //碎片
    private ArrayList<BaseFragment> fragments;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_xg;
    }

    @Override
    protected void initPresenter() {


    }

    @Override
    protected void initView() {
        // addFragment must run before switchFragment, which loops over the fragments list and
        // would fail on a null list.
        initListener();

        addFragment();

        switchFragment(0);

    }



    private void initListener() {
        rlTj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each button id maps to an index in the fragments list; any other id leaves the
                // current page shown.
                switch (checkedId){
                    case R.id.rb_tj_sy:
                        switchFragment(0);
                        break;
                    case R.id.rb_tj_td:
                        switchFragment(1);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * 步骤1：创建碎片，并添加至集合
     */
    public  void addFragment(){

        // Builds a new list each call, reusing any fragment the manager already holds under its
        // index tag.
        fragments = new ArrayList<>();

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Tags "0" and "1" are the ones switchFragment gives (position+""), so fragments the
        // manager already holds, for example after the activity is recreated, are picked up
        // instead of being added twice.
        BaseFragment push = (BaseFragment) supportFragmentManager.findFragmentByTag("0");
        BaseFragment gongGao = (BaseFragment) supportFragmentManager.findFragmentByTag("1");
        fragments.add(push != null ? push : new PushFragment());//0推送
        fragments.add(gongGao != null ? gongGao : new GongGaoFragment());//1公告

    }

    /**
     * 步骤2：创建方法，实现碎片的切换
     * @param position
     */
    public  void switchFragment(int position){

        //1获取FragmentManager，开启事务
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        //2显示选中的碎片，隐藏其余碎片
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            // Example with position 1 and both fragments added: index 0 is hidden and index 1
            // shown; if index 1 was never added, it is added to fl_main_content under tag "1"
            // instead.
            if (i==position){
                if (fragment.isAdded()){
                    fragmentTransaction.show(fragment);
                }else{
                    fragmentTransaction.add(R.id.fl_main_content,fragment,position+"");
                }
            }else if(fragment.isAdded()){
                fragmentTransaction.hide(fragment);
            }
        }

        //3.提交
        fragmentTransaction.commitAllowingStateLoss();
        // Runs the commit right away, so isAdded is already true for the next switch and a quick
        // second tap shows the fragment rather than adding it again.
        supportFragmentManager.executePendingTransactions();

    }




    /**
     * Target of the back image's debounced click listener set up in the view binding.
     */
    public void onClick() {
        finish();
    }
}
