package com.lormelor.hszxproject.ui.main.partnter.market.act.code;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.helper.zxing.ZxingUtil;
import com.lormelor.hszxproject.utils.JsonUtil;
import com.mg.mvp.base.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The entry code of a rental-draw activity (extras "activityId", "gameRaceId"). The QR text is a
 * JSON object in the form the app's scan handler reads (type, id, userId, userType), with type 4
 * and the race id added.
 */
public class MarketActCodeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_act_code;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("参赛码");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Missing extras read as 0 and are put into the code unchanged.
        long activityId = getIntent().getLongExtra("activityId", 0L);
        long gameRaceId = getIntent().getLongExtra("gameRaceId", 0L);
        // LinkedHashMap keeps insertion order, so a serializer walking the map writes the keys in
        // this order.
        Map<String, Object> code = new LinkedHashMap<>();
        // Type 4 selects the entry-code case. The remaining keys follow the form the scan handler
        // reads.
        code.put("type", 4);
        code.put("id", activityId);
        code.put("gameRaceId", gameRaceId);
        code.put("userId", UserManager.getInstance().getUserId());
        code.put("userType", UserManager.getInstance().getUserType());
        ((ImageView) findViewById(R.id.market_act_code_img)).setImageBitmap(ZxingUtil.createImage(JsonUtil.toJson(code), 400, 400));
    }
}
