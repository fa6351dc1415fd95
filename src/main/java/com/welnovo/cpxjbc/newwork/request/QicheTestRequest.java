/*
 * Starts a QicheTestApi request for a QicheTestView with url, maxBehotTime and ttFrom, and a flag
 * derived from page. The anonymous listener casts success data to QicheTest and passes it on with
 * that flag. Errors become messages via ErrorHelper.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.QicheTest;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.QicheTestApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.QicheTestView;

public class QicheTestRequest {

    private QicheTestView mViews;

    public QicheTestRequest(QicheTestView mView) {
        this.mViews = mView;
    }

    /**
     * page is used only for isLoadMore. For example, page 1 gives false and page 3 gives true.
     */
    public void querykList(String url, String maxBehotTime, String ttFrom, int page) {

        get(url,maxBehotTime,ttFrom, page > 1);
    }

    private void get(final String url, String maxBehotTime, final String ttFrom, final boolean isLoadMore) {

        new QicheTestApi(new OnTaskListener() {
            @Override
            public void success(Object data) {
                // Success data must be a QicheTest or this cast throws.
                QicheTest testinfo = (QicheTest) data;
                mViews.Success(testinfo, isLoadMore);
            }

            @Override
            public void error(Object data) {
                String message = "";
                // Without a BaseResult payload the message stays empty and the view is not told of
                // the failure.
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
