// Stands in for: app.ui.screens2.ScreenComposables.ringed (the caller's ringing avatar on the call screen) as the
// Kotlin files written in compiled form call it, with composer and flags. Kotlin cannot pass a composer to a
// composable; Java can, so the member hands on to the composable's compiled form.
package compat.compose.kt;

import androidx.compose.runtime.Composer;

import app.call.SageCall;

public final class CallComposables {
    private CallComposables() {
    }

    public static void ringed(SageCall call, boolean ringing, Composer composer, int changed) {
        app.ui.screens2.ScreenComposables.ringed(call, ringing, composer, changed);
    }
}
