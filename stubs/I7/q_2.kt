// Stands in for kotlinx.coroutines' cancellable continuation under the short name I7.q_2, as TaggedAction kind 28 (a
// merged "resume with Unit" lambda) calls it: N resumes the suspended caller with the value. It wraps the
// continuation it resumes.
package I7

import kotlin.coroutines.Continuation

class q_2(private val continuation: Continuation<Any?>) {
    /** Resumes the waiting coroutine with [value]. */
    fun N(value: Any?) = continuation.resumeWith(Result.success(value))
}
