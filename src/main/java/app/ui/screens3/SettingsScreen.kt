@file:JvmName("SettingsScreenKt")

package app.ui.screens3

import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.data.SageSettings
import kotlinx.coroutines.delay
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Slider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer

/**
 * The settings screen's shared rows, pickers and locals. Used by the compiled settings lambdas in
 * app.ui.screens3 and app.island, CallbackAction.
 */

/** The title of the settings page being shown; the settings pages provide it to their rows. */
@JvmField
val LocalPageTitle: ProvidableCompositionLocal<String?> = staticCompositionLocalOf { null }

/** The same local, under the names other settings pieces read it by. */
@JvmField
val LocalSettings: ProvidableCompositionLocal<String?> = LocalPageTitle

@JvmField
val settingsLocal: ProvidableCompositionLocal<String?> = LocalPageTitle

/** Opens the given settings screen; where the device has none, opens this app's details page instead. */
fun startActivityOrAppDetails(context: Context, intent: Intent) {
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        )
    }
}

/** The fill behind an avatar or a secondary tile. */
fun subtleColor(): Long = ThemeColors.colorMuted

/** A titled group of settings rows. */
@Composable
fun SettingsSection(title: String, subtitle: String? = null, content: ComposableLambda) {
    // The compiled callers hand the rows as a ComposableLambda, which runs as a () -> Unit composable.
    @Suppress("UNCHECKED_CAST")
    val rows = content as @Composable () -> Unit
    val colors = MaterialTheme.colorScheme
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(title, color = colors.onSurface, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        if (subtitle != null) {
            Text(subtitle, color = colors.onSurfaceVariant, fontSize = 12.sp)
        }
        Spacer(Modifier.height(6.dp))
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(colors.surfaceVariant)
                .padding(horizontal = 14.dp, vertical = 4.dp)
        ) {
            rows()
        }
    }
}

/** The square tile behind a row's icon; a highlighted tile takes the primary colour. */
@Composable
fun iconTile(icon: ImageVector, highlighted: Boolean = false, size: Float = 34f) {
    val colors = MaterialTheme.colorScheme
    Box(
        Modifier.size(size.dp).clip(RoundedCornerShape((size / 3.4f).dp))
            .background(if (highlighted) colors.primary else iconTileColor()),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, null, Modifier.size((size * 0.53f).dp), tint = if (highlighted) colors.onPrimary else colors.onSurface)
    }
}

/** The title and hint over a settings field. */
@Composable
fun settingsFieldLabel(title: String, subtitle: String) {
    val colors = MaterialTheme.colorScheme
    Column(Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 6.dp)) {
        Text(title, color = colors.onSurface, fontSize = 14.sp, fontWeight = FontWeight.Medium)
        Text(subtitle, color = colors.onSurfaceVariant, fontSize = 12.sp)
    }
}

/** The field showing the chosen language; tapping it opens the language picker. */
@Composable
fun LanguageSelector(language: Language, onClick: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
            .border(1.dp, colors.outline, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick).padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(language.name, Modifier.weight(1f), color = colors.onSurface, fontSize = 15.sp)
        Text(language.nativeName, color = colors.onSurfaceVariant, fontSize = 13.sp)
    }
}

/** [LanguageSelector] in the compiled restart lambda's form. */
@Suppress("UNCHECKED_CAST")
fun languageRow(language: Language, onClick: Function0<*>, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = { LanguageSelector(language) { onClick.invoke() } }
    (body as (Composer, Int) -> Unit)(composer, changed)
}

/**
 * The settings header's accent as a raw Color value (used by the pixel key the enabled lock toggle draws):
 * the theme's accent.
 */
@JvmField
val HeaderColor: Long = ThemeColors.colorAccent

/**
 * The language picker (used by its restart, ComposableCall kind 13, and its content): a dialog holding
 * LanguageDialogContent (the framed card with one row per language, the chosen code marked); picking one hands on
 * its code.
 */
