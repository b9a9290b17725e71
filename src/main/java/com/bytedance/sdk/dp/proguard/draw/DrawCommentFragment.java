/*
 * Shows the comment panel for one video as a web page inside a DPWebView, with a slide-in and
 * slide-out animation, drag and swipe gestures that close it, a native write-comment entry and an
 * error view with retry. newInstance builds the comment URL and packs it, the count and the group
 * id into the arguments; initData reads them back, initView wires the views and the web view, and
 * loadComment either loads the page or shows the error view. Calls coming from the page over the
 * JS bridge open reply details, sync liked-comment state, forward tracking events and delete
 * comments. A successful add or delete moves commentCount by one and updates the title, the count
 * listener and a CommentCountEvent together. Closing removes the panel by the tag
 * "dp_draw_comment_tag" from the host's managers and then tells the lifecycle listener.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.base.FragmentProxy;
import com.bytedance.sdk.dp.host.core.view.DPDrawDragView;
import com.bytedance.sdk.dp.host.core.view.DPErrorView;
import com.bytedance.sdk.dp.host.core.view.loading.DPDmtLoadingLayout;
import com.bytedance.sdk.dp.host.core.view.swipe.DPSwipeBackLayout;
import com.bytedance.sdk.dp.host.core.web.DPWebView;
import com.bytedance.sdk.dp.host.core.web.WebSettingsHelper;
import com.bytedance.sdk.dp.host.core.web.WebStatusReporter;
import com.bytedance.sdk.dp.host.core.web.WebViewRecycler;
import com.bytedance.sdk.dp.proguard.event.CommentCountEvent;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.NetworkUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiUrls;
import unnamed.CommentApi;
import unnamed.CommentInputDialog;
import unnamed.CommentItem;
import unnamed.ConsoleWebChromeClient;
import unnamed.DelegatingWebViewClient;
import unnamed.DeleteCommentDialog;
import unnamed.DeleteListener;
import unnamed.EventBuilder;
import unnamed.EventBus;
import unnamed.FeedConfig;
import unnamed.FeedRepository;
import unnamed.JsBridge;
import unnamed.JsBridgeListener;
import unnamed.JsMessage;
import unnamed.KeyboardObserver;
import unnamed.RequestResult;
import unnamed.ResultCallback;
import unnamed.TextHolder;
import unnamed.ToastUtil;
import unnamed.VideoItem;
import unnamed.WebPageListener;
import unnamed.WebViewSnapshot;

/**
 * rootView, supportFragment and appFragment come from FragmentProxy; only one of supportFragment
 * or appFragment is consulted when closing, with supportFragment checked first.
 */
public class DrawCommentFragment extends FragmentProxy {
    /**
     * Passed, together with itemPosition, to every presenter report so the events carry where the
     * video came from.
     */
    private int sourceIndex;
    private int itemPosition;
    /**
     * Seeded from the "key_count" argument and then moved by exactly one on each successful add or
     * delete from this panel.
     */
    private int commentCount;
    /**
     * Also compared in onResult, so only load errors for this exact URL switch the panel to the
     * error view.
     */
    private String commentUrl;
    private String sceneName;
    private TextView titleView;
    private ImageView closeButton;
    private JsBridge jsBridge;
    private DPWebView webView;
    private CommentInputDialog commentDialog;
    /**
     * Non-null only while a reply-detail panel is showing; set and cleared by the listener
     * installed in the jumpToPage handler, and onBackPressed routes back presses to it first.
     */
    private DrawCommentFragment2 replyFragment;
    private CommentCountListener commentCountListener;
    private DPErrorView errorView;
    private DPDrawDragView dragView;
    private DPSwipeBackLayout swipeBackLayout;
    private DPDmtLoadingLayout loadingLayout;
    private FrameLayout commentEntryLayout;
    private VideoItem dataItem;
    /**
     * Zero is treated as "no video", and addComment refuses to post in that case.
     */
    private long groupId;
    /**
     * Taken from elapsedRealtime in initData; closeComment subtracts it to get how long the panel
     * was open.
     */
    private long startTime;
    private String categoryName;
    private EventReporter presenter = new EventReporter();
    private FragmentLifecycleListener lifecycleListener;
    /**
     * Makes the roll-down event fire at most once per fragment instance, on the first scroll
     * change of the web view.
     */
    private boolean scrolled = false;
    /**
     * Read only in initView when the swipe-back layout is configured, so changing it after the
     * view exists has no effect on that view.
     */
    private boolean gestureEnabled = false;
    /**
     * Forwarded to presenter.init, to the web status report on close and to every event built from
     * a trackEvent call.
     */
    private Map<String, Object> extraParams;

