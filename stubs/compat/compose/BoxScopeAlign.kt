// Stands in for: BoxScope.align (androidx.compose.foundation.layout.BoxScope's Modifier.align member extension) as the
// compiled-form Kotlin files call it, with the scope as receiver and the modifier as first argument:
// scope.align(modifier, alignment). It hands on to the scope's own align.
@file:JvmName("BoxScopeAlign")

package compat.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

fun BoxScope.align(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }
