package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.garrilix.common.bean.LotteryData
import com.ralrolio.common_business.R

/** The nine cells of the lottery grid; the cell the spin is on is drawn selected. */
open class LotteryGridAdapter(private val context: Context?, private val list: List<LotteryData>) : BaseAdapter() {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): LotteryData = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_lottery_grid, parent, false)
        val item = list[position]
        view.findViewById<TextView>(R.id.lottery_title).text = item.title
        view.isSelected = item.select
        return view
    }
}
