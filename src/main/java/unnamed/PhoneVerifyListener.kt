package unnamed

/** Phone check of a withdrawal: verify with the one-pass result, or open the SMS page. */
interface PhoneVerifyListener {
    fun handlePhoneVerify(id: String?, areaCode: String?)

    fun startMessageAuth(id: String?, areaCode: String?)
}
