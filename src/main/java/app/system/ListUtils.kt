package app.system

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.ui.forge.ForgeRoom
import app.ui.forge.QuestApiClient
import app.ui.forge.RefreshRequest
import app.ui.screens3.SystemUiResetAction
import global.tar.greatsage.data.code.SageCode
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.anim.ExerciseIcons
import app.anim.LiftStep
import app.animation.QuestAction
import androidx.compose.foundation.layout.Box
import app.ui.screens2.ScreenComposables
import app.chart.VeilKt
import app.dashboard.SystemViewModel
import app.ui.screens3.ExerciseAnswerHandler
import app.ui.screens3.PrefsLoadEffect
import app.ui.screens3.QuestCompletionHandler
import app.ui.screens3.QuestFinisher
import app.ui.screens3.QuestDetailModalBody
import app.ui.screens3.QuestLayerContent
import app.ui.screens3.QuestRowAction
import app.ui.screens3.QuestSelectAction
import app.ui.screens3.QuestTapHandler
import app.ui.screens3.SystemBoardBody
import app.ui.screens3.SystemScreenLambda
import app.ui.screens3.SystemScreenLambda2
import app.ui.screens3.SystemScreenLambda3
import app.ui.screens3.VaultSheetContent
import app.ui.screens3.AwaySheetHost
import app.ui.screens3.TextRenderer
import global.tar.greatsage.ui.screens.systemScreenHistorySheet
import global.tar.greatsage.data.SystemQuest
import global.tar.greatsage.data.SystemUiState
import global.tar.greatsage.ui.components.QuestDropOverlay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import screens.ScreenContentLambda
import quest.clock.BlockRules

/**
 * The system screen's entry point, used by the root's screen switch: the system view model and four
 * remembered callbacks.
 */
