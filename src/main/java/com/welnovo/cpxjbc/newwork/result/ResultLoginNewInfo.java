package com.welnovo.cpxjbc.newwork.result;

import com.welnovo.cpxjbc.bean.LoginInfonew;
import com.welnovo.cpxjbc.newwork.BaseResult;

/**
 * Answer of the account server to a login: status plus the user in "loginInfonew".
 */
public class ResultLoginNewInfo extends BaseResult {
    public LoginInfonew loginInfonew;
}
