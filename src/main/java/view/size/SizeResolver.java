/*
 * Produces a size through a coroutine-style call that takes a Continuation.
 */
package view.size;

import kotlin.coroutines.Continuation;

public interface SizeResolver {
   Object resolve(Continuation continuation);
}
