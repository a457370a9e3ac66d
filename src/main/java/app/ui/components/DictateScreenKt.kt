@file:Suppress("unused")

package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallMissed
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import app.dashboard.SleepEntry
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.AssistChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.data.PermissiveMetrics
import global.tar.greatsage.ui.theme.SageColors
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.collectAsState
import global.tar.greatsage.ui.components.SageOverlayEvent
import global.tar.greatsage.ui.components.SageOverlayState
import global.tar.greatsage.ui.components.SubtleNotification
import global.tar.greatsage.ui.components.SubtleNotificationState
import java.util.Locale
import kotlinx.coroutines.delay
import app.ui.screens3.DataLoader
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.rememberTextMeasurer
import app.theme.compose.ThemeColors
import app.ui.screens3.ChipTapHandler
import app.ui.screens3.PressIndexTracker
import app.ui.screens3.SessionTimelineCanvas

/** Helpers of the dictate screen and the code around it: JSON set-up, index checks, state flags. */
object DictateScreenKt {
    /**
     * The y of [minutes] of sleep on the sleep strip (SessionTimelineCanvas): [top] reserved above,
     * then [height] in which 600 minutes fill the whole height up from the bottom.
     */
    @JvmStatic fun minutesToY(top: Float, height: Float, minutes: Float): Float = top + height * (1f - minutes / 600f)


    /**
     * compose-foundation's HorizontalPager in the argument order the compiled trade sheet writes it; the
     * page spacing comes in dp as a plain float, and nulls take the pager's own defaults. The page
     * content is the compiled ComposableLambda over (PagerScope, page).
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun horizontalPager(
        state: androidx.compose.foundation.pager.PagerState,
        modifier: Modifier = Modifier,
        contentPadding: androidx.compose.foundation.layout.PaddingValues? = null,
        pageSize: androidx.compose.foundation.pager.PageSize? = null,
        beyondViewportPageCount: Int = 0,
        pageSpacing: Float = 0f,
        verticalAlignment: Alignment.Vertical? = null,
        flingBehavior: androidx.compose.foundation.gestures.TargetedFlingBehavior? = null,
        userScrollEnabled: Boolean = true,
        reverseLayout: Boolean = false,
        key: ((Int) -> Any)? = null,
        pageNestedScrollConnection: androidx.compose.ui.input.nestedscroll.NestedScrollConnection? = null,
        snapPosition: androidx.compose.foundation.gestures.snapping.SnapPosition? = null,
        pageContent: androidx.compose.runtime.internal.ComposableLambda,
    ) {
        androidx.compose.foundation.pager.HorizontalPager(
            state = state,
            modifier = modifier,
            contentPadding = contentPadding ?: androidx.compose.foundation.layout.PaddingValues(0.dp),
            pageSize = pageSize ?: androidx.compose.foundation.pager.PageSize.Fill,
            beyondViewportPageCount = beyondViewportPageCount,
            pageSpacing = pageSpacing.dp,
            verticalAlignment = verticalAlignment ?: Alignment.CenterVertically,
            flingBehavior = flingBehavior ?: androidx.compose.foundation.pager.PagerDefaults.flingBehavior(state = state),
            userScrollEnabled = userScrollEnabled,
            reverseLayout = reverseLayout,
            key = key,
            pageNestedScrollConnection = pageNestedScrollConnection
                ?: androidx.compose.foundation.pager.PagerDefaults.pageNestedScrollConnection(state, androidx.compose.foundation.gestures.Orientation.Horizontal),
            snapPosition = snapPosition ?: androidx.compose.foundation.gestures.snapping.SnapPosition.Start,
        ) { page -> pageContent.invoke(this, page, androidx.compose.runtime.currentComposer, 0) }
    }

    /** A Json instance configured by [configure] (kotlinx.serialization Json { ... }). */
    @JvmStatic fun buildJson(configure: Function1<JsonBuilder, Unit>): Json = Json { configure(this) }

    /** The same configured Json under the name other callers use. */
    @JvmStatic fun getJson(configure: Function1<JsonBuilder, Unit>): Json = buildJson(configure)

