package app.ui.screens3

import android.content.Context
import app.dashboard.SystemViewModel
import app.ui.components3.HapticShortcuts

/**
 * The permissive screen's opening effect (PermissiveScreen runs it once, keyed on Unit). Used by its
 * caller and the screen's older form (which readied the sound cues with the screen's context and
 * loaded the permissive hub): the cues get the application context if none has been given yet, and the
 * hub is loaded into the view model's state.
 */
suspend fun IntentComposer(context: Context, viewModel: SystemViewModel) {
    if (HapticShortcuts.appContext == null) HapticShortcuts.appContext = context.applicationContext
    viewModel.reloadData()
}
