package com.garrilix.common.bean.walk;

/** Result of an answer in the quiz king game. */
public class AnswerKingAnswerBean {
}
