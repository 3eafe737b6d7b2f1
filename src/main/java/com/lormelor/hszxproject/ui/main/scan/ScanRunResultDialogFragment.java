/*
 * Shows a dialog with the current user's result in a game race: avatar, phone, prize text and a
 * badge image. initView reads the bundle arguments and asks the presenter to load the race using
 * the game id and user id. The presenter then calls getGameRaceVoResult, which either shows a
 * warning that also closes this fragment or fills the views. The badge is picked by getRaceName,
 * which maps the user's ranking to the 1-based index of the prize tier whose cumulative rank range
 * contains it.
 */
package com.lormelor.hszxproject.ui.main.scan;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;
import cn.addapp.pickers.util.ScreenUtils;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.api.JsonUtils;
import com.lormelor.hszxproject.data.remote.bean.MarketRentalJpBean;
import com.lormelor.hszxproject.data.remote.bean.response.GameRaceBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.widget.ComfirmDialogHelper;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseDialogFragment;

import java.util.List;

public class ScanRunResultDialogFragment extends BaseDialogFragment implements ScanRunResultContract.ScanRunResultView {
    ImageView scanToRedInfoCancel;
    ImageView scanToRedInfoRaceImg;
    TextView scanToRedInfoJp;
    ImageView scanToRedInfoHeadImg;
    ImageView  scan_to_red_info_head_hg;
    TextView scanToRedInfoPhone;
    private String mId;
    private String mUserId;
    private String mGameId;
    private ScanRunResultPresenterImpl mPresenter = null;

    /**
     * Stores the three ids in the fragment arguments, which Android keeps when it recreates the
     * fragment; initView reads them back under the same keys.
     */
    public static ScanRunResultDialogFragment getInstance(String id, String userId, String gameId) {
        ScanRunResultDialogFragment newFragment = new ScanRunResultDialogFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("userId", userId);
        args.putString("gameId", gameId);
        newFragment.setArguments(args);
        return newFragment;
    }

