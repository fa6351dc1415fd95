/*
 * Data holder whose fields mirror a JSON payload: a time string, a group of two image lists, and a
 * list of news entries with nested author data. With Gson's default naming each field name is also
 * its JSON key, except the two lists in NewsImageListBean, which take numeric keys through
 * @SerializedName. Nested types are static, so each can be created without an enclosing instance.
 * Every value is a String or a list, and no method here validates, copies or converts anything.
 */
package com.welnovo.cpxjbc.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LuanTanInfo {

    /**
     * Kept as raw text; no date parsing happens here.
     */
    private String currentTime;
    private NewsImageListBean news_image_list;
    /**
     * Null rather than empty when the key is absent, because Gson leaves unmatched fields at their
     * defaults, so check it before iterating.
     */
    private List<NewsListBean> news_list;

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public NewsImageListBean getNews_image_list() {
        return news_image_list;
    }

    public void setNews_image_list(NewsImageListBean news_image_list) {
        this.news_image_list = news_image_list;
    }

    public List<NewsListBean> getNews_list() {
        return news_list;
    }

    public void setNews_list(List<NewsListBean> news_list) {
        this.news_list = news_list;
    }

    /**
     * Groups the two image lists that arrive under the JSON keys "608" and "621".
     */
    public static class NewsImageListBean {
        /**
         * Maps the JSON key "608" onto list608, which is needed because a Java identifier cannot
         * start with a digit; renaming the field keeps the key, but editing the annotation changes
         * it.
         */
        @SerializedName("608")
        private List<Image608Bean> list608;
        /**
         * Same mapping for the key "621"; the two keys are parsed independently, so either list
         * can be null while the other is filled.
         */
        @SerializedName("621")
        private List<Image621Bean> list621;

        public List<Image608Bean> getList608() {
            return list608;
        }

        public void setList608(List<Image608Bean> list608) {
            this.list608 = list608;
        }

        public List<Image621Bean> getList621() {
            return list621;
        }

        public void setList621(List<Image621Bean> list621) {
            this.list621 = list621;
        }

        /**
         * Image608Bean and Image621Bean have identical fields but are separate types, so code
         * written for one does not accept the other.
         */
        public static class Image608Bean {
            private String imageurl;
            /**
             * imageurl200 and imageurl300 are independent fields that map their own keys; neither
             * is derived from imageurl.
             */
            private String imageurl200;
            private String imageurl300;
            private String dlid;

            public String getImageurl() {
                return imageurl;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
            }

            public String getImageurl200() {
                return imageurl200;
            }

            public void setImageurl200(String imageurl200) {
                this.imageurl200 = imageurl200;
            }

            public String getImageurl300() {
                return imageurl300;
            }

            public void setImageurl300(String imageurl300) {
                this.imageurl300 = imageurl300;
            }

            public String getDlid() {
                return dlid;
            }

            public void setDlid(String dlid) {
                this.dlid = dlid;
            }
        }

        public static class Image621Bean {
            private String imageurl;
            private String imageurl200;
            private String imageurl300;
            private String dlid;

            public String getImageurl() {
                return imageurl;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
            }

            public String getImageurl200() {
                return imageurl200;
            }

            public void setImageurl200(String imageurl200) {
                this.imageurl200 = imageurl200;
            }

            public String getImageurl300() {
                return imageurl300;
            }

            public void setImageurl300(String imageurl300) {
                this.imageurl300 = imageurl300;
            }

            public String getDlid() {
                return dlid;
            }

            public void setDlid(String dlid) {
                this.dlid = dlid;
            }
        }
    }

    /**
     * Every field, including cmcount, approvenum and sharenum, is a String, so any arithmetic
     * needs the caller to parse the text and handle values that are not numbers.
     */
    public static class NewsListBean {
        private String content;
        private String dlid;
        /**
         * Nested object; it stays null when an entry has no author key, so check it before reading
         * names.
         */
        private AuthorBean author;
        private String cmcount;
        private String approvenum;
        private String sharenum;
        private String addtime;
        private String isrecommend;
        private String sharecontent;
        /**
         * Has a setter like the other fields, so it can be filled from the payload or later by
         * calling code; nothing here computes it.
         */
        private String timeString;

        public String getDlid() {
            return dlid;
        }

        public void setDlid(String dlid) {
            this.dlid = dlid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public AuthorBean getAuthor() {
            return author;
        }

        public void setAuthor(AuthorBean author) {
            this.author = author;
        }

        public String getCmcount() {
            return cmcount;
        }

        public void setCmcount(String cmcount) {
            this.cmcount = cmcount;
        }

        public String getApprovenum() {
            return approvenum;
        }

        public void setApprovenum(String approvenum) {
            this.approvenum = approvenum;
        }

        public String getSharenum() {
            return sharenum;
        }

        public void setSharenum(String sharenum) {
            this.sharenum = sharenum;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getIsrecommend() {
            return isrecommend;
        }

        public void setIsrecommend(String isrecommend) {
            this.isrecommend = isrecommend;
        }

        public String getTimeString() {
            return timeString;
        }

        public void setTimeString(String timeString) {
            this.timeString = timeString;
        }

        public String getSharecontent() {
            return sharecontent;
        }

        public void setSharecontent(String sharecontent) {
            this.sharecontent = sharecontent;
        }

        /**
         * Five independent strings with no fallback between name, nickname, username and
         * adminname, so choosing which one to show is left to the caller.
         */
        public static class AuthorBean {
            private String name;
            private String nickname;
            private String username;
            private String adminname;
            private String iconimage;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getAdminname() {
                return adminname;
            }

            public void setAdminname(String adminname) {
                this.adminname = adminname;
            }

            public String getIconimage() {
                return iconimage;
            }

            public void setIconimage(String iconimage) {
                this.iconimage = iconimage;
            }
        }
    }
}
