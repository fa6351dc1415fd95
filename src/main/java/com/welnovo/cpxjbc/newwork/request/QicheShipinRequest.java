/*
 * Connects QicheshipinView to QicheShipinApi. Each querykList call creates a new API object with
 * an anonymous listener and starts it. The listener casts success data to QicheshipinINfo and
 * forwards it with the isLoadMore flag captured when the call began. Errors become a text message
 * through ErrorHelper.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.QicheshipinINfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.QicheShipinApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.QicheshipinView;

public class QicheShipinRequest {

    private QicheshipinView mViews;

    public QicheShipinRequest(QicheshipinView mView) {
        this.mViews = mView;
    }

    /**
     * Only url, maxBehotTime and ttFrom go to the API. page sets isLoadMore, so page 1 replaces the
     * list and later pages append.
     */
    public void querykList(String url,String maxBehotTime,String ttFrom,int page) {

        get(url,maxBehotTime,ttFrom,page > 1);
    }

    /**
     * No state is shared between calls, so overlapping requests each report back on their own and
     * are not ordered by this class.
     */
    private void get(String url,String maxBehotTime,String ttFrom, final boolean isLoadMore) {

        new QicheShipinApi(new OnTaskListener() {
            @Override
            public void success(Object data) {
                QicheshipinINfo queryInfo = (QicheshipinINfo) data;
                mViews.Success(queryInfo, isLoadMore);
            }

            @Override
            public void error(Object data) {
                String message = "";
                // The BaseResult code is mapped to text. A null or non-BaseResult payload, or a
                // code that maps to an empty string, ends with no Failed call.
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
