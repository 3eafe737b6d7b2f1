/*
 * Renders a custom chat message carrying a CustomHsAttachment as a card with title, content, image
 * and type label, and opens a detail screen when it is tapped. The layout holds a sent and a
 * received card: inflateContentView caches the views of both once, bindContentView shows the one
 * matching the message direction and fills it from the attachment, and onItemClick routes on the
 * attachment's type code. Both bubble backgrounds are transparent, so only the card itself is
 * drawn.
 */
package com.netease.nim.demo.session.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormelor.hszxproject.MyApplication;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.wish.detail.WishDetailActivity;
import com.lormelor.hszxproject.ui.main.wode.wish.detail.WodeWishDetailActivity;
import com.lormelor.partner.R;
import com.netease.nim.demo.session.extension.CustomHsAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderHsMsg extends MsgViewHolderBase {

    /**
     * Views of the card for messages this user sent; the matching _rev fields hold the card for
     * received messages, and both come from hs_msg_item.
     */
    private TextView tv_bri_mess_send;
    private TextView tv_bri_target_send;
    private TextView tv_bri_name_send;
    private ImageView tv_bri_target_image_send;
    private ImageView tv_bri_image_send;

    private TextView tv_bri_mess_rev;
    private TextView tv_bri_target_rev;
    private TextView tv_bri_name_rev;
    private ImageView tv_bri_target_image_rev;
    private ImageView tv_bri_image_rev;
    private RelativeLayout sendView;
    private RelativeLayout revView;

    public MsgViewHolderHsMsg(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        // Both variants are looked up here so that bindContentView can switch between them when
        // the holder is reused for a message of the other direction.
        sendView = (RelativeLayout) findViewById(R.id.bri_send);
        tv_bri_mess_send = (TextView) findViewById(R.id.tv_bri_mess_send);
        tv_bri_target_send = (TextView) findViewById(R.id.tv_bri_target_send);
        tv_bri_name_send = (TextView) findViewById(R.id.tv_bri_name_send);
        tv_bri_target_image_send = (ImageView) findViewById(R.id.tv_bri_target_image_send);
        tv_bri_image_send = (ImageView) findViewById(R.id.tv_bri_image_send);

        revView = (RelativeLayout) findViewById(R.id.bri_rev);
        tv_bri_mess_rev = (TextView) findViewById(R.id.tv_bri_mess_rev);
        tv_bri_target_rev = (TextView) findViewById(R.id.tv_bri_target_rev);
        tv_bri_name_rev = (TextView) findViewById(R.id.tv_bri_name_rev);
        tv_bri_target_image_rev = (ImageView) findViewById(R.id.tv_bri_target_image_rev);
        tv_bri_image_rev = (ImageView) findViewById(R.id.tv_bri_image_rev);
    }

    @Override
    protected void bindContentView() {
        // The cast throws ClassCastException if the message carries any other attachment type.
        CustomHsAttachment customMsg = (CustomHsAttachment) message.getAttachment();
        if (!isReceivedMessage()) {
            // Visibility is set on both cards on every bind, because a recycled holder may still
            // show the variant left from its previous message.
            sendView.setVisibility(View.VISIBLE);
            revView.setVisibility(View.GONE);
            tv_bri_mess_send.setText(customMsg.getTitle());
            tv_bri_target_send.setText(customMsg.getContent());
            // If image loading throws, the error is logged and the type label below is not set, so
            // that view keeps whatever text it had before.
            try {
                ImageLoader.glideLoader(customMsg.getImgUrl(), tv_bri_target_image_send);
                tv_bri_name_send.setText(customMsg.getTypeTitle());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            sendView.setVisibility(View.GONE);
            revView.setVisibility(View.VISIBLE);
            tv_bri_mess_rev.setText(customMsg.getTitle());
            tv_bri_target_rev.setText(customMsg.getContent());
            try {
                ImageLoader.glideLoader(customMsg.getImgUrl(), tv_bri_target_image_rev);
                tv_bri_name_rev.setText(customMsg.getTypeTitle());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onItemClick() {
        CustomHsAttachment customMsg = (CustomHsAttachment) message.getAttachment();
        // The type code picks the target: 1000 opens goods detail with extra id, 1001 opens one of
        // two wish screens with wishId, and 1002 opens goods detail with goodsId; any other code
        // does nothing, and a null type throws a NullPointerException.
        if (customMsg.getMsgType().equals("1000")) {
            //商品详情
            Intent intent = new Intent(MyApplication.getInstance(), GoodsActivity.class);
            intent.putExtra("id", customMsg.getHsCustomId());
            // The activity is started from the application context rather than an Activity, so
            // FLAG_ACTIVITY_NEW_TASK is needed for startActivity to succeed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getInstance().startActivity(intent);
        } else if (customMsg.getMsgType().equals("1001")) {
            //心愿详情
            if (!isReceivedMessage()) {
                // Sent wish cards open WodeWishDetailActivity and received ones open
                // WishDetailActivity, both with the same wishId extra.
                Intent intent = new Intent(MyApplication.getInstance(), WodeWishDetailActivity.class);
                intent.putExtra("wishId", customMsg.getHsCustomId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().startActivity(intent);
            } else {
                Intent intent = new Intent(MyApplication.getInstance(), WishDetailActivity.class);
                intent.putExtra("wishId", customMsg.getHsCustomId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().startActivity(intent);
            }

        } else if (customMsg.getMsgType().equals("1002")) {
            //消息链接商品id
            Intent intent = new Intent(MyApplication.getInstance(), GoodsActivity.class);
            // Same GoodsActivity as type 1000, but the id is passed under the goodsId key instead
            // of id.
            intent.putExtra("goodsId", customMsg.getHsCustomId());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getInstance().startActivity(intent);
        }
    }


    @Override
    protected int getContentResId() {
        return R.layout.hs_msg_item;
    }

    @Override
    protected int leftBackground() {
        return R.color.transparent;
    }

    @Override
    protected int rightBackground() {
        return R.color.transparent;
    }
}
