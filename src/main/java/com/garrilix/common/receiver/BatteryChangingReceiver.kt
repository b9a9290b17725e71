/*
 * Listens for battery-status and charger plug/unplug broadcasts and turns each into numeric codes
 * posted to the view model's statusLiveData, plus BatteryChangeEvent posts on the default
 * EventBus. Plugging in a charger also raises a per-day charge counter in KvStore. It then mirrors
 * that counter into the battery table on a background coroutine, where checkBatteryData chooses
 * between inserting a new record and updating the latest one. Registration and removal both go
 * through the application context and a flag, so repeated calls do nothing extra.
 */
package com.garrilix.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.garrilix.common.app.AppKT
import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.walk.utils.BatteryUtils
import com.garrilix.mvvm.room.manager.DatabaseManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.BatteryRecord
import unnamed.DateUtils
import unnamed.KvStore
import unnamed.Logger

class BatteryChangingReceiver : BroadcastReceiver() {

    // 充电状态变化监听
    var changeCallback: (isCharging: Boolean) -> Unit = {}

    // 电量是否已经可以视作充满(我们定义电量大于等于100%即可)
    private var wasFullyCharged = false
    /**
     * Set by register and cleared by unregister, so a second register does not add the receiver
     * twice and an unregister without a registration never reaches unregisterReceiver.
     */
    private var isRegistered = false

    /** The charging state last called back (null before the first). */
    private var lastCharging: Boolean? = null

