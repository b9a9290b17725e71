package com.garrilix.common.bean.walk;

/** Quiz king page data. */
public class AnswerKingPageBean {
    /** The question due, right answers so far and red packets still to open. */
    public com.garrilix.common.bean.ccy.QuestionsBean question;
    public int right_num;
    public int red_num;
}
