/*
 * Loads a list through XiaoshipinApi and reports the result to a XiaoshipinView. querykList turns
 * the page number into a load-more flag, and get starts a new XiaoshipinApi on each call with an
 * anonymous listener. That listener either passes the cast XiaoshipinInfo and the flag to Success,
 * or turns a BaseResult error code into text for Failed. The view given to the constructor is the
 * only state kept.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.XiaoshipinInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.XiaoshipinApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.XiaoshipinView;

public class XiaoshipinREquest {
    /**
     * Receives every callback from every request this object starts; it is assigned only in the
     * constructor.
     */
    private XiaoshipinView mViews;

    public XiaoshipinREquest(XiaoshipinView  mViews){
        this.mViews = mViews;
    }

    /**
     * 请求列表
     * @param url
     * @param page
     */
    public void querykList(String url,String maxBehotTime,String ttFrom,int page){


        get(url,maxBehotTime,ttFrom,page>1);
    }

    /**
     * isLoadMore is page > 1: page 1 (or 0) reloads, page 2 and up append. Only url, maxBehotTime
     * and ttFrom reach execute.
     */
    private void get(String url,String maxBehotTime,String ttFrom,boolean isLoadMore) {
        new XiaoshipinApi(new OnTaskListener() {
            @Override
            public void success(Object object) {
                XiaoshipinInfo info  = (XiaoshipinInfo)object;
                // isLoadMore is captured per call, so two overlapping requests each report their
                // own reload-or-append mode.
                mViews.Success(info,isLoadMore);
            }

            @Override
            public void error(Object error) {
                // Stays empty when the error is not a BaseResult or ErrorHelper maps its code to
                // an empty message; in that case Failed is skipped and the view hears nothing.
                String errorStr = "";
                if (error != null && error instanceof BaseResult)
                    errorStr = ErrorHelper.getErrorMessage(((BaseResult) error).getMes_Code());

                if (!TextUtils.isEmpty(errorStr)) {
                    mViews.Failed(errorStr);
                }
            }
        }).execute(url,maxBehotTime,ttFrom);
    }
}
