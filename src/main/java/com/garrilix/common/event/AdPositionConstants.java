package com.garrilix.common.event;

/**
 * Ad positions and reward callback types. Each ad position is a number that the reward events
 * carry back to the screen that showed the ad; the WeChat bind state carries the bind position as
 * its suffix. The red-rain sign-in shows its video at RED_SIGN_REWARD and goes on when the video's
 * ContinueEvent carries CONTINUE_AD_POSITION, so the two are one position.
 */
public final class AdPositionConstants {
    public static final int ADVERTIS_RED_HOME_TASK_DONE = 3001;
    public static final int AD_POSITION_REWARD = 3002;
    public static final int ANSWER_APPLY_WITHDRAW = 3003;
    public static final int ANSWER_QY_SIGN_IN = 3004;
    public static final int BIND_WX_POSITION = 3005;
    public static final int CLICK_DOUBLE_AD_POSITION = 3006;
    public static final int CONTINUE_AD_POSITION = 3007;
    public static final int DEFAULT_POSITION = 3008;
    public static final int HOME_SIGN_IN = 3009;
    public static final int HOME_TASK = 3010;
    public static final int HOME_TASK_LIST = 3011;
    public static final int HOME_TASK_POSITION = 3012;
    public static final int LOGIN_WECHAT = 3013;
    public static final int LOTTERY_VIDEO = 3014;
    public static final int NEW_USER_REWARD = 3015;
    public static final int NEXT_LEVEL = 3016;
    public static final int NOT_CLICK_DOUBLE_AD_POSITION = 3017;
    public static final int PERSONAL_BANNER = 3018;
    public static final int POSITION_ADVANCED_SIGN = 3019;
    public static final int POSITION_AD_REWARD = 3020;
    public static final int POSITION_CLASSIC_QUIZ_RED = 3021;
    public static final int POSITION_COMMON_NO_DOUBLE = 3022;
    public static final int POSITION_CRAZY_QUIZ_KING = 3023;
    public static final int POSITION_DRAW_BUTTON = 3024;
    public static final int POSITION_DRAW_ENERGY_DOUBLE = 3025;
    public static final int POSITION_FAST_WITHDRAW_DIALOG = 3026;
    public static final int POSITION_FLIP_CARD = 3027;
    public static final int POSITION_GUESS_FAST = 3028;
    public static final int POSITION_HOME_CHARGE = 3029;
    public static final int POSITION_HOME_FLOAT_RED = 3030;
    public static final int POSITION_HUNDRED_CASH = 3031;
    public static final int POSITION_MESSAGE_AUTH = 3032;
    public static final int POSITION_NEWUSER_DOUBLE = 3033;
    public static final int POSITION_RANDOM_WITHDRAW_DIALOG = 3034;
    public static final int POSITION_RED_RAIN_HOME = 3035;
    public static final int POSITION_SQHB = 3036;
    public static final int POSITION_THOUSAND_QUIZ_RED = 3037;
    public static final int POSITION_THOUSAND_SIGN = 3038;
    public static final int POSITION_THOUSAND_SKIP_AD3 = 3039;
    public static final int POSITION_WITHDRAW_BANNER = 3040;
    public static final int POSITION_WITHDRAW_PAGE = 3041;
    public static final int POSITION_WITHDRAW_PAGE_ALT = 3042;
    public static final int POSITION_WITHDRAW_SIGN = 3043;
    public static final int POSITION_WITHDRAW_TASK_DIALOG = 3044;
    public static final int POSITION_WX_BIND = 3045;
    public static final int POSITION_ZERO_RED_DOUBLE = 3046;
    public static final int RED_SIGN_REWARD = CONTINUE_AD_POSITION;
    public static final int REVIVE = 3048;
    public static final int REWARD_VIDEO = 3049;
    public static final int REWARD_VIDEO_AD = 3050;
    public static final int SIGN_IN_REWARD = 3051;
    public static final int SOURCE_HOME = 3052;
    public static final int positionHomeMe = 3053;

    /** Reward callback type of the new-user gift video. */
    public static final int NEW_USER_GIFT = 11000;
    /** Reward callback type of the sign-in withdraw dialog video. */
    public static final int SIGN_WITHDRAW = 25000;
    public static final int SIGN_IN_WITHDRAW = SIGN_WITHDRAW;

    public static final int BIND_STATE_SUFFIX = BIND_WX_POSITION;
    public static final int wechatStateSuffix = BIND_WX_POSITION;

    private AdPositionConstants() {
    }
}
