/*
 * Holds process-wide session state: the LoginVo saved after login and whether the OCR token has
 * arrived. It is one instance, created lazily by a holder class.
 */
package com.weldadex.logisticsdriver.session;

import com.weldadex.network.vo.LoginVo;

// 单例
public class SessionManager {
    // 登录后的 LoginVo
    private LoginVo loginVo;

    // 是否已获取 ocr 相关 token
    private boolean hasGotOcrToken = false;

    public static SessionManager getInstance() {
        return InstanceHolder.instance;
    }


    public LoginVo getLoginVo() {
        return loginVo;
    }

    public boolean isHasGotOcrToken() {
        return hasGotOcrToken;
    }

    public void setHasGotOcrToken(boolean hasGotOcrToken) {
        this.hasGotOcrToken = hasGotOcrToken;
    }

    public void setLoginVo(LoginVo loginVo) {
        this.loginVo = loginVo;
    }

    private SessionManager() {

    }

    /**
     * The JVM initialises InstanceHolder only on first access and serialises class initialisation,
     * so getInstance needs no locking.
     */
    private static class InstanceHolder {
        private static SessionManager instance = new SessionManager();
    }
}
