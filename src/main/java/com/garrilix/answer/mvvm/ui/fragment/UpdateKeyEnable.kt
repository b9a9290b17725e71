package com.garrilix.answer.mvvm.ui.fragment

fun AnswerQYFragment.updateKeyEnable() {
    keyList.forEach {
        // When questionBean or its live is null, every key keeps its previous keyEnable value.
        questionBean?.live?.let { live ->
            // Without lives outside retain mode, keys stay usable only while part time remains
            it.keyEnable = if (live.lives == 0 && !(isRetainMode)) {
                (questionBean?.cgInfo?.partTime ?: 0) > 0
            } else {
                true
            }
        }
    }
}
