package com.garrilix.common.bean.walk;

/** Withdraw page user info. */
public class UserInfo {
}
