/*
 * Loads pages of LuanTanInfo from a caller-built address into a LuantanView. querykList uses the
 * page only to decide isLoadMore; the number itself is not sent, and only the url reaches Api. get
 * runs Api with the url and LuanTanInfo.class, then calls LuantanSuccess with the flag or
 * LuantanFailed with a mapped message.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.LuanTanInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.Api;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.LuantanView;

public class LuantanRequest {

    private LuantanView mViews;

    public LuantanRequest(LuantanView views) {
        mViews = views;
    }

    public void querykList(String url, int page) {
        boolean isLoadMore = true;

        // Page 0 or 1 gives a fresh load (false); page 2 or higher gives an append (true).
        if (page <= 1) {
            isLoadMore = false;
        }

        get(url, isLoadMore);
    }

    /**
     * isLoadMore is final so the listener can capture it and return it with the result.
     */
    private void get(String url, final boolean isLoadMore) {



        new Api(new OnTaskListener() {
            @Override
            public void success(Object result) {

                LuanTanInfo info = (LuanTanInfo) result;
                mViews.LuantanSuccess(info, isLoadMore);

            }

            @Override
            public void error(Object result) {


                String error = "";
                // Non-BaseResult or null results produce no message, and LuantanFailed is then not
                // called.
                if (result != null && result instanceof BaseResult) {
                    BaseResult r = (BaseResult) result;

                    error = ErrorHelper.getErrorMessage(r.getMes_Code());
                }
                if (!TextUtils.isEmpty(error)) {
                    mViews.LuantanFailed( error);
                }
            }
        }).execute(url, LuanTanInfo.class);
    }
}
