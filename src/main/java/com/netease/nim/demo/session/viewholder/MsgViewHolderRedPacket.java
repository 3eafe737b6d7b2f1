/*
 * Shows a red-packet chat message and opens it on a tap. inflateContentView keeps the two text
 * views of red_packet_item, and bindContentView fills them from the message's RedPacketAttachment.
 * onItemClick asks the server for the packet by its id on RxJava's io scheduler and moves the
 * answer to the main thread. There it either starts RPOpenActivity with the id and the returned
 * data, or shows the error's message as a centred toast.
 */
package com.netease.nim.demo.session.viewholder;

import android.content.Intent;
import android.widget.TextView;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.OpenRedPacketBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.ui.redpacket.RPOpenActivity;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.partner.R;
import com.mg.mvp.network.ApiException;
import com.netease.nim.demo.session.extension.RedPacketAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Draws a RedPacketAttachment message: its title and greeting. A tap reads the packet from the
 * server (openRedPacketInfo) and opens it in RPOpenActivity.
 */
public class MsgViewHolderRedPacket extends MsgViewHolderBase {

    /**
     * Set in inflateContentView; bindContentView writes into them, so that method must run first.
     */
    private TextView titleView;
    private TextView contentView;

    public MsgViewHolderRedPacket(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.red_packet_item;
    }

    @Override
    protected void inflateContentView() {
        titleView = findViewById(R.id.tv_rp_title);
        contentView = findViewById(R.id.tv_rp_content);
    }

    @Override
    protected void bindContentView() {
        // The cast throws ClassCastException if the message carries any other attachment type.
        RedPacketAttachment attachment = (RedPacketAttachment) message.getAttachment();
        titleView.setText(attachment.getRpTitle());
        contentView.setText(attachment.getRpContent());
    }

    @Override
    protected void onItemClick() {
        // The id is read once at the tap, and the final local lets the anonymous classes below use
        // it.
        final String rpId = ((RedPacketAttachment) message.getAttachment()).getRpId();
        Observable.create(new ObservableOnSubscribe<OpenRedPacketBean>() {
            @Override
            public void subscribe(ObservableEmitter<OpenRedPacketBean> emitter) throws Exception {
                // This is a blocking call; subscribeOn(Schedulers.io()) keeps it off the main
                // thread.
                ResultBean<OpenRedPacketBean> response = HttpClient.getInstance().openRedPacketInfo(rpId);
                // A non-zero code counts as a refusal. Throwing ends the stream, so, like a
                // network failure, it reaches the error Consumer instead of onNext.
                if (response.getCode() != 0) {
                    throw new ApiException(response.getCode() + "", response.getMessage());
                }
                emitter.onNext(response.getData());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OpenRedPacketBean>() {
                    @Override
                    public void accept(OpenRedPacketBean openRedPacketBean) throws Exception {
                        // The packet id and the fetched data go to the opened screen under these
                        // two extra keys.
                        Intent intent = new Intent(context, RPOpenActivity.class);
                        intent.putExtra("envId", rpId);
                        intent.putExtra("openRedPacketBean", openRedPacketBean);
                        context.startActivity(intent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every failure ends here as a toast, and nothing else is retried or
                        // shown.
                        ToastUtil.showCente(throwable.getMessage());
                    }
                });
    }
}
