/*
 * Gson maps the JSON keys named in each SerializedName onto these fields. msg nests the token and
 * an info block, and info carries user, name, pic and a numeric vip.
 */
package com.github.tvbox.osc.beanry;

import com.google.gson.annotations.SerializedName;

/**
 * A signed-in user: the token for later requests and the account's info.
 */
public class ReUserBean {
    @SerializedName("code")
    public Integer code;
    @SerializedName("msg")
    public MsgDTO msg;

    public static class MsgDTO {
        @SerializedName("token")
        public String token;
        @SerializedName("info")
        public InfoDTO info;
    }

    public static class InfoDTO {
        @SerializedName("user")
        public String user;
        @SerializedName("name")
        public String name;
        @SerializedName("pic")
        public String pic;
        /**
         * vip is a boxed Integer, so it stays null when the answer has no vip key.
         */
        @SerializedName("vip")
        public Integer vip;
    }
}