@Composable
fun languageDialog(languages: List<Language>, selected: String, onSelect: (String) -> Unit, onDismiss: () -> Unit) {
    androidx.compose.ui.window.Dialog(onDismissRequest = onDismiss) {
        androidx.compose.runtime.internal.rememberComposableLambda(
            -1385513446, true, LanguageDialogContent(languages, onSelect, selected, 1),
        ).invoke(currentComposer, 0)
    }
}

/** One of the response-mode choices: its icon, label and description; the selected one is outlined in the primary colour. */
@Composable
fun responseModeButton(
    label: String,
    description: String,
    icon: ImageVector,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val colors = MaterialTheme.colorScheme
    Column(
        modifier.clip(RoundedCornerShape(12.dp))
            .border(if (selected) 2.dp else 1.dp, if (selected) colors.primary else colors.outline, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Icon(icon, null, Modifier.size(18.dp), tint = if (selected) colors.primary else colors.onSurface)
        Text(label, color = colors.onSurface, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        Text(description, color = colors.onSurfaceVariant, fontSize = 11.sp, lineHeight = 14.sp)
    }
}

/**
 * A status line under a settings row: while there is [text], the status slot content ([TextSlot] mode 0: the text at 11
 * sp in [color], as a packed colour, one line), shown and hidden through AnimatedVisibility; with a progress bar
 * while [ratio] is above zero. The voice enrolment's code step passes its tertiary ink; the settings rows leave the
 * colour to its default.
 */
@Composable
fun StatusSlot(
    text: String?,
    modifier: Modifier = Modifier,
    ratio: Float = 0f,
    color: Long = MaterialTheme.colorScheme.onSurfaceVariant.value.toLong(),
) {
    AnimatedVisibility(visible = text != null, modifier = modifier) {
        Column(Modifier.fillMaxWidth().padding(top = 4.dp)) {
            TextSlot(color, 0, text).invoke(this@AnimatedVisibility, currentComposer, 0)
            if (ratio > 0f) {
                LinearProgressIndicator(progress = { ratio.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth().padding(top = 4.dp))
            }
        }
    }
}

/** The placeholder of a row still loading: a square of [lead] dp and a bar, in a row [height] dp high. */
@Composable
private fun SkeletonRowContent(modifier: Modifier, lead: Int, height: Int) {
    val fill = MaterialTheme.colorScheme.surfaceVariant
    Row(modifier.height(height.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(lead.dp).clip(RoundedCornerShape(10.dp)).background(fill))
        Spacer(Modifier.width(14.dp))
        Box(Modifier.weight(1f).height(14.dp).clip(RoundedCornerShape(7.dp)).background(fill))
    }
}

/** The skeleton row as the compiled callers call it, with [composer] and the caller's [changed] flags. */
@Suppress("UNCHECKED_CAST")
private fun skeletonRow(modifier: Modifier, lead: Int, height: Int, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = { SkeletonRowContent(modifier, lead, height) }
    (body as (Composer, Int) -> Unit)(composer, changed)
}

/** The compiled callers hand the sizes first and the modifier last. */
fun SkeletonRow(lead: Int, height: Int, changed: Int, composer: Composer, modifier: Modifier?) {
    skeletonRow(modifier ?: Modifier, lead, height, composer, changed and 1)
}

/**
 * The default-mask form (the email list's loading rows): [height] dp high, or 54 dp when bit 1 of [defaults]
 * is set, with the 44 dp lead square of the other skeleton rows.
 */
fun SkeletonRow(height: Float, changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) {
    val rowHeight = if (defaults and 2 != 0) 54 else height.toInt()
    skeletonRow(modifier ?: Modifier, 44, rowHeight, composer, changed and 1)
}

/** The live-wallpaper page: opens the system's live wallpaper chooser. */
@Composable
fun liveWallpaperPicker() {
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Live wallpaper", color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        OutlinedButton(onClick = {
            startActivityOrAppDetails(
                context,
                Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }) { Text("Choose live wallpaper") }
    }
}

/** The title a settings page shows over its rows (SettingsSectionContent's pages), from its key. */
fun getSectionTitle(key: String): String = when (key) {
    "voice" -> "Voice"
    "brain" -> "Brain"
    "language" -> "Language"
    "appearance" -> "Appearance"
    "controls" -> "Controls"
    "connections" -> "Connections"
    "permissions" -> "Permissions"
    "update" -> "Update"
    "account" -> "Account"
    "about" -> "About"
    else -> key.replaceFirstChar { it.uppercaseChar() }
}

/**
 * The settings overview, hosting its body, LazyListBuilder4: a leading spacing item as high as the clear
 * top band of the screen's backdrop gradient (its top 30 percent, SettingsContent, where the settings scene shows),
 * the profile tile (ComposeSheetLambda kind 1: the profile photo, else the signed-in avatar, the account's email and
 * the lock and haptics chips; a tap opens the account page), then one tile per settings page in rows of two (the
 * scene's sections, in one group), and the version footer. A tap hands the page's key to [onOpen]; [haptics] is the
 * sound & haptics setting. [languages] are the language choices the language page lists.
 */
@Composable
fun settingsRoot(settings: SageSettings, languages: List<*>, haptics: Boolean, onOpen: (Any?) -> Unit) {
    val context = LocalContext.current
    val spacing = androidx.compose.ui.platform.LocalConfiguration.current.screenHeightDp * 0.3f
    val tiles = remember {
        listOf((app.scene2.SettingsScreen.sections as List<String>).map { SettingsTile(it, getSectionTitle(it)) })
    }
    val photo = settings.profilePicPath?.takeIf { it.isNotBlank() } ?: app.auth.AuthStore.getUserAvatar(context)?.takeIf { it.isNotBlank() }
    val account = app.auth.AuthStore.getUserEmail(context)
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        LazyListBuilder4(tiles, spacing, onOpen, photo, context, account, settings, haptics).invoke(this)
    }
}

