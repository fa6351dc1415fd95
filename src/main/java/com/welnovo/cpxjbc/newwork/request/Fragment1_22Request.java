/*
 * Each query call builds a Fragment1_22Api with a listener that casts success to Fragment1_2 for
 * Fragment1_2Success and converts a BaseResult error code through ErrorHelper for
 * Fragment1_2Failed. Unlike Fragment1_2Request, it keeps no load-more flag.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.Fragment1_2;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.Fragment1_22Api;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.Fragment1_22View;

/**
 * Loads Fragment1_2 data from url through Fragment1_22Api, with no paging.
 */
public class Fragment1_22Request {

    private Fragment1_22View mViews;

    public Fragment1_22Request(Fragment1_22View views) {
        mViews = views;
    }

    /**
     * Named query rather than querykList; it takes only the url and adds no page.
     */
    public void query(String url) {
        get(url);
    }

    private void get(String url) {
        Fragment1_22Api api = new Fragment1_22Api(new OnTaskListener() {
            @Override
            public void success(Object result) {
                Fragment1_2 info = (Fragment1_2) result;
                mViews.Fragment1_2Success(info);
            }

            @Override
            public void error(Object result) {
                String erroResult = "";
                if (result != null && result instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) result;
                    erroResult = ErrorHelper.getErrorMessage(baseResult.getMes_Code());
                }
                // A null error, a non-BaseResult error or a code mapping to empty text produces no
                // view callback.
                if (!TextUtils.isEmpty(erroResult)) {
                    mViews.Fragment1_2Failed(erroResult);
                }
            }
        });
        api.execute(url);
    }


}
