@file:JvmName("DashboardScreenKt")
@file:JvmMultifileClass
package app.ui.screens3

/**
 * Used by its Java callers (GaugeFunction, DrawLambda, ScreenContentLambda5, ProgressRingCanvas,
 * LambdaDispatch). The dashboard's colours as the Java side reads them: static fields of
 * DashboardScreenKt holding the packed Color value (sRGB ARGB in the high 32 bits), the same
 * colours as the palette of DashboardScreenKt.kt. This file is one part of the DashboardScreenKt
 * facade; DashboardScreenKt.kt is the other.
 */

/** White at 12 %, the unfilled track of a ring (trackInk). */
const val trackColor: Long = 0x1FFFFFFFL shl 32

/** White at 12 %, the background arc of a gauge (trackInk). */
const val panelFill: Long = 0x1FFFFFFFL shl 32

/** White at 14 %, grid lines and faint rules (ruleInk). */
const val faintTint: Long = 0x24FFFFFFL shl 32

/** White at 62 %, muted text (inkDim). */
const val mutedInk: Long = 0x9EFFFFFFL shl 32

/** White at 80 %, soft text (inkSoft). */
const val softInk: Long = 0xCCFFFFFFL shl 32

/** The good-side accent (mint). */
const val sageAccent: Long = 0xFF7CE0A2L shl 32

/** The warning-side accent (amber). */
const val amberAccent: Long = 0xFFFFB648L shl 32
