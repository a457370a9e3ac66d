// Stands in for: the mangled Dp-taking members of androidx.compose.foundation.layout that the
// short-named adapters (e0.*) hand on to; Dp comes in as its raw float.
@file:JvmName("LayoutKt")

package compat.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
