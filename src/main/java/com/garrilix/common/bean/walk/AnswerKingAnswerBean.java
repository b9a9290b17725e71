package com.garrilix.common.bean.walk;

/** Result of an answer in the quiz king game. */
public class AnswerKingAnswerBean {
    /** Whether the answer was right, the right choice, right answers so far and the next question. */
    public boolean right;
    public String answer;
    public int right_num;
    public com.garrilix.common.bean.ccy.QuestionsBean next;
}
