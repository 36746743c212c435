/*
 * Holds a status code and a list of entries, each with an id, a name and two picture strings,
 * vod_pic and vod_pic_slide. Unlike the other list responses here, it has no message field.
 */
package com.github.tvbox.osc.beanry;

import java.util.List;

public class VodBanner {
    private int code;
    /**
     * Null until setList is called, and getList returns that same reference.
     */
    private List<ListBean> list;

    /**
     * One entry; the two picture fields are set separately, so either can hold a value while the
     * other is null.
     */
    public static class ListBean {
        private String vod_id;
        private String vod_name;
        private String vod_pic;
        private String vod_pic_slide;

        public String getVod_id() {
            return this.vod_id;
        }

        public String getVod_name() {
            return this.vod_name;
        }

        public String getVod_pic() {
            return this.vod_pic;
        }

        public String getVod_pic_slide() {
            return this.vod_pic_slide;
        }

        public void setVod_id(String vod_id) {
            this.vod_id = vod_id;
        }

        public void setVod_name(String vod_name) {
            this.vod_name = vod_name;
        }

        public void setVod_pic(String vod_pic) {
            this.vod_pic = vod_pic;
        }

        public void setVod_pic_slide(String vod_pic_slide) {
            this.vod_pic_slide = vod_pic_slide;
        }
    }

    public int getCode() {
        return this.code;
    }

    public List<ListBean> getList() {
        return this.list;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }
}
