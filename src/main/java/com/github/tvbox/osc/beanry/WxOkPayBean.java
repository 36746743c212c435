/*
 * Gson maps the code, msg and time keys; here msg is plain text, and any absent key leaves its
 * field null.
 */
package com.github.tvbox.osc.beanry;

import com.google.gson.annotations.SerializedName;

public class WxOkPayBean {
    @SerializedName("code")
    public Integer code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("time")
    public Integer time;
}
