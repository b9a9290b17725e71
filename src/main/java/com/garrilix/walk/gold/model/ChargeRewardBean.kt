/*
 * Holds one charge-reward response as mutable fields with defaults: zeros for the integer counts
 * and times, empty strings for the text amounts, and -1 for the remaining gold. The -1 tells an
 * unset remainder apart from a real zero.
 */
package com.garrilix.walk.gold.model

class ChargeRewardBean {

    var action_type: Int = 0

    /**
     * 可领取金币
     */
    var can_reward_gold: Int = 0

    /**
     * 每次可领取金币
     */
    var every_reward_gold: Int = 0

    /**
     * 可领取金币时间
     */
    var every_reward_time: Int = 0

    /**
     * 是否全部领取
     */
    var is_reward_all: Int = 0

    /**
     *本次领取金币数
     */
    var reward_gold: Int = 0

    /**
     *已领取金币数
     */
    var has_reward_gold: String = ""

    /**
     *用户零钱
     */
    var user_money: String = ""

    /**
     *用户金币
     */
    var user_gold: String = ""

    /**
     *还可领取金币数
     */
    var remain_reward_gold: Int = -1
}
