package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.dpsdk_live.R;

import java.util.Arrays;
import java.util.Collections;

/**
 * The report page of a video: the reasons as radio rows ({@link ReportRadioProvider}) and a commit button that
 * sends the picked reason to the server ({@link ReportApi}). A sent report closes the page; either way the server's
 * message shows.
 */
public class ReportDialog extends Dialog implements ReportPresenter.ReportSelectListener {
    private static final StatusMessage[] REASONS = {
            new StatusMessage(1, "低俗色情"), new StatusMessage(2, "违法犯罪"), new StatusMessage(3, "虚假不实"),
            new StatusMessage(4, "侵犯权益"), new StatusMessage(5, "引人不适")};

    private final String category;
    private final long groupId;
    private final RecyclerView reasons;
    private final Button commit;
    private StatusMessage picked;

    public ReportDialog(Context context, String category, long groupId) {
        super(context);
        this.category = category;
        this.groupId = groupId;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(R.string.ttdp_str_report);
        layout.addView(title);
        reasons = new RecyclerView(context);
        reasons.setLayoutManager(new LinearLayoutManager(context));
        ReportRadioProvider rows = new ReportRadioProvider();
        rows.setSelectListener(this);
        com.bytedance.sdk.dp.proguard.adapter.a adapter = new com.bytedance.sdk.dp.proguard.adapter.a(context) {
            {
                addDelegates(Collections.singletonList(rows));
            }
        };
        adapter.ᯁ(Arrays.asList(REASONS));
        reasons.setAdapter(adapter);
        layout.addView(reasons);
        commit = new Button(context);
        commit.setText(R.string.ttdp_str_report);
        commit.setEnabled(false);
        commit.setOnClickListener(v -> send());
        layout.addView(commit);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onSelect(int position, StatusMessage message, int previousPosition, boolean isCustom) {
        RecyclerView.ViewHolder previous = previousPosition < 0 || previousPosition == position
                ? null : reasons.findViewHolderForAdapterPosition(previousPosition);
        if (previous != null) {
            ((RadioButton) previous.itemView.findViewById(R.id.ttdp_item_radio_btn)).setChecked(false);
        }
        picked = message;
        commit.setEnabled(true);
    }

    private void send() {
        commit.setEnabled(false);
        ReportApi.reportContent(category, picked.getCode(), groupId, picked.getMessage(), "", "", "", "",
                new ResultCallback<ItemListResult>() {
                    @Override
                    public void onSuccess(ItemListResult data) {
                        ToastUtil.show(getContext(), data.getMessage());
                        dismiss();
                    }

                    @Override
                    public void onError(int code, String message, ItemListResult data) {
                        commit.setEnabled(true);
                        ToastUtil.show(getContext(), message);
                    }
                });
    }
}
