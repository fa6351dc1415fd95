/*
 * Turns server error codes into user-facing Chinese messages, with one lookup per request type,
 * and any code a method does not list yields null. The same code can mean different things across
 * methods: E001 gives a username message in accountError but a phone-registered message in
 * checkCodeError.
 */
package com.welnovo.cpxjbc.newwork;

public class ErrorHelper {
	public static String getErrorMessage(String error) {
		String errorMsg = null;

		// E103 and E09 both give a network message that differs only in its final punctuation.
		switch (error) {
		case "E100":
			errorMsg = "数据返回异常,请重试。";
			break;
		case "E101":
			errorMsg = "数据解析失败,请重试。";
			break;
		case "E103":
			errorMsg = "网络异常，请检查网络状态.";
			break;
		case "E09":
			errorMsg = "网络异常，请检查网络状态。";
			break;
		}
		return errorMsg;
	}

	public static String accountInfoError(String error) {
		// A null code is swapped for U002 before the switch, because switching on a null String
		// throws NullPointerException; U002 itself maps to null, so accountInfoError(null) returns
		// null.
		if (error == null) {
			error = "U002";
		}
		String errorMsg = null;

		switch (error) {
		case "E001":
			errorMsg = "用户名不存在";
			break;
		case "E100":
			errorMsg = "返回异常,请重试";
			break;
		case "E101":
			errorMsg = "解析异常,请重试";
			break;
		case "E102":
			errorMsg = "数据加密异常,请重试";
			break;
		case "E103":
			errorMsg = "网络异常，请检查网络状态.";
			break;
		case "U001":
			errorMsg = "数字签名信息或者格式不正确，请联系客服，400-000-0000";
			break;
		// U002 is listed only to end with null, the same result as an unlisted code.
		case "U002":
			break;
		}
		return errorMsg;
	}

	public static String accountError(String error) {
		// Same null handling as accountInfoError; E002 to E009 add login and registration input
		// errors.
		if (error == null) {
			error = "U002";
		}
		String errorMsg = null;

		switch (error) {
		case "E001":
			errorMsg = "用户名不存在";
			break;
		case "E002":
			errorMsg = "输入密码错误";
			break;
		case "E003":
			errorMsg = "用户名已存在";
			break;
		case "E004":
			errorMsg = "两次输入密码不一致";
			break;
		case "E005":
			errorMsg = "手机号码已存在";
			break;
		case "E006":
			errorMsg = "密码格式错误，以字母开头，长度在6~18之间，只能包含字符、数字和下划线";
			break;
		case "E007":
			errorMsg = "用户名格式错误，禁止使用中文和特殊符号";
			break;
		case "E008":
			errorMsg = "手机号码不存在";
			break;
		case "E009":
			errorMsg = "手机验证码错误";
			break;
		case "E100":
			errorMsg = "返回异常,请重试";
			break;
		case "E101":
			errorMsg = "解析异常,请重试";
			break;
		case "E102":
			errorMsg = "数据加密异常,请重试";
			break;
		case "E103":
			errorMsg = "网络异常，请检查网络状态.";
			break;
		case "U001":
			errorMsg = "数字签名信息或者格式不正确，请联系客服，400-000-0000";
			break;
		case "U002":
			break;
		}
		return errorMsg;
	}

	public static String checkCodeError(String error) {
		// Same null guard as above; here E001 to E004 describe phone and username checks.
		if (error == null) {
			error = "U002";
		}
		String errorMsg = null;

		switch (error) {
		case "E001":
			errorMsg = "手机号已注册";
			break;
		case "E002":
			errorMsg = "用户名不存在";
			break;
		case "E003":
			errorMsg = "手机号和用户名不匹配";
			break;
		case "E004":
			errorMsg = "手机号码不存在";
			break;
		case "E100":
			errorMsg = "返回异常,请重试";
			break;
		case "E101":
			errorMsg = "解析异常,请重试";
			break;
		case "E102":
			errorMsg = "数据加密异常,请重试";
			break;
		case "E103":
			errorMsg = "网络异常，请检查网络状态.";
			break;
		case "U001":
			errorMsg = "数字签名信息或者格式不正确，请联系客服，400-000-0000";
			break;
		case "U002":
			break;
		}
		return errorMsg;
	}
}
