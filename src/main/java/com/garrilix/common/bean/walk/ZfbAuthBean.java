package com.garrilix.common.bean.walk;

/** Alipay auth string. */
public class ZfbAuthBean {
    public String auth_str;

    public String getAuth_str() { return auth_str; }
    public void setAuth_str(String auth_str) { this.auth_str = auth_str; }
}
