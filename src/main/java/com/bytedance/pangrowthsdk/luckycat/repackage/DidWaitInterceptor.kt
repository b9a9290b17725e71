/*
 * Wakes threads waiting for the AppLog device ID. The companion object registers itself as an
 * AppLog data observer when it is first initialized. Once onIdLoaded arrives with a non-empty
 * device ID, it unregisters itself and calls signalAll on the shared condition. The lock and
 * condition are public so that other code can await on them.
 */
package com.bytedance.pangrowthsdk.luckycat.repackage

import android.util.Log
import com.bytedance.applog.AppLog
import com.bytedance.applog.IDataObserver
import org.json.JSONObject
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

/**
 * 设备ID加载完成后，通过 condition 唤醒等待的线程
 */
class DidWaitInterceptor : RequestInterceptor {
    companion object DidObserver : IDataObserver {
        init {
            Log.d("Wait4DidInterceptor", "init")
            AppLog.addDataObserver(this)
        }
        val lock = ReentrantLock()
        val condition: Condition = lock.newCondition()

        private fun signalWhenDidReady() {
            // While the device ID is still empty, nothing is signalled and the observer stays
            // registered for a later callback.
            if (AppLog.getDid().isEmpty())
                return
            //防止重复调用
            AppLog.removeDataObserver(this)
            lock.lock()
            try {
                condition.signalAll()
            }catch (e:Exception){ }
            lock.unlock()
        }

        override fun onIdLoaded(deviceId: String?, installId: String?, ssId: String?) {
            signalWhenDidReady()
        }
        override fun onRemoteIdGet(changed: Boolean, oldDeviceId: String?, newDeviceId: String?, oldInstallId: String?, newInstallId: String?, oldSsId: String?, newSsId: String?) {
        }
        override fun onRemoteConfigGet(changed: Boolean, config: JSONObject?) {
        }
        override fun onRemoteAbConfigGet(changed: Boolean, abConfig: JSONObject?) {
        }
        override fun onAbVidsChange(vids: String?, extVids: String?) {
        }
    }
}
