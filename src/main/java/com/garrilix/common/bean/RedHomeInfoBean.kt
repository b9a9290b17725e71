/*
 * Carries four nullable fields that Gson fills from JSON.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

data class RedHomeInfoBean(@SerializedName("sheng_yu_num") var shengYuNum: Int? = null,
                           @SerializedName("task_list") var taskList: TaskItemBean? = null,
                           @SerializedName("task_num") var taskNum: Int? = null,
                           @SerializedName("xshby_time") var xshbyTime: String? = null)
