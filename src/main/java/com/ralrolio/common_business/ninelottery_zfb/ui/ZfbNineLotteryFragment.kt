/*
 * Runs a nine-cell lottery screen. It loads lottery info through the view model, shows it in a
 * grid, and makes the start button either start a payment or request a draw, depending on pay
 * status. View-model LiveData streams drive what follows: a draw result locks the button, a
 * withdraw-ready signal turns the result's rule data into a withdraw request, and a withdraw
 * success sets withdrawDone and shows a dialog. Payment goes through AliPayHelper with this
 * fragment as listener, so a successful payment leads straight to a draw. The auto-draw preference
 * is kept in KvStore under KEY_AUTO_LOTTERY and defaults to true.
 */
package com.ralrolio.common_business.ninelottery_zfb.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.common.withdraw.tixian.WithdrawBaseFragment
import com.common.withdraw.tixian.WithdrawInfoBean
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.FragmentNineLotteryZfbBinding
import com.ralrolio.common_business.ninelottery_zfb.dialog.NineLotteryCloseDialog
import com.ralrolio.common_business.ninelottery_zfb.dialog.NineLotteryWithdrawSuccessDialog
import com.ralrolio.common_business.ninelottery_zfb.viewmodel.ZfbNineLotteryViewModel
import com.garrilix.common.app.AppContext
import com.garrilix.common.app.PackageSupportChecker
import com.garrilix.common.bean.ZfbLotteryData
import com.garrilix.common.bean.ZfbNineLotteryBean
import com.garrilix.common.bean.ZfbWithdrawInfoData
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtil
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import unnamed.AliPayHelper
import unnamed.EventTracker
import unnamed.JsonUtil
import unnamed.KvStore
import unnamed.MethodMarker
import unnamed.PayResultListener
import unnamed.StatusBarUtils
import unnamed.ViewHeightHelper
import unnamed.ZfbLotteryAdapter
import unnamed.debounceClick

