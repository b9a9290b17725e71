package ca.da.ca;

import org.json.JSONObject;

/**
 * JSON回调接口
 * 用于处理JSON对象返回结果
 */
public interface JsonCallback {
    
    /**
     * 结果回调方法
     * @param jsonObject 返回的JSON对象
     */
    void onResult(JSONObject jsonObject);
}
