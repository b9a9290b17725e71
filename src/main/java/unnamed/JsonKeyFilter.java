/*
 * Decides whether a class's JSON passes, and strips keys from it using per-class rules; subclasses
 * supply the key matching and the class exclusion. filter returns false only for an empty class
 * name or an excluded class, and true on every other path.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonKeyFilter {

  /**
   * 需要操作的类名
   */
  public HashSet<String> ignoreSet;
  /**
   * 需要过滤的字段
   */
  public HashMap<String, HashSet<String>> ruleMap;

  /**
   * @param ignoreSet 需要被操作的类名
   * @param ruleMap 需要过滤json字段
   */
  public JsonKeyFilter(HashSet<String> ignoreSet, HashMap<String, HashSet<String>> ruleMap) {
    this.ignoreSet = ignoreSet;
    this.ruleMap = ruleMap;
  }


  public final boolean filter(String className, String json) {
    //类名为空
    if (TextUtils.isEmpty(className)) {
      return false;
    }
    // ignoreSet 为空或者等于0
    if (ignoreSet == null || ignoreSet.size() <= 0) {
      // With no ignore set, any non-empty class name passes without isExcluded being called or the
      // JSON being parsed.
      return true;
    }

    // 是否是需要过滤的类
    if (isExcluded(className)) {
      return false;
    }

    // 入口json为空
    if (TextUtils.isEmpty(json)) {
      return true;
    }

    JSONObject jsonObject = null;

    try {
      jsonObject = new JSONObject(json);
    } catch (JSONException e) {
      //json转换错误
    }
    // Unparseable JSON is swallowed and treated like empty JSON: the result is true and no keys
    // are touched.
    if (jsonObject == null) {
      return true;
    }

    if (ruleMap == null || ruleMap.size() <= 0) {
      return true;
    }

    if (!ruleMap.containsKey(className)) {
      return true;
    }

    // 需要过滤的字段
    HashSet<String> rules = ruleMap.get(className);
    if (rules == null || rules.size() <= 0) {
      return true;
    }
    Iterator<String> keyIterator = jsonObject.keys();
    // Each key of the parsed object is tested with matchesRule and, on a match, removed through
    // the iterator. A failing remove is ignored and the loop goes on.
    while (keyIterator.hasNext()) {
      String key = keyIterator.next();
      if (matchesRule(rules, key)) {
        try {
          keyIterator.remove();
        } catch (Throwable throwable) {
        }
      }
    }
    return true;
  }

  public abstract boolean matchesRule(HashSet<String> rules, String key);

  public abstract boolean isExcluded(String className);
}
