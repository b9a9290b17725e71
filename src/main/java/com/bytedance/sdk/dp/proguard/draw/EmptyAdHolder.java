package com.bytedance.sdk.dp.proguard.draw;

/**
 * Has no members and does not extend DrawAdHolder2.
 */
class EmptyAdHolder {
}
