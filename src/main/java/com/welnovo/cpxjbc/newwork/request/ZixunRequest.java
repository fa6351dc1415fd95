/*
 * Loads a paged list through ZixunApi for a ZixunView. querykList sends the page to execute and
 * sets isLoadMore to page > 1, so page 1 reloads and page 2 appends. Successful results are cast
 * to ZixunInfo. Errors are turned into ErrorHelper text for Failed.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.ZixunInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.ZixunApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.ZixunView;

public class ZixunRequest {
    private ZixunView mViews;

    public ZixunRequest(ZixunView  mViews){
        this.mViews = mViews;
    }

    public void querykList(int page){

        get(page,page>1);
    }

    /**
     * The page is passed to execute, so it chooses what is fetched as well as setting the append
     * flag.
     */
    private void get(int page,boolean isLoadMore) {
        new ZixunApi(new OnTaskListener() {
            @Override
            public void success(Object object) {
                ZixunInfo info  = (ZixunInfo)object;
                // isLoadMore is the value from the call that started this request.
                mViews.Success(info,isLoadMore);
            }

            @Override
            public void error(Object error) {
                // Non-BaseResult errors or codes without a message leave this empty, so Failed is
                // skipped.
                String errorStr = "";
                if (error != null && error instanceof BaseResult)
                    errorStr = ErrorHelper.getErrorMessage(((BaseResult) error).getMes_Code());

                if (!TextUtils.isEmpty(errorStr)) {
                    mViews.Failed(errorStr);
                }
            }
        }).execute(page);
    }


}
