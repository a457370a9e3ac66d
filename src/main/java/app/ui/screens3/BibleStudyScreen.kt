/*
 * Renders a study screen inside a scene host: a header, a Today/Browse tab bar, and then either
 * the verse of the day or a topic browser. BibleStudyScreen collects the view model's state and
 * asks it to load the daily verse. It then pushes the topic count and the index of the current
 * topic into a remembered ribbon scene before handing the content to SceneHost. DailyPage shows
 * the verse with Study, Copy and Share actions built from PageAction, and RevealVerse fades the
 * verse in word by word. Copy writes to the clipboard and posts a notice that a keyed effect
 * clears two seconds later. Rule3 draws a small accent ornament, and TopicCard renders one topic
 * tile.
 */
@file:JvmName("BibleStudyScreen")
package app.ui.screens3

import app.ui.effects.cardSurface
import app.chart.forms.SceneHost

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import app.theme.compose.ThemeColors
import app.theme.AppFonts
import app.dashboard.AssistantViewModel
import app.dashboard.BibleVerse
import app.scene2.SceneRenderer5 as RibbonScene
import app.ui.components3.OrbState
import app.ui.components2.ThinkingOrbs as SearchingIndicator
import common.pressClick as pressable

/**
 * Six topics, each with an id, a label and a glyph. Their order is the index the ribbon scene
 * highlights, and their count is its tree count, so adding or reordering entries shifts which
 * frame lights up.
 */
val topics = listOf(
    Topic("faith", "Faith", Icons.LampStreamline),
    Topic("grace", "Grace", Icons.StarIcon),
    Topic("blessings", "Blessings", Icons.GiftIcon),
    Topic("faithfulness", "Faithfulness", Icons.FaithfulnessScroll),
    Topic("anxiety", "Anxiety", Icons.WindIcon),
    Topic("depression", "Depression", Icons.StormCloudIcon)
)

/**
 * Upper-case Roman numerals from one to eight, in ascending order.
 */
val romanNumerals = listOf("I", "II", "III", "IV", "V", "VI", "VII", "VIII")

/**
 * Nine image addresses. DailyPage picks one per day as epoch day modulo the list size, so changing
 * the list length reshuffles which image each day gets.
 */
val imageUrls = listOf(
    "https://images.unsplash.com/photo-1506744038136-46273834b3fb?w=1400&q=72",
    "https://images.unsplash.com/photo-1470071459604-3b5ec3a7fe05?w=1400&q=72",
    "https://images.unsplash.com/photo-1441974231531-c6227db76b6e?w=1400&q=72",
    "https://images.unsplash.com/photo-1501785888041-af3ef285b470?w=1400&q=72",
    "https://images.unsplash.com/photo-1518837695005-2083093ee35b?w=1400&q=72",
    "https://images.unsplash.com/photo-1505765050516-f72dcac9c60e?w=1400&q=72",
    "https://images.unsplash.com/photo-1447752875215-b2761acb3c5d?w=1400&q=72",
    "https://images.unsplash.com/photo-1472214103451-9374bd1c798e?w=1400&q=72",
    "https://images.unsplash.com/photo-1542273917363-3b1817f69a2d?w=1400&q=72"
)

