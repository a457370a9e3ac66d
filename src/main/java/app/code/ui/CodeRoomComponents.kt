/*
 * Provides the shared Compose pieces for the code room screen: a root frame that loads theme
 * palettes and stored look settings and then supplies a markdown palette, a bottom sheet
 * container, a toggle row, a drag slider, logo lookup for models and providers, and sheets for
 * settings, MCP servers and usage. Stored choices live in the "sage_code" shared preferences.
 * CodeRoomFrame reads them into ThemeColors and LookSettings state, and the LookSettings
 * composable writes each change to that state and to the same keys, so key names and defaults must
 * match in both places. Logos pass from ModelLogo or ProviderLogo through providerLogo to
 * LogoMark, which loads an SVG asset by name. Server-backed panels call SageCode from coroutines,
 * keep the result in remembered state and show LoadingDots while it is null.
 */
@file:JvmName("CodeRoomComponents")
package app.code.ui

import global.tar.greatsage.data.code.addMcp
import global.tar.greatsage.data.code.fetchUsage
import global.tar.greatsage.data.code.listMcp
import global.tar.greatsage.data.code.removeMcp
import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.edit
import androidx.core.view.WindowCompat
import app.ui.components3.LocalMarkdownPalette
import app.ui.components3.MdPalette
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import global.tar.greatsage.data.code.CodeCommand
import global.tar.greatsage.data.code.CodeMcp
import global.tar.greatsage.data.code.CodeState
import global.tar.greatsage.data.code.CodeUsage
import global.tar.greatsage.data.code.SageCode
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import app.code.ui.compose.AppTheme

/**
 * Composables for the code room screen.
 */

@JvmField val spinnerFrames = listOf(
    "\u00b7", "\u2722", "\u2733", "\u2736", "\u273b", "\u273d",
    "\u273b", "\u2736", "\u2733", "\u2722"
)

val spinnerVerbs = listOf(
    "Cooking", "Scalloping", "Brewing", "Simmering", "Marinating",
    "Percolating", "Conjuring", "Noodling", "Pondering", "Whisking", "Tinkering", "Spelunking", "Finagling",
    "Schlepping", "Forging", "Mulling", "Saut\u00e9ing", "Kneading", "Churning", "Wrangling", "Distilling",
    "Unfurling", "Scheming", "Crunching"
)

// Single-colour logos; they are tinted with the text colour
val monoLogos = setOf("cursor", "openai", "anthropic", "grok", "openrouter", "poolside", "opencode")

/**
 * Each entry pairs a command name, typed after a slash, with its help line; the third argument is
 * true for every entry in this list.
 */
val slashCommands = listOf(
    CodeCommand("compact", "Summarize the session to free context", true),
    CodeCommand("new", "A new session in this project", true),
    CodeCommand("undo", "Revert your last message and its changes", true),
    CodeCommand("redo", "Bring back what undo removed (OpenCode)", true),
    CodeCommand("fork", "Copy this session and carry on separately", true),
    CodeCommand("init", "Write the project's agent guide (AGENTS.md / CLAUDE.md)", true),
    CodeCommand("review", "Review the changes on this branch", true),
    CodeCommand("models", "Pick the model", true),
    CodeCommand("changes", "See every changed file", true),
    CodeCommand("chart", "Chart: plan it, change nothing", true),
    CodeCommand("forge", "Forge: make the changes", true),
    CodeCommand("recon", "Recon: find out, report, change nothing", true),
    CodeCommand("rename", "Rename this session: /rename <title>", true),
    CodeCommand("usage", "Spend, tokens and your Claude plan limits", true),
    CodeCommand("handoff", "Hand this work to the laptop: commit, push, write the note", true),
    CodeCommand("mcp", "MCP servers on both engines", true),
    CodeCommand("theme", "Themes and settings", true)
)

/**
 * Root wrapper for the screen. It does one-time setup, sets the system bar icon style, then runs
 * content inside a CompositionLocalProvider so markdown rendering below it picks up the theme's
 * colours.
 */
