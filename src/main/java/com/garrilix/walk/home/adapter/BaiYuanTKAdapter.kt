package com.garrilix.walk.home.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The rolling lines of the hundred-yuan activity dialog, one text each. */
class BaiYuanTKAdapter : RecyclerView.Adapter<BaiYuanTKAdapter.Holder>() {
    private var items: MutableList<String> = mutableListOf()

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: MutableList<String>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(TextView(parent.context).apply { textSize = 13f })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.textView.text = items[position]
    }

    override fun getItemCount(): Int = items.size
}
