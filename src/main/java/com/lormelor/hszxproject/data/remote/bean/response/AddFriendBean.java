/*
 * Holds a list of FriendUserInfo entries shaped like the sample above; each entry starts with its
 * four string fields empty rather than null.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import java.util.ArrayList;

public class AddFriendBean {


    /**
     * list : [{"headImg":"string","id":0,"loginName":"string","phone":"string","sex":0,"status":0,"userName":"string","userType":0}]

     */

    public ArrayList<FriendUserInfo> list;

    public static class FriendUserInfo {
        /**
         * headImg : string
         * id : 0
         * loginName : string
         * phone : string
         * sex : 0
         * status : 0
         * userName : string
         * userType : 0
         */

        public String headImg;
        public int id;
        public String loginName;
        public String phone;
        public String userName;
        public int sex;
        public int status;
        public int userType;
        /**
         * The empty defaults let callers read headImg, loginName, phone and userName without a
         * null check, though a later null assignment still replaces them.
         */
        public FriendUserInfo() {
            headImg = "";
            loginName = "";
            phone = "";
            userName = "";
        }
    }

}
