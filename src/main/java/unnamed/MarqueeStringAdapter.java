/*
 * Supplies string rows to an XMarqueeView. It inflates one item layout per row and shows each
 * string, parsed as HTML, in the row's text view.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrilix.walk.R;
import com.garrilix.walk.widget.MarqueeViewAdapter;
import com.garrilix.walk.widget.XMarqueeView;

import java.util.List;

public class MarqueeStringAdapter extends MarqueeViewAdapter<String> {
    private final Context context;

    public MarqueeStringAdapter(List<String> data, Context context, String key) {
        super(data);
        this.context = context;
    }

    @Override
    public View onCreateView(XMarqueeView xMarqueeView) {
        // Inflating with a null root means the layout params declared on the item's root element
        // are not applied.
        View view = LayoutInflater.from(xMarqueeView.getContext()).inflate(R.layout.marqueeview_string_item2, null);
        return view;
    }

    @Override
    public void onBindView(View headerView, View view, int position) {
        // A missing context or data, or an out-of-range position, leaves the view unchanged with
        // whatever text it held before.
        if (context == null)
            return;
        if (data == null || position < 0 || position >= data.size())
            return;
        final String item = data.get(position);
        TextView titleView = view.findViewById(R.id.marqueeTv);
        // Tags in the string are rendered, so "<b>5</b> steps" shows a bold 5.
        titleView.setText(Html.fromHtml(item));
    }
}
