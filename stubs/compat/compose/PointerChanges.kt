// Stand-in for the getter of compose-ui's PointerInputChange.position (an Offset, mangled getter Java cannot
// name) in the form the compiled drag handlers read it: the packed long, x in the high 32 bits (as Offset packs it).
@file:JvmName("PointerChanges")

package compat.compose

import androidx.compose.ui.input.pointer.PointerInputChange

/** PointerInputChange.position as the packed Offset long. */
fun position(change: PointerInputChange): Long =
    (change.position.x.toRawBits().toLong() shl 32) or (change.position.y.toRawBits().toLong() and 0xFFFFFFFFL)
