package unnamed;

import org.aspectj.lang.u1d1f;

/**
 * Adds no state. Modifiers, name and declaring type go unchanged to SignatureImpl.
 */
abstract class BaseMethodSignature extends SignatureImpl implements u1d1f {
  BaseMethodSignature(int modifiers, String name, Class declaringType) {
    super(modifiers, name, declaringType);
  }
}
