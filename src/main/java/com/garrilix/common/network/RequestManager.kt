package com.garrilix.common.network

import com.garrilix.common.bean.ALiPayModel
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.HomeFloatBean
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.NineLotteryResultBean
import com.garrilix.common.bean.RedHomeInfoBean
import com.garrilix.common.bean.RedSignInfoBean
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.common.bean.ZfbNineLotteryBean
import com.garrilix.common.bean.ZfbNineLotteryResultBean
import com.garrilix.common.bean.ccy.AnswerLotteryPageBean
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WechatAuthBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YIDunAuthBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.tx.UserWithdrawResultBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.model.walk.ToolWalkUserModel
import java.lang.reflect.Type
import unnamed.ApiRequester
import unnamed.UidManager

/**
 * Requests of the view models, each bound to one path of the app's server and parsed into the
 * bean its caller expects. The factories ([create], [of], [get], …) take the owner (a view
 * model); [requester] hands out an [ApiRequester].
 */
class RequestManager private constructor(private val owner: Any?) {

    private val client = NetworkClient()

    companion object {
        @JvmStatic
        fun create(owner: Any?) = RequestManager(owner)

        /** The answer game's requests (its lottery differs from the nine-box one). */
        @JvmStatic
        fun of(owner: Any?) = AnswerRequests(owner)

        @JvmStatic
        fun get(owner: Any?) = RequestManager(owner)

        @JvmStatic
        fun api(owner: Any?) = RequestManager(owner)

        @JvmStatic
        fun request(owner: Any?) = RequestManager(owner)

        @JvmStatic
        fun with(owner: Any?) = RequestManager(owner)

        @JvmStatic
        fun getInstance(owner: Any?) = RequestManager(owner)

        @JvmStatic
        fun requester(owner: Any?) = ApiRequester()
    }

