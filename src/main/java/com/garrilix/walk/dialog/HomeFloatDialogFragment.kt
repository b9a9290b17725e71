/*
 * Shows a full-height, dimmed dialog that lists task items from HomeFloatViewModel, with a bottom
 * ad slot and a close button. Items arrive through the floatItems observer, which copies them into
 * the adapter. A tap on an item's action view is routed by its status and ruleId to a withdrawal
 * request, another screen, an ad request or an energy check before answering. A finished
 * withdrawal comes back through withdrawResultLive, which refreshes the tasks, closes this dialog
 * and shows a success popup; the task list is also requested in initData and on every onResume.
 */
package com.garrilix.walk.dialog

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.common.withdraw.dialog.BaseWithdrawDialogFragment
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.BottomSmallADParam
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.adapter.HomeFloatItemAdapter
import com.garrilix.walk.databinding.DialogHomeFloatBinding
import com.garrilix.walk.home.activity.InnerSplashActivity
import com.garrilix.walk.plays.activity.RedEnvelopesActivity
import com.garrilix.walk.viewmodel.HomeFloatViewModel
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.lxj.xpopup.core.BasePopupView

import me.hgj.jetpackmvvm.ext.view.gone

import org.greenrobot.eventbus.EventBus

import unnamed.ApiRequester
import unnamed.DensityUtils
import unnamed.ResultCallbackAdapter
import unnamed.SingleClick
import unnamed.StatusBarUtils
import unnamed.AppConfigLoader
import unnamed.JsonUtil as JsonUtils

class HomeFloatDialogFragment: BaseWithdrawDialogFragment<HomeFloatViewModel, DialogHomeFloatBinding>() {

    companion object {
        /**
         * Holds the last fragment built by newInstance; each call overwrites it, and onDestroy
         * clears it only while it still points at the fragment being destroyed, so an older
         * fragment cannot clear a newer one.
         */
        private var instance: HomeFloatDialogFragment? = null
        fun newInstance(): HomeFloatDialogFragment {
            instance = HomeFloatDialogFragment()
            return instance!!
        }

        private var TAG = "WithdrawFragment"
    }

