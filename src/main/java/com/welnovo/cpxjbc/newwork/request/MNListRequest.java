/*
 * Loads image list data through TupianAPi for an MNListlView, appending or replacing depending on
 * the page. querykList turns nowpage into isLoadMore. get sends url, offset and gsm to execute.
 * Success casts the result to MeinvInfo and calls Success with the flag; failure calls Failed with
 * a message mapped from a BaseResult's code.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.MeinvInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.TupianAPi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.MNListlView;

public class MNListRequest {

    private MNListlView mViews;

    public MNListRequest(MNListlView views) {
        mViews = views;
    }

    /**
     * nowpage only chooses between replacing the list (1 or below) and appending. The API call
     * receives url, offset and gsm, not the page.
     */
    public void querykList(String url, String offset, String gsm, int nowpage) {
        boolean isLoadMore = true;

        if (nowpage <= 1) {
            isLoadMore = false;
        }

        get(url, offset, gsm, isLoadMore);
    }

    /**
     * The three strings go to execute in the order url, offset, gsm, and no result class is
     * passed. success casts whatever arrives to MeinvInfo.
     */
    private void get(String url, String offset, String gsm, final boolean isLoadMore) {
        new TupianAPi(new OnTaskListener() {
            @Override
            public void success(Object result) {

                MeinvInfo img = (MeinvInfo) result;
                mViews.Success(img, isLoadMore);

            }

            @Override
            public void error(Object result) {


                String error = "";
                // A null or non-BaseResult result leaves error empty, and then Failed is skipped.
                if (result != null && result instanceof BaseResult) {
                    BaseResult r = (BaseResult) result;

                    error = ErrorHelper.getErrorMessage(r.getMes_Code());
                }
                if (!TextUtils.isEmpty(error)) {
                    mViews.Failed( error);
                }
            }
        }).execute(url, offset, gsm);
    }
}