    private fun <T> post(path: String, type: Type?, cb: ApiRequester.ResultCallback<in T>?, vararg fields: String?) {
        client.postAs(path, type, object : NetworkClient.ResponseCallback<T> {
            override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String?) {
                cb?.onFailed(serverError, errCode, errMsg)
            }

            override fun onSuccess(result: T, code: Int, msg: String?) {
                cb?.onSuccess(result, code, msg)
            }
        }, *fields)
    }

    // ---------------------------------------------------------------- withdraw

    fun postWithdraw(withdrawId: String?, money: String?, prepay: String?, type: String?, txType: String?,
                     cb: ApiRequester.ResultCallback<in UserWithdrawResultBean>) =
        post("Withdraw/apply", UserWithdrawResultBean::class.java, cb, "withdraw_id", withdrawId, "money", money,
            "prepay", prepay, "type", type, "tx_type", txType)

    fun postTaskWithdraw(taskId: String?, money: String?, prepay: String?, type: String?, txType: String?,
                         cb: ApiRequester.ResultCallback<in WithdrawResult>) =
        post("Withdraw/taskApply", WithdrawResult::class.java, cb, "task_id", taskId, "money", money,
            "prepay", prepay, "type", type, "tx_type", txType)

    fun postNineLotteryWithdraw(withdrawId: String?, money: String?, prepay: String?, type: String?, txType: String?,
                                cb: ApiRequester.ResultCallback<in UserWithdrawResultBean>) =
        post("Withdraw/lotteryApply", UserWithdrawResultBean::class.java, cb, "withdraw_id", withdrawId, "money", money,
            "prepay", prepay, "type", type, "tx_type", txType)

    // ---------------------------------------------------------------- verification, account

    fun verifyYiDunCaptcha(uid: String?, validate: String?, captchaId: String?,
                           cb: ApiRequester.ResultCallback<in YiDunVerifyBean.Result>) =
        post("Yidun/verify", YiDunVerifyBean.Result::class.java, cb, "uid", uid, "validate", validate, "captcha_id", captchaId)

    fun yiDunPhoneAuth(uid: String?, token: String?, accessToken: String?,
                       cb: ApiRequester.ResultCallback<in YIDunAuthBean.Result>) =
        post("Yidun/oneclick", YIDunAuthBean.Result::class.java, cb, "uid", uid, "token", token, "accessToken", accessToken)

    fun reportYiDunVerifyError(cb: ApiRequester.ResultCallback<in YiDunVerifyErrorBean.Result>) =
        post("Yidun/errRecord", YiDunVerifyErrorBean.Result::class.java, cb)

    /** Destroys the account; the server sends no payload. */
    fun <T> request(cb: ApiRequester.ResultCallback<in T>) = post<T>("Users/clearUser", null, cb)

    // ---------------------------------------------------------------- tool "me", update, wallpapers

    fun getNewVersion(versionCode: String?, channel: String?, cb: ApiRequester.ResultCallback<in UpdateInfoBean>) =
        post("/Index/appUpdate", UpdateInfoBean::class.java, cb, "versionCode", versionCode, "channel", channel)

    fun getMine(cb: ApiRequester.ResultCallback<in ToolWalkUserModel.Result>) =
        post("ChongdianTool/xkcdMy", ToolWalkUserModel.Result::class.java, cb)

    fun requestWallpaperList(page: String?, cb: ApiRequester.ResultCallback<in WallpaperListModel.Result>) =
        post("ChongdianTool/jxcdbz", WallpaperListModel.Result::class.java, cb, "page", page)

    // ---------------------------------------------------------------- red packets, float dialog

    fun executeHome(cb: ApiRequester.ResultCallback<in RedHomeInfoBean>) =
        post("HongbaoRain/home", RedHomeInfoBean::class.java, cb)

    fun executeTask(cb: ApiRequester.ResultCallback<in Any>) = post("HongbaoRain/addTimes", Any::class.java, cb)

    fun executeVideoProgress(cb: ApiRequester.ResultCallback<in Any>) = post("Float/videoProgress", Any::class.java, cb)

    fun executeTaskData(cb: ApiRequester.ResultCallback<in HomeFloatBean>) =
        post("Float/taskData", HomeFloatBean::class.java, cb)

    fun request(payType: String?, cb: ApiRequester.ResultCallback<in RedSignInfoBean>) =
        post("HongbaoRain/signInfo", RedSignInfoBean::class.java, cb, "pay_type", payType)

    /** 手气红包 reward. */
    fun enqueue(cb: ApiRequester.ResultCallback<in GoldBean>) = post("Hongbao/shouqi", GoldBean::class.java, cb)

    // ---------------------------------------------------------------- nine-box lottery, daily task

    fun finishDailyTask(cb: ApiRequester.ResultCallback<in DailyTaskResultBean.Result>) =
        post("Task/finishDailyTask", DailyTaskResultBean.Result::class.java, cb)

    fun nineLottery(isCg: String?, type: String?, cb: ApiRequester.ResultCallback<in NineLotteryBean>) =
        post("Lottery/nine", NineLotteryBean::class.java, cb, "is_cg", isCg, "type", type)

    fun addLotteryTimes(cb: ApiRequester.ResultCallback<in Any>) = post("Lottery/addTimes", Any::class.java, cb)

    fun lotteryResult(cb: ApiRequester.ResultCallback<in NineLotteryResultBean>) =
        post("Lottery/nineDraw", NineLotteryResultBean::class.java, cb)

    // ---------------------------------------------------------------- Alipay nine-box lottery

    fun zfbNineLottery(isCg: String?, type: String?, cb: ApiRequester.ResultCallback<in ZfbNineLotteryBean>) =
        post("Lottery/zfbNine", ZfbNineLotteryBean::class.java, cb, "is_cg", isCg, "type", type)

    /** The Alipay order string of the draw's payment. */
    fun zfbLotteryPay(cb: ApiRequester.ResultCallback<in ALiPayModel.Result>) =
        post("Lottery/zfbPay", ALiPayModel.Result::class.java, cb)

    fun zfbLotteryResult(cb: ApiRequester.ResultCallback<in ZfbNineLotteryResultBean>) =
        post("Lottery/zfbNineDraw", ZfbNineLotteryResultBean::class.java, cb)

    /** The answer game's requests (wallet, sign-up, lives, verification, its lottery). */
    class AnswerRequests internal constructor(owner: Any?) {
        private val base = RequestManager(owner)

        fun withdrawResult(prepay: String?, withdrawId: String?, payType: String?,
                           cb: ApiRequester.ResultCallback<in WithdrawResultBean.Result>) =
            base.post("Withdraw/cycgtx", WithdrawResultBean.Result::class.java, cb, "prepay", prepay,
                "withdraw_id", withdrawId, "pay_type", payType)

        fun getWithdrawData(cb: ApiRequester.ResultCallback<in AnswerWithdrawBean.Result>) =
            base.post("Withdraw/cgtxym", AnswerWithdrawBean.Result::class.java, cb)

        fun getSignupActivity(cb: ApiRequester.ResultCallback<in SignupActivityBean.Result>) =
            base.post("chuangguan/baoming", SignupActivityBean.Result::class.java, cb)

        fun wechatAuth(nickName: String?, openid: String?, province: String?, avatarUrl: String?, city: String?,
                       gender: String?, unionid: String?, cb: ApiRequester.ResultCallback<in WechatAuthBean>) =
            base.post("Users/bindwx", WechatAuthBean::class.java, cb, "nickName", nickName, "openid", openid,
                "province", province, "avatarUrl", avatarUrl, "city", city, "gender", gender, "unionid", unionid)

        fun yiDunVerify(uid: String?, validate: String?, captchaId: String?,
                        cb: ApiRequester.ResultCallback<in YiDunVerifyBean.Result>) =
            base.verifyYiDunCaptcha(uid, validate, captchaId, cb)

        fun reportYiDunError(cb: ApiRequester.ResultCallback<in YiDunVerifyErrorBean.Result>) =
            base.reportYiDunVerifyError(cb)

        fun yiDunPhoneAuth(token: String?, accessToken: String?, cb: ApiRequester.ResultCallback<in YIDunAuthBean.Result>) =
            base.yiDunPhoneAuth(UidManager.getInstance().getUid(), token, accessToken, cb)

        fun takeLives(cb: ApiRequester.ResultCallback<in TakeLivesBean.Result>) =
            base.post("getuserlive", TakeLivesBean.Result::class.java, cb)

        fun load(cb: ApiRequester.ResultCallback<in AnswerLotteryPageBean>) =
            base.post("Lottery/answerPage", AnswerLotteryPageBean::class.java, cb)

        fun lotteryResultGet(jpStr: String?, extra: String?, cb: ApiRequester.ResultCallback<in AnswerLotteryResultBean>) =
            base.post("Lottery/answerResultGet", AnswerLotteryResultBean::class.java, cb, "jp_str", jpStr, "extra", extra)

        fun lotteryResult(cb: ApiRequester.ResultCallback<in AnswerLotteryResultBean>) =
            base.post("Lottery/answerDraw", AnswerLotteryResultBean::class.java, cb)
    }
}