    /**
     * 更新充电状态信息
     */
    private fun updateBatteryData(batteryList: List<BatteryRecord>) {
        // Runs on its own coroutine, apart from the one in checkBatteryData that calls it. The
        // list must be non-empty, which that caller checks first. Today's count from KvStore goes
        // into the last record's voltage field, and the whole record is passed to update.
        GlobalScope.launch {
            try {
                //获取最后一个充电信息对象
                val batteryObject = batteryList[batteryList.size - 1]
                //获取当前充电次数
                val chargingNum: Int = KvStore.getInt("TODAY_CHARGING_NUM")
                batteryObject.voltage = chargingNum
                //更新充电信息
                DatabaseManager.database().batteryDao().update(batteryObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 记录充电信息
     */
    private fun recordChargingStart() {
        // 获取上次充电时间
        val chargingDate = KvStore.getLong("CHARGING_TIME_MILLIS")
        //如果之前的最后充电时间并不是今天，而且不为0，则将时间更改为当前时间并将充电次数设置为1
        if (!DateUtils.isToday(chargingDate) && chargingDate != 0L) {
            // Only a stored time from an earlier day resets the count to 1. A stored 0 (nothing
            // saved yet) takes the else branch, which adds one and stores the time.
            KvStore.putLong("CHARGING_TIME_MILLIS", System.currentTimeMillis())
            KvStore.putInt("TODAY_CHARGING_NUM", 1)
        } else {
            //否则之前存在今天的充电记录，将次数加1
            val chargingNum: Int = KvStore.getInt("TODAY_CHARGING_NUM")
            // Example: with a stored count of 2 and a stored time from today, the count becomes 3
            // and the time moves to now, so the sync below sees 3.
            KvStore.putInt("TODAY_CHARGING_NUM", (chargingNum + 1))
            KvStore.putLong("CHARGING_TIME_MILLIS", System.currentTimeMillis())
        }
        //同步数据库中的充电信息
        checkBatteryData()
    }

    /**
     * 保存充电信息
     */
    private fun saveChargingRecord() {
        // 获取今天的充电次数
        val chargingNum: Int = KvStore.getInt("TODAY_CHARGING_NUM")
        //初始化充电数据
        val batteryObject =
            BatteryRecord(0, 0, chargingNum)
        try {
            //保存充电数据
            DatabaseManager.database().batteryDao().insertBatteries(batteryObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 检查充电信息
     */
    private fun checkBatteryData() {
        // An empty table, or a latest record whose timestamp is not today, gets a new record from
        // saveChargingRecord, which runs inside this coroutine. A latest record from today is
        // updated instead. "Latest" means the last element of getBatteryList, so this relies on
        // that list's order.
        GlobalScope.launch {
            try {
                //获取充电信息
                val batteryList = DatabaseManager.database().batteryDao().getBatteryList()
                //数据库中还没有任何信息
                if (batteryList.isEmpty()) {
                    // 保存充电信息
                    saveChargingRecord()
                }
                //判断充电信息是否为空
                if (batteryList.isNotEmpty()) {
                    //不为空的情况下，检查最后一个充电数据时间是否为今天
                    val isSaveTimeToday =
                        DateUtils.isToday(batteryList[batteryList.size - 1].timestamp)
                    //最后一次充电时间为今天，进入数据库更新相关信息
                    if (isSaveTimeToday) {
                        //更新充电信息
                        updateBatteryData(batteryList)
                    } else {//最后一次充电不是今天，则保存相关信息
                        //保存充电信息
                        saveChargingRecord()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        Logger.d("BatteryChangeView", "onBatteryChangeEvent action = ${intent.action}")
        // 电池状态（未携带时为 -1），随事件一并发出，也用于判断是否在充电
        val nowBatteryLeft = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        // 按照状态去手动监听
        val currentState = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)
        when (intent.action) {
            // 电池状态变化
            Intent.ACTION_BATTERY_CHANGED -> {
                // Charging posts event code 2 once per full charge. Discharging or not charging
                // posts status 2 and event 3. Full posts status 1 and no event. Any other value,
                // including a missing extra, posts status 3 and event 1.
                when (currentState) {
                    // 在充电，电量达到100%时只通知一次
                    BatteryManager.BATTERY_STATUS_CHARGING -> {
                        val batteryLevel = BatteryUtils.getBatteryLevel(context)
                        // The flag latches the 100% event: levels 99, 100, 100 while charging post
                        // once, at the second reading. A reading below 100 while charging clears
                        // it, so a later 100 posts again. Other statuses leave the flag as it is.
                        if (batteryLevel >= 100) {
                            if (!wasFullyCharged) {
                                wasFullyCharged = true
                                EventBus.getDefault().post(BatteryChangeEvent(true, 2, nowBatteryLeft))
                            }
                        } else {
                            wasFullyCharged = false
                        }
                    }
                    // 放电或未充电
                    BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_STATUS_NOT_CHARGING -> {
                        AppKT.getViewModel().statusLiveData.postValue(2)
                        EventBus.getDefault().post(BatteryChangeEvent(true, 3, nowBatteryLeft))
                    }
                    //充满电
                    BatteryManager.BATTERY_STATUS_FULL -> {
                        AppKT.getViewModel().statusLiveData.postValue(1)
                    }
                    else -> {
                        AppKT.getViewModel().statusLiveData.postValue(3)
                        EventBus.getDefault().post(BatteryChangeEvent(true, 1, nowBatteryLeft))
                    }
                }
            }
            //连接充电器
            Intent.ACTION_POWER_CONNECTED -> {
                recordChargingStart()
                AppKT.getViewModel().statusLiveData.postValue(1)
                AppKT.getViewModel().statusLiveData.postValue(4)
                EventBus.getDefault().post(BatteryChangeEvent(true, 4, nowBatteryLeft))
            }
            //断开充电器
            Intent.ACTION_POWER_DISCONNECTED -> {
                AppKT.getViewModel().statusLiveData.postValue(2)
                AppKT.getViewModel().statusLiveData.postValue(5)
                EventBus.getDefault().post(BatteryChangeEvent(true, 5, nowBatteryLeft))
            }
        }
        // 回调充电状态变化
        if (nowBatteryLeft == -1) return
        // Full counts as charging, so moving between charging and full raises no callback.
        val isCharging =
            nowBatteryLeft == BatteryManager.BATTERY_STATUS_CHARGING || nowBatteryLeft == BatteryManager.BATTERY_STATUS_FULL
        // An intent without EXTRA_STATUS returns above and leaves the charging state as it was.
        AppKT.getViewModel().chargingLiveData.postValue(isCharging)
        // Runs on the thread that delivers onReceive, after the LiveData post is queued. Only a change
        // of the charging state is called back: each registration is answered with the sticky battery
        // state again, and the home's callback reloads the page, which registers again.
        if (isCharging != lastCharging) {
            // Unregister does not clear lastCharging, so after registering again the sticky state
            // is called back only if it differs from the last value.
            lastCharging = isCharging
            changeCallback.invoke(isCharging)
        }
    }

    // 在需要的地方调用 register() 方法进行注册
    fun register(mContext: Context) {
        if (isRegistered) {
            return
        }
        isRegistered = true
        // 当前观察的类别
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        }
        // 注册
        mContext.applicationContext.registerReceiver(this, filter)
    }

    // 在不需要的时候，调用 unregister() 方法取消注册
    fun unregister(mContext: Context) {
        // Using the application context in both methods means the receiver is removed from the
        // same context it was registered on, whatever context callers pass.
        if (isRegistered) {
            isRegistered = false
            // 取消注册
            mContext.applicationContext.unregisterReceiver(this)
        }
    }
}
