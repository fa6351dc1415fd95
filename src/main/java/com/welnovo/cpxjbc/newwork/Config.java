/*
 * Constants for the request key and IV, plus the base URL exposed by URL.getBaseUrl().
 */
package com.welnovo.cpxjbc.newwork;

public interface Config {

	// 接口密钥
	String SECRET_KEY = "YOUR_SECRET_KEY";
	// 加密向量
	String SECRET_IV = "YOUR_SECRET_IV";


	class URL {
		private static String url = "https://www.api-host.example/";

		public static String getBaseUrl() {
			return url;
		}

	}
}
