/*
 * Gson model of one page of coupon goods: content lists goods with picture, title, prices, coupon
 * value and link, all as strings.
 */
package com.welnovo.cpxjbc.bean;

import java.util.List;

/**
 * One page of coupon goods.
 */
public class QuanInfo {

    /**
     * Null when the JSON has no content array, so callers need a check before iterating.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Prices are text, because they go straight to TextView.setText.
     */
    public static class ContentBean {
        private String pic;
        private String title;
        private String itemfee;
        /**
         * Coupon value, held as text like the other amounts.
         */
        private String qfee;
        private String jiage;
        private String url;

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getItemfee() {
            return itemfee;
        }

        public String getQfee() {
            return qfee;
        }

        public String getJiage() {
            return jiage;
        }

        public String getUrl() {
            return url;
        }
    }
}
