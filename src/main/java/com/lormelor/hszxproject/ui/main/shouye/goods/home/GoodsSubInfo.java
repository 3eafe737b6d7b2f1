package com.lormelor.hszxproject.ui.main.shouye.goods.home;

/**
 * The goods SKU chosen in the spec dialog: quantity, SKU spec ids, spec text and price.
 */
public class GoodsSubInfo {

    /**
     * Public fields with no checks: any count, price or null spec is kept exactly as set.
     */
    public int goodsNum;
    public String goodsPublishDetailsId;
    public String goodsSpec;
    public String id;
    public float goodsPrice;
}