@Composable
fun CodeRoomFrame(content: @Composable () -> Unit) {
    val context = LocalContext.current

    // A remember with no keys runs this block once while the frame stays in composition; it runs
    // again only if the frame leaves and comes back.
    remember {
        // Load theme palettes from assets
        if (ThemeColors.themePalettes.isEmpty()) {
            // The asset must be a JSON object nested three levels deep, with hex strings at the
            // leaves; any other shape fails one of the casts below with an exception.
            val raw = context.assets.open("code_themes.json").bufferedReader().use { it.readText() }
            val parsed = Json.parseToJsonElement(raw) as JsonObject
            // Keeps the nesting as maps of maps, so for input {"t":{"a":{"b":"#112233"}}} the
            // parsed colour ends up at themePalettes["t"]["a"]["b"].
            ThemeColors.themePalettes = parsed.mapValues { (_, theme) ->
                (theme as JsonObject).mapValues { (_, colors) ->
                    (colors as JsonObject).mapValues { (_, hex) ->
                        ThemeColors.parseHexColor((hex as JsonPrimitive).content)
                    }
                }
            }
        }

        // Load preferences
        val prefs = context.getSharedPreferences("sage_code", Context.MODE_PRIVATE)
        // One-time flag: the first run without it forces the theme to "sage" and records the flag,
        // so later runs keep whatever theme the user has picked since.
        if (!prefs.getBoolean("sage_theme_v1", false)) {
            prefs.edit().putString("theme", "sage").putBoolean("sage_theme_v1", true).apply()
        }
        // A stored theme is accepted only if it is "sage" or is a key of the loaded palettes; a
        // name missing from the JSON, or no stored value, falls back to "sage".
        ThemeColors.themeName.value = prefs.getString("theme", "sage")
            ?.takeIf { it == "sage" || ThemeColors.themePalettes.containsKey(it) } ?: "sage"
        ThemeColors.appName.value = prefs.getString("appearance", "app") ?: "app"
        // Defaults to 0.7 when the user has never set it.
        ThemeColors.backgroundAlpha.floatValue = prefs.getFloat("contrast", 0.7f)

        // The flag is kept on LookSettings rather than in this frame, so re-entering the frame
        // does not overwrite look values that the toggles have already changed in memory.
        if (!LookSettings.settingsLoaded) {
            LookSettings.settingsLoaded = true
            // Same preferences file as above; these keys and defaults must match the writes in the
            // LookSettings composable, or a saved choice would not be read back.
            val look = context.getSharedPreferences("sage_code", Context.MODE_PRIVATE)
            LookSettings.robotsVisible.value = look.getBoolean("look_robots", true)
            LookSettings.wallpaperVisible.value = look.getBoolean("look_wallpaper", false)
            LookSettings.dimAmount.floatValue = look.getFloat("look_dim", 0.8f)
            LookSettings.wallpaperStyle.value = look.getString("look_wallstyle", "pixel") ?: "pixel"
            LookSettings.asciiVisible.value = look.getBoolean("look_ascii", true)
            LookSettings.soundsEnabled.value = look.getBoolean("look_sounds", true)
            LookSettings.botsVisible.value = look.getBoolean("look_bots", true)
        }
        // The sound pool loads only when sounds are on; switching sounds on later loads it from
        // the toggle handler instead.
        if (LookSettings.soundsEnabled.value) {
            SoundPlayer.loadSoundPool(context)
        }
    }

    // Sync the status bar and navigation bar icons
    LaunchedEffect(Unit) {
        // Skipped when the context is not an Activity, since only an Activity has a window to
        // style.
        val window = (context as? Activity)?.window
        if (window != null) {
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            // Status bar icons are always drawn light, while navigation bar icons follow the
            // theme's lightness as it stood when this effect ran; keyed on Unit, the effect does
            // not rerun when the theme changes.
            controller.isAppearanceLightStatusBars = false
            controller.isAppearanceLightNavigationBars = ThemeColors.isLight()
        }
    }

    DisposableEffect(Unit) {
        onDispose { }
    }

    val state = SageCode.state.collectAsState()

    // MdPalette takes its colours by position, so the order here must match its constructor. Some
    // entries go through ThemeColors.applyOverride with a named key, and the rest use the AppTheme
    // colour directly.
    CompositionLocalProvider(
        LocalMarkdownPalette provides MdPalette(
            AppTheme.textColor,
            AppTheme.textMutedColor,
            ThemeColors.applyOverride(AppTheme.primaryColor, "markdownHeading"),
            ThemeColors.applyOverride(AppTheme.textColor, "markdownStrong"),
            ThemeColors.applyOverride(AppTheme.warningColor, "markdownEmph"),
            ThemeColors.applyOverride(AppTheme.infoColor, "markdownLink"),
            ThemeColors.applyOverride(AppTheme.accentColor, "markdownCode"),
            AppTheme.backgroundElementColor,
            ThemeColors.applyOverride(AppTheme.textMutedColor, "markdownBlockQuote"),
            AppTheme.textMutedColor,
            ThemeColors.applyOverride(AppTheme.primaryColor, "markdownListItem"),
            AppTheme.borderColor,
            AppTheme.secondaryColor,
            AppTheme.backgroundElementColor,
            AppTheme.borderColor,
            ThemeColors.applyOverride(AppTheme.textMutedColor, "syntaxComment"),
            ThemeColors.applyOverride(AppTheme.accentColor, "syntaxKeyword"),
            ThemeColors.applyOverride(AppTheme.primaryColor, "syntaxFunction"),
            ThemeColors.applyOverride(AppTheme.successColor, "syntaxString"),
            ThemeColors.applyOverride(AppTheme.warningColor, "syntaxNumber"),
            ThemeColors.applyOverride(ThemeColors.applyOverride(Color(0xFFE5C07B), "syntaxType"), "syntaxType"),
            ThemeColors.applyOverride(AppTheme.infoColor, "syntaxOperator"),
            ThemeColors.applyOverride(AppTheme.textMutedColor, "syntaxPunctuation"),
            AppTheme.textColor,
            AppTheme.warningColor,
            AppTheme.fontFamily
        )
    ) {
        content()
    }
}

