/*
 * Builds an IDPWidget from a non-null parameter whose type extends DPWidgetParam.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetParam;
import com.bytedance.sdk.dp.IDPWidget;

/**
 * 组件构造器
 */
public interface WidgetFactory<Param extends DPWidgetParam> {

    IDPWidget createWidget(@NonNull Param param);
}
