package com.garrilix.answer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.ccy.LiveBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.utils.ToastUtils
import unnamed.AnswerIdiomPresenter
import unnamed.RedPacketCallback

/**
 * The idiom answering page: the question view with the result view over it, both run by
 * [AnswerIdiomPresenter]. A right answer pays, a wrong one costs a life.
 */
class AnswerIdiomNewFragment : Fragment(), RedPacketCallback {

    private var presenter: AnswerIdiomPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val presenter = AnswerIdiomPresenter(requireActivity(), this)
        this.presenter = presenter
        presenter.onRestoreInstanceState(savedInstanceState)
        root.addView(presenter.answerView)
        root.addView(presenter.redView)
        presenter.setRedEnabled(false)
        presenter.requestUserInfo()
        return root
    }

    override fun onResume() {
        super.onResume()
        presenter?.onShow()
    }

    override fun onStop() {
        super.onStop()
        presenter?.onStop()
    }

    override fun onDestroyView() {
        presenter?.onDestroy()
        presenter = null
        super.onDestroyView()
    }

    override fun onFinish() {
        activity?.finish()
    }

    override fun onToast(msg: String?) {
        ToastUtils.showToast(msg)
    }

    override fun onMessage(sign: String?) {}

    override fun onRefresh() {
        presenter?.refresh()
    }

    override fun onCountUpdated(id: Int, show: Boolean) {}

    override fun onRedPackageReceived(redPackageBean: RedPackageBean?) {
        redPackageBean?.red_msg?.let { ToastUtils.showToast(it) }
    }

    override fun onLiveReceived(liveBean: LiveBean?) {
        presenter?.requestUserInfo()
    }

    /** Lives are given here by the server's free-life request. */
    override fun openLifeUrl(url: String?) {
        presenter?.requestLive()
    }

    override fun showLifeDialog(liveBean: LiveBean?) {
        ToastUtils.showToast("体力不足，点击加号领取体力")
    }

    override fun clearLifeAd() {}

    override fun openRedPackage(index: String?) {
        presenter?.openAnswerRed(index)
    }
}
