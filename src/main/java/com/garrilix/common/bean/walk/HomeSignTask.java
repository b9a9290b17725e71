package com.garrilix.common.bean.walk;

/** Sign-in task of the home header. */
public class HomeSignTask {
}
