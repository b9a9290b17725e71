package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrilix.walk.R

/**
 * An activity that shows one fragment handed to it. A fragment cannot travel in an Intent, so
 * start() keeps it in a holder under a key that the Intent carries, and onCreate takes it out.
 *
 * A page that sets setCanGoBack(true) gets the back key as a backLiveData event instead of the
 * activity closing; finishLiveData() tells the page when the activity finishes.
 */
class BaseReplaceFragmentActivity : AppCompatActivity() {

    private var canGoBack = false

    private var finishPosted = false

    /** A back press while the page handles back itself. */
    val backLiveData = MutableLiveData<Boolean>()

    private val finishEvent = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_replace_fragment)
        val fragment = intent.getStringExtra(EXTRA_FRAGMENT_KEY)?.let { fragments.remove(it) }
        if (savedInstanceState != null) {
            // The fragment manager has put the page back itself.
            return
        }
        if (fragment == null) {
            finish()
            return
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.base_replace_container, fragment)
            .commit()
    }

    fun setCanGoBack(canGoBack: Boolean) {
        this.canGoBack = canGoBack
    }

    fun canGoBack(): Boolean = canGoBack

    fun finishLiveData(): LiveData<Boolean> = finishEvent

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (canGoBack) {
            backLiveData.value = true
            return
        }
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    override fun finish() {
        if (!finishPosted) {
            finishPosted = true
            finishEvent.value = true
        }
        super.finish()
    }

    companion object {
        private const val EXTRA_FRAGMENT_KEY = "replace_fragment_key"

        private val fragments = HashMap<String, Fragment>()

        private var nextKey = 0

        private fun intentFor(fragment: Fragment, context: Context): Intent {
            val key = synchronized(fragments) {
                val key = "${fragment.javaClass.name}#${nextKey++}"
                fragments[key] = fragment
                key
            }
            val intent = Intent(context, BaseReplaceFragmentActivity::class.java)
            intent.putExtra(EXTRA_FRAGMENT_KEY, key)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }

        /** Opens a new BaseReplaceFragmentActivity showing fragment; nothing without a context. */
        fun start(fragment: Fragment, context: Context?) {
            context ?: return
            context.startActivity(intentFor(fragment, context))
        }

        /** Same as start. */
        fun startFragment(fragment: Fragment, context: Context?) = start(fragment, context)

        /** Same as start. */
        fun launch(fragment: Fragment, context: Context?) = start(fragment, context)

        /** Same as start. */
        fun replaceFragment(fragment: Fragment, context: Context?) = start(fragment, context)

        /** Opens fragment through launcher, so the caller gets the activity's result. */
        fun startForResult(fragment: Fragment, context: Context?, launcher: ActivityResultLauncher<Intent>) {
            context ?: return
            launcher.launch(intentFor(fragment, context))
        }
    }
}
