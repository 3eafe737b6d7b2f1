package com.lormelor.hszxproject.data.remote.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of the Alipay login (/login/ali). Like ResponseLoginBean, but userType and userId are
 * text, and it also carries the Alipay profile (nickName, avatar, city, gender "m"/"f") that
 * RegisterActivity reads from the Intent extra "aliuser".
 */
public class ResponseAliLoginBean implements Parcelable {

    public String token;
    public String userId;
    public String userType;
    public boolean isGameRaceRole;
    public boolean isGameRaceGoodsRole;
    /**
     * Not parcelled, so a copy read back from an Intent has userInfo null.
     */
    public UserInfoBean userInfo;
    public String nickName;
    public String avatar;
    public String city;
    public String gender;

    public ResponseAliLoginBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A field added to one must go at the same
     * place in the other, or every later value shifts.
     */
    protected ResponseAliLoginBean(Parcel in) {
        token = in.readString();
        userId = in.readString();
        userType = in.readString();
        // Booleans travel as one byte; any nonzero value reads as true.
        isGameRaceRole = in.readByte() != 0;
        isGameRaceGoodsRole = in.readByte() != 0;
        nickName = in.readString();
        avatar = in.readString();
        city = in.readString();
        gender = in.readString();
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isGameRaceRole() {
        return isGameRaceRole;
    }

    public boolean isGameRaceGoodsRole() {
        return isGameRaceGoodsRole;
    }

    /**
     * userInfo is not parcelled; it is only used right after the login reply.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(userId);
        dest.writeString(userType);
        dest.writeByte((byte) (isGameRaceRole ? 1 : 0));
        dest.writeByte((byte) (isGameRaceGoodsRole ? 1 : 0));
        dest.writeString(nickName);
        dest.writeString(avatar);
        dest.writeString(city);
        dest.writeString(gender);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this public static CREATOR to rebuild the bean from the Intent extra.
     */
    public static final Creator<ResponseAliLoginBean> CREATOR = new Creator<ResponseAliLoginBean>() {
        @Override
        public ResponseAliLoginBean createFromParcel(Parcel in) {
            return new ResponseAliLoginBean(in);
        }

        @Override
        public ResponseAliLoginBean[] newArray(int size) {
            return new ResponseAliLoginBean[size];
        }
    };
}
