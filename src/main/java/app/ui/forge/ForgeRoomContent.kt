/*
 * Builds one coding-session screen as a full-screen column inset for the status bar, navigation
 * bar and keyboard. The column holds a header, a scrolling message list, a jump-to-latest pill, a
 * busy status block, a permission card, a pending question and, outside reviewer mode, the input
 * bar. The model sheet and changes sheet are drawn after the column when their flags are set. Each
 * input arrives as a constructor field and is read during invoke. The shared MutableState fields
 * and the local followLatest flag are passed to the callback objects built here, which links the
 * input bar, the sheets and the scroll effects.
 */
package app.ui.forge

import app.engine.Engines
import app.island.DispatchLambda as AnswerLambdas
import app.ui.screens3.SageCommandHandler as DraftSubmitAction
import app.ui.code.PairLambdas
import app.ui.screens3.DispatchLambda as PermissionReply
import app.ui.screens3.PreferenceAction as PreferenceLambdas
import app.ui.screens3.ToggleLambda as StateLambdas
import app.ui.screens3.ScreenContentLambda14 as StatusBlocks
import app.ui.screens3.ActionLambda2 as TripleLambdas
import app.chart.MultiLambda as SheetLambdas
import app.ui.effects.LayerLambdas
import app.ui.forge.MessageSender as SendMessageAction

import android.content.Context
import android.content.SharedPreferences

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import global.tar.greatsage.data.code.CodeMessage
import global.tar.greatsage.data.code.CodeModel
import global.tar.greatsage.data.code.CodePermission
import global.tar.greatsage.data.code.CodeSession
import global.tar.greatsage.data.code.CodeState

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.imePadding

/**
 * The MutableState fields come from the caller and are read here by value. They are also passed as
 * whole state objects to callbacks, so the caller and those callbacks see the same instances.
 */
