/*
 * Shows an about screen with a title, the app's version name, a four-row list whose rows each open
 * a web page, and a QR code generated from a download link. The view fields are assigned by
 * AboutActivity_ViewBinding, which also routes the back button to onClick. initView dereferences
 * those fields, so they must be bound before it runs.
 */
package com.lormelor.hszxproject.ui.main.wode.about;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnItemClickListener;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.helper.zxing.ZxingUtil;
import com.lormelor.hszxproject.ui.web.SingleWebActivity;
import com.lormelor.hszxproject.utils.PushUtils;
import com.mg.mvp.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

/*
 *    特别声明
 *    使用帮助
 *    给我评分
 *    隐私政策
 */
public class AboutActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    AutoRelativeLayout titleBar;
    ImageView aboutLogo;
    TextView aboutVersion;
    ImageView aboutDownloadImg;
    TextView aboutDownloadTitle;
    RecyclerView aboutRecycle;
    TextView aboutBqTitle;
    private BaseQuickAdapter mAdapter;
    /**
     * Row titles in display order; indexes 0 to 3 must line up with the position branches in the
     * click listener.
     */
    private ArrayList<String> mGoodsInfoList = new ArrayList<String>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_layout;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("关于示例商城商务版APP");
        mGoodsInfoList.add("特别声明");
        mGoodsInfoList.add("使用帮助");
        mGoodsInfoList.add("给我评分");
        mGoodsInfoList.add("隐私政策");
        // For example, a version name of 1.2.0 is shown as "For Android V1.2.0".
        aboutVersion.setText("For Android V" + PushUtils.getAppVersionName(AboutActivity.this));
        aboutRecycle.setLayoutManager(new LinearLayoutManager(this));

        aboutRecycle.setAdapter(mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_about_layout, mGoodsInfoList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.item_about_title, item);
            }
        });

        // Each branch pairs a row position with the same title as in mGoodsInfoList and with a
        // page URL. SingleWebActivity receives both through the "title" and "url" extras, so
        // reordering the list means reordering these branches.
        aboutRecycle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AboutActivity.this, SingleWebActivity.class);
                if (position==0){
                    intent.putExtra("title","特别声明");
                    intent.putExtra("url","https://mobile.shop.example/statement");
                }else if (position==1){
                    intent.putExtra("title","使用帮助");
                    intent.putExtra("url","https://mobile.shop.example/help");
                }else if (position==2){
                    intent.putExtra("title","给我评分");
                    intent.putExtra("url","https://mobile.shop.example/grade");
                }else if (position==3){
                    intent.putExtra("title","隐私政策");
                    intent.putExtra("url","https://mobile.shop.example/privacy");
                }
                startActivity(intent);
            }
        });

        // Renders the download link as a 300 by 300 pixel QR bitmap each time initView runs.
        Bitmap bitmap = ZxingUtil.createImage("https://fir.im/APP_ID", 300, 300);//生成二维码
        aboutDownloadImg.setImageBitmap(bitmap);
    }

    /**
     * The binding class calls this from the back button to close the screen.
     */
    public void onClick() {
        finish();
    }
}
