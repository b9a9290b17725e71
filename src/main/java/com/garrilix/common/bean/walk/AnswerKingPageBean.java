package com.garrilix.common.bean.walk;

/** Quiz king page data. */
public class AnswerKingPageBean {
}
