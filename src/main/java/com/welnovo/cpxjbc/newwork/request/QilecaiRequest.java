/*
 * Requests a page from QilecaiApi and delivers it to a QilecaiView. page is both sent to the API
 * and turned into isLoadMore. The listener casts success data to QilecaiInfo. BaseResult error
 * codes go through ErrorHelper.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.QilecaiInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.QilecaiView;

public class QilecaiRequest {

    private QilecaiView mViews;

    public QilecaiRequest(QilecaiView view) {
        this.mViews = view;
    }

    /**
     * For example, page 1 fetches pageNo=1 with isLoadMore false, and page 2 fetches pageNo=2 with
     * true.
     */
    public void querykList(int page) {
        //执行获取数据列表请求
        get(page,page > 1);
    }

    private void get(int page, final boolean isLoadMore) {

        new QilecaiApi(new OnTaskListener() {
            @Override
            public void success(Object data) {
                // Relies on QilecaiApi reporting QilecaiInfo, the class its getClassType returns.
                QilecaiInfo listinfo = (QilecaiInfo) data;
                mViews.Success(listinfo, isLoadMore);
            }

            @Override
            public void error(Object data) {
                String message = "";
                // A non-BaseResult or null payload leaves message empty, so Failed is skipped.
                if (null != data && data instanceof BaseResult) {
                    message = ErrorHelper.getErrorMessage(((BaseResult) data).getMes_Code());
                }

                if (!TextUtils.isEmpty(message)) {
                    mViews.Failed(message);
                }
            }
        }).execute(page);
    }
}
