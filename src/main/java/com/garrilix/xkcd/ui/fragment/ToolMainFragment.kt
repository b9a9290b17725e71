/*
 * Shows a battery and device-status page: a wave view and a circular bar for the charge level, a
 * four-cell grid of battery facts, and two grids of phone toggles. initView binds the layout and
 * registers the charging receiver, and initData fills the lists. Each charging update then
 * re-reads the level, recolors the wave, starts or stops its animation, patches the charge cell
 * and recomputes the runtime estimate. onResume refreshes the WiFi cell, and onDestroyView
 * unregisters the receiver. The observer writes batteryInfoList[1], so that list must already hold
 * its items when the first update arrives.
 */
package com.garrilix.xkcd.ui.fragment

import android.bluetooth.BluetoothAdapter
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import androidx.recyclerview.widget.GridLayoutManager
import com.game.home.utils.SettingUtil
import com.game.home.utils.SpanHighlighter
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.BatteryInfo
import com.garrilix.common.bean.ItemPhoneInfo
import com.garrilix.common.datatype.PhoneType
import com.garrilix.common.receiver.BatteryChangingReceiver
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.walk.utils.BatteryUtils
import com.garrilix.xkcd.R
import com.garrilix.xkcd.databinding.ToolFragmentMainBinding
import com.garrilix.xkcd.ui.adapter.ItemBatteryInfoAdapter
import com.garrilix.xkcd.ui.adapter.ItemPhoneInfoAdapter
import com.garrilix.xkcd.viewmodel.ToolMainViewModel
import me.hgj.jetpackmvvm.base.getAppContext
import unnamed.DensityUtils
import unnamed.KvStore
import unnamed.StatusBarUtils
import kotlin.math.floor

class ToolMainFragment : BaseDbFragment<ToolMainViewModel, ToolFragmentMainBinding>() {
    /**
     * loadBatteryInfo reads this field, so if it runs before the first update the charge cell
     * shows "0%" until the observer rewrites it.
     */
    private var batteryLevel = 0
    /**
     * Tracks whether startAnimation has been called, so repeated charging updates while charging
     * do not restart the wave.
     */
    private var isAnimating = false

    // Feeds appViewModel.chargingLiveData while this page is alive, as the charge item of the home page does.
    private val batteryChangingReceiver by lazy { BatteryChangingReceiver() }

    private val batteryAdapter by lazy { ItemBatteryInfoAdapter() }
    private val itemPhoneInfoAdapter by lazy { ItemPhoneInfoAdapter(mActivity) }
    private val itemPhoneInfoSecondAdapter by lazy { ItemPhoneInfoAdapter(mActivity) }

    private val batteryInfoList by lazy { arrayListOf<BatteryInfo>() }
    private val phoneInfoList by lazy { arrayListOf<ItemPhoneInfo>() }
    private val phoneInfoListSecond by lazy { arrayListOf<ItemPhoneInfo>() }

    override fun createObserver() {
        super.createObserver()
        appViewModel.chargingLiveData.observeInFragment(this) { isCharging ->
            batteryLevel = BatteryUtils.getBatteryLevel(getAppContext())// 获取当前电量
            mViewModel.titleLiveData.value = "$batteryLevel%"
            mViewModel.flagLiveData.value = isCharging
            // 电量更新了
            mDatabind.circularProgressBar.progress = batteryLevel.toFloat()
            mDatabind.waveView.setProgress(batteryLevel)
            // One front/behind color pair is used at 20% and above, another below it; for example,
            // 19 takes the second pair.
            if(batteryLevel>=20){
                mDatabind.waveView.setFrontWaveColor(Color.parseColor("#08FC66"))
                mDatabind.waveView.setBehindWaveColor(Color.parseColor("#5DFFA2"))

            }else{
                mDatabind.waveView.setFrontWaveColor(Color.parseColor("#FC8B08"))
                mDatabind.waveView.setBehindWaveColor(Color.parseColor("#FFAE5D"))
            }
            // 启动或停止动画
            if (isCharging && batteryLevel < 100) {
                // The wave animates only while charging and below 100%. At 100% or when unplugged,
                // stopAnimation runs on every update, even if the wave is already stopped.
                if (!isAnimating) {
                    mDatabind.waveView.startAnimation()
                    isAnimating = true
                }
            } else {
                mDatabind.waveView.stopAnimation()
                isAnimating = false
            }
            // Index 1 is the charge cell, the second item added in loadBatteryInfo, and
            // notifyItemChanged redraws only that cell.
            batteryInfoList[1].name = "$batteryLevel%"
            batteryAdapter.notifyItemChanged(1)
            updateUsageTime()
        }
    }

