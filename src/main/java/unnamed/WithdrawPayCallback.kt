/*
 * Reports a withdrawal outcome: a possibly null result, or an error message.
 */
package unnamed

import com.garrilix.common.bean.walk.WithdrawResult

interface WithdrawPayCallback {
    fun onSuccess(result: WithdrawResult?)
    fun onError(message: String)
}
