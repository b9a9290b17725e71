package com.game.home.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import com.garrilix.common.app.AppContext
import com.garrilix.jxcd.ui.dialog.RequestWriteSettingsDialog
import com.lxj.xpopup.XPopup
import unnamed.ScreenTimeoutSetter
import unnamed.WriteSettingsChecker

/**
 * The phone switches of the tool pages: brightness, screen-off time, sound, Wi-Fi, Bluetooth and
 * the settings the power modes change. System settings need WRITE_SETTINGS: without it the
 * request dialog is shown and the change waits for the user to grant it.
 */
object SettingUtil {
    /** Music volume before closeVoice muted it, restored by openVoice. */
    private var savedVolume = -1

    private val audioManager: AudioManager
        get() = AppContext.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /** The music volume now; 0 means the sound is off. */
    fun getVoiceState(): Int = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    fun closeVoice() {
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (volume > 0) savedVolume = volume
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
    }

    /** Turns [streamType] back on at the volume it had before closeVoice, or at half volume. */
    fun openVoice(streamType: Int) {
        val volume = if (savedVolume > 0) savedVolume else audioManager.getStreamMaxVolume(streamType) / 2
        audioManager.setStreamVolume(streamType, maxOf(volume, 1), 0)
    }

    fun isWifiEnabled(context: Context?): Boolean {
        val ctx = context ?: AppContext.instance
        val wifi = ctx.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifi.isWifiEnabled
    }

    /** Switches Wi-Fi; where the app may not, opens the system's Wi-Fi panel instead. */
    @Suppress("DEPRECATION")
    fun setWifi(activity: Activity, enable: Boolean, callback: () -> Unit) {
        val wifi = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (!wifi.setWifiEnabled(enable) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.startActivity(Intent(Settings.Panel.ACTION_WIFI))
        }
        callback()
    }

    fun setBluetoothOn(activity: Activity, callback: () -> Unit) {
        switchBluetooth(activity, true)
        callback()
    }

    fun setBluetoothOff(activity: Activity, callback: () -> Unit) {
        switchBluetooth(activity, false)
        callback()
    }

    /** Switches Bluetooth; where the app may not, asks the system to (on) or opens its settings (off). */
    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    private fun switchBluetooth(activity: Activity, on: Boolean) {
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return
        val done = try {
            if (on) adapter.enable() else adapter.disable()
        } catch (e: SecurityException) {
            false
        }
        if (!done) {
            activity.startActivity(
                Intent(if (on) BluetoothAdapter.ACTION_REQUEST_ENABLE else Settings.ACTION_BLUETOOTH_SETTINGS)
            )
        }
    }

    /**
     * Sets the system brightness in percent (0–100); -1 hands it to automatic brightness. The
     * callback runs once the setting is written.
     */
    fun setScreenBrightness(activity: Activity, brightness: Float, callback: () -> Unit) {
        if (!checkWriteSettings(activity)) return
        val resolver = activity.contentResolver
        if (brightness < 0) {
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
        } else {
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, (brightness * 255 / 100).toInt())
        }
        callback()
    }

    /** Sets the screen-off time in milliseconds; the callback runs once it is written. */
    fun setScreenOffTime(activity: Activity, timeout: Int, callback: () -> Unit) {
        if (!checkWriteSettings(activity)) return
        ScreenTimeoutSetter.setScreenOffTimeout(activity, timeout)
        callback()
    }

    /** Eye protection: brightness stays where it is set, automatic brightness off. */
    fun setEyeProtection(activity: Activity) {
        if (!WriteSettingsChecker.canWriteSettings(activity)) return
        Settings.System.putInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
            Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
    }

    /** The first-use state: automatic brightness and Bluetooth on. */
    fun setDefaultMode(activity: Activity) {
        if (WriteSettingsChecker.canWriteSettings(activity)) {
            Settings.System.putInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
        }
        switchBluetooth(activity, true)
    }

    /** The phone's default ringer: normal (not silent, not vibrate-only). */
    fun restoreDefaults() {
        try {
            audioManager.ringerMode = AudioManager.RINGER_MODE_NORMAL
        } catch (e: SecurityException) {
            // Leaving Do Not Disturb needs its own access; the ringer then stays as it is.
        }
    }

    /** Sound back on, at its earlier volume. */
    fun resetAll() {
        openVoice(AudioManager.STREAM_MUSIC)
    }

    /** True when settings may be written; otherwise shows the dialog that leads to the grant page. */
    private fun checkWriteSettings(activity: Activity): Boolean {
        if (WriteSettingsChecker.canWriteSettings(activity)) return true
        XPopup.Builder(activity).asCustom(RequestWriteSettingsDialog(activity) {
            activity.startActivity(
                Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.packageName))
            )
        }).show()
        return false
    }
}
