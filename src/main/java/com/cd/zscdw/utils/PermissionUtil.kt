package com.cd.zscdw.utils

import androidx.fragment.app.FragmentActivity
import com.garrilix.common.utils.ToastUtils
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope

object PermissionUtil {

    /**
     * 请求权限
     *
     * @param activity 上下文
     * @param permission 权限  Manifest.permission.ACCESS_COARSE_LOCATION
     * @param success 成功后的回调
     * @param fail 失败后的回调
     */
    fun requestPermission(
        activity: FragmentActivity,
        permission: String,
        success: () -> Unit = {},
        fail: () -> Unit = { ToastUtils.show("需要授权才可使用相关功能") }
    ) {
        // A single permission becomes a one-element list, so both entry points share one request
        // flow.
        requestPermissions(activity, listOf(permission), success, fail)
    }

    /**
     * 请求权限
     *
     * @param activity 上下文
     * @param permissionList 权限
     * @param success 成功后的回调
     * @param fail 失败后的回调
     */
    fun requestPermissions(
        activity: FragmentActivity,
        permissionList: List<String>,
        success: () -> Unit = {},
        fail: () -> Unit = { ToastUtils.show("需要授权才可使用相关功能") }
    ) {
        // Denied permissions get a rationale through showRationale, and the final outcome goes to
        // handleResult.
        PermissionX.init(activity)
            .permissions(permissionList)
            .onExplainRequestReason { scope, deniedList ->
                showRationale(scope, deniedList)
            }.request { allGranted, grantedList, deniedList ->
                handleResult(success, fail, allGranted, grantedList, deniedList)
            }
    }

    /**
     * 授权结果处理
     *
     * @param success 成功后的回调
     * @param fail 失败后的回调
     * @param allGranted 是否完全成功
     * @param grantedList 成功列表
     * @param deniedList 失败列表
     */
    private fun handleResult(
        success: () -> Unit,
        fail: () -> Unit,
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // Only a full grant counts as success; a partial grant calls fail, and grantedList and
        // deniedList are not read here.
        if (allGranted) {
            success.invoke()
        } else {
            fail.invoke()
        }
    }

    /**
     * 显示权限请求的理由
     *
     * @param scope 请求作用域
     * @param deniedList 失败列表
     */
    private fun showRationale(
        scope: ExplainScope,
        deniedList: List<String>
    ) {
        // The denied permissions are passed with the message text and the confirm and cancel
        // button labels.
        scope.showRequestReasonDialog(
            deniedList,
            "需要您同意以下权限才能正常使用",
            "去授权",
            "取消"
        )
    }
}
