/*
 * Renders a settings screen where the user picks a speech pace and one voice for each of two
 * language groups, and can preview any voice. drawVoicePicker keeps every piece of state in
 * remembered holders and passes them to helper objects from its effects and click handlers. It
 * shows only a status message until the voice list holder is non-null. Both lists get the same
 * rows and share the same preview holders, differing only by the language code "en" or "ja".
 * Preview state is keyed by "voiceKey:language" strings, and playPreview builds those keys in the
 * same way drawVoiceList does.
 */
package app.ui.screens3

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.TextStyles
import app.theme.compose.ThemeColors
import app.ui.components3.AppIcons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Pace presets as (rate, label) pairs, drawn as buttons in list order. A preset lights up when the
 * current speed is within 0.01 of its rate, so 1.149 highlights "Brisk".
 */
val speedPresets = listOf(0.90f to "Relaxed", 1.00f to "Normal", 1.15f to "Brisk", 1.30f to "Fast")

/**
 * Uppercases the caption text and draws it in the secondary colour as a small heading above a
 * section.
 */
@Composable
fun drawCaption(text: String) {
    Text(
        text.uppercase(),
        Modifier.padding(start = 6.dp, bottom = 8.dp),
        ThemeColors.activeScheme.textSecondary,
        style = TextStyles.tabularBodyStyle
    )
}

/**
 * Draws one rounded, bordered card with a row per voice. Tapping a row calls onPick, and tapping
 * its round button calls onPreview, both with voice.key. chosen is compared with voice.key, while
 * playing and loading are compared with "voice.key:language".
 */
@Composable
fun drawVoiceList(
    rows: List<VoiceRow>,
    chosen: String,
    language: String,
    playing: String?,
    loading: String?,
    onPick: (String) -> Unit,
    onPreview: (String) -> Unit
) {
    val shape = RoundedCornerShape(14.dp)
    Column(
        Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(ThemeColors.surface)
            .border(1.dp, ThemeColors.activeScheme.border, shape)
    ) {
        // A divider is drawn only before rows after the first, so n rows get n-1 lines.
        rows.forEachIndexed { index, voice ->
            if (index > 0) {
                Box(Modifier.fillMaxWidth().height(1.dp).background(ThemeColors.activeScheme.border))
            }

            // Selection uses exact string equality, so every row whose key equals chosen shows as
            // selected.
            val selected = voice.key == chosen
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable { onPick(voice.key) }
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Radio-style marker: filled accent with a check mark when selected, otherwise an
                // outlined surface circle.
                Box(
                    Modifier
                        .size(20.dp)
                        .clip(CircleShape)
                        .border(
                            1.5.dp,
                            if (selected) ThemeColors.activeScheme.accent else ThemeColors.activeScheme.mutedBorder,
                            CircleShape
                        )
                        .background(if (selected) ThemeColors.activeScheme.accent else ThemeColors.surface),
                    contentAlignment = Alignment.Center
                ) {
                    if (selected) {
                        Icon(AppIcons.check, null, Modifier.size(12.dp), tint = ThemeColors.activeScheme.onAccent)
                    }
                }

                Spacer(Modifier.width(12.dp))

                // The weighted column takes the leftover width, which pushes the preview button to
                // the row's right edge.
                Column(Modifier.weight(1.0f)) {
                    Text(
                        voice.name,
                        color = ThemeColors.activeScheme.textPrimary,
                        fontSize = 15.sp,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
                    )
                    Text(
                        voice.blurb,
                        color = ThemeColors.activeScheme.textSecondary,
                        fontSize = 12.sp,
                        lineHeight = 16.sp
                    )
                }

                // Previews are tracked per voice and language.
                val key = "${voice.key}:$language"
                Box(
                    Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(ThemeColors.surfaceRaised)
                        .clickable { onPreview(voice.key) },
                    contentAlignment = Alignment.Center
                ) {
                    // Loading wins over playing. An ellipsis shows while this key is being
                    // fetched, then a stop icon if it is playing and a play icon otherwise. Voice
                    // "x" in the Japanese list checks "x:ja", so an English preview of "x" leaves
                    // this button unchanged.
                    if (loading == key) {
                        Text("\u2026", color = ThemeColors.activeScheme.textSecondary, fontSize = 14.sp)
                    } else {
                        Icon(
                            if (playing == key) AppIcons.stop else AppIcons.play,
                            null,
                            Modifier.size(16.dp),
                            tint = ThemeColors.activeScheme.textPrimary
                        )
                    }
                }
            }
        }
    }
}

/**
 * Hosts the whole picker. All state lives in the holders below and survives recomposition but not
 * leaving the composition.
 */
