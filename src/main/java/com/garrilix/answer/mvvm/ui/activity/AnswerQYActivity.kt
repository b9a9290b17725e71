package com.garrilix.answer.mvvm.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment

/**
 * The quiz-challenge answering screen that the quiz home opens while a challenge runs
 * (bmCgStatus 2): the challenge answering page on its own.
 */
class AnswerQYActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, AnswerQYFragment())
                .commit()
        }
    }
}
