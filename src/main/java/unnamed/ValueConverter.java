/*
 * Declares a converter that reports whether it handles a class and converts a source object.
 */
package unnamed;

public interface ValueConverter {

    boolean supports(Class<?> cls);

    Object convert(Object source);

}
