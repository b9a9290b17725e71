package com.garrilix.walk.home.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.garrilix.common.bean.walk.MarqueeViewBean
import com.garrilix.walk.R
import com.garrilix.walk.widget.MarqueeViewAdapter
import com.garrilix.walk.widget.XMarqueeView

/** The me page's marquee lines (withdrawals of other users), each shown as HTML. */
class MarqueeAdapter(data: List<MarqueeViewBean>?, private val context: Context?, key: String) :
    MarqueeViewAdapter<MarqueeViewBean>(data) {

    override fun onCreateView(parent: XMarqueeView): View =
        LayoutInflater.from(parent.context).inflate(R.layout.marqueeview_string_item2, null)

    override fun onBindView(headerView: View, view: View, position: Int) {
        val item = data?.getOrNull(position) ?: return
        view.findViewById<TextView>(R.id.marqueeTv).text = Html.fromHtml(item.content ?: "")
    }
}
