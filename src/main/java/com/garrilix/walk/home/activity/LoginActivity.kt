/*
 * Shows the login screen with Alipay login, WeChat login and a skip button, and sends the user to
 * HomeActivity once a login or an RTA withdrawal finishes. initView registers for EventBus, loads
 * a small feed ad, wires the click listeners, fills the balance and agreement text, and then
 * creates the two presenters. The presenters report back through the LoginListener and
 * AuthListener callbacks. A success that arrives while the screen is not resumed is parked in
 * loginSuccess or withdrawDone and acted on in onResume. In RTA mode, an Alipay login calls
 * fetchHomeData and waits for targetWithdrawResult before leaving.
 */
package com.garrilix.walk.home.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.AdPositionConstants
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ActivityLoginBinding
import com.garrilix.walk.home.model.LoginViewModel
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigLoader
import unnamed.AuthListener
import unnamed.BannerFeedBean
import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.LoginListener
import unnamed.KvStore
import unnamed.StatusBarUtils
import unnamed.ViewHeightHelper
import unnamed.ViewVisibilityHelper
import unnamed.WechatBindPresenter
import unnamed.ZfbAuthPresenter

/**
 * 登录页（支付宝、微信、跳过）
 **/
@Route(path = "/b_walk_feed/LoginActivity")
class LoginActivity : BaseDbActivity<LoginViewModel, ActivityLoginBinding>(), LoginListener, AuthListener {

    /**
     * This is read once, when the activity is built. updateBalanceView takes the user data and the
     * jump switch from this snapshot, while other code reads AppConfigLoader.currentConfig afresh
     * and so sees later changes.
     */
    private val appConfig: AppConfigBean = AppConfigLoader.currentConfig
    private var alipayPresenter: ZfbAuthPresenter? = null
    private var wechatPresenter: WechatBindPresenter? = null
    /**
     * Mirrors the agreement checkbox. While it is false and the protocol is required, clicks on
     * either login button are refused with a toast.
     */
    private var agreeProtocol = false
    /**
     * True between onResume and onPause or onStop. Success callbacks navigate at once only while
     * it is set.
     */
    private var resumed = false
    /**
     * Set when a non-RTA login succeeds while the screen is not resumed, so that onResume can
     * finish the navigation. It is cleared once used and on each new login click.
     */
    private var loginSuccess = false
    /**
     * Set by every withdrawal result, null ones included, and consumed in onResume the same way as
     * loginSuccess.
     */
    private var withdrawDone = false
    private var loading = false

    /**
     * Turns the agreement sentence into two tappable links. LinkMovementMethod is needed for the
     * ClickableSpans to receive taps, and the transparent highlight hides the tap background.
     */
    private fun setupAgreementText() {
        val text = SpannableString(
            getString(R.string.login_agree_protocol)
        )
        val length = text.length
        // The offsets are fixed. The first link covers characters 7 to 12 and the second covers
        // the last six characters; for example, a 30-character string links 24 to 29. They must
        // change if the string's wording changes.
        applyLinkSpan(text, 1, 7, 13)
        applyLinkSpan(text, 2, length - 6, length)
        val tvAgreement = mDatabind.tvAgreement
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        tvAgreement.text = text
        tvAgreement.highlightColor = Color.TRANSPARENT
    }

