package com.garrilix.common.bean;

/** A gold reward: amounts granted and the user's new totals, tagged by the caller. */
public class GoldBean {
    public int gold;
    public String did;
    public String msg;
    public int hongbao;
    public double money;
    public int user_hongbao;
    public double user_money;
    public int user_gold;
    public String fanbei_text;
    public String qpgg;
    /** Set by the home presenter per request kind (0 step, 1 gold red packet, 2 zero-threshold, 3 lucky); -1 for other answers. */
    public int type = -1;
    public boolean reward;
    public int is_reward_all;
    public int can_reward_gold;
    public boolean homeStep;
    public boolean randomGold;
    public boolean shouQi;

    public int getGold() { return gold; }
    public void setGold(int gold) { this.gold = gold; }

    public String getDid() { return did; }
    public void setDid(String did) { this.did = did; }

    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }

    public int getHongbao() { return hongbao; }
    public void setHongbao(int hongbao) { this.hongbao = hongbao; }

    public double getMoney() { return money; }
    public void setMoney(double money) { this.money = money; }

    public int getUser_hongbao() { return user_hongbao; }
    public void setUser_hongbao(int user_hongbao) { this.user_hongbao = user_hongbao; }

    public double getUser_money() { return user_money; }
    public void setUser_money(double user_money) { this.user_money = user_money; }

    public int getUser_gold() { return user_gold; }
    public void setUser_gold(int user_gold) { this.user_gold = user_gold; }

    public String getFanbei_text() { return fanbei_text; }
    public void setFanbei_text(String fanbei_text) { this.fanbei_text = fanbei_text; }

    public String getQpgg() { return qpgg; }
    public void setQpgg(String qpgg) { this.qpgg = qpgg; }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    public boolean isReward() { return reward; }
    public void setReward(boolean reward) { this.reward = reward; }

    public int getIs_reward_all() { return is_reward_all; }
    public void setIs_reward_all(int is_reward_all) { this.is_reward_all = is_reward_all; }

    public int getCan_reward_gold() { return can_reward_gold; }
    public void setCan_reward_gold(int can_reward_gold) { this.can_reward_gold = can_reward_gold; }

    /** The home presenter tags the zero-threshold red packet's answers (its claim and its double) type 2. */
    public boolean isLmkHongBao() { return type == 2; }

    public boolean isHomeStep() { return homeStep || type == 0; }
    public void setHomeStep(boolean homeStep) { this.homeStep = homeStep; }

    public boolean isRandomGold() { return randomGold || type == 1; }
    public void setRandomGold(boolean randomGold) { this.randomGold = randomGold; }

    public boolean isShouQi() { return shouQi || type == 3; }
    public void setShouQi(boolean shouQi) { this.shouQi = shouQi; }
}
