/*
 * Gson model of one page of search hits: nb_qlist lists goods with pictures, title, prices, coupon
 * value and link, all held as strings.
 */
package com.welnovo.cpxjbc.bean;

import java.util.List;

/**
 * One page of goods found by a search.
 */
public class SearchResultInfo {

    /**
     * Null when the response has no nb_qlist array.
     */
    private List<NbQlistBean> nb_qlist;

    public List<NbQlistBean> getNb_qlist() {
        return nb_qlist;
    }

    /**
     * A field stays null when the JSON lacks it, and Integer.parseInt throws NumberFormatException
     * on a null qfee.
     */
    public static class NbQlistBean {
        private String itempic;
        private String icon;
        private String title;
        private String itemfee;
        /**
         * Coupon value; must hold a whole number, since it is parsed with Integer.parseInt.
         */
        private String qfee;
        private String itemyhj_yl;
        private String itemfee2;
        /**
         * Link of the goods as the server sends it.
         */
        private String url;

        public String getItempic() {
            return itempic;
        }

        public String getIcon() {
            return icon;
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

        public String getItemyhj_yl() {
            return itemyhj_yl;
        }

        public String getItemfee2() {
            return itemfee2;
        }

        public String getUrl() {
            return url;
        }
    }
}
