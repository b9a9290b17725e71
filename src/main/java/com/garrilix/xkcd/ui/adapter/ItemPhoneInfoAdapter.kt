/*
 * Shows phone setting rows and lets a tap on a row change that setting. convert draws the row with
 * updateView and rebinds a click listener that dispatches on item.type to one handler per setting.
 * Each handler changes the shared ItemPhoneInfo, calls SettingUtil or only flips a flag, and then
 * calls updateView again. For brightness, lock time, WiFi and Bluetooth, that redraw happens
 * inside the callback passed to SettingUtil. Brightness and lock time are also written to KvStore
 * from those callbacks.
 */
package com.garrilix.xkcd.ui.adapter

import android.media.AudioManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.game.home.utils.SettingUtil
import com.garrilix.common.bean.ItemPhoneInfo
import com.garrilix.common.datatype.PhoneType
import com.garrilix.common.utils.ClickUtil
import com.garrilix.xkcd.R
import unnamed.GlideUtils
import unnamed.KvStore

class ItemPhoneInfoAdapter(val activity: AppCompatActivity) :
    BaseQuickAdapter<ItemPhoneInfo, BaseViewHolder>(R.layout.item_phone_information) {
    /**
     * updateView runs before the name is set. The listener is replaced on every bind, so its
     * closure holds the item this reused holder currently shows.
     */
    override fun convert(holder: BaseViewHolder, item: ItemPhoneInfo) {
        updateView(holder, item)
        holder.setText(R.id.tv_info, item.name)
        bindClickListener(holder, item)
    }

    /**
     * 绑定点击事件监听器
     */
    private fun bindClickListener(holder: BaseViewHolder, item: ItemPhoneInfo) {
        // Clicks that ClickUtil.allowClick700() rejects are ignored, and types other than the six
        // handled here do nothing.
        holder.itemView.setOnClickListener { view: View ->
            if (ClickUtil.allowClick700()) {
                when (item.type) {
                    PhoneType.SCREEN_BRIGHTNESS -> handleScreenBrightnessClick(item, holder)
                    PhoneType.SCREEN_EXTINCTION -> handleScreenExtinctionClick(item, holder)
                    PhoneType.VOICE -> handleVoiceClick(item, holder)
                    PhoneType.TOUCH_SCREEN_FEEDBACK -> handleTouchScreenClick(item, holder)
                    PhoneType.WIFI -> handleWifiClick(item, holder)
                    PhoneType.BLUETOOTH -> handleBluetoothClick(item, holder)
                    else -> {}
                }
            }
        }
    }

    /**
     * 处理屏幕亮度点击
     */
    private fun handleScreenBrightnessClick(item: ItemPhoneInfo, holder: BaseViewHolder) {
        // Cycles -1 (auto) → 0 → 25 → 50 → 75 → 100 → -1. Only -1 and 100 are special-cased; every
        // other value steps up by 25.
        val newBrightness = when (item.lightBright) {
            -1f -> 0f
            100f -> -1f
            else -> item.lightBright + 25f
        }
        // The item changes before the SettingUtil call, while the redraw and the KvStore write
        // wait for its callback.
        item.lightBright = newBrightness
        SettingUtil.setScreenBrightness(activity, newBrightness) {
            updateView(holder, item)
            KvStore.putFloat("HOME_BRIGHTNESS", newBrightness)
        }
    }

    /**
     * 处理息屏时间点击
     */
    private fun handleScreenExtinctionClick(item: ItemPhoneInfo, holder: BaseViewHolder) {
        // Cycles 30 → 60 → 120 → 30 seconds; any value other than 30 or 60 falls back to 30.
        val newLockTime = when (item.lockTime) {
            30 -> 60
            60 -> 120
            else -> 30
        }
        item.innerText = formatLockTime(newLockTime)
        item.lockTime = newLockTime
        // The value is passed scaled by 1000, so 60 becomes 60000.
        SettingUtil.setScreenOffTime(activity, newLockTime * 1000) {
            updateView(holder, item)
            KvStore.putInt("HOME_LOCK_TIME", newLockTime)
        }
    }

    /**
     * 处理声音点击
     */
    private fun handleVoiceClick(item: ItemPhoneInfo, holder: BaseViewHolder) {
        // The current flag picks the action before it is flipped: a selected row closes the voice,
        // and an unselected one opens it on STREAM_MUSIC.
        if (item.isSelect) {
            SettingUtil.closeVoice()
        } else {
            SettingUtil.openVoice(AudioManager.STREAM_MUSIC)
        }
        item.isSelect = !item.isSelect
        updateView(holder, item)
    }

    /**
     * 处理触屏反馈点击
     */
    private fun handleTouchScreenClick(item: ItemPhoneInfo, holder: BaseViewHolder) {
        // Only the flag and the row change here; no system setting is called.
        item.isSelect = !item.isSelect
        updateView(holder, item)
    }

    /**
     * 处理WIFI点击
     */
    private fun handleWifiClick(item: ItemPhoneInfo, holder: BaseViewHolder) {
        // The flag is flipped before SettingUtil.setWifi, so the requested state is passed in and
        // the row redraws in the callback.
        item.isSelect = !item.isSelect
        SettingUtil.setWifi(activity, item.isSelect) { updateView(holder, item) }
    }

    /**
     * 处理蓝牙点击
     */
    private fun handleBluetoothClick(item: ItemPhoneInfo, holder: BaseViewHolder) {
        // Unlike WiFi, the flag changes only inside the callback, so the row keeps its old state
        // until SettingUtil calls back.
        if (item.isSelect) {
            SettingUtil.setBluetoothOff(activity) {
                item.isSelect = false
                updateView(holder, item)
            }
        } else {
            SettingUtil.setBluetoothOn(activity) {
                item.isSelect = true
                updateView(holder, item)
            }
        }
    }

    /**
     * 格式化锁屏时间显示
     */
    private fun formatLockTime(lockTime: Int): String {
        // Only the three values that handleScreenExtinctionClick produces get a label; any other
        // value yields an empty string.
        return when (lockTime) {
            30 -> "30s"
            60 -> "1m"
            120 -> "2m"
            else -> ""
        }
    }

    /**
     * 更新视图显示
     */
    private fun updateView(holder: BaseViewHolder, item: ItemPhoneInfo) {
        val viewBg = holder.getView<View>(R.id.view_icon_bg)
        val icon = holder.getView<ImageView>(R.id.iv_info)
        val innerText = holder.getView<TextView>(R.id.tv_inner_text)
        val status = holder.getView<TextView>(R.id.tv_status)
        // Visibility, background and status are reset on every call because holders are reused
        // across rows. Without this reset, a reused lock-time row would leave its icon hidden.
        icon.visibility = View.VISIBLE
        innerText.visibility = View.INVISIBLE
        viewBg.isSelected = item.isSelect
        if (item.isSelect) {
            status.setTextColor(ContextCompat.getColor(context, R.color.white))
            status.text = "ON"
        } else {
            status.setTextColor(ContextCompat.getColor(context, R.color.color_DEC1FD))
            status.text = "OFF"
        }

        // Every type keeps the ON/OFF text set above except brightness, which replaces it with its
        // level. Lock time shows its label in place of the icon.
        when (item.type) {
            PhoneType.SCREEN_BRIGHTNESS -> {
                status.text = formatBrightness(item.lightBright)
                if (item.isSelect) {
                    GlideUtils.loadCircle(context, R.mipmap.icon_liangd_un, icon)
                } else {
                    GlideUtils.loadCircle(context, R.mipmap.icon_liangd, icon)
                }
            }

            PhoneType.SCREEN_EXTINCTION -> {
                icon.visibility = View.INVISIBLE
                innerText.visibility = View.VISIBLE
                innerText.text = formatLockTime(item.lockTime)
            }

            PhoneType.VOICE -> {
                if (item.isSelect) {
                    GlideUtils.loadCircle(context, R.mipmap.icon_shengy_un, icon)
                } else {
                    GlideUtils.loadCircle(context, R.mipmap.icon_shengy, icon)
                }
            }

            PhoneType.TOUCH_SCREEN_FEEDBACK -> {
                if (item.isSelect) {
                    GlideUtils.loadCircle(context, R.mipmap.icon_chuping_un, icon)
                } else {
                    GlideUtils.loadCircle(context, R.mipmap.icon_chuping, icon)
                }
            }

            PhoneType.WIFI -> {
                if (item.isSelect) {
                    GlideUtils.loadCircle(context, R.mipmap.icon_wifi_un, icon)
                } else {
                    GlideUtils.loadCircle(context, R.mipmap.icon_wifi, icon)
                }
            }

            PhoneType.BLUETOOTH -> {
                if (item.isSelect) {
                    GlideUtils.loadCircle(context, R.mipmap.icon_lanya_un, icon)
                } else {
                    GlideUtils.loadCircle(context, R.mipmap.icon_lanya, icon)
                }
            }

            else -> {}
        }
    }

    /**
     * 格式化亮度显示
     */
    private fun formatBrightness(brightness: Float): String {
        // -1 shows the auto label, and other values are truncated, so 75.0 shows as 75%.
        return if (brightness == -1f) "自动" else "${brightness.toInt()}%"
    }
}
