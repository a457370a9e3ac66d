// UiActionLambda's kinds 11, 12, 14, 16, 21, 22 and 24, which nothing in the build constructs and which read members
// that stand nowhere (HomeViewModel.selection, app.ui.screens3.ListOption, app.dashboard.VoiceViewModel,
// GlassSettings.intensity/opacity, app.dashboard.SettingsViewModel, HapticPlayer.perform,
// NutritionViewModel.selectLevel); kept here. (Kind 15, the chat world picker's place tile, is in UiActionLambda:
// its place is the wallpaper's ScenePlace, whose key is its id.)
package app.actions

import app.dashboard.SettingsViewModel
import app.dashboard.VoiceViewModel
import app.ui.screens3.ListOption

class UiActionLambdaUnbuiltKinds(
    val caseIndex: Int,
    val capturedA: Any?,
    val capturedB: Any?,
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
            when (caseIndex) {
            // Clears both the local selection and the view model's selection.
            11 -> {
                (capturedB as androidx.compose.runtime.MutableState<String?>).value = null
                (capturedA as HomeViewModel).selection.set(null)
            }
            12 -> {
                (capturedB as androidx.compose.runtime.MutableState<String?>).value = (capturedA as ListOption).id
            }
            14 -> {
                com.google.mediapipe.tasks.components.containers.a_2.s(capturedB as androidx.compose.runtime.MutableIntState, 1)
                (capturedA as VoiceViewModel).refresh()
            }
            // Writes intensity 1 and opacity 0.35 before saving, so the saved values are these
            // defaults.
            16 -> {
                (capturedA as GlassSettings).let {
                    it.intensity.floatValue = 1f
                    it.opacity.floatValue = 0.35f
                }
                GlassSettings.saveGlassSettings((capturedB as android.content.Context))
            }
            21 -> (capturedA as SettingsViewModel).repository.updateThemeMode((capturedB as String))
            22 -> {
                app.ui.components3.HapticPlayer.perform(capturedA as android.content.Context, AnalyticsEvent.Tap)
                (capturedB as () -> Unit)()
            }
            24 -> {
                app.ui.components3.HapticPlayer.perform(capturedA as android.content.Context, AnalyticsEvent.Tap)
                (capturedB as app.dashboard.NutritionViewModel).selectLevel(0)
            }
            }
        return Unit
    }
}
