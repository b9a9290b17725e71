package com.garrilix.walk.redenveloprain.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.garrilix.common.base.BaseFragmentActivity
import com.garrilix.walk.R

/**
 * The red-envelope rain's home as a screen of its own: shows the red-rain page (the home host's
 * red-rain tab) when that page is in the app, as the home host does with its pages.
 */
class RedHomeActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        if (savedInstanceState != null) return
        val page = try {
            Class.forName(RED_RAIN_PAGE)
        } catch (e: ClassNotFoundException) {
            finish()
            return
        }
        loadRootFragment(supportFragmentManager.fragmentFactory.instantiate(classLoader, page.name) as Fragment, R.id.content)
    }

    companion object {
        const val RED_RAIN_PAGE = "com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFragment"
    }
}
