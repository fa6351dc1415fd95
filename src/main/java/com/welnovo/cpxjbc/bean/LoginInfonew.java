/*
 * Serializable holder of five String values, each exposed through a plain getter and setter with
 * no checks or conversion.
 */
package com.welnovo.cpxjbc.bean;

import java.io.Serializable;

public class LoginInfonew implements Serializable {

    /**
     * Fixed serialization version; changing it makes earlier serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String login_name;
    private String user_id;
    /**
     * Held as a String, not a boolean, so whatever text arrives is kept as is and callers must
     * compare it themselves.
     */
    private String is_binding;
    private String telephone;
    private String lcNum;

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIs_binding() {
        return is_binding;
    }

    public void setIs_binding(String is_binding) {
        this.is_binding = is_binding;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getLcNum() {
        return lcNum;
    }

    public void setLcNum(String lcNum) {
        this.lcNum = lcNum;
    }
}