object ListUtils {
    /**
     * The system screen: rank, OVR and streak (Share hands ("Rank …", the line) to [onShare], the app-context share action), the stats, then the quests. A quest's tap (QuestTapHandler) opens its detail
     * ([QuestDetailModal]; a SYSTEMS quest starts its session instead), whose pill runs the quest's [primaryAction] through QuestRowAction: a before-and-after quest opens its room (QuestSelectAction kind 2;
     * the app content's SurfacePage), a block quest the quest clock's block room (kind 3; the app content's block page, BlockScreen), a JAPANESE quest hands its id to [onStartJapanese], a MEAL_PHOTO quest
     * runs [onOpenNutrition], a CODE quest opens the coding check (SystemScreenLambda3 -> QuestCodingCheck), a quest with lifts the lift check (ScreenContentLambda kind 0, its counts sent by ExerciseAnswerHandler), a
     * book or topic quest goes to [onOpenQuest] (the library), any other quest is loaded ([SystemViewModel.loadQuest]). A spinner while loading; the view model's item message in the message layer
     * (SystemQuestLayer; "Got it" or a tap outside runs [SystemViewModel.clearMessage]). A quest whose proof was sent (the coding check's pass, the lift check's last count) is held in quest layer
     * (QuestLayerContent: judging, then its XP once QuestCompletionHandler sees it done, or the refusal with "Got it"). The state is reloaded once on entering. The quests are on world board
     * ([ScreenComposables.worldBoard]: the now pane, whose button runs the quest's primary action and whose hold bar completes a hold-to-finish quest, and the rows, each labelled by QuestRowAction mode 0; a
     * tap on either opens the quest; a quest newly done plays its finish), which ends with the board ([SystemBoardPage]): its Fuel door opens FUEL sheet (SystemScreenLambda: the meal-photo quests' deck, whose
     * pick is opened as a tapped quest, and "Full kitchen is Nutrition.", which runs [onOpenNutrition]), its History door the vault sheet with the history content (systemScreenHistorySheet), its Drill door
     * JAPANESE vault sheet (VaultSheetContent: the Japanese quests, today's lessons and the scheme; a picked quest is opened as a tapped quest, whose detail's pill hands its id to [onStartJapanese]), its
     * Vault door, while a reliquary is on (the door is titled Reliquary then), the reliquary page (SystemScreenLambda2 kind 0 over ReliquaryScreen.ReliquaryPage: its things, shards, chest, wager, familiar and
     * sanctuary, their actions through ActionHandler2 kind 0, HabitActionHandler and HabitActionHandler2 kinds 4-6), otherwise ITEM BOX vault sheet (SystemScreenLambda2 over systemScreenItemBoxSheet: the
     * shards, potions and relics; a tap uses a potion ([SystemViewModel.useItem]), CRAFT crafts one ([SystemViewModel.craftItem])), its revive banner uses the ward ([SystemViewModel.useItem]); its alarm door
     * arms one alarm per quest (QuestFinisher), the alarms' state read on entering (PrefsLoadEffect). Under a fog curse (the reliquary's fog) only the first open quest shows, and the board counts the others
     * as hidden. A SYSTEMS quest's started session opens its forge room (app.ui.forge's ForgeRoom over ForgeRoomContent). A reliquary curse not seen yet arrives over the screen (curse arrival; seen through
     * CallbackAction kind 13).
     */
    @Composable
    @JvmStatic
    fun SystemScreen(
        viewModel: SystemViewModel,
        onStartJapanese: (Long?) -> Unit,
        onOpenQuest: (SystemQuest) -> Unit,
        onShare: (String, String) -> Unit,
        onOpenNutrition: () -> Unit,
    ) {
        val uiState = viewModel.uiState.collectAsState()
        val state by uiState
        val messageQuest = remember { mutableStateOf<SystemQuest?>(null) }
        // The quest whose proof was sent (the coding check's pass selects it): once the state shows it done,
        // QuestCompletionHandler holds questCompleting for 1.3 s, then clears it and the message.
        val questCompleting = remember { mutableStateOf(false) }
        LaunchedEffect(state.quests, messageQuest.value) { QuestCompletionHandler(viewModel, messageQuest, uiState, questCompleting) }
        // SystemQuestWatcher: while a SYSTEMS quest is pending with its worker session, the state reloads quietly
        // every 10 s.
        LaunchedEffect(state.quests) { app.ui.screens3.SystemQuestWatcher(viewModel, uiState) }
        val context = LocalContext.current
        // UiActionLambda kind 23, run after every composition: the reliquary familiar's stage and mood go to the fox
        // (SceneRenderer7's stage and mood, and the "kitsune" preferences that the activity's kitsune layer reads; a
        // change refreshes the overlay).
        androidx.compose.runtime.SideEffect { app.actions.UiActionLambda(23, state, context).invoke() }
        // StartupLoader: the sounds load, the state reloads, and the day's workout and the analytics are
        // fetched.
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(viewModel, app.ui.screens3.StartupLoader(context, viewModel, null) as suspend CoroutineScope.() -> Unit)
        val scope = rememberCoroutineScope()
        val alarmsSet = remember { mutableStateOf(false) }
        val alarmNote = remember { mutableStateOf<String?>("") }
        val alarmsSetting = remember { mutableStateOf(false) }
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(context, PrefsLoadEffect(context, alarmsSet, alarmNote, null) as suspend CoroutineScope.() -> Unit)
        // QuestNotifyCoroutine: once the day's daily quests are all done, the deadline notification goes and the day
        // is marked done (QuestDeadlineScheduler); a pending one marks it open again.
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(state.quests, app.ui.screens3.QuestNotifyCoroutine(context, uiState, null) as suspend CoroutineScope.() -> Unit)
        // WidgetUpdateCoroutine: the pending quests become the widgets' rooms (and a bible quest's verse the verse
        // widget's), and the widgets refresh.
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(state.quests, app.ui.screens3.WidgetUpdateCoroutine(context, uiState, null) as suspend CoroutineScope.() -> Unit)
        // QuestDropCheck: once the quests have loaded and there are some, the NEW QUESTS overlay (QuestDropOverlay,
        // over the screen) shows unless today is stored as seen; a tap lets it go and stores today (ClipboardAction
        // kind 3).
        val questDrop = remember { mutableStateOf<Any?>(false) }
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(state.loading, state.quests, app.ui.screens3.QuestDropCheck(context, uiState, questDrop, null) as suspend CoroutineScope.() -> Unit)
        // StateSyncCoroutine: a walk quest the walk service finished (WalkQuestManager.pendingTarget, its id and the XP
        // it earned) is claimed here once no quest is completing: the target clears, the state reloads and the notice
        // for it shows.
        val walkReward = app.walk.map.WalkQuestManager.pendingTarget.collectAsState()
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(
            walkReward.value, questCompleting.value,
            app.ui.screens3.StateSyncCoroutine(viewModel, walkReward, questCompleting, null) as suspend CoroutineScope.() -> Unit,
        )
        // PendingSyncCoroutine: a quest handed in through QuestRepository's submission (its proof, the surface or
        // block room) publishes its (id, XP) pair in QuestRepository.eventFlow; here it is claimed: the flow clears,
        // the state reloads and the notice for it shows.
        val questAward = app.observe.QuestRepository.eventFlow.collectAsState()
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(questAward.value, app.ui.screens3.PendingSyncCoroutine(viewModel, questAward, null) as suspend CoroutineScope.() -> Unit)
        // CollectStateJob: a call the call log counted for a quest (CallManager.questAwardFlow, its id and XP) is claimed
        // here the same way.
        val callAward = app.call.CallManager.questAwardFlow.collectAsState()
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(callAward.value, app.ui.screens3.CollectStateJob(viewModel, callAward, null) as suspend CoroutineScope.() -> Unit)
        val open = { q: SystemQuest -> q.status != "done" && q.status != "completed" && q.status != "rested" }
        val fogged = state.reliquary?.fog == true
        val front = state.quests.firstOrNull(open)
        val shown = if (fogged) state.quests.filter { !open(it) || it === front } else state.quests
        val codeQuest = remember { mutableStateOf<SystemQuest?>(null) }
        val liftQuest = remember { mutableStateOf<SystemQuest?>(null) }
        // A tap selects the quest (QuestTapHandler kind 0: a SYSTEMS quest starts its session instead); the
        // selected quest's detail modal runs its primary action, which closes it and takes the route.
        val selectedQuest = remember { mutableStateOf<SystemQuest?>(null) }
        val openQuest = remember(viewModel, context) { QuestTapHandler(context, viewModel, selectedQuest, 0) }
        // The quest's routes, in primaryAction's order, each closing the detail first; a quest of the
        // before-and-after room is handed to the room (QuestSelectAction kind 2 fills SurfaceRules.flow,
        // which the app content's SurfacePage opens over the app).
        val route = { go: (SystemQuest) -> Unit -> { q: SystemQuest -> selectedQuest.value = null; go(q) } }
        val routes = listOf<(SystemQuest) -> Unit>(
            route { onStartJapanese(it.id) },
            route { onOpenNutrition() },
            route { codeQuest.value = it },
            route { liftQuest.value = it },
            route { onOpenQuest(it) },
            route { viewModel.loadQuest(it.id) },
            // The room a quest opens, as WidgetIntents.widgetFor picks it, handed to QuestSelectAction of that room: the
            // Tribunal (kind 0, EvidenceJson.state, which the app content's TribunalPage opens), the stretches (kind 1,
            // MobilityQuests.questFlow: MobilityPage), the before-and-after room (kind 2, SurfaceRules.flow), the quest
            // clock's block room (kind 3, BlockRules.flow: the block page), the Word (kind 4, QuestValidator.stateFlow:
            // WordPage), the walk or run (kind 5, WalkQuestManager.activateQuest: WalkPage) and a call (its default kind,
            // CallManager.pendingNumber: the phone page). An away quest goes to QuestSelectAction kind 6, whose holder
            // (TextRenderer.currentQuest) opens the away sheet.
            route { QuestSelectAction(it, if (it.kind == "away") 6 else roomKinds[app.widget.WidgetIntents.widgetFor(it)?.key] ?: 2).invoke() },
        )
        // QuestRowAction (mode 1) runs a quest's primary action over the seven routes.
        val runPrimary = QuestRowAction(routes[0], routes[1], routes[2], routes[3], routes[4], routes[5], routes[6], 1)
        val routedAction = { quest: SystemQuest ->
            val primary = primaryAction(quest, routes[0], routes[1], routes[2], routes[3], routes[4], routes[5], routes[6])
            QuestAction(primary.label, primary.icon, primary.primary) { runPrimary.invoke(quest) }
        }
        val fuelOpen = remember { mutableStateOf(false) }
        val historyOpen = remember { mutableStateOf(false) }
        val japaneseOpen = remember { mutableStateOf(false) }
        val itemBoxOpen = remember { mutableStateOf(false) }
        val reliquaryOpen = remember { mutableStateOf(false) }
        val pickedQuest = remember { mutableStateOf<SystemQuest?>(null) }
        LaunchedEffect(pickedQuest.value) {
            pickedQuest.value?.let { pickedQuest.value = null; openQuest.invoke(it) }
        }
        val line = "Rank ${state.rank} · OVR ${state.ovr} · ${state.streak} day streak"
        // The screen's column with the quest drop overlay over it (the column is not re-indented).
        Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(line, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                TextButton(onClick = { onShare("Rank ${state.rank}", line) }) { Text("Share") }
            }
            if (state.stats.isNotEmpty()) {
                Text(state.stats.entries.joinToString("  ") { "${it.key} ${it.value}" }, style = MaterialTheme.typography.bodySmall)
            }
            if (state.loading) CircularProgressIndicator()
            state.itemMessage?.let { message ->
                // Message layer (SystemScreen.kt:592, SystemQuestLayer): the quest the message concerns (none is
                // picked for an item on this screen), the message as the System's verdict, "Got it".
                app.chart.Layer({ viewModel.clearMessage(); messageQuest.value = null }) {
                    app.ui.screens3.SystemQuestLayer(viewModel, messageQuest, message).invoke(this, currentComposer, 0)
                }
            }
            val judged = messageQuest.value
            if (judged != null && state.itemMessage == null && (state.loading || questCompleting.value || state.proofError != null)) {
                // Quest layer (SystemScreen.kt:875, QuestLayerContent): while the proof is judged, the quest's
                // judging state; once it is done, the XP; a refusal is shown with "Got it", which (or a tap outside)
                // lets the quest go.
                val interactive = !state.loading && state.proofError != null
                val letGo = { messageQuest.value = null }
                app.chart.Layer({ if (interactive) letGo() }, dismissOnBack = interactive) {
                    QuestLayerContent(interactive, letGo, questCompleting.value, judged, uiState).invoke(this, currentComposer, 0)
                }
            }
            AnimatedVisibility(fuelOpen.value) {
                SystemScreenLambda(fuelOpen, viewModel, onOpenNutrition, uiState, pickedQuest).invoke(this, currentComposer, 0)
            }
            AnimatedVisibility(historyOpen.value) {
                SystemSheets.VaultSheet("HISTORY", { historyOpen.value = false }, systemScreenHistorySheet(uiState))
            }
            codeQuest.value?.let { quest ->
                // Coding check (SystemScreen.kt:758): a pass marks the quest as the one the verdict concerns
                // and sends the answers as its proof; Close or a pass clears it.
                app.chart.Layer({ codeQuest.value = null }) {
                    SystemScreenLambda3(1, messageQuest, codeQuest, viewModel, quest).invoke(this, currentComposer, 0)
                }
            }
            liftQuest.value?.let { quest ->
                // Lift check (SystemScreen.kt:674, ScreenContentLambda kind 0): one lift at a time, its mode picked
                // (null), then counted by hand or by the camera; each count is recorded by ExerciseAnswerHandler,
                // which moves to the next lift or, after the last, marks the quest as the one the verdict concerns
                // and sends the counts (per lift and summed) as its proof.
                val index = remember(quest) { mutableStateOf(0) }
                val mode = remember(quest) { mutableStateOf<String?>(null) }
                val answers = remember(quest) { mutableStateListOf<Pair<String, Int>>() }
                val lift = quest.lifts[index.value]
                val steps = ArrayList(quest.lifts.mapIndexed { i, l -> LiftStep(l.target, l.exercise, i < index.value, i == index.value) })
                val onAnswer = ExerciseAnswerHandler(answers, lift, quest.lifts, viewModel, quest, index, mode, messageQuest, liftQuest)
                app.chart.Layer({ liftQuest.value = null }) {
                    ScreenContentLambda(ExerciseIcons.parseExercise(lift.exercise), lift, lift.method.equals("HOLD", ignoreCase = true),
                        mode, steps, onAnswer, liftQuest).invoke(this, currentComposer, 0)
                }
            }
            AnimatedVisibility(japaneseOpen.value) {
                VaultSheetContent(japaneseOpen, uiState, pickedQuest).invoke(this, currentComposer, 0)
            }
            AnimatedVisibility(reliquaryOpen.value) {
                // Reliquary page (SystemScreen.kt:427, SystemScreenLambda2 kind 0): nothing while no reliquary is
                // on.
                SystemScreenLambda2(uiState, context, viewModel, reliquaryOpen).invoke(this, currentComposer, 0)
            }
            AnimatedVisibility(itemBoxOpen.value) {
                // ITEM BOX vault sheet (SystemScreen.kt:470, SystemScreenLambda2): the item box over the state's
                // shards, potions and relics; a use or craft goes to the view model.
                SystemScreenLambda2(itemBoxOpen, context, viewModel, uiState).invoke(this, currentComposer, 0)
            }
            TextRenderer.currentQuest.value?.let { quest ->
                // The away sheet (SystemScreen.kt:2950, AwaySheetHost) over the quest QuestSelectAction kind 6 holds;
                // a started clock reloads the board.
                AwaySheetHost(quest) { viewModel.refresh() }
            }
            selectedQuest.value?.let { quest ->
                // Quest detail (SystemScreen.kt:1838, QuestDetailModalBody) in its shell: the pill runs the
                // quest's primary action; the close control or a tap outside lets it go.
                val close = { selectedQuest.value = null }
                val action = routedAction(quest)
                val scheme = app.theme.ThemeColors.activeScheme
                app.chart.Layer(close) {
                    QuestDetailModal(
                        quest, quest.status == "done" || quest.status == "completed", action, quest.isPenalty, close,
                        quest.verifyMethod.uppercase(), action.icon, if (quest.isPenalty) scheme.danger else scheme.accent,
                        quest.status != "rested",
                    )
                }
            }
            state.systemsNaming?.let { naming ->
                // A SYSTEMS quest the System cannot place yet asks for its project (systemsStartCoroutine publishes the
                // known projects and repos): the picker's start is QuestSubmitAction kind 0, which starts the quest's
                // forge with the named project and problem (its kind 1 hands the started session on, as SessionCallback
                // does); a dismiss lets the question go.
                val pick = remember(naming) { app.ui.screens3.QuestSubmitAction(viewModel, naming, 0) }
                val letGo = { viewModel._uiState.value = viewModel._uiState.value.copy(systemsNaming = null) }
                app.chart.Layer(letGo) {
                    systemsNaming(naming, letGo) { project, problem -> pick.invoke(project, problem) }
                }
            }
            state.pendingSession?.let { launch ->
                // A SYSTEMS quest's session, once started (SessionCallback hands the started directory and
                // session to SystemViewModel.startSession), opens the quest's forge room over the screen: the
                // quest's client (its status polled while the room is shown), the coding engine's state, the
                // forge's session or, once opened from the room, its reviewer's. Back from the reviewer returns
                // to the forge; back from the forge lets it go (SystemUiResetAction kind 0); a hand-in the
                // System accepts lets it go and reloads the state.
                val client = remember(launch.questId) {
                    QuestApiClient(viewModel.baseUrl, viewModel.authToken, RefreshRequest(launch.questId), scope)
                }
                val forgeState by client.stateFlow.collectAsState()
                val codeState by SageCode.state.collectAsState()
                val shownSession = remember(launch) { mutableStateOf(launch.session) }
                val reviewer = shownSession.value != launch.session
                val letGo = remember(viewModel) { SystemUiResetAction(viewModel, 0) }
                val back = { if (reviewer) shownSession.value = launch.session else letGo() }
                app.chart.Layer(back, dismissOnBack = false) {
                    ForgeRoom(codeState, shownSession.value, launch.label, forgeState, back, client,
                        { viewModel.resetState() }, { sid -> shownSession.value = sid }, reviewer)
                }
            }
            // World board (SystemWorldBoard: WorldBoardContent over the day's scene): the day's next quest in
            // the now pane (its button runs the quest's primary action, a hold-to-finish quest's hold bar
            // completes it), the rail, today's rows, the bounty and the owed quests, each row labelled by
            // QuestRowAction (mode 0); a tap opens the quest; the board ends with the board page (doors,
            // notices, revive banner).
            Box(Modifier.weight(1f).fillMaxWidth()) {
                val day = remember { java.time.LocalDate.now().dayOfWeek }
                val scene = remember(day) { app.dialog.ComplicationFactory.forDay(day) }
                val scroll = androidx.compose.foundation.rememberScrollState()
                val done = { q: SystemQuest -> ScreenComposables.isQuestCompleted(q) }
                val now = java.time.LocalDateTime.now()
                // A quest newly done (the set of done ids grows) is handed to the scene and plays its finish
                // through QuestSelectionSync (QuestFadeOut per quest) in the finishing map, which is the
                // board's progress by quest.
                val finishing = remember { androidx.compose.runtime.mutableStateMapOf<Long, Float>() }
                val lastDone = remember { mutableStateOf<Set<Long>?>(null) }
                val doneIds = shown.filter(done).map { it.id }.toSet()
                @Suppress("UNCHECKED_CAST")
                LaunchedEffect(doneIds, app.animation.QuestSelectionSync(
                    lastDone, doneIds, ArrayList(shown), scene, scope, finishing, null,
                ) as suspend CoroutineScope.() -> Unit)
                ScreenComposables.worldBoard(
                    complication = scene,
                    todaySet = ArrayList(shown.filter { it.horizon == "daily" && !it.isPenalty }),
                    owedQuests = ArrayList(shown.filter { it.isPenalty && !done(it) && it.status != "rested" }),
                    runs = state.reliquary?.run ?: 0,
                    sceneCount = state.streak,
                    timeLeft = java.time.Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay()).toMillis(),
                    questMapper = QuestRowAction(routes[0], routes[1], routes[2], routes[3], routes[4], routes[5], routes[6], 0),
                    onStart = { quest: SystemQuest -> runPrimary.invoke(quest) },
                    onAction = { quest: SystemQuest -> viewModel.completeQuest(quest.id) },
                    onQuestTap = { quest: SystemQuest -> openQuest.invoke(quest) },
                    modifier = Modifier.fillMaxSize(),
                    day = day,
                    sceneTime = null,
                    progressByQuest = finishing,
                    maxProgress = 1f,
                    scrollState = scroll,
                    arrive = true,
                    payByQuest = state.reliquary?.pays ?: emptyMap<Long, global.tar.greatsage.data.QuestPay>(),
                    effects = state.reliquary?.effects ?: emptyList<global.tar.greatsage.data.BoardEffect>(),
                    onEffects = { if (state.reliquary != null) reliquaryOpen.value = true },
                    bountyQuest = shown.firstOrNull { it.horizon != "daily" && !it.isPenalty },
                ) {
                    SystemBoardPage(
                        hiddenQuestCount = state.quests.size - shown.size,
                        uiState = state,
                        onRevive = { key: String -> viewModel.useItem(key) },
                        onSanctuaryTap = {},
                        onFuelClick = { fuelOpen.value = true },
                        onDrillClick = { japaneseOpen.value = true },
                        onTrainingClick = {},
                        onVaultClick = { if (state.reliquary != null) reliquaryOpen.value = true else itemBoxOpen.value = true },
                        onHistoryClick = { historyOpen.value = true },
                        alarmsSet = alarmsSet.value,
                        alarmsSetting = alarmsSetting.value,
                        alarmNote = alarmNote.value ?: "",
                        onAlarmsClick = {
                            if (!alarmsSetting.value) {
                                alarmsSetting.value = true
                                scope.launch { QuestFinisher(context, uiState, alarmsSet, alarmNote, alarmsSetting) }
                            }
                        },
                    )
                }
            }
        }
        QuestDropOverlay(questDrop.value == true, app.ui.screens3.ClipboardAction(context, questDrop, 3))
        // A reliquary curse not seen yet (the seen "key@since" set kept under "reliquary_curses_seen") arrives over the
        // screen (curse arrival); its "I see it" runs CallbackAction kind 13, which trims the seen set to the curses
        // still carried, adds this one and stores it.
        val cursePrefs = remember(context) { context.getSharedPreferences("great_sage_settings", android.content.Context.MODE_PRIVATE) }
        val cursesSeen = remember { mutableStateOf<Set<String>>(cursePrefs.getStringSet("reliquary_curses_seen", null) ?: emptySet()) }
        state.reliquary?.curses?.firstOrNull { "${it.key}@${it.since}" !in cursesSeen.value }?.let { curse ->
            app.animation.CurseArrival(curse, { app.ui.screens3.CallbackAction(13, cursesSeen, curse, cursePrefs, uiState).invoke() }, null)
        }
        }
    }
    /**
     * The quest detail modal (SystemScreen.kt's QuestDetailModal), the shell its content lambda shows: a glass
     * modal (alignment and padding left to their defaults) hosting body ([QuestDetailModalBody]: seal, category and
     * reward, close control, title, description, difficulty and chip, the marker while open, then the [action] pill
     * or "Done") with what it is handed.
     */
    @Composable
    @JvmStatic
    fun QuestDetailModal(
        quest: SystemQuest,
        completed: Boolean,
        action: QuestAction,
        penalty: Boolean,
        onDismiss: () -> Unit,
        subtitle: String,
        icon: ImageVector,
        tint: Long,
        animated: Boolean,
    ) {
        val body = rememberComposableLambda(
            1333647919, true,
            QuestDetailModalBody(quest, completed, action, penalty, onDismiss, subtitle, icon, tint, animated),
        )
        VeilKt.GlassModal(onDismiss, Modifier, null, 0f, body, currentComposer, 0, 12)
    }

    /**
     * The rooms a quest's primary action opens (WidgetIntents.widgetFor's keys) and QuestSelectAction kind that hands the
     * quest to each (the Word: kind 4, QuestValidator.stateFlow, which the app content's WordPage reads).
     */
    internal val roomKinds = mapOf("tribunal" to 0, "mobility" to 1, "surface" to 2, "block" to 3, "word" to 4, "walk" to 5, "call" to 7)

    /**
     * A quest's primary action (used by the detail modal's pill and QuestRowAction, which hands it seven routes, reads its label
     * and runs it): the route the quest's kind belongs to, first match wins: a quest of one of the rooms (WidgetIntents.widgetFor's
     * room, with the room's label as it names it: the Tribunal, the stretches, before-and-after, a block, a walk or run, a call) or
     * an away quest (the away sheet, the title of AwayStartSheet) to [onRoom], a JAPANESE quest to [onJapanese], a MEAL_PHOTO quest
     * to [onMeal], a CODE quest to [onCode], a quest with lifts to [onLifts], a book or topic quest to [onLibrary], any other to
     * [onOther]; the pill shows the quest's icon.
     */
    @JvmStatic
    fun primaryAction(
        quest: SystemQuest,
        onJapanese: (SystemQuest) -> Unit,
        onMeal: (SystemQuest) -> Unit,
        onCode: (SystemQuest) -> Unit,
        onLifts: (SystemQuest) -> Unit,
        onLibrary: (SystemQuest) -> Unit,
        onOther: (SystemQuest) -> Unit,
        onRoom: (SystemQuest) -> Unit,
    ): QuestAction {
        val room = app.widget.WidgetIntents.widgetFor(quest)?.takeIf { it.key in roomKinds }
        val (label, route) = when {
            room != null -> room.action to onRoom
            quest.kind == "away" -> "Put the phone down" to onRoom
            quest.verifyMethod.equals("JAPANESE", ignoreCase = true) -> "Start the lesson" to onJapanese
            quest.verifyMethod.equals("MEAL_PHOTO", ignoreCase = true) -> "Log this meal" to onMeal
            quest.verifyMethod.equals("CODE", ignoreCase = true) -> "Code check" to onCode
            quest.lifts.isNotEmpty() -> "Start the lifts" to onLifts
            quest.bookSlug != null || quest.topicId != null -> "Open" to onLibrary
            else -> "Verify" to onOther
        }
        return QuestAction(label, app.lists.ListUtils.questIcon(quest), true, { route(quest) })
    }

    /**
     * The naming prompt of a SYSTEMS quest's start (SystemScreen.kt's systemsNaming; used by its restart,
     * ComposeLambda2 kind 15, which hands it the [naming] the start published, a dismiss and a pick of two strings, and
     * from the pick the system screen hands it, QuestSubmitAction kind 0, which reads them as the project and the
     * problem): the projects the System knows as chips and its repos as rows (monogram in the repo's colour, name,
     * owner's label, branch and uncommitted changes), a tap naming the project after one; the project's name and the
     * problem as fields; "Start", once a name is given, hands both, trimmed, to [onStart]; "Cancel" runs [onDismiss].
     */
    @OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
    @Composable
    @JvmStatic
    fun systemsNaming(naming: global.tar.greatsage.data.SystemsNaming, onDismiss: () -> Unit, onStart: (String, String) -> Unit) {
        val project = remember(naming) { mutableStateOf("") }
        val problem = remember(naming) { mutableStateOf("") }
        androidx.compose.material3.Card(Modifier.fillMaxWidth().padding(16.dp)) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Name the project", style = MaterialTheme.typography.titleLarge)
                Text("The System could not tell which project this quest works on.", style = MaterialTheme.typography.bodySmall)
                if (naming.projects.isNotEmpty()) {
                    androidx.compose.foundation.layout.FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        for (known in naming.projects) {
                            androidx.compose.material3.FilterChip(
                                selected = project.value == known,
                                onClick = { project.value = known },
                                label = { Text(known) },
                            )
                        }
                    }
                }
                for (repo in naming.repos) {
                    val tint = runCatching { androidx.compose.ui.graphics.Color(android.graphics.Color.parseColor(repo.colour)) }
                        .getOrDefault(androidx.compose.ui.graphics.Color(0xFF8A8F98))
                    Row(
                        Modifier.fillMaxWidth().clickable { project.value = repo.name }.padding(vertical = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        Box(
                            Modifier.size(32.dp).background(tint, androidx.compose.foundation.shape.RoundedCornerShape(8.dp)),
                            contentAlignment = androidx.compose.ui.Alignment.Center,
                        ) {
                            Text(repo.monogram.ifBlank { repo.name.take(2).uppercase() }, color = androidx.compose.ui.graphics.Color.White, style = MaterialTheme.typography.labelMedium)
                        }
                        Column(Modifier.weight(1f)) {
                            Text(repo.name, style = MaterialTheme.typography.bodyLarge)
                            val where = listOf(repo.orgLabel, repo.branch).filter { it.isNotBlank() }.joinToString(" \u00b7 ")
                            val changes = if (repo.dirty > 0) "${repo.dirty} uncommitted" else ""
                            val line = listOf(where, changes).filter { it.isNotBlank() }.joinToString(" \u00b7 ")
                            if (line.isNotEmpty()) Text(line, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
                androidx.compose.material3.OutlinedTextField(
                    value = project.value,
                    onValueChange = { project.value = it },
                    label = { Text("Project") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                androidx.compose.material3.OutlinedTextField(
                    value = problem.value,
                    onValueChange = { problem.value = it },
                    label = { Text("What to work on") },
                    modifier = Modifier.fillMaxWidth(),
                )
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onDismiss) { Text("Cancel") }
                    androidx.compose.material3.Button(
                        onClick = { onStart(project.value.trim(), problem.value.trim()) },
                        enabled = project.value.isNotBlank(),
                    ) { Text("Start") }
                }
            }
        }
    }

    /**
     * The board of the system screen (SystemScreen.kt's SystemBoardPage), the shell its content lambda shows: it
     * hosts the board body ([SystemBoardBody]: the fog and resting notices, the sanctuary card, the doors and the
     * revive banner) with what it is handed.
     */
    @Composable
    @JvmStatic
    fun SystemBoardPage(
        hiddenQuestCount: Int,
        uiState: SystemUiState,
        onRevive: (String) -> Unit,
        onSanctuaryTap: () -> Unit,
        onFuelClick: () -> Unit,
        onDrillClick: () -> Unit,
        onTrainingClick: () -> Unit,
        onVaultClick: () -> Unit,
        onHistoryClick: () -> Unit,
        alarmsSet: Boolean,
        alarmsSetting: Boolean,
        alarmNote: String,
        onAlarmsClick: () -> Unit,
    ) {
        rememberComposableLambda(
            1039482112, true,
            SystemBoardBody(
                hiddenQuestCount, uiState, onRevive, onSanctuaryTap, onFuelClick, onDrillClick, onTrainingClick,
                onVaultClick, onHistoryClick, alarmsSet, alarmsSetting, alarmNote, onAlarmsClick,
            ),
        ).invoke(currentComposer, 0)
    }
}
