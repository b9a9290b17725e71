package com.garrilix.common.bean.walk;

/** Red packet of the quiz king game. */
public class AnswerKingRedBean {
}
