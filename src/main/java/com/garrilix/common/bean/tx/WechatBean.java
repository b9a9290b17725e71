package com.garrilix.common.bean.tx;

/** WeChat user profile. */
public class WechatBean {
    public String openid;
    public String unionid;
    public String nickname;
    public String headimgurl;
    public String province;
    public String city;
    public int sex;

    public String getOpenid() { return openid; }
    public void setOpenid(String openid) { this.openid = openid; }

    public String getUnionid() { return unionid; }
    public void setUnionid(String unionid) { this.unionid = unionid; }

    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }

    public String getHeadimgurl() { return headimgurl; }
    public void setHeadimgurl(String headimgurl) { this.headimgurl = headimgurl; }

    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }

    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }

    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
}