    /**
     * Position of the last tapped item; handleActionClick and showEnergyOverDialog read
     * adapter.data at this index, so it must be set before either runs.
     */
    var selectedIndex = 0
    private var energyDialog: BasePopupView? = null
    val adapter by lazy { HomeFloatItemAdapter() }
    private var layoutManager: LinearLayoutManager? = null
    override fun initData() {
        super.initData()
        mViewModel.requestTaskData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewModel.attachActivity(requireActivity())
        StatusBarUtils.setActivityStatusBarTranslucent(activity)
        // 设置 Dialog 窗口属性
        dialog?.let { dialog ->
            val layoutParams = dialog.window!!.attributes
            layoutParams.dimAmount = 0.7f// 蒙层透明度0.0-1.0 (0为完全透明,1为完全不透明)
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT// 明确设置高度
            // Writing the attributes back to the window is what applies the new dim amount and
            // height.
            this.dialog?.window?.attributes = layoutParams
            this.dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )// 背景变暗
        }
        initAdapter()
        // The did passed to the ad presenter is an empty string here.
        loadBottomAd(mDatabind.adLayout, BottomSmallADParam(
            isDialog = true,
            module_type = "首页悬浮任务弹窗",
            did = "")
        )
        mDatabind.closeButton.setOnClickListener @SingleClick {
            dismissWithResult()
        }
    }

    private fun initAdapter() {
        layoutManager = LinearLayoutManager(context)
        mDatabind.recyclerView.layoutManager = layoutManager
        mDatabind.recyclerView.adapter = adapter
        adapter.apply {
            // 添加子控件点击事件
            addChildClickViewIds(R.id.item_action_tv)
            setOnItemChildClickListener @SingleClick { adapter, view, position ->
                selectedIndex = position
                // The item comes from floatItems rather than the adapter; if that list is null the
                // item is null, the status check fails and the when below matches no branch, so
                // the tap does nothing.
                val item = mViewModel.floatItems.value?.get(position)
                // Status 1 means the reward can be withdrawn: tixian is converted into a
                // WithdrawInfoBean by a JSON round trip, tagged with the ruleId as task_id, and
                // nothing happens if the conversion returns null.
                if (item?.status == 1) {
                    if (item.tixian != null) {
                        JsonUtils.fromJson(
                            JsonUtils.toJson(item.tixian),
                            WithdrawInfoBean::class.java
                        )?.let {
                            it.task_id = item.ruleId.toString()
                            startWithdraw(it)
                        }
                    }
                } else {
                    // ruleId 3 and 4 close the dialog, while 1, 5 and 6 leave it open; any other
                    // ruleId is ignored.
                    when (item?.ruleId) {
                        1 -> {
                            handleActionClick()
                        }

                        5 -> {
                            mViewModel.requestFloatAd(requireActivity())
                        }
                        3 ->{
                            EventBus.getDefault().let {
                                dismissWithResult()
                                it.post(HomeViewPageEvent(HomeViewPageEvent.HOME_RED))
                            }
                        }
                        4 ->{
                            // This is null when there is no config or tab list, which counts as
                            // false; for example, tab ids [3, 21] give true and switch the home
                            // pager, while [3, 7] open RedEnvelopesActivity.
                            val isShowHongBao = AppConfigLoader.currentConfig
                                ?.getTab_list()
                                ?.let { list ->
                                    list.isNotEmpty() && list.any { it.id == 21 }
                                }
                            if (isShowHongBao == true) {
                                // 如果有红包标签页，切换到红包页面
                                // 使用 EventBus 发布事件
                                 EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE))
                            }else{
                                // 否则跳转到 RedEnvelopesActivity
                                val intent = Intent(context, RedEnvelopesActivity::class.java)
                                activity?.startActivity(intent)
                            }
                            dismissWithResult()
                        }
                        6 ->{
                            val intent = Intent(context, InnerSplashActivity::class.java)
                            intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 2)
                            startActivity(intent)
                        }

                    }

                }
            }
        }
    }

    private fun handleActionClick() {
        // Reads adapter.data, which the floatItems observer keeps equal to the view model list
        // once it has been set.
        val item = adapter.data[selectedIndex]
        if (item.bmCgStatus == 1) {
            ToastHelper.showToast("请先报名闯关")
            return
        }
        // Checks run in order: status 1 only shows a toast, status 2 opens AnswerQYActivity, and
        // otherwise lives above zero (null counts as 0) opens the idiom fragment; for example,
        // status 0 with lives 3 opens the fragment, while lives null with videoDayNum 2 shows the
        // energy dialog.
        if (item.bmCgStatus == 2 || ((item.lives ?: 0) > 0) || isActivityGone()) {
            if (item.bmCgStatus  == 2) {
                activity?.startActivity(Intent(activity, AnswerQYActivity::class.java))
            } else {
                val fragment = AnswerIdiomNewFragment()
                fragment.let { BaseReplaceFragmentActivity.start(it, activity) }
            }
            // 体力值大于 0 的情况下，正常请求答题问题
        } else {
            // 如果没有体力值且今天视频次数还有剩余，展示能量不足弹窗
            if ((item.videoDayNum ?: 0) > 0) {
                showEnergyOverDialog()
            } else {
                // 展示提示：没有体力值且今天视频次数已用完
                ToastHelper.showToast("可领取的体力值已领取完毕！")
            }
        }
    }

    private fun showEnergyOverDialog() {
        val item = adapter.data[selectedIndex]
        // The popup is built only once per fragment, so hideAdsButton comes from the selection at
        // first display; later calls only show it again.
        if (energyDialog == null) {
            // The ads button is shown only when freePowerNumAdmin is "1" and freePowerNum is above
            // zero; for example, "1" with 2 shows it, and "1" with 0 or "0" with 5 hides it.
            val hideAdsButton =
                !TextUtils.equals(item.freePowerNumAdmin, "1")|| (item.freePowerNum ?: 0) <= 0
            energyDialog = DialogUtils.createPopupBuilder(requireActivity()).Ặ((DeviceUtil.getScreenWidth(
                activity
            ) - DensityUtils.dpToPx(40))) // 设置宽度
                .ᴟ(
                    EnergyOverDialog(
                        requireActivity(),
                        hideAdsButton
                    ) {
                        // Runs when the energy dialog's action fires; the error callback is empty,
                        // so a failed request leaves the state unchanged.
                        ApiRequester().fetchSectionB(
                            ResultCallbackAdapter<TakeLivesBean.Result?>({
                                if (isActivityGone()) return@ResultCallbackAdapter
                                // Stores the returned lives on the selected item so that the
                                // handleActionClick call below passes the lives check whenever the
                                // returned value is positive.
                                adapter.data[selectedIndex].lives = it?.lives
                                energyDialog?.ឮ()
                                ToastHelper.showToast("免费领能量成功！")
                                handleActionClick()//获取体力值后再去答题
                            }, {

                            })
                        )

                    }
                )
        }
        energyDialog?.ᓒ()
    }

    private fun startWithdraw(result: WithdrawInfoBean) {
        //标记任务中提现
        mViewModel.taskWithdraw = true
        mViewModel.requestWithdraw(
            requireActivity(), result, 0
        )
    }

    override fun layoutId(): Int {
        return R.layout.dialog_home_float
    }

    override fun createObserver() {
        super.createObserver()
        // An empty list is ignored, so the items already shown stay visible.
        mViewModel.floatItems.observe(this) {
            if (it.isNotEmpty()) {
                adapter.data.clear()
                adapter.setList(it)
            }
        }
        // Every emission requests video progress, whatever its value.
        mViewModel.continueVisible.observe(this) {
            mViewModel.requestVideoProgress()
        }
        // Refreshes the tasks, closes this dialog, and then shows the success popup, which is
        // built on the activity rather than on this dialog.
        mViewModel.withdrawResultLive.observe(this, { reward ->
            mViewModel.requestTaskData()
            dismissWithResult()
            showWithdrawSuccessDialog(reward)
        })
    }

    private fun showWithdrawSuccessDialog(result: WithdrawResult) {
        DialogUtils.createPopupBuilder(requireActivity())
            .Ặ((DeviceUtil.getScreenWidth(
                activity
            ) - DensityUtils.dpToPx(40))) // 设置宽度
            .ᴟ(
                TaskWithdrawSuccessDialog(
                    requireActivity(),
                    result
                )
            )
            .ᓒ()
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the view model's state when the fragment leaves its activity.
        mViewModel.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (instance === this) instance = null
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the list each time the dialog returns to the foreground, for example after an
        // activity opened from an item is closed.
        mViewModel?.requestTaskData()
    }

    fun showDialog(mFragmentManager: FragmentManager?) {
        Log.e("666666","show-manager:"+mFragmentManager)
        if (mFragmentManager==null)return
        // Shows the companion's stored instance rather than the fragment this method is called on;
        // nothing is shown when the manager or the instance is null.
        instance?.show(mFragmentManager, TAG)
    }

    fun loadBottomAd(adLayout: FrameLayout?, param: BottomSmallADParam) {
        // 免广告时隐藏广告位
        if (AppContext.isAdFree()) {
            adLayout?.gone()
            return
        }
        val presenter = BottomAdPresenter.getInstance(requireActivity())
        // Parameters are set on the presenter before show, so the ad is loaded with this dialog's
        // module_type.
        presenter.setParams(param.isDialog, param.module_type, param.did)
        presenter.show(requireActivity(), adLayout)
    }

    fun isHomeFloat(): Boolean {
        // Always true for this dialog.
        return true
    }

}
