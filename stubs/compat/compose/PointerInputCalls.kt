// Stand-in for the getter of compose-ui's PointerInputScope.size (an IntSize, mangled getter Java cannot
// name) in the form the compiled files read it: the packed long, width in the high 32 bits.
@file:JvmName("PointerInputCalls")

package compat.compose

import androidx.compose.ui.input.pointer.PointerInputScope

/** PointerInputScope.size as the packed IntSize long. */
fun size(scope: PointerInputScope): Long = (scope.size.width.toLong() shl 32) or (scope.size.height.toLong() and 0xFFFFFFFFL)