/**
 * A drag slider with no thumb physics: it reports the touch's x position as a fraction of its
 * width, and it draws a track, a fill and a knob from value. The caller owns the value and must
 * pass the reported fraction back for the drawing to move.
 */
@Composable
@JvmName("contrastSlider")
fun ContrastSlider(value: Float, onChange: (Float) -> Unit) {
    // Starts at 1 rather than 0, so a touch before the first layout does not divide by zero.
    var width by remember { mutableIntStateOf(1) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(36.dp)
            .onSizeChanged { width = it.width }
            .pointerInput(Unit) {
                // Each gesture waits for a press, then follows that pointer until it lifts,
                // reporting on every move.
                awaitEachGesture {
                    var change = awaitFirstDown()
                    while (change.pressed) {
                        // With a width of 400 px, a touch at x = 100 gives 0.25; drags past either
                        // edge clamp to 0 or 1.
                        onChange((change.position.x / width).coerceIn(0f, 1f))
                        change.consume()
                        // Only the first change in each event is followed, so a second finger is
                        // ignored while the first stays down.
                        change = awaitPointerEvent().changes.first()
                    }
                }
            },
        contentAlignment = Alignment.CenterStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(AppTheme.backgroundElementColor)
        )
        // The fill width is clamped to a small positive minimum, so a value of 0 or below still
        // gives a valid fraction.
        Box(
            modifier = Modifier
                .fillMaxWidth(value.coerceIn(0.001f, 1f))
                .height(4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(if (ThemeColors.isLight()) Color.Black else Color.White)
        )
        // The knob sits at the right end of a box as wide as the value's fraction, so it moves
        // with the end of the fill.
        Box(
            modifier = Modifier
                .fillMaxWidth(value.coerceIn(0f, 1f))
                .wrapContentWidth(Alignment.End)
        ) {
            Box(
                modifier = Modifier
                    .size(18.dp)
                    .clip(CircleShape)
                    .background(if (ThemeColors.isLight()) Color.Black else Color.White)
                    .border(2.dp, AppTheme.backgroundPanelColor, CircleShape)
            )
        }
    }
}

/**
 * Draws a fixed drawable resource at 55% opacity, tinted with tint, which defaults to the dimmed
 * text colour.
 */
@Composable
@JvmName("fallbackLogo")
fun FallbackLogo(size: Dp, tint: Color = AppTheme.textDimmedColor) {
    Image(
        painter = painterResource(2131231127),
        contentDescription = null,
        modifier = Modifier.size(size).alpha(0.55f),
        colorFilter = ColorFilter.tint(tint)
    )
}

/**
 * A null logo goes straight to FallbackLogo; otherwise the name picks an SVG under the app's logos
 * assets.
 */
