package com.garrilix.common

/** Fixed ids of outside services. */
object AppConfig {
    /** NetEase YiDun one-click login business id. */
    const val VERIFY_PHONE = "YOUR_YIDUN_BUSINESS_ID"
}
