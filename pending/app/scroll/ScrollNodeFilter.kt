/*
 * Tests each node during a tree walk and writes its finding into the shared target flag. Mode 0
 * skips the subtree of any ScrollNode that is not ready. Mode 1 clears the flag and cancels the
 * walk at the first m_2 whose f0 is set. Any other mode ORs each node's d0 into the flag.
 */
package app.scroll

import A.f_2
import R0.m_2
import X0.t0
import X0.u0
import androidx.compose.foundation.gestures.ScrollableContainerNode
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ScrollNodeFilter(
    val target: Ref.BooleanRef,
    val mode: Int
) : Lambda<Any>(1), Function1<Any, Any> {

    /**
     * The first two arguments are ignored, and the filter always runs in mode 0.
     */
    constructor(oldCanvas: f_2, session: ScrollNode, target: Ref.BooleanRef) : this(target, 0)

    override fun invoke(param1Object: Any): Any {
        when (mode) {
            0 -> {
                val sn: ScrollNode = param1Object as ScrollNode
                if (!sn.ready) {
                    return t0.SkipSubtreeAndContinueTraversal
                }
                target.element = target.element
                return t0.ContinueTraversal
            }
            1 -> {
                val dest: m_2 = param1Object as m_2
                if (dest.f0) {
                    target.element = false
                    return t0.CancelTraversal
                }
                return t0.ContinueTraversal
            }
        }
        val n: u0 = param1Object as u0
        // Once a match is found, stay matched and stop walking further
        val bool = target.element || (n as ScrollableContainerNode).d0
        target.element = bool
        return !bool
    }
}
