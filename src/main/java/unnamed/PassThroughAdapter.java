package unnamed;

import java.lang.reflect.Type;

/**
 * Returns every value unchanged.
 */

public final class PassThroughAdapter implements TypeConverter, ValueConverter {

  /**
   * Checks if the class is a simple type.
   * @see TypeUtils#isSimpleType(Class)
   */
  @Override
  public final boolean supports(Class<?> clazz) {
    return TypeUtils.isSimpleType(clazz);
  }


  @Override
  public final Object convert(Object value) {
    return value;
  }

  @Override
  public final Object convert(Object value, Type type) {

    return value;
  }

  
}
