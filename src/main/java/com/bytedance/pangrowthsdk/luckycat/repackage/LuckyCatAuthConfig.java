/*
 * Adds no members to the auth config interface it implements.
 */
package com.bytedance.pangrowthsdk.luckycat.repackage;

import com.bytedance.ug.product.luckycat.impl.config.ILuckyCatToBAuthConfig;

public class LuckyCatAuthConfig implements ILuckyCatToBAuthConfig {
}