@Composable
fun BibleStudyScreen(viewModel: AssistantViewModel, onNavigateToTopic: (String?) -> Unit, onNavigateToStudy: (BibleVerse) -> Unit, verse: BibleVerse? = null) {
    // Every read of s below comes from this collected state, so a new daily verse or topic in the
    // flow recomposes the whole screen.
    val s by viewModel.stateFlow.collectAsState()
    val clipboardManager = LocalClipboardManager.current
    val context = androidx.compose.ui.platform.LocalContext.current
    // Transient status text shown under the daily page. It is null when nothing is shown.
    var notice by remember { mutableStateOf<String?>(null) }

    // Load daily verse once
    LaunchedEffect(Unit) { viewModel.loadDailyVerse(null) }
    // Clear the notice shortly after it appears.
    LaunchedEffect(notice) {
        // The effect is keyed on notice, so each new non-null value starts a fresh two-second
        // timer. Setting the same text again while it is still shown does not change state and
        // does not restart the timer.
        if (notice != null) {
            delay(2000)
            notice = null
        }
    }

    // One frame per topic; the current topic is highlighted.
    val scene = remember { RibbonScene() }
    // The scene stays disabled until a daily verse exists, so it switches on in the same
    // recomposition that replaces the searching indicator.
    scene.enabled = s.dailyVerse != null
    scene.treeCount = topics.size
    // indexOfFirst yields -1 when currentTopic matches no id, which includes a null topic. For
    // example, "grace" gives 1 and an unknown id gives -1.
    scene.selectedIndex = topics.indexOfFirst { it.id == s.currentTopic }
    SceneHost.show(
        scene,
        height = 216,
        railDimFrac = 0.30f,
        content = { t, measuredRailPx, reveal ->
            var activeTopic by remember { mutableStateOf<String?>(null) }
            ScaffoldPadding { pad ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .statusBarsPadding()
                        .padding(start = 18.dp, end = 18.dp, bottom = 140.dp),
                ) {
                    // Reserve exact pixels only; this keeps physical width across densities.
                    Spacer(Modifier.width(with(LocalDensity.current) { measuredRailPx.toDp() }))

                    // weight(1f) lets this column take all width left after the rail spacer and
                    // the 18 dp side paddings.
                    Column(Modifier.weight(1f)) {
                        // Header
                        Spacer(Modifier.height(58.dp))
                        Text("THE WORD", fontSize = 11.sp, letterSpacing = 0.32.sp,
                            color = Color.White.copy(alpha = 0.70f), fontFamily = AppFonts.body)
                        Text("Study", fontSize = 34.sp, fontWeight = FontWeight.Medium,
                            letterSpacing = (-0.02f).sp, color = Color.White, fontFamily = AppFonts.display)
                        // Abbreviated weekday, day number and abbreviated month. Locale.ENGLISH
                        // keeps the names English whatever the device locale is.
                        Text(LocalDate.now().format(DateTimeFormatter.ofPattern("EEE, d MMM", Locale.ENGLISH)),
                            fontSize = 14.sp, color = Color.White.copy(alpha = 0.75f), fontFamily = AppFonts.body)

                        Spacer(Modifier.height(14.dp))

                        // TAB BAR
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(50))
                                .background(Color.White.copy(alpha = 0.16f))
                                .padding(3.dp)
                        ) {
                            // Each tab is a label plus a marker. A null marker means Today, and
                            // any non-null marker means Browse.
                            listOf("Today" to null, "Browse" to "_browse").forEach { (label, marker) ->
                                val isActive = (marker == null && activeTopic == null) || (marker != null && activeTopic != null)
                                // The clickable has no ripple indication. The only visual feedback
                                // is the background that isActive swaps in on recomposition.
                                Box(
                                    contentAlignment = Alignment.Center,
                                    modifier = Modifier
                                        .weight(1f)
                                        .clip(RoundedCornerShape(50))
                                        .background(if (isActive) Color.White.copy(alpha = 0.16f) else Color.Transparent)
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) { activeTopic = if (marker == null) null else "_browse" }
                                        .padding(vertical = 10.dp)
                                ) {
                                    Text(label, fontSize = 13.sp, color = if (isActive) Color.White else Color.White.copy(alpha = 0.70f), fontFamily = AppFonts.body)
                                }
                            }
                        }

                        Spacer(Modifier.height(14.dp))

                        // activeTopic is remembered inside the content lambda, so the chosen tab
                        // lives only as long as that lambda's composition.
                        if (activeTopic == null) {
                            // DAILY VERSE PAGE
                            DailyPage(
                                verse = s.dailyVerse,
                                onStudy = {
                                    // The host (ScreenLambda2 kind 12) selects the verse (StateUpdater2 kind 13), which opens
                                    // its study (verseStudyScreen); it took a chat prompt here, which the host cast to a verse.
                                    s.dailyVerse?.let { onNavigateToStudy(it) }
                                },
                                onCopy = {
                                    val verse = s.dailyVerse
                                    if (verse != null) {
                                        // Builds a quoted verse, a newline, an em dash, the
                                        // reference and the version in parentheses. For example,
                                        // text "Be still", reference "Ps 46:10" and version "KJV"
                                        // give "Be still" on the first line and "— Ps 46:10 (KJV)"
                                        // on the second.
                                        val text = "\"${verse.text}\"\n— ${verse.reference} (${verse.version})"
                                        // After the write succeeds, the notice is set, which shows
                                        // the text below the page and starts the clear timer.
                                        clipboardManager.setText(AnnotatedString(text))
                                        notice = "Verse copied"
                                    }
                                },
                                onShare = {
                                    val verse = s.dailyVerse
                                    if (verse != null) {
                                        // Uses the same format as Copy, so a shared verse and a
                                        // copied verse read identically.
                                        val text = "\"${verse.text}\"\n— ${verse.reference} (${verse.version})"
                                        val intent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
                                            type = "text/plain"
                                            putExtra(android.content.Intent.EXTRA_TEXT, text)
                                        }
                                        // The chooser lets the user pick any app that accepts
                                        // ACTION_SEND with plain text. The activity is started
                                        // from the composition's context.
                                        context.startActivity(android.content.Intent.createChooser(intent, "Share verse"))
                                    }
                                }
                            )
                            // The notice renders only on the Today tab. A notice set just before
                            // switching to Browse still clears on its timer, unseen.
                            notice?.let {
                                Text(it, fontSize = 13.sp, color = Color.White.copy(alpha = 0.75f), fontFamily = AppFonts.body)
                            }
                            // Bottom spacer
                            Spacer(Modifier.height(120.dp))
                        } else {
                            // REPOSITORY BROWSER
                            RepositoryBrowse(onSelectTopic = { onNavigateToTopic(it) })
                            // Matches the Today branch's bottom spacer, so both tabs leave the
                            // same clearance above the 140 dp bottom padding.
                            Spacer(Modifier.height(120.dp))
                        }
                    }
                }
            }
        },
    )
}

