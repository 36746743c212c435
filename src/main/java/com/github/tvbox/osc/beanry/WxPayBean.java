package com.github.tvbox.osc.beanry;

import androidx.base.qa0;

/**
 * Here msg is an MsgDTO holding code_url and order, not a String.
 */
public class WxPayBean {
    @qa0("code")
    public Integer code;
    @qa0("msg")
    public MsgDTO msg;
    @qa0("time")
    public Integer time;

    public static class MsgDTO {
        @qa0("code_url")
        public String code_url;
        @qa0("order")
        public String order;
    }
}
