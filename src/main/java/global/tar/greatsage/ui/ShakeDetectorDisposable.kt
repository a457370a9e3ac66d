/*
 * Returned from a DisposableEffect, it unregisters the shake detector with the held context when
 * the effect leaves composition.
 */
package global.tar.greatsage.ui

import android.content.Context

import androidx.compose.runtime.DisposableEffectResult

import app.ui.components3.ShakeDetector

class ShakeDetectorDisposable(
    private val shakeDetector: ShakeDetector,
    private val context: Context
) : DisposableEffectResult {
    override fun dispose() {
        shakeDetector.unregister(context)
    }
}
