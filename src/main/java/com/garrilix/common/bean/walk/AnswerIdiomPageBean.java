package com.garrilix.common.bean.walk;

/** Idiom quiz page data. */
public class AnswerIdiomPageBean {
}
