/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: who in a team has read a message
 * and who has not. The app only hands it on and reads none of it, so it holds nothing.
 */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class TeamMsgAckInfo implements Serializable {
}
