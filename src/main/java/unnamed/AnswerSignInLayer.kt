/*
 * Guide-view Component that inflates the answer sign-in overlay with no parent and returns four
 * fixed integers. It shares ದ and ᰐ values with the ad-pass layer and differs in Ꮿ and ᴟ.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.answer.R

class AnswerSignInLayer : Component {
    override fun getView(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.view_layer_answer_sign_in, null)
    }

    override fun ದ(): Int {
        return 4
    }

    override fun Ꮿ(): Int {
        return -30
    }

    override fun ᰐ(): Int {
        return -15
    }

    override fun ᴟ(): Int {
        return 48
    }
}