/**
 * Shows a scrimmed panel with a header and then either a searching indicator, when verse is null,
 * or the revealed verse with its reference and three actions. The callbacks are invoked as given;
 * the caller decides what each action does.
 */
@Composable
fun DailyPage(verse: BibleVerse?, onStudy: () -> Unit, onCopy: () -> Unit, onShare: () -> Unit) {
    // Date-seeded daily scene (deterministic per day)
    val imgUrl = remember { imageUrls[(LocalDate.now().toEpochDay() % imageUrls.size).toInt()] }
    // Grayscale plus a 1.2x contrast boost around mid-grey
    val filter = remember {
        // The contrast factor. The offset o = (1 - 1.2) × 128 = -25.6, so each channel becomes
        // 1.2c - 25.6. Mid-grey 128 stays 128, 200 becomes 214.4, and 50 becomes 34.4.
        val f = 1.2f
        val o = (1f - f) * 128f
        val contrast = floatArrayOf(
            f, 0f, 0f, 0f, o,
            0f, f, 0f, 0f, o,
            0f, 0f, f, 0f, o,
            0f, 0f, 0f, 1f, 0f
        )
        // Setting saturation to 0 first collapses colour to luminance, and the contrast matrix is
        // then multiplied into that same matrix, so one filter applies both.
        val matrix = ColorMatrix().apply { setToSaturation(0f) }
        matrix *= ColorMatrix(contrast)
        ColorFilter.colorMatrix(matrix)
    }

    // LocalInspectionMode is true in tool previews, so there the reveal snaps to full and the
    // looping transitions are skipped.
    val reduceMotion = LocalInspectionMode.current
    // Ken Burns-style zoom and pan
    if (!reduceMotion) {
        // Two infinite transitions: a zoom from 1.04 to 1.16 over 28 s and a pan from -1 to 1 over
        // 41 s. Both reverse each cycle, so they drift out of phase.
        val t = rememberInfiniteTransition(label = "kenburns")
        t.animateFloat(
            initialValue = 1.04f, targetValue = 1.16f,
            animationSpec = infiniteRepeatable(tween(28_000), repeatMode = RepeatMode.Reverse),
            label = "zoom"
        ).value
        t.animateFloat(
            initialValue = -1f, targetValue = 1f,
            animationSpec = infiniteRepeatable(tween(41_000), repeatMode = RepeatMode.Reverse),
            label = "pan"
        ).value
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        Box(modifier = Modifier.fillMaxWidth().heightIn(min = 520.dp)) {
            // Layers a vertical black scrim that darkens the top, eases off near a quarter of the
            // height, deepens again around the middle and fades to transparent at the bottom. This
            // keeps the white text legible.
            Box(
                Modifier.matchParentSize().background(
                    Brush.verticalGradient(
                        0f to Color.Black.copy(alpha = 0.3f),
                        0.25f to Color.Black.copy(alpha = 0.12f),
                        0.55f to Color.Black.copy(alpha = 0.36f),
                        0.8f to Color.Black.copy(alpha = 0.22f),
                        1f to Color.Transparent
                    )
                )
            )
            // The scene host's top inset is applied first, and the panel's own 22 dp top padding
            // is then added on top of it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 520.dp)
                    .padding(top = SceneHost.LocalContentPadding.current.calculateTopPadding())
                    .padding(start = 24.dp, top = 22.dp, end = 24.dp, bottom = 26.dp)
            ) {
                Text("THE WORD", fontSize = 11.sp, letterSpacing = 0.32.sp, color = Color.White.copy(alpha = 0.70f), fontFamily = AppFonts.body)
                Text("Scripture", fontSize = 34.sp, fontWeight = FontWeight.Medium, letterSpacing = (-0.02f).sp, lineHeight = 38.sp, color = Color.White, fontFamily = AppFonts.display)
                Text(LocalDate.now().format(DateTimeFormatter.ofPattern("EEEE, d MMMM", Locale.ENGLISH)), fontSize = 15.sp, fontStyle = FontStyle.Italic, color = Color.White.copy(alpha = 0.75f), fontFamily = AppFonts.body)
                Spacer(Modifier.height(110.dp))

                // A null verse means loading is still in progress, so the orb indicator holds the
                // space until the state flow delivers a verse.
                if (verse == null) {
                    Box(modifier = Modifier.fillMaxWidth().padding(bottom = 40.dp), contentAlignment = Alignment.Center) {
                        SearchingIndicator(OrbState.SEARCHING, size = 56.dp)
                    }
                } else {
                    Text("VERSE OF THE DAY", fontSize = 11.sp, letterSpacing = 0.3.sp, color = Color.White.copy(alpha = 0.70f), fontFamily = AppFonts.body)
                    Spacer(Modifier.height(12.dp))

                    // RevealVerse restarts its word-by-word fade whenever verse.text changes.
                    RevealVerse(text = verse.text, reduceMotion = reduceMotion)

                    Spacer(Modifier.height(16.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A 28 by 1 dp horizontal rule that leads into the reference.
                        Box(modifier = Modifier.width(28.dp).height(1.dp).background(Color.White.copy(alpha = 0.6f), RectangleShape))
                        Spacer(Modifier.width(10.dp))
                        Text(verse.reference, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, color = Color.White, fontFamily = AppFonts.body)
                        Text("  ${verse.version}", fontSize = 12.sp, fontStyle = FontStyle.Italic, color = Color.White.copy(alpha = 0.65f), fontFamily = AppFonts.body)
                    }
                    Spacer(Modifier.height(22.dp))
                    // Study is the only primary action, drawn solid white with black content. Copy
                    // and Share are outlined.
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        PageAction("Study", ActionIcons.BrainIcon, isPrimary = true, onClick = onStudy)
                        PageAction("Copy", ActionIcons.DocIcon, isPrimary = false, onClick = onCopy)
                        PageAction("Share", Icons.ShareIcon, isPrimary = false, onClick = onShare)
                    }
                }
            }
        }
    }
}

