package com.garrilix.walk.utils

import android.os.Handler
import android.os.Looper

/** Runs a block on the main thread every interval until stopped; a new start replaces the last. */
class CountdownTicker {
    private val handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null

    fun start(delay: Long = 0L, interval: Long = 1000L, block: () -> Unit) {
        stop()
        val r = object : Runnable {
            override fun run() {
                block()
                if (runnable === this) handler.postDelayed(this, interval)
            }
        }
        runnable = r
        handler.postDelayed(r, delay)
    }

    fun stop() {
        runnable?.let { handler.removeCallbacks(it) }
        runnable = null
    }
}
