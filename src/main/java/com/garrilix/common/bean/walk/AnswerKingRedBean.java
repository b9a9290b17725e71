package com.garrilix.common.bean.walk;

/** Red packet of the quiz king game. */
public class AnswerKingRedBean {
    /** The red packet opened and the balance after it. */
    public String red;
    public String balance;
}