@Composable
@JvmName("logoMark")
fun LogoMark(logo: String?, size: Dp) {
    if (logo == null) {
        FallbackLogo(size)
        return
    }
    val context = LocalContext.current
    // The logo name becomes a file name, so "cursor" loads logos/cursor.svg; Coil's SvgDecoder is
    // needed because the files are SVG.
    val request = ImageRequest.Builder(context)
        .data("file:///android_asset/logos/$logo.svg")
        .decoderFactory(SvgDecoder.Factory())
        .build()
    // Names in monoLogos are tinted with the text colour so they read on any theme, and all other
    // logos keep their own colours.
    val tint = if (logo in monoLogos) ColorFilter.tint(AppTheme.textColor) else null
    // If the asset is missing or fails to decode, the drawable that FallbackLogo uses is shown
    // instead, under the same tint rule.
    AsyncImage(
        model = request,
        contentDescription = logo,
        modifier = Modifier.size(size),
        error = painterResource(2131231127),
        colorFilter = tint
    )
}

/**
 * Every control here does two things in its handler: it sets the in-memory LookSettings value, so
 * the UI recomposes at once, and it writes the same value to "sage_code" under the key that
 * CodeRoomFrame reads at startup.
 */
@Composable
@JvmName("lookSettings")
fun LookSettings() {
    val context = LocalContext.current
    Text(
        text = "LOOK & FEEL",
        style = AppTheme.createTextStyle(10.5.sp, AppTheme.textDimmedColor, FontWeight.Medium)
    )
    Spacer(modifier = Modifier.height(6.dp))
    LookToggle(
        "Robot heads",
        "Each agent a robot in its colour (Claude orange, DeepSeek blue, Grok black), its face showing what it is doing. Subagents are violet.",
        LookSettings.robotsVisible.value,
        { on ->
            LookSettings.robotsVisible.value = on
            // The core-ktx edit block applies the change in the background without blocking the
            // click.
            context.getSharedPreferences("sage_code", Context.MODE_PRIVATE).edit { putBoolean("look_robots", on) }
        }
    )
    LookToggle(
        "Pixel wallpaper",
        "A lo-fi scene behind each session, its own for every session.",
        LookSettings.wallpaperVisible.value,
        { on ->
            LookSettings.wallpaperVisible.value = on
            context.getSharedPreferences("sage_code", Context.MODE_PRIVATE).edit { putBoolean("look_wallpaper", on) }
        }
    )
    // The wallpaper style picker and dim slider appear only while the wallpaper is on; their
    // stored values are kept when it is switched off.
    if (LookSettings.wallpaperVisible.value) {
        Row(
            modifier = Modifier
                .padding(vertical = 6.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(AppTheme.backgroundPanelColor)
                .padding(3.dp)
        ) {
            // The key is what gets stored in "look_wallstyle", and the label is only what is
            // shown.
            for ((key, label) in listOf("pixel" to "Pixel scene", "ascii" to "ASCII, animated")) {
                val selected = LookSettings.wallpaperStyle.value == key
                Text(
                    text = label,
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .background(if (selected) AppTheme.backgroundElementColor else Color.Transparent)
                        .noRippleClickable {
                            LookSettings.wallpaperStyle.value = key
                            context.getSharedPreferences("sage_code", Context.MODE_PRIVATE)
                                .edit { putString("look_wallstyle", key) }
                        }
                        .padding(horizontal = 14.dp, vertical = 8.dp),
                    style = AppTheme.createTextStyle(
                        12.sp,
                        if (selected) AppTheme.textColor else AppTheme.textMutedColor,
                        FontWeight.Medium
                    )
                )
            }
        }
        Row(
            modifier = Modifier.padding(top = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "WALLPAPER DIM",
                modifier = Modifier.weight(1f),
                style = AppTheme.createTextStyle(10.5.sp, AppTheme.textDimmedColor, FontWeight.Medium)
            )
            // Shows the dim as a whole percent, so 0.8 reads as 80%.
            Text(
                text = "${(LookSettings.dimAmount.floatValue * 100).roundToInt()}%",
                style = AppTheme.createTextStyle(10.5.sp, AppTheme.textMutedColor)
            )
        }
        // The slider covers a dim of 0.4 to 0.95
        ContrastSlider(
            (LookSettings.dimAmount.floatValue - 0.4f) / 0.55f,
            { fraction ->
                val dim = 0.4f + fraction * 0.55f
                // Maps the slider fraction back to a dim: 0.5 gives 0.4 + 0.275 = 0.675. A stored
                // dim of 0.8 draws at (0.8 - 0.4) / 0.55 ≈ 0.73, and a stored dim outside the
                // range gives a fraction outside 0 to 1, which ContrastSlider clamps when drawing.
                LookSettings.dimAmount.floatValue = dim
                context.getSharedPreferences("sage_code", Context.MODE_PRIVATE).edit { putFloat("look_dim", dim) }
            }
        )
        Text(
            text = "Lower shows more of the scene; higher keeps the text crisp.",
            style = AppTheme.createTextStyle(10.sp, AppTheme.textDimmedColor)
        )
    }
    LookToggle(
        "Sounds",
        "A pluck when a turn is done, a knock on an error, a ping when it needs you, a tick on send.",
        LookSettings.soundsEnabled.value,
        { on ->
            LookSettings.soundsEnabled.value = on
            context.getSharedPreferences("sage_code", Context.MODE_PRIVATE).edit { putBoolean("look_sounds", on) }
            // Switching sounds on loads the sound pool straight away; switching it off leaves any
            // loaded pool in place, since no unload is called here.
            if (on) {
                SoundPlayer.loadSoundPool(context)
            }
        }
    )
    LookToggle(
        "Pixel bots",
        "Every session gets its own 8-bit robot, standing in its scene on the card; it bobs while the session works.",
        LookSettings.botsVisible.value,
        { on ->
            LookSettings.botsVisible.value = on
            context.getSharedPreferences("sage_code", Context.MODE_PRIVATE).edit { putBoolean("look_bots", on) }
        }
    )
    LookToggle(
        "ASCII scenes",
        "A new session opens on an animated scene: Tokyo rain, Kyoto dusk, a night coast, a lantern lake.",
        LookSettings.asciiVisible.value,
        { on ->
            LookSettings.asciiVisible.value = on
            context.getSharedPreferences("sage_code", Context.MODE_PRIVATE).edit { putBoolean("look_ascii", on) }
        }
    )
}

/**
 * Stateless toggle row: a tap anywhere on the row reports the opposite of checked, and the caller
 * must store that result and pass it back in for the switch to move.
 */
@Composable
@JvmName("lookToggle")
fun LookToggle(title: String, subtitle: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .noRippleClickable { onChange(!checked) }
            .padding(horizontal = 4.dp, vertical = 9.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                style = AppTheme.createTextStyle(12.5.sp, AppTheme.textColor, FontWeight.Medium)
            )
            Text(
                text = subtitle,
                style = AppTheme.createTextStyle(10.5.sp, AppTheme.textMutedColor, lineHeight = 15.sp)
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // The track colour fades between the primary colour and the element colour instead of
        // switching at once.
        val track by animateColorAsState(
            if (checked) AppTheme.primaryColor else AppTheme.backgroundElementColor,
            label = "track"
        )
        // The track is 42 dp wide and the knob 20 dp, so an offset of 20 dp puts the knob's right
        // edge at 40 dp, leaving the same 2 dp margin as the off position.
        val knob by animateDpAsState(if (checked) 20.dp else 2.dp, label = "knob")
        Box(
            modifier = Modifier
                .width(42.dp)
                .height(24.dp)
                .clip(CircleShape)
                .background(track)
                .border(1.dp, AppTheme.borderColor, CircleShape)
        ) {
            Box(
                modifier = Modifier
                    .offset(x = knob)
                    .align(Alignment.CenterStart)
                    .size(20.dp)
                    .clip(CircleShape)
                    .background(if (checked) AppTheme.backgroundPanelColor else AppTheme.textMutedColor)
            )
        }
    }
}

/**
 * Lists, adds and removes MCP servers for one engine at a time. The engine key is "oc" or "cc",
 * and it is what is passed to every SageCode call here. servers is null while a fetch is pending,
 * and each add or remove refetches the whole list.
 */
@Composable
@JvmName("mcpSection")
fun McpSection() {
    val scope = rememberCoroutineScope()
    var engine by remember { mutableStateOf("oc") }
    var servers by remember { mutableStateOf<List<CodeMcp>?>(null) }
    var name by remember { mutableStateOf("") }
    var command by remember { mutableStateOf("") }
    var adding by remember { mutableStateOf(false) }

    // Keyed on engine, so switching engines cancels any running fetch and starts a new one;
    // clearing servers first shows the loading dots instead of the other engine's list.
    LaunchedEffect(engine) {
        servers = null
        servers = SageCode.listMcp(engine)
    }

    Text(
        text = "MCP SERVERS",
        style = AppTheme.createTextStyle(10.5.sp, AppTheme.textDimmedColor, FontWeight.Medium)
    )
    Spacer(modifier = Modifier.height(8.dp))
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(AppTheme.backgroundPanelColor)
            .padding(3.dp)
    ) {
        for ((key, label) in listOf("oc" to "OpenCode", "cc" to "Claude")) {
            val selected = engine == key
            Text(
                text = label,
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .background(if (selected) AppTheme.backgroundElementColor else Color.Transparent)
                    .noRippleClickable { engine = key }
                    .padding(horizontal = 14.dp, vertical = 7.dp),
                style = AppTheme.createTextStyle(
                    12.sp,
                    if (selected) AppTheme.textColor else AppTheme.textMutedColor,
                    FontWeight.Medium
                )
            )
        }
    }
    Spacer(modifier = Modifier.height(8.dp))

    // Copied to a local so the null check can smart-cast, which the delegated var does not allow.
    val list = servers
    if (list == null) {
        LoadingDots()
    } else {
        for (mcp in list) {
            // Only a status exactly equal to "connected" gets the success icon and colour.
            val connected = mcp.status == "connected"
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 7.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ResIcon(
                    if (connected) 2131231122 else 2131231121,
                    if (connected) AppTheme.successColor else AppTheme.textMutedColor,
                    16.dp
                )
                Spacer(modifier = Modifier.width(10.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = mcp.name,
                        style = AppTheme.createTextStyle(12.5.sp, AppTheme.textColor, FontWeight.Medium)
                    )
                    // A case-sensitive substring test, so "failed" or "error: timeout" show in the
                    // error colour, but "Failed" does not.
                    val failed = mcp.status.contains("fail") || mcp.status.contains("error")
                    // Joins status and up to 60 characters of detail, and drops blank parts, so a
                    // status of "failed" with an empty detail shows just "failed".
                    Text(
                        text = listOf(mcp.status, mcp.detail.take(60))
                            .filter { it.isNotBlank() }
                            .joinToString("  \u00b7  "),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.createTextStyle(
                            10.sp,
                            if (failed) AppTheme.errorColor else AppTheme.textMutedColor
                        )
                    )
                }
                // Builtin servers get no remove icon, so only user-added entries can be removed
                // from here.
                if (!mcp.builtin) {
                    ResIcon(
                        2131231144,
                        AppTheme.textMutedColor,
                        16.dp,
                        Modifier.noRippleClickable {
                            // Runs in the composable's scope, so the call is cancelled if the
                            // section leaves composition; after removing, the list is fetched
                            // again rather than edited locally.
                            scope.launch {
                                SageCode.removeMcp(engine, mcp.name)
                                servers = SageCode.listMcp(engine)
                            }
                        }
                    )
                }
            }
        }
    }

    Spacer(modifier = Modifier.height(8.dp))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(AppTheme.backgroundPanelColor)
            .border(1.dp, AppTheme.borderColor, RoundedCornerShape(8.dp))
            .padding(10.dp)
    ) {
        Box {
            // The hint text sits under the empty field in the same Box and disappears once
            // anything is typed.
            if (name.isEmpty()) {
                Text(
                    text = "name, e.g. github",
                    style = AppTheme.createTextStyle(12.sp, AppTheme.textDimmedColor)
                )
            }
            BasicTextField(
                value = name,
                onValueChange = { name = it },
                modifier = Modifier.fillMaxWidth(),
                textStyle = AppTheme.createTextStyle(12.sp, AppTheme.textColor),
                singleLine = true,
                cursorBrush = SolidColor(AppTheme.primaryColor)
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .height(1.dp)
                .background(AppTheme.borderColor)
        )
        Box {
            if (command.isEmpty()) {
                Text(
                    text = "npx -y @org/mcp-server   or   https://\u2026/mcp",
                    style = AppTheme.createTextStyle(12.sp, AppTheme.textDimmedColor)
                )
            }
            BasicTextField(
                value = command,
                onValueChange = { command = it },
                modifier = Modifier.fillMaxWidth(),
                textStyle = AppTheme.createTextStyle(12.sp, AppTheme.textColor),
                singleLine = true,
                cursorBrush = SolidColor(AppTheme.primaryColor)
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "Added to ${if (engine == "oc") "OpenCode" else "Claude"} for every session.",
                modifier = Modifier.weight(1f),
                style = AppTheme.createTextStyle(10.sp, AppTheme.textMutedColor)
            )
            // While an add is running, the button is replaced by loading dots, so it cannot be
            // pressed a second time.
            if (adding) {
                LoadingDots()
            } else {
                // The button is active only when both fields hold non-blank text.
                val ready = name.isNotBlank() && command.isNotBlank()
                ActionButton(ready, onClick = {
                    scope.launch {
                        adding = true
                        // Both fields are trimmed before sending; once the call returns, the
                        // inputs are cleared and the list is fetched again before the button comes
                        // back.
                        SageCode.addMcp(engine, name.trim(), command.trim())
                        name = ""
                        command = ""
                        servers = SageCode.listMcp(engine)
                        adding = false
                    }
                })
            }
        }
    }
}

