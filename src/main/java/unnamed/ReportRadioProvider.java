/*
 * Item provider for StatusMessage entries in the ttdp_item_report_list layout. It binds each
 * message's text to the radio button. On a click it tells the ReportSelectListener about the
 * choice, then records the clicked position and checks the button.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.proguard.adapter2.a;
import com.bytedance.sdk.dp.proguard.adapter2.uca6;

class ReportRadioProvider extends uca6 {
    private ReportPresenter.ReportSelectListener selectListener;
    /**
     * -1 means nothing has been chosen yet; the first click passes it to the listener as the
     * previous index.
     */
    private int selectedIndex = -1;

    @Override
    public Object ದ() {
        return R.layout.ttdp_item_report_list;
    }

    public void setSelectListener(ReportPresenter.ReportSelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    public boolean ᴟ(Object item, int position) {
        return item instanceof StatusMessage;
    }

    @Override
    public void ₰(final a holder, Object item, final int position) {
        if (holder == null) {
            return;
        }
        if (item instanceof StatusMessage) {
            final StatusMessage message = (StatusMessage) item;
            final int radioId = R.id.ttdp_item_radio_btn;
            holder.จ(radioId, message.getMessage());
            holder.ᰐ(radioId, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A message with code 321 is reported to the listener with isCustom set.
                    boolean isCustom = message.getCode() == 321;
                    // setSelectListener must be called before any click. The listener receives the
                    // old index because selectedIndex is updated only afterwards.
                    selectListener.onSelect(position, message, selectedIndex, isCustom);
                    selectedIndex = position;
                    ((RadioButton) holder.₰(radioId)).setChecked(true);
                }
            });
        }
    }
}
