/*
 * A centered popup that shows a sign-in grid of days in two rows and lets the user pick a day to
 * claim or make up through a rewarded video. onCreate registers on EventBus, binds the layout,
 * loads a bottom ad, picks a default day from the list passed to setData, and fills both row
 * adapters through refreshLists. The button starts a reward video tagged with type 5000 and
 * ANSWER_QY_SIGN_IN; when a matching ContinueEvent arrives, cancelCallback receives "2" and the
 * selected day. markRewardClaimed then marks that day claimed. setData has to be called before
 * onCreate, because the default selection is computed only there.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogAnswerQySignInBinding
import com.garrilix.answer.mvvm.ui.adapter.SignInQYAdapter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.BottomSmallADParam
import com.garrilix.common.event.AdPositionConstants
import com.garrilix.common.event.ContinueEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("ViewConstructor")
class AnswerQYSignInDialog(
    activity: Activity,
    private val cancelCallback: (String, String) -> Unit
) : BaseCenterPopup(activity) {

    /**
     * Stays null until onCreate binds the view, so UI updates made before then have no effect.
     */
    private var binding: DialogAnswerQySignInBinding? = null
    /**
     * The list is held by reference, and its items are changed in place (isSelect, today,
     * is_signed, status), so the caller's objects see these changes.
     */
    private var goldList: List<AnswerSignInBean.Result.Daily_gold>? = null  // 外部数据
    /**
     * Matched against list items by day, not by identity.
     */
    private var selectedGold: AnswerSignInBean.Result.Daily_gold? = null         // 当前选中的数据

    override fun getImplLayoutId() = R.layout.dialog_answer_qy_sign_in

    private val aboveAdapter by lazy { SignInQYAdapter() }
    private val belowAdapter by lazy { SignInQYAdapter() }
    /**
     * Used only in onCreate to choose the default selection.
     */
    private var candidateGolds: List<AnswerSignInBean.Result.Daily_gold>? = emptyList()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerSignEvent(event: ContinueEvent?) {
        // Only type 5000 with the sign-in ad position reports back; every other event is ignored.
        if (event == null) return
        when (event.type) {
            5000 -> {  //签到广告
                if (event.code == AdPositionConstants.ANSWER_QY_SIGN_IN) {
                    // Does nothing if no day is selected.
                    invokeCancelCallback("2")
                }
            }
        }
    }

    // 外部设置数据
    fun setData(list: List<AnswerSignInBean.Result.Daily_gold>?) {
        this.goldList = list
    }
    /**
     * The button is disabled even when no day is selected; only the list update depends on a
     * selection.
     */
    fun markRewardClaimed() {
        binding?.ivSignInButton?.apply {
            isEnabled = false
            setImageResource(R.mipmap.answer_qy_btn_mrzl)   // 每日领取
        }
        val list = goldList
        if (!list.isNullOrEmpty() && selectedGold != null) {
            for (item in list) {
                if (selectedGold?.day == item.day) {
                    item.is_signed = 0                    // 1=未领取，0=已领取
                    item.status = "已领取"
                    break
                }
            }
            refreshLists()                           // 重绘上下两排高亮与文案
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding = DataBindingUtil.bind(popupImplView)

        // 加载底部广告
        val bottomAdParam = BottomSmallADParam(true, "千元答题签到弹窗", "")

        loadBottomAd(binding?.adContainer, bottomAdParam)

        // ==== 优先 today 且 is_signed==1；找不到再找 is_signed==1；仍找不到再找 today ====
        candidateGolds = goldList?.filter { it.is_today == true && it.is_signed == 1 }
        if (candidateGolds.isNullOrEmpty()) {
            candidateGolds = goldList?.filter { it.is_signed == 1 }
        }
        if (candidateGolds.isNullOrEmpty()) {
            candidateGolds = goldList?.filter { it.is_today == true }
        }

        // 默认选中候选集中的第一条
        if (!candidateGolds.isNullOrEmpty()) {
            // If all three filters come up empty, nothing is selected and the button keeps its
            // layout default.
            selectedGold = candidateGolds!![0]
            updateButtonState()
        }

        // 设置 RecyclerView Adapter
        binding?.rvAbove?.adapter = aboveAdapter
        binding?.rvBelow?.adapter = belowAdapter
        binding?.clickHandler = SignInClickHandler()

        // 刷新列表UI（前4条放上排，第5到7条放下排）
        refreshLists()

        // 点击选中
        aboveAdapter.setOnItemClickListener { adapter, view, position ->
            val clickedItem = aboveAdapter.data[position]
            selectedGold = clickedItem
            updateButtonState()

            // 遍历刷新本排的选中状态
            for (item in aboveAdapter.data) {
                // Compares by day, so the clicked item becomes the only selected item in this row.
                item.isSelect = item.day == selectedGold?.day
            }
            aboveAdapter.notifyDataSetChanged()
        }
        belowAdapter.setOnItemClickListener { adapter, view, position ->
            val clickedItem = belowAdapter.data[position]
            selectedGold = clickedItem
            updateButtonState()

            // 遍历刷新本排的选中状态
            for (item in belowAdapter.data) {
                item.isSelect = item.day == selectedGold?.day
            }
            belowAdapter.notifyDataSetChanged()
        }
    }

    // 刷新列表UI
    private fun refreshLists() {
        // Resets isSelect on every item from selectedGold and copies today's day into each item's
        // today. today is 0 when no item is flagged as today; if several are flagged, the last one
        // wins.
        if (!goldList.isNullOrEmpty()) {
            // 找到今天的 day，同时刷新选中状态
            var today = 0
            goldList?.forEach {
                it.isSelect = it.day == selectedGold?.day
                if (it.is_today == true) {
                    today = it.day ?: 0
                }
            }

            goldList?.forEach {
                it.today = today
            }
        }

        // 上排前4个
        aboveAdapter.setList(
            if ((goldList?.size ?: 0) > 3) {
                // subList returns views over goldList, so both rows share the same item objects.
                // With 7 items the rows are 0–3 and 4–6. With 4–6 items the lower row shows the
                // rest (none with 4). With 3 or fewer, both rows show the whole list. Items past
                // index 6 never show.
                goldList?.subList(0, 4)
            } else goldList
        )

        // 下排后3个
        belowAdapter.setList(
            if ((goldList?.size ?: 0) > 3) {
                goldList?.subList(4, minOf(goldList?.size ?: 0, 7))
            } else goldList
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate so the dismissed popup no longer gets events.
        EventBus.getDefault().unregister(this)
    }

    private fun invokeCancelCallback(type: String) {
        selectedGold?.let {
            cancelCallback(type, it.day.toString())
        }
    }

    /**
     * is_today is compared to true or false explicitly, so a null is_today falls through to the
     * disabled else branch. Example: a past day with is_signed 1 enables make-up, today with
     * is_signed 1 enables claiming, and today with any other is_signed value is disabled.
     */
    private fun updateButtonState() {
        val gold = selectedGold ?: return
        binding?.ivSignInButton?.let { button ->
            when {
                gold.is_today == false && gold.is_signed == 1 -> {
                    button.setImageResource(R.mipmap.answer_qy_btn_buqian)  // 背景图补签
                    button.isEnabled = true
                }
                gold.is_today == true && gold.is_signed == 1 -> {
                    button.setImageResource(R.mipmap.answer_qy_btn_lingqu)  // 背景图领取
                    button.isEnabled = true
                }
                gold.is_today == true && gold.is_signed != 1 -> {
                    button.setImageResource(R.mipmap.answer_qy_btn_mrzl)    // 本天已领取（每日领取）
                    button.isEnabled = false
                }
                else -> {
                    button.setImageResource(R.mipmap.answer_qy_btn_mrzl)    // 默认每日领取，禁用
                    button.isEnabled = false
                }
            }
        }
    }

    inner class SignInClickHandler {
        fun onCloseClick() {
            // Reports "0", "0" whatever day is selected, then closes.
            cancelCallback("0", "0")
            dismiss()
        }

        fun onRewardClick() {
            // type and position match what onAnswerSignEvent filters on, so the completion event
            // is handled by this popup.
            val param = RewardVideoParam().apply {
                taskId = ""
                did = ""
                position = AdPositionConstants.ANSWER_QY_SIGN_IN
                type = 5000
            }
            showRewardVideo(param)
        }
    }
}
