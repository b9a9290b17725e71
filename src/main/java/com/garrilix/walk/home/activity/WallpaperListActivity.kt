/*
 * Hosts a WallpaperListFragment in the generic fragment layout and passes the launching intent's
 * extras through as the fragment's arguments.
 */
package com.garrilix.walk.home.activity

import android.os.Bundle
import com.garrilix.common.base.BaseFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.home.fragment.WallpaperListFragment

/**
 * 壁纸列表
 */
class WallpaperListActivity : BaseFragmentActivity() {

    private var wallpaperFragment: WallpaperListFragment? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_fragment)
        showWallpaperFragment()
    }

    /**
     * Reuses the fragment if it already exists. The arguments are set before showFragment so the
     * fragment can read them when it is created.
     */
    private fun showWallpaperFragment() {
        if (wallpaperFragment == null) {
            wallpaperFragment = WallpaperListFragment()
        }
        if (intent != null && wallpaperFragment != null) {
            wallpaperFragment?.arguments = intent.extras
        }
        showFragment(wallpaperFragment, R.id.content)
    }

}
