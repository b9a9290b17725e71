/*
 * Shows a dialog listing rolling entries in a RecyclerView that scrolls itself one row at a time.
 * setData must be called before the view is built, because initView builds the list, title and
 * timer only when listData, its totalNum and its rollData are all non-null. An RxJava interval
 * drives a shared LinearSmoothScroller to rising positions, and disposeTimer stops it on dismissal
 * or view destruction. The close button posts a MainGuideEvent; the other button opens
 * CashRedEnvelopeActivity; showing the dialog logs an event.
 */
package com.garrilix.walk.dialog

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.MainGuideEvent
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.walk.R
import com.garrilix.walk.home.adapter.BaiYuanTKAdapter
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit
import unnamed.EventTracker

class NewBYHongBaoDialogFragment : BaseDialogFragment() ,View.OnClickListener{

    private var recyclerView: RecyclerView? = null
    private var smoothScroller: LinearSmoothScroller? = null
    /**
     * Holds the interval subscription; it is set back to null once it has been disposed.
     */
    private var timerDisposable: Disposable? = null

    private var listData: BaiYuanListBean? = null
    private var adapter: BaiYuanTKAdapter? = null

    companion object {
        fun factory() = NewBYHongBaoDialogFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Only stores the data and sets pageName; nothing is redrawn, so a call after initView has no
     * visible effect.
     */
    fun setData(title: String?, position: Int, data: BaiYuanListBean) {
        listData = data
        pageName = "百元活动弹窗"
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_bai_yuan_huo_dong;
    }

    override fun initView(view: View) {
        view.apply {
            val btnLay = this.findViewById<View>(R.id.btnLay)
            closeIv = this.findViewById<ImageView>(R.id.closeIv)
            closeIv!!.setOnClickListener(this@NewBYHongBaoDialogFragment)
            btnLay.setOnClickListener(this@NewBYHongBaoDialogFragment)
            btnLay.visibility = View.VISIBLE
            btnLay.animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim)
            // On early return the buttons still work, but no list, title or timer is set up.
            if (listData == null || listData?.totalNum == null || listData?.rollData == null) {
                return
            }
            val totalNum = listData!!.totalNum!!
            val rollData = listData!!.rollData!!

            adapter = BaiYuanTKAdapter()
            recyclerView = this.findViewById<RecyclerView>(R.id.hd_list_rv)
            val hd_title_tv = this.findViewById<TextView>(R.id.hd_title_tv)

            recyclerView?.adapter = adapter
            recyclerView?.layoutManager = XLinearLayoutManager(context)
            // The adapter gets its own mutable copy of rollData.
            adapter?.setItems(rollData.toMutableList())

            // totalNum is put into the string resource, and the result is parsed as compact HTML.
            hd_title_tv.text = Html.fromHtml(context.getString(R.string.bai_yuan_title, totalNum.toString()),Html.FROM_HTML_MODE_COMPACT)

            smoothScroller = object : LinearSmoothScroller(this@NewBYHongBaoDialogFragment.context) {
                override fun getVerticalSnapPreference(): Int {
                    // Aligns each target row with the top of the list instead of scrolling the
                    // minimum distance.
                    return SNAP_TO_START
                }

                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                    // Returns milliseconds per pixel. At density 2.0 that is 1.5 ms per pixel, so
                    // a 200 px scroll takes about 300 ms.
                    return 3f / displayMetrics!!.density
                }
            }

            startAutoScroll()
        }
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.closeIv->{//关闭
                dismissAndStop()
                EventBus.getDefault().post(MainGuideEvent(0, "百元活动弹窗关闭"))
            }
            R.id.btnLay-> {//前往提现
                activity?.let {
                    val intent = Intent(it, CashRedEnvelopeActivity::class.java)
                    it.startActivity(intent)
                }
                dismissAndStop()
                EventTracker.getInstance().track(AppContext.instance,"homepg_100yuanpopup_click")
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager,tag)
        //记录一次行为
        EventTracker.getInstance().track(AppContext.instance,"homepg_100yuanpopup_show")
    }

    private fun scrollToPosition(l: Long) {
        // The same scroller object is reused for every tick, and only its target changes.
        smoothScroller?.targetPosition = l.toInt()
        recyclerView?.layoutManager?.startSmoothScroll(smoothScroller)
    }

    private fun startAutoScroll() {
        // Disposes any earlier subscription so that only one timer drives the scroller.
        timerDisposable?.let { if (!it.isDisposed) it.dispose() }
        // The first tick, value 0, comes after 1 s, then one every 2 s: 0 at 1 s, 1 at 3 s, 2 at 5
        // s. Ticks are moved to the main thread because they change the view.
        Observable.interval(1000, 2000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    scrollToPosition(it)
                }.also { timerDisposable = it }
    }

    override fun onDestroyView() {
        // Stops the ticks before the view is torn down, so no scroll runs against a destroyed
        // RecyclerView.
        disposeTimer()
        super.onDestroyView()
    }

    private fun disposeTimer() {
        // The null assignment sits inside the check, so a second call, such as from onDestroyView
        // after dismissAndStop, does nothing.
        if (timerDisposable != null && timerDisposable?.isDisposed == false) {
            timerDisposable?.dispose()
            timerDisposable = null
        }
    }

    private fun dismissAndStop(){
        // Dismisses with state loss allowed, then stops the timer at once instead of waiting for
        // onDestroyView.
        super.dismissInternal(true)
        disposeTimer()
    }
}
