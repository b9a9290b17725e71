/*
 * Binds feature-list rows, each a title with an optional notice badge, and opens the row's target
 * when it is tapped. onBindViewHolder copies the URL, title and notice from the item into the
 * holder and sets the badge, background and divider. A tap on the holder goes through
 * AspectExecutor to handleItemClick, which reads only those holder fields. Bind sets every field
 * and visibility in both branches, so a recycled holder keeps nothing from its previous row.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.AppUpdateEvent;
import com.garrilix.common.bean.walk.HomeMeFeatures;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.utils.UrlUtils;

import me.drakeet.multitype.ItemViewBinder;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import org.aspectj.runtime.reflect.Factory;
import unnamed.AspectExecutor;

public class HomeMeFeatureItemViewBinder extends ItemViewBinder<HomeMeFeatures.DataBean.ListBean, HomeMeFeatureItemViewBinder.ViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeMeFeatures.DataBean.ListBean data) {
        if (data == null) return;
        holder.url = data.getUrl();
        holder.title = data.getText();
        holder.notice = data.getNotice();
        holder.titleView.setText(data.getText());
        if (!TextUtils.isEmpty(data.getNotice())) {
            holder.updateTips.setText(data.getNotice());
            holder.updateTips.setVisibility(View.VISIBLE);
            // handleItemClick uses hasNotice to decide whether the appUpgrade row posts an update
            // event or shows a toast, so both branches must set it.
            holder.hasNotice = true;
        } else {
            holder.updateTips.setVisibility(View.GONE);
            holder.hasNotice = false;
        }
        // The first row gets the top-shaped drawable and every other row gets plain white, which
        // also replaces that drawable when a holder is reused further down the list.
        if (data.isFirst()){
            holder.layout.setBackgroundResource(R.drawable.bg_shape_white_top);
        }else{
            holder.layout.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        if (data.isHideDivider()){
            holder.divider.setVisibility(View.GONE);
        }else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.home_me_feature_layout, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View layout;
        private TextView titleView;
        private View divider;
        private String url, title, notice;
        private TextView updateTips;
        private boolean hasNotice;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.lay);
            titleView = itemView.findViewById(R.id.title);
            divider = itemView.findViewById(R.id.divider);
            updateTips = itemView.findViewById(R.id.update_tips);
            // Only the inner layout, not the whole item view, receives taps.
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are routed through AspectExecutor. The array order (holder, view, join point)
            // is the order handleItemClick takes its arguments.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            Object[] objects = new Object[]{this, v, joinPoint};
            AspectExecutor.aspectOf().execute(new HomeMeFeatureClickProxy(objects)
                    .linkClosureAndJoinPoint(69648));
        }

        static final void handleItemClick(ViewHolder holder, View v, JoinPoint joinPoint) {
            View view = holder.itemView;
            // Without a view or a context the method returns early and nothing is started.
            if (null == view) return;
            Context context = view.getContext();
            if (null == context) return;
            if (UrlUtils.isInnerRoute(holder.url)) {//跳转应用内部页面
                String route = UrlUtils.getRoute(holder.url);
                if ("appUpgrade".equals(route)) {
                    // appUpgrade is handled here rather than by DispatchActivity: when a notice
                    // was shown it posts AppUpdateEvent(true, "3") on the default EventBus,
                    // otherwise it only shows a toast.
                    if (holder.hasNotice) {
                        EventBus.getDefault().post(new AppUpdateEvent(true, "3"));
                    } else {
                        ToastUtils.show("没有新版本");
                    }
                } else {
                    // Every other inner route is passed to DispatchActivity together with the
                    // notice, turned into a string.
                    DispatchActivity.start(context, route, "" + holder.notice);
                }
            } else {
                Intent intent = new Intent(context, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Url", holder.url);
                // The web page gets the row title and the task marker H5. For the four agreement,
                // privacy, permission and SDK-list titles, isShowClose is also set to false; any
                // other title leaves it unset.
                bundle.putString("Task", "H5");
                bundle.putString("Title", holder.title);
                if (TextUtils.equals("用户协议", holder.title) || TextUtils.equals("隐私政策", holder.title)
                        || TextUtils.equals("应用权限说明", holder.title) || TextUtils.equals("第三方SDK列表", holder.title)){
                    bundle.putBoolean("isShowClose", false);
                }

                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("HomeMeFeatureItemViewBinder.java", ViewHolder.class);
            // Called once from the static block when the class loads, so staticPart is set before
            // any click reads it.
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.garrilix.walk.home.view.binder.HomeMeFeatureItemViewBinder$ViewHolder", "android.view.View", "v", "", "void"),
                    89);
        }

        private static JoinPoint.StaticPart staticPart;

        static {
            initJoinPoints();
        }

    }
}
