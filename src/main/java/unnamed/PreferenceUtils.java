/*
 * Static helpers that read one string from, or write a map of strings into, a named private
 * SharedPreferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/*
 * 描述:首选项辅助类。
 */
public final class PreferenceUtils {

    public static String getPreference(Context context, String prefectenceName,String key,String defaultValue){
        SharedPreferences preferences=context.getSharedPreferences(prefectenceName, Context.MODE_PRIVATE);
        return preferences.getString(key,defaultValue);
    }

    public static void putPreferences(Context context, String preferenceName, Map<String, String>valuesMap){
        SharedPreferences preferences=context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        if(editor!=null){
            for (String key:valuesMap.keySet()){
                editor.putString(key,valuesMap.get(key));
            }
            // commit writes synchronously and applies all of the map's puts together, so a reader
            // never sees only part of the batch.
            editor.commit();
        }
    }
}
