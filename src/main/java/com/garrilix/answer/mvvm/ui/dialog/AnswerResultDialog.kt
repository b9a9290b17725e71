/*
 * A centered popup that shows the outcome of a quiz round. resultType 0 shows a fixed cash-reward
 * headline; any other value shows levels cleared, a message and the remaining chances. The type is
 * also passed to the binding for the layout to use. The close button calls callBack(1), the main
 * button calls callBack(0) unless its label was switched to "我知道了", and the dismiss action calls
 * closeListener after closing. Clicks on the close and main buttons return early when ClickUtil
 * rejects them.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogAnswerResultBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.utils.ClickUtil

@SuppressLint("ViewConstructor")
class AnswerResultDialog(
    mActivity: Activity,
    private val resultType: Int, //0 答题成功，1 闯关结束
    private val result: AnswerQYResultBean.Result?,
    private val callBack: (Int) -> Unit,
    private val closeListener: () -> Unit
) : BaseCenterPopup(mActivity) {

    private var binding: DialogAnswerResultBinding? = null

    override fun getImplLayoutId() = R.layout.dialog_answer_result

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.type = resultType
        binding?.clickHandler = ResultClickHandler()
        when (resultType) {
            0 -> {
                // Characters 4 to 7 are "1000" and character 8 is "元". The size span (4 to 8)
                // enlarges "1000" to 39 dp, and the color span (4 to 9) also colors "元".
                val stringSpan = SpannableString("您已获得1000元现金奖励")
                stringSpan.setSpan(
                    AbsoluteSizeSpan(9 + 30, true),
                    4,
                    8,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                stringSpan.setSpan(
                    ForegroundColorSpan(
                        context.getColor(R.color.color_F34229)
                    ),
                    4,
                    9,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding?.tvTitle?.text = stringSpan
            }

            else -> {
                // Example: cg_num 12 gives "您一共闯过12关" (length 8), so both spans cover indices 5 to
                // 6, which is "12".
                val stringSpan = SpannableString("您一共闯过${result?.cg_num}关")
                stringSpan.setSpan(
                    AbsoluteSizeSpan(14 + 30, true),
                    5,
                    stringSpan.length - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                stringSpan.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.color_F34229)),
                    5,
                    stringSpan.length - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding?.apply {
                    tvMessage.text = stringSpan
                    tvSubMessage.text = result?.cg_msg
                    // A null or non-positive count switches the label, and onButtonClick reads the
                    // label to decide whether to report.
                    if ((result?.bm_surplus_count ?: 0) <= 0) {
                        btnConfirm.text = "我知道了"
                    }
                    tvRemainingCount.text = "还剩${result?.bm_surplus_count}次机会"
                }
            }
        }
    }

    inner class ResultClickHandler {
        fun onCloseClick() {
            if (!ClickUtil.allowDobberClick5()) return
            callBack(1)
            dismiss()
        }

        fun onButtonClick(v: View) {
            if (!ClickUtil.allowDobberClick5()) return
            // With the "我知道了" label, the popup closes without calling callBack.
            if (TextUtils.equals((v as TextView).text, "我知道了")) {
                dismiss()
            } else {
                callBack(0)
                dismiss()
            }
        }

        /**
         * Closes without calling callBack; closeListener runs after dismiss.
         */
        fun onDismissClick() {
            dismiss()
            closeListener()
        }
    }
}