class ForgeRoomContent(
    val codeState: CodeState,
    val engine: String,
    val selectedModel: MutableState<String>,
    val preferences: SharedPreferences,
    val sessionId: String,
    val server: String,
    val reviewer: Boolean,
    val session: CodeSession?,
    val forge: ForgeRoomState,
    val busy: Boolean,
    val lastMessage: CodeMessage?,
    val contextLimit: Long,
    val onBack: () -> Unit,
    val scope: CoroutineScope,
    val messages: List<CodeMessage>,
    val detailed: Boolean,
    val permission: CodePermission?,
    val compact: Boolean,
    val actions: ForgeRoomActions,
    val onLoadMore: () -> Unit,
    val onSelect: (String) -> Unit,
    val model: CodeModel,
    val draft: MutableState<String>,
    val context: Context,
    val showInfo: MutableState<Boolean>,
    val effort: MutableState<String>,
    val showModels: MutableState<Boolean>,
) {

    /**
     * As an operator, invoke lets the caller render an instance by calling it like a composable
     * function.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding().imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start,
        ) {
            // A blank session title falls back to the forge name, then to "Forge"
            val title = if (reviewer) {
                "The reviewer"
            } else {
                // Reviewer mode ignores both names. For example, a session titled "  " with a repo
                // named "api" shows "api", and if the repo name is also blank the title is
                // "Forge".
                session?.title?.takeIf { !it.isBlank() }
                    ?: forge.repo.name.let { if (it.isBlank()) "Forge" else it }
            }
            val runtime = session?.runtime
            val engines = Engines.all
            // For engine "lc" the runtime name passes through unchanged, whether or not it is one
            // of the four listed. listOfNotNull drops a null runtime, so runtime "cursor" gives
            // "laptop · cursor" and a missing session gives just "laptop".
            val engineLabel = if (engine == "lc") {
                val runtimeLabel = when (runtime) {
                    "claude" -> "claude"
                    "cursor" -> "cursor"
                    "direct" -> "direct"
                    "opencode" -> "opencode"
                    else -> runtime
                }
                listOfNotNull("laptop", runtimeLabel).joinToString(" \u00b7 ")
            } else {
                // Any engine code other than "cc" and "cu" falls to "opencode", including unknown
                // codes.
                when (engine) {
                    "cc" -> "claude"
                    "cu" -> "cursor"
                    "lc" -> "laptop"
                    else -> "opencode"
                }
            }
            // With no last message the header is given 0 tokens against contextLimit.
            val contextTokens = lastMessage?.context ?: 0L
            ForgeComposables.ForgeHeader(
                title,
                engine,
                engineLabel,
                server,
                busy,
                contextTokens,
                contextLimit,
                onBack,
                remember { StateLambdas(showInfo, 18) },
            )

            val listState = rememberLazyListState()
            // Whether the list keeps following the newest message
            val followLatest = remember { mutableStateOf(true) }
            // Drag state comes from the list's own interaction source, so it is true only while
            // the user is dragging the list.
            val isDragged = listState.interactionSource.collectIsDraggedAsState()
            // Keying on isDragged.value restarts this effect each time a drag starts or ends. The
            // effect object itself is remembered per drag-state holder and receives followLatest,
            // so it shares the flag with the pill and the send action.
            LaunchedEffect(isDragged.value, remember(isDragged) { DragFollowEffect(isDragged, followLatest, null) })
            // Keyed on Unit, so it runs once when the screen enters composition and is not
            // restarted by new messages.
            LaunchedEffect(Unit, remember(listState) { InitialScrollEffect(listState, followLatest, null) })
            // Also keyed on Unit, so it runs once for the screen's lifetime. It receives the list
            // state, followLatest and the drag state as objects rather than being restarted when
            // any of them changes.
            LaunchedEffect(Unit, remember(listState, isDragged) { AutoScrollEffect(listState, followLatest, isDragged, null) })

            // weight(1f, true) gives the list all the height left over after the header and the
            // blocks below it.
            LazyColumn(
                modifier = Modifier.weight(1f, true).fillMaxWidth(1f)
                    .graphicsLayer(remember { LayerLambdas(9) })
                    .drawWithContent(remember { LayerLambdas(10) }),
                state = listState,
                contentPadding = PaddingValues(horizontal = 14.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
                content = remember(
                    reviewer, forge, codeState, sessionId, scope, server, messages,
                    busy, detailed, permission, compact, actions, onLoadMore, onSelect,
                ) {
                    // The remember keys match the fourteen values passed here one for one. If a
                    // new argument is added without a matching key, the list keeps showing the old
                    // value.
                    MessageListContent(
                        reviewer, codeState, sessionId, messages, busy, compact, forge,
                        scope, server, detailed, permission, actions, onLoadMore, onSelect,
                    )
                },
            )

            // The pill appears only after following has been turned off and there is at least one
            // message to jump to.
            if (!followLatest.value && messages.isNotEmpty()) {
                Box(
                    modifier = androidx.compose.foundation.layout.a_2.p(
                        Modifier.fillMaxWidth(1f), 0f, 0f, 0f, 6f, 7,
                    ),
                    contentAlignment = androidx.compose.ui.Alignment.Center,
                ) {
                    // The tap callback receives the scope, followLatest and the list state. It is
                    // rebuilt only when the scope or list state changes, because followLatest is
                    // remembered once.
                    ForgeGlass.GlassPill(
                        "\u2193  Latest",
                        ForgeGlass.tappable(
                            Modifier,
                            remember(scope, listState) { TripleLambdas(scope, followLatest, listState, 15) },
                        ),
                        app.ui.forge.compose.ForgeTheme.accentColor,
                    )
                }
            }

            // The status block is composed only while busy is true, and it animates in and out.
            AnimatedVisibility(
                visible = busy,
                enter = X.N_2.c(null, 0f, 3).plus(X.N_2.b(null, 15)),
                exit = X.N_2.d(null, 3).plus(X.N_2.h(null, 15)),
                content = { StatusBlocks(codeState, sessionId, lastMessage, engine, selectedModel, 3).invoke(this, currentComposer, 0) },
            )

            if (permission != null) {
                // The card is skipped while the permission's tool call is already shown in the list
                val shownInList = messages.any { message ->
                    (codeState.parts[message.id] ?: emptyList()).any { part ->
                        part.type == "tool" && (part.callID == permission.callID ||
                            (permission.callID.isBlank() && part.status == "running"))
                    }
                }
                if (!shownInList) {
                    Box(
                        modifier = androidx.compose.foundation.layout.a_2.l(
                            ForgeGlass.glass(
                                androidx.compose.foundation.layout.a_2.m(
                                    Modifier.fillMaxWidth(1f), 12f, 6,
                                ),
                                app.ui.forge.compose.ForgeTheme.cardShape,
                                tint = app.ui.forge.compose.ForgeTheme.warningColor,
                            ),
                            14f,
                        ),
                        contentAlignment = androidx.compose.ui.Alignment.TopStart,
                    ) {
                        // The reply callback is rebuilt only when the server changes, and it is
                        // cast to the (CodePermission, String) function type ForgeAsk expects.
                        ForgeAsk(permission, remember(server) { PermissionReply(server, 5) } as (CodePermission, String) -> Unit)
                    }
                }
            }

            // Questions are looked up by session id, and nothing is drawn when this session has
            // none.
            val question = codeState.questions[sessionId]
            if (question != null) {
                ForgeQuestion(
                    question,
                    remember(server, question) { AnswerLambdas(18, server, question) } as (List<List<String>>) -> Unit,
                    remember(server, question) { PairLambdas(9, server, question) },
                )
            }

            // In reviewer mode the whole input bar is left out, together with its submit and send
            // callbacks.
            if (!reviewer) {
                val todos = codeState.todos[sessionId] ?: emptyList()
                ForgeComposables.ForgeInputBar(
                    todos,
                    server,
                    sessionId,
                    busy,
                    draft.value,
                    model,
                    selectedModel.value,
                    effort.value,
                    remember(server, sessionId, selectedModel, messages, draft, preferences, model) {
                        // The submit action receives the session identity, the current messages,
                        // preferences, the model, and the shared selectedModel, showModels,
                        // showInfo, draft and effort states.
                        DraftSubmitAction(server, sessionId, messages, preferences, model, selectedModel, showModels, showInfo, draft, effort)
                    },
                    remember(draft, preferences) { PreferenceLambdas(preferences, draft, 1) },
                    remember { StateLambdas(showModels, 19) },
                    remember(model, preferences) { TripleLambdas(model, preferences, effort, 16) },
                    remember(server, sessionId, selectedModel, model, draft, busy, context) {
                        // busy is a remember key, so a new send action is built each time busy
                        // flips. It also receives followLatest, the same flag the scroll effects
                        // and pill use.
                        SendMessageAction(server, sessionId, model, busy, context, selectedModel, effort, draft, followLatest)
                    },
                    remember(server, sessionId) { PairLambdas(10, server, sessionId) },
                )
            }
        }

        // The sheet sits outside the column, so it is drawn after the column in the caller's
        // layout rather than stacked inside it.
        if (showModels.value) {
            val current = selectedModel.value
            ForgeModelSheet(
                codeState,
                engine,
                current,
                remember(selectedModel, preferences, sessionId) {
                    // The selection callback receives selectedModel, showModels, preferences and
                    // the session id, and it is cast to the (String) -> Unit type the sheet takes.
                    SheetLambdas(10, selectedModel, showModels, preferences, sessionId)
                } as (String) -> Unit,
                remember { StateLambdas(showModels, 20) } as () -> Unit,
            )
        }

        if (showInfo.value) {
            // The dismiss callback is built around showInfo, the same state the header callback
            // was given.
            ForgeChangesSheet(sessionId, remember { StateLambdas(showInfo, 21) } as () -> Unit, null)
        }
    }
}
