package com.garrilix.walk.plays.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.EnvelopeGetOneMessageBean;
import com.garrilix.common.bean.walk.HongBaoBean;
import com.garrilix.common.bean.walk.HongBaoBeanList;
import com.garrilix.common.bean.walk.HongBaoMessage1Bean;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.plays.view.bider.ChatImageLeftBinder;
import com.garrilix.walk.plays.view.bider.ChatTextLeftBinder;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import unnamed.HongBaoListener;
import unnamed.RedEnvelopePresenter;

/**
 * The group chat: the server's envelopes, then a new message fetched every 10 s while the list
 * is shown (the fetch is skipped while the presenter is busy with the last one).
 */
public class RedEnvelopeView {

    private static final long MESSAGE_INTERVAL = 10_000;
    private static final String KEY_CATEGORY = "red_envelope_category";

    private final RedEnvelopePresenter presenter;
    private final RecyclerView recyclerView;
    private final MultiTypeAdapter adapter = new MultiTypeAdapter();
    private final List<Object> items = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String category = "1";

    private final Runnable nextMessage = new Runnable() {
        @Override
        public void run() {
            if (!presenter.busy) {
                presenter.startCountdown(category);
            }
            handler.postDelayed(this, MESSAGE_INTERVAL);
        }
    };

    public RedEnvelopeView(FragmentActivity activity, RedEnvelopePresenter presenter, HongBaoListener listener) {
        this.presenter = presenter;
        adapter.register(HongBaoBean.class, new ChatImageLeftBinder(listener));
        adapter.register(HongBaoMessage1Bean.class, new ChatTextLeftBinder());
        adapter.setItems(items);
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    public View getView() {
        return recyclerView;
    }

    /** The envelopes of the list request (token 100, 101 or 102) replace the chat. */
    public void showList(HongBaoBeanList list, int token) {
        items.clear();
        if (list.getList() != null) {
            items.addAll(list.getList());
        }
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(Math.max(items.size() - 1, 0));
        handler.removeCallbacks(nextMessage);
        handler.postDelayed(nextMessage, MESSAGE_INTERVAL);
    }

    /** A new message: its text, then the envelope it posts. Null when the fetch failed. */
    public void showData(EnvelopeGetOneMessageBean data) {
        if (data == null) {
            return;
        }
        HongBaoMessage1Bean text = new HongBaoMessage1Bean();
        text.setName(data.getName());
        text.setTouxiang(data.getTouxiang());
        text.setMsg(data.getMsg());
        items.add(text);
        if (data.getHongbao() != null) {
            items.add(data.getHongbao());
        }
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(items.size() - 1);
    }

    /** The list request failed. */
    public void onKey(int token, String msg) {
        ToastUtils.showToast(msg);
    }

    public void setCategory(String cid) {
        category = cid;
    }

    public void saveInstanceState(Bundle out) {
        out.putString(KEY_CATEGORY, category);
    }

    public void pause() {
        handler.removeCallbacks(nextMessage);
    }

    public void stop() {
        handler.removeCallbacks(nextMessage);
    }

    public void release() {
        handler.removeCallbacks(nextMessage);
        items.clear();
    }
}
