/*
 * Lists the model request kinds as plain constants with no fields or behavior, so each is told
 * apart only by name and ordinal.
 */
package com.ralrolio.common_business.redenveloprain.auth

enum class ModelRequestType {
    NEW_HEADER_TASK_MODEL_DATA,
    NEW_HOME_STEP_MODEL_DATA,
    NEW_HOME_STEP_MODEL_TIME,
    NEW_NET_FLOW_MODEL_CAN_EXCHANGE_FLOW,
    NEW_NET_FLOW_MODEL_EXCHANGE_GOLD,
    NEW_NET_FLOW_MODEL_SIGN,
    NEW_NET_FLOW_MODEL_FLOW_REWARD,
    NEW_RANDOM_TX_MODEL,
    NEW_WITHDRAW_MONEY_MODEL,
    NEW_YI_DUN_VERIFY_MODEL,
    NEW_YI_DUN_VERIFY_ERROR_MODEL,
    NEW_USER_AUTH_MODEL,
    NEW_TI_XIAN_MODEL,
    NEW_MONEY_TI_XIAN_MODEL,
    SIGN_REMIND_SUBSIDY_MODEL,
    BAI_YUAN_HUO_DONG_MODEL,
}
