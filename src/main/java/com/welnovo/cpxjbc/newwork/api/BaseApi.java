/*
 * Sends HTTP requests through OkHttpUtils and hands the parsed responses to the OnTaskListener
 * given to the constructor. The public request methods differ only in GET or POST, URL and fixed
 * parameters, and each attaches one of four inner StringCallback classes. Except for
 * MyListCallBack, a callback logs the body and parses it with the shared Gson into the type from
 * getClassType(). It then calls listener.success or listener.error with a BaseResult code.
 * getClassType() is called only when a response arrives, so a subclass must have its answer ready
 * by then.
 */
package com.welnovo.cpxjbc.newwork.api;

import android.os.Build;
import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.NewFragment1_1Info;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.util.Des3;
import com.welnovo.cpxjbc.util.ElseUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

public abstract class BaseApi{

    /**
     * Receives every success and error from the callbacks; it is set once by the constructor.
     */
    private OnTaskListener listener;
    /**
     * Shared by the callbacks of this instance for parsing; execute() builds its own Gson for
     * serialization.
     */
    private Gson gson;

    /**
     * GET with no extra parameters; MyListCallBack parses the body as List<NewFragment1_1Info>
     * regardless of getClassType().
     */
    public void executeLIst(String url) {
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new MyListCallBack());
    }

    /**
     * The page number is sent as the limit field, so page 2 posts limit=2.
     */
    public void executeQuanList(String url, int page) {
        OkHttpUtils.post()
                .url(url)
                .addParams("limit", "" + page)
                .build()
                .execute(new CallBack1());
    }

    /**
     * Only keyword and page vary; they become q and limit, and the other eight fields are fixed. A
     * null keyword is sent as the text "null" because of the "" + concatenation.
     */
    public void executeSearchResultList(String url, String keyword, int page) {
        OkHttpUtils.post()
                .url(url)
                .addParams("shopid", "0")
                .addParams("q", "" + keyword)
                .addParams("limit", "" + page)
                .addParams("onlyq", "0")
                .addParams("jiage", "down")
                .addParams("type", "1")
                .addParams("issite", "1")
                .addParams("isht", "0")
                .addParams("siteover", "0")
                .addParams("tbpage", "1")
                .build()
                .execute(new CallBack1());
    }

    /**
     * Feed GET where the caller supplies max_behot_time and tt_from. The category and
     * impression_info values select this feed; the remaining fields are shared with the other
     * executeQiche methods.
     */
    public void executeQiche1(String url, String maxBehotTime, String ttFrom) {
        OkHttpUtils.get()
                .url(url)
                .addParams("max_behot_time", "" + maxBehotTime)
                .addParams("tt_from", "" + ttFrom)
                .addParams("aid", "1230")
                .addParams("channel", "m_web")
                .addParams("device_platform", "wap")
                .addParams("category", "motor_car_cmg")
                .addParams("min_behot_time", "0")
                .addParams("web_id", "6625380800258295304")
                .addParams("impression_info", "{\"page_id\":\"page_cmg_list\",\"product_name\":\"m_station\",\"zt\":\"default\"}")
                .build()
                .execute(new CallBack1());
    }
    /**
     * Same shape as executeQiche1; only category and the impression_info page fields differ.
     */
    public void executeQicheSY(String url, String maxBehotTime, String ttFrom) {
        OkHttpUtils.get()
                .url(url)
                .addParams("max_behot_time", "" + maxBehotTime)
                .addParams("tt_from", "" + ttFrom)
                .addParams("aid", "1230")
                .addParams("channel", "m_web")
                .addParams("device_platform", "wap")
                .addParams("category", "motor_car")
                .addParams("min_behot_time", "0")
                .addParams("web_id", "6625380800258295304")
                .addParams("impression_info", "{\"page_id\":\"page_category\",\"sub_tab\":\"motor_car\",\"product_name\":\"m_station\",\"zt\":\"default\"}")
                .build()
                .execute(new CallBack1());
    }

    /**
     * Same shape as executeQiche1, with its own category and impression_info.
     */
    public void executeQicheXSP(String url, String maxBehotTime, String ttFrom) {
        OkHttpUtils.get()
                .url(url)
                .addParams("max_behot_time", "" + maxBehotTime)
                .addParams("tt_from", "" + ttFrom)
                .addParams("aid", "1230")
                .addParams("channel", "m_web")
                .addParams("device_platform", "wap")
                .addParams("category", "motor_car_ugc")
                .addParams("min_behot_time", "0")
                .addParams("web_id", "6625380800258295304")
                .addParams("impression_info", "{\"page_id\":\"page_ugc_video\",\"product_name\":\"m_station\",\"zt\":\"default\"}")
                .build()
                .execute(new CallBack1());
    }

    /**
     * Here the caller chooses category and impression_info, while max_behot_time is fixed at "0"
     * and tt_from is empty, so it always asks for the first batch.
     */
    public void executeQicheWZ(String url, String category, String impressionInfo) {
        OkHttpUtils.get()
                .url(url)
                .addParams("max_behot_time", "0")
                .addParams("tt_from", "")
                .addParams("aid", "1230")
                .addParams("channel", "m_web")
                .addParams("device_platform", "wap")
                .addParams("category", category)
                .addParams("min_behot_time", "0")
                .addParams("web_id", "6625380800258295304")
                .addParams("impression_info", impressionInfo)
                .build()
                .execute(new CallBack1());
    }
    /**
     * Same shape as executeQiche1, with its own category and impression_info.
     */
    public void executeQicheSP(String url, String maxBehotTime, String ttFrom) {
        OkHttpUtils.get()
                .url(url)
                .addParams("max_behot_time", "" + maxBehotTime)
                .addParams("tt_from", "" + ttFrom)
                .addParams("aid", "1230")
                .addParams("channel", "m_web")
                .addParams("device_platform", "wap")
                .addParams("category", "motor_car_video")
                .addParams("min_behot_time", "0")
                .addParams("web_id", "6625380800258295304")
                .addParams("impression_info", "{\"page_id\":\"page_video_list\",\"product_name\":\"m_station\",\"zt\":\"default\"}")
                .build()
                .execute(new CallBack1());
    }

    /**
     * offset goes to pn and gsm is passed through; the search word and rn=30 are fixed.
     */
    public void executeTupianList(String url, String offset, String gsm) {
        OkHttpUtils.get()
                .url(url)
                .addParams("pn", "" + offset)
                .addParams("gsm", "" + gsm)
                .addParams("tn", "wisejsonala")
                .addParams("ie", "utf8")
                .addParams("cur", "result")
                .addParams("fromsf", "1")
                .addParams("word", "赛车高清壁纸")
                .addParams("rn", "30")
                .addParams("fromfilter", "0")
                .addParams("hd", "1")
                .addParams("simibdtype", "0")
                .build()
                .execute(new CallBack1());
    }

    /**
     * keyword and offset vary; count is fixed at 10 results per request.
     */
    public void executeQicheSS(String url, String keyword, String offset) {
        OkHttpUtils.get()
                .url(url)
                .addParams("keyword", "" + keyword)
                .addParams("format", "json")
                .addParams("tn", "wisejsonala")
                .addParams("cur_tab", "1")
                .addParams("offset", "" + offset)
                .addParams("count", "10")
                .addParams("motor_source", "mweb")
                .addParams("headless_mode", "1")
                .build()
                .execute(new CallBack1());
    }

    protected BaseApi(OnTaskListener listener) {
        this.listener = listener;
        gson = new Gson();
    }

    /**
     * Plain GET handled by MyCallBack; executeDefult and executeShuangseqiuList build the same
     * request.
     */
    public void executeUrl(String url) {
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new MyCallBack());
    }

    /**
     * Only pageIndex follows the argument; page stays "5" and pageSize "10". For example, page 3
     * sends pageIndex=3.
     */
    public void executepost(String url, int page) {
        OkHttpUtils.post()
                .url(url)

                .addParams("city", "350200")
                .addParams("page", "5")
                .addParams("pageIndex", "" + page)
                .addParams("pageSize", "10")
                .addParams("total", "45")
                .addParams("number", "10")
                .build()
                .execute(new CallBack1());
    }

    /**
     * page goes to pageIndex and sort is sent as given; all other filters are fixed.
     */
    public void executepostjianzhi(String url, int page, String sort) {
        OkHttpUtils.post()
                .url(url)

                .addParams("area", "")
                .addParams("balanceType", "0")
                .addParams("city", "350200")
                .addParams("count", "81")
                .addParams("identity", "0")
                .addParams("jobType", "")
                .addParams("keyword", "")
                .addParams("page", "9")
                .addParams("pageIndex", "" + page)
                .addParams("pageSize", "10")
                .addParams("sex", "0")
                .addParams("sort", sort)
                .build()
                .execute(new CallBack1());
    }

    public void executepostZhiweiDetail(String url, String jobId) {
        OkHttpUtils.post()
                .url(url)
                .addParams("city", "350200")
                .addParams("jobId", "" + jobId)
                .build()
                .execute(new CallBack1());
    }

    /**
     * The only path that uses CallBack and its status check; the method argument does not affect
     * the request. Before serializing, a non-null map is changed in place with sign, device and
     * timestamp entries. A null map serializes to "null" and is still encrypted and sent. If
     * encoding throws, the exception is printed and the listener gets no callback at all.
     */
    protected void execute(String method, String url, Map<String, Object> params) {
        if (params != null) {
            params.put("sign", "YOUR_DES3_KEY");
            params.put("operatingSystem", "Android " + android.os.Build
                    .VERSION.RELEASE);
            params.put("model", android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL);
            // Milliseconds since the epoch as a decimal string.
            params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        }
        // The extra fields are added before this step so they travel inside the encrypted payload.
        String content = new Gson().toJson(params);
        try {
            content = Des3.encode(content, "YOUR_DES3_KEY","YOUR_DES3_IV");
            // Reached only when Des3.encode returns normally.
            executePOST(url, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The whole encrypted JSON travels as the single form field allParameters.
     */
    private void executePOST(String url, String allParameters) {
        OkHttpUtils.post()
                .url(url)
                .addParams("allParameters", allParameters)
                .build()
                .execute(new CallBack());
    }

    public void executeDefult(String url) {
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new MyCallBack());
    }
    public void executeShuangseqiuList(String url) {

        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new MyCallBack());
    }


    /**
     * Read by CallBack, CallBack1 and MyCallBack at response time to pick the Gson target type.
     */
    protected abstract Class<?> getClassType();

    /**
     * Splits into 4000-character pieces for the log. For example, 9500 characters are logged as
     * 0–4000, 4000–8000 and 8000–9500. An empty body logs nothing.
     */
    public void logInChunks(String result) {
        result = result.trim();
        int i = 0;
        while (i < result.length()) {
            ElseUtils.showLog("OO", i + 4000 >= result.length() ? result.substring(i) : result.substring(i, i + 4000));
            i += 4000;
        }
    }


    /**
     * Parses the body twice: first as BaseResult to read the status, then as the subclass type.
     */
    class CallBack extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int id) {
            // Network or HTTP failure is reported as code E103.
            listener.error(new BaseResult("E103"));
        }

        @Override
        public void onResponse(String result, int id) {
            logInChunks(result);
            if (TextUtils.isEmpty(result)) {
                listener.error(new BaseResult("E100"));
                return;
            }

            // Takes the text after the first lcNum":" up to the next quote, so ...lcNum":"123",...
            // gives 123.
            String 期号 = "";
            if (result.indexOf("lcNum\":\"") >= 0) {
                期号 = result.split("lcNum\":\"")[1];
                期号 = 期号.substring(0, 期号.indexOf("\""));
            }

            BaseResult baseResult;

            try {
                // Malformed JSON stops here with code E101.
                baseResult = gson.fromJson(result, BaseResult.class);
            } catch (Exception e) {
                listener.error(new BaseResult("E101"));
                return;
            }


            // Gson returns null for a body such as the literal null.
            if (baseResult == null) {
                listener.error(new BaseResult("E100"));
                return;
            }

            // A status other than 1 passes the parsed BaseResult itself to the listener.
            if (baseResult.getStatus() != 1) {
                listener.error(baseResult);
                return;
            }

            Object obj;
            try {
                // An exception from this parse, or from listener.success itself, is reported with
                // the first-stage baseResult rather than a new code.
                obj = gson.fromJson(result, getClassType());
                listener.success(obj);
            } catch (Exception e) {
                listener.error(baseResult);
            }
        }
    }

    /**
     * Single-stage parse with no status check: an empty body gives E100, a parse failure E101 and
     * a network failure E103.
     */
    class CallBack1 extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int id) {
            listener.error(new BaseResult("E103"));
        }

        @Override
        public void onResponse(String result, int id) {
            logInChunks(result);
            if (TextUtils.isEmpty(result)) {
                listener.error(new BaseResult("E100"));
                return;
            }
            Object obj;
            try {
                obj = gson.fromJson(result, getClassType());
                listener.success(obj);
            } catch (Exception e) {
                listener.error(new BaseResult("E101"));
            }
        }
    }

    /**
     * Same as CallBack1 except that a network failure is reported as E09.
     */
    class MyCallBack extends StringCallback {


        public MyCallBack() {
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            listener.error(new BaseResult("E09"));
        }

        @Override
        public void onResponse(String result, int id) {
            logInChunks(result);
            if (TextUtils.isEmpty(result)) {
                listener.error(new BaseResult("E100"));
                return;
            }
            Object obj;
            try {
                obj = gson.fromJson(result, getClassType());
                listener.success(obj);
            } catch (Exception e) {
                listener.error(new BaseResult("E101"));
            }
        }
    }

    /**
     * Unlike the other callbacks, it does not log or check for an empty body. Gson turns an empty
     * body into null, which is passed to success. A failure inside listener.success is also caught
     * and reported as E101.
     */
    private class MyListCallBack extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            listener.error(new BaseResult("E103"));
        }

        @Override
        public void onResponse(String result, int id) {
            Object obj;
            try {
                /**
                 * JSON解析泛型List<T>注意事项
                 */
                obj = gson.fromJson(result, new TypeToken<List<NewFragment1_1Info>>() {
                }.getType());
                listener.success(obj);
            } catch (Exception e) {
                listener.error(new BaseResult("E101"));
            }
        }
    }
}
