/*
 * Callbacks a date picker uses for a set, changed or cancelled date.
 */
package unnamed;

import android.view.View;

import java.util.Date;

public interface DatePickerListener {
    void onDateSet(Date selectedDate, View view);

    void onDateChanged(Date selectedDate);

    void onCancel();
}
