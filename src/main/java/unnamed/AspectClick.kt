package unnamed

/** Marks a click handler that runs through the click aspect. */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.EXPRESSION)
@Retention(AnnotationRetention.SOURCE)
annotation class AspectClick
