/*
 * Holds custom permission names as string constants in the nested permission class; they carry no
 * logic and are only read.
 */
package com.lormelor.hszxproject;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.lormelor.partner.permission.C2D_MESSAGE";
    public static final String MESSAGE="com.lormelor.partner.push.permission.MESSAGE";
    /**
     * 自己应用推送使用权限验证的目的
     */
    public static final String MIPUSH_RECEIVE="com.lormelor.partner.permission.MIPUSH_RECEIVE";
    public static final String RECEIVE_MSG="com.lormelor.partner.permission.RECEIVE_MSG";
  }
}
