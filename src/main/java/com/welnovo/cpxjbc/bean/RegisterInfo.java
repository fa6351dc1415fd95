package com.welnovo.cpxjbc.bean;

/**
 * The account returned after registering (ResultLogin.info).
 */
public class RegisterInfo {

    private String user_id;
    private String telephone;

    public String getUser_id() {
        return user_id;
    }

    public String getTelephone() {
        return telephone;
    }
}
