/*
 * Binds a HongBaoBean to a left-side chat row with an avatar, a name, a blessing line and an
 * envelope image. The envelope art depends on isDone. A click on the envelope is logged; a done
 * envelope shows a toast, and any other envelope goes to the HongBaoListener. When isShowFinger is
 * set, a finger-guide animation shows and is cleared after 3 seconds by resetting the flag on the
 * bean and asking the adapter to rebind that row.
 */
package com.garrilix.walk.plays.view.bider;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.garrilix.common.bean.walk.HongBaoBean;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.R;

import me.drakeet.multitype.ItemViewBinder;

import unnamed.EventTracker;
import unnamed.HongBaoListener;

public class ChatImageLeftBinder extends ItemViewBinder<HongBaoBean, ChatImageLeftBinder.ChatImageLeftHolder> {

    /**
     * May be null; clicks are then only logged and produce no further action.
     */
    private HongBaoListener listener;

    public ChatImageLeftBinder(HongBaoListener listener) {
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindViewHolder(@NonNull ChatImageLeftHolder holder, @NonNull HongBaoBean item) {
        Glide.with(holder.avatar.getContext()).load(item.getTouxiang()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.avatar);
        holder.nameView.setText(item.getName());

        // Both images are set in each branch so that a recycled holder never keeps envelope art
        // from an earlier item.
        if (item.isDone()) {
            holder.redPocketBg.setImageResource(R.mipmap.pic_envelope_took);
            holder.smallEnvelope.setImageResource(R.mipmap.ic_envelope_small_red_took);
        } else {
            holder.redPocketBg.setImageResource(R.mipmap.pic_envelope_untook);
            holder.smallEnvelope.setImageResource(R.mipmap.ic_envelope_small_red_untook);
        }

        holder.blessingView.setText(item.getHb_title());
        // The guide's visibility follows the bean flag on every bind, so the rebind from
        // hideFinger hides it.
        holder.fingerGuide.setVisibility(item.isShowFinger() ? View.VISIBLE : View.GONE);
        if (item.isShowFinger()) {
            // The delay is 3000 ms. The callback holds the bean itself, so a bind of a different
            // item into this holder in the meantime still clears the original item's flag.
            holder.fingerGuide.postDelayed(() -> hideFinger(item, holder), 3000);
        }

        holder.redPocketBg.setOnClickListener(v -> onEnvelopeClick(holder, item, v));
    }

    private void hideFinger(HongBaoBean mediaBean, ChatImageLeftHolder holder) {
        mediaBean.setShowFinger(false);
        // Finds the row by the bean's current index in the adapter list rather than by holder
        // position. An index of -1 means the item is no longer listed, and then nothing is
        // refreshed.
        int position = getAdapter().getItems().indexOf(mediaBean);
        if (position >= 0) {
            // The refresh calls onBindViewHolder again, which now sees isShowFinger false, hides
            // the guide and schedules no new timer.
            getAdapter().notifyItemChanged(position);
        }
    }

    private void onEnvelopeClick(ChatImageLeftHolder holder, HongBaoBean bean, View view) {
        EventTracker.getInstance().onEvent(holder.itemView.getContext(), "hongbaoqunpage_hongbao_click");
        // A done envelope gives the user a toast and is never passed to the listener.
        if (bean.isDone()) {
            ToastUtils.showToast("红包已领取，换个红包试试！");
        } else {
            if (listener != null){
                listener.onReceive(bean);
            }
        }
    }

    @NonNull
    @Override
    protected ChatImageLeftHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is passed so that layout params resolve, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new ChatImageLeftHolder(inflater.inflate(R.layout.chat_image_left_view, parent, false));
    }

    static class ChatImageLeftHolder extends RecyclerView.ViewHolder {

        ShapeableImageView avatar;

        TextView nameView;

        ImageView redPocketBg;

        ImageView smallEnvelope;

        LottieAnimationView fingerGuide;

        TextView blessingView;

        ChatImageLeftHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.user_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
            redPocketBg = itemView.findViewById(R.id.iv_bg_red_pocket);
            smallEnvelope = itemView.findViewById(R.id.iv_small_red_packet);
            fingerGuide = itemView.findViewById(R.id.lav_finger_guide);
            blessingView = itemView.findViewById(R.id.tv_blessing_words);
        }
    }

}
