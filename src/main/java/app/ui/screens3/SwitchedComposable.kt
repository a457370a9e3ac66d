/*
 * Dispatches a two-argument call on variant. Outside variant 4, the first argument is the Composer
 * and the second the changed-bits integer, and the body either skips or passes the text, possibly
 * recased, to a text call bracketed by optional trace events. Those variants differ in trace key
 * and label, in casing and in the extra arguments given. Variant 4 instead calls SageCode.reply
 * with text and both arguments.
 */
package app.ui.screens3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.theme.compose.ThemeColors
import app.widget.Widgets
import global.tar.greatsage.data.code.CodePermission
import global.tar.greatsage.data.code.SageCode

// Several small content lambdas in one class, picked by variant; variant 4 forwards a code reply,
// the others draw the text.
class SwitchedComposable(val text: String, val variant: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Casts p1 and p2 per variant, so a caller must pass the types that variant expects; a
     * mismatched type throws ClassCastException before any work.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any variant outside 0 to 5, including negative values, falls to the else branch and gets
        // the uppercased overlay label.
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Skips only when the low two bits of changed equal 2 and the composer allows
                // skipping; for example changed = 6 gives 6 and 3 = 2, while changed = 7 gives 3
                // and the text call runs.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Trace start and end are each guarded separately, so nothing is recorded when
                    // tracing is off, yet the text call still runs.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1673896779, changed, -1,
                            "global.tar.greatsage.ui.screens.CurseScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CurseScreen.kt:208)",
                        )
                    }
                    // Text goes through unchanged; every other style argument here is null, zero
                    // or false.
                    compat.compose.kt.u3_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            231945144, changed, -1,
                            "global.tar.greatsage.ui.screens.SchedulePage.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ScheduleScreen.kt:147)",
                        )
                    }
                    compat.compose.kt.u3_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -547731676, changed, -1,
                            "global.tar.greatsage.ui.screens.SchedulePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ScheduleScreen.kt:203)",
                        )
                    }
                    // Only the first character is uppercased, so "monday" becomes "Monday"; an
                    // empty text stays empty.
                    val label = text.replaceFirstChar { it.uppercase() }
                    // Unlike variants 0 and 1, this call passes E.n_2.W(12) as its fourth argument
                    // and different trailing integers.
                    compat.compose.kt.u3_2.b(
                        label, null, 0L, E.n_2.W(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3072, 0, 131062,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            3 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1445576718, changed, -1,
                            "global.tar.greatsage.ui.screens.SheetField.<anonymous> (TaskScreen.kt:679)",
                        )
                    }
                    // The colour is read from ThemeColors.activeScheme each time this branch runs,
                    // so whichever scheme is active then is used.
                    compat.compose.kt.u3_2.b(
                        text, null, ThemeColors.activeScheme.fieldLabel, E.n_2.W(14), null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // The value of reply is dropped, since invoke ends with Unit; p1 must be a
            // CodePermission, and a null p2 throws NullPointerException at the !!.
            4 -> SageCode.reply(text, p1 as CodePermission, (p2 as String?)!!)
            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1304263329, changed, -1,
                            "global.tar.greatsage.widget.People.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Widgets.kt:214)",
                        )
                    }
                    // The style is built by Widgets with 15.0f and 700 passed, then given to
                    // compat.compose.kt.k.Q instead of the text call the other branches use.
                    val style = Widgets.`bodyStyle$default`(15.0f, null, 700, 2)
                    compat.compose.kt.k.Q(text, null, style, 0, composer, 0, 10)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            486312872, changed, -1,
                            "global.tar.greatsage.ui.components.LevelUpOverlay.<anonymous>.<anonymous>.<anonymous> (SageOverlays.kt:300)",
                        )
                    }
                    // uppercase() ignores the device locale, so "level up" always becomes "LEVEL
                    // UP".
                    val upper = text.uppercase()
                    val fontSize = E.n_2.W(14)
                    val fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
                    // Like variant 3, the colour comes from whichever scheme is active when this
                    // branch runs.
                    val color = ThemeColors.activeScheme.overlayLabel
                    compat.compose.kt.u3_2.b(
                        upper, androidx.compose.foundation.layout.a_2.m(androidx.compose.ui.Modifier, 16f, 8f), color, fontSize, null,
                        fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131024,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
        // Every path, including variant 4, ends here, so callers always get Unit.
        return Unit
    }
}
