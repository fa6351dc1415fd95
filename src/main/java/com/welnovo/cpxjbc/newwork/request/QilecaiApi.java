/*
 * Fetches one page of results by building a fixed query URL and handing it to the inherited
 * executeShuangseqiuList.
 */
package com.welnovo.cpxjbc.newwork.request;

import com.welnovo.cpxjbc.bean.QilecaiInfo;
import com.welnovo.cpxjbc.newwork.api.BaseApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

/**
 * 七乐彩接口
 */

public class QilecaiApi extends BaseApi {
	public QilecaiApi(OnTaskListener listener) {
		super(listener);
	}

	public void execute(int page) {
		// page is appended as pageNo; pageSize stays 20.
		String url = "http://m.zhcw.com/clienth5.do?lottery=FC_QLC&pageSize=20&pageNo="+page+"&transactionType="+ "300301"+"&src="+"0000100001"+"%7C"+"6000003060";
		super.executeShuangseqiuList(url);
	}

	@Override
	protected Class<?> getClassType() {
		// This type must match the cast in QilecaiRequest.
		return QilecaiInfo.class;
	}
}
