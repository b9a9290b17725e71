package com.garrilix.walk.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Shows a row of picture pages one at a time, turning every three seconds while its activity is
 * started. Each page is an empty FrameLayout; the observer fills it when it hears the page's
 * lifecycle events (those of the hosting activity).
 */
class ImageMarqueeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Hears a page's lifecycle events with the page's frame. */
    fun interface ViewLifecycleObserver {
        fun onLifecycleEvent(position: Int, view: FrameLayout, owner: LifecycleOwner, event: Lifecycle.Event)
    }

    private var observer: ViewLifecycleObserver? = null
    private val pages = ArrayList<FrameLayout>()
    private var current = 0
    private var owner: LifecycleOwner? = null
    private val handler = Handler(Looper.getMainLooper())
    private val turn = object : Runnable {
        override fun run() {
            if (pages.size > 1) show((current + 1) % pages.size)
            handler.postDelayed(this, INTERVAL)
        }
    }
    private val lifecycleObserver = LifecycleEventObserver { source, event ->
        dispatch(source, event)
        when (event) {
            Lifecycle.Event.ON_START -> startTurning()
            Lifecycle.Event.ON_STOP -> handler.removeCallbacks(turn)
            Lifecycle.Event.ON_DESTROY -> release()
            else -> {}
        }
    }

    fun setViewLifecycleObserver(observer: ViewLifecycleObserver?) {
        this.observer = observer
    }

    /** Builds count empty pages and follows the activity's lifecycle (current state first). */
    fun init(activity: FragmentActivity?, count: Int) {
        release()
        removeAllViews()
        pages.clear()
        current = 0
        for (i in 0 until count) {
            val page = FrameLayout(context)
            page.visibility = if (i == 0) VISIBLE else GONE
            addView(page, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            pages.add(page)
        }
        val host = activity ?: return
        owner = host
        host.lifecycle.addObserver(lifecycleObserver)
    }

    private fun dispatch(source: LifecycleOwner, event: Lifecycle.Event) {
        val o = observer ?: return
        for (i in pages.indices) o.onLifecycleEvent(i, pages[i], source, event)
    }

    private fun show(index: Int) {
        for (i in pages.indices) pages[i].visibility = if (i == index) VISIBLE else GONE
        current = index
    }

    private fun startTurning() {
        handler.removeCallbacks(turn)
        handler.postDelayed(turn, INTERVAL)
    }

    private fun release() {
        handler.removeCallbacks(turn)
        owner?.lifecycle?.removeObserver(lifecycleObserver)
        owner = null
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(turn)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val INTERVAL = 3000L
    }
}
