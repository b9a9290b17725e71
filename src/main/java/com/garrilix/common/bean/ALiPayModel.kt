/*
 * Gson model of a payment response, holding code, msg and a nested Result with the payInfo string,
 * each with a default.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

data class ALiPayModel(
    @SerializedName("code")
    var code: Int =0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result = Result()
){
    data class Result(
        @SerializedName("payInfo")
        var payInfo: String = ""
    )
}
