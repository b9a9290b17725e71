/*
 * A bottom popup that shows game tasks on two tabs, with type 1 selected first and type 2 as the
 * other. Requests go through AnswerHomeViewModel, and results return through two observed LiveData
 * streams. Each tab's list is cached in mVm.taskItemsByType by type, so switching tabs can replay
 * the cache instead of fetching again. Tapping a task's button either dismisses the popup and
 * calls a host callback, or claims a reward. A claimed reward marks the task as status 2 in both
 * the adapter and the cache, then tells the host whether any claimable tasks remain.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogGameTaskBinding
import com.garrilix.answer.mvvm.ui.adapter.GameTaskAdapter
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.GameTaskResultBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.DefaultPageState
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtil
import com.lxj.xpopup.core.BottomPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.DensityUtils
import unnamed.EventTracker

@SuppressLint("ViewConstructor")
class GameTaskDialog(
    mContext: Context,
    private val mVm: AnswerHomeViewModel,
    private val goAnswerListener: () -> Unit,
    private val goAnswerWithdraw: () -> Unit,
    private val takeSuccessListener: (Boolean) -> Unit,
    private val goSignInListener: () -> Unit
) : BottomPopupView(mContext), DefaultPageState {

    private var binding: DialogGameTaskBinding? = null
    private val gameTaskAdapter: GameTaskAdapter by lazy { GameTaskAdapter() }

    /**
     * Set when a claimable task is tapped and read when the reward result arrives, so it must
     * still point at the same row; the position is -1 until the first claim.
     */
    private var selectedTask: GameTaskBean.Result.TaskItemBean? = null
    private var selectedPosition: Int = -1

    // 再次显示时是否需要重新拉数据
    private var needsDataLoad = true

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_game_task
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<DialogGameTaskBinding>(popupImplView)
        this.binding = binding
        if (binding != null) {
            binding.click = this
            // Type 1 is the starting tab, so the first request from getData sends "1".
            binding.type = 1
            binding.viewModel = mVm
            binding.handler = TabClickHandler()
            binding.swipeRefresh.setOnRefreshListener { onRefreshTriggered(binding) }
        }
        setupRecyclerView()
        observeViewModel()
        getData()
    }

    override fun onShow() {
        super.onShow()
        // 如果当前列表有待完成任务 → 强制重拉一次
        if (gameTaskAdapter.data.any { it.status == 0 }) {
            needsDataLoad = true
        }
        if (needsDataLoad) {
            needsDataLoad = false
            getData()
        }
        // 另一个 Tab 的缓存里还有未完成任务时，标记切换过去时重新拉取
        val otherType = if (binding?.type == 1) 2 else 1
        if (mVm.taskItemsByType.isNotEmpty()) {
            val pending = mVm.taskItemsByType[otherType]?.filter { it.status == 0 }
            if (!pending.isNullOrEmpty()) {
                if (otherType == 1) {
                    pendingTab1Refresh = true
                } else {
                    pendingTab2Refresh = true
                }
            }
        }
    }

    private fun getData() {
        mVm.requestGameTaskList(binding?.type.toString())
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                LinearSpacingItemDecoration(
                    DensityUtils.dpToPx(8),
                    0,
                    false
                )
            )
            adapter = gameTaskAdapter
        }

        gameTaskAdapter.addChildClickViewIds(R.id.stv_btn)
        gameTaskAdapter.setOnItemChildClickListener { _, view, position ->
            if (!ClickUtil.allowDobberClick5()) return@setOnItemChildClickListener
            val item = gameTaskAdapter.getItem(position)
            if (view.id == R.id.stv_btn) {
                when (item.status) {
                    0 -> { // 未完成
                        when (item.type) {
                            // For example, a status-0 task of type 4 closes the popup and opens
                            // the answer flow; types not listed here do nothing.
                            2, 4, 7 -> { // 答题
                                dismiss()
                                goAnswerListener.invoke()
                            }
                            8 -> { // 提现
                                dismiss()
                                goAnswerWithdraw.invoke()
                            }
                            1 -> { // 签到
                                dismiss()
                                // After signing in, the list is out of date, so the next onShow
                                // fetches again.
                                needsDataLoad = true
                                goSignInListener.invoke()
                            }
                        }
                    }

                    1 -> { // 可领取
                        // Status 1 means the reward can be claimed; the outcome arrives later
                        // through gameTaskResultState.
                        selectedTask = gameTaskAdapter.getItem(position)
                        selectedPosition = position
                        EventTracker.getInstance().track(AppContext.instance, "cgtasklist_dlqbutton_click")
                        mVm.requestGameTaskRed(selectedTask?.id.toString())
                    }
                }
            }
        }
    }
    private fun observeViewModel() {
        // The popup is the lifecycle owner, so updates arrive only while it is active.
        mVm.gameTaskListState.observe(this) { result: ApiResult<*> ->
            handleTaskListState(result)
        }
        mVm.gameTaskResultState.observe(this) { result: GameTaskResultBean.Result? ->
            onRewardReceived(result)
        }
    }

    /**
     * 切换 Tab
     */
    private fun switchTab(type: Int) {
        if (binding?.type == type) return
        binding?.type = type

        // 如果标记了该 Tab 有变动，强制重拉数据
        if ((type == 1 && pendingTab1Refresh) || (type == 2 && pendingTab2Refresh)) {
            pendingTab1Refresh = false
            pendingTab2Refresh = false
            getData()
            return
        }
        val cached = mVm.taskItemsByType[type]
        if (!cached.isNullOrEmpty()) {
            // The cache is replayed through the same LiveData, so handleTaskListState draws it
            // exactly like a network result.
            mVm.gameTaskListState.value = ApiResult.success(
                GameTaskBean.Result(cached)
            )
        } else {
            // The list stays hidden until the new tab's data arrives, so the previous tab's rows
            // are not shown under it.
            binding?.recyclerView?.gone()
            getData()
        }
    }

    /**
     * 任务列表请求结果回调
     */
    private fun handleTaskListState(result: ApiResult<*>) {
        binding?.apply {
            // The spinner stops on every status, not only on success.
            swipeRefresh.isRefreshing = false
            apiResult = result
        }

        when (result.status) {
            Status.SUCCESS -> {
                binding?.recyclerView?.visible()
                val data = result.data as GameTaskBean.Result?
                val newList = data?.taskList
                // 更新缓存
                mVm.taskItemsByType[binding?.type] = newList
                gameTaskAdapter.setList(newList)
            }
            Status.EMPTY -> {
                // An empty response does not clear a list that was already cached; the cached rows
                // stay on screen.
                val cached = mVm.taskItemsByType[binding?.type]
                if (!cached.isNullOrEmpty()) {
                    // 空白状态但有缓存 → 显示缓存
                    gameTaskAdapter.setList(cached)
                    binding?.recyclerView?.visible()
                }
            }
            else -> Unit
        }
    }

    /**
     * 领取奖励结果回调
     */
    private fun onRewardReceived(result: GameTaskResultBean.Result?) {
        // Resetting the state to null below fires this observer again, and this guard makes that
        // call do nothing.
        result ?: return
        // 更新当前 Adapter 中的任务状态（标记已领取）
        selectedTask?.status = 2
        // 更新缓存（保持 Tab 切换一致性）
        mVm.taskItemsByType[binding?.type]?.get(selectedPosition)?.status = 2
        gameTaskAdapter.setData(selectedPosition, selectedTask!!)


        // Cleared so the same result is not applied twice.
        mVm.gameTaskResultState.value = null // 重置事件

        ToastHelper.showToast("恭喜您领了${result.red}元")
        // 通知宿主是否已全部领完
        val remaining = gameTaskAdapter.data.filter { it.status == 1 }
        if (remaining.isNotEmpty()) {
            takeSuccessListener.invoke(false) // 仍有未领取
        } else {
            dismiss()
            takeSuccessListener.invoke(true)  // 全部领完
        }
    }

    private fun onRefreshTriggered(binding: DialogGameTaskBinding) {
        getData()
        // 超时保护：4 秒后结束刷新动画
        binding.root.postDelayed({
            stopRefreshing(binding)
        }, 4000)
    }

    private fun stopRefreshing(binding: DialogGameTaskBinding) {
        binding.swipeRefresh.isRefreshing = false
    }

    // 另一个 Tab 缓存中有未完成任务时置位，切到该 Tab 时强制重拉
    private var pendingTab1Refresh = false
    private var pendingTab2Refresh = false
    override fun reloadData() {
        getData()
    }

    /**
     * Bound to the layout as handler; each tab click goes through switchTab, which does nothing if
     * that tab is already selected.
     */
    inner class TabClickHandler {
        fun onTabOneClick() {
            switchTab(1)
        }
        fun onTabTwoClick() {
            switchTab(2)
        }
    }
}
