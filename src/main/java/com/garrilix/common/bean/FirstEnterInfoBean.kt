/*
 * Gson model mapping snake_case JSON keys to camelCase properties for first-entry information.
 * Most fields are nullable, with defaults of 0, false, null, and -1 for bm_num. btn_text and
 * bottom_text are non-null strings that default to empty.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

data class FirstEnterInfoBean (
    @SerializedName("first_enter")
    var firstEnter :Int?=0,
    @SerializedName("is_wx")
    var isWx :Boolean?=false,
    @SerializedName("is_zf")
    var isZf :Boolean?=false,
    @SerializedName("user_name")
    var userName :String?=null,
    @SerializedName("user_pic")
    var userPic :String?=null,
    @SerializedName("bm_num")
    var bmNum :Int?=-1,
    @SerializedName("btn_text")
    var btn_text: String="",
    @SerializedName("bottom_text")
    var bottom_text: String=""
)