/** One line of the about card: the label on the left, its value on the right. */
@Composable
fun AboutRow(label: String, value: String) {
    val colors = MaterialTheme.colorScheme
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), color = colors.onSurfaceVariant, fontSize = 13.sp)
        Text(value, color = colors.onSurface, fontSize = 13.sp, fontWeight = FontWeight.Medium)
    }
}

/** A settings row with its icon tile and title. */
@Composable
fun settingsRow(title: String, icon: ImageVector) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        iconTile(icon)
        Spacer(Modifier.width(14.dp))
        Text(title, color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    }
}

/**
 * A settings page: a back arrow (a tap runs [onBack]) and the page's [title] over its [content] rows, which
 * scroll. The compiled callers hand the rows as a ComposableLambda over the page's ColumnScope. Used by
 * SettingsSectionContent's pages, RecomposeUpdater.
 */
@Composable
fun settingsPage(title: String, onBack: () -> Unit, content: ComposableLambda) {
    @Suppress("UNCHECKED_CAST")
    val rows: @Composable ColumnScope.() -> Unit = { compat.compose.ComposableCalls.invoke(content, this, currentComposer, 0) }
    val colors = MaterialTheme.colorScheme
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
        Row(Modifier.fillMaxWidth().padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack, "Back",
                Modifier.clip(RoundedCornerShape(50)).clickable(onClick = onBack).padding(6.dp),
                tint = colors.onSurface,
            )
            Spacer(Modifier.width(8.dp))
            Text(title, color = colors.onSurface, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
        }
        rows()
    }
}

/**
 * An integration's row (the Gmail connection): its icon tile, the name over a one-line hint; tapping the row runs
 * [onClick]. Used by SettingsComposable, TextRecomposeUpdater.
 */
@Composable
fun integrationRow(icon: ImageVector, title: String, subtitle: String, onClick: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        iconTile(icon)
        Spacer(Modifier.width(14.dp))
        Column(Modifier.weight(1f)) {
            Text(title, color = colors.onSurface, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            Text(subtitle, color = colors.onSurfaceVariant, fontSize = 12.sp)
        }
    }
}

