/*
 * Shows a video's comments as a web page inside a sliding sheet. A caller configures it through
 * chained setters and attaches it with showCommentFragment under a fixed tag. initViews binds the
 * views, sizes the header, wires the close paths and installs the web clients, and loadData checks
 * the network before requesting the page. Callbacks in webCallback switch between the web view and
 * the error view. The close button and the outside area play an exit animation before removal,
 * while swipe-back and drag close remove at once; all of these paths end in removeCommentFragment,
 * which notifies the lifecycle listener.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.base.FragmentProxy;
import com.bytedance.sdk.dp.host.core.view.DPDrawDragView;
import com.bytedance.sdk.dp.host.core.view.DPErrorView;
import com.bytedance.sdk.dp.host.core.view.swipe.DPSwipeBackLayout;
import com.bytedance.sdk.dp.host.core.web.DPWebView;
import com.bytedance.sdk.dp.host.core.web.WebSettingsHelper;
import com.bytedance.sdk.dp.host.core.web.WebViewHelper;
import com.bytedance.sdk.dp.utils.DimenUtils;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.NetworkUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ConsoleWebChromeClient;
import unnamed.DelegatingWebViewClient;
import unnamed.WebPageListener;
import unnamed.ToastUtil;
import unnamed.VideoItem;

/**
 * Draw 独立的评论区
 */
public class DrawCommentFragment2 extends FragmentProxy {

    private DPWebView webView;
    private DPErrorView errorView;
    private DPDrawDragView dragView;
    private ImageView closeView;
    private DPSwipeBackLayout swipeBackLayout;
    private TextView titleView;
    private View dpDrawCommentLine2;

    /**
     * Formatted into the title only in initViews, so it must be set before the view is built;
     * later calls do not change the shown text.
     */
    private int commentCount;
    /**
     * Set only through enableCompactMode, and the compact argument of newInstance does not touch
     * it. initViews reads it to choose the header size, the separator's visibility and the weight
     * of the outside area.
     */
    private boolean compactMode = false;
    /**
     * Keeps a value set before the view exists so initViews can apply it to the swipe layout.
     */
    private boolean gestureEnabled = false;

    /**
     * Flipped by the first close click so a second tap on the close button or the outside area
     * cannot start another exit animation; no shown code resets it.
     */
    private AtomicBoolean closeStarted = new AtomicBoolean(false);
    private DrawCommentFragment.FragmentLifecycleListener commentListener;
    /**
     * Page requested by loadData and by the retry button, and compared with callback URLs to
     * decide whether a load error belongs to this panel.
     */
    private String url;

    /**
     * The subtitle argument becomes the page URL. The compact flag only chooses whether
     * getFragment or getFragment2 is called; it does not set compact mode.
     */
    public static DrawCommentFragment2 newInstance(boolean compact, VideoItem drawItem, String title,
                                                   String subtitle, int commentCount) {
        DrawCommentFragment2 fragment = new DrawCommentFragment2();
        fragment.setVideo(drawItem)
                .setTitle(title)
                .setUrl(subtitle)
                .setCommentCount(commentCount);
        if (compact) {
            fragment.getFragment();
        } else {
            fragment.getFragment2();
        }
        return fragment;
    }

