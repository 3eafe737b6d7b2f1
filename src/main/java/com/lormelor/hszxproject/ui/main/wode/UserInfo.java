package com.lormelor.hszxproject.ui.main.wode;

import com.lormelor.hszxproject.data.remote.bean.response.UserInfoBean;

import java.io.Serializable;

/**
 * Reply of GET /user: {statusCode?, code, message, data}, data being the user's profile.
 */
public class UserInfo {

    /**
     * statusCode is optional in the reply. When it is absent, Gson leaves it 0, which cannot be
     * told from a real 0.
     */
    public int statusCode;
    public int code;
    public String message;
    public DataBean data;

    /**
     * The profile of UserInfoBean (id, userType, userName, phone, headImg, sex, ...) plus img, the
     * avatar the user uploaded. Marked Serializable because ExpressOrderDetailBean (the wish order)
     * holds one as its user; only img belongs to this class, so only img would be written.
     */
    public static class DataBean extends UserInfoBean implements Serializable {
        public String img;
    }
}