    /** Throws IndexOutOfBoundsException unless 0 <= [index] < [size]. */
    @JvmStatic
    fun checkIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    /** Throws unless 0 <= [fromIndex] <= [toIndex] <= [size]. */
    @JvmStatic
    fun checkPositionIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }

    /**
     * A short buzz (the unlock chime's, used by the settings effects of AppSettingsCallback): one 40 ms
     * one-shot at the default strength, when the device can vibrate.
     */
    @JvmStatic
    fun vibrateDevice(context: android.content.Context) {
        runCatching {
            val manager = context.getSystemService(android.content.Context.VIBRATOR_MANAGER_SERVICE) as? android.os.VibratorManager
            val vibrator = manager?.defaultVibrator ?: return
            if (vibrator.hasVibrator()) {
                vibrator.vibrate(android.os.VibrationEffect.createOneShot(40, android.os.VibrationEffect.DEFAULT_AMPLITUDE))
            }
        }
    }

    @JvmStatic fun MutableState<Boolean>.readFlag(): Boolean = value

    @JvmStatic fun MutableState<Boolean>.updateStateFlag(value: Boolean) { this.value = value }

    /** The flag's current value (the permissive coach's busy flag read by its event collector). */
    @JvmStatic fun MutableState<Boolean>.getStateFlag(): Boolean = value

    /** Sets the flag (the coach's listening and thinking flags; FlagResetEffect raises its flag with it). */
    @JvmStatic fun MutableState<Boolean>.setStateFlag(value: Boolean) { this.value = value }

    /**
     * Plays the coach's [kind] cue in [look]'s sound set at full volume (the praise cue alone plays softer, through
     * SoundPlayer directly) and counts it in [counter].
     */
    @JvmStatic fun showWithIncrement(context: android.content.Context, look: app.coach.RoomLook, counter: androidx.compose.runtime.MutableIntState, kind: app.coach.CueKind) {
        app.coach.SoundPlayer.play2(context, look, kind, 1f)
        counter.intValue++
    }

    @Suppress("DEPRECATION")
    @JvmField var callMissedIcon: ImageVector = Icons.Filled.CallMissed

    /**
     * The app's pages under Sage's overlay (GreatSageApp's SageOverlayHost), as the app root's compiled
     * lambda hands them: the pages as a compiled lambda.
     */
    @Composable
    @JvmStatic
    fun overlayHost(content: androidx.compose.runtime.internal.ComposableLambda) {
        @Suppress("UNCHECKED_CAST")
        val pages = content as @Composable () -> Unit
        global.tar.greatsage.ui.components.SageOverlayHost(pages)
    }

    /**
     * The dictate screen's action pill (used by its restart lambda, beside the quick start's): the
     * label on a tonal button; a tap runs [onClick].
     */
    @JvmStatic
    @Composable
    fun dictateAction(label: String, onClick: () -> Unit) {
        FilledTonalButton(onClick = onClick, modifier = Modifier.padding(horizontal = 4.dp)) {
            Text(label)
        }
    }

    /**
     * An action chip (used by its restart lambda): its [icon] glyph in [color] (a raw Color value)
     * on a chip; a tap runs [onClick], by default nothing.
     */
    @JvmStatic
    @Composable
    fun showActionChip(icon: String, color: Long, onClick: () -> Unit = {}) {
        AssistChip(onClick = onClick, label = { Text(icon, color = Color(color.toULong())) })
    }

    /**
     * The figures of one permissive take in a row: pace, fillers and fluency, and when [expanded]
     * also long pauses, blocks and repetitions (used by a restart lambda that hands it a
     * PermissiveMetrics and a flag).
     */
    @Composable
    @JvmStatic
    fun permissiveMetricsStrip(metrics: PermissiveMetrics, expanded: Boolean) {
        val figures = buildList {
            add("WPM" to metrics.wpm)
            add("FILLERS" to metrics.fillers)
            if (expanded) {
                add("PAUSES" to metrics.longPauses)
                add("BLOCKS" to metrics.blocks)
                add("REPEATS" to metrics.repetitions)
            }
            add("FLUENCY" to metrics.fluencyScore)
        }
        Row(
            Modifier.fillMaxWidth().padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            figures.forEach { (label, value) ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("$value", color = SageColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    Text(label, color = SageColors.textMuted, fontSize = 9.sp, letterSpacing = 1.sp)
                }
            }
        }
    }

    /**
     * The wellbeing screen's nights chart (used by the sleep list's night items, which hand it up to seven
     * SleepEntry nights, newest first, and from the pieces of it): a canvas drawn by SessionTimelineCanvas (one bar a
     * night in a seven-slot strip, oldest on the left, growing in as its progress runs to 1, the 4 h and 8 h lines),
     * whose selected bar shows its duration; a press on a bar's slot selects it while held (ChipTapHandler) and a
     * drag across the strip moves the selection (PressIndexTracker). Colours: the scheme's accent for the lines and
     * the label, success for a good or 8 h night, warning for one under 6 h, muted for the rest.
     */
    @Composable
    @JvmStatic
    fun drawNightStages(items: List<*>, modifier: Modifier) {
        // SessionTimelineCanvas and the press handlers right-align the list, so the newest night goes last.
        val nights: List<Any> = items.filterIsInstance<SleepEntry>().reversed()
        val selected = remember(nights) { mutableStateOf<Int?>(null) }
        val progress = remember(nights) { Animatable(0f) }
        LaunchedEffect(nights) { progress.animateTo(1f, tween(durationMillis = 900)) }
        val measurer = rememberTextMeasurer()
        val scheme = ThemeColors.activeScheme
        val timeline = SessionTimelineCanvas(
            nights, scheme.accent.value.toLong(), measurer, scheme.textMuted.value.toLong(), progress,
            scheme.warning.value.toLong(), scheme.success.value.toLong(), scheme.onAccent.value.toLong(), selected,
        )
        Canvas(
            modifier.fillMaxWidth().height(140.dp)
                .pointerInput(nights) { ChipTapHandler(selected, nights)(this) }
                .pointerInput(nights) { PressIndexTracker(selected, nights)(this) },
        ) { timeline.invoke(this) }
    }

    /**
     * The averages under the nights chart (used by the same caller): the mean, shortest and longest night of
     * [items] (SleepEntry nights).
     */
    @Composable
    @JvmStatic
    fun drawNightAverages(items: List<*>, modifier: Modifier) {
        val minutes = items.filterIsInstance<SleepEntry>().map { it.durationMin ?: 0 }
        val figures = listOf(
            "AVERAGE" to (if (minutes.isEmpty()) 0 else minutes.sum() / minutes.size),
            "SHORTEST" to (minutes.minOrNull() ?: 0),
            "LONGEST" to (minutes.maxOrNull() ?: 0),
        )
        Row(modifier.fillMaxWidth().padding(vertical = 6.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            figures.forEach { (label, value) ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(hoursAndMinutes(value), color = SageColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    Text(label, color = SageColors.textMuted, fontSize = 9.sp, letterSpacing = 1.sp)
                }
            }
        }
    }

    /** 450 minutes as "7h 30m". */
    private fun hoursAndMinutes(minutes: Int): String = "${minutes / 60}h ${minutes % 60}m"

    /**
     * The subtle notifications in the app's layers (used by its restart lambda and from its state,
     * SubtleNotificationState): the notifications shown, newest last, stacked at the top; each one
     * leaves after 2.5 s or when tapped.
     */
    @Composable
    @JvmStatic
    fun SubtleXpNotificationHost() {
        val notifications = SubtleNotificationState.notifications
        if (notifications.isEmpty()) return
        Column(
            Modifier.fillMaxWidth().statusBarsPadding().padding(top = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            for (notification in notifications) {
                key(notification.id) {
                    val dismiss = { SubtleNotificationState.dismiss(notification.id) }
                    LaunchedEffect(notification.id) {
                        delay(2_500L)
                        dismiss()
                    }
                    SubtleXpNotificationItem(notification, dismiss)
                }
            }
        }
    }

    /**
     * One subtle notification (used by its callers and its row's body in ComposeLambda): a dark
     * pill holding a 4 dp dot and the text in capitals, both in the notification's colour; a tap
     * calls [onDismiss].
     */
    @Composable
    @JvmStatic
    fun SubtleXpNotificationItem(notification: SubtleNotification, onDismiss: () -> Unit) {
        Row(
            Modifier.clip(RoundedCornerShape(50)).background(Color(0xE6101014)).clickable(onClick = onDismiss)
                .padding(horizontal = 9.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.size(4.dp).clip(CircleShape).background(notification.color))
            Spacer(Modifier.width(6.dp))
            Text(notification.text.uppercase(Locale.ROOT), color = notification.color, fontSize = 11.sp, letterSpacing = 1.sp)
        }
    }

    /**
     * The success mark in the app's layers (used by its restart lambda and from its state,
     * SageOverlayState's Success event): a check over "SUCCESS" in the middle of the screen, gone
     * after 1.2 s or on a tap.
     */
    @Composable
    @JvmStatic
    fun SuccessOverlay() {
        val event = SageOverlayState.currentEvent
        if (event !is SageOverlayEvent.Success) return
        LaunchedEffect(event) {
            delay(1_200L)
            if (SageOverlayState.currentEvent === event) SageOverlayState.dismiss()
        }
        Box(Modifier.fillMaxSize().clickable { SageOverlayState.dismiss() }, contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Icon(Icons.Filled.Check, null, Modifier.size(48.dp), tint = Color(0xFF4CD964))
                Text("SUCCESS", color = Color(0xFF4CD964), fontSize = 14.sp, letterSpacing = 2.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }

    /**
     * The error mark in the app's layers (used by its restart lambda and from its state,
     * SageOverlayState's Error event): the event's message under a cross in the middle of the
     * screen, gone after 1.8 s or on a tap.
     */
    @Composable
    @JvmStatic
    fun errorOverlay() {
        val event = SageOverlayState.currentEvent
        if (event !is SageOverlayEvent.Error) return
        LaunchedEffect(event) {
            delay(1_800L)
            if (SageOverlayState.currentEvent === event) SageOverlayState.dismiss()
        }
        Box(Modifier.fillMaxSize().clickable { SageOverlayState.dismiss() }, contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Icon(Icons.Filled.Close, null, Modifier.size(48.dp), tint = Color(0xFFE5484D))
                Text(event.message, color = Color(0xFFE5484D), fontSize = 14.sp, letterSpacing = 2.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }

    /**
     * The skill-acquired card (used by its restart lambda, LabelledRowLambda, and from the SkillAcquired
     * event it shows: the skill's name, its rarity and the XP it gave): "SKILL ACQUIRED" over the name and
     * rarity, and "+[xp] XP" when it gave any, on the dark card of Sage's overlay. Compiled form: xp,
     * changed flags, composer, skill name, rarity.
     */
    @JvmStatic
    fun skillAcquiredOverlay(xp: Int, changed: Int, composer: androidx.compose.runtime.Composer, skillName: String, rarity: String) {
        val body: @Composable () -> Unit = {
            eventCard("SKILL ACQUIRED", "$skillName · $rarity" + if (xp > 0) " · +$xp XP" else "")
        }
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }

    /**
     * The level-up card (used by its restart lambda, LabelledRowLambda, and from the LevelUp event it
     * shows: the new level, the skill that raised it and the new rank): "LEVEL [level]" over the rank
     * and the skill, on the dark card of Sage's overlay. Compiled form: level, changed flags, composer,
     * skill name, new rank (either may be empty).
     */
    @JvmStatic
    fun LevelUpOverlay(level: Int, changed: Int, composer: androidx.compose.runtime.Composer, skillName: String?, newRank: String?) {
        val body: @Composable () -> Unit = {
            eventCard("LEVEL $level", listOfNotNull(newRank, skillName).filter { it.isNotBlank() }.joinToString(" · ").ifEmpty { null })
        }
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }

    /**
     * The achievement-earned card (used by its restart lambda, ScreenLambda2's default kind, and from the shell's
     * AchievementEarned event it shows: the achievement's name, its icon, its XP bonus and the badge
     * SageEventHandler builds for it): the icon and name, the achievement's collectible card (name, rarity,
     * description) when there is one, and "+N XP" line (AchievementXpText) under it, on the dark card of Sage's
     * overlay in the middle of the screen.
     */
    @Composable
    @JvmStatic
    fun showAchievementEarnedOverlay(name: String, icon: String, xpBonus: Int, achievement: app.dashboard.EvolutionAchievement?) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(
                Modifier.background(Color(0xE6101418), RoundedCornerShape(18.dp)).padding(horizontal = 28.dp, vertical = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text("$icon $name", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
                if (achievement != null) {
                    app.tls.UiHelpersKt.CollectibleCard(achievement, Modifier.padding(top = 12.dp).width(140.dp), false)
                }
                app.ui.components3.AchievementXpText(xpBonus, Color.White.copy(alpha = 0.75f).value.toLong())
                    .invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
    }

    /** The dark card of Sage's overlay: a bold [title] over a dimmer [detail], in the middle of the screen. */
    @Composable
    private fun eventCard(title: String, detail: String?) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(
                Modifier.background(Color(0xE6101418), RoundedCornerShape(18.dp)).padding(horizontal = 28.dp, vertical = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(title, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
                if (detail != null) Text(detail, color = Color.White.copy(alpha = 0.75f), fontSize = 14.sp)
            }
        }
    }

    /**
     * The Word's page over the app (the app content draws it after the app, beside the block and walk pages):
     * nothing unless a verse quest is routed to the room, by the board (QuestSelectAction kind 4 puts it in
     * QuestValidator.stateFlow) or as RoomHost's "word" room; then the word room for that quest, whose close (or
     * back, or Done) lets the quest go, which closes the room.
     */
    @Composable
    @JvmStatic
    fun WordPage() {
        val room = app.widget.RoomHost.open.collectAsState().value?.takeIf { it.key == "word" }
        val routed = app.quest.QuestValidator.stateFlow.collectAsState().value as global.tar.greatsage.data.SystemQuest?
        val quest = room?.quest ?: routed ?: return
        val close = androidx.compose.runtime.remember(room, quest) {
            {
                if (room != null && app.widget.RoomHost.open.value === room) app.widget.RoomHost.open.value = null
                if (app.quest.QuestValidator.stateFlow.value === quest) app.quest.QuestValidator.stateFlow.value = null
            }
        }
        key(quest.id) { WordScreen(quest, close) }
    }

    /**
     * The word room for a verse [quest] (global...screens.word.WordScreen in WordRoom.kt; used by its pieces,
     * WordRoomScene (the top bar, the scene chip and the step panel) and WordRoomContent (the four steps), and from
     * what they read): the verse ([SystemQuest.verseText]) under its reference ([SystemQuest.reference], else the
     * quest's title) over the room's scene; read it, learn it (its words hidden a quarter at a time, a gap peeked at
     * by a tap), say it from memory (how much of it in order is the accuracy the recitation shows; 80% passes) and
     * reflect on it, offered to Sage as the quest's proof. The scene's world is the one picked last ("world" in the
     * "word_room" preferences, which the chip cycles through QuestValidator.locations). The mic listens through the
     * platform's recogniser when there is one (the room's RecognitionCallback writes what it hears). [onBack] closes
     * the room (the close button, back and Done).
     */
    @Composable
    @JvmStatic
    fun WordScreen(quest: global.tar.greatsage.data.SystemQuest, onBack: () -> Unit) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        val verseText = quest.verseText.orEmpty()
        val verseKey = quest.reference?.takeIf { it.isNotBlank() } ?: quest.title
        val verseWords = androidx.compose.runtime.remember(verseText) { tokenizeWords(verseText) }
        val words = androidx.compose.runtime.remember(verseText) { verseText.split(Regex("\\s+")).filter { it.isNotBlank() } }
        val step = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(0) }
        val world = androidx.compose.runtime.remember {
            val saved = context.getSharedPreferences("word_room", 0).getString("world", null)
            androidx.compose.runtime.mutableStateOf(saved?.takeIf { it in app.quest.QuestValidator.locations } ?: app.quest.QuestValidator.locations.first() as String)
        }
        val hidden = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(0) }
        val peek = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(-1) }
        val spoken = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
        val listening = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val field = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(0) }
        val typed = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
        val base = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
        val outcome = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<app.observe.QuestOutcome?>(null) }
        val reading = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val recognizer = androidx.compose.runtime.remember {
            if (android.speech.SpeechRecognizer.isRecognitionAvailable(context)) android.speech.SpeechRecognizer.createSpeechRecognizer(context) else null
        }
        androidx.compose.runtime.DisposableEffect(recognizer) {
            recognizer?.setRecognitionListener(app.quest.RecognitionCallback(field, base, spoken, typed, listening))
            onDispose { recognizer?.destroy() }
        }
        val accuracy = if (verseWords.isEmpty()) 0f else countSequentialMatches(tokenizeWords(spoken.value), verseWords).toFloat() / verseWords.size
        // A preview does not write the picked world.
        val inPreview = androidx.compose.ui.platform.LocalInspectionMode.current
        androidx.activity.compose.BackHandler(onBack = onBack)
        app.chart.forms.SceneHost.show(scene = app.scene.SunsetRenderer.INSTANCE, scrimAlpha = 0.35f) {
            app.quest.WordRoomScene(
                inPreview, context, onBack, step, world, verseKey, verseText, verseWords, accuracy, words, hidden, peek,
                spoken, listening, recognizer, field, typed, base, outcome, scope, quest, reading,
            ).invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }

    /**
     * The word room's mic (used by SpeechRestarter, which the recitation (mode 0) and the reflection (mode 1) of
     * WordRoomContent build, and from the room's listener, RecognitionCallback, which writes what it hears into the
     * field [field] names, 0 for [spoken] and any other for [typed], after the [base] text). While [listening], it
     * stops the [recognizer]; otherwise it points the listener at its field (the recitation starts afresh; the
     * reflection goes on after what is already typed), raises [listening] and starts the recognizer with partial
     * results, so the words show as they are said. Without a recognizer (none on the device) it does nothing.
     */
    @JvmStatic
    fun toggleListening(
        recognizer: android.speech.SpeechRecognizer?,
        listening: MutableState<Boolean>,
        field: androidx.compose.runtime.MutableIntState,
        typed: MutableState<String>,
        base: MutableState<String>,
        spoken: MutableState<String>,
        mode: Int,
    ) {
        if (recognizer == null) return
        if (listening.value) {
            recognizer.stopListening()
            listening.value = false
            return
        }
        field.intValue = mode
        if (mode == 0) {
            spoken.value = ""
            base.value = ""
        } else {
            base.value = typed.value
        }
        listening.value = true
        recognizer.startListening(
            android.content.Intent(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL, android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(android.speech.RecognizerIntent.EXTRA_PARTIAL_RESULTS, true),
        )
    }

    /**
     * The words of [text] to compare a recitation by (used by the word room's recitation and accuracy): lower case,
     * letters, digits and apostrophes only, split at anything else.
     */
    @JvmStatic
    fun tokenizeWords(text: String?): ArrayList<String> =
        ArrayList(text.orEmpty().lowercase(Locale.ROOT).replace("\u2019", "'").split(Regex("[^\\p{L}\\p{N}']+")).filter { it.isNotEmpty() })

    /**
     * Which of [verse]'s words were said in order in [spoken] (both as [tokenizeWords] gives them): each spoken word
     * is looked for among the next three verse words not yet matched, so a skipped or misheard word costs only itself.
     */
    @JvmStatic
    fun matchedVerseWords(spoken: List<String>, verse: List<String>): BooleanArray {
        val matched = BooleanArray(verse.size)
        var next = 0
        for (word in spoken) {
            for (k in next until minOf(verse.size, next + 3)) {
                if (verse[k] == word) {
                    matched[k] = true
                    next = k + 1
                    break
                }
            }
        }
        return matched
    }

    /** How many of [verse]'s words were said in order in [spoken] (see [matchedVerseWords]). */
    @JvmStatic
    fun countSequentialMatches(spoken: List<String>, verse: List<String>): Int = matchedVerseWords(spoken, verse).count { it }

    /**
     * The word room's mic (used by the recitation and the reflection, which hand the compiled flags and composer
     * first): a round button with the mic, filled with the accent and showing a stop mark while [listening]; a tap
     * runs [onClick].
     */
    @JvmStatic
    fun drawMicButton(changed: Int, composer: androidx.compose.runtime.Composer, onClick: Function0<*>, listening: Boolean) {
        val body: @Composable () -> Unit = {
            val accent = Color(compose.canvas.Color2.accent.toULong())
            Box(
                Modifier.size(54.dp).clip(CircleShape)
                    .background(if (listening) accent else Color.White.copy(alpha = 0.12f))
                    .border(1.dp, accent.copy(alpha = if (listening) 1f else 0.5f), CircleShape)
                    .clickable { onClick.invoke() },
                contentAlignment = Alignment.Center,
            ) {
                if (listening) {
                    Box(Modifier.size(16.dp).clip(RoundedCornerShape(3.dp)).background(Color.White))
                } else {
                    Icon(app.ui.PartnerPanelContent.micIcon(), contentDescription = "Speak", tint = Color.White, modifier = Modifier.size(24.dp))
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }

    /**
     * The word room's steps (used by WordRoomScene's top bar, which hands the step first and then the compiled flags
     * and composer): a dot for each of the four steps (read, learn, recite, reflect), the current one a longer bar,
     * the ones done lit.
     */
    @JvmStatic
    fun Steps(current: Int, changed: Int, composer: androidx.compose.runtime.Composer) {
        val body: @Composable () -> Unit = {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                for (i in 0 until 4) {
                    Box(
                        Modifier.height(6.dp).width(if (i == current) 22.dp else 6.dp).clip(RoundedCornerShape(50))
                            .background(Color.White.copy(alpha = if (i <= current) 0.9f else 0.3f)),
                    )
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }

    /**
     * The word room's verse style (used by the reading step, which gives the size and the line height): a serif
     * in [color] (paper unless given); [italic] slants it. Compiled form: the defaults mask counts from
     * [fontSize] (2: [color], 8: [italic]).
     */
    @JvmStatic
    fun titleStyle(fontSize: Long, color: Long, lineHeight: Long, italic: Boolean, defaults: Int): androidx.compose.ui.text.TextStyle =
        createTextStyle(fontSize, if (defaults and 2 != 0) compose.canvas.Color2.paper else color, lineHeight, if (defaults and 8 != 0) false else italic)

    /**
     * A serif text style (used by the word room's reference line and verse): [fontSize] and [lineHeight] packed
     * TextUnits (the line height unset, 0, under the mask's 4), [color] packed, slanted when [italic].
     */
    @JvmStatic
    @JvmName("createTextStyle\$default")
    fun createTextStyleDefault(fontSize: Long, color: Long, lineHeight: Long, italic: Boolean, defaults: Int): androidx.compose.ui.text.TextStyle =
        createTextStyle(fontSize, color, if (defaults and 4 != 0) 0L else lineHeight, italic)

    private fun createTextStyle(fontSize: Long, color: Long, lineHeight: Long, italic: Boolean) = androidx.compose.ui.text.TextStyle(
        color = Color(color.toULong()),
        fontSize = compat.compose.textUnit(fontSize),
        lineHeight = compat.compose.textUnit(lineHeight),
        fontFamily = androidx.compose.ui.text.font.FontFamily.Serif,
        fontStyle = if (italic) androidx.compose.ui.text.font.FontStyle.Italic else androidx.compose.ui.text.font.FontStyle.Normal,
    )

    /**
     * One quiet XP notice of the overlay's notice stack (used by its compiled restart call and its
     * row's body): a small dot and the notice's text upper-cased, both in the notice's colour, on a
     * dark pill; a tap dismisses it ([onDismiss]).
     */
    @Composable
    @JvmStatic
    fun SubtleXpNotificationItem(notification: app.ui.components3.SubtleNotification, onDismiss: () -> Unit) {
        val ink = Color(notification.color.toULong())
        Row(
            Modifier.clip(RoundedCornerShape(50)).background(Color.Black.copy(alpha = 0.55f))
                .clickable(onClick = onDismiss).padding(horizontal = 9.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.size(4.dp).clip(CircleShape).background(ink))
            Spacer(Modifier.width(6.dp))
            Text(notification.text.uppercase(java.util.Locale.ROOT), color = ink, style = app.theme.TextStyles.tabularBodyStyle)
        }
    }

    /**
     * The report of one permissive-speech session as a card (used by its compiled restart call): the
     * mode and length, the fluency score, words per minute, fillers and long pauses, the XP and trait
     * change, a note if it was cut short; Done runs [onDismiss].
     */
    @Composable
    @JvmStatic
    fun permissiveReportCard(report: global.tar.greatsage.data.PermissiveReport, onDismiss: () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text("${report.mode} · ${report.durationMs / 60000} min ${(report.durationMs / 1000) % 60} s", fontSize = 13.sp, color = SageColors.textMuted)
            Text("Fluency ${report.fluencyScore}", fontSize = 22.sp, fontWeight = FontWeight.Bold, color = SageColors.textPrimary)
            Text("${report.metrics.wpm} wpm · ${report.metrics.fillers} fillers · ${report.metrics.longPauses} long pauses", fontSize = 13.sp, color = SageColors.textPrimary)
            Text("+${report.xp} XP · trait ${if (report.traitDelta >= 0) "+" else ""}${"%.1f".format(java.util.Locale.ROOT, report.traitDelta)}", fontSize = 13.sp, color = SageColors.textPrimary)
            if (report.interrupted) Text("Cut short", fontSize = 12.sp, color = SageColors.textMuted)
            FilledTonalButton(onClick = onDismiss) { Text("Done") }
        }
    }

    /**
     * The sleep log's sheet (used by the wellbeing screen's sheet SheetContentLambda kind 0, which hands it
     * ActionHandler2 kind 1, and its restart ComposableSwitchRouter, and from the log sheet of the other
     * SleepScreen.kt): the quality picked (bad, ok, good; ok at first), and Log Sleep hands [onSave] the bedtime
     * (yesterday 23:00), the wake time (now), both local ISO date-times, and the quality.
     */
    @Composable
    @JvmStatic
    fun sleepLogSheet(onSave: (String, String, String) -> Unit) {
        val quality = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("ok") }
        Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text("Log Sleep", color = SageColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            Text("How did you sleep?", color = SageColors.textSecondary, fontSize = 13.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                listOf("bad" to "Bad", "ok" to "OK", "good" to "Good").forEach { (q, label) ->
                    androidx.compose.material3.FilterChip(selected = quality.value == q, onClick = { quality.value = q }, label = { Text(label) })
                }
            }
            FilledTonalButton(
                onClick = {
                    val now = java.time.LocalDateTime.now()
                    val format = java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME
                    onSave(now.minusDays(1).withHour(23).withMinute(0).format(format), now.format(format), quality.value)
                },
                modifier = Modifier.fillMaxWidth(),
            ) { Text("Log Sleep") }
        }
    }

    /**
     * An average tile of the night summary (used by ComposableCall kind 16, its restart): the
     * [label], the [value] large with its [unit] after it.
     */
    @JvmStatic
    @Composable
    fun averageTile(label: String, value: String, unit: String, modifier: Modifier) {
        androidx.compose.foundation.layout.Column(modifier = modifier.padding(8.dp)) {
            Text(label, style = androidx.compose.material3.MaterialTheme.typography.labelSmall)
            androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.Bottom) {
                Text(value, style = androidx.compose.material3.MaterialTheme.typography.titleLarge)
                Text(" $unit", style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
            }
        }
    }
    /**
     * The dictate screen (used by the root's singleton for the Dictate category and the compiled
     * restart ComposableSwitchLambda, which hand it nothing): the dictate page.
     */
    @Composable
    @JvmStatic
    fun DictateScreen() {
        DictatePage()
    }

    /**
     * The dictate page (used by its body, DictateScreenContent, and the pieces that body and
     * DataLoader.kt take; the compiled restart ComposableSwitchLambda hands it nothing): the state the
     * body shares (today, the chosen day, the reading flag, the clips kept offline, the reload counter
     * that Upload and a retried sheet move, the day's figures), loaded by DataLoader (the queue drained,
     * the offline clips listed, GET /dictate/history for the chosen day) again whenever the day or the
     * counter changes, and the body drawn over a scene host with the host's insets.
     */
    @Composable
    @JvmStatic
    fun DictatePage() {
        val context = androidx.compose.ui.platform.LocalContext.current
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        val date = androidx.compose.runtime.remember { java.time.LocalDate.now() }
        val selectedDate = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(date) }
        val isReading = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(true) }
        val pendingUploads = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<List<Any?>>(emptyList()) }
        val reload = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(0) }
        val summary = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<app.ui.screens3.DictDay?>(null) }
        LaunchedEffect(selectedDate.value, reload.intValue) {
            DataLoader(context, isReading, pendingUploads, selectedDate, summary)
        }
        val insets = app.chart.forms.SceneHost.localScene.current
        val gap = androidx.compose.ui.platform.LocalConfiguration.current.screenHeightDp * 0.1f
        app.chart.forms.SceneHost.show(scene = app.scene.SunsetRenderer.INSTANCE, scrimAlpha = 0.45f) {
            app.ui.screens3.DictateScreenContent(
                insets, gap, summary.value, date, selectedDate, isReading, pendingUploads, reload, context, scope,
            ).invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }

    /**
     * A day tab of the dictate page's picker, "Today" or "Yesterday" (used by DictateScreenContent, which
     * hands the compiled flags and composer first): the [label] on a pill, filled with the accent while
     * [selected]; a tap runs [onClick].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dayTab(changed: Int, composer: androidx.compose.runtime.Composer, label: String, onClick: Function0<*>, selected: Boolean) {
        val body: @Composable () -> Unit = {
            val scheme = app.theme.ThemeColors.activeScheme
            Box(
                Modifier.clip(RoundedCornerShape(50))
                    .background(if (selected) Color(scheme.accent.toULong()) else Color(scheme.outline.toULong()).copy(alpha = 0.38f))
                    .clickable { onClick.invoke() }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
            ) {
                Text(label, color = Color((if (selected) scheme.onAccent else scheme.textPrimary).toULong()), style = app.theme.TextStyles.label)
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }

    /**
     * One figure of the dictate page's summary row (sheets, minutes, words a minute; used by
     * DictateScreenContent): the [value] over its [label].
     */
    @JvmStatic
    @Composable
    fun statCell(value: String, label: String, modifier: Modifier) {
        Column(modifier) {
            val scheme = app.theme.ThemeColors.activeScheme
            Text(value, color = Color(scheme.textPrimary.toULong()), fontSize = 20.sp, fontWeight = FontWeight.Medium, maxLines = 1)
            Text(label, color = Color(scheme.textMuted.toULong()), fontSize = 11.sp, maxLines = 1)
        }
    }

    /**
     * A small text button of the dictate page (the offline clips' "Upload"; used by
     * DictateScreenContent, which leaves [color] to its default, the accent): the [label] in [color] (a
     * raw Color value); a tap runs [onClick].
     */
    @JvmStatic
    @Composable
    fun actionButton(label: String, color: Long = app.theme.ThemeColors.activeScheme.accent, onClick: () -> Unit) {
        androidx.compose.material3.TextButton(onClick = onClick) {
            Text(label, color = Color(color.toULong()), fontWeight = FontWeight.Medium)
        }
    }

    /**
     * One sheet of the chosen day (used by DictateScreenContent, which numbers the sheets from the
     * newest down and hands three actions): the [number], the time, the app it went to and its words and
     * length, then the text (the raw transcript when the text is blank) and how it was delivered; a tap
     * on the card runs [onCopy] (UiActionLambda kind 6 copies it). A sheet that failed shows its error
     * and a Retry that runs [onRetry] (LaunchEffectAction kind 0: POST /dictate/{id}/retry, then the
     * page reloads). [onOther] is LaunchEffectAction kind 1, whose job (ModelLoader's ToolSegment) is
     * missing: no control runs it.
     */
    @JvmStatic
    @Composable
    fun sheetRow(item: app.ui.screens3.DictItem, number: Int, onCopy: () -> Unit, onRetry: () -> Unit, onOther: () -> Unit) {
        val scheme = app.theme.ThemeColors.activeScheme
        // createdAt is an ISO instant; a stamp that does not parse shows as it came.
        val time = runCatching {
            java.time.Instant.parse(item.at).atZone(java.time.ZoneId.systemDefault()).toLocalTime()
                .format(java.time.format.DateTimeFormatter.ofPattern("HH:mm"))
        }.getOrDefault(item.at)
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp))
                .background(Color(scheme.outline.toULong()).copy(alpha = 0.22f))
                .clickable(onClick = onCopy)
                .padding(14.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("#$number", color = Color(scheme.accent.toULong()), fontSize = 12.sp, fontWeight = FontWeight.Medium)
                Spacer(Modifier.width(8.dp))
                Text(
                    listOf(time, item.app, "${item.words} words", String.format(Locale.getDefault(), "%.0fs", item.durationMs / 1000.0))
                        .filter { it.isNotBlank() }.joinToString("  ·  "),
                    color = Color(scheme.textMuted.toULong()), fontSize = 11.sp, maxLines = 1,
                )
            }
            Spacer(Modifier.height(6.dp))
            Text(item.text.ifBlank { item.raw }, color = Color(scheme.textPrimary.toULong()), fontSize = 14.sp)
            if (item.delivery.isNotBlank()) {
                Spacer(Modifier.height(4.dp))
                Text(item.delivery, color = Color(scheme.textSecondary.toULong()), fontSize = 11.sp)
            }
            if (item.error.isNotBlank()) {
                Spacer(Modifier.height(6.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(item.error, color = Color(scheme.errorText.toULong()), fontSize = 12.sp, modifier = Modifier.weight(1f))
                    actionButton("Retry", onClick = onRetry)
                }
            }
        }
    }

    /**
     * One row of the dictation report (used by its restart lambda, ComposeRetryLambda kind 9): the [label] at the start, the [value] at the end.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun reportRow(label: String, value: String, composer: androidx.compose.runtime.Composer, changed: Int) {
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.Row(androidx.compose.ui.Modifier.fillMaxWidth(), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween) {
                androidx.compose.material3.Text(label, color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant)
                androidx.compose.material3.Text(value)
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }

    // ---- The permissive session (body, app.coach.PermissiveSessionScreen, and the pieces it names
    // here) ----

    /**
     * One of Sage's turns in the permissive session's thread (used by the thread's rows,
     * SessionItemsContent, and the wrapper of its content, ComposableLambdaAdapter, whose receiver is the
     * SageCharacterCard's column): Sage's [name] over the character and the bubble that holds [content];
     * the character talks while [speaking] and thinks (spinning) while [thinking].
     */
    @Composable
    @JvmStatic
    fun permissiveSageTurn(
        name: String,
        speaking: Boolean,
        thinking: Boolean,
        content: androidx.compose.foundation.layout.ColumnScope.(androidx.compose.runtime.Composer, Int) -> Any?,
    ) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                name.uppercase(Locale.ROOT),
                style = app.theme.TextStyles.labelStyle(),
                color = Color(app.theme.ThemeColors.textSecondary().toULong()),
            )
            global.tar.greatsage.ui.components.SageCharacterCard(
                state = when {
                    speaking -> global.tar.greatsage.ui.components.SageState.TALKING
                    thinking -> global.tar.greatsage.ui.components.SageState.THINKING
                    else -> global.tar.greatsage.ui.components.SageState.IDLE
                },
                size = 40.dp,
                circular = true,
                spin = thinking,
            ) {
                // The content comes compiled (a ComposableLambda, as its callers build it), so it is
                // run with this composer.
                content(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
    }

    /**
     * One of the user's turns in the permissive session's thread (used by the thread's rows pass a said
     * line, the live row passes the partial caption while listening with the microphone [level] and the
     * pending notice as [secondary], and a tap handler; and from its body, TurnContent): [label] over a
     * bubble at the end of the row that runs [onClick] when tapped and holds TurnContent (the mic bars
     * while [listening], then the line).
     */
    @Composable
    @JvmStatic
    fun permissiveUserTurn(text: String, listening: Boolean, level: Float, secondary: String?, onClick: () -> Unit, label: String) {
        val accent = Color(app.theme.ThemeColors.activeScheme.accent.toULong())
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                label.uppercase(Locale.ROOT),
                style = app.theme.TextStyles.labelStyle(),
                color = Color(app.theme.ThemeColors.textSecondary().toULong()),
            )
            val body = app.coach.TurnContent(listening, level, text, secondary)
            Box(
                Modifier.fillMaxWidth(0.85f)
                    .clip(RoundedCornerShape(18.dp))
                    .background(accent.copy(alpha = 0.08f))
                    .border(1.dp, accent.copy(alpha = 0.35f), RoundedCornerShape(18.dp))
                    .clickable { onClick() },
            ) {
                body.invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
    }

    /**
     * A cue in the permissive session's thread (used by the thread's rows, which show it for a cue whose kind
     * is not "none" and which names a phrase to drop or a rewrite): the phrase said
     * ([PermissiveCue.insteadOf], struck) with what to say instead, or the rewrite, and the reason when the
     * cue gives one.
     */
    @Composable
    @JvmStatic
    fun cueBanner(cue: global.tar.greatsage.data.PermissiveCue) {
        val accent = Color(app.theme.ThemeColors.activeScheme.accent.toULong())
        val primary = Color(app.theme.ThemeColors.textPrimary().toULong())
        val secondary = Color(app.theme.ThemeColors.textSecondary().toULong())
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(accent.copy(alpha = 0.06f))
                .border(1.dp, accent.copy(alpha = 0.3f), RoundedCornerShape(14.dp)).padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            val insteadOf = cue.insteadOf?.takeIf { it.isNotBlank() }
            val rewrite = cue.rewrite?.takeIf { it.isNotBlank() }
            if (insteadOf != null) {
                Text("INSTEAD OF", style = app.theme.TextStyles.labelStyle(), color = secondary)
                Text(insteadOf, color = secondary, fontSize = 14.sp, textDecoration = androidx.compose.ui.text.style.TextDecoration.LineThrough)
                cue.sayInstead?.takeIf { it.isNotBlank() }?.let { Text(it, color = primary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold) }
            }
            if (rewrite != null) {
                Text("TRY", style = app.theme.TextStyles.labelStyle(), color = accent)
                Text(rewrite, color = primary, fontSize = 15.sp)
            }
            cue.why?.takeIf { it.isNotBlank() }?.let { Text(it, color = secondary, fontSize = 12.sp) }
        }
    }

    /**
     * The microphone bars of a listening turn (used by the user's turn body TurnContent and its restart,
     * WaveformContentLambda, and from its drawing, WaveformDrawLambda): a 28 dp strip of [bars] bars (0:
     * one bar for each 6 dp of width) in [color], swaying on an endless phase and scaled by the [level]
     * (0..1).
     */
    @Composable
    @JvmStatic
    fun drawMicBars(level: Float, color: Long, bars: Int) {
        val transition = androidx.compose.animation.core.rememberInfiniteTransition("micBars")
        val phase = transition.animateFloat(
            0f, (2.0 * Math.PI).toFloat(),
            androidx.compose.animation.core.infiniteRepeatable(
                androidx.compose.animation.core.tween(1200, easing = androidx.compose.animation.core.LinearEasing),
            ),
            "micBarsPhase",
        )
        androidx.compose.foundation.layout.BoxWithConstraints(Modifier.fillMaxWidth().height(28.dp)) {
            val count = if (bars > 0) bars else (maxWidth.value / 6f).toInt().coerceAtLeast(1)
            @Suppress("UNCHECKED_CAST")
            val draw = app.coach.WaveformDrawLambda(
                level, count, color,
                phase as androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>,
            ) as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit
            androidx.compose.foundation.Canvas(Modifier.fillMaxSize(), onDraw = draw)
        }
    }

    /**
     * The live permissive session (used by its restart, SessionScreenLambda, its caller PartnerPanelView
     * (the start, the prompt suggestions, the hub's focus and streak, the view model and the way back) and
     * pieces it runs): the session's body, app.coach.PermissiveSessionScreen, over the mission's scene (the
     * mission curtain's ForecastScene: the mission's title and the streak, at most two weeks, settled). Sage
     * opens with the [opening] line (SpeakRoutine); after each of Sage's lines a hands-free turn starts
     * (StartVoiceTurn, whose failure leaves a tap-to-retry notice in the prompt; a turn the server set aside
     * starts again through PauseCheckRoutine); the server's events (EventCollectorRoutine) bring the
     * metrics, the cues, the notes, Sage's replies and their audio; the effects reset the block flash, clear
     * a praise cue, count a redo down and watch a spoken line with no streamed reply (speakWatchdog). A
     * "wrap" cue ends the live part (the body shows the ended summary and END SESSION); ending asks the view
     * model for the report and leaves through [onBack]; leaving by any other way ends the session once
     * (SessionEffectLambda's SessionDisposer). The room's look and sound set are the mission's ([mission]);
     * the words of Sage's line follow its audio (PagedListState). [topicSource] and [suggestions] are taken
     * as the caller gives them; the body does not show them.
     */
    @Composable
    @JvmStatic
    fun showPermissiveSession(
        vm: app.dashboard.SystemViewModel,
        repository: global.tar.greatsage.data.SageRepository,
        sessionId: Long,
        opening: String,
        topicTitle: String,
        topicSource: String,
        mission: String,
        missionTitle: String,
        suggestions: String,
        focus: global.tar.greatsage.data.PermissiveFocus?,
        stages: List<String>,
        targetMs: Long,
        streak: Int,
        onBack: () -> Unit,
    ) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        val look = androidx.compose.runtime.remember(mission) { app.ui.kit.PieceUtils.roomLookFor(mission) }
        val turns = androidx.compose.runtime.remember(sessionId) { androidx.compose.runtime.mutableStateListOf<Any>() }
        val metrics = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(PermissiveMetrics()) }
        val blockFlash = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val stage = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(0) }
        val notes = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(0) }
        val repairs = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(0) }
        val cue = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<global.tar.greatsage.data.PermissiveCue?>(null) }
        val redoSeconds = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Int?>(null) }
        val cuesSounded = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(0) }
        val replying = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val ended = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val busy = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val player = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<app.voice.WakeAudioPlayer?>(null) }
        val played = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val spokenIndex = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(-1) }
        val phase = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(app.coach.VoiceState.SPEAKING) }
        val thinking = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val left = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val transcript = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
        val notice = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<String?>(null) }
        val muted = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val stopRequested = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val turnCount = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(0) }
        val setAside = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(0) }
        val wordIndex = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(-1) }
        val threadMode = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val opened = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(0) }
        val ready = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val voiceOn = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(true) }
        val micGranted = androidx.compose.runtime.remember {
            androidx.compose.runtime.mutableStateOf(
                androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO) ==
                    android.content.pm.PackageManager.PERMISSION_GRANTED,
            )
        }
        val recorder = androidx.compose.runtime.remember { app.voice.VoiceRecorder(context) }
        val voice = androidx.compose.runtime.remember { app.voice.VoiceRecognitionController(repository, recorder, scope) }
        val pages = androidx.compose.runtime.remember { app.voice.PagedListState(scope) { index: Int -> wordIndex.intValue = index } }
        val startTurn = androidx.compose.runtime.remember(sessionId) {
            app.coach.StartVoiceTurn(
                voice, sessionId, transcript, notice, thinking, muted, stopRequested, replying, phase,
                context, look, turnCount, turns, setAside,
            )
        }
        // Sage's line is over (its audio played out, or it had none): the next hands-free turn starts
        // unless the session has ended or been left.
        val nextTurn: () -> Unit = androidx.compose.runtime.remember(sessionId) {
            {
                busy.value = false
                replying.value = false
                ready.value = false
                played.value = false
                pages.reset()
                if (!ended.value && !left.value) startTurn()
            }
        }
        val leave: () -> Unit = androidx.compose.runtime.remember(sessionId, onBack) {
            {
                voice.stop()
                recorder.cancelRecording()
                if (!left.value) {
                    left.value = true
                    vm.endPermissiveSession()
                }
                onBack()
            }
        }

        val launcher = androidx.activity.compose.rememberLauncherForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
        ) { granted -> micGranted.value = granted }
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(Unit, block = app.coach.RecordAudioPermissionEffect(launcher, micGranted, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(look, block = app.coach.ApplyLookCoroutine(context, look, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        @Suppress("UNCHECKED_CAST")
        androidx.compose.runtime.DisposableEffect(
            sessionId,
            effect = app.coach.SessionEffectLambda(context, voice, pages, vm, sessionId, player, left)
                as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult,
        )
        LaunchedEffect(sessionId) {
            app.coach.EventCollectorRoutine(
                repository, sessionId, context, turns, false, voice, recorder, pages, nextTurn, left, metrics,
                blockFlash, stage, notes, repairs, cue, redoSeconds, look, cuesSounded, replying, ended, busy,
                player, played, spokenIndex, phase, thinking,
            ).run()
        }
        LaunchedEffect(sessionId) {
            app.coach.SpeakRoutine(
                opening, turns, pages, context, repository, sessionId, nextTurn, { startTurn() }, voiceOn, busy,
                look, opened, thinking, phase, player, replying, played, ready, ended, spokenIndex,
            ).run()
        }
        LaunchedEffect(played.value) { if (played.value) nextTurn() }
        // A turn the server set aside starts again through PauseCheckRoutine: 400 ms on, unless Sage
        // has begun to speak meanwhile.
        LaunchedEffect(setAside.intValue) {
            app.coach.PauseCheckRoutine({ if (!ended.value && !left.value) startTurn() }, setAside, replying, phase).run()
        }
        LaunchedEffect(blockFlash.value) { app.coach.resetFlagAfterDelay(blockFlash) }
        LaunchedEffect(cue.value) {
            if (cue.value?.kind == "wrap" && !ended.value) {
                ended.value = true
                voice.stop()
                recorder.cancelRecording()
            }
            app.coach.clearPraiseCue(cue)
        }
        LaunchedEffect(cue.value, phase.value) { app.coach.redoCountdown(context, cue, phase, redoSeconds) }
        LaunchedEffect(phase.value, busy.value) {
            app.coach.speakWatchdog(voice, recorder, nextTurn, busy, phase, ended, muted, played)
        }
        // The microphone level the stage shows: each partial caption (speech heard) lifts it, and it
        // settles low while the caption rests.
        val heard = androidx.compose.runtime.remember { androidx.compose.animation.core.Animatable(0f) }
        LaunchedEffect(transcript.value) {
            if (transcript.value.isNotEmpty()) {
                heard.snapTo(1f)
                heard.animateTo(0.15f, androidx.compose.animation.core.tween(600))
            } else {
                heard.snapTo(0f)
            }
        }
        val level = heard.asState()

        val currentIndex = turns.indexOfLast { it is app.coach.SageMessage }
        val body = app.coach.PermissiveSessionScreen(
            look, ended.value, targetMs, turns, "Sage", currentIndex, "You", level, startTurn, leave, stages,
            missionTitle, topicTitle, stage, threadMode, metrics, focus, notes, repairs, phase, transcript,
            spokenIndex, ready, wordIndex, notice, cue, redoSeconds, voiceOn, cuesSounded,
        )
        app.chart.SceneHost(app.scene.ForecastScene(missionTitle, streak.coerceAtMost(14), true)) {
            body.invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }
}
