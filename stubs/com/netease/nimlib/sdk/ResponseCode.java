/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: the result codes that the
 * stand-in answers with (the app compares with 200, 408, 801, 806, 809 and 1000).
 */
package com.netease.nimlib.sdk;

/**
 * The SDK's ResponseCode defines many more codes; only these exist here.
 */
public final class ResponseCode {
    /** The request succeeded. */
    public static final int RES_SUCCESS = 200;
    /** Wrong account or token at login. */
    public static final int RES_EAUTH = 302;
    /** A parameter the request needs is wrong, e.g. a receipt asked for a message outside a team. */
    public static final int RES_EPARAM = 414;
    /** No answer: the stand-in answers this to any request made while not logged in. */
    public static final int RES_ETIMEOUT = 408;
    /** The team does not exist. */
    public static final int RES_ETEAM_NOT_EXIST = 803;
    /** The account is already a member of the team. */
    public static final int RES_ETEAM_ALREADY_IN = 809;
    /** A local exception (RequestCallbackWrapper reports exceptions with it). */
    public static final int RES_EXCEPTION = 1000;

    private ResponseCode() {
    }
}
