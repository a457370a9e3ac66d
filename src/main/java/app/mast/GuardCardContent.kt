/*
 * Renders the phone-guard setup card inside a column. The title and body text depend on whether
 * the setup is sealed. The card then shows the device-admin and accessibility steps, plus a
 * fallback step while admin is off and adminHintShown is true. Once both are on, it adds a
 * readiness line and, while unsealed, a one-minute test step. Each click handler is wrapped in
 * remember, keyed on the objects it captures, so recomposition reuses it until those inputs
 * change.
 */
package app.mast

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.screens3.ShortcutAction as ContextAction
import app.mast.MastScreenKt.SetupStep
import app.mast.compose.RebuildColors as MastColors
import app.overlay.MastGuard
import app.theme.AppFonts
import global.tar.greatsage.data.MastStore

/**
 * Holds a snapshot of the setup and permission flags. The card changes only when it is rebuilt
 * with new values, apart from adminHintShown and the local testing state, which it reads as
 * Compose state.
 */
class GuardCardContent(
    private val setup: MastStore.Setup,
    private val adminActive: Boolean,
    private val guard: MastGuard,
    private val context: Context,
    private val launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>,
    private val accessibilityOn: Boolean,
    private val adminHintShown: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(column: ColumnScope) {
        val font = AppFonts.family

        Text(
            if (setup.sealed) "Phone guard" else "Set up in Icarus",
            color = MastColors.title,
            fontSize = 17.sp,
            fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
            fontFamily = font,
        )

        Text(
            if (setup.sealed) "The guard is off. Turn it back on: your partners hear when it stays off."
            else "Keys, the MT5 password, day one and the seal are in Icarus \u2192 Control \u2192 Mast. The guard is the one part only this phone can do.",
            modifier = Modifier.padding(top = 2.dp, bottom = 6.dp),
            color = MastColors.body,
            fontSize = 13.sp,
            fontFamily = font,
            lineHeight = 18.sp,
        )

        // The detail text and button come from adminActive alone. With admin on, the step reads as
        // done; with admin off, it offers activation.
        val adminDetail = if (adminActive) "On. Android won't uninstall Sage." else "Android asks once. Press Activate."
        val activateAdmin = remember(guard, context, launcher) { ActionRunner(guard, context, launcher, 2) }
        SetupStep("Device admin", adminActive, adminDetail, "Turn on", onClick = activateAdmin)

        // Fallback when the system admin prompt did not show up.
        if (!adminActive && adminHintShown.value) {
            // Reading adminHintShown.value here subscribes this composition to it, so a change to
            // the flag adds or removes this step on the next recomposition.
            val openAdminList = remember(guard, context) { ShadedPaletteSource(2, guard, context) }
            SetupStep(
                "Didn't open?",
                false,
                "Open Android's device admin list and switch Great Sage on there.",
                "Open list",
                onClick = openAdminList,
            )
        }

        // Both text choices depend only on the accessibilityOn snapshot passed in, not on a live
        // system query.
        val accessibilityDetail = if (accessibilityOn) "On. Sage sees which app is in front."
        else "Settings \u2192 Accessibility \u2192 Great Sage \u2192 on."
        val openAccessibility = remember(context) { ContextAction(context, 13) }
        SetupStep("Accessibility guard", accessibilityOn, accessibilityDetail, "Open", onClick = openAccessibility)

        // The readiness line turns to the ready colour only when setup.guardReady is also true.
        // Otherwise it shows the waiting text in the body colour.
        if (adminActive && accessibilityOn) {
            Text(
                if (setup.guardReady) "Ready. Sage has it." else "Both on. Telling Sage\u2026",
                modifier = Modifier.padding(top = 4.dp),
                color = if (setup.guardReady) MastColors.ready else MastColors.body,
                fontSize = 12.5.sp,
                fontFamily = font,
            )

            if (!setup.sealed) {
                val testing = remember { mutableStateOf(false) }
                // Keyed on testing.value, so setting it to true restarts the effect. AutoResetJob
                // then waits 60 seconds and clears it. The change back to false restarts the
                // effect again, and that run returns at once.
                LaunchedEffect(testing.value) {
                    AutoResetJob(testing).run()
                }
                val testDetail = if (testing.value) "Held for one minute. Open Deriv now: it should be covered."
                else "Holds Deriv for one minute, exactly as it will after the seal."
                val testLabel = if (testing.value) "On" else "Test 1 min"
                // The handler captures the same testing state that the effect above watches, so
                // whatever it writes to that state drives the one-minute reset.
                val startTest = remember(guard) { ShadedPaletteSource(3, guard, testing) }
                SetupStep("Test it before the seal", false, testDetail, testLabel, true, startTest)
            }
        }
    }
}
