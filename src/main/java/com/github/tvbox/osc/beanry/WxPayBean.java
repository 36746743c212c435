/*
 * Shares the outer code, msg and time shape, but msg is an object whose code_url and order strings
 * Gson fills from keys of the same names.
 */
package com.github.tvbox.osc.beanry;

import com.google.gson.annotations.SerializedName;

public class WxPayBean {
    @SerializedName("code")
    public Integer code;
    @SerializedName("msg")
    public MsgDTO msg;
    @SerializedName("time")
    public Integer time;

    public static class MsgDTO {
        @SerializedName("code_url")
        public String code_url;
        @SerializedName("order")
        public String order;
    }
}
