/*
 * Runs an ordered, one-time series of three highlight guides over the walk main screen. A queue of
 * GuideBean entries pairs each GuideType with a function that anchors a GuideBuilder overlay on a
 * view in the root layout. showNextGuide pops the head and runs it only if its KvStore seen flag
 * is unset, moving on when the anchor is absent. Display is gated by guideEnabled, which the
 * EventBus handlers set, and by guideShowing, which a guide's listener clears. Each listener
 * records its seen key.
 */
package com.garrilix.walk.guide

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.binioter.guideview.GuideBuilder
import com.binioter.guideview.u13ef
import com.garrilix.common.bean.walk.GuideTouchEvent
import com.garrilix.common.bean.walk.MainGuideEvent
import com.garrilix.common.event.GuideStateEvent
import com.garrilix.common.event.NextGuideEvent
import com.garrilix.walk.R
import com.garrilix.walk.home.view.binder.MainChargeItemViewBinder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityChecker
import unnamed.DensityUtils
import unnamed.KvStore

object GuideMainUtils {

    /**
     * showNextGuide does nothing while this is false; registerEventBus resets it to false and the
     * event handler sets it from the event.
     */
    private var guideEnabled: Boolean = false

    /**
     * Set true once a guide component is shown and cleared by that guide's listener; showNextGuide
     * returns early while it is true, so a second guide is not started on top.
     */
    var guideShowing = false
        private set

    /**
     * 是否显示指导
     */
    @JvmStatic
    fun shouldShowGuide(): Boolean {
        // A missing key reads as false, so the guide counts as due until KEY_WALK_MAIN_SHOW_GUIDE
        // is stored as true.
        val hasGuideShow = KvStore.getBoolean("KEY_WALK_MAIN_SHOW_GUIDE", false)
        return !hasGuideShow
    }

    /**
     * Latest component built by a show function, replaced on every display; showGuide2's ದ handler
     * calls Ꮿ(false) through it.
     */
    var guideComponent: u13ef? = null
        private set

    /**
     * Beans follow the guide, not the function number: the LMK red packet uses showGuide3 and the
     * gold withdraw uses showGuide2, matching the KEY_WALK_MAIN_GUIDE_3 and _2 seen keys.
     */
    private val stepGoldGuideBean =
        GuideBean(GuideType.STEP_GOLD_GUIDE) { vg, ac, liveObserve ->
            showGuide1(vg, ac, liveObserve)
        }

    val lmkRedPacketBean =
        GuideBean(GuideType.LMK_RED_PACKET_GUIDE) { vg, ac, liveObserve ->
            showGuide3(vg, ac, liveObserve)
        }

    val goldWithdrawBean =
        GuideBean(GuideType.GOLD_WITHDRAW_GUIDE) { vg, ac, liveObserve ->
            showGuide2(vg, ac, liveObserve)
        }

    var mainGuideShown = false

    private val pendingGuides = mutableListOf<GuideBean>()

    /**
     * Queue order is display order. Entries are removed when tried and never put back, so each
     * guide gets at most one attempt for the life of this object.
     */
    init {
        pendingGuides.add(stepGoldGuideBean)
        pendingGuides.add(lmkRedPacketBean)
        pendingGuides.add(goldWithdrawBean)
    }

    /**
     * guideAction returns false when its anchor view can't be found, telling showNextGuide to try
     * the next entry, and true once the guide is shown.
     */
    class GuideBean(
        val type: GuideType,
        val guideAction: (ViewGroup, FragmentActivity, MutableLiveData<Boolean>) -> Boolean
    ) {

        /**
         * Passed as showingState: null before the guide is tried, true from onShown, false from
         * onDismiss.
         */
        val guideShowing by lazy {
            MutableLiveData<Boolean>(null)
        }

    }

