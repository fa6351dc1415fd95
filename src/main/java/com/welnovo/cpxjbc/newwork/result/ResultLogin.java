package com.welnovo.cpxjbc.newwork.result;

import com.welnovo.cpxjbc.bean.RegisterInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;

/**
 * Answer of the account server to a registration: status plus the new account in "info".
 */
public class ResultLogin extends BaseResult {
    public RegisterInfo info;
}
