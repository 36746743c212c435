package com.github.tvbox.osc.beanry;

import androidx.base.qa0;

/**
 * code and time are boxed and stay null when unset. wxcode is an int and defaults to 0.
 */
public class LoginBean {
    @qa0("code")
    public Integer code;
    @qa0("msg")
    public MsgDTO msg;
    @qa0("time")
    public Integer time;

    public static class MsgDTO {
        @qa0("key")
        public String key;
        @qa0("qre")
        public String qre;
        @qa0("wxcode")
        public int wxcode;
    }
}
