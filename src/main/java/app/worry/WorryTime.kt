package app.worry

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

/*
 * Worry time: the daily window in which parked worries are taken up and settled. Used by the worry
 * scene host, the session header, the home card, the settings picker and the lazy lists of parked
 * and settled items.
 */

/** Ink of the session's quiet labels (the "WORRY TIME" header). */
@JvmField
val mutedColor: Long = Color.White.copy(alpha = 0.6f).value.toLong()

/** Ink of the session's strong text (the countdown, the Leave pill). */
@JvmField
val lightColor: Long = Color.White.value.toLong()

/** Rim of the session's pills. */
@JvmField
val shadeColor: Long = Color.White.copy(alpha = 0.18f).value.toLong()

/** The pill shape the session header clips and rims its Leave button with. */
@JvmField
val innerPadding: Shape = RoundedCornerShape(percent = 50)

/**
 * The full-screen worry session: the lazy list of it (WorryListContent): the header
 * (ComposeContentLambda: "WORRY TIME", Leave ([onDismiss]), the time left in the session as m:ss, or
 * "Sealed" once it has run out or when there is none, and the guidance), the parked topics still to
 * take up as thought cards (LazyItemRenderer kind 4; an outcome settles the topic, then [onChanged]
 * runs so the caller reloads the state), or the empty note, the settled ones (ScreenContentLambda6
 * kind 25) and, once sealed, the Done button (ScreenContent kind 1, which also leaves). [now] fixes
 * the clock (epoch millis); null follows the live clock. The system back leaves too.
 */
@Composable
fun WorrySessionView(state: WorryState, onChanged: () -> Unit, onDismiss: () -> Unit, now: Long?) {
    BackHandler(onBack = onDismiss)
    var clock by remember { mutableLongStateOf(now ?: System.currentTimeMillis()) }
    LaunchedEffect(now) {
        if (now != null) {
            clock = now
        } else {
            while (true) {
                clock = System.currentTimeMillis()
                delay(1000)
            }
        }
    }
    val session = state.session
    val remaining = if (session == null) 0L else ((session.endsAt - clock) / 1000).coerceAtLeast(0)
    val sealed = session == null || remaining == 0L
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.85f))) {
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(22.dp)) {
            WorryListContent(sealed, state, remaining, onDismiss, scope, context, onChanged).invoke(this)
        }
    }
}

/**
 * Home card for worry time (the kugiri screen's header item, SceneContentLambda kind 5, hands it the state, the
 * screen's reload and the action that opens the session): when the window is ([WorryState.at],
 * [WorryState.minutes]) and how many worries are parked; Open runs [onOpen]; Change opens the window's picker,
 * whose pick is saved (at the server, then on the device, which reschedules the reminder) before [onChanged]
 * reloads the state.
 */
@Composable
fun WorryCard(state: WorryState, onChanged: () -> Unit, onOpen: () -> Unit) {
    var editing by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    Column(
        Modifier.fillMaxWidth()
            .border(1.dp, Color(shadeColor.toULong()), RoundedCornerShape(14.dp))
            .padding(16.dp),
    ) {
        Text("WORRY TIME", color = Color(mutedColor.toULong()))
        Text(
            if (state.enabled) "${state.at} · ${state.minutes} min" else "Off",
            color = Color(lightColor.toULong()),
            fontSize = 20.sp,
        )
        Text(
            when {
                state.doneToday -> "Done today"
                state.parked.isEmpty() -> "Nothing parked"
                else -> "${state.parked.size} parked"
            },
            color = Color(mutedColor.toULong()),
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onOpen) { Text("Open") }
            TextButton(onClick = { editing = !editing }) { Text("Change") }
        }
        if (editing) {
            WindowPicker(state) { at, minutes ->
                editing = false
                scope.launch {
                    withContext(Dispatchers.IO) {
                        SaveWorrySettingsLambda(context, at, minutes, state.enabled, null).invokeSuspend(Unit)
                    }
                    WorryScheduler.saveSettings(
                        context,
                        WorryState(at, minutes, state.enabled, state.parked, state.settled, state.session, state.doneToday),
                    )
                    onChanged()
                }
            }
        }
    }
}

