package com.github.tvbox.osc.beanry;

import androidx.base.qa0;

/**
 * Here msg is a plain String. code and time stay null until assigned.
 */
public class WxOkPayBean {
    @qa0("code")
    public Integer code;
    @qa0("msg")
    public String msg;
    @qa0("time")
    public Integer time;
}
