/*
 * Fetches the team read-receipt details of one message and hands them back as LiveData; no state
 * is kept, so each call starts its own request and returns a new LiveData.
 */
package com.netease.nim.demo.session.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.TeamMsgAckInfo;

public class AckModelRepository {

    public LiveData<TeamMsgAckInfo> getMsgAckInfo(IMMessage message) {
        final MutableLiveData<TeamMsgAckInfo> teamMsgAckInfoLiveData = new MutableLiveData<>();
        NIMSDK.getTeamService().fetchTeamMessageReceiptDetail(message)
                .setCallback(new RequestCallback<TeamMsgAckInfo>() {
                    @Override
                    public void onSuccess(TeamMsgAckInfo param) {
                        // setValue must run on the main thread, so this relies on the callback
                        // arriving there; failure and exception set nothing, so observers are
                        // never notified of them.
                        teamMsgAckInfoLiveData.setValue(param);
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
        return teamMsgAckInfoLiveData;
    }
}
