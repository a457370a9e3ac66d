/*
 * Bundles twenty unrelated one-argument callbacks into one class. The kind passed at construction
 * picks a branch of invoke, and each branch casts the two captured values to whatever it needs.
 * Most branches return Unit. Kind 0 returns a String, kind 2 a Boolean, and kind 4 either a
 * Boolean or the result of a focus call. Kinds 5, 12, 17 and 19 return a new object. Kind 19
 * builds a kind-18 instance around its own computed callback, so those two work as a pair. Kind 7
 * keeps state across calls only through the two IntRef cells it is given.
 */
package app.editor

import app.chart.EffectDisposer

import G0.S
import androidx.compose.ui.graphics.GraphicsLayerScope
import G0.Y_2

import L0.L_2

import V0.e0_2
import androidx.compose.ui.layout.Placeable as f0_2

import Y0.m0_2

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

import e0.y0_2

import java.util.ArrayList
import java.util.Locale

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import app.editor.A_2
import app.editor.a_2
import app.editor.f_2
import app.editor.g_2
import app.editor.h_2
import app.editor.i_2
import app.editor.k
import app.editor.t_2
import app.editor.w_2
import app.editor.x_2
import app.editor.y_2

import app.ui4.P_2
import app.ui4.X_2
import app.ui4.b0_2
import app.ui4.d0_2

import app.state3.J_2
import app.state3.N_2

import app.ui5.K2_2
import app.ui5.O0_2
import app.ui5.Q1
import app.ui5.X1_2
import app.ui5.a0_2
import app.ui5.j2_2
import app.ui5.k2_2
import app.ui5.q3_2

/**
 * Captures have no single type and are cast unchecked per branch, so a kind paired with the wrong
 * captures fails with ClassCastException on invoke, not at construction.
 */
