/*
 * Stand-in for the NetEase IM UI kit (not published; the app's copy is not in the tree): draws one
 * chat row whose content comes from a subclass (its layout, its views, its click).
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {
    protected Context context;
    /** The content view, inflated from getContentResId(). */
    protected View view;
    protected IMMessage message;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
    }

    /** The layout of the content. */
    protected abstract int getContentResId();

    /** Finds the views of the content; runs once, before the first bind. */
    protected abstract void inflateContentView();

    /** Fills the content from {@link #message}. */
    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    /** Background of a received message's content; 0 keeps the layout's own. */
    protected int leftBackground() {
        return 0;
    }

    /** Background of a sent message's content; 0 keeps the layout's own. */
    protected int rightBackground() {
        return 0;
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }

    /** The row for the message: the sender's account above the content. */
    public View getView(ViewGroup parent, IMMessage message) {
        context = parent.getContext();
        this.message = message;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        TextView from = new TextView(context);
        from.setText(message.getFromAccount());
        row.addView(from);
        view = LayoutInflater.from(context).inflate(getContentResId(), row, false);
        row.addView(view);
        row.setGravity(isReceivedMessage() ? Gravity.START : Gravity.END);
        inflateContentView();
        bindContentView();
        int background = isReceivedMessage() ? leftBackground() : rightBackground();
        if (background != 0) {
            view.setBackgroundResource(background);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        return row;
    }
}
