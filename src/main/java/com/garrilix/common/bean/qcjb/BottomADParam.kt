package com.garrilix.common.bean.qcjb

/** Where a bottom ad is shown: in a dialog or not, the module label and the did. */
data class BottomADParam(val isDialog: Boolean = true, val module_type: String = "", val did: String = "")
