/*
 * Packs many unrelated zero-argument actions into one function object, made of a target and an
 * integer kind; invoke casts the target to the type that kind expects and runs the matching
 * branch. Branches range from counter bumps and flag resets to a database open, a file registry
 * check, a focus search and a layout child pass. Only static state is shared across instances: the
 * G_2.k path set guarded by G_2.l, and the Y_2.f cache guarded by Y_2.d. A target whose type does
 * not fit its kind fails with ClassCastException only when invoke runs, not when the object is
 * built.
 */
package app.base

import E0.u_2

import L0.K_2

import R1.G_2

import V0.p0_2

import X.d0_2
import X.n0_2

import X0.E_2
import X0.L_2
import X0.N_2

import Y.y_2

import Y0.W_2
import Y0.X_2
import Z.D_2
import Z.k0_2

import androidx.compose.runtime.collection.MutableVector
import androidx.lifecycle.h0_2

import b0.Q0_2

import e2.Q_2
import e2.Y_2

import g4.q_2

import java.io.File
import java.security.cert.X509Certificate
import java.util.HashSet

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.cancel
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.animation.core.durationScale

class SceneEntry(val target: Any?, val kind: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Wraps a plain block as kind 24, so invoke simply calls the block back and returns its
     * result.
     */
    constructor(block: () -> Any?) : this(block as kotlin.jvm.internal.FunctionReferenceImpl, 24)

    /**
     * Each call re-reads target and does its work again; no branch caches its result in this
     * object, so repeated calls repeat side effects such as registering a file path.
     */
    override operator fun invoke(): Any? = when (kind) {
        0 -> (target as B5.f_2).d()
        1 -> {
            val node = (target as K_2)
            // Increments X only while it still equals a0, so a second call with the same a0 does
            // nothing: with a0 = 3 and X = 3, X becomes 4, and the next call sees 3 != 4.
            if (node.a0 == node.X.intValue) node.X.intValue += 1
            Unit
        }
        2 -> {
            val opener = (target as L3.g_2)
            when {
                // Only when R is set and T is true is the name resolved against noBackupFilesDir;
                // otherwise R is passed as-is, and it may be null.
                opener.R != null && opener.T ->
                    L3.f_2(
                        opener.Q,
                        File(opener.Q.noBackupFilesDir, opener.R).absolutePath,
                        J1.m_2(6),
                        opener.S,
                        opener.U
                    )
                else ->
                    L3.f_2(opener.Q, opener.R, J1.m_2(6), opener.S, opener.U)
            }.also { db ->
                db.setWriteAheadLoggingEnabled(opener.W)
            }
        }
        3 -> (target as Q0.d_2).c
        4 -> (target as Q0.g_2).X0()
        5 -> {
            // Property a must hold a function returning a File; the cast fails at this line if it
            // does not.
            val producePath = (target as G_2).a as () -> Any?
            val file = producePath.invoke() as File
            val filePath = file.absolutePath
            // The check and the add sit in one synchronized block, so two concurrent callers
            // cannot both see the path as absent and both register it.
            synchronized(G_2.l) {
                if (G_2.k.contains(filePath)) {
                    throw IllegalStateException(
                        "There are multiple DataStores active for the same file: $file. You should" +
                            " either maintain your DataStore as a singleton or confirm that there is" +
                            " no two DataStore's active on the same file (by confirming that the scope" +
                            " is cancelled)."
                    )
                }
                // The path stays in the set after this call; a second invoke on the same file
                // throws.
                G_2.k.add(filePath)
            }
            file
        }
        6 -> {
            val lookaheadDelegate = (target as p0_2).a()
            // The count from Q.m() acts as a version: values in V are marked dirty only when it
            // differs from d0.
            val pinnedVersion = lookaheadDelegate.Q.m().size
            if (lookaheadDelegate.d0 != pinnedVersion) {
                lookaheadDelegate.V.values.forEach {
                    it.d = true
                }
                if (!lookaheadDelegate.Q.o0.d) {
                    // The E_2.Q call is skipped when o0.d is already true.
                    E_2.Q(lookaheadDelegate.Q, false, 7)
                }
            }
            Unit
        }
        7 -> {
            val helper = (target as W0.d_2)
            // Resets f before the lists are drained.
            helper.f = false
            // A set, so a participant reached from several entries gets Z0 once.
            val participants = HashSet<X0.c_2>()
            val inTraversal = helper.d
            val traversalCount = inTraversal.size
            val inRecursiveTraversal = helper.e
            if (traversalCount > 0) {
                var index = 0
                do {
                    // d and e are read as parallel lists at the same index, so e must hold at
                    // least as many entries as d.
                    val layoutToHost = inTraversal[index] as E_2
                    val stub = inRecursiveTraversal[index] as W0.h_2
                    val modiferNode = layoutToHost.n0.f as androidx.compose.ui.Modifier.Node
                    // Entries whose node has c0 false are dropped without processing, yet the
                    // lists are still cleared below.
                    if (modiferNode.c0) {
                        W0.d_2.b(modiferNode, stub, participants)
                    }
                    index++
                } while (index < traversalCount)
            }
            inTraversal.clear()
            inRecursiveTraversal.clear()
            val inHostTraversal = helper.b
            val hostCount = inHostTraversal.size
            val inStubTraversal = helper.c
            if (hostCount > 0) {
                var index = 0
                do {
                    val modiferNode = inHostTraversal[index] as X0.c_2
                    val stub = inStubTraversal[index] as W0.h_2
                    if (modiferNode.c0) {
                        W0.d_2.b(modiferNode, stub, participants)
                    }
                    index++
                } while (index < hostCount)
            }
            inHostTraversal.clear()
            inStubTraversal.clear()
            participants.forEach {
                it.Z0()
            }
            Unit
        }
        8 -> {
            val stubs = (target as Array<L7.h_2>)
            // Returns a fresh array of nulls whose length matches the target array; the target's
            // contents are not read.
            arrayOfNulls<W3.c_2>(stubs.size)
        }
        9 -> {
            (target as d0_2).d()
            Unit
        }
        10 -> {
            with(((target as n0_2).Y)) {
                // N is the index of the last group scanned; when a has fewer than two entries,
                // nothing is visited.
                val N = a.size - 2
                if (N >= 0) {
                    var slot = 0
                    slotsEachByte@ while (true) {
                        var bitmap = a[slot]

                        // Group has at least one occupied slot.
                        if (bitmap and bitmap.inv().shl(7) and -0x7f7f7f7f7f7f7f80L
                            != -0x7f7f7f7f7f7f7f80L
                        ) {
                            // The last group may hold fewer than 8 slots.
                            val realCapacityChecker = 8 - (slot - N).inv().ushr(31)
                            for (i in 0 until realCapacityChecker) {
                                // Only positions whose low byte is below 128 are read; each shift
                                // by 8 moves to the next position in the group.
                                if ((bitmap and 0xFFL) < 128) {
                                    val toRemoveIndex = (slot shl 3) + i
                                    val key = b[toRemoveIndex]
                                    // Stop at the first value that reports true.
                                    if ((c[toRemoveIndex] as d0_2).e()) {
                                        // One true result ends the whole scan, so later values
                                        // never have e called.
                                        break@slotsEachByte
                                    }
                                }
                                bitmap = bitmap shr 8 // Next slot
                            }
                            if (realCapacityChecker != 8) break // Last, partial group done.
                        }
                        if (slot == N) break // Maximum index reached, breaking outter loop.
                        slot++ // Next 8 elements
                    }
                }
            }
            Unit
        }
        11 -> {
            val head = (target as E_2).o0
            // s may be null, in which case only r is flagged.
            head.r.m0 = true
            head.s?.j0 = true

            Unit
        }
        12 -> {
            val head = (target as L_2)
            // Resets k to 0 before the passes over the children.
            head.x0.k = 0
            head.x0.a.s().forEach { layoutNode ->
                val placed = layoutNode.o0.r
                // Saves the old X in W before clearing it, so the third pass can compare it with
                // the value after c runs.
                placed.W = placed.X
                placed.X = Int.MAX_VALUE
                placed.j0 = false
                if (placed.a0 == 2)
                    placed.a0 = 3
            }
            head.x0.a.s().forEach { child ->
                child.o0.r.k0.d = false
            }

            // Must run between the reset passes and the comparison pass; running it earlier would
            // leave nothing reset for the comparison to detect.
            head.h().P0().c()

            head.x0.a.s().forEach { child ->
                val placed = child.o0.r
                // Any child whose q differs from its saved W triggers H and w on the parent; if q
                // is still Int.MAX_VALUE, L0 is also called on that child.
                if (placed.W != child.q()) {
                    head.x0.a.H()
                    head.x0.a.w()
                    if (child.q() == Int.MAX_VALUE) {
                        placed.L0()
                    }
                }
            }

            head.x0.a.s().forEach { child ->
                val it = child.o0.r.k0
                // Copies d into e only after c has run, so e keeps the value from this pass.
                it.e = it.d
            }

            Unit
        }
        13 -> {
            val helper = (target as N_2)
            // Passes the t field to B on whatever a() returns.
            helper.a().B(helper.t)

            Unit
        }
        14 -> {
            val update = (target as X0.d0_2).f0
            update?.m1()
            Unit
        }
        15 -> {
            (target as kotlinx.coroutines.CoroutineScope).coroutineContext.durationScale
        }
        16 -> {
            (target as W_2).S.cancel(null)
            Unit
        }
        17 -> {
            (target as X_2).b = null
            Unit
        }
        18 -> {
            (target as Z.j_2).k0.invoke()
            // Returns true whether or not the call had any effect.
            true
        }
        19 -> {
            (target as D_2).y0?.invoke()
            true
        }
        20 -> {
            val focusNode = target as Z.N_2
            // Checks the node's own chain first and falls back to its children only when that
            // chain yields nothing; the first u_2 found decides the result, and handled stays
            // false if none is found.
            var node: androidx.compose.ui.Modifier.Node? = focusNode.Q
            var delegates: MutableVector<androidx.compose.ui.Modifier.Node>? = null
            var handled = false
            val focusDirection = E0.j_2.V
            while (true) {
                if (node == null) {
                    // Nothing found on the node itself: search its children.
                    if (!focusNode.Q.c0) {
                        // Searching children needs an attached node, so this throws when c0 is
                        // false.
                        throw IllegalStateException("visitChildren called on an unattached node")
                    }
                    val branches = MutableVector<androidx.compose.ui.Modifier.Node>(16)
                    val self = focusNode.Q
                    val firstChild = self.V
                    if (firstChild == null) {
                        X0.f_2.b(branches, self)
                    } else {
                        branches.add(firstChild)
                    }
                    search@ while (branches.isNotEmpty()) {
                        var child: androidx.compose.ui.Modifier.Node? = L0.L_2.n(1, branches) as androidx.compose.ui.Modifier.Node
                        // A child whose T lacks bit 0x400 is not examined itself; its own children
                        // are queued through f_2.b instead.
                        if ((child.T and 0x400) == 0) {
                            X0.f_2.b(branches, child)
                            continue
                        }
                        while (child != null) {
                            if ((child.S_2 and 0x400) != 0) {
                                var childDelegates: MutableVector<androidx.compose.ui.Modifier.Node>? = null
                                while (child != null) {
                                    if (child is u_2) {
                                        handled = if (child.X0().a) E0.e_2.B(child) else E0.e_2.i(child, 7, focusDirection)
                                        break@search
                                    }
                                    if ((child.S_2 and 0x400) != 0 && child is X0.n_2) {
                                        var delegate = child.e0
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.S_2 and 0x400) != 0) {
                                                count++
                                                if (count == 1) {
                                                    // A single matching delegate replaces the current
                                                    // node in place; two or more are moved to a vector
                                                    // and then taken one at a time through f_2.f.
                                                    child = delegate
                                                } else {
                                                    if (childDelegates == null) {
                                                        childDelegates = MutableVector(16)
                                                    }
                                                    if (child != null) {
                                                        childDelegates.add(child)
                                                        child = null
                                                    }
                                                    childDelegates.add(delegate)
                                                }
                                            }
                                            delegate = delegate.V
                                        }
                                        if (count == 1) {
                                            // Exactly one match: loop again on that delegate
                                            // without touching the vector.
                                            continue
                                        }
                                    }
                                    child = X0.f_2.f(childDelegates)
                                }
                                break
                            }
                            child = child.V
                        }
                    }
                    break
                }
                if (node is u_2) {
                    handled = if (node.X0().a) E0.e_2.B(node) else E0.e_2.i(node, 7, focusDirection)
                    break
                }
                if ((node.S_2 and 0x400) != 0 && node is X0.n_2) {
                    var delegate = node.e0
                    var count = 0
                    while (delegate != null) {
                        if ((delegate.S_2 and 0x400) != 0) {
                            count++
                            if (count == 1) {
                                node = delegate
                            } else {
                                if (delegates == null) {
                                    delegates = MutableVector(16)
                                }
                                if (node != null) {
                                    delegates.add(node)
                                    node = null
                                }
                                delegates.add(delegate)
                            }
                        }
                        delegate = delegate.V
                    }
                    if (count == 1) {
                        continue
                    }
                }
                node = X0.f_2.f(delegates)
            }
            handled
        }
        21 -> {
            val state = (target as Z.p0_2)
            // Returns h0 + Y0() as a Float only when h0 exceeds i0 and either m0's a is not 1 or
            // j0 is true, e.g. h0 = 5, i0 = 2, a = 0 gives 5 + Y0(); otherwise null.
            if (state.h0.intValue > state.i0.intValue && (
                        (state.m0.value as k0_2).a != 1 ||
                            state.j0.value as Boolean
                        )
            ) {
                (state.h0.intValue + state.Y0()).toFloat()
            } else {
                null
            }
        }
        22 -> {
            androidx.lifecycle.W_2.h((target as h0_2))
        }
        23 -> {
            val node = target as Q0_2
            // Reads the current LocalDensity through f_2.i and stores a y_2 built from it into
            // r0.a, replacing the previous value.
            val local = X0.f_2.i(node, LocalDensity) as androidx.compose.ui.unit.Density
            node.r0.a = y_2(J1.m_2(local))
            Unit
        }
        24 -> {
            ((target as kotlin.jvm.internal.FunctionReferenceImpl) as () -> Any?).invoke()
        }
        25 -> {
            with(target as c8.k) {
                // e must be non-null here, or the !! throws NullPointerException; every entry of
                // a() must be an X509Certificate, or the cast throws.
                e!!.a().map { it as X509Certificate }
            }
        }
        26 -> {
            (target as e2.n_2).j.value
            Unit
        }
        27 -> {
            val log = target as Y_2
            val lock = Y_2.d
            synchronized(lock) {
                // Under the shared lock, the first call builds the instance with Q_2.a and stores
                // it in Y_2.f; later calls on any instance return that cached object and ignore
                // their own a.
                Y_2.f ?: Q_2.a(lock, log.a).also {
                    Y_2.f = it
                }
            }
        }
        28 -> {
            (target as q_2).h0.value as coil.request.ImageRequest
        }
        else -> {
            (target as androidx.compose.foundation.lazy.layout.a_2).j?.let { owner ->
                X0.f_2.n(owner)
            }
            Unit
        }
    }
}
