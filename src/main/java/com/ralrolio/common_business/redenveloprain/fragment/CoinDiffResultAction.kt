/*
 * Runs when the coin-difference result dialog closes and picks the next dialog from stored flags.
 * With the sign-in guide flag set it shows the continue dialog. Otherwise it shows the
 * money-difference dialog only while "is_red_99.99_first" is still true and clears that flag, so
 * later runs just finish the activity.
 */
package com.ralrolio.common_business.redenveloprain.fragment

import com.garrilix.common.bean.RedUpdateInfoBean
import unnamed.KvStore

class CoinDiffResultAction(private val updateInfoBean: RedUpdateInfoBean?, val this0: RedEnvelopRainFallingFragment): () -> Unit {
    override fun invoke() {
        var isGuide=KvStore.getBoolean("is_red_sign_in_guide", false)
        if(isGuide){
            // A missing or unparsable chaYuan counts as 0. For example, "0.5" shows 0.5 as money,
            // while "0.005" falls back to chaGold with isMoney false.
            var float=updateInfoBean!!.chaYuan?.toFloatOrNull() ?: 0F
            if(float>=0.01){
                this0.showContinueDialog(float.toString(),true)
            }else{
                this0.showContinueDialog(updateInfoBean.chaGold.toString(),false)
            }
        }else{
            val is99First=KvStore.getBoolean("is_red_99.99_first", true)
            if(is99First){
                this0.showMoneyDifferDialog(updateInfoBean!!.u_gold!!,updateInfoBean.allMoney!!,updateInfoBean.chaGold!!,false)
                KvStore.putBoolean("is_red_99.99_first", false)
            }else{
                this0.getActivity()?.finish()
            }
        }
    }
}
