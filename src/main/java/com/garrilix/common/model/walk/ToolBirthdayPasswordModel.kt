/*
 * Holds a response parsed with Gson: a numeric code and a message wrap a result whose d_list
 * object carries the text fields of one birthday reading, keyed by the JSON names shown.
 */
package com.garrilix.common.model.walk

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys missing from
 * the JSON keep these defaults.
 */
data class ToolBirthdayPasswordModel(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result? = Result()
) {
    /**
     * d_list maps to a single object here, not an array.
     */
    data class Result(
        @SerializedName("d_list")
        var d_list: BirthdayPassword? = BirthdayPassword()
    ) {
        /**
         * The fields stay nullable because an explicit JSON null replaces the empty-string
         * default.
         */
        data class BirthdayPassword(
            @SerializedName("title")
            var title: String? = "",
            @SerializedName("birthday")
            var birthday: String? = "",
            @SerializedName("description")
            var description: String? = "",
            @SerializedName("lucky")
            var lucky: String? = "",
            @SerializedName("health")
            var health: String? = "",
            @SerializedName("suggest")
            var suggest: String? = "",
            @SerializedName("celebrity")
            var celebrity: String? = "",
            @SerializedName("tarot")
            var tarot: String? = "",
            @SerializedName("aphorism")
            var aphorism: String? = "",
            @SerializedName("advantage")
            var advantage: String? = "",
            @SerializedName("disadvantage")
            var disadvantage: String? = ""

        )
    }
}
