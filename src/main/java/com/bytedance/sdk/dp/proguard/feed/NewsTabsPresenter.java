package com.bytedance.sdk.dp.proguard.feed;

import com.bytedance.sdk.dp.host.core.base.BasePresenter;
import com.bytedance.sdk.dp.host.core.base.BaseViewPresenter;

/**
 * The presenter of the news tabs page. The page reads its channels itself and each tab's list has its own
 * {@link NewsPresenter}, so this one only holds the attached page.
 */
class NewsTabsPresenter extends BaseViewPresenter<NewsListView> implements BasePresenter<NewsListView> {
}
