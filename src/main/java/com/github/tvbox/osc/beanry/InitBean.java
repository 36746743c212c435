/*
 * Gson model of an answer with a numeric code and one msg object that holds a single string field.
 */
package com.github.tvbox.osc.beanry;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of "init". code stays null when unset.
 */
public class InitBean {
    @SerializedName("code")
    public Integer code;
    @SerializedName("msg")
    public MsgDTO msg;

    public static class MsgDTO {
        @SerializedName("uiKoyguqlogorasimi")
        public String uiKoyguqlogorasimi;
    }
}
