/*
 * Click listener that reports the position it was built with, together with the clicked view, to a
 * Callback through an AspectJ around-advice path. onClick turns the static join point, prepared
 * once when the companion initialises, into a runtime join point. It then passes this to
 * traceClick, whose extra steps run before performClick calls onItemClick. Any Exception thrown in
 * that chain is caught and discarded inside traceClick.
 */
package unnamed

import android.util.Log
import org.aspectj.runtime.reflect.Factory
import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint

class PositionOnClickListener(private val callback: Callback, private val position: Int) : View.OnClickListener {

    interface Callback {
        fun onItemClick(position: Int, view: View)
    }

    override fun onClick(view: View) {
        // The listener acts as both this and target, and the clicked view is the single argument.
        val joinPoint = Factory.makeJP(clickJoinPoint, this, this, view)
        traceClick(this, view,
            joinPoint,
            AspectExecutor.aspectOf(),
            joinPoint as ProceedingJoinPoint)
    }

    companion object {
        // Woven join point describing the onClick execution
        private lateinit var clickJoinPoint : JoinPoint.StaticPart
        init {
            initJoinPoint()
        }
        private fun initJoinPoint() {
            val jd = Factory("OnClickListener.java", PositionOnClickListener::class.java)
            clickJoinPoint = jd.makeSJP("method-execution", jd.makeMethodSig("1", "onClick", "com.garrilix.common.generated.callback.OnClickListener", "android.view.View", "callbackArg_0", "", "void"), 11)
        }
        // Around advice: logs the click and clears the cache before running the original click
        @Suppress("unused", "UNUSED_PARAMETER")
        @JvmStatic
        private fun traceClick(listener: PositionOnClickListener, view: View, point: JoinPoint, aspectExecutor: AspectExecutor, joinPoint: ProceedingJoinPoint) {
            try {
                Log.e("tester", "VoiceAspect-点击了...")
                AdCacheManager.clearCache()
                performClick(listener, view, (joinPoint))
            } catch(_: Exception) {
            }
        }
        @Suppress("unused", "UNUSED_PARAMETER")
        @JvmStatic
        private fun performClick(listener: PositionOnClickListener, view: View, point: JoinPoint) {
            // The position is fixed at construction, so each item needs its own listener instance.
            listener.callback.onItemClick(listener.position, view)
        }
    }
}
