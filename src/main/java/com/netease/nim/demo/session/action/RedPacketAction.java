/*
 * Lets the user send a red packet from a chat. onClick starts RPSendGroupActivity for a result
 * under request code 10. onActivityResult takes only an OK answer to that code, copies the
 * returned packet's id and comment into a new RedPacketAttachment, and sends it to this action's
 * account and session type as a custom message.
 */
package com.netease.nim.demo.session.action;

import android.app.Activity;
import android.content.Intent;

import com.lormelor.hszxproject.data.remote.bean.response.RedPacketShareBean;
import com.lormelor.hszxproject.ui.redpacket.RPSendGroupActivity;
import com.lormelor.partner.R;
import com.netease.nim.demo.session.extension.RedPacketAttachment;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;

/**
 * The red packet action of a chat: RPSendGroupActivity fills in a packet, which is then sent to the
 * session as a RedPacketAttachment message.
 */
public class RedPacketAction extends BaseAction {

    /**
     * Links the result in onActivityResult to the launch in onClick; results with any other code
     * are ignored.
     */
    private static final int CREATE_RED_PACKET = 10;

    public RedPacketAction() {
        // Passes the action's icon and label resources to BaseAction.
        super(R.drawable.rp_open_icon, R.string.red_packet);
    }

    @Override
    public void onClick() {
        getActivity().startActivityForResult(new Intent(getActivity(), RPSendGroupActivity.class), CREATE_RED_PACKET);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CREATE_RED_PACKET || resultCode != Activity.RESULT_OK) {
            return;
        }
        // The sending screen must return the packet under this extra key.
        RedPacketShareBean packet = (RedPacketShareBean) data.getSerializableExtra("redPacketShareBean");
        RedPacketAttachment attachment = new RedPacketAttachment();
        attachment.setRpId(packet.getId());
        attachment.setRpContent(packet.getComment());
        // The title is a fixed text and is not taken from the packet.
        attachment.setRpTitle("惠商红包");
        // The message's push text comes from the rp_push_content resource.
        sendMessage(MessageBuilder.createCustomMessage(getAccount(), getSessionType(),
                getActivity().getString(R.string.rp_push_content), attachment, null));
    }
}