/**
 * Picks a logo from the model id first and from the provider only as a last resort. The id is
 * lowercased; if it has a slash, the part before the first slash is tried as a provider. Failing
 * that, the part after the last slash is matched against name patterns, where earlier branches
 * win, so a name matching two patterns gets the first one listed.
 */
@Composable
@JvmName("modelLogo")
fun ModelLogo(providerID: String, modelID: String, size: Dp) {
    val id = modelID.lowercase()
    val logo = (if ('/' in id) providerLogo(id.substringBefore('/')) else null) ?: run {
        // With no slash, this returns the whole id; with a slash whose prefix matched no provider,
        // it returns only the last segment.
        val name = id.substringAfterLast('/', id)
        when {
            "claude" in name -> "claude-color"
            // The regex matches names that start with "o" followed by a digit, such as "o1" or
            // "o3-mini", but not a name like "omni".
            name.startsWith("gpt") || Regex("^o\\d").containsMatchIn(name) || "codex" in name -> "openai"
            "gemini" in name || "gemma" in name -> "gemini-color"
            "grok" in name -> "grok"
            "deepseek" in name -> "deepseek-color"
            "kimi" in name || "moonshot" in name -> "kimi-color"
            name.startsWith("glm") || "chatglm" in name -> "zhipu-color"
            "composer" in name || name == "auto" -> "cursor"
            "muse" in name || "llama" in name -> "meta-color"
            "qwen" in name || "qwq" in name -> "qwen-color"
            "stral" in name || "mistral" in name -> "mistral-color"
            "minimax" in name -> "minimax-color"
            "nemotron" in name -> "nvidia-color"
            "longcat" in name -> "longcat-color"
            name.startsWith("step") -> "stepfun-color"
            name.startsWith("seed") || "doubao" in name -> "bytedance-color"
            name.startsWith("command") -> "cohere-color"
            "sonar" in name -> "perplexity-color"
            name.startsWith("nova") -> "nova-color"
            "pickle" in name -> "opencode"
            "laguna" in name -> "poolside"
            else -> providerLogo(providerID)
        }
    }
    // A null result from every rule above ends up as FallbackLogo inside LogoMark.
    LogoMark(logo, size)
}

