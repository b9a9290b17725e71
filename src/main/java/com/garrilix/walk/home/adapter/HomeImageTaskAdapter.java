package com.garrilix.walk.home.adapter;

import com.garrilix.common.bean.walk.HomeImageTask;

import java.util.List;

/** The picture tiles of the home image row; a tap opens the tile's link. */
public class HomeImageTaskAdapter extends ImageTileAdapter<HomeImageTask.DataBean.ListBean> {

    /** Replaces the tiles; the caller notifies the change. */
    public void setData(List<HomeImageTask.DataBean.ListBean> list) {
        replace(list);
    }

    @Override
    protected String src(HomeImageTask.DataBean.ListBean item) {
        return item.getSrc();
    }

    @Override
    protected String url(HomeImageTask.DataBean.ListBean item) {
        return item.getUrl();
    }
}