@Composable
fun drawVoicePicker() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // A null list means nothing has arrived yet. The choices start empty, and speed starts at
    // 1.00, which matches the "Normal" preset.
    val voices = remember { mutableStateOf<List<VoiceRow>?>(null) }
    val chosenEn = remember { mutableStateOf("") }
    val chosenJa = remember { mutableStateOf("") }
    val speed = remember { mutableFloatStateOf(1.00f) }

    // This flag only changes the message shown while the list is still null.
    val failed = remember { mutableStateOf(false) }

    // Preview playback: the key of the clip that plays, the key of the clip being fetched, and the player.
    val previewKey = remember { mutableStateOf<String?>(null) }
    val loadingPreview = remember { mutableStateOf<String?>(null) }
    val preview = remember { mutableStateOf<MediaPlayer?>(null) }
    // Keyed on Unit, so its setup runs once when the picker enters composition and its disposal
    // runs when it leaves. It receives only the player holder.
    DisposableEffect(Unit, StateSetters2(preview, 8) as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult)

    // Keyed on Unit, so it starts once per entry into composition. It receives the same failure,
    // list, choice and speed holders that the rest of the screen reads.
    LaunchedEffect(Unit, LoadStateFetcher(context, failed, voices, chosenEn, chosenJa, speed))

    val loaded = voices.value
    // Early return: no pace buttons or lists are drawn until a list exists.
    if (loaded == null) {
        val message = if (failed.value) "Could not reach the server for the voice list."
                      else "Loading voices\u2026"
        Text(message, Modifier.padding(16.dp), ThemeColors.activeScheme.textSecondary, fontSize = 13.sp)
        return
    }

    Column(Modifier.fillMaxWidth()) {
        drawCaption("Pace")

        Row(
            Modifier.fillMaxWidth().padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            for ((value, label) in speedPresets) {
                // Uses a tolerance rather than == because the speed is a float.
                val on = Math.abs(speed.floatValue - value) < 0.01f
                // Remembered per preset value, scope and context, so the handler object is built
                // once per button and not on every recomposition. It gets the speed holder and
                // both choice holders.
                val onClick = remember(value, scope, context) {
                    LaunchFloatAnimation(
                        value,
                        speed,
                        scope,
                        context,
                        chosenEn,
                        chosenJa
                    ) as () -> Unit
                }
                Text(
                    label,
                    Modifier
                        .weight(1.0f)
                        .clip(RoundedCornerShape(10.dp))
                        .background(if (on) ThemeColors.activeScheme.accent else ThemeColors.surfaceRaised)
                        .border(
                            1.dp,
                            if (on) ThemeColors.activeScheme.accent else ThemeColors.activeScheme.border,
                            RoundedCornerShape(10.dp)
                        )
                        .clickable(onClick = onClick)
                        .padding(vertical = 10.dp),
                    color = if (on) ThemeColors.activeScheme.onAccent else ThemeColors.activeScheme.textPrimary,
                    fontSize = 13.sp,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }
        }

        Spacer(Modifier.height(18.dp))

        // The "en" list. Its previews and play or stop state use keys ending in ":en".
        drawCaption("English and every other language")

        drawVoiceList(
            rows = loaded,
            chosen = chosenEn.value,
            language = "en",
            playing = previewKey.value,
            loading = loadingPreview.value,
            onPick = remember(scope, context) {
                // Receives its own list's choice holder first and the other list's holder fourth,
                // with index 0. The Japanese list passes them in the mirrored order with index 1.
                SearchFieldHandler(
                    chosenEn,
                    scope,
                    context,
                    chosenJa,
                    speed,
                    0
                ) as (String) -> Unit
            },
            onPreview = { id ->
                playPreview(preview, scope, previewKey, loadingPreview, context, speed, id, "en")
            }
        )

        Spacer(Modifier.height(18.dp))

        drawCaption("Japanese")

        drawVoiceList(
            rows = loaded,
            chosen = chosenJa.value,
            language = "ja",
            playing = previewKey.value,
            loading = loadingPreview.value,
            onPick = remember(scope, context) {
                // Mirror of the English handler, with the holders swapped and index 1.
                SearchFieldHandler(
                    chosenJa,
                    scope,
                    context,
                    chosenEn,
                    speed,
                    1
                ) as (String) -> Unit
            },
            onPreview = { id ->
                playPreview(preview, scope, previewKey, loadingPreview, context, speed, id, "ja")
            }
        )

        Spacer(Modifier.height(10.dp))

        // The hint refers to a voice name that would have to appear in the loaded rows. Nothing
        // here checks for it.
        Text(
            "Pick Daikenja in both lists and she speaks every language in her own voice.",
            Modifier.padding(horizontal = 6.dp),
            ThemeColors.activeScheme.textSecondary,
            fontSize = 12.sp,
            lineHeight = 16.sp
        )
    }
}

/**
 * Toggles a preview. The parameter named voice carries the language code, so id "x" with "en"
 * gives key "x:en", the same key drawVoiceList compares against.
 */
fun playPreview(
    preview: MutableState<MediaPlayer?>,
    scope: CoroutineScope,
    previewKey: MutableState<String?>,
    loadingPreview: MutableState<String?>,
    context: Context,
    speed: MutableFloatState,
    id: String,
    voice: String
) {
    val key = "$id:$voice"
    // The current player is released before any branch, so at most one player is held. Tapping a
    // different clip stops the current one first.
    preview.value?.release()
    preview.value = null
    // Tapping the clip that is already playing only stops it.
    if (previewKey.value == key) {
        previewKey.value = null
        return
    }
    // Loading is set before the coroutine starts, so the tapped button shows the ellipsis at once.
    // The launched block receives the key and the loading, player and playing holders.
    loadingPreview.value = key
    scope.launch(
        block = PlayVoiceClip(
            context,
            id,
            voice,
            speed,
            loadingPreview,
            preview,
            key,
            previewKey
        )
    )
}
