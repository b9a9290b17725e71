/*
 * Shows a list of followed users, each row with an avatar, a name and a follow button, and sizes
 * every row to a width taken from the profile parameters. Rows are built by createItemView and
 * filled by bindItem. Tapping the follow button flips the item's followed flag and the button look
 * at once, then asks FollowManager to follow or unfollow. Tapping a row opens the author page with
 * the scene and the extra parameters. setData merges in only users whose ids are not already
 * listed, and update redraws one visible row's button through the RecyclerView saved in
 * onAttachedToRecyclerView.
 */
package com.bytedance.sdk.dp.proguard.favorite2;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetUserProfileParam;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.act.DPAuthor2Activity;
import com.bytedance.sdk.dp.host.core.buhomepage.viewmodel.DPHomePageViewModel;
import com.bytedance.sdk.dp.host.core.view.DPCircleImage;
import com.bytedance.sdk.dp.proguard.author.DPWidgetParamsBuilder;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.image.ImageRequest;
import com.bytedance.sdk.dp.utils.DimenUtils;
import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AdUtils;
import unnamed.FollowManager;
import unnamed.ListenerInterface;
import unnamed.SceneConverter;
import unnamed.ToastUtil;

public class UserFocusAdapter extends BaseUserAdapter<ListenerInterface> {

    /**
     * Set only in onAttachedToRecyclerView; until then it is null and update does nothing.
     */
    private RecyclerView recyclerView;
    /**
     * Must not be null: the constructor reads mWidth from it, and row taps read mScene.
     */
    private final DPWidgetUserProfileParam profileParam;
    
    /**
     * Scene label sent with follow and unfollow requests; getSceneName fills it once in the
     * constructor, and every click reuses it.
     */
    private String sceneName;
    private final Map<String, Object> extraParams;

    /**
     * Row width in pixels set by initItemWidth; createItemView applies it only when it is above 0.
     */
    private int itemWidth = 0;

    public UserFocusAdapter(DPHomePageViewModel homePageViewModel,
                            DPWidgetUserProfileParam userProfileParams,
                            Map<String, Object> extraParams) {
        super(homePageViewModel, DPWidgetUserProfileParam.PageType.USER_FOCUS_PAGE);
        this.profileParam = userProfileParams;
        this.extraParams = extraParams;
        // Both calls come after profileParam is assigned because each reads it; getSceneName is
        // called here to fill sceneName.
        initItemWidth();
        getSceneName();
    }

    private void loadAvatar(FocusViewHolder holder, String avatar) {
        // Nothing is requested when the URL is null or empty.
        if (!TextUtils.isEmpty(avatar)) {
            ImageRequest request = ImageLoader.with(holder.itemView.getContext())
                    .load(avatar);
            request.setScene("home_page");
            // RGB_565 stores 2 bytes per pixel with no alpha channel, half the memory of
            // ARGB_8888.
            request.setConfig(Bitmap.Config.RGB_565);
            request.placeholder(R.drawable.ttdp_head);
            request.fetch();
            request.into(holder.avatar);
        }
    }

    private String getSceneName() {
        // The scene converted from mScene is tried first, then the fixed fallback name, so
        // sceneName is never empty after this call.
        if (TextUtils.isEmpty(sceneName)) {
            sceneName = SceneConverter.convert(profileParam.mScene);
        }
        if (TextUtils.isEmpty(sceneName)) {
            sceneName = "hotsoon_video_detail_draw";
        }
        return sceneName;
    }