    /**
     * Gives the characters from start (inclusive) to end (exclusive) the accent colour, bold
     * weight and a click that opens the page chosen by action: 1 is the user agreement, and any
     * other value is privacy. updateDrawState repeats the colour and turns off the underline that
     * ClickableSpan would otherwise draw.
     */
    private fun applyLinkSpan(text: SpannableString, action: Int, start: Int, end: Int) {
        text.setSpan(ForegroundColorSpan(getColor(R.color.colorSecondaryAccent)), start, end, 33)
        text.setSpan(StyleSpan(Typeface.BOLD), start, end, 33)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openProtocolPage(action)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = getColor(R.color.colorSecondaryAccent)
                ds.isUnderlineText = false
            }
        }, start, end, 33)
    }

    /**
     * Falls back to the built-in URLs when the config's protocol_url or conceal_url is null or
     * empty. It then opens WebViewActivity with the URL, a title, a task tag and the close button
     * hidden.
     */
    private fun openProtocolPage(action: Int) {
        // Ignores a tap that arrives after the activity has been destroyed.
        if (isDestroyed) return
        val config = AppConfigLoader.currentConfig
        val defaultProtocol = "https://legal.example/xieyi/sdyonghu/index.html?id=186"
        val defaultPrivacy = "https://legal.example/xieyi/yinsi/index.html?id=186"
        val url = if (action == 1) {
            if (TextUtils.isEmpty(config.protocol_url)) defaultProtocol else config.protocol_url
        } else {
            if (TextUtils.isEmpty(config.conceal_url)) defaultPrivacy else config.conceal_url
        }
        val args = bundleOf(
            "Url" to url,
            "Title" to if (action == 1) "用户协议" else "隐私政策",
            "Task" to "Login",
            "isShowClose" to false
        )
        startActivity(Intent(this, WebViewActivity::class.java).putExtras(args))
    }

    /**
     * Shows the balance followed by 元, with only that last character sized to 20dp; for example,
     * "12.5" becomes "12.5元". A missing value or "0" is shown as "0.00".
     */
    private fun updateBalanceView() {
        val userData = appConfig.userData
        var balance = userData?.new_money_text ?: "0.00"
        if (TextUtils.equals(balance, "0")) balance = "0.00"
        val text = SpannableString("${balance}元")
        val length = text.length
        text.setSpan(AbsoluteSizeSpan(20, true), length - 1, length, 33)
        mDatabind.tvMoney.text = text
        // 0 is View.VISIBLE and 8 is View.GONE, so the skip button appears only when
        // isJump_zfb_login is set.
        mDatabind.tvBtnJump.visibility = if (appConfig.isJump_zfb_login) 0 else 8
        val anim = AnimationUtils.loadAnimation(
            this,
            if (checkRtaEnabled()) R.anim.anim_login_badge_one_yuan else R.anim.anim_login_badge
        )
        // In RTA mode, the badge's end margin is half the measured text width plus 30dp. For
        // example, a 200px text with 30dp at 90px gives 190px. Otherwise the margin is a fixed
        // 50dp.
        val textWidth = if (checkRtaEnabled()) {
            mDatabind.tvRtaWithdraw.paint.measureText("登录即得${AppConfigLoader.currentConfig.rta_money}元现金打款")
        } else {
            0f
        }
        val withdrawText = mDatabind.tvRtaWithdraw
        val lp = withdrawText.layoutParams as ConstraintLayout.LayoutParams
        val dp50 = DensityUtils.dpToPx(50)
        val dp30 = DensityUtils.dpToPx(30)
        lp.marginEnd = if (checkRtaEnabled()) (textWidth / 2 + dp30).toInt() else dp50
        withdrawText.layoutParams = lp
        withdrawText.text = if (checkRtaEnabled()) {
            "登录即得${AppConfigLoader.currentConfig.rta_money}元现金打款"
        } else {
            getString(R.string.login_to_withdraw_immediately)
        }
        withdrawText.animation = anim
        mDatabind.ivRtaTag.visibility = if (AppContext.instance.isProtocolRequired()) 0 else 8
        setupAgreementText()
    }

    /**
     * RTA mode needs the user to be an RTA target, not to have withdrawn yet, and the Alipay RTA
     * switch to be on. onWithdrawResult sets isRta_is_tx, which turns the mode off for every later
     * check.
     */
    private fun checkRtaEnabled(): Boolean {
        val config = AppConfigLoader.currentConfig
        return config.isIs_rta_target && !config.isRta_is_tx && config.isZfb_rta_switch
    }

    private fun showWechatLoginGroup(activity: LoginActivity) {
        activity.mDatabind.gpWechatLogin.visible()
    }

    /**
     * Both login buttons reset loginSuccess, mark the login page active and send a tracking event
     * chosen by RTA mode before the agreement check, so a refused click is still tracked.
     */
    private fun initEvents() {
        mDatabind.dctvAlipayLogin.let { view ->
            ViewVisibilityHelper.onClick(view) {
                loginSuccess = false
                AppContext.instance.setLoginPageActive(true)
                if (!isRtaMode(this)) {
                    EventTracker.getInstance().trackEvent(AppContext.instance, "4_zfbdl_button")
                } else {
                    EventTracker.getInstance().trackEvent(AppContext.instance, "10_cdyb_mdsj")
                }
                if (AppContext.instance.isProtocolRequired() && !getAgreeProtocol(this)) {
                    ToastHelper.showToast("请先勾选同意协议")
                    return@onClick
                }
                val presenter = getAlipayPresenter(this)
                presenter?.release()
            }
        }
        mDatabind.sclWechatLogin.let { view ->
            ViewVisibilityHelper.onClick(view) {
                loginSuccess = false
                AppContext.instance.setLoginPageActive(true)
                if (!isRtaMode(this)) {
                    EventTracker.getInstance().trackEvent(AppContext.instance, "3_wxdl_button")
                } else {
                    EventTracker.getInstance().trackEvent(AppContext.instance, "9_cdyb_mdsj")
                }
                if (AppContext.instance.isProtocolRequired() && !getAgreeProtocol(this)) {
                    ToastHelper.showToast("请先勾选同意协议")
                    return@onClick
                }
                val presenter = getWechatPresenter(this)
                // The WeChat auth is tagged with the LOGIN_WECHAT position, and onBindWXEvent
                // accepts only codes that carry that same position.
                presenter?.startAuth(AdPositionConstants.LOGIN_WECHAT.toString())
            }
        }
        mDatabind.tvBtnJump.let { view ->
            ViewVisibilityHelper.onClick(view) {
                if (!isRtaMode(this)) {
                    EventTracker.getInstance().trackEvent(AppContext.instance, "2_djtg_button")
                } else {
                    EventTracker.getInstance().trackEvent(AppContext.instance, "8_cdyb_mdsj")
                }
                navigateToHome(true)
            }
        }
        mDatabind.cbAgreement.setOnCheckedChangeListener { _, checked ->
            agreeProtocol = checked
        }
    }

    /**
     * Each targetWithdrawResult emission goes to onWithdrawResult while this activity's lifecycle
     * allows the observer to run.
     */
    override fun createObserver() {
        mViewModel.targetWithdrawResult.observe(this) { result ->
            onWithdrawResult(this, result)
        }
    }

    /**
     * A non-null result marks the RTA withdrawal as done in the shared config and toasts the
     * amount, using "0.00" when money is null. A null result skips that step but still leaves the
     * screen. Navigation happens at once if the screen is resumed; otherwise withdrawDone waits
     * for onResume.
     */
    private fun onWithdrawResult(activity: LoginActivity, result: TargetWithdrawResultBean?) {
        if (activity.isDestroyed) return
        if (result != null) {
            activity.setLoading(false)
            EventTracker.getInstance().trackEvent(AppContext.instance, "loginpage-withdraw-success")
            AppConfigLoader.currentConfig.isRta_is_tx = true
            val amount = result.money ?: "0.00"
            ToastHelper.showToast("支付宝成功打款${amount}元", false)
        }
        activity.withdrawDone = true
        if (activity.resumed) {
            activity.navigateToHome(true)
            activity.withdrawDone = false
        }
    }

    private fun setLoading(value: Boolean) {
        if (value == loading) return
        loading = value
    }

    override fun initView(savedInstanceState: Bundle?) {
        loginSuccess = false
        withdrawDone = false
        // The check avoids the exception EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ADHelper.showFeedAdSmall(
            this,
            mDatabind.adContainer,
            BannerFeedBean(module_type = "登录页底部")
        )
        setupStatusBar()
        initEvents()
        updateBalanceView()
        // The presenters are created after the listeners are wired. A click in between finds them
        // null, and the ?. call then does nothing.
        wechatPresenter = WechatBindPresenter(this, this)
        alipayPresenter = ZfbAuthPresenter(this, this)
    }

    /**
     * Sizes the placeholder view to the status bar height so that the content starts below the
     * bar.
     */
    private fun setupStatusBar() {
        val statusHeight = StatusBarUtils.getStatusBarHeight(this)
        ViewHeightHelper.setHeight(mDatabind.flStatusBar, statusHeight)
    }

    override fun layoutId(): Int = R.layout.activity_login

    /**
     * Runs on the main thread. It ignores events that arrive after destroy, before the presenter
     * exists, without a code, or from another WeChat auth position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        if (isDestroyed || wechatPresenter == null || event == null) return
        if (TextUtils.isEmpty(event.code)) return
        if (!TextUtils.equals(event.position, AdPositionConstants.LOGIN_WECHAT.toString())) return
        wechatPresenter?.requestAccessToken(event.code)
    }

    /**
     * Opens HomeActivity with no transition animation and finishes this screen.
     */
    private fun navigateToHome(refreshBalance: Boolean?) {
        startActivity(Intent(this, HomeActivity::class.java))
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * Clears the login-page flag and unregisters before super, so no BindWXEvent reaches a
     * destroyed activity.
     */
    override fun onDestroy() {
        AppContext.instance.setLoginPageActive(false)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Home (3) and back (4) both go to HomeActivity instead of taking their default action. Other
     * keys keep the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == 3 || keyCode == 4) {
            navigateToHome(false)
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /**
     * Finishes any navigation that was deferred while the screen was paused. If both flags are
     * set, only loginSuccess is consumed.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        if (loginSuccess) {
            loginSuccess = false
            navigateToHome(true)
        } else if (withdrawDone) {
            withdrawDone = false
            navigateToHome(true)
        }
        // On every resume, this records that the login page was shown and sends a page-view event
        // chosen by RTA mode.
        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true)
        AppContext.instance.setLoginPageActive(true)
        if (!checkRtaEnabled()) {
            EventTracker.getInstance().trackEvent(AppContext.instance, "1_xrhbdl_page")
        } else {
            EventTracker.getInstance().trackEvent(AppContext.instance, "7_cdyb_mdsj")
        }
        val group = mDatabind.gpWechatLogin
        // 微信登录入口隐藏时，延迟 3 秒再显示
        if (group.visibility == 8) {
            // The posted reveal runs on the main thread after 3000 ms. Each resume while the group
            // is still hidden posts another delayed reveal.
            mDatabind.root.postDelayed({ showWechatLoginGroup(this) }, 3000L)
        }
    }

    override fun onStop() {
        super.onStop()
        resumed = false
    }

    /**
     * Both failure callbacks show a toast and still go home, so a failed login never keeps the
     * user on this screen.
     */
    override fun onLoginFailed(error: String?) {
        if (isDestroyed) return
        loginSuccess = false
        AppContext.instance.setLoginPageActive(false)
        ToastHelper.showToast("登录失败")
        navigateToHome(true)
    }

    override fun onAuthFailed(error: String?) {
        if (isDestroyed) return
        loginSuccess = false
        AppContext.instance.setLoginPageActive(false)
        ToastHelper.showToast("登录失败")
        navigateToHome(true)
    }

    /**
     * Hides the Alipay sign-in prompt in the config. In RTA mode, navigation waits for the
     * withdrawal result through fetchHomeData and createObserver. Otherwise it follows the same
     * resumed-or-deferred rule as WeChat.
     */
    override fun onAlipayLoginSuccess() {
        if (isDestroyed) return
        AppConfigLoader.currentConfig.setIs_show_zfb_sign_in(false)
        ToastHelper.showToast("登录成功")
        if (checkRtaEnabled()) {
            withdrawDone = false
            mViewModel.fetchHomeData()
        } else {
            loginSuccess = true
            if (resumed) {
                navigateToHome(true)
                loginSuccess = false
            }
        }
        if (!checkRtaEnabled()) {
            EventTracker.getInstance().trackEvent(AppContext.instance, "6_zfbdlcg_button")
        } else {
            EventTracker.getInstance().trackEvent(AppContext.instance, "12_cdyb_mdsj")
        }
    }

    /**
     * Unlike Alipay, WeChat login never waits for a withdrawal, even in RTA mode.
     */
    override fun onWechatLoginSuccess(wechatBean: WechatBean?) {
        if (isDestroyed) return
        ToastHelper.showToast("登录成功")
        if (!checkRtaEnabled()) {
            EventTracker.getInstance().trackEvent(AppContext.instance, "5_wxdlcg_button")
        } else {
            EventTracker.getInstance().trackEvent(AppContext.instance, "11_cdyb_mdsj")
        }
        loginSuccess = true
        if (resumed) {
            navigateToHome(true)
            loginSuccess = false
        }
    }

    /**
     * Static helpers that the click lambdas use to read the activity's private state.
     */
    companion object {
        @JvmStatic private fun getAgreeProtocol(activity: LoginActivity): Boolean = activity.agreeProtocol
        @JvmStatic private fun isRtaMode(activity: LoginActivity): Boolean = activity.checkRtaEnabled()
        @JvmStatic private fun getAlipayPresenter(activity: LoginActivity): ZfbAuthPresenter? = activity.alipayPresenter
        @JvmStatic private fun getWechatPresenter(activity: LoginActivity): WechatBindPresenter? = activity.wechatPresenter
    }
}
