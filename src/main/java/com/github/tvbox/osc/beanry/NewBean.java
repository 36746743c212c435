/*
 * Holds a grouped response: a status code, a message and a list of groups, each group naming a
 * type by id and name and carrying its own list of items. The data nests two levels, NewBean to
 * ListBean to VlistBean, so reaching an item means walking getList and then each group's getVlist.
 * Each setter stores the reference it is given, so any list can be null until it is set.
 */
package com.github.tvbox.osc.beanry;

import java.util.List;

public class NewBean {
    /**
     * Stays 0 until setCode is called, because it is a primitive int.
     */
    private int code;
    private List<ListBean> list;
    private String msg;

    /**
     * One group: type_id and type_name label the group, and vlist holds the items in it.
     */
    public static class ListBean {
        private int type_id;
        private String type_name;
        /**
         * Set only through setVlist, separately from the outer list, so a group can exist while
         * its vlist is still null.
         */
        private List<VlistBean> vlist;

        /**
         * One item in a group; besides the fields the other entry types carry, it also has
         * vod_time_add, which is kept as an unparsed String.
         */
        public static class VlistBean {
            /**
             * The item has its own type_id, and nothing in this class ties it to the type_id of
             * the group that holds it.
             */
            private int type_id;
            private String vod_actor;
            private String vod_class;
            private String vod_en;
            private String vod_id;
            private String vod_name;
            private String vod_pic;
            private String vod_remarks;
            /**
             * Stored as text exactly as given; no parsing or format check happens here.
             */
            private String vod_time_add;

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

            public String getVod_time_add() {
                return this.vod_time_add;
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

            public void setVod_time_add(String vod_time_add) {
                this.vod_time_add = vod_time_add;
            }
        }

        public int getType_id() {
            return this.type_id;
        }

        public String getType_name() {
            return this.type_name;
        }

        public List<VlistBean> getVlist() {
            return this.vlist;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public void setVlist(List<VlistBean> vlist) {
            this.vlist = vlist;
        }
    }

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
}