    private fun showGuide1(
        mRootView: ViewGroup,
        activity: FragmentActivity,
        showingState: MutableLiveData<Boolean>
    ): Boolean {
        val target = mRootView.findViewById<View>(R.id.guide_1_position)
            ?: return false
        val guideContent = GuideMainWalk1()
        val guideContentBuilder = GuideBuilder()
        guideContentBuilder.Ặ(target)
        guideContentBuilder.ᴟ(180)
        guideContentBuilder.ᝥ(true)
        guideContentBuilder.ᜡ(0)
        guideContentBuilder.ဏ(object : GuideListenerAdapter() {

            // Clearing guideShowing lets the next showNextGuide call through, and
            // KEY_WALK_MAIN_GUIDE_1 makes isGuideTypeUnseen drop this guide later.
            override fun onDismiss() {
                guideShowing = false
                showingState.value = false
                KvStore.putBoolean("KEY_WALK_MAIN_GUIDE_1", true)
            }

            override fun onShown() {
                showingState.value = true
            }
        })
        guideContentBuilder.ದ(guideContent)
        val guideComp = guideContentBuilder.`₰`()
        // Set after building because it captures guideComp: tapping the content's button posts
        // GuideTouchEvent(1) and calls Ꮿ(false) on this component.
        guideContent.callback = {
            EventBus.getDefault().post(
                GuideTouchEvent(1)
            )
            guideComp.Ꮿ(false)
        }
        this.guideComponent = guideComp
        guideComp?.ᯁ(activity)
        guideShowing = true
        return true
    }

    private fun showGuide2(
        mRootView: ViewGroup,
        activity: FragmentActivity,
        showingState: MutableLiveData<Boolean>
    ): Boolean {
        // The content, GuideMainWalk2, has no tap callback, so this guide's touch event is posted
        // from the listener's ದ instead.
        val target = mRootView.findViewById<View>(R.id.withdraw_lay) ?: return false
        val guideContentBuilder = GuideBuilder()
        guideContentBuilder.Ặ(target)
        guideContentBuilder.ᴟ(180)
        guideContentBuilder.ᰐ(true)
        guideContentBuilder.ሼ(DensityUtils.dpToPx(18f))
        guideContentBuilder.ଘ(
            DensityUtils.dpToPx(18f)
        )
        guideContentBuilder.ဏ(object : GuideListenerAdapter() {
            override fun onShown() {
                showingState.value = true
            }

            // Calls Ꮿ(false) through the guideComponent field, which holds this guide's component
            // only while no later guide has replaced it.
            override fun ದ() {
                super.ದ()
                guideShowing = false
                guideComponent?.Ꮿ(false)
                EventBus.getDefault().post(
                    GuideTouchEvent(2)
                )
            }

            override fun onDismiss() {
                showingState.value = false
                guideShowing = false
                KvStore.putBoolean("KEY_WALK_MAIN_GUIDE_2", true)
            }
        })
        guideContentBuilder.ದ(GuideMainWalk2())
        val guideComponent = guideContentBuilder.`₰`()
        this.guideComponent = guideComponent
        guideComponent?.ᯁ(activity)
        guideShowing = true
        return true
    }

    private fun showGuide3(
        mRootView: ViewGroup,
        activity: FragmentActivity,
        showingState: MutableLiveData<Boolean>
    ): Boolean {
        // 0, 1 and 2 pick the left-top, right-top and left-bottom task cells; any other value, say
        // 3, returns false before anything is built, as does a missing view.
        val target = when (MainChargeItemViewBinder.lmkhbPosition) {
            0 -> {
                mRootView.findViewById<View>(R.id.task_lay_left_top)
            }

            1 -> {
                mRootView.findViewById<View>(R.id.task_lay_right_top)
            }

            2 -> {
                mRootView.findViewById<View>(R.id.task_lay_left_bottom)
            }

            else -> {
                return false
            }
        } ?: return false
        val guideContent = GuideMainWalk3(target)
        val guideContentBuilder = GuideBuilder()
        guideContentBuilder.Ặ(target)
        guideContentBuilder.ᴟ(180)
        guideContentBuilder.ᝥ(true)
        guideContentBuilder.ᜡ(0)
        guideContentBuilder.ᰐ(true)
        guideContentBuilder.ဏ(object : GuideListenerAdapter() {
            override fun onShown() {
                showingState.value = true
            }

            // Marks the guide seen but, unlike onDismiss, leaves guideShowing and showingState
            // unchanged.
            override fun ದ() {
                KvStore.putBoolean("KEY_WALK_MAIN_GUIDE_3", true)
            }

            override fun onDismiss() {
                showingState.value = false
                guideShowing = false
                KvStore.putBoolean("KEY_WALK_MAIN_GUIDE_3", true)
            }
        })
        guideContentBuilder.ದ(guideContent)
        val guideComp = guideContentBuilder.`₰`()
        // A tap on the snapshot posts GuideTouchEvent(3) and calls Ꮿ(false) on this component.
        guideContent.callback = {
            EventBus.getDefault().post(GuideTouchEvent(3))
            guideComp.Ꮿ(false)
        }
        this.guideComponent = guideComp
        guideComp?.ᯁ(activity)
        guideShowing = true
        return true
    }


