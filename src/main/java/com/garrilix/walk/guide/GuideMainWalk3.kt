/*
 * Guide content for the red-packet step: layer_main_walk_3 shows a bitmap of the anchor view, and
 * taps on that image call callback, which GuideMainUtils sets after building.
 */
package com.garrilix.walk.guide

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import com.binioter.guideview.u20b0
import com.garrilix.walk.R

class GuideMainWalk3(private val targetView: View) : u20b0 {

    var callback: () -> Unit = {}

    private var imageView: ImageView? = null

    override fun `₰`(inflater: LayoutInflater): View {
        val guideContent = inflater.inflate(R.layout.layer_main_walk_3, null)
        this.imageView = guideContent.findViewById(R.id.guide_content_3)
        // Posted because drawToBitmap needs a laid-out view; the target is shown only while drawn,
        // then left INVISIBLE so the snapshot stands in for it.
        this.targetView.post {
            val imgView = imageView
            if (imgView != null) {
                targetView.visibility = View.VISIBLE
                imgView.setImageBitmap(targetView.drawToBitmap())
                targetView.visibility = View.INVISIBLE
            }

        }
        imageView?.setOnClickListener {
            callback()
        }

        return guideContent
    }

    override fun Ꮿ(): Int {
        return -62
    }

    override fun ᰐ(): Int {
        return 0
    }

    override fun ᴟ(): Int {
        return 16
    }

    override fun ದ(): Int {
        return 3
    }

}
