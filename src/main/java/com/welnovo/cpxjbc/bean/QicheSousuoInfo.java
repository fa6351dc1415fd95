/*
 * Gson model of one page of search results: data lists articles with title, source name, comment
 * count, time and group_id, all as strings.
 */
package com.welnovo.cpxjbc.bean;

import java.util.List;

/**
 * One page of articles found by a search.
 */
public class QicheSousuoInfo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String media_name;
        /**
         * Kept as text, so the count arrives unparsed and can be shown as it is.
         */
        private String comment_count;
        private String datetime;
        private String group_id;

        public String getTitle() {
            return title;
        }

        public String getMedia_name() {
            return media_name;
        }

        public String getComment_count() {
            return comment_count;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getGroup_id() {
            return group_id;
        }
    }
}
