@file:JvmName("TradeRowKt")

package app.ui.forge

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chart.LambdaDispatch
import app.ui.forge.compose.ForgeTheme
import app.ui.screens3.DisposeAction
import global.tar.greatsage.data.code.CodeMessage
import global.tar.greatsage.data.code.CodePart
import global.tar.greatsage.data.code.CodePermission
import global.tar.greatsage.data.code.CodeState
import global.tar.greatsage.data.code.SageCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * What the forge room knows of its forge: the quest's state as its client keeps it ([quest]) and the
 * project it works in ([repo]: the forge's name, else the folder's, and the folder). Used by
 * ForgeRoomContent's title, the message list's head.
 */
class ForgeRoomState(@JvmField val quest: QuestionSet, @JvmField val repo: Repo) {
    class Repo(@JvmField val name: String, @JvmField val path: String)
}

/**
 * The message list's actions. ForgeRoomContent hands them to the list: a permission answer
 * ("once", "always", "reject"), opening a tool call to read what it printed, handing the forge in to
 * be judged, reverting the session to before one of the user's messages, and opening the changes (a
 * file's diff).
 */
class ForgeRoomActions(
    @JvmField val onReply: (CodePermission, String) -> Unit,
    @JvmField val onOpen: (CodePart) -> Unit,
    @JvmField val onComplete: () -> Unit,
    @JvmField val onRevert: (CodeMessage) -> Unit,
    @JvmField val onDiff: (String) -> Unit,
)

/**
 * The forge room's message list (LazyColumn content). Used by ForgeRoomContent, which remembers it on
 * every input it hands on and the pieces the room's list draws (ForgeRoom.kt's spacer, progress and
 * image items; ForgeGlassKt's glass): the forge's head (its goal and stage, the judge's last verdict,
 * the reviewer's session to open through [onSelect], and, outside the reviewer's session, the
 * hand-in), "Load older" while the session has more, then each message: the user's in its glass block
 * (its Undo reverts to before it); the agent's in its bubble (the files its edits touched open the
 * changes) over its parts (text; reasoning, whole unless [compact]; tools as glass rows, with
 * [permission]'s answers on the call it asks about; a compacted summary), and the working line while
 * [busy].
 */
class MessageListContent(
    private val reviewer: Boolean,
    private val codeState: CodeState,
    private val sessionId: String,
    private val messages: List<CodeMessage>,
    private val busy: Boolean,
    private val compact: Boolean,
    private val forge: ForgeRoomState,
    private val scope: CoroutineScope,
    private val server: String,
    private val detailed: Boolean,
    private val permission: CodePermission?,
    private val actions: ForgeRoomActions,
    private val onLoadMore: () -> Unit,
    private val onSelect: (String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        list.item(key = "forge") { ForgeHead() }
        if (codeState.more[sessionId] == true) {
            list.item(key = "older") {
                Text(
                    "Load older",
                    modifier = Modifier.fillMaxWidth().clickableGlass(onLoadMore).padding(8.dp),
                    style = ForgeTheme.buildDetailStyle(12.sp, ForgeTheme.accentColor),
                )
            }
        }
        for (message in messages) {
            list.item(key = message.id) { Message(message) }
        }
        if (busy) {
            list.item(key = "working") {
                ForgeGlassKt.glassWorking(codeState.busySince[sessionId], messages.lastOrNull { it.role == "assistant" }?.context ?: 0L,
                    null, Modifier, currentComposer, 0)
            }
        }
    }

    @Composable
    private fun ForgeHead() {
        val quest = forge.quest
        Column(
            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(Color.White.copy(alpha = 0.05f)).padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                listOf(quest.stage.uppercase(), quest.info.title).filter { it.isNotBlank() }.joinToString("  \u00b7  "),
                style = ForgeTheme.buildTextStyle(12.sp, ForgeTheme.surfaceColor, FontWeight.SemiBold),
            )
            if (quest.info.goal.isNotBlank()) Text(quest.info.goal, style = ForgeTheme.buildDetailStyle(12.sp, ForgeTheme.surfaceColor))
            if (quest.message.isNotBlank()) Text(quest.message, style = ForgeTheme.buildDetailStyle(11.sp, ForgeTheme.accentColor))
            quest.review?.takeIf { !it.passed }?.let { verdict ->
                Text(listOf(verdict.reason, verdict.fix).filter { it.isNotBlank() }.joinToString("\n"),
                    style = ForgeTheme.buildDetailStyle(11.sp, ForgeTheme.warningColor))
            }
            quest.reviewer?.let { Text(it, style = ForgeTheme.buildDetailStyle(11.sp, ForgeTheme.errorColor)) }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                val reviewerSession = quest.checkHeadline
                if (!reviewer && !reviewerSession.isNullOrBlank()) {
                    Text("The reviewer", modifier = Modifier.clickableGlass { onSelect(reviewerSession) }.padding(4.dp),
                        style = ForgeTheme.buildTextStyle(12.sp, ForgeTheme.accentColor, FontWeight.SemiBold))
                }
                if (!reviewer && quest.stage != "passed") {
                    Text("Hand it in", modifier = Modifier.clickableGlass(actions.onComplete).padding(4.dp),
                        style = ForgeTheme.buildTextStyle(12.sp, ForgeTheme.accentColor, FontWeight.SemiBold))
                }
            }
        }
    }

    @Composable
    private fun Message(message: CodeMessage) {
        val parts = codeState.parts[message.id] ?: emptyList()
        if (message.role == "user") {
            ForgeGlassKt.glassUserBlock(message, parts) { actions.onRevert(message) }
            return
        }
        // The files this message's edits touched (its patch parts).
        val files = parts.filter { it.type == "patch" }
            .flatMap { p -> (p.raw["files"] as? kotlinx.serialization.json.JsonArray).orEmpty().mapNotNull { (it as? kotlinx.serialization.json.JsonPrimitive)?.content } }
            .distinct()
        val working = busy && message.completed == null
        ForgeGlassKt.AssistantBubble(message, files, working, permission, {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                for (part in parts) {
                    when (part.type) {
                        "text" -> if (part.text.isNotBlank()) {
                            if (message.summary) ForgeGlassKt.summaryText(currentComposer, 0, part.text)
                            else Text(part.text, style = ForgeTheme.buildTextStyle(14.sp, ForgeTheme.surfaceColor))
                        }
                        "reasoning" -> if (part.text.isNotBlank()) ForgeGlassKt.glassThinking(part, !compact)
                        "tool" -> ForgeGlassKt.GlassToolRow(part, permission, actions.onReply, actions.onOpen)
                    }
                }
            }
        }, actions.onDiff)
    }
}

