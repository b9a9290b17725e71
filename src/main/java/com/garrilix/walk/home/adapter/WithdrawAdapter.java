package com.garrilix.walk.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrilix.common.bean.walk.WithdrawBeanList;

import java.util.List;

/** Rows of the withdraw-records list: amount and account on the left, date and status on the right. */
public class WithdrawAdapter extends BaseAdapter {
    private final Context context;
    private final List<WithdrawBeanList.WithdrawInfo> list;

    public WithdrawAdapter(Context context, List<WithdrawBeanList.WithdrawInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public WithdrawBeanList.WithdrawInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = holder.build(context);
        } else {
            holder = (Holder) convertView.getTag();
        }
        WithdrawBeanList.WithdrawInfo info = getItem(position);
        holder.money.setText("提现" + (info.money == null ? "" : info.money) + "元");
        holder.account.setText(info.account == null ? "" : info.account);
        holder.time.setText(info.time == null ? "" : info.time);
        holder.status.setText(info.status == null ? "" : info.status);
        return convertView;
    }

    private static class Holder {
        TextView money;
        TextView account;
        TextView time;
        TextView status;

        View build(Context context) {
            int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(pad, pad, pad, pad);
            LinearLayout left = column(context, Gravity.START);
            LinearLayout right = column(context, Gravity.END);
            money = text(context, left, 16, "#333333");
            account = text(context, left, 12, "#999999");
            time = text(context, right, 12, "#999999");
            status = text(context, right, 14, "#FF5A3C");
            row.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(right, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.setTag(this);
            return row;
        }

        private static LinearLayout column(Context context, int gravity) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(gravity);
            return column;
        }

        private static TextView text(Context context, LinearLayout parent, int sp, String color) {
            TextView tv = new TextView(context);
            tv.setTextSize(sp);
            tv.setTextColor(Color.parseColor(color));
            parent.addView(tv);
            return tv;
        }
    }
}
