/*
 * Callback pair through which an api reports a result object or an error object.
 */
package com.welnovo.cpxjbc.newwork.listener;

public interface OnTaskListener {
    void success(Object result);

    void error(Object object);
}
