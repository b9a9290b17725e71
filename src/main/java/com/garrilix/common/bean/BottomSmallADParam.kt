/*
 * Parameters for a bottom ad where only module_type is required. height defaults to 150 and may be
 * null.
 */
package com.garrilix.common.bean

data class BottomSmallADParam (
    val isDialog: Boolean = true,
    val module_type:String,
    val did:String ="",
    val height: Int?=150
)