class ZfbNineLotteryFragment :
    WithdrawBaseFragment<ZfbNineLotteryViewModel, FragmentNineLotteryZfbBinding>(),
    PayResultListener {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the stored KEY_AUTO_LOTTERY value, re-read by updateAutoLotteryIcon and
     * loadAutoLotterySetting. Only this class can write it.
     */
    var isAutoLottery = false
        private set
    /**
     * Set only by the withdraw-success observer. The back handler uses it to choose between the
     * close dialog and finishing at once.
     */
    private var withdrawDone = false
    /**
     * Replaced on every lotteryLiveData emission. refreshAdapterLiveData notifies whichever
     * instance is current, and does nothing before the first one exists.
     */
    private var adapter: ZfbLotteryAdapter? = null


    override fun layoutId(): Int = R.layout.fragment_nine_lottery_zfb

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        (activity as BaseReplaceFragmentActivity).setCanGoBack(true)
        EventTracker.getInstance()
            .track(AppContext.instance, "zfcxj_view")
        // Makes the status bar translucent with light icons and sizes flStatusBar to the status
        // bar height, so content starts below it.
        activity?.let {
            StatusBarUtils.clearStatusBarDarkMode(it)
            StatusBarUtils.setActivityStatusBarTranslucent(it)
            ViewHeightHelper
                .setHeight(mDatabind.flStatusBar, StatusBarUtils.getStatusBarHeight(activity))
        }

        // The answer arrives through the lotteryLiveData observer registered in createObserver.
        mViewModel.loadLotteryInfo("0", "1")

        // Shows the stored preference as soon as the screen opens.
        updateAutoLotteryIcon()

        mDatabind.lotteryGridView.setOnItemClickListener { parent, view, position, id ->

            Log.e("lotterylog", "点击position:$position")

            if (!ClickUtil.allowClick700()) return@setOnItemClickListener

            if (mViewModel.isLotteryRunning()) return@setOnItemClickListener
        }

        // Taps are ignored while a draw is running or before lottery info has loaded. A pay_status
        // of 0 starts payment, which later emits on startAliPayLiveData. Any other status,
        // including null, draws directly.
        mDatabind.startIv.debounceClick {
            if (mViewModel.isLotteryRunning()) return@debounceClick
            if (mViewModel.lotteryLiveData.value == null) return@debounceClick

            val data = mViewModel.lotteryLiveData.value
            val payStatus = data?.getPay_status()
            if (payStatus != null && payStatus == 0) {
                EventTracker.getInstance()
                    .track(AppContext.instance, "zfcxj_paybtn_click")
                mViewModel.payForLottery()
            } else {
                requestLottery()
            }
        }

        // Writes the inverse of the current flag, then updateAutoLotteryIcon re-reads it. For
        // example, if the stored value is true or absent, this writes false and shows the
        // unselected icon.
        mDatabind.selectLayout.setOnClickListener(object : View.OnClickListener {
            @MethodMarker
            override fun onClick(view: View?) {
                KvStore.putBoolean("KEY_AUTO_LOTTERY", !isAutoLottery)
                updateAutoLotteryIcon()

                Log.e("666666", "isAutoLottery:" + isAutoLottery)
                Log.e("666666", "isLotteryRunning:" + mViewModel.isLotteryRunning())
                // Reloads the setting only when auto-draw was just switched on and no draw is in
                // progress.
                if (isAutoLottery && !mViewModel.isLotteryRunning()) {
                    loadAutoLotterySetting()
                }
            }
        })


        // Finishes the activity directly, without consulting withdrawDone.
        mDatabind.backIv.debounceClick {
            activity?.finish()
        }
    }

    override fun createObserver() {
        super.createObserver()

        // Every emission rebinds the texts and the button and rebuilds the grid adapter, and list
        // must be non-null. The marquee is hidden when czList is null or empty.
        mViewModel.lotteryLiveData.observe(this, Observer {
            bindLotteryInfo(it)

            initAdapter(it.list!!)
            mDatabind.marqueeLayout.visibility =
                if (it.czList.isNullOrEmpty()) View.GONE else View.VISIBLE

            if (!it.czList.isNullOrEmpty()) {
                mDatabind.marqueeView.setData(it.czList)
            }
        })

        // Locks the start button in its in-progress state. The next bindLotteryInfo call
        // re-enables it.
        mViewModel.resultLiveData.observe(this, Observer {
            mDatabind.startIv.isEnabled = false
            mDatabind.startTv.text = "抽奖中…"
            mDatabind.tipTv.visibility = View.GONE
        })


        // Only a true value acts. It passes the current draw result's tixian_gui_ze to withdraw
        // with type 1.
        mViewModel.withdrawReadyLiveData.observe(this, Observer { ready ->
            if (ready) {
                mDatabind.startIv.visibility = View.VISIBLE
                withdraw(
                    mViewModel.resultLiveData.value?.tixian_gui_ze,
                    1
                )
            }
        })

        // Rebinds only the texts and the button. The grid adapter is left as it is.
        mViewModel.lotteryBeanLiveData.observe(this, Observer {
            bindLotteryInfo(it)
        })

        mViewModel.refreshAdapterLiveData.observe(this, Observer {
            adapter?.notifyDataSetChanged()
        })

        mViewModel.autoLotteryLiveData.observe(this, Observer {
            if (it == true) loadAutoLotterySetting()
        })

        (activity as BaseReplaceFragmentActivity).backLiveData.observe(this, Observer {
            // If going back is allowed, an unfinished withdraw brings up the close dialog, and a
            // finished one disables going back and closes. Otherwise PackageSupportChecker runs
            // instead.
            if ((activity as BaseReplaceFragmentActivity).canGoBack()) {
                if (!withdrawDone) {
                    showCloseDialog()
                } else {
                    (activity as BaseReplaceFragmentActivity).setCanGoBack(false)
                    activity?.finish()
                }
            } else {
                PackageSupportChecker.getInstance().check(activity)
            }
        })

        // withdrawDone is set before the dialog appears, so any later back press finishes straight
        // away. The amount comes from the view model's withdrawData.
        mViewModel.withdrawSuccessLiveData.observe(this, Observer {
            withdrawDone = true
            val data = mViewModel.withdrawData
            showWithdrawSuccessDialog(data?.money.toString())
        })

        // Skipped if the activity is destroyed or the data is null. The toast needs finish_num
        // above 0, equal to need_num, and is_tx false. For example, 3 of 3 done and not yet
        // withdrawn shows the toast after 500 ms.
        mViewModel.taskLiveData.observe(this, Observer { taskData ->
            if (mActivity.isDestroyed) return@Observer
            if (taskData == null) return@Observer

            taskData.xjdrwtx?.let { withdrawTask ->
                if (withdrawTask.finish_num > 0 &&
                    withdrawTask.finish_num == withdrawTask.need_num &&
                    !withdrawTask.is_tx
                ) {
                    mDatabind.root.postDelayed({
                        ToastHelper.showCenterToast(
                            "恭喜完成提现任务！\n返回每日任务列表可领取提现奖励"
                        )
                    }, 500) // 延迟 0.5 秒执行 Toast
                }
            }
        })

        // This fragment is passed as the PayResultListener, so AliPayHelper reports back through
        // onPaySuccess, onPayError or onPayWarning below.
        mViewModel.startAliPayLiveData.observe(this, Observer {
            //去拉起支付宝
            AliPayHelper(activity, this).pay(it.payInfo)
        })
    }


    private fun requestLottery() {
        mViewModel.drawLottery()
    }


    /**
     * The default of true means a first run shows auto-draw as selected.
     */
    private fun updateAutoLotteryIcon() {
        isAutoLottery = KvStore.getBoolean("KEY_AUTO_LOTTERY", true)
        mDatabind.chooseAuto.setImageResource(
            if (isAutoLottery) R.mipmap.luck_red_icon_select else R.mipmap.luck_red_icon_unselect
        )
    }

    /**
     * Builds a new adapter over the full list each time and attaches it to the grid, replacing the
     * old one.
     */
    private fun initAdapter(data: List<ZfbLotteryData>) {
        adapter = ZfbLotteryAdapter(getContext(), data)
        Log.e("lotterylog", "initAdapter--data:" + JsonUtil.toJson(data))
        mDatabind.lotteryGridView.adapter = adapter
    }


    /**
     * The dialog's action disables going back, stops any running draw and then finishes the
     * activity.
     */
    private fun showCloseDialog() {
        XPopup.Builder(activity)
            .ᜡ(false)
            .ሼ(false)
            .asCustom(NineLotteryCloseDialog(requireActivity()) {
                (activity as BaseReplaceFragmentActivity).setCanGoBack(false)
                mViewModel.stopLottery()
                activity?.finish()
            })
            .ᓒ()
    }

    /**
     * The dialog's action disables the start button and turns it gray. It then shows "已参与" when
     * is_last_one() is true, and "明日再来" otherwise, including when lottery info is null.
     */
    private fun showWithdrawSuccessDialog(money: String) {
        XPopup.Builder(activity)
            .ᜡ(true)
            .ሼ(true)
            .asCustom(NineLotteryWithdrawSuccessDialog(requireActivity(), money) {
                val isLast = mViewModel.lotteryLiveData.value?.is_last_one()
                mDatabind.startIv.isEnabled = false
                mDatabind.startIv.setImageResource(R.mipmap.circle_lottery_start_gray)
                mDatabind.tipTv.visibility = View.GONE
                mDatabind.startTv.text = if (isLast == true) "已参与" else "明日再来"
            })
            .ᓒ()
    }

    /**
     * Stores the raw info in the view model, then copies it into a WithdrawInfoBean by a JSON
     * round trip, which matches fields by name. It sets txType to 2 and user_money to money, shows
     * loading, and then sends the request.
     */
    private fun withdraw(taskData: ZfbWithdrawInfoData?, type: Int) {
        mViewModel.setWithdrawInfo(taskData)

        val txInfo = JsonUtil.fromJson(
            JsonUtil.toJson(taskData),
            WithdrawInfoBean::class.java
        )
        txInfo?.txType = 2
        txInfo?.let { it.user_money = it.money }

        mViewModel.setLoading(true)

        Log.e("lotterylog", "txInfo:" + JsonUtil.toJson(txInfo))

        Log.e("lotterylog", "提现参数:" + JsonUtil.toJson(txInfo))
        mViewModel.requestWithdraw(requireActivity(), txInfo!!, type)
    }


    /**
     * Only refreshes isAutoLottery from KvStore. The icon is left unchanged.
     */
    private fun loadAutoLotterySetting() {
        isAutoLottery = KvStore.getBoolean("KEY_AUTO_LOTTERY", true)
    }

    /**
     * pay_status 0 shows the tip and the payment label from getZf_text. Any other status hides the
     * tip and shows "开始抽奖". The rule text is rendered as HTML, and the start button is always
     * re-enabled here.
     */
    private fun bindLotteryInfo(data: ZfbNineLotteryBean) {
        mDatabind.tipTv.text = data.getBtn_jb_text()
        mDatabind.ruleTv.text = Html.fromHtml(data.getGuize_text())
        mDatabind.startIv.isEnabled = true
        mDatabind.tipTv.visibility = if (data.getPay_status() == 0) View.VISIBLE else View.GONE
        mDatabind.startTv.text =
            if (data.getPay_status() == 0) data.getZf_text() else "开始抽奖"
    }

    /**
     * Stops any running draw so it cannot continue after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.stopLottery()
    }


    /**
     * A draw is requested only if lottery info is already loaded.
     */
    override fun onPaySuccess(s: String?, i: Int) {
        EventTracker.getInstance()
            .track(AppContext.instance, "zfcxj_pay")
        ToastHelper.showCenterToast("支付成功")
        if (mViewModel.lotteryLiveData.value != null) {
            requestLottery()
        }
    }

    /**
     * Shows the helper's message, or an empty toast when it is null.
     */
    override fun onPayError(s: String?, i: Int) {
        ToastHelper.showCenterToast(s ?: "")
    }

    override fun onPayWarning(s: String?, i: Int) {
        ToastHelper.showCenterToast(s ?: "")
    }
}
