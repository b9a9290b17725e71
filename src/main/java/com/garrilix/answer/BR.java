package com.garrilix.answer;

/**
 * Ids of the data-binding variables of this module's layouts. 0 stands for every property.
 */
public class BR {
  public static final int _all = 0;

  public static final int apiResult = 1;

  public static final int click = 2;

  public static final int clickHandler = 3;

  public static final int errorMessage = 4;

  public static final int fragment = 5;

  public static final int handler = 6;

  public static final int item = 7;

  public static final int musicEnabled = 8;

  public static final int networkState = 9;

  public static final int pageState = 10;

  public static final int payType = 11;

  public static final int presenter = 12;

  public static final int rewardEnabled = 13;

  public static final int ruleList = 14;

  public static final int selectedWay = 15;

  public static final int signInState = 16;

  public static final int type = 17;

  public static final int viewModel = 18;

  public static final int vm = 19;

  public static final int walletState = 20;

}