    /**
     * Looks up the panel in both the host's manager and its child manager, using the same tag that
     * showCommentFragment uses, so removal works whichever manager attached it.
     * commitAllowingStateLoss lets the removal go through even after the host has saved its state.
     */
    private void removeCommentFragment() {
        if (supportFragment != null) {
            if (supportFragment.getFragmentManager()
                    != null) {
                androidx.fragment.app.Fragment fragment =
                        supportFragment.getFragmentManager()
                                .findFragmentByTag("dp_draw_comment2_tag");
                if (fragment != null) {
                    supportFragment.getFragmentManager()
                            .beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }
            if (supportFragment.getChildFragmentManager() != null) {
                androidx.fragment.app.Fragment fragment =
                        supportFragment.getChildFragmentManager()
                                .findFragmentByTag("dp_draw_comment2_tag");
                if (fragment != null) {
                    supportFragment.getChildFragmentManager()
                            .beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }
        } else if (frameworkFragment != null) {
            if (frameworkFragment.getFragmentManager() != null) {
                android.app.Fragment fragment = frameworkFragment.getFragmentManager()
                        .findFragmentByTag("dp_draw_comment2_tag");
                if (fragment != null) {
                    frameworkFragment.getFragmentManager().beginTransaction().remove(fragment)
                            .commitAllowingStateLoss();
                }
            }
            // Framework fragments only gained getChildFragmentManager in API 17, so older releases
            // skip the child lookup.
            if (Build.VERSION.SDK_INT >= 17 && frameworkFragment.getChildFragmentManager() != null) {
                android.app.Fragment fragment =
                        frameworkFragment.getChildFragmentManager().findFragmentByTag(
                                "dp_draw_comment2_tag");
                if (fragment != null) {
                    frameworkFragment.getChildFragmentManager().beginTransaction()
                            .remove(fragment).commitAllowingStateLoss();
                }
            }
        }

        // Called after the removal transactions are queued, whether or not a tagged fragment was
        // found.
        if (commentListener != null) {
            commentListener.onFragmentHide(this);
        }
    }

    /**
     * Removal runs in onAnimationEnd, so the panel is detached only after the exit animation has
     * finished.
     */
    private void playCloseAnimation() {
        commentView.clearAnimation();
        Animation animIn = AnimationUtils.loadAnimation(getContext(), R.anim.ttdp_anim_comment_out);
        // Holds the last frame so the sheet does not snap back to its start position before the
        // removal commits.
        animIn.setFillAfter(true);
        animIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                removeCommentFragment();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        commentView.startAnimation(animIn);
    }

    private void playOpenAnimation() {
        if (commentView != null) {
            commentView.clearAnimation();
            Animation animIn = AnimationUtils.loadAnimation(getContext(), R.anim.ttdp_anim_comment_in);
            animIn.setFillAfter(true);
            commentView.startAnimation(animIn);
        }
    }

    private void initWebView() {
        WebSettingsHelper settings = WebSettingsHelper.from(getHostContext());
        settings.setCacheEnabled(false);
        settings.setZoomEnabled(false);
        settings.applyTo(webView);
        webView.setWebViewClient(new DelegatingWebViewClient(webCallback));
        webView.setWebChromeClient(new ConsoleWebChromeClient(webCallback));
    }

    @Override
    public void onDestroyView() {
        // The web view is detached and destroyed before the references are cleared, and the null
        // checks in webCallback depend on these fields being cleared.
        WebViewHelper.detach(getContext(), webView);
        WebViewHelper.destroy(webView);
        webView = null;
        titleView = null;
        closeView = null;
        commentView = null;
        super.onDestroyView();
    }

    private View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A plain get-then-set is enough because click listeners run on the main thread.
            if (closeStarted.get()) {
                return;
            }
            closeStarted.set(true);
            playCloseAnimation();
        }
    };

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_frag_draw_comment2;
    }

    @Override
    protected void onFragmentCreated(@Nullable Bundle savedInstanceState) {

    }

    public DrawCommentFragment2 setVideo(VideoItem drawItem) {
        return this;
    }

    public DrawCommentFragment2 enableCompactMode() {
        this.compactMode = true;
        return this;
    }

    /**
     * Applies at once when the swipe layout already exists; otherwise the stored value is applied
     * in initViews.
     */
    public DrawCommentFragment2 setGestureEnabled(boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
        if (swipeBackLayout != null) {
            swipeBackLayout.setEnableGesture(gestureEnabled);
        }
        return this;
    }

    /**
     * Goes through the same click listener, so a close from code also animates and respects
     * closeStarted; it does nothing before the views are bound or after onDestroyView.
     */
    public void clickClose() {
        if (closeView != null) {
            closeView.performClick();
        }
    }

    @Override
    protected void loadData() {
        // When offline, the page is not requested and onFragmentShow is not sent; the retry button
        // is the way back.
        if (!NetworkUtils.isActive(getContext())) {
            webView.setVisibility(View.GONE);
            errorView.show(true);
            return;
        }
        // The web view's visibility is left alone here; onMessage in webCallback shows it and
        // hides the error view.
        webView.loadUrl(url);

        if (commentListener != null) {
            commentListener.onFragmentShow(this);
        }
    }

    @Override
    protected void initViews(View rootView) {
        playOpenAnimation();
        dragView = (DPDrawDragView) findView(R.id.ttdp_draw_comment_container);
        swipeBackLayout = (DPSwipeBackLayout) findView(R.id.ttdp_draw_comment_swipeback);
        webView = (DPWebView) findView(R.id.ttdp_draw_comment_web);
        errorView = (DPErrorView) findView(R.id.ttdp_draw_comment_error_view);
        titleView = (TextView) findView(R.id.ttdp_draw_comment_title);
        closeView = (ImageView) findView(R.id.ttdp_draw_comment_close);
        dpDrawCommentLine2 = findView(R.id.ttdp_draw_comment_line);

        // For example, a commentCount of 12 is passed as the string "12" into the count format
        // resource.
        String text = getResources().getString(R.string.ttdp_str_comment_count2,
                String.valueOf(commentCount));
        titleView.setText(text);

        // Swipe and drag closes call removeCommentFragment directly, which skips the exit
        // animation and closeStarted.
        swipeBackLayout.setEnableGesture(gestureEnabled);
        swipeBackLayout.setContentView(dragView);
        swipeBackLayout.setEnableShadow(false);
        swipeBackLayout.addSwipeListener(new DPSwipeBackLayout.SwipeListener() {
            @Override
            public void onScrollStateChange(int distance, float offset) {

            }

            @Override
            public void onEdgeTouch(int state) {

            }

            @Override
            public void onSwipeClose() {
                removeCommentFragment();
            }

            @Override
            public void onScrollOverThreshold() {

            }
        });

        dragView.setListener(new DPDrawDragView.DragListener() {
            @Override
            public void onClose() {
                removeCommentFragment();
            }
        });

        closeView.setOnClickListener(closeClickListener);

        // Compact header: a 13sp title, 43dp tall, with the separator hidden. Otherwise: a 17sp
        // title, 54dp tall, with the separator shown. Both branches cast the title's parent to
        // FrameLayout.
        if (compactMode) {
            dpDrawCommentLine2.setVisibility(View.GONE);
            titleView.setTextSize(13f);
            FrameLayout parent = (FrameLayout) titleView.getParent();
            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            layoutParams.height = DimenUtils.dp2px(43.0F);
            parent.setLayoutParams(layoutParams);
        } else {
            dpDrawCommentLine2.setVisibility(View.VISIBLE);
            titleView.setTextSize(17f);
            FrameLayout parent = (FrameLayout) titleView.getParent();
            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            layoutParams.height = DimenUtils.dp2px(54.0F);
            parent.setLayoutParams(layoutParams);
        }

        // Tapping outside the sheet closes it the same way the close button does.
        View outArea = findView(R.id.ttdp_draw_comment_out);
        outArea.setOnClickListener(closeClickListener);
        // In compact mode the outside area gets weight 230, so it takes a share of the
        // LinearLayout's free height in proportion to its siblings' weights; weight 0 gives it
        // none of that space. Any failure, such as a parent that is not a LinearLayout, is
        // swallowed and the XML values stay.
        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) outArea
                    .getLayoutParams();
            if (compactMode) {
                layoutParams.weight = 230f;
            } else {
                layoutParams.weight = 0f;
            }
            outArea.setLayoutParams(layoutParams);
        } catch (Throwable ignoreError) {
        }

        errorView.setBackgroundColor(getResources().getColor(R.color.ttdp_white_color));
        errorView.setTipText(getResources().getString(R.string.ttdp_str_draw_comment_error));
        errorView.setTipColor(getResources().getColor(R.color.ttdp_webview_error_text_color));
        errorView.setBtnTvColor(getResources().getColor(R.color.ttdp_draw_comment_error_btn_color));
        errorView.setBtnBackground(R.drawable.ttdp_shape_draw_error_btn_white_bg);
        // A retry leaves the error view showing; only a later onMessage callback hides it.
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isActive(getContext())) {
                    ToastUtil.showToast(getContext(),
                            getResources().getString(R.string.ttdp_report_no_network_tip));
                    return;
                }
                webView.loadUrl(url);
            }
        });

        // The web clients are installed last, after every view that webCallback touches has been
        // bound.
        initWebView();
    }

    public DrawCommentFragment2 setTitle(String title) {
        return this;
    }

    public DrawCommentFragment2 setSubtitle(String subtitle) {
        return this;
    }

    public DrawCommentFragment2 setCommentCount(int count) {
        this.commentCount = count;
        return this;
    }

    public DrawCommentFragment2 setCommentListener(DrawCommentFragment.FragmentLifecycleListener commentListener) {
        this.commentListener = commentListener;
        return this;
    }

    public DrawCommentFragment2 setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * The support manager wins when both managers are given, and nothing happens when neither is.
     * replace swaps out whatever sits in container rid, and the tag is what removeCommentFragment
     * searches for.
     */
    public void showCommentFragment(FragmentManager manager, android.app.FragmentManager manager1,
                                    @IdRes int rid) {
        if (manager != null) {
            manager.beginTransaction()
                    .replace(rid, getFragment(),
                            "dp_draw_comment2_tag")
                    .commitAllowingStateLoss();
        } else if (manager1 != null) {
            manager1.beginTransaction()
                    .replace(rid, getFragment2(),
                            "dp_draw_comment2_tag")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Shared by both web clients set in initWebView.
     */
    private WebPageListener webCallback = new WebPageListener() {
        @Override
        protected void onResult(String url, int code, String msg) {
            super.onResult(url, code, msg);
            LG.d("DrawComment2Fragment", "comment2 load error: " + code + ", " + msg);
            // Only errors for this panel's own URL show the error view; errors for other URLs are
            // only logged.
            if (url != null && url.equals(DrawCommentFragment2.this.url)) {
                if (errorView != null) {
                    errorView.show(true);
                }
            }
        }

        @Override
        protected void onMessage(String url) {
            super.onMessage(url);
            // Brings back the web view that an offline loadData had hidden.
            errorView.show(false);
            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
            }
        }
    };
}