    override fun initData() {
        //设置电池基本信息
        loadBatteryInfo()
        loadPhoneInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The layout binds to the view model, so the title and flag values set in the observer
        // reach the views through it.
        mDatabind.setViewModel(mViewModel)
        mDatabind.setProxyClick(ClickProxy())
        StatusBarUtils.clearStatusBarDarkMode(mActivity)
        mDatabind.waveView.setAnimationSpeed(80) // 调整动画速度
        initRecyclerViews()
        batteryChangingReceiver.register(mActivity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initView, so the receiver lives exactly as long as the
        // view.
        batteryChangingReceiver.unregister(mActivity)
    }

    // 初始化RecyclerView,分别装电池信息和手机信息
    private fun initRecyclerViews() {
        // Four columns hold the four battery cells in one row; the phone grids use three and two
        // columns to match their item counts.
        mDatabind.rclBatteryInfo.setupRecyclerView(
            GridLayoutManager(context, 4), batteryAdapter, false
        )
        mDatabind.rclBatteryInfo.addItemDecoration(
            GridSpacingItemDecoration(4, DensityUtils.dpToPx(20f), DensityUtils.dpToPx(20f), false)
        )
        mDatabind.rclPhoneInfo.setupRecyclerView(
            GridLayoutManager(context, 3), itemPhoneInfoAdapter, false
        )
        mDatabind.rclPhoneInfo.addItemDecoration(
            GridSpacingItemDecoration(3, DensityUtils.dpToPx(43f), DensityUtils.dpToPx(13f), false)
        )
        mDatabind.rclPhoneInfoSecond.setupRecyclerView(
            GridLayoutManager(context, 2), itemPhoneInfoSecondAdapter, false
        )
    }

    // 预计续航时间
    private fun updateUsageTime() {
        // Estimates minutes as level × 12.2. At 50%: 610.0 gives hours = floor(610/60) = 10 and
        // minutes = 10, shown as "10小时10分钟". At 4%: 48.8 gives 0 hours, so the hour part is left
        // out and "48分钟" is shown. Minutes are truncated, not rounded.
        val battery: Double = BatteryUtils.getBatteryLevel(context) * 12.2

        val hours: Int = floor(battery / 60).toInt()
        val minutes: Int = (battery % 60).toInt()
        val stringBuffer = StringBuffer()
        if (hours > 0) {
            if (hours < 10) stringBuffer.append("0${hours}小时")
            else stringBuffer.append(hours.toString() + "小时")

        }

        if (minutes < 10) stringBuffer.append("0$minutes" + "分钟")
        else stringBuffer.append("$minutes" + "分钟")

        val builder = SpannableStringBuilder().append(stringBuffer)
        // Only the unit words get the 20dp size span, and the digits keep the TextView's own size;
        // each unit appears at most once.
        SpanHighlighter.applySpan("小时", builder, AbsoluteSizeSpan(DensityUtils.dpToPx(20f)))
        SpanHighlighter.applySpan("分钟", builder, AbsoluteSizeSpan(DensityUtils.dpToPx(20f)))
        mDatabind.valueTextView.text = builder

    }

    // 电池状态 温度  电压
    private fun loadBatteryInfo() {
        val temperature = BatteryUtils.getBatteryTemperature(context)
        val voltage = BatteryUtils.getBatteryVoltage(context)
        // 自定义的电池信息
        // 电池信息健康状态

        batteryInfoList.add(BatteryInfo(R.mipmap.icon_jiangk, "健康"))
        // The add order fixes the indexes, and the observer relies on index 1 being this charge
        // cell.
        batteryInfoList.add(BatteryInfo(R.mipmap.icon_dianl, "$batteryLevel" + "%"))
        // Treats the temperature reading as tenths of a degree (325 → "32.5℃") and the voltage as
        // millivolts (4200 → "4.2V"). String.format uses the default locale, so the decimal
        // separator may vary.
        batteryInfoList.add(BatteryInfo(R.mipmap.icon_wend, String.format("%.1f℃", temperature / 10.0)))
        batteryInfoList.add(BatteryInfo(R.mipmap.icon_diany, String.format("%.1fV", voltage / 1000.0)))
        batteryAdapter.setList(batteryInfoList)

    }

    // 手机信息
    private fun loadPhoneInfo() {
        // Defaults of -1.0f for brightness and 30 for lock time apply when nothing is stored under
        // these keys.
        phoneInfoList.add(ItemPhoneInfo(PhoneType.SCREEN_BRIGHTNESS, true, "屏幕亮度", selectV = KvStore.getFloat("HOME_BRIGHTNESS", -1.0f)))
        phoneInfoList.add(ItemPhoneInfo(PhoneType.SCREEN_EXTINCTION, true, "熄屏", type = KvStore.getInt("HOME_LOCK_TIME", 30)))
        // Any nonzero voice state counts as sound on.
        val sound = if (SettingUtil.getVoiceState() != 0) true else false
        phoneInfoList.add(ItemPhoneInfo(PhoneType.VOICE, sound, "声音"))

        // WiFi must stay at index 0 of this list, because onResume updates that index.
        phoneInfoListSecond.add(ItemPhoneInfo(PhoneType.WIFI, select = SettingUtil.isWifiEnabled(context), "WiFi"))
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // 设备没有蓝牙时 adapter 为 null
        val bluetooth = adapter?.isEnabled == true
        phoneInfoListSecond.add(ItemPhoneInfo(PhoneType.BLUETOOTH, bluetooth, "蓝牙"))

        itemPhoneInfoAdapter.setList(phoneInfoList)
        itemPhoneInfoSecondAdapter.setList(phoneInfoListSecond)

    }


    override fun onResume() {
        super.onResume()
        // Only the WiFi cell is refreshed when the page returns; the Bluetooth, brightness,
        // lock-time and sound cells keep the values set in initData.
        phoneInfoListSecond[0].isSelect = SettingUtil.isWifiEnabled(context)
        itemPhoneInfoSecondAdapter.notifyItemChanged(0)
    }

    inner class ClickProxy {

    }


}
