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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            val position = intent.extras?.get("position")?.toString()
            supportFragmentManager.beginTransaction()
                .add(container.id, MessageAuthFragment.newInstance(position))
                .commit()
        }
    }

    override fun onDestroy() {
        if (isFinishing) {
            EventBus.getDefault().post(CloseMessageAuthEvent().apply { close = true })
        }
        super.onDestroy()
    }
}
