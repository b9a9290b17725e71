// Stand-in for me.hgj.jetpackmvvm.network.manager.NetState (JetpackMvvm library).
package me.hgj.jetpackmvvm.network.manager

/** Whether the device has a network connection. */
class NetState(var isSuccess: Boolean = true)
