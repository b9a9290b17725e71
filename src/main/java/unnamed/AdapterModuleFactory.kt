/*
 * Factory contract that builds a StubHolder for a given BaseQuickAdapter.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

interface AdapterModuleFactory {
    fun createModule(adapter: BaseQuickAdapter<*, *>): StubHolder
}
