/*
 * Runs a search request through QicheSousuoApi and reports to a QicheSousuoView. Every call
 * creates its own API object and listener, so this class holds only the view. Success data is cast
 * to QicheSousuoInfo. Error payloads are converted to text via ErrorHelper.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.QicheSousuoInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.QicheSousuoApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.QicheSousuoView;

public class QicheSousuoRequest {

    private QicheSousuoView mViews;

    public QicheSousuoRequest(QicheSousuoView mView) {
        this.mViews = mView;
    }

    /**
     * Only url, keyword and offset are sent. page only chooses between replacing the list (page 1)
     * and appending to it (later pages).
     */
    public void querykList(String url,String keyword,String offset,int page) {

        get(url,keyword,offset,page > 1);
    }

    /**
     * The API is given url, keyword and offset in that order. It must match the execute signature
     * of QicheSousuoApi.
     */
    private void get(String url,String keyword,String offset, final boolean isLoadMore) {

        new QicheSousuoApi(new OnTaskListener() {
            @Override
            public void success(Object data) {
                // Throws ClassCastException if the API succeeds with anything but a
                // QicheSousuoInfo.
                QicheSousuoInfo queryInfo = (QicheSousuoInfo) data;
                mViews.Success(queryInfo, isLoadMore);
            }

            @Override
            public void error(Object data) {
                String message = "";
                // Failed is called only when a BaseResult code maps to a non-empty message. Other
                // errors reach the view as nothing at all.
                if (null != data && data instanceof BaseResult) {
                    message = ErrorHelper.getErrorMessage(((BaseResult) data).getMes_Code());
                }

                if (!TextUtils.isEmpty(message)) {
                    mViews.Failed(message);
                }
            }
        }).execute(url,keyword,offset);
    }
}
