// Stand-in for the getter of RevenuePort.kt's dividerColor (a top-level Color val, whose JVM getter is
// mangled because Color is a value class), in the form the compiled Java reads it: the packed long.
@file:JvmName("RevenuePortColors")

package app.ui.screens3

/** The divider colour, packed. */
fun dividerColorPacked(): Long = dividerColor.value.toLong()
