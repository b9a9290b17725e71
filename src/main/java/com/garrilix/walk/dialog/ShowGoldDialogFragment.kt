package com.garrilix.walk.dialog

import android.text.Html
import android.view.View
import android.widget.TextView
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.walk.R
import com.garrilix.walk.utils.MoneyFormatUtils
import org.greenrobot.eventbus.EventBus
import unnamed.KvStore

/**
 * The gold just received on the home page, titled by what it was for, with the user's gold and its
 * worth: the gold the server's answer carries (user_gold), else the stored gold grown by this claim
 * as in ShowSignGoldDialogFragment; it is stored, and the home header follows it (GoldUpdateEvent).
 * Closing it tells the home page (GoldCloseEvent) so it can go on with its flow.
 */
class ShowGoldDialogFragment : BaseDialogFragment() {
    private var gold = ""
    private var dialogPosition = 0
    private var taskTips = ""
    private var showInterAd = "0"
    /** The user's gold after this claim, as the server's answer gives it (0 when it gives none). */
    private var answerGold = 0

    /** What the gold was for, e.g. "计步领取". */
    var type = ""
        private set

    fun setGoldData(gold: String, position: Int, isThird: Boolean, type: String, did: String, taskTips: String, isRewardAll: Int,
                    answerGold: Int = 0) {
        this.gold = gold
        this.answerGold = answerGold
        this.dialogPosition = position
        this.type = type
        this.taskTips = taskTips
    }

    fun setSignGoldData(gold: String, position: Int, isThird: Boolean, type: String) =
        setGoldData(gold, position, isThird, type, "", "", 0)

    /** [qpgg] "1" asks for a full-screen ad after the dialog closes. */
    fun setShouQiGoldData(gold: String, position: Int, type: String, qpgg: String, did: String, answerGold: Int) {
        setGoldData(gold, position, false, type, did, "", 0, answerGold)
        showInterAd = qpgg
    }

    fun getDialogPosition(): Int = dialogPosition

    fun getShowInterAd(): String = showInterAd

    override fun getLayoutId(): Int = R.layout.dialog_gold_sign

    override fun initView(view: View) {
        pageName = "ShowGoldDialogFragment"
        view.findViewById<TextView>(R.id.titleTv).text = type
        val goldText = Html.fromHtml(getString(R.string.dialog_gold, gold))
        view.findViewById<TextView>(R.id.goldTv).text = if (taskTips.isEmpty()) goldText else "$goldText\n$taskTips"
        val userGold = if (answerGold > 0) answerGold
            else MoneyFormatUtils.parseGold(KvStore.getString("KEY_USER_GOLD", "0")) + MoneyFormatUtils.parseGold(gold)
        KvStore.putString("KEY_USER_GOLD", userGold.toString())
        EventBus.getDefault().post(GoldUpdateEvent())
        view.findViewById<TextView>(R.id.userGoldTv).text = userGold.toString()
        view.findViewById<TextView>(R.id.userMoneyTv).text =
            getString(R.string.dialog_user_money, MoneyFormatUtils.formatMoney(userGold))
        view.findViewById<View>(R.id.doubleBtnIv2).visibility = View.GONE
        view.findViewById<TextView>(R.id.doubleBtnIv).apply {
            text = "开心收下"
            setOnClickListener { close() }
        }
        view.findViewById<View>(R.id.closeIv).setOnClickListener { close() }
    }

    /** Closing refreshes the page the dialog was given (RefreshHomeEvent), which reloads the user's gold and slots. */
    private fun close() {
        dismissInternal(true)
        EventBus.getDefault().post(RefreshHomeEvent(true, dialogPosition))
        EventBus.getDefault().post(GoldCloseEvent(type, true, MoneyFormatUtils.parseGold(gold)))
    }

    companion object {
        @JvmStatic
        fun newInstance() = ShowGoldDialogFragment()
    }
}
