/*
 * Runs a QicheShouyeApi request for a QicheShouyeView. querykList turns page into an isLoadMore
 * flag, and get starts a fresh API object whose listener casts success data to QicheShouyeInfo.
 * Error codes are translated through ErrorHelper.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.QicheShouyeInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.QicheShouyeApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.QicheShouyeView;

public class QicheShouyeRequest {

    private QicheShouyeView mViews;

    public QicheShouyeRequest(QicheShouyeView mView) {
        this.mViews = mView;
    }

    /**
     * Only url, maxBehotTime and ttFrom reach the API. page above 1 means append, otherwise
     * replace.
     */
    public void querykList(String url,String maxBehotTime,String ttFrom,int page) {

        get(url,maxBehotTime,ttFrom,page > 1);
    }

    /**
     * isLoadMore must be final to be read inside the anonymous listener below.
     */
    private void get(String url,String maxBehotTime,String ttFrom, final boolean isLoadMore) {

        new QicheShouyeApi(new OnTaskListener() {
            @Override
            public void success(Object data) {
                QicheShouyeInfo queryInfo = (QicheShouyeInfo) data;
                mViews.Success(queryInfo, isLoadMore);
            }

            @Override
            public void error(Object data) {
                String message = "";
                // Payloads that are not BaseResult produce an empty message, which suppresses
                // Failed.
                if (null != data && data instanceof BaseResult) {
                    message = ErrorHelper.getErrorMessage(((BaseResult) data).getMes_Code());
                }

                if (!TextUtils.isEmpty(message)) {
                    mViews.Failed(message);
                }
            }
        }).execute(url,maxBehotTime,ttFrom);
    }
}
