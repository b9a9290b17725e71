package com.garrilix.walk.home.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.HomeMeFeatures
import com.garrilix.walk.R
import com.garrilix.walk.home.view.binder.HomeMeFeatureItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

/** The me page's settings: the feature entries the me page hands over ("HomeMeFeaturesList"). */
class UserSettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_setting)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val features = intent.getSerializableExtra("HomeMeFeaturesList") as? List<HomeMeFeatures.DataBean.ListBean>
        val adapter = MultiTypeAdapter()
        adapter.register(HomeMeFeatures.DataBean.ListBean::class.java, HomeMeFeatureItemViewBinder())
        adapter.items = features ?: emptyList<Any>()
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@UserSettingActivity)
            this.adapter = adapter
        }
    }
}
