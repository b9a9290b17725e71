package unnamed;

import java.lang.reflect.Type;

/**
 * Pairs a type check with the conversion to that target type.
 */
public interface TypeConverter {

	/**
	 * Check if the converter supports the target type.
	 * <p>
	 * 目标类型的转换器是否支持该类型。
	 */
	boolean supports(Class<?> type);

	/**
	 * Converts the object for the given target type.
	 */
	Object convert(Object target, Type targetType);
}