/** A small pill with an icon and a label. */
@Composable
fun Chip(label: String, icon: ImageVector) {
    val colors = MaterialTheme.colorScheme
    Row(
        Modifier.clip(RoundedCornerShape(50)).background(colors.surfaceVariant).padding(horizontal = 10.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, Modifier.size(14.dp), tint = colors.onSurfaceVariant)
        Spacer(Modifier.width(5.dp))
        Text(label, color = colors.onSurface, fontSize = 12.sp)
    }
}

/** Fills the cells [x]..[x]+[w], [y]..[y]+[h] of a grid of [cell]-sized squares with [color]. */
fun drawScaledRect(scope: DrawScope, cell: Float, x: Int, y: Int, w: Int, h: Int, color: Long) {
    scope.drawRect(Color(color.toULong()), Offset(x * cell, y * cell), Size(w * cell, h * cell))
}

/**
 * Used by ComposeBlocks' appearance section, WallpaperTunerUpdate: the chosen chat wallpaper at
 * [path] with its dim (0..1) and blur (0 = off) sliders, reported to [onDim] / [onBlur], and a
 * remove button that calls [onClear].
 */
@Composable
fun WallpaperTuner(
    path: String,
    dim: Float,
    blur: Float,
    onDim: (Float) -> Unit,
    onBlur: (Float) -> Unit,
    onClear: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        coil.compose.AsyncImage(
            model = path,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(120.dp).clip(RoundedCornerShape(12.dp)),
            contentScale = androidx.compose.ui.layout.ContentScale.Crop,
        )
        Text("Dim", color = colors.onSurfaceVariant, fontSize = 12.sp)
        androidx.compose.material3.Slider(dim, onDim, valueRange = 0f..1f)
        Text("Blur", color = colors.onSurfaceVariant, fontSize = 12.sp)
        androidx.compose.material3.Slider(blur, onBlur, valueRange = 0f..25f)
        Text(
            "Remove wallpaper",
            Modifier.fillMaxWidth().clickable(onClick = onClear).padding(vertical = 10.dp),
            color = colors.error,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Used by ComposeBlocks' appearance section, which calls it WorldPicker, and its restart wrapper ComposableCallWrapper. A
 * backdrop world picker: a [title] and [subtitle], then the row of world tiles (LazyRowContent): a "none" tile ([noneLabel]
 * under it, [noneLabelLight] inside it; ScreenLambda3 kind 1) that reports null, and one scene tile per wallpaper place
 * (QuestListItem: SageWallpaper.scenes, the places the chat backdrop looks its world up in), each scene drawn at the hour
 * the light mode gives and the picked one under the dim; the picked key goes to [onWorld]. With [showLightPicker], the day
 * / night override ("auto", "day", "night") goes to [onLight] and, once a world is picked, the dim slider (0..1) to
 * [onDim]. Nothing responds unless [enabled].
 */
@Composable
fun ChatWorldPicker(
    world: String?,
    light: String,
    dim: Float,
    onWorld: (String?) -> Unit,
    onLight: (String) -> Unit,
    onDim: (Float) -> Unit,
    title: String = "Behind the chat",
    subtitle: String = "A world drawn behind your messages when no wallpaper is set.",
    enabled: Boolean = true,
    noneLabel: String = "None",
    noneLabelLight: String = "None",
    showLightPicker: Boolean = true,
) {
    val colors = MaterialTheme.colorScheme
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, color = colors.onSurface, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        Text(subtitle, color = colors.onSurfaceVariant, fontSize = 12.sp, lineHeight = 16.sp)
        val context = LocalContext.current
        val places = global.tar.greatsage.service.SageWallpaper.scenes
        // One scene per place, built once for this context (QuestListItem looks each tile's scene up by the place's key).
        val layers = remember(context) { places.associate { it.id to global.tar.greatsage.service.SageWallpaper.sceneFor(context, it) } }
        val onTile = remember(enabled, onWorld) { { key: String? -> if (enabled) onWorld(key) } }
        val tiles = LazyRowContent(
            false, places, onTile, world, noneLabel, noneLabelLight, layers,
            app.overlay.SceneWallpaperKt.hourForMode(light), dim,
        )
        LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) { tiles.invoke(this) }
        if (showLightPicker) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for ((mode, label) in listOf("auto" to "Auto", "day" to "Day", "night" to "Night")) {
                    WorldChip(label, light == mode, enabled) { onLight(mode) }
                }
            }
            if (world != null) {
                Text("Dim", color = colors.onSurfaceVariant, fontSize = 12.sp)
                Slider(dim, onDim, enabled = enabled, valueRange = 0f..1f)
            }
        }
    }
}

