package com.garrilix.walk.utils

/**
 * Task, banner and tile links. A link is a route inside the app when it is a bare key
 * ("rewardVideo", "qwccy", "flop", "index_guideLottery", optionally followed by "?…") or a JD
 * deep link ("openapp.jdmobile:…"); its type is the key. Web pages, "alipays:", Taobao and other
 * scheme links are not routes.
 */
object UrlUtils {
    private const val JD_PREFIX = "openapp.jdmobile:"
    private val KEY = Regex("^[A-Za-z0-9_]+(\\?.*)?$")

    @JvmStatic
    fun isSpecialUrl(url: String?): Boolean =
        !url.isNullOrEmpty() && (url.startsWith(JD_PREFIX) || KEY.matches(url.trim()))

    /** The key of a route; "" for anything else. */
    @JvmStatic
    fun getUrlType(url: String?): String {
        if (!isSpecialUrl(url)) return ""
        val u = url!!.trim()
        if (u.startsWith(JD_PREFIX)) return "jd"
        return u.substringBefore('?')
    }

    @JvmStatic fun isInnerRoute(url: String?): Boolean = isSpecialUrl(url)
    @JvmStatic fun getRoute(url: String?): String = getUrlType(url)
    @JvmStatic fun isInnerUrl(url: String?): Boolean = isSpecialUrl(url)
    @JvmStatic fun getInnerPath(url: String?): String = getUrlType(url)
    @JvmStatic fun isValid(url: String?): Boolean = isSpecialUrl(url)
    @JvmStatic fun getAction(url: String?): String = getUrlType(url)
    @JvmStatic fun isDeepLink(url: String?): Boolean = isSpecialUrl(url)
    @JvmStatic fun getType(url: String?): String = getUrlType(url)
    @JvmStatic fun isActionUrl(url: String?): Boolean = isSpecialUrl(url)
    @JvmStatic fun getActionKey(url: String?): String = getUrlType(url)
    @JvmStatic fun isSchemeUrl(url: String?): Boolean = isSpecialUrl(url)
    @JvmStatic fun getJumpType(url: String?): String = getUrlType(url)
}