@Composable
fun PageAction(label: String, icon: ImageVector, modifier: Modifier = Modifier, isPrimary: Boolean = false, onClick: () -> Unit) {
    // A 999 dp corner radius rounds any realistic height into a full pill.
    val shape = RoundedCornerShape(999.dp)
    // clip(shape) comes before the rectangular backgrounds, so they are cut to the pill. The
    // border is drawn with the same shape so it traces the clipped edge.
    Row(
        modifier = modifier.clip(shape)
            .then(
                if (isPrimary) Modifier.background(Color.White, RectangleShape)
                else Modifier.background(Color.White.copy(alpha = 0.12f), RectangleShape)
                    .border(1.dp, Color.White.copy(alpha = 0.3f), shape)
            )
            .pressable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description; the adjacent label carries the meaning.
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(15.dp),
            tint = if (isPrimary) Color.Black else Color.White)
        Spacer(Modifier.width(7.dp))
        Text(label, fontSize = 14.sp, fontWeight = if (isPrimary) FontWeight.SemiBold else FontWeight.Medium,
            color = if (isPrimary) Color.Black else Color.White, fontFamily = AppFonts.body)
    }
}

/**
 * Fades the text in word by word by mapping an animated progress value to a per-word alpha.
 * Progress runs from 0 to the word count.
 */
