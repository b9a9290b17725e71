// Stand-in for the content SDK's DPPrivacySettingActivity: the privacy settings page (block list).
package com.bytedance.sdk.dp.host.core.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bytedance.sdk.dp.utils.InnerManager;

public class DPPrivacySettingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("隐私设置");
        setContentView(tv);
    }

    public static void start(String channel, String enterFrom) {
        Context c = InnerManager.getContext();
        if (c == null) return;
        Intent i = new Intent(c, DPPrivacySettingActivity.class);
        i.putExtra("channel", channel);
        i.putExtra("enter_from", enterFrom);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }
}
