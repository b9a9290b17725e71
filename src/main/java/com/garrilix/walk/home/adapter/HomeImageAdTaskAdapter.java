package com.garrilix.walk.home.adapter;

import com.garrilix.common.bean.walk.HomeImageAdTask;

import java.util.List;

/** The picture tiles of the home picture-ad row; a tap opens the tile's link. */
public class HomeImageAdTaskAdapter extends ImageTileAdapter<HomeImageAdTask.DataBean.ListBean> {

    /** Replaces the tiles; the caller notifies the change. */
    public void setItems(List<HomeImageAdTask.DataBean.ListBean> list) {
        replace(list);
    }

    @Override
    protected String src(HomeImageAdTask.DataBean.ListBean item) {
        return item.getSrc();
    }

    @Override
    protected String url(HomeImageAdTask.DataBean.ListBean item) {
        return item.getUrl();
    }
}
