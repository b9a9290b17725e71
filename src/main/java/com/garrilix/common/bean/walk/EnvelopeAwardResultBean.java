package com.garrilix.common.bean.walk;

/** Result of opening a chat red envelope: the envelope, the coins it gave, the user's coins now. */
public class EnvelopeAwardResultBean {
    public String hongbao_id;
    public int gold;
    public int u_gold;

    public String getHongbao_id() { return hongbao_id; }

    public int getGold() { return gold; }

    public int getU_gold() { return u_gold; }
}
