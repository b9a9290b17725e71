// Stand-in for GroMore's com.bytedance.msdk.api.reward.RewardItem (ad SDK not rebuilt).
package com.bytedance.msdk.api.reward;

/** The reward a verified video grants; the callers only receive it. */
public class RewardItem {
}