    private void updateFollowState(boolean isFollowed, TextView followView) {
        if (followView == null) {
            return;
        }
        if (isFollowed) {
            followView.setBackgroundResource(R.drawable.ttdp_shape_author2_follow_yes);
            followView.setText(R.string.ttdp_home_page_focused_text);
        } else {
            followView.setBackgroundResource(R.drawable.ttdp_shape_author2_follow);
            followView.setText(R.string.ttdp_home_page_focus_text);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the view LayoutParams of the
        // parent's type without adding it; the null branch builds plain params with wrap-content
        // height.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ttdp_item_focus, parent, false);
        if (itemWidth > 0) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null)
                layoutParams.width = itemWidth;
            else
                layoutParams = new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
        }
        return new FocusViewHolder(view);
    }
    
    private void initItemWidth() {
        int width = profileParam.mWidth;
        // An mWidth of 0 means full screen width; any other value is treated as dp, e.g. mWidth
        // 160 becomes dpToPx(160) pixels.
        if (width == 0) {
            itemWidth = DimenUtils.getScreenWidth(InnerManager.getContext());
        } else {
            itemWidth = DimenUtils.dpToPx(width);
        }
    }

    @Override
    protected void bindItem(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final FocusViewHolder vh = (FocusViewHolder) holder;
        // A null entry returns before any view or listener is touched.
        final ListenerInterface item = items.get(position);
        if (item == null) {
            return;
        }
        loadAvatar(vh, item.getAvatarUrl());
        vh.nameView.setText(item.getName());
        // The button shows AdUtils.isFollowed at bind time; the click handler reads it again so
        // the toggle uses the state at the moment of the tap.
        updateFollowState(AdUtils.isFollowed(item), vh.followView);
        vh.followView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isFollowed = AdUtils.isFollowed(item);
                // A true result from checkNetwork, or isPending reporting this user id, ends the
                // click with nothing changed.
                if (FollowManager.getInstance().checkNetwork(v.getContext(), !isFollowed)) {
                    return;
                }
                if (FollowManager.getInstance().isPending(item.getUserId())) {
                    return;
                }
                // The flag and the button change before the request is sent, and cacheUser gets
                // the item with its new flag; unfollow below uses the same order.
                if (!isFollowed) {
                    item.setFollowed(true);
                    updateFollowState(true, vh.followView);
                    FollowManager.getInstance().cacheUser(item);
                    FollowManager.getInstance().follow(0L, item.getUserId(),
                            25, sceneName);
                } else {
                    item.setFollowed(false);
                    updateFollowState(false, vh.followView);
                    FollowManager.getInstance().cacheUser(item);
                    FollowManager.getInstance().unfollow(0L, item.getUserId(),
                            25, sceneName);
                }
            }
        });
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than taken from the bind, so a row
                // that has moved opens the item now at that place; NO_POSITION means the holder
                // has no valid adapter position.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                final ListenerInterface item = items.get(adapterPosition);
                // For a null or invalid account only a toast is shown, and no page is opened.
                if (item == null || item.isInvalid()) {
                    ToastUtil.show(v.getContext(), "该账号由于注销等原因，已失效");
                    return;
                }

                // Same conversion and fallback as getSceneName, computed again on each tap.
                String sceneId = SceneConverter.convert(profileParam.mScene);
                if (TextUtils.isEmpty(sceneId)) {
                    sceneId = "hotsoon_video_detail_draw";
                }
                String homepageScene = profileParam.mScene;
                DPWidgetParamsBuilder paramsBuilder = DPWidgetParamsBuilder.create();
                paramsBuilder.setUserProfileParams(profileParam);
                paramsBuilder.setType(3);
                paramsBuilder.setSource("click_homepage");
                DPAuthor2Activity.start(null, item, sceneId, homepageScene, paramsBuilder, extraParams);
            }
        });
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    private static class FocusViewHolder extends RecyclerView.ViewHolder {

        private final DPCircleImage avatar;
        private final TextView nameView;
        private final TextView followView;

        public FocusViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.ttdp_user_avatar);
            nameView = itemView.findViewById(R.id.ttdp_user_name);
            followView = itemView.findViewById(R.id.ttdp_user_follow_text);
        }
    }

    public void update(int position) {
        if (recyclerView == null) {
            return;
        }
        try {
            // findViewHolderForAdapterPosition gives null for rows that are not laid out, which
            // fails the instanceof test, so only visible rows are redrawn; any Throwable from the
            // lookup or the redraw is swallowed.
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder instanceof FocusViewHolder) {
                FocusViewHolder authorViewHolder = (FocusViewHolder) viewHolder;
                boolean isFollowed = AdUtils.isFollowed(getItem(position));
                updateFollowState(isFollowed, authorViewHolder.followView);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void setData(List<ListenerInterface> data) {
        // An empty adapter takes the new list as given; otherwise a null or empty list keeps the
        // current rows.
        if (items.isEmpty()) {
            super.setData(data);
            return;
        }
        if (data == null || data.isEmpty()) {
            return;
        }

        // LinkedHashMap keeps first-seen order by user id; a repeated id keeps its first place but
        // ends up holding the later object. Example: items [A, B], data [B, C, C2] where C2 has
        // C's id: the map becomes {B, C→C2}, B is dropped as already listed, and super.setData
        // gets [C2].
        Map<String, ListenerInterface> userInfoMap = new LinkedHashMap<>();
        int newDataSize = data.size();
        for (int i = 0; i <= newDataSize - 1; i++) {
            ListenerInterface user = data.get(i);
            if (user == null) {
                continue;
            }
            userInfoMap.put(user.getUserId(), user);
        }
        
        Set<String> newDataUserIds = userInfoMap.keySet();
        int originDataSize = items.size();
        for (int i = 0; i <= originDataSize - 1; i++) {
            ListenerInterface user = items.get(i);
            if (user == null) {
                continue;
            }
            if (newDataUserIds.contains(user.getUserId())) {
                userInfoMap.remove(user.getUserId());
            }
        }

        List<ListenerInterface> datas = new ArrayList<>();
        for (Map.Entry<String, ListenerInterface> userInfoEntry : userInfoMap.entrySet()) {
            datas.add(userInfoEntry.getValue());
        }
        super.setData(datas);
    }
}
