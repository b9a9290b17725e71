package unnamed

/** Represents a function with 7 parameters. */

public interface SevenParamFunction<in P1, in P2, in P3, in P4, in P5, in P6, in P7, out R> : Function<R>
