/*
 * Shows a one-column list of four device modes and, when one is tapped, applies that mode's set of
 * system changes. These changes cover ringer vibration, display mode, settings reset, screen-off
 * timeout and brightness. A tap stores the row index in selectedPosition. The flow then runs in
 * this order: a write-settings check, an optional permission request through PermissionX, and a
 * confirmation popup per mode. After the popup is confirmed, the index is saved in KvStore and
 * later taps on the same mode do nothing.
 */
package com.garrilix.xkcd.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.game.home.utils.SettingUtil
import com.garrilix.common.model.walk.ToolUseTimeModel
import com.garrilix.common.utils.ToastUtils
import com.garrilix.jxcd.ui.dialog.EyeProtectionModeDialog
import com.garrilix.jxcd.ui.dialog.InitialModeDialog
import com.garrilix.jxcd.ui.dialog.SettingPermissionDialog
import com.garrilix.jxcd.ui.dialog.SleepModeDialog
import com.garrilix.jxcd.ui.dialog.SuperStandbyModeDialog
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupAdapter
import com.garrilix.xkcd.R
import com.garrilix.xkcd.databinding.ToolFragmentSelectModelBinding
import com.garrilix.xkcd.ui.adapter.ToolSelectModelAdapter
import com.garrilix.xkcd.viewmodel.ToolSelectModelViewModel
import com.lxj.xpopup.XPopup
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import unnamed.KvStore
import unnamed.ScreenBrightness
import unnamed.ScreenTimeoutSetter
import unnamed.StatusBarUtils
import unnamed.WriteSettingsChecker

class ToolSelectModelFragment : BaseDbFragment<ToolSelectModelViewModel,ToolFragmentSelectModelBinding>() {
    /**
     * Row index of the last tapped mode; it is read later by the permission and dialog callbacks,
     * so it must be set before checkWriteSettings runs.
     */
    private var selectedPosition: Int = 0

    private val toolSelectModelAdapter: ToolSelectModelAdapter by lazy {
        ToolSelectModelAdapter()
    }

    /**
     * Permissions handed to PermissionX by requestWriteSettingsPermission; filled only there.
     */
    private val permissionList by lazy {
        ArrayList<String>()
    }

    /**
     * Binds the view model and click proxy to the layout, makes the status bar translucent with
     * light content, then prepares the mode list.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setClick(ClickProxy())
        StatusBarUtils.setActivityStatusBarTranslucent(mActivity)
        StatusBarUtils.clearStatusBarDarkMode(mActivity)
        val mNotificationManager = mActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        setupRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Row order is significant: switchModel maps index 0 to the standby dialog, 1 to sleep, 2 to
     * eye protection and 3 to the initial mode.
     */
    override fun initData() {
        val modelList = arrayListOf<ToolUseTimeModel>()
        modelList.add(ToolUseTimeModel(R.drawable.icon_djms,"超长待机模式","建议在电量低时使用，延长待机时长"))
        modelList.add(ToolUseTimeModel(R.drawable.icon_smms,"睡眠模式","建议在晚上睡觉时开启"))
        modelList.add(ToolUseTimeModel(R.drawable.icon_hyms,"护眼模式","建议在阅读状态时开启"))
        modelList.add(ToolUseTimeModel(R.drawable.icon_csms,"初始模式","恢复到首次使用时的状态"))
        toolSelectModelAdapter.setList(modelList)
    }

    inner class ClickProxy {

    }

    /**
     * 配置列表
     */
    private fun setupRecyclerView() {
        // A one-column GridLayoutManager lays the rows out as a vertical list.
        mDatabind.rvSelectModel.setupAdapter(
            GridLayoutManager(context, 1),
            toolSelectModelAdapter,
            false
        )
        // Records the tapped row before any permission or dialog step, because those finish
        // asynchronously and read selectedPosition afterwards.
        toolSelectModelAdapter.setOnItemClickListener { _, _, position ->
            selectedPosition = position
            checkWriteSettings()
        }
    }

    /**
     * If settings can already be written, the mode switches at once; otherwise the confirm action
     * of SettingPermissionDialog starts the permission request, and cancelling it leaves the mode
     * unchanged.
     */
    private fun checkWriteSettings() {
        val isHasPermission: Boolean = WriteSettingsChecker.canWriteSettings(activity)
        if (isHasPermission) {
            switchModel()
        } else {
            SettingPermissionDialog(mActivity, {
                requestWriteSettingsPermission()
            }).show()
        }
    }