/** While the list is dragged it stops following the newest message (the "Latest" pill resumes it). */
internal class DragFollowEffect(
    private val dragged: State<Boolean>,
    private val followLatest: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (dragged.value) followLatest.value = false
    }
}

/** On entering, once the list has items, it starts at the newest one. */
internal class InitialScrollEffect(
    private val listState: LazyListState,
    private val followLatest: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val count = snapshotFlow { listState.layoutInfo.totalItemsCount }.first { it > 0 }
        if (followLatest.value) listState.scrollToItem(count - 1)
    }
}

/** While following and not dragged, each new item or page moves the list to its end (ReviewStateCollector). */
internal class AutoScrollEffect(
    private val listState: LazyListState,
    private val followLatest: MutableState<Boolean>,
    private val dragged: State<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        with(ReviewStateCollector(listState, followLatest, dragged as MutableState<Boolean>)) { scope.collect() }
    }
}

/**
 * The forge room (used by its restart, CodeStateContent, and its content, ForgeRoomContent): the
 * coding session [sessionId] in [directory] of a forge quest, whose state [quest] the [client] keeps
 * (its status polled while the room is shown, LambdaDispatch kind 20). The room keeps the engines'
 * event streams on while shown, opens the session and marks it viewed, and holds what its content
 * reads: the model picked for the session ("model_<id>" in the coding engine's preferences, else the
 * engine's default), the agent ("agent": forge, chart or recon), the effort ("variant"), the sheets'
 * flags; a hand-in runs QuestCompleteTask, whose success runs [onDone]. The reviewer's session is
 * opened through [onSelect]; [reviewer] marks this room as the reviewer's (no input bar, no
 * hand-in). An opened tool call shows what it printed in a sheet. The coding engine's last error
 * shows under the header until ErrorClearJob clears it.
 */
