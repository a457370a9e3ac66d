// UiActionLambda's kinds 11, 12, 14, 15, 16, 21, 22, 23 and 24, which nothing in the build constructs (kind 15 only the
// pending QuestListItem, whose place type with an id stands nowhere) and which read members that stand nowhere
// (app.island.EntryResolver, HomeViewModel.selection, app.ui.screens3.ListOption, app.dashboard.VoiceViewModel,
// GlassSettings.intensity/opacity, app.dashboard.SettingsViewModel, HapticPlayer.perform, SceneRenderer7.stage/mood,
// NutritionViewModel.selectLevel); moved here verbatim from app/actions/UiActionLambda.kt.
package app.actions

import app.dashboard.SettingsViewModel
import app.dashboard.VoiceViewModel
import app.ui.screens3.ListOption
import app.island.EntryResolver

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
            15 -> (capturedA as (String) -> Unit)((capturedB as EntryResolver).id)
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
            23 -> {
                // Does nothing when reliquary or familiar is null.
                val familiar = (capturedA as SystemUiState).reliquary?.familiar
                if (familiar != null) {
                    val ctx = capturedB as android.content.Context
                    // "glad" maps to 1, "sulk" to 2, and any other mood to 0.
                    val mood = when (familiar.mood) { "glad" -> 1; "sulk" -> 2; else -> 0 }
                    app.scene2.SceneRenderer7.stage = familiar.stage
                    app.scene2.SceneRenderer7.mood = mood
                    // Mode 0 is Context.MODE_PRIVATE.
                    val p = ctx.getApplicationContext().getSharedPreferences("kitsune", 0)
                    // Stored defaults of -1 force a write on first run. Prefs are written and the
                    // task posted only when stage or mood changed, while the renderer fields are
                    // set every time.
                    if (p.getInt("stage", -1) != familiar.stage || p.getInt("mood", -1) != mood) {
                        p.edit().putInt("stage", familiar.stage).putInt("mood", mood).apply()
                        app.overlay.OverlayController2.handler.post(app.island.DelayedTask(9))
                    }
                }
                Unit
            }
            24 -> {
                app.ui.components3.HapticPlayer.perform(capturedA as android.content.Context, AnalyticsEvent.Tap)
                (capturedB as app.dashboard.NutritionViewModel).selectLevel(0)
            }
            }
