/*
 * Plain holder for a response's status code and message strings, filled through setters or through
 * the constructor that takes mes_Code.
 */
package com.welnovo.cpxjbc.newwork;

public class BaseResult {
	private int ret_code;
	private String ret_msg;
	/**
	 * The three code and message strings start empty, whereas ret_msg starts null and ret_code
	 * starts at 0.
	 */
	private String errorCode = "";
	private String mes_Code = "";
	private String msg = "";

	public BaseResult(String mes_Code) {
		this.mes_Code = mes_Code;
	}

	public BaseResult() {

	}

	/**
	 * The status getter and setter work on the ret_code field.
	 */
	public int getStatus() {
		return ret_code;
	}

	public void setStatus(int ret_code) {
		this.ret_code = ret_code;
	}

	public String getRet_msg() {
		return ret_msg;
	}

	public void setRet_msg(String ret_msg) {
		this.ret_msg = ret_msg;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getMes_Code() {
		return mes_Code;
	}

	public void setMes_Code(String mes_Code) {
		this.mes_Code = mes_Code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
