/*
 * Callback for a loaded RuleBean, an error message and completion.
 */
package unnamed;

import com.garrilix.common.bean.ccy.RuleBean;

/**
 * 规则获取回调
 **/

public interface RuleCallback {
    void onRuleLoaded(RuleBean ruleBean);
    void onError(String error);
    void onFinish();
}
