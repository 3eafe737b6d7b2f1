/*
 * The Parcel holds the fields in a fixed order. The Parcel constructor reads them in exactly the
 * order writeToParcel writes them: nine strings, with sex written as an int in fifth place.
 * Adding, removing or moving a field means changing both methods the same way, or every later
 * field is read into the wrong place.
 */
package com.lormelor.hszxproject.helper.share.login;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The WeChat profile that LoginApi reads after authorization (openid, unionid, nickname, head image,
 * sex, place, language, privilege). Parcelable so RegisterActivity can receive it as the "wxuser"
 * extra.
 */
public class UserInfo implements Parcelable {

    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;
    private int sex;
    private String country;
    private String province;
    private String city;
    private String language;
    private String privilege;

    public UserInfo() {
    }

    /**
     * Each read must match the write at the same place in writeToParcel.
     */
    protected UserInfo(Parcel in) {
        openid = in.readString();
        unionid = in.readString();
        nickname = in.readString();
        headimgurl = in.readString();
        // sex travels as an int, so reading it as a string would shift every field after it.
        sex = in.readInt();
        country = in.readString();
        province = in.readString();
        city = in.readString();
        language = in.readString();
        privilege = in.readString();
    }

    /**
     * flags is not used; every field is written the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(openid);
        dest.writeString(unionid);
        dest.writeString(nickname);
        dest.writeString(headimgurl);
        dest.writeInt(sex);
        dest.writeString(country);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(language);
        dest.writeString(privilege);
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android finds this field by its name to rebuild the object on the receiving side. newArray
     * only sizes an array and fills nothing.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    /**
     * WeChat's sex code: 1 male, 2 female, 0 unknown.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * country, province, language and privilege have setters only. They still travel through the
     * parcel but are not read back by any getter in this class.
     */
    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }
}
