/*
 * Callback that receives the UserInfo built after a WeChat user-info request.
 */
package com.lormelor.hszxproject.helper.share.login;

//授权登录是回调函数
public interface OnLoginListener {
	public void onRegister(UserInfo info);
}
