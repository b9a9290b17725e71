/*
 * Adds an "access" entry to the given JSON object, its value taken from NetworkUtils.ᴟ on the
 * stored context, and always returns true; the constructor passes true, true to JsonFlagParser.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bytedance.common.utility.NetworkUtils;

import org.json.JSONObject;

/**
 * A json object parser to get network connection type.
 */
public class AccessInfoProvider extends JsonFlagParser {

	public final Context context;

	public AccessInfoProvider(Context context) {
		super(true, true);
		this.context = context;
	}

	@SuppressLint("MissingPermission")
	@Override
	public boolean parse(JSONObject object) {
		ClientInfo.put(object, "access", NetworkUtils.ᴟ(context));
		return true;
	}
}
