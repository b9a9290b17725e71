/*
 * Binds a HongBaoMessage1Bean to a left-side text chat row with a round avatar, a name and a
 * message. Holders come from chat_text_left_view. Binding sets all three views on each pass, so
 * recycled rows keep nothing from earlier items.
 */
package com.garrilix.walk.plays.view.bider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.garrilix.common.bean.walk.HongBaoMessage1Bean;
import com.garrilix.walk.R;

import me.drakeet.multitype.ItemViewBinder;

public class ChatTextLeftBinder extends ItemViewBinder<HongBaoMessage1Bean, ChatTextLeftBinder.ChatTextLeftHolder> {

    @Override
    protected void onBindViewHolder(@NonNull ChatTextLeftHolder holder, @NonNull HongBaoMessage1Bean item) {
        // CircleCrop gives the avatar image a circular shape before Glide puts it in the view.
        Glide.with(holder.avatar.getContext()).load(item.getTouxiang()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.avatar);
        holder.nameView.setText(item.getName());
        holder.contentView.setText(item.getMsg());
    }

    @NonNull
    @Override
    protected ChatTextLeftHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false so that RecyclerView can attach the row while the parent still
        // supplies layout params.
        return new ChatTextLeftHolder(inflater.inflate(R.layout.chat_text_left_view, parent, false));
    }

    static class ChatTextLeftHolder extends RecyclerView.ViewHolder {

        ShapeableImageView avatar;

        TextView nameView;

        TextView contentView;

        /**
         * The views are looked up once per holder, so binding does no findViewById calls.
         */
        ChatTextLeftHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.user_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
            contentView = itemView.findViewById(R.id.tv_content);
        }
    }

}
