/*
 * Reads a device identifier from a vendor content provider and returns the first row's
 * "device_ids_grndid" column. It returns null for a null context, a null cursor or an empty
 * result.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class NubiaOaidProvider implements LabelProvider {

    @Override
    public String getLabel(Context context) {
        if (context == null) {
            return null;
        }
        String oaid = null;
        // 通过 nubia 提供的 ContentProvider 获取 OAID
        Cursor cursor = context.getContentResolver().query(Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid"), null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex("device_ids_grndid"));
            }
            // The cursor is closed here once the single row has been read.
            cursor.close();
        }
        return oaid;
    }
}
