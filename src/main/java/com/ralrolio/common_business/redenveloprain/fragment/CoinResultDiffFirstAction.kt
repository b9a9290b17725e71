/*
 * Runs when the first coin-difference result dialog closes and follows the same branching as
 * CoinResultAction: the continue dialog in sign-in guide mode, otherwise a money-difference dialog
 * gated by "is_red_99.9_first". Both classes read and clear that same key, so whichever runs first
 * uses up the one-time dialog for the other.
 */
package com.ralrolio.common_business.redenveloprain.fragment

import com.garrilix.common.bean.RedUpdateInfoBean
import unnamed.KvStore

class CoinResultDiffFirstAction(private val updateInfoBean: RedUpdateInfoBean?, val this0: RedEnvelopRainFallingFragment): () -> Unit {
    override fun invoke() {
        var isGuide=KvStore.getBoolean("is_red_sign_in_guide", false)
        var float=0F
        if(isGuide){
            float=updateInfoBean!!.chaYuan?.toFloatOrNull() ?: 0F
            if(float>=0.01){
                this0.showContinueDialog(float.toString(),true)
            }else{
                this0.showContinueDialog(updateInfoBean.chaGold.toString(),false)
            }
        }else{
            // For example, chaYuan "0.1" shows chaYuan with isVg true, "0.05" shows chaGold with
            // isVg false, and "0.3" finishes the activity.
            float=updateInfoBean?.chaYuan?.toFloatOrNull() ?: 0F
            val is99First=KvStore.getBoolean("is_red_99.9_first", true)
            if(is99First&&float==0.1F){
                this0.showMoneyDifferDialog(updateInfoBean?.u_gold!!,updateInfoBean?.allMoney!!,updateInfoBean!!.chaYuan!!,true)
                KvStore.putBoolean("is_red_99.9_first", false)
            }else if(is99First&&float<0.1F){
                this0.showMoneyDifferDialog(updateInfoBean?.u_gold!!,updateInfoBean!!.allMoney!!,updateInfoBean.chaGold!!,false)
                KvStore.putBoolean("is_red_99.9_first", false)
            }else{
                this0.getActivity()?.finish()
            }
        }
    }
}
