/*
 * Shows a statistics screen with two child tabs, profit and team, switched through a radio group.
 * initView registers the listener, builds the list of child fragments, and shows the first one.
 * Each child is added lazily under a tag equal to its list index. Later it is only shown or
 * hidden, so its state is kept. When this fragment is recreated, addFragment takes back the
 * restored children by those tags. A static UserManager.isNeedCheck value lets other code request
 * a tab once, the next time this fragment becomes visible.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.ui.main.partnter.staticstics.profit.ProfitFragment;
import com.lormelor.hszxproject.ui.main.partnter.staticstics.team.TeamFragment;
import com.lormelor.hszxproject.ui.main.partnter.tiqu.TiQuActivity;
import com.mg.mvp.base.BaseFragment;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

/**
 * 统计Fragment
 */

public class StaticsticsFragment extends BaseFragment{
    ImageView ivBack;
    TextView tjTitle;
    TextView tjTitleRight;
    AutoRelativeLayout headLinearLayout;
    RadioButton rbTjSy;
    RadioButton rbTjTd;
    RadioGroup rlTj;
    AutoFrameLayout flMainContent;
    /**
     * Set in onAttach: true only when the host is StaticsticsActivity.
     */
    private boolean isStatic = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_statics_view;
    }

    @Override
    protected void initView() {


        // addFragment must run before switchFragment, which reads the fragments list.
        initListener();
        addFragment();
        switchFragment(0);
    }


    private void initListener() {
        rlTj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id is ignored.
                switch (checkedId) {
                    case R.id.rb_tj_sy://收益
                        switchFragment(0);
                        break;
                    case R.id.rb_tj_td://团队
                        switchFragment(1);
                        break;
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // isNeedCheck is shared static state: 1 checks the profit tab and 2 checks the team
            // tab. Checking a button fires the listener above, which switches the fragment. Any
            // non-zero value is reset to 0, so a request applies only once.
            if (UserManager.isNeedCheck != 0) {
                if (UserManager.isNeedCheck == 1) {
                    rbTjSy.setChecked(true);
                } else if (UserManager.isNeedCheck == 2) {
                    rbTjTd.setChecked(true);
                }
                UserManager.isNeedCheck = 0;
            }
        }
    }

    /**
     * List index equals the tag: 0 is ProfitFragment and 1 is TeamFragment.
     */
    private ArrayList<BaseFragment> fragments;

    public void addFragment() {
        fragments = new ArrayList<>();
        // A recreated fragment gets back the children that its manager restored under their tags.
        ProfitFragment profitFragment = (ProfitFragment) getChildFragmentManager().findFragmentByTag("0");
        fragments.add(profitFragment != null ? profitFragment : new ProfitFragment());
        TeamFragment teamFragment = (TeamFragment) getChildFragmentManager().findFragmentByTag("1");
        fragments.add(teamFragment != null ? teamFragment : new TeamFragment());
    }


    @Override
    public void initPresenter() {

    }

    /**
     * fragment切换
     */
    public void switchFragment(int position) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Shows the chosen child and hides the others. For example, with position 1 on first use,
        // TeamFragment is not yet added, so it is added with tag "1", and the already added
        // ProfitFragment is hidden.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == position) {
                if (fragment.isAdded()) {
                    ft.show(fragment);
                } else {
                    // The tag "" + position matches the index, so addFragment can find this child
                    // after recreation.
                    ft.add(R.id.fl_main_content, fragment, "" + position);
                }
            } else {
                if (fragment.isAdded()) {
                    ft.hide(fragment);
                }
            }
        }
        // This allows committing after the state has been saved, but such a change can be lost on
        // restore.
        ft.commitAllowingStateLoss();
        // Running the transaction now makes isAdded accurate for the next switchFragment call.
        getChildFragmentManager().executePendingTransactions();
    }

    /**
     * Called by the view binding for iv_back and tj_title_right.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                // Finishes whichever activity hosts this fragment.
                getActivity().finish();
                break;
            case R.id.tj_title_right://提现记录
                startActivity(new Intent(getActivity(), TiQuActivity.class));
                break;
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Records whether this fragment lives inside its own StaticsticsActivity.
        if (getActivity() instanceof StaticsticsActivity) {
            isStatic = true;
        } else {
            isStatic = false;
        }
    }
}