@Composable
fun RevealVerse(text: String, reduceMotion: Boolean) {
    // Wrap in curly quotes, then split into words for the word-by-word reveal.
    val words = remember(text) { "\u201C$text\u201D".split(" ") }
    // Keyed on text, so a new verse creates a fresh Animatable starting at 0. When reduceMotion is
    // true it starts fully revealed.
    val progress = remember(text) { Animatable(if (reduceMotion) words.size.toFloat() else 0f) }
    LaunchedEffect(text) {
        if (reduceMotion) {
            progress.snapTo(words.size.toFloat())
        } else {
            // The duration is 260 ms per word at linear speed. For example, 10 words take 2600 ms,
            // one word's fade every 260 ms.
            progress.animateTo(words.size.toFloat(), tween(260 * words.size, easing = LinearEasing))
        }
    }
    val value = progress.value
    val anno = buildAnnotatedString {
        words.forEachIndexed { i, w ->
            val alpha = (value - i).coerceIn(0f, 1f)
            withStyle(SpanStyle(color = Color.White.copy(alpha = alpha))) { append(w) }
            // Spaces go between words only, so the rebuilt string has no trailing space.
            if (i < words.size - 1) append(" ")
        }
    }
    // Verses longer than 180 characters drop from 27/37 sp to 22/31 sp for size and line height,
    // keeping long passages compact.
    androidx.compose.material3.Text(
        text = anno,
        fontSize = if (text.length > 180) 22.sp else 27.sp,
        lineHeight = if (text.length > 180) 31.sp else 37.sp,
        letterSpacing = (-0.005f).sp,
        fontFamily = AppFonts.display,
    )
}

/**
 * Draws a small accent ornament in a width by 8 dp canvas: a dot of 2 dp radius at the centre and
 * two full diagonals forming an X through it.
 */
@Composable
fun Rule3(modifier: Modifier = Modifier, width: Dp = 56.dp) {
    val col = ThemeColors.accentColor
    // The lines run corner to corner of the canvas, so a wider width flattens the X while the dot
    // stays the same size.
    Canvas(modifier.width(width).height(8.dp)) {
        drawCircle(col, radius = 2.dp.toPx())
        drawLine(col, Offset(0f, 0f), Offset(size.width, size.height))
        drawLine(col, Offset(size.width, 0f), Offset(0f, size.height))
    }
}

/**
 * Renders a tappable topic tile. A huge, faint copy of title sits behind a column holding the
 * title with the topic glyph, the topic label and a subtitle.
 */
@Composable
fun TopicCard(title: String, t: Topic, modifier: Modifier, onClick: () -> Unit) {
    // pressable scales the tile to 0.97 while pressed and calls onClick on release.
    Box(modifier.cardSurface(RoundedCornerShape(18.dp)).pressable(pressedScale = 0.97f, onClick = onClick)) {
        // A 72 sp copy of title at 7% alpha, anchored bottom-end, acts as a background watermark
        // behind the column.
        Text(
            title,
            modifier = Modifier.align(Alignment.BottomEnd).padding(end = 10.dp).padding(vertical = 14.dp),
            fontSize = 72.sp, lineHeight = 72.sp, fontFamily = AppFonts.display,
            color = ThemeColors.primaryColor.copy(alpha = 0.07f)
        )
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(title, fontSize = 13.sp, fontFamily = AppFonts.display, color = ThemeColors.accentColor)
                Spacer(Modifier.weight(1f))
                Icon(t.glyph, contentDescription = null, modifier = Modifier.size(16.dp), tint = ThemeColors.accentColor)
            }
            Spacer(Modifier.height(22.dp))
            Text(t.label, fontSize = 20.sp, fontWeight = FontWeight.Medium, fontFamily = AppFonts.display, color = ThemeColors.primaryColor)
            Spacer(Modifier.height(2.dp))
            // removePrefix strips a leading "Verses " only when present, and the subtitle is
            // capped at two lines.
            Text(topicSubtitle(t.id).removePrefix("Verses "), fontSize = 12.sp, fontStyle = FontStyle.Italic,
                lineHeight = 16.sp, maxLines = 2, color = ThemeColors.accentColor, fontFamily = AppFonts.body)
        }
    }
}