@Composable
private fun WorldChip(label: String, selected: Boolean, enabled: Boolean, onClick: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(999.dp)
    Text(
        label,
        Modifier.clip(shape)
            .background(if (selected) colors.onSurface else mutedSurfaceColor())
            .border(1.dp, colors.outlineVariant, shape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        color = if (selected) colors.surface else colors.onSurface,
        fontSize = 13.sp,
    )
}

/**
 * The glass tuner (used by ComposableSwitchLambda index 7, and its sliders' callbacks, SliderPrefSetter): a
 * Blur and a Shade slider over the glass panels' shared settings (GlassSettings). The blur slider shows a
 * third of the stored blur (the setter stores three times the slider's value); the shade slider shows the
 * shade as stored. Every change is saved at once.
 */
@Composable
fun glassTuner() {
    val context = LocalContext.current
    val colors = MaterialTheme.colorScheme
    val settings = app.scene3.GlassSettings.INSTANCE
    val onBlur = remember(context) { SliderPrefSetter(settings, context, 0) }
    val onShade = remember(context) { SliderPrefSetter(settings, context, 1) }
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Glass", color = colors.onSurface, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        Text("Blur", color = colors.onSurfaceVariant, fontSize = 12.sp)
        Slider(app.scene3.GlassSettings.blurState.floatValue / 3f, { onBlur.invoke(it) }, valueRange = 0f..1f)
        Text("Shade", color = colors.onSurfaceVariant, fontSize = 12.sp)
        Slider(app.scene3.GlassSettings.shadeState.floatValue, { onShade.invoke(it) }, valueRange = 0f..1f)
    }
}

/** Whether this app is the device's assistant (the app answering the assist gesture). */
private fun isAssistant(context: Context): Boolean =
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        context.getSystemService(android.app.role.RoleManager::class.java)
            ?.isRoleHeld(android.app.role.RoleManager.ROLE_ASSISTANT) == true
    } else {
        Settings.Secure.getString(context.contentResolver, "assistant")?.startsWith(context.packageName + "/") == true
    }

/**
 * The assistant set-up card (used by ComposableSwitchLambda index 10, and the app's assist entry,
 * AssistActivity, which answers the assist gesture): while the app is not the device's assistant, a card
 * that says so with a button opening the system's assistant settings (the app's details where the device
 * has none); once it is, a line that says it is set. Checked again whenever the screen resumes (the user
 * comes back from the settings).
 */