/** The same home card, under the name the scene list calls it by. */
@Composable
fun worryTimeCard(state: WorryState, onChanged: () -> Unit, onOpen: () -> Unit) {
    WorryCard(state, onChanged, onOpen)
}

/**
 * Picks the window: its start as "HH:mm" and its length in minutes, handed to [onPick] when
 * saved. Starts from the state's current window.
 */
@Composable
fun WindowPicker(state: WorryState, onPick: (String, Int) -> Unit) {
    var at by remember(state.at) { mutableStateOf(state.at) }
    var minutes by remember(state.minutes) { mutableStateOf(state.minutes.toString()) }
    val valid = Regex("([01]\\d|2[0-3]):[0-5]\\d").matches(at) && (minutes.toIntOrNull() ?: 0) > 0
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(at, { at = it }, label = { Text("Starts at (HH:mm)") }, singleLine = true)
        OutlinedTextField(minutes, { minutes = it.filter(Char::isDigit) }, label = { Text("Minutes") }, singleLine = true)
        TextButton(onClick = { onPick(at, minutes.toInt()) }, enabled = valid) { Text("Save") }
    }
}

/**
 * One parked worry taken up in the session: its topic (and how many days it has been carried),
 * with the next action, whom to ask and the options written in; each button settles it with its
 * outcome through [onOutcome] (outcome, action, who, options).
 */
@Composable
fun ThoughtCard(item: WorryItem, onOutcome: (String, String, String, String) -> Unit) {
    var action by remember(item.id) { mutableStateOf(item.action.orEmpty()) }
    var who by remember(item.id) { mutableStateOf(item.askWho.orEmpty()) }
    var options by remember(item.id) { mutableStateOf("") }
    Column(
        Modifier.fillMaxWidth()
            .border(1.dp, Color(shadeColor.toULong()), RoundedCornerShape(14.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(item.topic, color = Color(lightColor.toULong()), fontSize = 17.sp)
        if (item.carried > 0) {
            Text("Carried ${item.carried}×", color = Color(mutedColor.toULong()))
        }
        OutlinedTextField(action, { action = it }, label = { Text("Next action") }, singleLine = true)
        OutlinedTextField(who, { who = it }, label = { Text("Ask who") }, singleLine = true)
        OutlinedTextField(options, { options = it }, label = { Text("Options") })
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = { onOutcome("act", action, who, options) }, enabled = action.isNotBlank()) { Text("Act") }
            TextButton(onClick = { onOutcome("ask", action, who, options) }, enabled = who.isNotBlank()) { Text("Ask") }
            TextButton(onClick = { onOutcome("let_go", action, who, options) }) { Text("Let go") }
        }
    }
}

/** One settled worry: its topic, and the action or the person it was settled with. */
@Composable
fun SettledRow(item: WorryItem) {
    Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Text(item.topic, color = Color(lightColor.toULong()))
        val how = item.action ?: item.askWho?.let { "Ask $it" }
        if (how != null) {
            Text(how, color = Color(mutedColor.toULong()), fontSize = 13.sp)
        }
    }
}

/**
 * The Send of the "park a thought" field (launched in the screen's scope with the field's text and busy flag and the callback that closes the field): parks the
 * trimmed text of [text] as a worry topic for the next worry time, by [ParkWorry] (POST /worry/park) on the IO dispatcher. A blank text, or a send already under way
 * ([busy]), does nothing. On success the field is cleared and [onDone] runs; a failure leaves the text in place to try again. [busy] is cleared either way.
 */
fun submitThought(
    scope: CoroutineScope,
    context: Context,
    text: MutableState<String>,
    busy: MutableState<Boolean>,
    onDone: () -> Unit,
) {
    val topic = text.value.trim()
    if (topic.isEmpty() || busy.value) return
    busy.value = true
    scope.launch {
        // Job for it: ParkWorry posts {"topic"} to /worry/park.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, ParkWorry(context, topic, null) as suspend CoroutineScope.() -> Result<Unit>)
            .onSuccess {
                text.value = ""
                onDone()
            }
        busy.value = false
    }
}

