/*
 * Loads pages for a NewFragment2_1View where the caller supplies both the address and the result
 * class. querykList sets isLoadMore from the page and get passes url and c to Api. Success always
 * casts to NewFragment2_1Info, whatever c was, so c must be that class or a subtype for the cast
 * to hold.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.NewFragment2_1Info;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.Api;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.NewFragment2_1View;

public class NewFragent2_1Request {

    private NewFragment2_1View mViews;

    public NewFragent2_1Request(NewFragment2_1View views) {
        mViews = views;
    }

    public void querykList(String url, int page, Class<?> c) {
        boolean isLoadMore = true;

        // Page 1 or below gives false, so the view replaces its list; higher pages give true and
        // append. The page number itself is not sent.
        if (page <= 1) {
            isLoadMore = false;
        }

        get(url, isLoadMore, c);
    }

    private void get(String url, final boolean isLoadMore, Class<?> c) {

        new Api(new OnTaskListener() {
            @Override
            public void success(Object result) {

                NewFragment2_1Info info = (NewFragment2_1Info) result;
                mViews.NewFragent2_1Success(info, isLoadMore);

            }

            @Override
            public void error(Object result) {


                String error = "";
                // A BaseResult's message code is mapped by ErrorHelper.getErrorMessage. An empty
                // result from that, or any other result type, sends no failure callback.
                if (result != null && result instanceof BaseResult) {
                    BaseResult r = (BaseResult) result;

                    error = ErrorHelper.getErrorMessage(r.getMes_Code());
                }
                if (!TextUtils.isEmpty(error)) {
                    mViews.NewFragent2_1Failed(error);
                }
            }
        }).execute(url, c);
    }
}
