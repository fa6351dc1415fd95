/*
 * Gson model of one page of the short-video feed: data lists entries, each with a unique_id and an
 * info block. The info block holds the title, comment count, uploader, cover images and an
 * optional label. The nested classes follow the JSON nesting, and any missing field stays null.
 */
package com.welnovo.cpxjbc.bean;

import java.util.List;

/**
 * One page of the short-video feed; each entry's video is in data[].info.
 */
public class XiaoshipinInfo {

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
         * Stored on the entry itself, beside info.
         */
        private String unique_id;

        public InfoBean getInfo() {
            return info;
        }

        public String getUnique_id() {
            return unique_id;
        }

        public static class InfoBean {
            private UserInfoBean user_info;
            private List<ImageListBean> image_list;
            /**
             * Absent (null) when the video has no label.
             */
            private AutoLabelConfigBean auto_label_config;
            private String title;
            /**
             * Kept as text, so reading it does no number parsing.
             */
            private String comment_count;

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public List<ImageListBean> getImage_list() {
                return image_list;
            }

            public AutoLabelConfigBean getAuto_label_config() {
                return auto_label_config;
            }

            public String getTitle() {
                return title;
            }

            public String getComment_count() {
                return comment_count;
            }

            /**
             * Maps only the avatar and name, unlike the author beans of the car feeds, which also
             * carry verified_content.
             */
            public static class UserInfoBean {
                private String avatar_url;
                private String name;

                public String getAvatar_url() {
                    return avatar_url;
                }

                public String getName() {
                    return name;
                }
            }

            public static class ImageListBean {
                private String url;

                public String getUrl() {
                    return url;
                }
            }

            /**
             * Holds only the label name; check auto_label_config for null before calling getName.
             */
            public static class AutoLabelConfigBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
