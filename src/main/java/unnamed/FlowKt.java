/*
 * Static facade in which each method hands its arguments unchanged to CollectionsUtilsKt,
 * FlowBuilders or FlowOperators. It exposes flow building, conversion to List or Iterable, and
 * mapping as plain static calls.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@kotlin.Metadata
public final class FlowKt extends CollectionsUtilsKt {
   /**
    * block takes a yield scope and a Continuation, which is the shape a suspending lambda has when
    * called from Java.
    */
   public static final <T> Flow<T> sequence(BinaryFunction<? super YieldScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
      return FlowBuilders.asSequenceFlow(block);
   }

   public static final <T> List<T> toList(Flow<? extends T> flow) {
      return CollectionsUtilsKt.toList(flow);
   }

   public static final <T> Iterable<T> asIterable(Flow<? extends T> flow) {
      return CollectionsUtilsKt.asIterable(flow);
   }

   public static final <T, R> Flow<R> map(Flow<? extends T> flow, Mapper<? super T, ? extends R> mapper) {
      return CollectionsUtilsKt.map(flow, mapper);
   }

   /**
    * Unlike map, this starts from a seed producer and a same-type next mapper rather than from an
    * existing flow.
    */
   public static final <T> Flow<T> mapLatest(Producer<? extends T> seed, Mapper<? super T, ? extends T> next) {
      return FlowOperators.mapLatest(seed, next);
   }

   public static final <T> Flow<T> asFlow(Iterator<? extends T> iterator) {
      return FlowOperators.asFlow(iterator);
   }
}
