/*
 * Shows the current user's withdrawal records in a paged list. onCreate reads the uid once and
 * loads page "1" as a head load. The list view's load-more hook then calls loadWithdrawList again
 * with the page counter. The callback decides from the reply size whether more pages may exist and
 * bumps that counter. withdrawList, adapter, page and progressDialog are shared between those
 * calls. The back button finishes the activity through BackClickListener.
 */
package com.garrilix.walk.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.base.BaseActivity;
import com.garrilix.common.bean.walk.WithdrawBeanList;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.widget.CustomProgressdialog;
import com.garrilix.walk.R;
import com.garrilix.walk.home.adapter.WithdrawAdapter;
import com.garrilix.walk.home.model.WithdrawRecordModel;
import com.garrilix.walk.widget.ScollListView;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectExecutor;
import unnamed.UidManager;
import unnamed.ValueSink;

@Route(path = "/b_walk_feed/NewWithDrawDataActivity")
public class NewWithDrawDataActivity extends BaseActivity {

    private ScollListView resultListView;

    private WithdrawAdapter adapter;

    private List<WithdrawBeanList.WithdrawInfo> withdrawList = new ArrayList<>();

    private Context context;

    private CustomProgressdialog progressDialog;


    private String userId;

    /**
     * A reply of exactly this many records is taken to mean another page may follow.
     */
    private int pageSize = 20;

    /**
     * Page number sent by load-more calls; head loads send "1" whatever this holds.
     */
    private int page = 1;

    /**
     * 沉浸式状态栏
     */
    private void initStatusBar() {
        // The ImmersionBar settings below are applied when init() runs.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.barColor("#FFFFFF");
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.navigationBarDarkIcon(true,0.2f);
        immersionBar.init();
    }


    private void initViews(){

        findViewById(R.id.telephone_back).setOnClickListener(new BackClickListener(this));
        resultListView = (ScollListView) findViewById(R.id.tx_result_lv);
        resultListView.setOnLoadMoreListener(new ScollListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Appends the next page, using the uid saved in onCreate.
                loadWithdrawList(userId,false);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_withdrawjl_layout);
        initStatusBar();
        context = this;
        userId = UidManager.getInstance().getUid();
        initViews();
        // Must run after initViews, because the callback writes to resultListView.
        loadWithdrawList(userId,true);

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the dialog from staying attached to a destroyed window.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }


    public void loadWithdrawList(String uid,boolean isHead){
        // A new dialog is made on each load, and the callbacks dismiss whichever dialog this field
        // holds when they run.
        progressDialog = new CustomProgressdialog(this.context,"正在获取记录...",true,true);
        // The request asks for "1" on head loads and otherwise for the current page counter.
        new WithdrawRecordModel(new ValueSink<List<WithdrawBeanList.WithdrawInfo>>() {
            @Override
            public void accept(List<WithdrawBeanList.WithdrawInfo> recordBeans, int statusCode) {
                // 获取数据 处理
                if (isFinishing() || isDestroyed() || withdrawList == null) {
                    // The reply can arrive after the activity has started finishing, so the views
                    // are left alone then.
                    return;
                }

                progressDialog.dismiss();
                // Reached only when nothing is shown yet and the reply is empty; the adapter is
                // bound to the reply list itself, not to withdrawList.
                if (withdrawList.isEmpty() && (recordBeans == null || recordBeans.isEmpty())) {
                    ToastUtils.show("没有提现记录");
                    // 第一次加载赋值adapter
                    adapter = new WithdrawAdapter(context, recordBeans);
                    resultListView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    if (recordBeans == null) {
                        // A null reply becomes an empty list, so the size check and addAll below
                        // still work.
                        recordBeans = new ArrayList<>();
                    }
                    // 获取下一页数据
                    if (recordBeans.size() == pageSize) {
                        page++;
                        // 改变加载状态
                        resultListView.setLoadMoreState(true, "");
                    } else {
                        resultListView.setLoadMoreState(false, "");
                    }
                    Log.d("TAG", "---------- responseStr isHead =" + isHead);
                    // 判断是第一页 或者 刷新导致的
                    if (isHead) {
                        // A head load replaces the contents and binds a new adapter over the
                        // shared withdrawList; later appends change that same list and only
                        // notify.
                        withdrawList.clear();
                        withdrawList.addAll(recordBeans);
                        // 第一次加载赋值adapter
                        adapter = new WithdrawAdapter(context, withdrawList);
                        resultListView.setAdapter(adapter);
                    } else {
                         // 加载后面的数据
                         withdrawList.addAll(recordBeans);
                         adapter.notifyDataSetChanged();
                     }
                }
            }

            @Override
            public void acceptKey(String errMsg, int statusCode) {
                // 获取数据失败
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (progressDialog == null) {
                    return;
                }
                // Failure dismisses the dialog and shows a retry toast; page is left unchanged.
                progressDialog.dismiss();
                ToastUtils.show("数据加载失败，请重试...");
            }
        }).requestRecords(uid,(isHead ? "1" : page+""));
    }

    /**
     * Finishes the activity when the back view is clicked; the activity is held in a field for
     * that.
     */
    static class BackClickListener implements View.OnClickListener {

        final NewWithDrawDataActivity activity;
        private static JoinPoint.StaticPart clickStaticPart;

        BackClickListener(NewWithDrawDataActivity newWithDrawDataActivity) {
            activity = newWithDrawDataActivity;
        }

        private static void initStaticPart() {
            // Built once in the static initializer; it describes onClick's signature for the join
            // point made on every click.
            Factory factory = new Factory("NewWithDrawDataActivity.java", BackClickListener.class);
            clickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.activity.NewWithDrawDataActivity$BackClickListener", "android.view.View", "v", "", "void"), 72);
        }

        static final void onClickAdvice(BackClickListener listener, View view, JoinPoint joinPoint) {
            listener.activity.finish();
        }

        @Override
        public void onClick(View view) {
            // The args array order matches onClickAdvice's parameters: listener, view, join point.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            AspectExecutor executor = AspectExecutor.aspectOf();
            Object[] args = { this, view, joinPoint };
            BackClickClosure closure = new BackClickClosure(args);
            executor.execute(closure.linkClosureAndJoinPoint(69648));
        }

        static {
            initStaticPart();
        }
    }
}
