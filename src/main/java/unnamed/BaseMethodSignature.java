/*
 * Abstract AspectJ method signature that passes modifiers, name and declaring type straight to
 * SignatureImpl.
 */
package unnamed;

import org.aspectj.lang.Signature;

abstract class BaseMethodSignature extends SignatureImpl implements Signature {
  BaseMethodSignature(int modifiers, String name, Class declaringType) {
    super(modifiers, name, declaringType);
  }
}
