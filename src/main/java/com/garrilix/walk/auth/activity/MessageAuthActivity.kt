package com.garrilix.walk.auth.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrilix.common.event.CloseMessageAuthEvent
import com.garrilix.walk.auth.fragment.MessageAuthFragment
import org.greenrobot.eventbus.EventBus

/**
 * Hosts [MessageAuthFragment]. The opener names itself in the "position" extra (a text, or a number
 * from the withdraw flow); [CloseMessageAuthEvent] is posted when the page closes.
 */
@Route(path = "/b_walk_feed/MessageAuthActivity")
class MessageAuthActivity : AppCompatActivity() {

    private var containerId = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored fragment looks for the container id it was added to, so that id is kept.
        val container = FrameLayout(this).apply {
            id = savedInstanceState?.getInt(KEY_CONTAINER_ID) ?: View.generateViewId()
        }
        containerId = container.id
        setContentView(container)
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            val position = intent.extras?.get("position")?.toString()
            supportFragmentManager.beginTransaction()
                .add(container.id, MessageAuthFragment.newInstance(position))
                .commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun onDestroy() {
        if (isFinishing) {
            EventBus.getDefault().post(CloseMessageAuthEvent().apply { close = true })
        }
        super.onDestroy()
    }

    private companion object {
        const val KEY_CONTAINER_ID = "container_id"
    }
}