@Composable
internal fun ForgeRoom(
    codeState: CodeState,
    sessionId: String,
    directory: String,
    quest: QuestionSet,
    onBack: () -> Unit,
    client: QuestApiClient,
    onDone: () -> Unit,
    onSelect: (String) -> Unit,
    reviewer: Boolean,
    compact: Boolean = false,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    BackHandler(onBack = onBack)
    DisposableEffect(Unit) {
        SageCode.attach(context)
        SageCode.retain()
        onDispose { SageCode.release() }
    }
    // The quest's status is polled while the room is shown; leaving stops the loop.
    DisposableEffect(client) { LambdaDispatch(client, 20).invoke(this) as androidx.compose.runtime.DisposableEffectResult }
    DisposableEffect(sessionId) {
        SageCode.viewing = sessionId
        onDispose { DisposeAction(sessionId, 3).dispose() }
    }
    // Opener (SessionOpener.kt) opens the session.
    LaunchedEffect(sessionId, directory) { sessionOpener(sessionId, directory) }

    val preferences = remember { context.getSharedPreferences("sage_code", Context.MODE_PRIVATE) }
    val selectedModel = remember(sessionId) {
        mutableStateOf(preferences.getString("model_$sessionId", null) ?: codeState.session(sessionId)?.modelKey ?: codeState.defaultModel)
    }
    val agent = remember { mutableStateOf(preferences.getString("agent", null) ?: "forge") }
    val effort = remember { mutableStateOf(preferences.getString("variant", null) ?: "high") }
    val showInfo = remember { mutableStateOf(false) }
    val showModels = remember { mutableStateOf(false) }
    val opened = remember { mutableStateOf<CodePart?>(null) }

    val session = codeState.session(sessionId)
    val engine = global.tar.greatsage.data.code.engineOf(sessionId)
    val messages = codeState.messages[sessionId] ?: emptyList()
    val model = codeState.model(selectedModel.value)
        ?: global.tar.greatsage.data.code.CodeModel(engine, selectedModel.value.substringBefore('/'), "",
            selectedModel.value.substringAfter('/'), selectedModel.value.substringAfter('/'), 0L, 0.0, 0.0, false, emptyList())
    val forge = ForgeRoomState(quest, ForgeRoomState.Repo(quest.info.name.ifBlank { directory.trimEnd('/').substringAfterLast('/') }, directory))
    val actions = remember(client, onDone) {
        ForgeRoomActions(
            onReply = { perm, reply -> SageCode.reply(directory, perm, reply) },
            onOpen = { part -> opened.value = part },
            onComplete = { scope.launch { QuestCompleteTask(client, onDone).run() } },
            onRevert = { message -> SageCode.revert(directory, message.sessionID, message.id) },
            onDiff = { showInfo.value = true },
        )
    }
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF0B0D12))) {
        ForgeRoomContent(
            codeState = codeState,
            engine = engine,
            selectedModel = selectedModel,
            preferences = preferences,
            sessionId = sessionId,
            server = directory,
            reviewer = reviewer,
            session = session,
            forge = forge,
            busy = codeState.isBusy(sessionId),
            lastMessage = messages.lastOrNull { it.role == "assistant" },
            contextLimit = model.context,
            onBack = onBack,
            scope = scope,
            messages = messages,
            detailed = !compact,
            permission = codeState.permissions[sessionId],
            compact = compact,
            actions = actions,
            onLoadMore = { messages.firstOrNull()?.let { first -> scope.launch { SageCode.loadOlder(sessionId, first.id) } } },
            onSelect = onSelect,
            model = model,
            draft = agent,
            context = context,
            showInfo = showInfo,
            effort = effort,
            showModels = showModels,
        ).invoke()
        // What the coding engine last failed at (SageCode.fail: a send kept in the queue, a refused
        // reply...) shows under the header until ErrorClearJob clears it 4 s on.
        codeState.error?.let { error ->
            LaunchedEffect(error) { app.code.ui.ErrorClearJob.ErrorClearJob().run() }
            Box(Modifier.align(Alignment.TopCenter).padding(top = 64.dp, start = 14.dp, end = 14.dp)) {
                Text(
                    error,
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
                        .background(ForgeTheme.errorColor.copy(alpha = 0.18f)).padding(horizontal = 12.dp, vertical = 8.dp),
                    style = ForgeTheme.buildDetailStyle(12.sp, ForgeTheme.errorColor),
                )
            }
        }
        opened.value?.let { part ->
            ForgeSheet(onDismiss = { opened.value = null }) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(listOf(part.tool, part.title).filter { it.isNotBlank() }.joinToString("  \u00b7  "),
                        style = ForgeTheme.buildTextStyle(14.sp, ForgeTheme.surfaceColor, FontWeight.SemiBold))
                    ForgeGlassKt.glassOutput(part.output.ifBlank { part.error }, Modifier)
                }
            }
        }
    }
}
