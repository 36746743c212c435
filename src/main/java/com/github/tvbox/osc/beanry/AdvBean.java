/*
 * Gson model for list answers such as "tilwizor" and "toplambg": a code, and the entries that
 * CardAdapter and the ad views show.
 */
package com.github.tvbox.osc.beanry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Here msg is a list of MsgDTO entries, each a name and an image url in extend.
 */
public class AdvBean {
    @SerializedName("code")
    public Integer code;
    @SerializedName("msg")
    public List<MsgDTO> msg;

    public static class MsgDTO {
        @SerializedName("name")
        public String name;
        @SerializedName("extend")
        public String extend;
    }
}
