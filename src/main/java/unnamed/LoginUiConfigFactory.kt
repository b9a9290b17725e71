/*
 * Builds the dialog-style one-tap phone verification config for the quick-login UnifyUiConfig
 * builder. buildConfig sizes the dialog from the screen's dp size and divides the height under the
 * 48-high navigation bar into equal bands. The masked number sits at 25 plus two bands, the slogan
 * at 35 plus three, the login button at 35 plus four, and the alternative link at 25 plus six. Two
 * TextViews are created on every call and attached as custom views: a fixed notice and a clickable
 * alternative-verification link. Privacy checkbox images, per-carrier protocol page titles,
 * background images and fade animations are set by resource name.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.utils.LoginUiHelper

/**
 * Holds no state; every buildConfig call creates new TextViews, so no view is shared between two
 * returned configs.
 */
object LoginUiConfigFactory {

    /**
     * The caller's listener goes only to the alternative link; the notice is added with a null
     * listener.
     */
    @SuppressLint("SetTextI18n")
    fun buildConfig(context: Context, listener: LoginUiHelper.CustomViewListener): UnifyUiConfig {
        // The factor is truncated by toInt; a 360-wide screen gives 288, which is passed as the
        // dialog width.
        val dialogWidthDp =

            (ContextDisplayUtils.getScreenWidthDp(context) * 0.8).toInt()

        val dialogHeightDp =

            (ContextDisplayUtils.getScreenHeightDp(context) * 0.6).toInt()

        // The 48 subtracted here is the same height given to setNavigationHeight, and integer
        // division drops the remainder. For example, a 640-high screen gives a 384 dialog, and
        // (384 - 48) / 10 = 33 per band.
        val menuHeight = (dialogHeightDp - 48) / 10; // 高度分10份
// 创建文本View
        val tipsTV = TextView(context)
        // The notice says the phone check protects the user's funds and suggests choosing another
        // number if this one is wrong.
        tipsTV.text = "为了保证您的资金安全性，现为您做如下手机真实性验证，以确保安全。如号码存在问题，请选择其他手机号验证"
        // Adds 3dp, converted to pixels, as extra line spacing; the multiplier 1 keeps the font's
        // normal spacing.
        tipsTV.setLineSpacing(ContextDisplayUtils.dpToPx(3f, context).toFloat(), 1f)
        tipsTV.setTextColor(Color.parseColor("#666666"))
        tipsTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // WRAP_CONTENT in both directions lets the CENTER_HORIZONTAL rule centre the text by its
        // own width.
        val tvParams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // Uses 15dp side margins, a 5dp top margin and no bottom margin, each converted to pixels.
        tvParams.setMargins(ContextDisplayUtils.dpToPx(15f, context), ContextDisplayUtils.dpToPx(5f, context), ContextDisplayUtils.dpToPx(15f, context), 0)
        tvParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        tipsTV.layoutParams = tvParams

// 另一种方式 登录
        val otherLoginTypeTV = TextView(context)
        // The link text means "other phone verification".
        otherLoginTypeTV.text = "其他手机认证"
        otherLoginTypeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        otherLoginTypeTV.setTextColor(Color.parseColor("#3882FF"))
        val otherBtnParams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // The top margin is 25 plus six bands, converted to pixels; with 33-unit bands it is 223.
        // The login button offset is 35 plus four bands, which is 167.
        otherBtnParams.setMargins(
            0,
            ContextDisplayUtils.dpToPx((25 + 6 * menuHeight).toFloat(), context),
            0,
            0
        )
        otherBtnParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        otherLoginTypeTV.layoutParams = otherBtnParams


// 初始化授权页面
        return UnifyUiConfig.Builder() // 状态栏配置
            .setStatusBarColor(Color.parseColor("#ffffff")) // 设置状态栏颜色
            .setStatusBarDarkColor(true) // 状态栏亮色模式

            // 导航栏设置
            .setNavigationHeight(48)
            .setNavTitleSize(19)
            .setNavigationTitle("温馨提示")
            .setNavigationIcon("yidun_dialog_close")
            .setNavigationIconGravity(Gravity.RIGHT)
            .setNavigationTitleColor(Color.parseColor("#333333")).setNavTitleBold(false)
            .setNavigationIconMargin(ContextDisplayUtils.dpToPx(16f, context))

            // logo设置
            .setHideLogo(true)


            // 手机号码设置
            .setMaskNumberColor(Color.parseColor("#333333"))
            .setMaskNumberSize(26)
            .setMaskNumberTypeface(Typeface.SERIF)
            .setMaskNumberTopYOffset(25 + 2 * menuHeight)

            // 品牌设置
            .setSloganSize(12)
            .setSloganColor(Color.parseColor("#999999"))
            .setSloganTopYOffset(35 + 3 * menuHeight)

            // 登录按钮设置
            .setLoginBtnText("一键认证")
            .setLoginBtnTextColor(Color.WHITE)
            .setLoginBtnBackgroundRes("yidun_dialog_auth_bt")
            .setLoginBtnWidth(200)
            .setLoginBtnHeight(42)
            .setLoginBtnTextSize(15)
            .setLoginBtnTopYOffset(35 + 4 * menuHeight)
            .setPrivacyTextStart("我已阅读并同意")
            .setProtocolText("《用户协议》").setProtocolLink("https://legal.example/xieyi/sdyonghu/index.html?id=186")
            .setProtocol2Text("《隐私政策》").setProtocol2Link("https://legal.example/xieyi/yinsi/index.html?id=186")
            .setPrivacyTextEnd("")
            .setPrivacyTextColor(Color.parseColor("#999999")).setPrivacyProtocolColor(Color.parseColor("#3882FF"))
            .setPrivacySize(13)
            .setPrivacyBottomYOffset(24).setPrivacyMarginLeft(30).setPrivacyMarginRight(30)
            .setPrivacyTextMarginLeft(3).setPrivacyTextGravityCenter(true)
            .setPrivacyTextLayoutGravity(Gravity.CENTER).setPrivacyCheckBoxWidth(20).setPrivacyCheckBoxHeight(20)
            .setCheckBoxGravity(Gravity.TOP).setPrivacyState(false).setHidePrivacySmh(false)
            .setCheckedImageName("yidun_dialog_check_cus").setUnCheckedImageName("yidun_dialog_uncheck_cus")
            .setProtocolPageNavTitle(
                "移动服务及隐私协议",
                "联通服务及隐私协议",
                "电信服务及隐私协议"
            ).setProtocolPageNavColor(Color.parseColor("#FFFFFF"))
            .setDialogMode(true, dialogWidthDp, dialogHeightDp, 0, 0, false)
            .setProtocolDialogMode(true)
            .setBackgroundImage("yidun_dialog_bg").setProtocolBackgroundImage("yidun_dialog_bg")
            .setActivityTranslateAnimation("yd_dialog_fade_in", "yd_dialog_fade_out") // 自定义view
            .addCustomView(tipsTV, "tipsTv", 0, null)
            .addCustomView(otherLoginTypeTV, "other_btn", 0, listener).build(context)
    }
}
