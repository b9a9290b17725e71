package com.garrilix.common.bean

/**
 * One switch of the tool page's phone panel. [type] is the PhoneType it controls; the constructor's
 * `type` argument is the screen-off time the item starts with.
 */
class ItemPhoneInfo(
    phoneType: Int,
    select: Boolean,
    var name: String,
    selectV: Float = -1f,
    type: Int = 30
) {
    var type: Int = phoneType
    var isSelect: Boolean = select
    var lightBright: Float = selectV
    var lockTime: Int = type
    var innerText: String = ""
}
