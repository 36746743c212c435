/*
 * Gson fills code, msg and time from the keys of the same names, with msg a nested object of key,
 * qre and wxcode; an absent wxcode reads as 0, the boxed Integer fields as null.
 */
package com.github.tvbox.osc.beanry;

import com.google.gson.annotations.SerializedName;

public class LoginBean {
    @SerializedName("code")
    public Integer code;
    @SerializedName("msg")
    public MsgDTO msg;
    @SerializedName("time")
    public Integer time;

    public static class MsgDTO {
        @SerializedName("key")
        public String key;
        @SerializedName("qre")
        public String qre;
        @SerializedName("wxcode")
        public int wxcode;
    }
}
