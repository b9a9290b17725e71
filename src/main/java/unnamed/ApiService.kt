/*
 * Declares the app's HTTP endpoints as a Retrofit service, whose implementation Retrofit generates
 * from the annotations. Every method sends a form-encoded POST. The params map becomes the body
 * fields, and the header argument goes out as a request header named HEADER. Each method returns
 * an unstarted Call whose body is parsed into a QdResponse wrapping an endpoint-specific result
 * type. Nothing is sent until the caller runs execute or enqueue, and a Call runs only once, so
 * retries need clone. The methods share no state and need no call order among themselves.
 */
package unnamed

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.ApplyWithdrawBean
import com.garrilix.common.bean.qcjb.BindMobileBean
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.GameTaskResultBean
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WechatAuthBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YIDunAuthBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.ZfbAuthBean
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Some paths are declared twice with different result types: AliPay/authStr (ZfbAuthBean and
 * AlipayAuthBean.Result), Sign/cycgqdym (AnswerSignInBean.Result and Any) and Withdraw/mrrwtxInfo
 * (DailyTaskResultBean.Result and Any). So the same response can be read either typed or untyped,
 * and where the type is Any the converter in use decides its runtime shape. Most return types are
 * declared nullable, so Kotlin callers need safe calls; checkAppUpdate is the one declared
 * non-null. Its path starts with a slash, so Retrofit resolves it against the host root and drops
 * any path in the base URL.
 */
interface ApiService {
    /**
     * The map types allow nulls, but Retrofit fails the request with an IllegalArgumentException
     * on a null key or a null value in a FieldMap, so callers must filter those out first. Entries
     * are URL-encoded and joined in map iteration order: mapOf("uid" to "7", "page" to "1") yields
     * the body uid=7&page=1. A null header argument makes Retrofit leave the HEADER header off
     * entirely rather than send it empty. These rules hold for every method below, since all share
     * this same signature.
     */
    @FormUrlEncoded
    @POST("getuserlive")
    fun getUserLive(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<TakeLivesBean.Result>>?

    @FormUrlEncoded
    @POST("chuangguan/userindex")
    fun getAnswerHome(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<AnswerHomeBean.Result>>?

    @FormUrlEncoded
    @POST("ChongdianTool/xkcdMy")
    fun getToolWalkUser(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<ToolWalkUserModel.Result>>?

    @FormUrlEncoded
    @POST("chuangguan/baoming")
    fun signUpActivity(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<SignupActivityBean.Result>>?

    @FormUrlEncoded
    @POST("Sign/cycgqdym")
    fun getCycleSignInInfo(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<AnswerSignInBean.Result>>?

    @FormUrlEncoded
    @POST("ChongdianTool/jxcdbz")
    fun getChargeToolInfo(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<WallpaperListModel.Result>>?

    @FormUrlEncoded
    @POST("Users/clearUser")
    fun clearUser(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<BaseRequestModel>>?

    @FormUrlEncoded
    @POST("Withdraw/cgtxym")
    fun getWithdrawPage(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<AnswerWithdrawBean.Result>>?

    @FormUrlEncoded
    @POST("Task/getTaskRed")
    fun getTaskRed(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<GameTaskResultBean.Result>>?

    @FormUrlEncoded
    @POST("AliPay/authStr")
    fun getZfbAuthStr(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<ZfbAuthBean>>?

    @FormUrlEncoded
    @POST("Ranking/getRank")
    fun getRank(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<RankBean.Result?>?>?

    @FormUrlEncoded
    @POST("Yidun/sendCode")
    fun sendCode(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<SendCodeBean.Result?>?>?

    @FormUrlEncoded
    @POST("chuangguan/broadcast")
    fun getBroadcast(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<AnswerRollingBean.Result?>?>?

    @FormUrlEncoded
    @POST("chuangguan/signed")
    fun submitSignIn(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<SignInResultBean.Result?>?>?

    @FormUrlEncoded
    @POST("/Index/appUpdate")
    fun checkAppUpdate(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<UpdateInfoBean>>

    /**
     * Relative paths such as chuangguan/txapply are appended to the base URL's path, which
     * Retrofit requires to end in a slash. With a base path of /api/ this request goes to
     * /api/chuangguan/txapply, whereas checkAppUpdate above goes to /Index/appUpdate. Here and in
     * the other methods typed QdResponse<X?>?, both the envelope and its result are declared
     * nullable, so a caller has to check each level before reading fields.
     */
    @FormUrlEncoded
    @POST("chuangguan/txapply")
    fun applyWithdraw(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<ApplyWithdrawBean.Result?>?>?

    @FormUrlEncoded
    @POST("chuangguan/getcgresult")
    fun getAnswerResult(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<AnswerQYResultBean.Result?>?>?

    @FormUrlEncoded
    @POST("Task/taskList")
    fun getTaskList(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<GameTaskBean.Result?>?>?

    @FormUrlEncoded
    @POST("Sign/cycgqd")
    fun cycleSignIn(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<SignInResultBean.Result?>?>?

    @FormUrlEncoded
    @POST("chuangguan/signinpage")
    fun getSignInPage(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<AnswerSignInBean.Result>>?

    @FormUrlEncoded
    @POST("Yidun/oneclick")
    fun oneClickYiDunAuth(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<YIDunAuthBean.Result>>?

    @FormUrlEncoded
    @POST("Yidun/errRecord")
    fun getYiDunErrorRecord(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<YiDunVerifyErrorBean.Result>>?

    @FormUrlEncoded
    @POST("AliPay/userAuth")
    fun bindAlipay(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<BaseRequestModel>>?

    @FormUrlEncoded
    @POST("Withdraw/mrrwtxInfo")
    fun getWithdrawInfo(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<DailyTaskResultBean.Result>>?

    @FormUrlEncoded
    @POST("Withdraw/cycgtx")
    fun withdrawCycle(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<WithdrawResultBean.Result>>?

    @FormUrlEncoded
    @POST("Users/bindwx")
    fun bindWechat(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<WechatAuthBean>>?

    @FormUrlEncoded
    @POST("Users/hqsjjetxjh")
    fun sendPhoneCode(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<BaseRequestModel>>?

    @FormUrlEncoded
    @POST("Yidun/verify")
    fun verifyYiDun(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<YiDunVerifyBean.Result?>?>?

    @FormUrlEncoded
    @POST("AliPay/authStr")
    //支付宝授权
    fun getAlipayAuth(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<AlipayAuthBean.Result>>?


    @FormUrlEncoded
    @POST("Users/bindPhone")
    fun bindPhone(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<BindMobileBean.Result>>?

    @FormUrlEncoded
    @POST("Sign/cycgqdym")
    fun getSignInPageB(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<Any>>?

    @FormUrlEncoded
    @POST("Withdraw/mrrwtxInfo")
    fun getWithdrawInfoB(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<Any>>?

    @FormUrlEncoded
    @POST("Task/finishTask")
    fun getTripleA(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<Any>>?

    @FormUrlEncoded
    @POST("Users/checkSign")
    fun getPairAlt(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<Any>>?

    @FormUrlEncoded
    @POST("Task/taskProgress")
    fun getPairB(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<String?, String?>
    ): Call<QdResponse<Any>>?
}
