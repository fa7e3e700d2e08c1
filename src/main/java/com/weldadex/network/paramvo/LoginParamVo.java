/*
 * Puts the mobile and password in a nested UserInfo under wlAccount, next to an int type that
 * stays 0 unless setType is called.
 */
package com.weldadex.network.paramvo;

/**
 * Login request: the account type and the account, sent as JSON.
 */
public class LoginParamVo {

    private int type;
    private UserInfo wlAccount;

    public void setType(int type) {
        this.type = type;
    }

    public void setWlAccount(UserInfo wlAccount) {
        this.wlAccount = wlAccount;
    }

    /**
     * A separate object, so the credentials are sent nested under wlAccount rather than at the top
     * level.
     */
    public static class UserInfo {
        private String mobile;
        private String password;

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
