/*
 * Renders the step-count card as a lazy list item. It tracks whether activity-recognition
 * permission is held and reloads step data through statusLoader whenever that changes. It shows
 * StepsCard with an action that requests the permission, followed by a 16 dp gap.
 */
package app.ui.screens3

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.overlay.StepCounter
import androidx.activity.result.contract.ActivityResultContracts

/**
 * hasPermission starts from StepCounter.hasActivityPermission and afterwards changes only through
 * the launcher's result callback.
 */
val WellbeingItemLambda: @Composable LazyItemScope.() -> Unit = {
    val context = LocalContext.current
    val hasPermission = remember { mutableStateOf(StepCounter.hasActivityPermission(context)) }
    val stepsView = remember { mutableStateOf<StepsView?>(null) }

    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> hasPermission.value = granted }

    // Reload the step data whenever the permission state changes
    LaunchedEffect(hasPermission.value) {
        // The effect is keyed on the permission value, so a grant or denial cancels any running
        // load and starts a new one; stepsView stays null until statusLoader sets it.
        statusLoader(context, hasPermission, stepsView)
    }

    StepsCard.Content(
        stepsView.value,
        hasPermission.value,
        { permissionLauncher.launch(Manifest.permission.ACTIVITY_RECOGNITION) },
        Modifier.padding(horizontal = 16.dp),
        androidx.compose.runtime.currentComposer, 0
    )
    Spacer(Modifier.height(16.dp))
}