    public DrawCommentFragment(Map<String, Object> extraParams) {
        this.extraParams = extraParams;
    }

    /**
     * setFillAfter keeps the panel at its final, off-screen frame, so it does not jump back into
     * view between the end of the animation and the fragment being removed. closeComment runs only
     * from onAnimationEnd.
     */
    private void playExitAnimation() {
        rootView.clearAnimation();
        Animation animation =
                AnimationUtils.loadAnimation(getContext(), R.anim.ttdp_anim_comment_out);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                closeComment();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rootView.startAnimation(animation);
    }

    /**
     * Reached from three paths: the end of the exit animation, a swipe-back close and a drag
     * close. Only the first one goes through the isClosing guard.
     */
    private void closeComment() {
        // The web status report is sent only when the feed config's load-more switch is on.
        if (FeedConfig.getInstance().isLoadMore()) {
            // report the web page state captured when the comment panel closes
            WebStatusReporter webHelper = WebStatusReporter.getInstance();
            WebStatusReporter.Params webParams = WebStatusReporter.createParams(
                    sceneName,
                    extraParams
            );
            webParams.setSnapshot(WebViewSnapshot.take(webView));
            webParams.setCategory(categoryName);
            webParams.setBackgroundColor(
                    InnerManager.getContext().getResources().getColor(R.color.ttdp_white_color));
            webParams.setItem(dataItem);
            // Example: opened at 10,000 ms and closed at 25,500 ms gives a duration of 15,500 ms.
            webParams.setDuration(SystemClock.elapsedRealtime() - startTime);

            webHelper.report(webParams);
        }
        // The panel may have been added either to the host fragment's own manager or to its child
        // manager, so both are searched by tag. commitAllowingStateLoss lets the removal go
        // through even after the host has saved its state, where a plain commit would throw.
        if (supportFragment != null) {
            if (supportFragment.getFragmentManager() != null) {
                Fragment drawInfo = supportFragment.getFragmentManager().
                        findFragmentByTag("dp_draw_comment_tag");
                if (drawInfo != null) {
                    supportFragment.getFragmentManager().beginTransaction().remove(drawInfo).commitAllowingStateLoss();
                }
            }
            if (supportFragment.getChildFragmentManager() != null) {
                Fragment drawInfo = supportFragment.getChildFragmentManager().
                        findFragmentByTag("dp_draw_comment_tag");
                if (drawInfo != null) {
                    supportFragment.getChildFragmentManager().beginTransaction().remove(drawInfo).commitAllowingStateLoss();
                }
            }
        } else if (appFragment != null) {
            if (appFragment.getFragmentManager() != null) {
                android.app.Fragment drawInfo = appFragment.getFragmentManager().
                        findFragmentByTag("dp_draw_comment_tag");
                if (drawInfo != null) {
                    appFragment.getFragmentManager().beginTransaction().remove(drawInfo).commitAllowingStateLoss();
                }
            }
            // getChildFragmentManager exists on the framework Fragment only from API 17, hence the
            // version check before it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (appFragment.getChildFragmentManager() != null) {
                    android.app.Fragment drawInfo = appFragment.getChildFragmentManager().
                            findFragmentByTag("dp_draw_comment_tag");
                    if (drawInfo != null) {
                        appFragment.getChildFragmentManager().beginTransaction().remove(drawInfo).commitAllowingStateLoss();
                    }
                }
            }
        }
        // The hide callback fires after the removal transactions are queued, and it fires even
        // when no tagged fragment was found.
        if (lifecycleListener != null)
            lifecycleListener.onFragmentHide(this);
    }

    /**
     * TextUtils.isEmpty already covers null, so any null or empty text, or a group id of 0,
     * returns without a network call.
     */
    private void addComment(String content) {
        if (groupId == 0 || content == null || TextUtils.isEmpty(content)) {
            return;
        }
        CommentApi.postComment(groupId, content, new ResultCallback<CommentItem>() {
            @Override
            public void onSuccess(CommentItem commentItem) {
                // The user id from the server reply is the key for looking up the avatar and name
                // that are sent to the page.
                Long userId = commentItem.getUserId();
                JsMessage builder = JsMessage.create();
                builder.put("comment_id", commentItem.getCommentId());
                // The page receives the same id under both "comment_id" and "comment_id_str".
                builder.put("comment_id_str", commentItem.getCommentId());
                builder.put("create_time", commentItem.getCreateTime());
                builder.put("comment_text", commentItem.getText());
                builder.put("user_avatar", UserInfoStore.getInstance().getAvatar(userId));
                builder.put("user_name", UserInfoStore.getInstance().getName(userId));
                // Pushes the new comment into the page as an "addComment" event, so the list shows
                // it without a reload.
                builder.sendEvent("addComment", jsBridge);
                // Example: a count of 9 becomes 10, and the title is rebuilt from
                // CountFormatter.format(10, 2).
                commentCount++;
                if (commentCountListener != null) {
                    commentCountListener.onCommentAdded();
                }
                // titleView is null after onDestroyView, so a reply that arrives after the view is
                // gone skips the title update.
                if (titleView != null) {
                    String count = getResources().getString(R.string.ttdp_str_comment_count,
                            com.bytedance.sdk.dp.utils.CountFormatter.format(commentCount, 2));
                    titleView.setText(count);
                }
                presenter.reportPostComment(dataItem, itemPosition, sourceIndex);
                // Uses the group id of dataItem rather than the groupId field, so setDataItem must
                // have been called before a comment is posted.
                EventBus.getInstance().post(new CommentCountEvent(dataItem.getGroupId(), commentCount));
            }

            @Override
            public void onError(int code, String message, @Nullable CommentItem commentItem) {
                // On failure only a toast is shown; the count, the title and the page stay as they
                // were.
                ToastUtil.show(getContext(), getResources().getString(R.string.ttdp_comment_add_fail));
            }
        });
    }

    /**
     * The null check covers calls made when no root view exists. setFillAfter keeps the panel at
     * its final on-screen position after the animation ends.
     */
    private void playEnterAnimation() {
        if (rootView != null) {
            rootView.clearAnimation();
            Animation animation =
                    AnimationUtils.loadAnimation(getContext(), R.anim.ttdp_anim_comment_in);
            animation.setFillAfter(true);
            rootView.startAnimation(animation);
        }
    }

    /**
     * An empty URL is replaced by FeedRepository.buildCommentUrl(categoryName, groupId), and
     * either URL then passes through ApiUrls.addStartTime. categoryName is used here only for that
     * URL; the instance's own category still has to be set through setCategoryName.
     */
    public static DrawCommentFragment newInstance(boolean isSupport, int commentCount, String commentUrl,
                                                  long groupId, String categoryName,
                                                  Map<String, Object> extraParams) {
        commentUrl = ApiUrls.addStartTime(TextUtils.isEmpty(commentUrl) ? FeedRepository.buildCommentUrl(
                categoryName, groupId) : commentUrl);
        DrawCommentFragment fragment = new DrawCommentFragment(extraParams);
        // isSupport picks between getFragment and getFragment2 on the new proxy before any
        // arguments are set.
        if (isSupport) {
            fragment.getFragment();
        } else {
            fragment.getFragment2();
        }
        // The keys must match the ones read back in initData.
        Bundle args = new Bundle();
        args.putInt("key_count", commentCount);
        args.putString("key_url", commentUrl);
        args.putLong("key_group_id", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after the web view has been looked up in initView, because every step here
     * dereferences webView.
     */
    private void initWebView() {
        webView.setOnScrollListener(new DPWebView.OnScrollListener() {
            @Override
            public void onScrollChanged(int w, int h, int oldW, int oldH) {
                if (!scrolled) {
                    scrolled = true;
                    presenter.reportCommentRollDown(dataItem, itemPosition, sourceIndex);
                }
            }
        });

        WebSettingsHelper settings = WebSettingsHelper.with(getHostActivity());
        settings.setZoomEnabled(false);
        // Zoom and file access are switched off through the helper before the bridge and the
        // clients are attached.
        settings.setFileAccessEnabled(false);
        settings.apply(webView);

        // The bridge is created before the clients are installed, and it routes page calls to
        // jsCallback.
        jsBridge = JsBridge.create(webView);
        jsBridge.setListener(jsCallback);
        // Both clients report to the same webViewCallback, which drives the loading and error
        // views.
        webView.setWebViewClient(new DelegatingWebViewClient(webViewCallback));
        webView.setWebChromeClient(new ConsoleWebChromeClient(webViewCallback));
    }

    @Override
    public void onDestroyView() {
        if (jsBridge != null) {
            jsBridge.release();
        }
        WebViewRecycler.detach(getContext(), webView);
        WebViewRecycler.destroy(webView);
        webView = null;
        titleView = null;
        closeButton = null;
        rootView = null;
        super.onDestroyView();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        startTime = SystemClock.elapsedRealtime();
        // Without arguments the count stays 0, the URL stays null and the group id stays 0.
        if (getArguments() != null) {
            commentCount = getArguments().getInt("key_count");
            commentUrl = getArguments().getString("key_url");
            groupId = getArguments().getLong("key_group_id");
        }
        presenter.init(sceneName, categoryName, extraParams);
    }

    public DrawCommentFragment setCommentCountListener(CommentCountListener commentCountListener) {
        this.commentCountListener = commentCountListener;
        return this;
    }

    public DrawCommentFragment setLifecycleListener(FragmentLifecycleListener lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
        return this;
    }

    /**
     * The scene name also goes into the web status report, into tracked events and, as a subtitle,
     * into reply-detail panels.
     */
    public DrawCommentFragment setSceneName(String sceneName) {
        this.sceneName = sceneName;
        return this;
    }

    public DrawCommentFragment setDataItem(VideoItem item) {
        this.dataItem = item;
        return this;
    }

    @Override
    protected void loadComment() {
        if (!NetworkUtils.isActive(getContext())) {
            webView.setVisibility(View.GONE);
            errorView.show(true);
            loadingLayout.setVisibility(View.INVISIBLE);
            return;
        }
        webView.loadUrl(commentUrl);
        if (lifecycleListener != null)
            lifecycleListener.onFragmentShow(this);
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_frag_draw_comment;
    }

    @Override
    protected void initView(View view) {
        playEnterAnimation();

        dragView = (DPDrawDragView) findById(R.id.ttdp_draw_comment_container);
        swipeBackLayout = (DPSwipeBackLayout) findById(R.id.ttdp_draw_comment_swipeback);
        webView = (DPWebView) findById(R.id.ttdp_draw_comment_web);
        loadingLayout = (DPDmtLoadingLayout) findById(R.id.ttdp_loading_view);
        errorView = (DPErrorView) findById(R.id.ttdp_draw_comment_error_view);
        titleView = (TextView) findById(R.id.ttdp_draw_comment_title);
        closeButton = (ImageView) findById(R.id.ttdp_draw_comment_close);
        commentEntryLayout = (FrameLayout) findById(R.id.fl_comment);

        String count = getResources().getString(R.string.ttdp_str_comment_count,
                com.bytedance.sdk.dp.utils.CountFormatter.format(commentCount, 2));
        titleView.setText(count);
        // The drag view becomes the content that the swipe-back layout moves, and its shadow is
        // turned off.
        swipeBackLayout.setEnableGesture(gestureEnabled);
        swipeBackLayout.setContentView(dragView);
        swipeBackLayout.setEnableShadow(false);
        // Of the swipe callbacks only onSwipeClose acts. It closes straight away, without the exit
        // animation or the isClosing guard.
        swipeBackLayout.addSwipeListener(new DPSwipeBackLayout.SwipeListener() {
            @Override
            public void onSwipeClose() {
                closeComment();
            }

            @Override
            public void onScroll(int state, float scrollPercent) {

            }

            @Override
            public void onOverThreshold() {

            }

            @Override
            public void onEdgeTouch(int edgeFlag) {

            }
        });
        dragView.setListener(new DPDrawDragView.DragListener() {
            @Override
            public void onDragClose() {
                closeComment();
            }
        });
        // The close button and the second view share closeClickListener, so both go through the
        // same guarded, animated close.
        closeButton.setOnClickListener(closeClickListener);
        findById(R.id.ttdp_draw_comment_out).setOnClickListener(closeClickListener);
        errorView.setBackgroundColor(getResources().getColor(R.color.ttdp_white_color));
        errorView.setTipText(getResources().getString(R.string.ttdp_str_draw_comment_error));
        errorView.setTipColor(getResources().getColor(R.color.ttdp_webview_error_text_color));
        errorView.setBtnTvColor(getResources().getColor(R.color.ttdp_draw_comment_error_btn_color));
        errorView.setBtnBackground(R.drawable.ttdp_shape_draw_error_btn_white_bg);
        // A retry reloads only when the network is active. The error view is hidden later by
        // onStart, once the page begins loading.
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isActive(getContext())) {
                    webView.loadUrl(commentUrl);
                } else {
                    ToastUtil.show(getContext(),
                            getResources().getString(R.string.ttdp_report_no_network_tip));
                }
            }
        });
        initWebView();
        // The loading layout stays visible until the page sends a message, a load error for
        // commentUrl arrives, or the page calls trackEvent.
        loadingLayout.setVisibility(View.VISIBLE);
        // The native write-comment entry is shown only when the feed config's ad switch is on;
        // otherwise it is hidden and no dialog can be opened.
        if (FeedConfig.getInstance().isShowAd()) {
            commentEntryLayout.setVisibility(View.VISIBLE);
            commentEntryLayout.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("CommitTransaction")
                @Override
                public void onClick(View v) {
                    // The dialog is created on the first tap and reused afterwards, and its send
                    // action goes to addComment.
                    if (commentDialog == null) {
                        commentDialog = CommentInputDialog.create(getHostActivity(), new CommentInputDialog.OnSendListener() {
                            @Override
                            public void onSend(String msg) {
                                addComment(msg);
                            }
                        }, getResources().getString(R.string.ttdp_comment_base_msg));
                    }
                    commentDialog.show();
                    presenter.reportCommentWriteButton(dataItem, itemPosition, sourceIndex);
                }
            });
        } else {
            commentEntryLayout.setVisibility(View.GONE);
        }
        // Watches the keyboard through the comment entry layout; when the keyboard closes, an open
        // comment dialog is dismissed with it.
        new KeyboardObserver(commentEntryLayout).setListener(new KeyboardObserver.Listener() {
            @Override
            public void onKeyboardShown(int height) {
                // 用于 comment dialog 出现响应事件，目前不需要进行处理
            }

            @Override
            public void onKeyboardHidden() {
                // 用于 comment dialog 消失响应事件
                if (commentDialog != null) {
                    commentDialog.dismiss();
                }
            }
        });
    }

    public DrawCommentFragment setSourceIndex(int sourceIndex) {
        this.sourceIndex = sourceIndex;
        return this;
    }

    public DrawCommentFragment setItemPosition(int position) {
        this.itemPosition = position;
        return this;
    }

    /**
     * When a reply panel is showing, that panel is closed and false is returned. Otherwise a click
     * on the close button starts the animated close and true is returned. After onDestroyView the
     * close button is null, and the method just returns true.
     */
    public boolean onBackPressed() {
        if (replyFragment != null) {
            replyFragment.clickClose();
            return false;
        } else if (closeButton != null) {
            closeButton.performClick();
            return true;
        } else {
            return true;
        }
    }

    public DrawCommentFragment setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    /**
     * isClosing is set on the first tap and never cleared, so repeated taps start the exit
     * animation only once per instance. isClosing is declared below this field, but it is read
     * only inside onClick, after both have been initialized.
     */
    private View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isClosing.get()) {
                return;
            }
            isClosing.set(true);
            playExitAnimation();
        }
    };
    private AtomicBoolean isClosing = new AtomicBoolean(false);

    /**
     * Page callbacks that switch between the loading, error and web views.
     */
    private WebPageListener webViewCallback = new WebPageListener() {
        @Override
        protected void onMessage(String url) {
            super.onMessage(url);
            // Any page message counts as loaded content, so the spinner is hidden.
            loadingLayout.setVisibility(View.INVISIBLE);
        }

        @Override
        protected void onResult(String url, int errorCode, String description) {
            super.onResult(url, errorCode, description);
            LG.d("DrawCommentFragment", "comment load error: " + errorCode + ", " + description);
            // Errors for any URL other than commentUrl are only logged, so they do not replace a
            // page that is otherwise showing.
            if (url != null && url.equals(commentUrl) && errorView != null) {
                loadingLayout.setVisibility(View.INVISIBLE);
                errorView.show(true);
            }
        }

        @Override
        protected void onStart(String url) {
            super.onStart(url);
            // Starting a load hides the error view and shows the web view again; this is how a
            // successful retry restores the page.
            errorView.show(false);
            webView.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Only onJsCall acts. It dispatches on the method name, and names it does not know are
     * ignored.
     */
    private JsBridgeListener jsCallback = new JsBridgeListener() {
        @Override
        public void onJsEvent(String method, RequestResult result) {
        }

        @Override
        public void onJsCall(String method, RequestResult result) {
            // A "replyDetail" jump opens a second comment panel for the reply list, in compact
            // mode and inside the container layout. Its show and hide callbacks keep replyFragment
            // up to date for back-press handling.
            if ("jumpToPage".equals(method)) {
                String page = JSON.getString(result.data, "pageName");
                if ("replyDetail".equals(page)) {
                    String pagePath = JSON.getString(result.data, "url");
                    JSONObject pageMeta = JSON.getJsonObject(result.data, "pageMeta");
                    // The reply count comes from the "pageMeta" object sent by the page, not from
                    // this panel's own count.
                    int replyCount = JSON.getInt(pageMeta, "replyCount");
                    DrawCommentFragment2 fragment = DrawCommentFragment2.newInstance(isSupportFragment(), dataItem,
                            categoryName, pagePath, replyCount);
                    fragment.setSubtitle(sceneName);
                    fragment.enableCompactMode();
                    fragment.setCommentListener(new FragmentLifecycleListener() {
                        @Override
                        public void onFragmentShow(FragmentProxy fragment) {
                            if (fragment instanceof DrawCommentFragment2) {
                                replyFragment = (DrawCommentFragment2) fragment;
                            }
                        }

                        @Override
                        public void onFragmentHide(FragmentProxy fragment) {
                            if (fragment instanceof DrawCommentFragment2) {
                                if (replyFragment != null) {
                                    replyFragment = null;
                                }
                            }
                        }
                    });
                    fragment.showCommentFragment(getSupportChildManager(),
                            getAppChildManager(), R.id.ttdp_draw_comment_container_layout);
                }
            } else if ("commentUpdateStatus".equals(method)) {
                // Each non-empty key is a comment id whose value is its liked flag, read with a
                // default of false. Example: data {"123": true} stores the pair ("123", true) in
                // the list kept under this video's group id.
                if (result.data != null) {
                    Iterator<String> iterator = result.data.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (!TextUtils.isEmpty(key)) {
                            boolean isDigg = JSON.getBoolean(result.data, key, false);
                            StringListStore.getInstance().updateList(String.valueOf(dataItem.getGroupId()),
                                    key, isDigg);
                        }
                    }
                }
            } else if ("getDiggedCommentListFor".equals(method)) {
                // Replies to the request with the liked ids stored for the group id the page asks
                // for. An unknown group id sends an empty array rather than no reply, and the
                // request tag lets the page match the reply to its call.
                String gid = JSON.getString(result.data, "gid", null);
                List<String> diggedList = StringListStore.getInstance().getList(gid);
                JSONArray listArray = new JSONArray();
                if (diggedList != null) {
                    for (String gId : diggedList) {
                        listArray.put(gId);
                    }
                }
                JsMessage builder = JsMessage.create();
                builder.put("diggedCommentList", listArray);
                builder.setRequestTag(result.requestTag);
                builder.send(jsBridge);
            } else if ("trackEvent".equals(method)) {
                // A tracking call also counts as proof that the page has loaded, so the spinner is
                // hidden even if no message callback came first.
                loadingLayout.setVisibility(View.INVISIBLE);
                if (result.data != null) {
                    String event = JSON.getString(result.data, "event");
                    if (!TextUtils.isEmpty(event)) {
                        JSONObject params = JSON.getJsonObject(result.data, "params");
                        // Builds the event with this panel's category, scene and extra parameters
                        // and copies every key of "params" into it unchanged.
                        EventBuilder eventBuilder = EventBuilder.create(categoryName, event, sceneName, extraParams);
                        if (params != null && params.length() > 0) {
                            Iterator<String> iterator = params.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                eventBuilder.put(key, JSON.getObject(params, key));
                            }
                        }
                        eventBuilder.send();
                    }
                }
            } else if ("deleteComment".equals(method)) {
                String commentId = JSON.getString(result.data, "commentId");
                // The request tag is captured now so the deletion result can be answered to the
                // original page call after the dialog and the network round trip.
                String requestTag = result.requestTag;
                if (commentId != null && !TextUtils.isEmpty(commentId)) {
                    DeleteCommentDialog deleteDialog = DeleteCommentDialog.newInstance(getContext());
                    deleteDialog.setOnDeleteListener(new DeleteListener() {
                        @Override
                        public void onDelete(String id) {
                            // The server is called with the id handed back by the dialog, and
                            // nothing is sent until the user confirms.
                            CommentApi.deleteComment(id, new ResultCallback<TextHolder>() {
                                @Override
                                public void onSuccess(TextHolder textHolder) {
                                    JsMessage builder = JsMessage.create();
                                    // The deleted id from the reply is sent back tagged with the
                                    // original request, so the page can drop that comment.
                                    builder.put("comment_id", textHolder.getText());
                                    builder.put("comment_id_str", textHolder.getText());
                                    builder.setRequestTag(requestTag);
                                    builder.send(jsBridge);
                                    ToastUtil.show(getContext(),
                                            getContext().getString(R.string.ttdp_comment_delete_success));
                                    // Example: a count of 10 becomes 9, and the title, the count
                                    // listener, the report and the CommentCountEvent all follow
                                    // the new value, mirroring addComment.
                                    commentCount--;
                                    if (commentCountListener != null) {
                                        commentCountListener.onCommentDeleted();
                                    }
                                    if (titleView != null) {
                                        String count = getResources().getString(R.string.ttdp_str_comment_count,
                                                com.bytedance.sdk.dp.utils.CountFormatter.format(commentCount, 2));
                                        titleView.setText(count);
                                    }
                                    presenter.reportDeleteComment(dataItem, itemPosition, sourceIndex);
                                    EventBus.getInstance().post(new CommentCountEvent(dataItem.getGroupId(), commentCount));
                                }

                                @Override
                                public void onError(int code, String message, @Nullable TextHolder data) {
                                    // On failure only a toast is shown, and the page gets no reply
                                    // for its request tag.
                                    ToastUtil.show(getContext(),
                                            getContext().getString(R.string.ttdp_comment_delete_fail));
                                }
                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    deleteDialog.showForComment(commentId);
                }
            }
        }
    };

    public DrawCommentFragment setDrawParams(DPWidgetDrawParams params) {
        return this;
    }

    /**
     * Each method is called once for each successful add or delete made in this panel, after the
     * local count has changed.
     */
    public interface CommentCountListener {
        void onCommentAdded();

        void onCommentDeleted();
    }

    /**
     * For this panel, onFragmentShow fires after an online loadComment starts the page and
     * onFragmentHide fires at the end of closeComment; reply panels report through the same
     * interface.
     */
    public interface FragmentLifecycleListener {
        void onFragmentShow(FragmentProxy fragment);

        void onFragmentHide(FragmentProxy fragment);
    }
}
