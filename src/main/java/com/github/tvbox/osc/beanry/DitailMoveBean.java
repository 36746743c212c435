/*
 * Holds a list-style response: an integer status code, a message string and a list of entries,
 * each entry describing one item by type id, id, names, class, actor, picture and remark strings.
 * Every getter returns the stored field and every setter assigns it directly, with no checks or
 * copies.
 */
package com.github.tvbox.osc.beanry;

import java.util.List;

public class DitailMoveBean {
    private int code;
    /**
     * Stored as the exact reference passed to setList, so it is null until set, and later changes
     * made to that list by a caller show through getList.
     */
    private List<ListBean> list;
    private String msg;

    public int getCode() {
        return this.code;
    }

    public List<ListBean> getList() {
        return this.list;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One entry of the list; type_id is its only numeric field and is 0 until set, while every
     * other field is a String that stays null until set.
     */
    public static class ListBean {
        private int type_id;
        private String vod_actor;
        private String vod_class;
        private String vod_en;
        /**
         * The id is kept as a String, not a number, so ids compare as text, and "7" and "07" are
         * different values.
         */
        private String vod_id;
        private String vod_name;
        private String vod_pic;
        private String vod_remarks;

        public int getType_id() {
            return this.type_id;
        }

        public String getVod_actor() {
            return this.vod_actor;
        }

        public String getVod_class() {
            return this.vod_class;
        }

        public String getVod_en() {
            return this.vod_en;
        }

        public String getVod_id() {
            return this.vod_id;
        }

        public String getVod_name() {
            return this.vod_name;
        }

        public String getVod_pic() {
            return this.vod_pic;
        }

        public String getVod_remarks() {
            return this.vod_remarks;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public void setVod_actor(String vod_actor) {
            this.vod_actor = vod_actor;
        }

        public void setVod_class(String vod_class) {
            this.vod_class = vod_class;
        }

        public void setVod_en(String vod_en) {
            this.vod_en = vod_en;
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

        public void setVod_remarks(String vod_remarks) {
            this.vod_remarks = vod_remarks;
        }
    }
}
