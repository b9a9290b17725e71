// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.privacy.DPPrivacySettingActivity.
package com.bytedance.sdk.dp.host.core.privacy;

public class DPPrivacySettingActivity {
}
