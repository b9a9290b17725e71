package com.garrilix.walk.auth.fragment

import android.app.ProgressDialog
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.helper.ToastHelper
import org.greenrobot.eventbus.EventBus
import unnamed.PhoneAuthPresenter

/**
 * SMS phone check: the user types a phone number, asks for a code, and binds the phone with it.
 * On success a [UserVerityEvent] carrying the opener's "position" is posted and the page closes.
 */
class MessageAuthFragment : Fragment() {

    private var presenter: PhoneAuthPresenter? = null
    private var loading: ProgressDialog? = null
    private lateinit var phoneInput: EditText
    private lateinit var codeInput: EditText

    private val position: String?
        get() = arguments?.getString(ARG_POSITION)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val pad = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        root.addView(TextView(ctx).apply {
            text = "手机号验证"
            textSize = 18f
            gravity = Gravity.CENTER
        })
        phoneInput = EditText(ctx).apply {
            hint = "请输入手机号"
            inputType = InputType.TYPE_CLASS_PHONE
        }
        root.addView(phoneInput)
        val codeRow = LinearLayout(ctx).apply { orientation = LinearLayout.HORIZONTAL }
        codeInput = EditText(ctx).apply {
            hint = "请输入验证码"
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        codeRow.addView(codeInput, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        codeRow.addView(Button(ctx).apply {
            text = "获取验证码"
            setOnClickListener { presenter?.sendCode(phoneInput.text.toString().trim()) }
        })
        root.addView(codeRow)
        root.addView(Button(ctx).apply {
            text = "确认"
            setOnClickListener {
                presenter?.login(phoneInput.text.toString().trim(), codeInput.text.toString().trim())
            }
        })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = PhoneAuthPresenter(requireActivity(), this)
    }

    fun showToast(msg: String?) {
        if (!msg.isNullOrEmpty()) ToastHelper.show(msg)
    }

    /** A server answer: hides the loading and shows its text. */
    fun showMessage(msg: String?) {
        hideLoading()
        showToast(msg)
    }

    fun showLoading(msg: String?, cancelable: Boolean) {
        val activity = activity ?: return
        if (activity.isFinishing) return
        hideLoading()
        loading = ProgressDialog(activity).apply {
            setMessage(msg)
            setCancelable(cancelable)
            show()
        }
    }

    fun hideLoading() {
        loading?.dismiss()
        loading = null
    }

    /** The phone is bound: tells the opener and closes the page. */
    fun release() {
        hideLoading()
        ToastHelper.show("认证成功")
        EventBus.getDefault().post(UserVerityEvent().apply { position = this@MessageAuthFragment.position })
        activity?.finish()
    }

    override fun onDestroyView() {
        hideLoading()
        super.onDestroyView()
    }

    companion object {
        const val ARG_POSITION = "position"

        fun newInstance(position: String?) = MessageAuthFragment().apply {
            arguments = Bundle().apply { putString(ARG_POSITION, position) }
        }
    }
}