    /**
     * 申请权限
     */
    private fun requestWriteSettingsPermission() {
        // 请求蓝牙权限
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            // BLUETOOTH_CONNECT is requested only on versions above Android 11 (R), the first
            // level that defines it.
            permissionList.add(Manifest.permission.BLUETOOTH_CONNECT)
        }
        permissionList.add(Manifest.permission.WRITE_SETTINGS)
        // PermissionX asks for the whole list; denied items go to explainPermissions, and the
        // final outcome goes to onPermissionResult.
        PermissionX.init(this)
        .permissions(permissionList)
            // 是否需要告诉用户要前往指定权限页面去设定
            .onExplainRequestReason { scope, deniedList ->
                explainPermissions(scope, deniedList)
            }.request { allGranted, grantedList, deniedList ->
                onPermissionResult(allGranted, grantedList, deniedList)
            }
    }

    /**
     * Shows a dialog listing the denied permissions, with authorize and cancel buttons, so the
     * user can grant them and retry.
     */
    private fun explainPermissions(scope: ExplainScope, deniedList: MutableList<String>) {
        // 需要告知用户要前往指定权限页面去设定
        scope.showRequestReasonDialog(
            deniedList,
            "需要您同意以下权限才能正常使用",
            "去授权",
            "取消"
        )
    }

    /**
     * Only a full grant continues to switchModel; if any item is denied, only a toast is shown and
     * nothing is saved.
     */
    private fun onPermissionResult(allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) {
        if (allGranted) {
            switchModel()
        } else {
            ToastUtils.showToast("需要授权才可使用相关功能")
        }
    }

    /**
     * 切换到选中的模式，与已保存的模式相同时不处理
     */
    private fun switchModel() {
        // The -1 default means "no saved mode", and no row index is -1, so the first choice always
        // proceeds. For example, a saved 1 with a tap on row 1 returns here without showing a
        // dialog.
        val selectModelPosition = KvStore.getInt("SELECT_MODEL_POSITION",-1)
        if (selectedPosition == selectModelPosition){
            return
        }
        // Each branch applies its changes only inside its dialog's confirm callback.
        // saveSelectedModel runs last, so the saved position changes only after the other calls
        // return. Indexes above 3 fall through without any effect.
        when (selectedPosition) {
            0 -> { // 超长待机
                XPopup.Builder(mActivity).asCustom(SuperStandbyModeDialog(mActivity, {
                    restoreVibrateSetting()
                    applyEyeProtection()
                    setDefaultSettings()
                    // Index 1 maps to 30000 in setScreenOffTimeout, and the initial mode's index 2
                    // maps to 60000.
                    setScreenOffTimeout(1)
                    setBrightness(25f)
                    saveSelectedModel()
                })).show()
            }
            1 -> { // 睡眠模式
                XPopup.Builder(mActivity).asCustom(SleepModeDialog(mActivity, {
                    setVibrateOff()
                    applyEyeProtection()
                    setDefaultSettings()
                    setScreenOffTimeout(1)
                    setBrightness(0f)
                    saveSelectedModel()
                })).show()
            }
            2 -> { // 护眼模式
                XPopup.Builder(mActivity).asCustom(EyeProtectionModeDialog(mActivity, {
                    setVibrateOff()
                    applyEyeProtection()
                    resetSettings()
                    setScreenOffTimeout(1)
                    setBrightness(0f)
                    saveSelectedModel()
                })).show()
            }
            3 -> { // 初始模式
                XPopup.Builder(mActivity).asCustom(InitialModeDialog(mActivity, {
                    setVibrateOff()
                    applyDefaultSetting()
                    resetSettings()
                    setScreenOffTimeout(2)
                    setBrightness(0f)
                    saveSelectedModel()
                })).show()
            }

            else -> {}
        }
    }

    /**
     * 铃声震动 -> 关闭
     */
    private fun setVibrateOff() {
        val audioManager = mActivity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.setVibrateSetting(
            AudioManager.VIBRATE_TYPE_RINGER,
            AudioManager.VIBRATE_SETTING_OFF
        )
    }

    /**
     * 铃声震动 -> 开启
     */
    private fun restoreVibrateSetting() {
        val audioManager = mActivity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.setVibrateSetting(
            AudioManager.VIBRATE_TYPE_RINGER,
            AudioManager.VIBRATE_SETTING_ON
        )
    }

    /**
     * 设置护眼
     */
    private fun applyEyeProtection() {
        SettingUtil.setEyeProtection(mActivity)
    }

    /**
     * 恢复到默认模式
     */
    private fun applyDefaultSetting() {
        SettingUtil.setDefaultMode(mActivity)
    }

    /**
     * 屏幕息屏时间处理
     */
    private fun setScreenOffTimeout(timeout: Int) {
        // Index to timeout value: 0 gives 15000 and 4 gives 300000. Any other index, such as 5,
        // falls to 600000.
        val timeOutTime = when(timeout){
            0 -> 15000
            1 -> 30000
            2 -> 60000
            3 -> 120000
            4 -> 300000
            else -> 600000
        }
        ScreenTimeoutSetter.setScreenOffTimeout(mActivity, timeOutTime)
    }

    /**
     * 恢复到手机默认设置
     */
    private fun setDefaultSettings() {
        SettingUtil.restoreDefaults()
    }


    /**
     * 调节屏幕亮度
     * 当亮度值小于等于0时，恢复手机原来的亮度
     */
    private fun setBrightness(brightness: Float) {
        // Zero or negative values reset the brightness instead of setting it. The 0f passed by the
        // sleep, eye-protection and initial modes therefore restores the previous level.
        if (brightness <= 0)
            ScreenBrightness.resetBrightness(mActivity)
        else
            ScreenBrightness.setBrightness(mActivity, brightness)
    }

    /**
     * 重置设置
     */
    private fun resetSettings() {
        SettingUtil.resetAll()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun saveSelectedModel() {
        // This key holds the value that switchModel compares against. The adapter is then told to
        // rebind all of its rows.
        KvStore.putInt("SELECT_MODEL_POSITION", selectedPosition)
        toolSelectModelAdapter.notifyDataSetChanged()
        ToastUtils.showToast("开启成功")
    }
}
