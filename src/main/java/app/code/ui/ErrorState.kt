/*
 * Holds one observable Throwable slot, null while no error is pending.
 */
package app.code.ui

import androidx.compose.runtime.mutableStateOf

object ErrorState {
    val pendingError = mutableStateOf<Throwable?>(null)
}
