package unnamed

import android.content.Context
import com.garrilix.common.bean.ZfbLotteryData

/** The nine cells of the Alipay lottery grid, drawn like the cash lottery's. */
class ZfbLotteryAdapter(context: Context?, list: List<ZfbLotteryData>) : LotteryGridAdapter(context, list)
