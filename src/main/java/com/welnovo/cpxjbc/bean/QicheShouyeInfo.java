/*
 * Gson model of one page of the car news feed: data holds entries whose info carries the title,
 * image style, image URLs, author and link. Gson fills the fields, and readers use the getters.
 * QicheshipinINfo reuses the same shape for the video feed.
 */
package com.welnovo.cpxjbc.bean;

import java.util.List;

/**
 * One page of the car news feed; each entry's article is in data[].info.
 */
public class QicheShouyeInfo {

    /**
     * Null when the response lacks a data array, since Gson leaves missing fields unset, so
     * readers should check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            /**
             * "2" one small image, "3" three images, "4" one large image, anything else none.
             */
            private String image_type;
            private List<ImageListBean> image_list;
            /**
             * Null when the entry has no media_info object.
             */
            private MediaInfoBean media_info;
            private String title;
            /**
             * Scheme-relative ("//host/path"); readers put "http:" in front.
             */
            private String wap_display_url;

            public String getImage_type() {
                return image_type;
            }

            public List<ImageListBean> getImage_list() {
                return image_list;
            }

            public MediaInfoBean getMedia_info() {
                return media_info;
            }

            public String getTitle() {
                return title;
            }

            public String getWap_display_url() {
                return wap_display_url;
            }

            /**
             * Gson maps each object of image_list to one of these and keeps only url; it ignores
             * any other keys in the JSON.
             */
            public static class ImageListBean {
                private String url;

                public String getUrl() {
                    return url;
                }
            }

            /**
             * Any field the JSON lacks stays null.
             */
            public static class MediaInfoBean {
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
        }
    }
}
