/*
 * Gson model of one page of the car-friends feed: data lists entries, each with a unique_id and an
 * info block. The info block holds the post title, author, images and an optional discussion
 * label. The nested beans mirror the JSON nesting, and any field the server omits stays null.
 */
package com.welnovo.cpxjbc.bean;

import java.util.List;

/**
 * One page of the car-friends feed; each entry's post is in data[].info.
 */
public class QicheTest {

    /**
     * Null when the response has no data array.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;
        /**
         * Sits beside info rather than inside it, so it is read from DataBean directly.
         */
        private String unique_id;

        public InfoBean getInfo() {
            return info;
        }

        public String getUnique_id() {
            return unique_id;
        }

        public static class InfoBean {
            /**
             * Author of the post; null when user_info is absent.
             */
            private UserInfoBean user_info;
            private List<ImageListBean> image_list;
            /**
             * Absent (null) when the post has no discussion label.
             */
            private Discuss_labelbean discuss_label;
            private String title;

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public List<ImageListBean> getImage_list() {
                return image_list;
            }

            public Discuss_labelbean getDiscuss_label() {
                return discuss_label;
            }

            public String getTitle() {
                return title;
            }

            public static class UserInfoBean {
                private String avatar_url;
                private String name;
                private String verified_content;

                public String getAvatar_url() {
                    return avatar_url;
                }

                public String getName() {
                    return name;
                }

                public String getVerified_content() {
                    return verified_content;
                }
            }

            /**
             * Only url is mapped; Gson skips the other keys of each image object.
             */
            public static class ImageListBean {
                private String url;

                public String getUrl() {
                    return url;
                }
            }

            /**
             * Holds the label name and concern_id, both strings; read them only after checking
             * that the label is not null.
             */
            public static class Discuss_labelbean {
                private String name;
                private String concern_id;

                public String getName() {
                    return name;
                }

                public String getConcern_id() {
                    return concern_id;
                }
            }
        }
    }
}
