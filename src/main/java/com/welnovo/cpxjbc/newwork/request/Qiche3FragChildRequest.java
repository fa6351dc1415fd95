/*
 * Sends one Qiche3FragChildApi request per querykList call and reports the result to a
 * QicheShouyeView, the same view type QicheShouyeRequest feeds. url, category and impressionInfo
 * go to the API unchanged. page only becomes the isLoadMore flag handed back with the result.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.QicheShouyeInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.Qiche3FragChildApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.QicheShouyeView;

public class Qiche3FragChildRequest {

    private QicheShouyeView mViews;

    public Qiche3FragChildRequest(QicheShouyeView mView) {
        this.mViews = mView;
    }

    /**
     * page is never sent. A page of 1 or lower gives isLoadMore false, and 2 or higher gives true.
     */
    public void querykList(String url,String category,String impressionInfo,int page) {

        get(url,category,impressionInfo,page > 1);
    }

    private void get(String url,String category,String impressionInfo, final boolean isLoadMore) {

        new Qiche3FragChildApi(new OnTaskListener() {
            @Override
            public void success(Object data) {
                // The cast assumes a successful response delivers a QicheShouyeInfo; any other
                // type throws ClassCastException here.
                QicheShouyeInfo queryInfo = (QicheShouyeInfo) data;
                mViews.Success(queryInfo, isLoadMore);
            }

            @Override
            public void error(Object data) {
                String message = "";
                // Only a BaseResult payload yields a message. For anything else Failed is not
                // called.
                if (null != data && data instanceof BaseResult) {
                    message = ErrorHelper.getErrorMessage(((BaseResult) data).getMes_Code());
                }

                if (!TextUtils.isEmpty(message)) {
                    mViews.Failed(message);
                }
            }
        }).execute(url,category,impressionInfo);
    }
}
