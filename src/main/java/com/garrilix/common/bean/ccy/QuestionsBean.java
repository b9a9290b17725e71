package com.garrilix.common.bean.ccy;

/** Questions of a quiz level. */
public class QuestionsBean {
    public int question_num;
    /** The question's id, the idiom with its blank and the characters to pick from. */
    public int id;
    public String idiom;
    public java.util.List<String> options;

    public int getQuestion_num() { return question_num; }
    public void setQuestion_num(int question_num) { this.question_num = question_num; }
}