/**
 * Passes the provider id straight to providerLogo, without the model-name rules that ModelLogo
 * adds.
 */
@Composable
fun ProviderLogo(provider: String, size: Dp) {
    LogoMark(providerLogo(provider), size)
}

/**
 * Shows the look settings followed by the MCP server section in one scrollable bottom sheet.
 */
@Composable
fun SettingsSheet(state: CodeState, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val mode = remember { mutableStateOf(SageCode.mode) }
    Sheet(onDismiss = onDismiss) {
        LookSettings()
        Spacer(modifier = Modifier.height(16.dp))
        McpSection()
    }
}

/**
 * A modal bottom sheet drawn over the full screen: a dimmed scrim behind and a panel sliding up
 * from the bottom. Back presses and taps on the scrim call onDismiss, and removing the sheet is
 * left to the caller.
 */
@Composable
@JvmName("sheet")
fun Sheet(
    onDismiss: () -> Unit,
    scrollable: Boolean = true,
    content: @Composable ColumnScope.() -> Unit
) {
    // Catches the back press while the sheet is shown, so it closes the sheet instead of leaving
    // the screen.
    BackHandler(onBack = onDismiss)
    // Starting hidden and switching to shown after the first frame is what makes
    // AnimatedVisibility play its enter animations; a sheet that starts visible would appear
    // without them.
    var shown by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        shown = true
    }
    Box(modifier = Modifier.fillMaxSize()) {
        AnimatedVisibility(visible = shown, enter = fadeIn(), exit = fadeOut()) {
            // A tap on the scrim dismisses, and since it has no ripple, the dim layer does not
            // flash.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .noRippleClickable(onDismiss)
            )
        }
        // The lambdas return the panel's full height, so it slides in from just below the screen
        // edge, with a slightly damped spring.
        AnimatedVisibility(
            visible = shown,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(spring(dampingRatio = 0.85f, stiffness = 500f)) { it },
            exit = slideOutVertically { it }
        ) {
            // With scrollable true, the content gets a vertical scroll; callers whose content
            // handles its own scrolling can pass false.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .background(AppTheme.backgroundPanelColor)
                    .then(if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier)
                    .padding(16.dp),
                content = content
            )
        }
    }
}

