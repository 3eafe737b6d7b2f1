package com.lormelor.hszxproject.ui.main.shouye.goods;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the goods detail (/goods/shop/goodsDetail): {code, message, data}. The nested beans
 * are also the goods parts of cart, order and marketing beans, and they travel in Intents and
 * fragment arguments, so all of them are Serializable.
 */
public class GoodsInfo {

    /**
     * The view checks code before it uses data.
     */
    public int code;
    public String message;
    public DataBean data;

    public static class DataBean implements Serializable {
        public String id;
        /**
         * Set when the goods are sold through a marketing activity.
         */
        public String marketingId;
        public String name;
        public String title;
        public String goodsDesc;
        /**
         * HTML of the description and of the after-sales text.
         */
        public String goodsDescDetail;
        public String afterSalesDesc;
        /**
         * Goods-level prices and integral are strings here, while each SKU in goodsPublishDetails
         * carries them as numbers.
         */
        public String price;
        public String sellingPrice;
        public String originalPrice;
        public String integral;
        public int qty;
        public int soldQty;
        /**
         * 1 when the goods are a combination of several goods (assemblingGoods).
         */
        public int assembling;
        /**
         * Read as-is from the reply; favourite state is changed through the goods home presenter.
         */
        public boolean isCollection;
        public List<ImagesBean> images;
        public List<GoodsSpecBeanX> goodsSpec;
        public List<GoodsPublishDetailsBean> goodsPublishDetails;
        public List<AssemblingGoodsBean> assemblingGoods;
        /**
         * Parameter rows of the goods, kept as Gson parsed them.
         */
        public List<?> goodsAttrs;

        public static class ImagesBean implements Serializable {
            public String url;
        }

        /**
         * One spec group (for example colour) with its values.
         */
        public static class GoodsSpecBeanX implements Serializable {
            public String name;
            /**
             * Same name as the outer list, but this one holds the values of a single group.
             */
            public List<GoodsSpecBean> goodsSpec;

            public static class GoodsSpecBean implements Serializable {
                public int id;
                public String attrValue;
                /**
                 * Selection state of the spec dialog, not sent by the server.
                 */
                public boolean clicked;
            }
        }

        /**
         * One SKU: goodsSpecId joins the ids of its spec values with "#".
         */
        public static class GoodsPublishDetailsBean implements Serializable {
            public int id;
            /**
             * For example, spec values 12 and 34 give "12#34".
             */
            public String goodsSpecId;
            public ImageBean image;
            public int qty;
            /**
             * Per-SKU prices, as opposed to the goods-level string prices above.
             */
            public float sellingPrice;
            public float originalPrice;
            public int integral;

            public static class ImageBean implements Serializable {
                public String url;
            }
        }

        /**
         * One part of a combination; isGift marks a free part.
         */
        public static class AssemblingGoodsBean implements Serializable {
            public boolean isGift;
            public String name;
            public int qty;
            public String specDesc;
        }
    }
}
