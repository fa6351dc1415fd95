/*
 * Builds a query URL from a page number and hands it to the inherited executeShuangseqiuList.
 */
package com.welnovo.cpxjbc.newwork.request;

import com.welnovo.cpxjbc.bean.ShuangseqiuInfo;
import com.welnovo.cpxjbc.newwork.api.BaseApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

/**
 * 双色球接口
 */

public class ShuangseqiuApi extends BaseApi {
	public ShuangseqiuApi(OnTaskListener listener) {
		super(listener);
	}

	public void execute(int page) {
		// page is appended as pageNo; the rest of the query string is constant.
		String url = "http://m.zhcw.com/clienth5.do?lottery=FC_SSQ&pageSize=&pageNo="+page+"&transactionType="+ "300301"+"&src="+"0000100001"+"%7C"+"6000003060";
		super.executeShuangseqiuList(url);
	}

	@Override
	protected Class<?> getClassType() {
		// This type must match the cast in ShuangseqiuRequest.
		return ShuangseqiuInfo.class;
	}
}