/**
 * A labelled progress bar whose fill animates with a soft spring toward the target fraction.
 */
@Composable
fun UsageBar(label: String, fraction: Float, value: String, color: Color) {
    // The fraction is clamped to at least 0.02 so a near-empty bar still shows a sliver: 0 draws
    // at 2%, and anything above 1 draws full.
    val progress by animateFloatAsState(
        fraction.coerceIn(0.02f, 1f),
        spring(stiffness = 80f),
        label = "bar"
    )
    Column(modifier = Modifier.padding(vertical = 5.dp)) {
        Row {
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.createTextStyle(11.5.sp, AppTheme.textColor)
            )
            Text(
                text = value,
                style = AppTheme.createTextStyle(10.5.sp, AppTheme.textMutedColor)
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(AppTheme.backgroundElementColor)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(progress)
                    .fillMaxHeight()
                    .background(color)
            )
        }
    }
}

/**
 * Fetches usage once when the sheet opens and shows loading dots until the result arrives, then
 * hands it to UsageDetails.
 */
@Composable
fun UsageSheet(onDismiss: () -> Unit) {
    var usage by remember { mutableStateOf<CodeUsage?>(null) }
    LaunchedEffect(Unit) {
        // The fetch result, including a null one, replaces usage; a null keeps the loading dots on
        // screen.
        usage = SageCode.fetchUsage()
    }
    Sheet(onDismiss = onDismiss) {
        val current = usage
        if (current == null) {
            LoadingDots()
        } else {
            UsageDetails(current)
        }
    }
}

