package com.garrilix.common.bean.walk;

/** User data of the home header. */
public class HomeMainUserDataBean {
    public int gold;
    public String nickname;
    public String pfhbIcon;
    public int residuetime;
    public String sign_hot;
    public int yundongRedTime;
    public int sqhbResiduetime;
    public boolean baiYuanFinish;
    public boolean oldUser;

    public int getGold() { return gold; }
    public void setGold(int gold) { this.gold = gold; }

    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }

    public String getPfhbIcon() { return pfhbIcon; }
    public void setPfhbIcon(String pfhbIcon) { this.pfhbIcon = pfhbIcon; }

    public int getResiduetime() { return residuetime; }
    public void setResiduetime(int residuetime) { this.residuetime = residuetime; }

    public String getSign_hot() { return sign_hot; }
    public void setSign_hot(String sign_hot) { this.sign_hot = sign_hot; }

    public int getYundongRedTime() { return yundongRedTime; }
    public void setYundongRedTime(int yundongRedTime) { this.yundongRedTime = yundongRedTime; }

    public int getSqhbResiduetime() { return sqhbResiduetime; }
    public void setSqhbResiduetime(int sqhbResiduetime) { this.sqhbResiduetime = sqhbResiduetime; }

    public boolean isBaiYuanFinish() { return baiYuanFinish; }
    public void setBaiYuanFinish(boolean baiYuanFinish) { this.baiYuanFinish = baiYuanFinish; }

    public boolean isOldUser() { return oldUser; }
    public void setOldUser(boolean oldUser) { this.oldUser = oldUser; }
}
