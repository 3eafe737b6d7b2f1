/*
 * Runs a three-page image guide in a ViewPager with dot indicators and skip, next and start
 * controls. onCreate adjusts the status bar, binds the views and then calls initViewPager, which
 * builds the pages and registers the page listener. helpPageCount mirrors the selected page and
 * drives the next button. Every exit path stores "1" under "key_is_guide" through
 * SharePreferenceUtil, then gotoActivty opens the login landing and finishes.
 */
package com.lormelor.hszxproject.ui.welcome;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.ui.login.LoginSpalashActivity;
import com.lormelor.hszxproject.utils.SharePreferenceUtil;
import com.mg.mvp.widget.StatusBarCompat;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

public class GuideActivity extends Activity implements View.OnClickListener {

	/**
	 * Index of the most recently selected page, written by onPageSelected; it stays 0 until a page
	 * is selected, which matches the first page shown.
	 */
	private int helpPageCount = 0;
	private ViewPager viewPager;
	private TextView tv_jump, tv_immediately;
	private ImageView guide_next;
	private AutoLinearLayout tv_bottom_linearn;
	private View line1, line2, line3;

	private ArrayList<View> allListView;
	/**
	 * Set false when a drag starts and true once the pager settles; it is read when scrolling goes
	 * idle to tell whether the drag moved the pager at all.
	 */
	private boolean misScrolled;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The translucent flag is added before the layout is set; SetStatusBarColor afterwards
		// recolours the bar on newer systems.
		colorStatus();
		setContentView(R.layout.activity_new_guide);
		SetStatusBarColor();
		viewPager = (ViewPager) findViewById(R.id.iv_guide_view);
		tv_jump = (TextView) findViewById(R.id.tv_jump);
		tv_immediately = (TextView) findViewById(R.id.tv_immediately);
		tv_jump.setOnClickListener(this);
		tv_immediately.setOnClickListener(this);

		guide_next = (ImageView) findViewById(R.id.guide_next);
		guide_next.setOnClickListener(this);
		tv_bottom_linearn = (AutoLinearLayout) findViewById(R.id.tv_bottom_linearn);

		line1 =  findViewById(R.id.line1);
		line2 =  findViewById(R.id.line2);
		line3 = findViewById(R.id.line3);
		// Runs last because the page listener it installs uses tv_immediately, tv_bottom_linearn
		// and the three line views, which must already be bound.
		initViewPager();
	}

	/**
	 * Applies only on API 23 and above; on older systems only the translucent flag from
	 * colorStatus takes effect.
	 */
	protected void SetStatusBarColor()
	{
		//设置沉浸式状态栏
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this,R.color.toast_white));
			//布局延伸到状态栏下，并设置状态栏为亮色模式，可显示灰色字体
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}

	// 根据页码切换底部指示点
	private void changeLinePostion(int page){
		// Pages 0 and 1 keep the bottom layout visible; any other value, such as 2, hides it and
		// marks line3 as selected.
		if (page == 0) {
			tv_bottom_linearn.setVisibility(View.VISIBLE);
			line1.setBackgroundResource(R.drawable.dot_select_image_guide);
			line2.setBackgroundResource(R.drawable.dot_unselect_image_guide);
			line3.setBackgroundResource(R.drawable.dot_unselect_image_guide);
		}else if (page == 1) {
			tv_bottom_linearn.setVisibility(View.VISIBLE);
			line2.setBackgroundResource(R.drawable.dot_select_image_guide);
			line1.setBackgroundResource(R.drawable.dot_unselect_image_guide);
			line3.setBackgroundResource(R.drawable.dot_unselect_image_guide);
		}else{
			tv_bottom_linearn.setVisibility(View.GONE);
			line3.setBackgroundResource(R.drawable.dot_select_image_guide);
			line1.setBackgroundResource(R.drawable.dot_unselect_image_guide);
			line2.setBackgroundResource(R.drawable.dot_unselect_image_guide);
		}
	}

	private void initViewPager() {
		// A second call drops the old list, so the pages are rebuilt rather than appended.
		if (null != allListView) {
			allListView.clear();
			allListView = null;
		}
		allListView = new ArrayList<View>();
		View view_one;
		int count = 3;
		for (int i = 0; i < count; i++) {
			// Each page gets its own inflated view, and the loop index picks the banner; the count
			// of 3 must match the three dots and the hard-coded index 2 in onPageSelected.
			view_one = LayoutInflater.from(this).inflate(R.layout.guide_image, null);
			ImageView iv1 = (ImageView) view_one.findViewById(R.id.guide_iv);
			if (i == 0) {
				iv1.setImageResource(R.mipmap.guide_banner_one);
			}else if(i == 1) {
				iv1.setImageResource(R.mipmap.guide_banner_two);
			}else if(i == 2){
				iv1.setImageResource(R.mipmap.guide_banner_three);
			}
			allListView.add(view_one);
		}

		ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter();
		viewPager.setAdapter(mViewPagerAdapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			public void onPageSelected(int position) {
				helpPageCount = position;
				changeLinePostion(position);
				// Only the last page, index 2, shows the start button.
				if (position == 2) {
					tv_immediately.setVisibility(View.VISIBLE);
				}else{
					tv_immediately.setVisibility(View.GONE);
				}
			}

			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			public void onPageScrollStateChanged(int state) {

				// ViewPager scroll states: 1 is dragging, 2 is settling and 0 is idle.
				switch (state) {
				case 1:
					misScrolled = false;
					break;
				case 2:
					misScrolled = true;
					break;
				case 0:
					// Example: on page 2 the user drags further left; the pager cannot move, so it
					// never settles, misScrolled stays false, and the guide ends. A drag from page
					// 1 that lands on page 2 passes through settling, so it does not end the
					// guide.
					if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1
							&& !misScrolled) {
						SharePreferenceUtil.getInstance().putValue("key_is_guide", "1");
						gotoActivty();
					}
					// Resetting to true stops a later idle state that has no fresh drag from
					// ending the guide.
					misScrolled = true;
					break;
				}
			}
		});

	}

	public void colorStatus(){
		if(Build.VERSION.SDK_INT>=19){
			Window window=getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}
    
	@Override
	public void onClick(View view) {
		if(view.getId() == R.id.tv_jump){
			SharePreferenceUtil.getInstance().putValue("key_is_guide", "1");
			gotoActivty();
		}else if (view.getId() == R.id.tv_immediately) {
			SharePreferenceUtil.getInstance().putValue("key_is_guide", "1");
			gotoActivty();
		}else if(view.getId() == R.id.guide_next){
			// Steps 0 to 1 and 1 to 2; on page 2 control reaches the final branch and leaves the
			// guide.
			if (helpPageCount == 0) {
				viewPager.setCurrentItem(1);
			}else if (helpPageCount == 1) {
				viewPager.setCurrentItem(2);
			}else if (helpPageCount == 3) {
				viewPager.setCurrentItem(3);
			}else{
				SharePreferenceUtil.getInstance().putValue("key_is_guide", "1");
				gotoActivty();
			}
		}
	}

	public void gotoActivty() {
		LoginSpalashActivity.show(this);
		// Finishing removes the guide from the back stack.
		this.finish();
	}

	/**
	 * Serves the prebuilt views from allListView. instantiateItem returns the view itself, so
	 * isViewFromObject can compare identity. destroyItem only detaches the view from the
	 * container, so the list keeps it for reuse.
	 */
	private class ViewPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return allListView.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View remarkView = allListView.get(position);
			container.addView(remarkView);
			return remarkView;
		}
	}

}