class EditorActionLambda(
    val kind: Int,
    val capturedFirst: Any?,
    val capturedSecond: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Every branch returns explicitly; the else branch handles kind 20 and any value outside
     * 0..19.
     */
    override fun invoke(it: Any?): Any {
        val Unit1 = Unit
        val first = capturedFirst
        val second = capturedSecond
        when (kind) {
            0 -> {
                // Formats one entry of a command list; the entry identical (===, not equals) to
                // first gets the " > " prefix, others get three spaces, so both prefixes are three
                // characters and lines stay aligned.
                it as i_2
                // Marks the failed command
                val prefix = if (first as i_2 === it) " > " else "   "
                // Text-carrying commands print only the text length, never the text; w_2, g_2, h_2
                // and y_2 use their own toString, and unknown types fall back to the class simple
                // name or a placeholder for anonymous classes.
                val commandName = when (it) {
                    is a_2 -> "CommitTextCommand(text.length=${it.a.Q.length}, newCursorPosition=${it.b})"
                    is x_2 -> "SetComposingTextCommand(text.length=${it.a.Q.length}, newCursorPosition=${it.b})"
                    is w_2 -> it.toString()
                    is g_2 -> it.toString()
                    is h_2 -> it.toString()
                    is y_2 -> it.toString()
                    is k -> "FinishComposingTextCommand()"
                    is f_2 -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: ${it::class.simpleName ?: "{anonymous EditCommand}"}"
                }
                val commandStr = commandName
                return "$prefix$commandStr"
            }
            1 -> {
                it as A_2
                // The callback runs only when the new value differs by equals from the first
                // capture, so passing the current value again does nothing.
                if (first as A_2 != it) {
                    (second as (A_2) -> Unit).invoke(it)
                }
                return Unit1
            }
            2 -> {
                val keyEvent = (it as P0.b_2).a
                // Consumes the event (true) only when b0_2.a() is P_2.Selection, the key code is 4
                // and c_2.J0 matches the event against 1; J_2.g(null) runs first. Any other event
                // returns false.
                return if ((first as b0_2).a() == P_2.Selection && keyEvent.keyCode == 4 &&
                    P0.c_2.J0(P0.c_2.P0(keyEvent), 1)) {
                    (second as J_2).g(null)
                    true
                } else {
                    false
                }
            }
            3 -> {
                val placementScope = it as e0_2
                val drawScope = (second as d0_2).b as () -> Any?
                val semanticsNodeList = first as List<*>
                // A null result from X_2.g places nothing; each pair holds a Placeable and an
                // optional offset supplier, and a missing supplier places at 0L.
                X_2.g(semanticsNodeList, drawScope)?.let {
                    var i = 0
                    val size = it.size
                    while (i < size) {
                        val semanticsNodeWrapper = it[i] as Pair<*, *>
                        val another = semanticsNodeWrapper.first as f0_2
                        val scope = semanticsNodeWrapper.second as (() -> Any?)?
                        e0_2.f(placementScope, another, if (scope != null) (scope.invoke() as s1.h_2).a else 0L)
                        i++
                    }
                }
                return Unit1
            }
            4 -> {
                val keyEvent = (it as P0.b_2).a
                val device = keyEvent.device
                // Only events from a non-virtual device that supports source 513, matching 2
                // through c_2.J0 and whose own source is not 257, are handled; everything else
                // returns false.
                if (device != null && device.supportsSource(513) && !device.isVirtual
                    && P0.c_2.J0(P0.c_2.P0(keyEvent), 2)
                    && keyEvent.source != 257) {
                    // Codes 19 to 22 each map to one focus call, e(5), e(6), e(3), e(4); the first
                    // match wins, so at most one move happens per event.
                    val isUp = X_2.f(19, keyEvent)
                    val focusManager = first as E0.i_2
                    return if (isUp) {
                        (focusManager as androidx.compose.ui.focus.b_2).e(5)
                    } else if (X_2.f(20, keyEvent)) {
                        (focusManager as androidx.compose.ui.focus.b_2).e(6)
                    } else if (X_2.f(21, keyEvent)) {
                        (focusManager as androidx.compose.ui.focus.b_2).e(3)
                    } else if (X_2.f(22, keyEvent)) {
                        (focusManager as androidx.compose.ui.focus.b_2).e(4)
                    } else if (X_2.f(23, keyEvent)) {
                        // Code 23 calls b() only if a listener is set, but consumes the event even
                        // when it is null.
                        val listener = (second as b0_2).c
                        if (listener != null) {
                            (listener as m0_2).b()
                        }
                        true
                    } else {
                        false
                    }
                } else {
                    return false
                }
            }
            5 -> {
                val disposableEffectScope = it as DisposableEffectScope
                val overlayState = first as MutableState<*>
                val listener = second as androidx.compose.foundation.interaction.MutableInteractionSource
                // The effect scope is unused; the result is an EffectDisposer of kind 21 holding
                // the state and the interaction source.
                return EffectDisposer(21, overlayState, listener)
            }
            6 -> {
                val cb = it as e0_2
                val pair = first as ArrayList<*>?
                pair?.let {
                    var i = 0
                    val size = it.size
                    while (i < size) {
                        val semanticsNodeWrapper = it[i] as Pair<*, *>
                        e0_2.f(cb, (semanticsNodeWrapper.first as f0_2), (semanticsNodeWrapper.second as s1.h_2).a)
                        i++
                    }
                }
                val pair2 = second as ArrayList<*>?
                pair2?.let {
                    var i = 0
                    val size = it.size
                    while (i < size) {
                        val semanticsNodeWrapper = it[i] as Pair<*, *>
                        val another = semanticsNodeWrapper.first as f0_2
                        val scope = semanticsNodeWrapper.second as (() -> Any?)?
                        e0_2.f(cb, another, if (scope != null) (scope.invoke() as s1.h_2).a else 0L)
                        i++
                    }
                }
                return Unit1
            }
            7 -> {
                val matchResult = it as MatchResult
                val ref = first as Ref.IntRef
                // -1 in the first cell means no match seen yet, so only the first match's start is
                // kept. The second cell always moves to one past the latest match; matches at 2..4
                // then 7..9 leave 2 and 10.
                if (ref.element == -1) {
                    ref.element = matchResult.range.first
                }
                val sb = second as Ref.IntRef
                val range = matchResult.range
                sb.element = range.last + 1
                // The return value is always empty, whatever the match.
                return ""
            }
            8 -> {
                val scope = it as R0.s_2
                val popup = scope.c
                val context = second as com.google.mediapipe.tasks.core.logging.a_2
                val semanticsNode = first as m.e_2
                val layoutCoordinates = semanticsNode.R as J_2
                var handled = false
                // Acts only when j() holds, the text from l() is non-empty and d exists with a
                // non-null d(); only then is E called and a() run on the scope.
                if (layoutCoordinates.j() && layoutCoordinates.l().a.Q.length != 0) {
                    val d = layoutCoordinates.d
                    if (d != null && d.d() != null) {
                        semanticsNode.E(layoutCoordinates.l(), popup, false, context)
                        handled = true
                    }
                }
                if (handled) {
                    scope.a()
                }
                return Unit1
            }
            9 -> {
                val semanticsNodeWrapper = it as a0.i_2
                val layoutCoordinates = first as J_2
                val isPassword = layoutCoordinates.f is t_2
                val isSelectionPassword = g1.J_2.b(layoutCoordinates.l().b)
                // The first entry needs k true plus both checks false (f not a t_2, J_2.b false);
                // the second entry below needs only the two checks false.
                val canAutofill = !isSelectionPassword && layoutCoordinates.k.value as Boolean && !isPassword

                val pullRequest = second as a0.n_2

                // Each call passes an entry numbered 1 to 4, its enabled flag and an N_2 action
                // indexed 0 to 3 that shares the same a0.n_2 and J_2.
                a0.i_2.b(
                    semanticsNodeWrapper,
                    e2.m0_2(1, 1),
                    canAutofill,
                    N_2(pullRequest, layoutCoordinates, 0)
                )

                a0.i_2.b(
                    semanticsNodeWrapper,
                    e2.m0_2(2, 1),
                    !isSelectionPassword && !isPassword,
                    N_2(pullRequest, layoutCoordinates, 1)
                )

                val hasPrimaryClip = layoutCoordinates.k.value as Boolean
                        && layoutCoordinates.g?.let {
                    val clipDescription = (it as Y0.h_2).a.primaryClipDescription
                    clipDescription?.hasMimeType("text/*")
                } ?: false

                a0.i_2.b(
                    semanticsNodeWrapper,
                    e2.m0_2(3, 1),
                    hasPrimaryClip,
                    N_2(pullRequest, layoutCoordinates, 2)
                )

                // Enabled when J_2.c of l().b differs from the text length; for a 10-character
                // text, c returning 10 disables it.
                val canShowSelectText = layoutCoordinates.l().let {
                    g1.J_2.c(it.b) != it.a.Q.length
                }

                a0.i_2.b(
                    semanticsNodeWrapper,
                    e2.m0_2(4, 1),
                    canShowSelectText,
                    N_2(pullRequest, layoutCoordinates, 3)
                )
                return Unit1
            }
            10 -> {
                // The incoming Modifier comes first and the captured one is chained after it via
                // i; the result goes to W.
                val modifier = (it as androidx.compose.ui.Modifier).i(second as androidx.compose.ui.Modifier)
                (first as X0.E_2).W(modifier)
                return Unit1
            }
            // A null capture prints as the text null inside the joined string.
            11 -> { e1.u_2.d(it as e1.k, "${first as String?}, ${second as String?}"); return Unit1 }
            12 -> {
                // args needs at least five entries: 0 and 1 nullable Longs, 2 to 4 Ints, with 2
                // and 3 forming an inclusive IntRange.
                val args = it as List<*>
                val topPadding = args[0] as Long?
                val endPadding = args[1] as Long?
                val lineHeight = IntRange(args[2] as Int, args[3] as Int)
                val trim = args[4] as Int
                val paragraphStyle = first as a0_2
                val locale = second as Locale
                return O0_2(
                    topPadding,
                    endPadding,
                    lineHeight,
                    trim,
                    paragraphStyle,
                    locale
                )
            }
            13 -> {
                val layerScope = it as GraphicsLayerScope
                val scope = (first as K2_2)
                val size = (scope.c.j as MutableFloatState).floatValue
                val rowDensity = F0.f_2.b(layerScope.h0)
                // Skips all updates when the float state or the value from h0 is NaN, or that
                // value is zero, which would be a divisor below.
                if (!size.isNaN() && !rowDensity.isNaN()
                    && rowDensity != 0f) {
                    // The animatable's current value drives both n and o through X1_2.d and
                    // X1_2.e.
                    val density = ((second as androidx.compose.animation.core.Animatable).d() as Number).toFloat()
                    layerScope.n(X1_2.d(layerScope, density))
                    layerScope.o(X1_2.e(layerScope, density))
                    // The second argument is (size + rowDensity) / rowDensity; size 20 and
                    // rowDensity 80 give 1.25, paired with 0.5.
                    layerScope.B(S.k(0.5f, (size + rowDensity) / rowDensity))
                }
                return Unit1
            }
            14 -> {
                val scope = it as e1.k
                // Sets 1.0 through s_2.n, the text from first through u_2.d, then registers the
                // row callback, wrapped in Q1 kind 1, under j_2.b.
                e1.s_2.n.a(scope, 1.0f)
                e1.u_2.d(scope, first as String)
                val row = second as () -> Any?
                scope.c(e1.j_2.b, e1.a_2(null, Q1(row, 1)))
                return Unit1
            }
            15 -> {
                val scope = it as androidx.compose.ui.node.LayoutNodeDrawScope
                val stateValue = ((first as Y0.o_2).get() as F0.f_2).a_3
                val relativeRowDensity = F0.f_2.e(stateValue)
                // The negated comparison also catches NaN, so a zero, negative or NaN width draws
                // content via b() with no clip.
                if (!(relativeRowDensity > 0f)) {
                    scope.b()
                    return Unit1
                }
                val columnWidth = scope.j0(k2_2.a)
                val diff = scope.j0((second as androidx.compose.foundation.layout.PaddingValues).d(scope.layoutDirection)) - columnWidth
                // Example: columnWidth 4, diff 6, width 100 give 8 + 106 = 114; unmirrored the
                // range is 6..114, and mirrored on a 300-wide area it is 186..294.
                val columnOverflow = columnWidth * 2.0f + (relativeRowDensity + diff)
                val d = scope.Q
                // Layout directions mapped to 1 measure both ends back from the drawing width; any
                // other direction starts at diff clamped to 0.
                val columnStart = when (j2_2.`$SwitchMap$s1$k`[scope.layoutDirection.ordinal]) {
                    1 -> F0.f_2.e(d.f()) - columnOverflow
                    else -> diff.coerceAtLeast(0.0f)
                }
                val columnEnd = when (j2_2.`$SwitchMap$s1$k`[scope.layoutDirection.ordinal]) {
                    1 -> F0.f_2.e(d.f()) - diff.coerceAtLeast(0.0f)
                    else -> columnOverflow
                }
                val columnHeight = F0.f_2.b(stateValue)
                // The vertical range is centred on zero; a height of 40 gives -20 to 20.
                val rowDensity = -columnHeight / 2.0f
                val rowHeight = columnHeight / 2.0f

                val drawContext = d.R
                val savedSize = drawContext.R()
                // State is saved before G; the finally block runs L_2.v with the saved value even
                // if b() throws.
                drawContext.J().e()
                try {
                    (drawContext.R as A.f_2).G(columnStart, rowDensity, columnEnd, rowHeight, 0)
                    scope.b()
                } finally {
                    L_2.v(drawContext, savedSize)
                }
                return Unit1
            }
            16 -> {
                val insets = it as y0_2
                val otherInsets = second as y0_2
                // Captured insets go first and incoming second; the result replaces the N_2 state
                // value.
                val combined = e0.G_2(otherInsets, insets)
                (first as x0.N_2).a.value = combined
                return Unit1
            }
            17 -> {
                val scope = it as DisposableEffectScope
                (first as w1.s_2).setPositionProvider(second as w1.u_2)
                (first as w1.s_2).o()
                return w1.f_2()
            }
            18 -> {
                val dispatchFun = it as I0.d_2
                // Size is read from q3_2 on each call, not at construction, so each draw uses the
                // current value.
                val size = (second as q3_2).a()
                S.t(dispatchFun, first as G0.N_2, size)
                return Unit1
            }
            19 -> {
                val scope = it as D0.f_2
                val size = scope.Q.f()
                val layoutDirection = scope.Q.layoutDirection

                // The callback is built from the current size and layout direction, then wrapped
                // in a kind-18 instance with the same q3_2 and handed to b through an e_2 of 0.
                val drawCallback = (first as Y_2).d(size, layoutDirection, scope)
                val result = EditorActionLambda(18, drawCallback, second as q3_2)
                return scope.b(D0.e_2(0, result))
            }
            else -> {
                // Kind 20 and any unknown kind land here: e0_2.a runs on the Placeable, then A0
                // gets j(0,0) combined with U through h_2.d, plus the captured d0 lambda.
                val message = first as f0_2
                val lambda = (second as z0.u_2).d0
                it as e0_2
                val offset = z7.a_2.j(0, 0)
                e0_2.a(it, message)
                message.A0(s1.h_2.d(offset, message.U), lambda, null)
                return Unit1
            }
        }
    }
}
