package unnamed

/** Marks a click handler that the click aspect guards against double clicks. */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.EXPRESSION)
@Retention(AnnotationRetention.SOURCE)
annotation class SingleClick
