// Stand-in for kotlinx.coroutines.internal.ThreadState (package-private in kotlinx-coroutines) under the name
// app.core.threadstate.ThreadContextStack: the thread-context elements of a coroutine context that were
// updated on entering it, each with the thread state it replaced (states[i] belongs to elements[i]); size
// counts the entries, which the restore walks back in reverse.
package app.core.threadstate;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class ThreadContextStack {
    public final CoroutineContext context;
    public final Object[] states;
    public final ThreadContextElement[] elements;
    public int size;

    public ThreadContextStack(CoroutineContext context, int n) {
        this.context = context;
        this.states = new Object[n];
        this.elements = new ThreadContextElement[n];
    }
}
