package quest.clock

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.observe.QuestOutcome
import app.overlay.AccessibilityHelper
import app.widget.RoomHost
import global.tar.greatsage.data.SystemQuest

// The quest clock's block room (BlockRoom.kt's BlockScreen, the shell its body, BlockScreenContent,
// shows) and its page over the app.

/**
 * The block room's page over the app (the app content draws it after the app):
 * nothing unless a quest is routed to the room, by the board (QuestSelectAction kind 3 puts it in
 * BlockRules.flow, "the quest the block room is open on") or as RoomHost's "block" room; then the
 * block screen for that quest, whose Close (or back, or Done) lets the quest go, which closes the
 * room.
 */
@Composable
fun BlockPage() {
    val room = RoomHost.open.collectAsState().value?.takeIf { it.key == "block" }
    val routed = BlockRules.flow.collectAsState().value as SystemQuest?
    val quest = room?.quest ?: routed ?: return
    val close = remember(room, quest) {
        {
            if (room != null && RoomHost.open.value === room) RoomHost.open.value = null
            if (BlockRules.flow.value === quest) BlockRules.refresh()
        }
    }
    BackHandler(onBack = close)
    key(quest.id) { BlockScreen(quest, close) }
}

/**
 * The block screen for [quest]: it hands its body (BlockScreenContent) what the body reads: the
 * session once started, or the one kept for the quest (null: the setup form), the one thing typed, the minutes picked (a quest's own
 * length, else the 25-minute chip), the start's error, the busy flag shared by the start and the
 * offer, the clock (ticked once a second while a block runs, for the countdown), the answer to "What
 * got done?" and its outcome; whether the guard (the accessibility service that holds the phone) is on,
 * read again whenever the screen resumes; a coroutine scope and the context for the start and offer;
 * [onClose] for its Close and Done.
 */
@Composable
fun BlockScreen(quest: SystemQuest, onClose: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // A block this quest started before (kept by StartQuestClock in the "blocks" preferences under the quest's
    // id) comes back: its countdown, or once it has ended "What got done?".
    val summary = remember { mutableStateOf(storedBlock(context, quest.id)) }
    val draft = remember { mutableStateOf("") }
    val selectedMinutes = remember { mutableIntStateOf(if (quest.minutes > 0) quest.minutes else 25) }
    val error = remember { mutableStateOf<String?>(null) }
    val starting = remember { mutableStateOf(false) }
    val nowMillis = remember { mutableLongStateOf(System.currentTimeMillis()) }
    val answer = remember { mutableStateOf("") }
    val result = remember { mutableStateOf<QuestOutcome?>(null) }
    val resumed = remember { mutableIntStateOf(0) }
    LifecycleResumeEffect(Unit) {
        resumed.intValue++
        onPauseOrDispose { }
    }
    val guardOn = remember(resumed.intValue) { AccessibilityHelper.isEnabledOrConnected(context) }
    val session = summary.value
    LaunchedEffect(session) {
        if (session != null) {
            nowMillis.longValue = System.currentTimeMillis()
            runSecondTicker(nowMillis)
        }
    }
    @Suppress("UNCHECKED_CAST")
    val body = BlockScreenContent(
        onClose, quest, guardOn, context, scope,
        summary as androidx.compose.runtime.MutableState<SessionSummary>, draft, selectedMinutes,
        error as androidx.compose.runtime.MutableState<String>, starting, nowMillis, answer,
        result as androidx.compose.runtime.MutableState<QuestOutcome>,
    )
    Box(Modifier.fillMaxSize().background(Color(0xFF101014))) {
        body.invoke(this, currentComposer, 0)
    }
}

/** The block [StartQuestClock] kept for quest [id] (its until, minutes, one thing and session), or null. */
private fun storedBlock(context: android.content.Context, id: Long): SessionSummary? {
    val prefs = context.getSharedPreferences("blocks", android.content.Context.MODE_PRIVATE)
    if (!prefs.contains("until_$id")) return null
    return SessionSummary(prefs.getInt("min_$id", 0), prefs.getString("task_$id", "") ?: "",
        prefs.getLong("until_$id", 0L), prefs.getLong("session_$id", 0L))
}
