/*
 * Marker kept at runtime on classes, carrying a route path and a title that both default to empty
 * strings.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface PageRoute {
    String path() default "";

    String title() default "";
}
