/*
 * Stand-in for the NetEase IM UI kit (not published; the app's copy is not in the tree): the adapter
 * of the chat list. A message whose attachment has a registered view holder
 * (NimUIKit.registerMsgItemViewHolder) is drawn by that holder; any other message as a line of text.
 */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class BaseMultiItemFetchLoadAdapter extends BaseAdapter {
    private final Context context;
    private final List<IMMessage> data;

    public BaseMultiItemFetchLoadAdapter(Context context, List<IMMessage> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public IMMessage getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Ignores convertView and builds a fresh row, with a new view holder, for every position; the
     * UI kit's adapter is a RecyclerView adapter that keeps and reuses its view holders.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IMMessage message = data.get(position);
        Class<? extends MsgViewHolderBase> holderClass = message.getAttachment() == null ? null
                : NimUIKit.getMsgItemViewHolder(message.getAttachment().getClass());
        if (holderClass != null) {
            try {
                MsgViewHolderBase holder = holderClass.getConstructor(BaseMultiItemFetchLoadAdapter.class)
                        .newInstance(this);
                return holder.getView(parent, message);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        TextView text = new TextView(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        String body = message.getContent();
        if (message.getAttachment() != null) {
            body = (body == null ? "" : body + " ") + message.getAttachment().toJson(false);
        }
        text.setText(message.getFromAccount() + ": " + body);
        text.setGravity(message.getDirect() == MsgDirectionEnum.In ? android.view.Gravity.START : android.view.Gravity.END);
        return text;
    }
}