    /**
     * The event's state becomes guideEnabled (a null event clears it); an enabled event posts
     * MainGuideEvent with code 0, which shows the next guide.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideEnableEvent(guideStateEvent: GuideStateEvent?) {
        guideEnabled = guideStateEvent?.isEnabled() == true
        guideStateEvent?.let {
            if (guideStateEvent.isEnabled()) {
                EventBus.getDefault().post(
                    MainGuideEvent(
                        0,
                        "引导开始"
                    )
                )
            }
        }
    }

    /** The running guide's step is done: the next guide shows, as on an enabled GuideStateEvent. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNextGuideEvent(event: NextGuideEvent?) {
        // A null event becomes a null GuideStateEvent, which clears guideEnabled; a false isNext
        // also disables further guides.
        onGuideEnableEvent(event?.let { GuideStateEvent(it.isNext) })
    }

    @JvmStatic
    fun isGuideShowing(): Boolean = guideShowing

    /** A guide sequence is under way: the main guide was started and guides are left. */
    @JvmStatic
    fun isGuideRunning(): Boolean = mainGuideShown && pendingGuides.isNotEmpty()

    @JvmStatic
    fun canShowGuide(): Boolean = guideEnabled

    @JvmStatic
    fun setCanShowGuide(enabled: Boolean) {
        guideEnabled = enabled
    }

    /**
     * Reset first so guides wait for a fresh enabling event; the isRegistered check is needed
     * because EventBus throws when a subscriber registers twice.
     */
    fun registerEventBus() {
        guideEnabled = false
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    enum class GuideType {
        STEP_GOLD_GUIDE,
        LMK_RED_PACKET_GUIDE,
        GOLD_WITHDRAW_GUIDE
    }

    private fun isGuideTypeUnseen(guideType: GuideType): Boolean {
        val result = when (guideType) {
            GuideType.STEP_GOLD_GUIDE -> {
                !KvStore.getBoolean("KEY_WALK_MAIN_GUIDE_1", false)
            }

            GuideType.LMK_RED_PACKET_GUIDE -> {
                !KvStore.getBoolean("KEY_WALK_MAIN_GUIDE_3", false)
            }

            GuideType.GOLD_WITHDRAW_GUIDE -> {
                !KvStore.getBoolean("KEY_WALK_MAIN_GUIDE_2", false)
            }

            else -> {
                false
            }
        }
        return result
    }

    /**
     * 显示指导框，要按照顺序显示
     */
    fun showNextGuide(
        mRootView: ViewGroup,
        activity: FragmentActivity?
    ) {
        // Each early return leaves the queue untouched, so a later call can retry once the
        // activity is active, the current guide is gone or guides are enabled.
        activity ?: return
        if (ActivityChecker.isActive(activity)
                .not()
        ) {
            return
        }
        if (pendingGuides.isEmpty()) return
        if (guideShowing) return
        if (!guideEnabled) return
        // The guide is popped before its seen check, so an already-seen guide is dropped and
        // nothing is shown on this call; one whose anchor is missing gives way to the next.
        val removeAt = pendingGuides.removeAt(0)
        if (isGuideTypeUnseen(removeAt.type))
            // Each call removes one entry, so this recursion is at most three deep: with
            // guide_1_position absent, step gold is dropped and the LMK red packet is tried in the
            // same call.
            if (removeAt.guideAction.invoke(
                    mRootView,
                    activity,
                    removeAt.guideShowing
                ).not()
            ) {
                showNextGuide(
                    mRootView,
                    activity
                )
            }

    }
}
