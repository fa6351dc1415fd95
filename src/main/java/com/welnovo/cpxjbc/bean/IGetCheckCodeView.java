/*
 * Callback contract: getCodeSuccess receives an untyped result, and failed receives an error
 * message.
 */
package com.welnovo.cpxjbc.bean;

public interface IGetCheckCodeView {
    void getCodeSuccess(Object result);
    void failed(String error);
}
