/*
 * Data holder for a JSON payload with an untyped adData value, a gsm string and a list of DataBean
 * records, each carrying many flat fields plus a list of ReplaceUrlBean pairs. With Gson's default
 * naming each field name is also its JSON key, so renaming a field silently stops it being filled.
 * Fields typed Object take whatever generic structure the parser builds, while int fields default
 * to 0 when their key is missing. Accessors only read and write fields; nothing validates, copies
 * or converts values.
 */
package com.welnovo.cpxjbc.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one lets reflection-based parsers create
 * instances.
 */
public class MeinvInfo {

    /**
     * Typed Object, so with Gson a JSON object becomes a LinkedTreeMap, an array becomes an
     * ArrayList, a number becomes a Double and null stays null; check the runtime type before
     * casting.
     */
    private Object adData;
    /**
     * Kept as opaque text; nothing here interprets it.
     */
    private String gsm;
    /**
     * The list reference is stored and returned as is, so edits made through getData change this
     * bean; it is null when the key is absent.
     */
    private List<DataBean> data;

    public String getGsm() {
        return gsm;
    }

    public void setGsm(String gsm) {
        this.gsm = gsm;
    }

    public Object getAdData() {
        return adData;
    }

    public void setAdData(Object adData) {
        this.adData = adData;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so it can be instantiated without an enclosing MeinvInfo, which Gson needs to build
     * each element of the data list.
     */
    public static class DataBean {
        private String thumburl;
        /**
         * Primitive int: a missing or null key leaves 0, so 0 cannot be told apart from an absent
         * value, and a value outside the int range or with a fraction makes Gson parsing fail
         * instead of truncating.
         */
        private int width;
        private String cont_sign;
        private String fromurl;
        private String xzh_logo;
        private int height;
        /**
         * tnwidth and tn_width are separate keys mapped to separate fields, and neither is derived
         * from the other; the same holds for height, tn_height and ori_height.
         */
        private int tnwidth;
        private int spn;
        private String xzh_link;
        private int tn_height;
        private String simid;
        /**
         * Held as int, not boolean, so any integer the payload sends is kept, and no method here
         * maps it to true or false.
         */
        private int is_gif;
        private String di;
        private int partner_id;
        private String type;
        private int aiInfoType;
        private String xzh_slogan;
        private int ori_height;
        private String thumbnail_url;
        private int tn_width;
        private int ori_width;
        private String fromurl_host;
        private String starUpLoadType;
        private String fromurl_realhost;
        /**
         * Null if the key is missing and empty if the JSON array is empty, so callers must handle
         * both cases.
         */
        private List<ReplaceUrlBean> replaceUrl;
        /**
         * Object-typed like img_size, wiseCardNum, face_info, pic_set and the other untyped fields
         * below; each holds whatever generic value the parser produced, and its getter returns it
         * uncast.
         */
        private Object tujiTags;
        private int tujiType;
        private int img_set_count;
        private int is_stored;
        private int picture_id;
        private Object img_size;
        private String set_sign;
        private int srctype;
        private String set_tag;
        private Object wiseCardNum;
        private Object wiseCardList;
        private Object wiseStarName;
        private Object face_info;
        private Object simidInfoService;
        private Object pic_set;
        /**
         * encodedObjUrl and encodedFromUrl are stored exactly as received; nothing here decodes
         * them, and they are independent of obj_url and fromurl.
         */
        private String encodedObjUrl;
        private String encodedFromUrl;
        private Object news_date;
        private String imgnewsDate;
        private Object videoURL;
        private Object videoUid;
        private int youtu_type;
        /**
         * A String like most text fields here; nothing converts it to a number.
         */
        private String aiprice;
        private String freedesign;

        public String getXzh_name() {
            return xzh_name;
        }

        public void setXzh_name(String xzh_name) {
            this.xzh_name = xzh_name;
        }

        /**
         * Declared among the accessors rather than with the other fields; where a field sits has
         * no effect on how parsers map it.
         */
        private String xzh_name;

        public String getXzh_logo() {
            return xzh_logo;
        }

        public void setXzh_logo(String xzh_logo) {
            this.xzh_logo = xzh_logo;
        }

        public String getXzh_slogan() {
            return xzh_slogan;
        }

        public void setXzh_slogan(String xzh_slogan) {
            this.xzh_slogan = xzh_slogan;
        }

        public String getXzh_link() {
            return xzh_link;
        }

        public void setXzh_link(String xzh_link) {
            this.xzh_link = xzh_link;
        }

        public String getXzh_sourceid() {
            return xzh_sourceid;
        }

        public void setXzh_sourceid(String xzh_sourceid) {
            this.xzh_sourceid = xzh_sourceid;
        }

        public int getDataId() {
            return dataId;
        }

        public void setDataId(int dataId) {
            this.dataId = dataId;
        }

        /**
         * Declared mid-class like xzh_name; as a primitive int it reads 0 when its key is missing.
         */
        private int dataId;

        private String xzh_sourceid;

        public String getObj_url() {
            return obj_url;
        }

        public void setObj_url(String obj_url) {
            this.obj_url = obj_url;
        }

        private String obj_url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String title;

        public String getOri_title() {
            return ori_title;
        }

        public void setOri_title(String ori_title) {
            this.ori_title = ori_title;
        }

        private String ori_title;

        public String getThumbnail_url() {
            return thumbnail_url;
        }

        public void setThumbnail_url(String thumbnail_url) {
            this.thumbnail_url = thumbnail_url;
        }

        public String getCont_sign() {
            return cont_sign;
        }

        public void setCont_sign(String cont_sign) {
            this.cont_sign = cont_sign;
        }


        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getIs_gif() {
            return is_gif;
        }

        public void setIs_gif(int is_gif) {
            this.is_gif = is_gif;
        }

        public String getDi() {
            return di;
        }

        public void setDi(String di) {
            this.di = di;
        }

        public String getThumburl() {
            return thumburl;
        }

        public void setThumburl(String thumburl) {
            this.thumburl = thumburl;
        }

        public String getHoverurl() {
            return hoverurl;
        }

        public void setHoverurl(String hoverurl) {
            this.hoverurl = hoverurl;
        }


        public String getFromurl() {
            return fromurl;
        }

        public void setFromurl(String fromurl) {
            this.fromurl = fromurl;
        }

        public String getFromurl_host() {
            return fromurl_host;
        }

        public void setFromurl_host(String fromurl_host) {
            this.fromurl_host = fromurl_host;
        }

        public String getFromurl_realhost() {
            return fromurl_realhost;
        }

        public void setFromurl_realhost(String fromurl_realhost) {
            this.fromurl_realhost = fromurl_realhost;
        }

        private String hoverurl;

        /**
         * id, dataId and picture_id are three separate int fields mapped from separate keys, and
         * none is derived from another.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }


        public int getOri_width() {
            return ori_width;
        }

        public void setOri_width(int ori_width) {
            this.ori_width = ori_width;
        }

        public int getOri_height() {
            return ori_height;
        }

        public void setOri_height(int ori_height) {
            this.ori_height = ori_height;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getTnwidth() {
            return tnwidth;
        }

        public void setTnwidth(int tnwidth) {
            this.tnwidth = tnwidth;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getTn_width() {
            return tn_width;
        }

        public void setTn_width(int tn_width) {
            this.tn_width = tn_width;
        }

        public int getTn_height() {
            return tn_height;
        }

        public void setTn_height(int tn_height) {
            this.tn_height = tn_height;
        }

        public int getPersonalized() {
            return personalized;
        }

        public void setPersonalized(int personalized) {
            this.personalized = personalized;
        }

        /**
         * Primitive int declared mid-class; an absent key gives 0.
         */
        private int personalized;

        public String getSet_tag() {
            return set_tag;
        }

        public void setSet_tag(String set_tag) {
            this.set_tag = set_tag;
        }


        /**
         * Returns the raw parsed value, so check its type before casting, because a wrong cast
         * throws ClassCastException.
         */
        public Object getTujiTags() {
            return tujiTags;
        }

        public void setTujiTags(Object tujiTags) {
            this.tujiTags = tujiTags;
        }

        public int getTujiType() {
            return tujiType;
        }

        public void setTujiType(int tujiType) {
            this.tujiType = tujiType;
        }


        public int getImg_set_count() {
            return img_set_count;
        }

        public void setImg_set_count(int img_set_count) {
            this.img_set_count = img_set_count;
        }

        public int getIs_stored() {
            return is_stored;
        }

        public void setIs_stored(int is_stored) {
            this.is_stored = is_stored;
        }

        public int getSpn() {
            return spn;
        }

        public void setSpn(int spn) {
            this.spn = spn;
        }

        public int getPicture_id() {
            return picture_id;
        }

        public void setPicture_id(int picture_id) {
            this.picture_id = picture_id;
        }

        public String getSimid() {
            return simid;
        }

        public void setSimid(String simid) {
            this.simid = simid;
        }

        public Object getImg_size() {
            return img_size;
        }

        public void setImg_size(Object img_size) {
            this.img_size = img_size;
        }


        public String getSet_sign() {
            return set_sign;
        }

        public void setSet_sign(String set_sign) {
            this.set_sign = set_sign;
        }

        public int getSrctype() {
            return srctype;
        }

        public void setSrctype(int srctype) {
            this.srctype = srctype;
        }



        public String getObj_sign() {
            return obj_sign;
        }

        public void setObj_sign(String obj_sign) {
            this.obj_sign = obj_sign;
        }

        /**
         * Distinct from cont_sign, set_sign and simid; each of these maps its own key.
         */
        private String obj_sign;

        public Object getWiseCardNum() {
            return wiseCardNum;
        }

        public void setWiseCardNum(Object wiseCardNum) {
            this.wiseCardNum = wiseCardNum;
        }

        public Object getWiseCardList() {
            return wiseCardList;
        }

        public void setWiseCardList(Object wiseCardList) {
            this.wiseCardList = wiseCardList;
        }

        public Object getWiseStarName() {
            return wiseStarName;
        }

        public void setWiseStarName(Object wiseStarName) {
            this.wiseStarName = wiseStarName;
        }

        public Object getFace_info() {
            return face_info;
        }

        public void setFace_info(Object face_info) {
            this.face_info = face_info;
        }

        public Object getSimidInfoService() {
            return simidInfoService;
        }

        public void setSimidInfoService(Object simidInfoService) {
            this.simidInfoService = simidInfoService;
        }

        public Object getPic_set() {
            return pic_set;
        }

        public void setPic_set(Object pic_set) {
            this.pic_set = pic_set;
        }

        public String getEncodedObjUrl() {
            return encodedObjUrl;
        }

        public void setEncodedObjUrl(String encodedObjUrl) {
            this.encodedObjUrl = encodedObjUrl;
        }

        public String getEncodedFromUrl() {
            return encodedFromUrl;
        }

        public void setEncodedFromUrl(String encodedFromUrl) {
            this.encodedFromUrl = encodedFromUrl;
        }


        public String getStarUpLoadType() {
            return starUpLoadType;
        }

        public void setStarUpLoadType(String starUpLoadType) {
            this.starUpLoadType = starUpLoadType;
        }




        public Object getNews_date() {
            return news_date;
        }

        public void setNews_date(Object news_date) {
            this.news_date = news_date;
        }

        public String getImgnewsDate() {
            return imgnewsDate;
        }

        public void setImgnewsDate(String imgnewsDate) {
            this.imgnewsDate = imgnewsDate;
        }

        public Object getVideoURL() {
            return videoURL;
        }

        public void setVideoURL(Object videoURL) {
            this.videoURL = videoURL;
        }

        public Object getVideoUid() {
            return videoUid;
        }

        public void setVideoUid(Object videoUid) {
            this.videoUid = videoUid;
        }

        public int getYoutu_type() {
            return youtu_type;
        }

        public void setYoutu_type(int youtu_type) {
            this.youtu_type = youtu_type;
        }

        public String getAiprice() {
            return aiprice;
        }

        public void setAiprice(String aiprice) {
            this.aiprice = aiprice;
        }

        public String getFreedesign() {
            return freedesign;
        }

        public void setFreedesign(String freedesign) {
            this.freedesign = freedesign;
        }

        public int getAiInfoType() {
            return aiInfoType;
        }

        public void setAiInfoType(int aiInfoType) {
            this.aiInfoType = aiInfoType;
        }

        public int getPartner_id() {
            return partner_id;
        }

        public void setPartner_id(int partner_id) {
            this.partner_id = partner_id;
        }

        /**
         * Returns the stored list itself, not a copy; it may be null, so check before iterating.
         */
        public List<ReplaceUrlBean> getReplaceUrl() {
            return replaceUrl;
        }

        public void setReplaceUrl(List<ReplaceUrlBean> replaceUrl) {
            this.replaceUrl = replaceUrl;
        }

        /**
         * Its field names start with capitals, so under Gson's default naming the JSON keys must
         * be exactly ObjURL and FromURL in that case.
         */
        public static class ReplaceUrlBean {
            private String ObjURL;

            public String getObjURL() {
                return ObjURL;
            }

            public void setObjURL(String ObjURL) {
                this.ObjURL = ObjURL;
            }

            public String getFromURL() {
                return FromURL;
            }

            public void setFromURL(String FromURL) {
                this.FromURL = FromURL;
            }

            /**
             * Declared after its accessors, which does not affect mapping; a missing key leaves it
             * null.
             */
            private String FromURL;
        }
    }
}
