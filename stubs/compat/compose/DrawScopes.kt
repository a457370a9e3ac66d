// Stands in for: androidx.compose.ui.graphics.drawscope.DrawScope / unit.Density members that the
// compiled-form Java files call on a draw scope under their short names (j0 = Dp.toPx(),
// f = size, t0 = center, a = density). Java cannot call them (mangled or obfuscated), so the rewrite
// turns `scope.j0(x)` into `DrawScopes.j0(scope, x)`. Dp comes in as float; Size/Offset go out as long.
@file:JvmName("DrawScopes")

package compat.compose

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

fun j0(scope: Density, dp: Float): Float = with(scope) { Dp(dp).toPx() }

fun a(scope: Density): Float = scope.density

fun f(scope: DrawScope): Long = rawSize(scope.size)

fun t0(scope: DrawScope): Long = rawOffset(scope.center)
