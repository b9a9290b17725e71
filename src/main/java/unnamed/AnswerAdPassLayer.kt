/*
 * Guide-view Component that inflates the answer ad-pass overlay with no parent and returns four
 * fixed integers. It differs from the sign-in layer only in its layout and in the Ꮿ and ᴟ values.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.answer.R

class AnswerAdPassLayer : Component {
    override fun getView(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.view_layer_answer_ad_pass, null)
    }

    override fun ದ(): Int {
        return 4
    }

    override fun Ꮿ(): Int {
        return -60
    }

    override fun ᰐ(): Int {
        return -15
    }

    override fun ᴟ(): Int {
        return 32
    }
}
