package com.garrilix.common.utils

/** Checks a mainland mobile number and an 18-character resident ID number. */
object PhoneValidator {
    @JvmStatic
    fun isValidPhone(phone: String): Boolean = Regex("^1[3-9]\\d{9}$").matches(phone)

    @JvmStatic
    fun isValidIdCard(idCard: String): Boolean = Regex("^\\d{17}[\\dXx]$").matches(idCard)
}
