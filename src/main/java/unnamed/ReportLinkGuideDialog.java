/*
 * A dialog built on uca6 that shows the link-guide report layout and dismisses itself when its
 * only button is tapped.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.view.dislike.uca6;
import com.bytedance.sdk.dp.utils.u915;

import java.util.List;

/**
 * 举报链接引导弹窗
 */
class ReportLinkGuideDialog extends uca6 {
    private TextView knownButton;

    public ReportLinkGuideDialog(Activity ctx, int p) {
        super(ctx, p);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to run before findViewById; without it the lookup returns null and
        // the setOnClickListener call throws.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttdp_report_dialog_link_guide);
        knownButton = findViewById(R.id.ttdp_report_link_guide_btn_known);
        knownButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ReportLinkGuideDialog.this.dismiss();
            }

        });
        u915.Ꮿ(knownButton, u915.ದ(10.0F));
    }

    /**
     * Both overrides are empty, so pointer-capture changes and keyboard-shortcut requests are
     * ignored here.
     */
    @Override
    public void onPointerCaptureChanged(boolean flag) {
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> list, @Nullable Menu menu, int deviceId) {
    }
}