    @Override
    public void onStart() {
            super.onStart();
        DisplayMetrics dm = ScreenUtils.displayMetrics(getActivity());
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Makes the dialog 120 pixels narrower than the screen (a 1080 pixel wide screen gives
        // 960) and only as tall as its content.
        getDialog().getWindow().setLayout(dm.widthPixels - 120, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void initPresenter() {
        mPresenter = new ScanRunResultPresenterImpl(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_scan_run_result;
    }

    @Override
    protected void initView() {
        this.mId = getArguments().getString("id");
        this.mUserId = getArguments().getString("userId");
        this.mGameId = getArguments().getString("gameId");
        // The game id goes in as the race id; the result arrives later in getGameRaceVoResult, on
        // the main thread.
        mPresenter.getGameRaceVo(mGameId, mUserId);

    }

    @OnClick(R.id.scan_to_red_info_cancel)
    public void onClick() {
        dismiss();
    }

    @Override
    public void getGameRaceVoResult(GameRaceBean bean) {
        try {
            // Each early return shows a warning whose confirm button also closes this dialog. The
            // views are filled only for a non-null bean with rankingStatus other than 0, a user
            // entry and a non-empty prize remark.
            if(bean==null){
                showWarnDialog("游戏数据获取异常");
                return;
            }
            // A rankingStatus of 0 gets its own message, telling the user the game is still
            // running and to check later.
            if(bean.rankingStatus==0){
                showWarnDialog("游戏进行中,稍后查看");
                return;
            }
            if(bean.myGameRaceUserVo==null||bean.prizeRemark.equals("")){
                showWarnDialog("游戏数据获取异常");
                return;
            }
            //数据不为空 展示
            ImageLoader.loaderRounded(bean.myGameRaceUserVo.headImg,R.mipmap.wode_morentouxiang,scanToRedInfoHeadImg);
            scanToRedInfoPhone.setText(bean.myGameRaceUserVo.phone);
            scanToRedInfoJp.setText(bean.myGameRaceUserVo.prize);
            //判断头像

            if(bean.myGameRaceUserVo.prize.equals("未中奖")){
                // Reached when the user's prize text equals the literal no-prize value: the
                // head_hg overlay is hidden and the default image is used.
                scan_to_red_info_head_hg.setVisibility(View.GONE);
                scanToRedInfoRaceImg.setImageResource(R.mipmap.create_act_img);
            }else{  scan_to_red_info_head_hg.setVisibility(View.VISIBLE);
                // Tiers 1 to 5 each select their own badge. Tier 0 (rank outside every tier or an
                // unparsable remark) and any tier above 5 fall back to the default image.
                int raceName= getRaceName(bean.prizeRemark,bean.myGameRaceUserVo.ranking);
                if(raceName==0){
                    scanToRedInfoRaceImg.setImageResource(R.mipmap.create_act_img);
                }else if(raceName==1){
                    scanToRedInfoRaceImg.setImageResource(R.mipmap.scan_run_head_one);
                }else if(raceName==2){
                    scanToRedInfoRaceImg.setImageResource(R.mipmap.scan_run_head_two);
                }else if(raceName==3){
                    scanToRedInfoRaceImg.setImageResource(R.mipmap.scan_run_head_three);
                }else if(raceName==4){
                    scanToRedInfoRaceImg.setImageResource(R.mipmap.scan_run_head_four);
                }else if(raceName==5){
                    scanToRedInfoRaceImg.setImageResource(R.mipmap.scan_run_head_five);
                }else{
                    scanToRedInfoRaceImg.setImageResource(R.mipmap.create_act_img);
                }
            }

        }catch (Exception e){
            // Any exception while filling the views, such as a null prize reaching equals, ends in
            // a toast instead of a crash.
            ToastUtil.showCente("数据异常");
        }
    }
    /**
     * Builds a centered one-button dialog with cancel hidden. Confirming closes both the warning
     * and this result fragment, so the user is not left with an unfilled result card.
     */
    private void showWarnDialog(String content){

        ComfirmDialogHelper helper = new ComfirmDialogHelper(getActivity());
        helper.setTitle("提示")
                .setContent(content)
                .setCancelText("取消")
                .setComfirmText("确定")
                .setCancelVisible(false)
                .setComfirmListenner(new ComfirmDialogHelper.ComfirmListenner() {
                    @Override
                    public void comfirm() {
                        dismiss();
                        helper.dismiss();
                    }
                });
        helper.setGravity(Gravity.CENTER);
        helper.show();
    }
    /**
     * 从获奖排名信息中查询当前名次所在奖项的序号（从1开始），未找到返回0
     */
    public int getRaceName(String prizeRemark,int ranking){
        try{
            List<MarketRentalJpBean> prizeList= JsonUtils.getInstance().jsonToMarketRentalJpBean(prizeRemark);
            // num counts tiers from 1; temp is the running sum of tier sizes, so tier k covers
            // ranks from the previous sum up to the new sum, both ends included.
            int num=0;
            int temp=0;
            for(MarketRentalJpBean bean: prizeList){
                num++;
                int lowNum=temp;

                // Example: sizes 1, 2, 3 give ranges 0..1, 1..3 and 3..6. Ranking 3 matches tier 2
                // first, because neighbouring ranges share an end point and the earlier tier is
                // checked first; ranking 7 returns 0.
                temp=StringUtils.parseInt(bean.number)+temp;
                if(ranking>=lowNum&&ranking<=temp){
                    return num;
                }
            }
            // Also the result when the parsed list is empty.
            return 0;
        }catch (Exception e){
            // Any exception while parsing or iterating is logged and mapped to tier 0.
            e.printStackTrace();
        }
        return 0;
    }
    @Override
    public void showLoading(String title) {
        // Called by the presenter before the request; hideLoading follows on completion or on
        // error.
        LoadDialog.show(getActivity(),title);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(getActivity());
    }

    @Override
    public void showError(String code, String errorMsg) {
        // Shows the error message from the presenter's error path as a centered toast.
        ToastUtil.showCente(errorMsg);
    }
}
