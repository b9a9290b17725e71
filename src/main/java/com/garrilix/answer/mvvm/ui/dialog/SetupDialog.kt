/*
 * A settings dialog with a music on/off toggle, stored in KvStore under KEY_OPEN_ANSWER_MUSIC with
 * a default of on, and a link that opens the activity rules page in WebActivity. It is built on
 * the application context. musicListener and viewModel are lateinit and are checked with
 * isInitialized before use, so the dialog still works when either is unassigned.
 * MusicPlaybackCallback is how a caller learns of each toggle.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSetupBinding
import com.garrilix.answer.mvvm.ui.activity.WebActivity
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppContext
import com.garrilix.common.helper.ToastHelper
import unnamed.KvStore

@SuppressLint("ViewConstructor")
class SetupDialog protected constructor() : BaseCenterPopupView(AppContext.instance) {

    private lateinit var musicListener: MusicPlaybackCallback
    private lateinit var viewModel: AnswerHomeViewModel

    private var binding: DialogSetupBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_setup

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            click = ProxyClick()
            // A missing key reads as true, so music starts enabled.
            musicEnabled = KvStore.getBoolean("KEY_OPEN_ANSWER_MUSIC",true)
        }
    }

    inner class ProxyClick {

        fun onCloseClick() {
            dismiss()
        }

        fun onMusicToggleClick() {
            binding?.apply {
                // Reads the stored value rather than the binding, so the toggle flips whatever
                // KvStore holds: a stored true sets musicEnabled to false and stores false.
                var enable = KvStore.getBoolean("KEY_OPEN_ANSWER_MUSIC",true)
                musicEnabled = !enable
                enable = !enable
                // 用户修改音乐配置
                KvStore.putBoolean("KEY_OPEN_ANSWER_MUSIC",enable)
                // The value is saved before this check, so the setting changes even when no
                // listener is assigned.
                if (!this@SetupDialog::musicListener.isInitialized) return@apply
                if (enable) {
                    musicListener.onMusicEnabled()
                } else {
                    musicListener.onMusicDisabled()
                }
            }
        }

        fun onRulesClick() {
            // The dialog closes before the link is checked, so it is gone even when only the toast
            // appears.
            dismiss()
            // Null when viewModel is unassigned, the home data is not a success, or it has no
            // link. An empty string also leads to the toast branch.
            val activityRulesLink = if (this@SetupDialog::viewModel.isInitialized) viewModel.homeState.value?.getOrNull()?.ctivity_rules_link else null
            if (!TextUtils.isEmpty(activityRulesLink)) {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        Pair("web_url", activityRulesLink),
                        Pair("web_titlebar_bg_is_alpha", true)
                    )
                )
                context.startActivity(intent)
            } else {
                ToastHelper.showToast("暂无链接")
            }
        }
    }

    /**
     * Exactly one method is called per toggle, matching the newly stored value.
     */
    interface MusicPlaybackCallback {
        fun onMusicEnabled()
        fun onMusicDisabled()
    }
}