// Maps a provider id to the logo asset that stands for it
fun providerLogo(id: String): String? = when (id.lowercase().removePrefix("~")) {
    "anthropic", "claude", "google-vertex-anthropic" -> "claude-color"
    "perplexity" -> "perplexity-color"
    "bytedance", "doubao", "bytedance-seed" -> "bytedance-color"
    "stepfun", "stepfun-ai" -> "stepfun-color"
    "github-copilot", "openai", "azure", "copilot" -> "openai"
    "amazon", "amazon-bedrock", "nova" -> "nova-color"
    "cohere" -> "cohere-color"
    "cursor" -> "cursor"
    "gemini", "gemma" -> "gemini-color"
    "google", "google-vertex", "vertex" -> "google-color"
    "nvidia" -> "nvidia-color"
    "alibaba", "qwen" -> "qwen-color"
    "deepseek-direct", "local", "lmstudio", "deepseek" -> "deepseek-color"
    "moonshotai", "moonshot", "kimi" -> "kimi-color"
    "opencode" -> "opencode"
    "zhipuai", "glm", "z-ai", "zhipu" -> "zhipu-color"
    "meta-llama", "meta", "llama" -> "meta-color"
    "xai", "grok", "x-ai" -> "grok"
    "longcat", "meituan" -> "longcat-color"
    "poolside" -> "poolside"
    "minimax" -> "minimax-color"
    "mistral", "mistralai" -> "mistral-color"
    "openrouter" -> "openrouter"
    else -> null
}

// Folds the mode aliases into chart, recon or forge
fun normalizeMode(mode: String?): String = when (mode?.lowercase()) {
    "research", "recon" -> "recon"
    "plan", "chart" -> "chart"
    else -> "forge"
}

/**
 * A clickable with no indication, so taps show no ripple; a fresh interaction source is created on
 * each call.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier =
    clickable(interactionSource = MutableInteractionSource(), indication = null) { onClick() }
