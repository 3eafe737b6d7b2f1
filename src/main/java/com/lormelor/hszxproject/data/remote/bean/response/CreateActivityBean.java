package com.lormelor.hszxproject.data.remote.bean.response;

import com.lormelor.hszxproject.data.remote.bean.RunGameRcoListBean;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;

import java.io.Serializable;

/**
 * Activity detail, Serializable so the whole object can be passed between screens.
 */
public class CreateActivityBean implements Serializable {
    public String id;//主键
    public String code;//编码
    public String title;//标题
    public String comment;//评论
    public String shareUrl;//分享链接
    public String gameRaceName;//赛事名称
    public int envType;//环境类型 1守正 2创新
    public int prizeNum;//已获奖 1是 2否
    public long gameRaceId;//赛事id
    public RunGameRcoListBean gameRaceVo;//赛事vo
    public long startTime;//比赛时间
    public long endTime;//比赛结束时间
    public int peoples;//上限人数
    public GoodsInfo.DataBean goodsPublish;//商品Vo
    public long userId;//用户id
    public String userName;//用户名称
    public int userType;//类型 1官方 2企业 3代理 4个人
    /**
     * Per the trailing comment, values 1, 3 and 4 all mean normal and 2 means disabled.
     */
    public int status;//状态 1正常 2禁用 3正常 4正常
    public int number;//比赛人数
    public int joinPeoples;//参与人数
    /**
     * Held as float, so large totals can lose cents.
     */
    public float totalMoney;//比赛总金额
    public String prizeRemark;//奖金说明
}
