// Stand-in for me.hgj.jetpackmvvm.base.Ktx (JetpackMvvm library).
package me.hgj.jetpackmvvm.base

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.IntentFilter
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.Uri
import androidx.core.content.ContextCompat
import me.hgj.jetpackmvvm.network.manager.NetworkStateReceive

/** The application, as Ktx installed it at start. */
fun getAppContext(): Application = Ktx.app

/**
 * Installed by the system at start as a content provider: keeps the application and starts
 * watching the network state. It serves no data.
 */
class Ktx : ContentProvider() {

    companion object {
        lateinit var app: Application
    }

    override fun onCreate(): Boolean {
        val application = context!!.applicationContext as Application
        install(application)
        return true
    }

    @Suppress("DEPRECATION")
    private fun install(application: Application) {
        app = application
        ContextCompat.registerReceiver(
            application, NetworkStateReceive(),
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?,
        selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?,
        selectionArgs: Array<String>?
    ): Int = 0
}
