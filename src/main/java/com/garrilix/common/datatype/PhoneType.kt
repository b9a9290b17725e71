package com.garrilix.common.datatype

/** The kinds of switch on the tool page's phone panel (the Int kept in ItemPhoneInfo.type). */
object PhoneType {
    const val SCREEN_BRIGHTNESS = 0
    const val SCREEN_EXTINCTION = 1
    const val VOICE = 2
    const val TOUCH_SCREEN_FEEDBACK = 3
    const val WIFI = 4
    const val BLUETOOTH = 5
}
