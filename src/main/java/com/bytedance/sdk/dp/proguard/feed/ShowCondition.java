/*
 * Declares one boolean check, isSatisfied, for deciding whether display may proceed.
 */
package com.bytedance.sdk.dp.proguard.feed;

public interface ShowCondition {

    boolean isSatisfied();
}
