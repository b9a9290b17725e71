package com.bytedance.sdk.dp.proguard.draw;

/**
 * Has no members and does not extend DrawAdCardHolder.
 */
class EmptyAdHolder {
}
