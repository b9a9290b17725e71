/*
 * Guide-view component whose view is inflated from view_layer_answer_lottery; its four other
 * Component overrides each return a fixed integer.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import com.garrilix.answer.R

class AnswerLotteryGuideLayer : com.binioter.guideview.Component {

    override fun getView(inflater: LayoutInflater): View {
        // A null root means the layout's own root layout params are not applied during inflation.
        val l = inflater.inflate(R.layout.view_layer_answer_lottery, null)

        return l
    }

    override fun ದ(): Int {
        return 4
    }

    override fun Ꮿ(): Int {
        return 0
    }

    override fun ᰐ(): Int {
        return -10
    }

    override fun ᴟ(): Int {
        return 32
    }

}