@Composable
fun AssistantSetupCard() {
    val context = LocalContext.current
    val colors = MaterialTheme.colorScheme
    var held by remember { mutableStateOf(isAssistant(context)) }
    androidx.lifecycle.compose.LifecycleResumeEffect(context) {
        held = isAssistant(context)
        onPauseOrDispose { }
    }
    Column(
        Modifier.fillMaxWidth().padding(vertical = 8.dp).clip(RoundedCornerShape(14.dp))
            .background(colors.surfaceVariant).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text("Assistant", color = colors.onSurface, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        if (held) {
            Text("Sage answers the assist gesture.", color = colors.onSurfaceVariant, fontSize = 13.sp)
        } else {
            Text(
                "Make Sage the device's assistant to call it up with the assist gesture.",
                color = colors.onSurfaceVariant,
                fontSize = 13.sp,
            )
            OutlinedButton(onClick = {
                startActivityOrAppDetails(
                    context,
                    Intent(Settings.ACTION_VOICE_INPUT_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            }) { Text("Open assistant settings") }
        }
    }
}

/** The languages the settings' language page offers (the conversation and notification languages). */
private val settingsLanguages = listOf(
    Language("en", "English", "English"),
    Language("ja", "Japanese", "\u65e5\u672c\u8a9e"),
)

/**
 * The root's settings screen (Category.Settings; SettingsWrapper restarts it with the same two view models). Used by its body (SettingsContent2, SettingsContent, SettingsSectionContent):
 * the screen's states, launchers and preferences, handed to SettingsContent2, which hosts the settings scene (app.scene2.SettingsScreen: the whole house while no page is open, zoomed on the
 * open page's tile otherwise) with SettingsContent over it, which draws the backdrop and shows one settings page at a time (the overview while no page is open). The states: the open page's
 * key; the sound & haptics, island and music island lapse switches (their preferences in "sage_prefs"); the language picker being open ("conversation", "notification"); whether the app may
 * draw over other apps (checked again on each resume) and the permission a switch waits for ("bubble", "wake"); the settings and the home view model's model catalogue (loading, the active
 * model, its provider, the error). The photo and wallpaper launchers copy the picked image (SaveImageAction). The language picker shows while its state is set; a pick goes through
 * ActionLambda kind 11.
 */
@Composable
fun SettingsScreen(homeViewModel: app.dashboard.HomeViewModel, integrationViewModel: androidx.lifecycle.ViewModel) {
    val context = LocalContext.current
    val prefs = remember(context) { context.getSharedPreferences("sage_prefs", Context.MODE_PRIVATE) }
    val page = remember { mutableStateOf<String?>(null) }
    val haptics = remember { mutableStateOf(prefs.getBoolean("sage_feedback_enabled", true)) }
    val picker = remember { mutableStateOf<String?>(null) }
    val island = remember { mutableStateOf(prefs.getBoolean("sage_island_enabled", true)) }
    val musicIslandLapse = remember { mutableStateOf(prefs.getBoolean("sage_music_island_lapse", false)) }
    val overlayAllowed = remember { mutableStateOf(Settings.canDrawOverlays(context)) }
    val waitingPermission = remember { mutableStateOf<String?>(null) }
    androidx.lifecycle.compose.LifecycleResumeEffect(context) {
        overlayAllowed.value = Settings.canDrawOverlays(context)
        onPauseOrDispose { }
    }
    @Suppress("UNCHECKED_CAST")
    val settings = homeViewModel.settings.collectAsState() as State<SageSettings>
    val modelsLoading = homeViewModel.busyState.collectAsState()
    val model = homeViewModel.selectedBookState.collectAsState()
    val provider = homeViewModel.queryState.collectAsState()
    val modelsError = homeViewModel.errorState.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val photoLauncher = androidx.activity.compose.rememberLauncherForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.GetContent(),
        remember(context, homeViewModel) { SaveImageAction(context, homeViewModel, 0) as (Uri?) -> Unit },
    )
    @Suppress("UNCHECKED_CAST")
    val wallpaperLauncher = androidx.activity.compose.rememberLauncherForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.GetContent(),
        remember(context, homeViewModel) { SaveImageAction(context, homeViewModel, 1) as (Uri?) -> Unit },
    )
    val scene = remember { app.scene2.SettingsScreen() }
    // The open page's tile (-1 for the overview): the scene zooms on it, and its host draws it at half width.
    val selected = app.scene2.SettingsScreen.sections.indexOf(page.value)
    scene.selected = selected
    androidx.compose.runtime.internal.rememberComposableLambda(
        -1158481287,
        true,
        SettingsContent2(
            scene, selected, page, settingsLanguages, settings, haptics, photoLauncher, homeViewModel, context, picker,
            wallpaperLauncher, prefs, island, musicIslandLapse, overlayAllowed, waitingPermission,
            integrationViewModel as app.dashboard.IntegrationViewModel2, modelsLoading, model, provider, modelsError,
        ),
    ).invoke(currentComposer, 0)
    val which = picker.value
    if (which != null) {
        val current = if (which == "notification") settings.value.notificationLanguage else settings.value.conversationLanguage
        languageDialog(
            settingsLanguages,
            current,
            remember(which, homeViewModel) { app.actions.ActionLambda(which, homeViewModel, picker, 11) as (String) -> Unit },
            { picker.value = null },
        )
    }
}
