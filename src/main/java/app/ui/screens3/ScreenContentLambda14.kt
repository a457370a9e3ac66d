/*
 * Builds the composable bodies for several unrelated screens behind one three-argument function
 * object, choosing which body runs from an integer fixed at construction. The constructors place
 * up to five captured values into shared slots, and each branch of invoke casts those slots back
 * to the types it expects. The branches cover a contact form with five editable fields, a stage
 * curtain with a focus line and streak, a task summary, a working indicator with a token count and
 * model face, a book overlay, and a list of meeting actions with done and task controls. Callbacks
 * are kept across recompositions through the composer's remembered slots, and most are rebuilt
 * only when their inputs change.
 */
package app.ui.screens3

import android.content.Context
import compat.compose.kt.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import compat.compose.Updater
import androidx.compose.runtime.mutableStateOf
import app.chart.compose.ColorPalette
import app.chart.TypographyStyles
import app.coach.PermissiveStageKt
import app.dashboard.LibraryUiState
import app.dashboard.LibraryViewModel
import app.island.StateUpdater
import app.meetings.LaunchSoundCoroutineAction
import app.meetings.Meeting
import app.meetings.CardShape
import app.meetings.SoundPoolAction
import app.mesh.RobotHeads
import app.reader.LibraryBookAction
import app.reader.LibraryScreenKt
import app.reader.NoticeAction
import app.ui.components2.ThinkingOrbsKt
import app.ui.components3.Icons
import app.ui.components3.TimeUtils
import app.ui.forge.ForgeGlassKt
import app.ui.screens.TaskScreenKt
import global.tar.greatsage.data.LibraryBook
import global.tar.greatsage.data.PermissiveHub
import global.tar.greatsage.data.PermissiveMission
import global.tar.greatsage.data.PermissiveStart
import global.tar.greatsage.data.code.CodeMessage
import global.tar.greatsage.data.code.CodeState

import java.time.ZonedDateTime
import androidx.compose.ui.draw.clip
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Implements Function3 as (scope, composer, changed flags) -> Unit; the first argument is never
 * read by any branch, so only the composer and the flags matter to callers.
 */
class ScreenContentLambda14 : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Selects the body run by invoke: 0 to 4 pick a specific branch, and any other value falls to
     * the meeting actions branch.
     */
    val branch: Int
    /**
     * The five capture slots hold different types per branch, so a caller must pass values in the
     * order the chosen branch casts them or invoke throws ClassCastException.
     */
    val capture1: Any?
    val capture2: Any?
    val capture3: Any?
    val capture4: Any?
    val capture5: Any?

    constructor(mission: PermissiveMission, hub: PermissiveHub, state: MutableState<PermissiveStart?>, state1: MutableState<*>, state2: MutableState<*>) {
        // This constructor always selects branch 1 and reorders its arguments so the mission and
        // hub land in slots 4 and 5 and the three states in slots 1 to 3, which is where branch 1
        // reads them.
        branch = 1
        capture4 = mission
        capture5 = hub
        capture1 = state
        capture2 = state1
        capture3 = state2
    }

    /**
     * The state argument always goes to slot 1 and the other four fill slots 2 to 5 in order, with
     * the branch given explicitly.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, state: MutableState<*>, i1: Int) {
        branch = i1
        capture2 = o
        capture3 = o1
        capture4 = o2
        capture5 = o3
        capture1 = state
    }

    /**
     * Stores all five values in slot order unchanged; the branch number decides how they are later
     * cast.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, o4: Any?, i1: Int) {
        branch = i1
        capture1 = o
        capture2 = o1
        capture3 = o2
        capture4 = o3
        capture5 = o4
    }

    /**
     * Each branch casts the composer and the changed flags itself, then emits its UI; branches 3
     * and 4 have no skip check and so run their body on every call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?) {
        when (branch) {
            0 -> {
                val composer = composerArg as Composer
                val intValue = (changed as Number).toInt()
                // Skips only when the flags masked with 0x11 equal 16 and the composer reports
                // skipping, for example changed = 16 gives 16 and may skip, while changed = 17
                // gives 17 and always recomposes.
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        // The trace section is opened only while tracing is active, and the
                        // matching traceEventEnd at the end of the branch is guarded the same way
                        // so the pair stays balanced.
                        traceEventStart(598515319, intValue, -1, "global.tar.greatsage.ui.screens.ContactFormSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ContactsScreen.kt:1253)")
                    }
                    val mobileState = capture1 as MutableState<*>
                    val mobile = mobileState.value as String
                    composer.startReplaceGroup(-2077677475)
                    // The remembered slot holds Composer.Empty only on the first composition, so
                    // the change handler is built once and then reused, keeping the same instance
                    // for the field's whole life in composition.
                    var onMobileChange = composer.rememberedValue()
                    if (onMobileChange === Composer.Companion.Empty) {
                        onMobileChange = StateUpdater(mobileState, 17)
                        composer.updateRememberedValue(onMobileChange)
                    }
                    composer.endReplaceGroup()
                    // The current text is read from the state on each pass, so typing that updates
                    // the state through the handler causes this line to be recomposed with the new
                    // value.
                    ContactsScreenCalls.FormLine(4, 224646, 0, composer, "Mobile", mobile, "+234 \u2026", onMobileChange as (String) -> Unit, true)
                    val whatsAppState = capture2 as MutableState<*>
                    val whatsApp = whatsAppState.value as String
                    composer.startReplaceGroup(-2077674240)
                    var onWhatsAppChange = composer.rememberedValue()
                    if (onWhatsAppChange === Composer.Companion.Empty) {
                        onWhatsAppChange = StateUpdater(whatsAppState, 18)
                        composer.updateRememberedValue(onWhatsAppChange)
                    }
                    composer.endReplaceGroup()
                    ContactsScreenCalls.FormLine(4, 224646, 0, composer, "WhatsApp", whatsApp, "+234 \u2026", onWhatsAppChange as (String) -> Unit, true)
                    // Slot 3 must hold a MutableState whose value is a String; a null or
                    // non-String value fails the cast at this point.
                    val telegramState = capture3 as MutableState<*>
                    val telegram = telegramState.value as String
                    composer.startReplaceGroup(-2077670912)
                    var onTelegramChange = composer.rememberedValue()
                    if (onTelegramChange === Composer.Companion.Empty) {
                        onTelegramChange = StateUpdater(telegramState, 19)
                        composer.updateRememberedValue(onTelegramChange)
                    }
                    composer.endReplaceGroup()
                    ContactsScreenCalls.FormLine(0, 200070, 16, composer, "Telegram", telegram, "@username", onTelegramChange as (String) -> Unit, true)
                    val emailState = capture4 as MutableState<*>
                    val email = emailState.value as String
                    composer.startReplaceGroup(-2077668323)
                    var onEmailChange = composer.rememberedValue()
                    if (onEmailChange === Composer.Companion.Empty) {
                        onEmailChange = StateUpdater(emailState, 20)
                        composer.updateRememberedValue(onEmailChange)
                    }
                    composer.endReplaceGroup()
                    ContactsScreenCalls.FormLine(6, 224646, 0, composer, "Email", email, "name@domain", onEmailChange as (String) -> Unit, true)
                    val instagramState = capture5 as MutableState<*>
                    val instagram = instagramState.value as String
                    composer.startReplaceGroup(-2077664863)
                    var onInstagramChange = composer.rememberedValue()
                    if (onInstagramChange === Composer.Companion.Empty) {
                        onInstagramChange = StateUpdater(instagramState, 21)
                        composer.updateRememberedValue(onInstagramChange)
                    }
                    composer.endReplaceGroup()
                    // The last field passes false where the four before it pass true, and uses the
                    // plain-username placeholder.
                    ContactsScreenCalls.FormLine(0, 200070, 16, composer, "Instagram", instagram, "username", onInstagramChange as (String) -> Unit, false)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            1 -> {
                val composer = composerArg as Composer
                val intValue = (changed as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-649407143, intValue, -1, "global.tar.greatsage.ui.screens.PermissiveScreen.<anonymous> (PermissiveScreen.kt:124)")
                    }
                    // The mission's title is passed twice to the curtain, once for each of its
                    // first two parameters.
                    val mission = capture4 as PermissiveMission
                    val title = mission.title
                    val title1 = mission.title
                    val startState = capture1 as MutableState<*>
                    val start = startState.value as PermissiveStart?
                    val hub = capture5 as PermissiveHub
                    // Prefers the started session's focus label and falls back to the hub's focus
                    // only when there is no start, no focus, or a null label.
                    val label = start?.focus?.label ?: hub.focus.label
                    val start1 = startState.value as PermissiveStart?
                    val tip = start1?.focus?.tip ?: hub.focus.tip
                    // For example, a label of "Calm" with a null tip gives "Today's focus: Calm. "
                    // and trim removes the trailing space, while a null or blank label gives the
                    // fixed fallback text.
                    val focusText = if (label != null && !label.isBlank())
                        ("Today's focus: " + label + ". " + (tip ?: "")).trim()
                    else
                        "Setting the stage."
                    // Streaks of 14 or less, including zero, pass through unchanged.
                    val streak = hub.streak
                    // the curtain shows at most two weeks of streak
                    val cappedStreak = if (streak > 14) 14 else streak
                    // The curtain is told a session has started whenever the start state currently
                    // holds a non-null value.
                    val started = (startState.value as PermissiveStart?) != null
                    composer.startReplaceGroup(796960828)
                    // Remembered with no keys, so the start handler keeps the three states
                    // captured on first composition even if different states are passed later.
                    var onStart = composer.rememberedValue()
                    if (onStart === Composer.Companion.Empty) {
                        onStart = StateResetLambda(startState, capture2 as MutableState<*>, capture3 as MutableState<*>, 0)
                        composer.updateRememberedValue(onStart)
                    }
                    composer.endReplaceGroup()
                    // The focus text, capped streak, started flag and start handler all come from
                    // the values computed above in this pass.
                    PermissiveStageKt.permissiveCurtain(title, title1, focusText, cappedStreak, false, started, onStart as () -> Unit, composer, 1572864, 16)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            2 -> {
                val composer = composerArg as Composer
                val intValue = (changed as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1133645022, intValue, -1, "global.tar.greatsage.ui.screens.tasksTab.<anonymous> (TaskScreen.kt:453)")
                    }
                    // Slot 1 and slot 4 must be ArrayList instances, not just any List, or these
                    // casts throw; slots 2 and 3 only need to be Lists.
                    val size = (capture1 as ArrayList<*>).size
                    val size1 = (capture2 as List<*>).size
                    val size2 = (capture3 as List<*>).size
                    val time = capture5 as ZonedDateTime
                    // Only the sizes of the first three lists are passed, while the fourth list
                    // and the timestamp are handed over whole.
                    TaskScreenKt.TaskSummary(size, size1, size2, capture4 as ArrayList<*>, time, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            3 -> {
                val composer = composerArg as Composer
                val intValue = (changed as Number).toInt()
                // This branch has no skip check, so the node below is emitted and updated on every
                // invocation.
                if (isTraceInProgress()) {
                    traceEventStart(-1006682745, intValue, -1, "global.tar.greatsage.ui.screens.forge.ForgeRoom.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ForgeRoom.kt:236)")
                }
                val paddedModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.ui.Modifier.fillMaxWidth(1.0f), 14f, 4f)
                val measurePolicy = e0.r_2.e(androidx.compose.ui.Alignment.TopStart, false)
                val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                val materializedModifier = z0.a_2.d(composer, paddedModifier)
                val nodeFactory = X0.j_2.b
                // The composer must have an applier before a node can be emitted, so this fails
                // early instead of creating a node nowhere.
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                // On first insertion a fresh node is created from the factory, and on later passes
                // the existing node at this position is reused.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val composer1 = Updater.constructor_impl(composer)
                Updater.set_impl_2(composer1, measurePolicy, X0.j_2.f)
                Updater.set_impl_2(composer1, currentCompositionLocalMap, X0.j_2.e)
                val setCompositeKeyHash = X0.j_2.g
                // The composite key hash is written only when inserting or when the stored value
                // differs, avoiding a redundant write on every recomposition.
                if (composer1.inserting || composer1.rememberedValue() != currentCompositeKeyHash) {
                    L0.L_2.u(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setCompositeKeyHash)
                }
                Updater.set_impl_2(composer1, materializedModifier, X0.j_2.d)
                // A missing key in the busySince map yields null, which is passed on to the
                // working indicator as is.
                val busySince = (capture2 as CodeState).busySince[capture3 as String] as Long?
                val message = capture4 as CodeMessage?
                val tokens: Long
                if (message != null) {
                    val tokensOut = message.tokensOut
                    // For example, 120 reasoning tokens and 30 output tokens give 150, and a null
                    // message gives 0.
                    tokens = message.tokensReasoning + tokensOut
                } else {
                    tokens = 0L
                }
                val providerId = message?.providerID
                // Used when there is no message or its model id is null; the selected value is cut
                // after its last slash, so "vendor/model" gives "model" and a value with no slash
                // is kept whole.
                val modelId = message?.modelID ?: run {
                    val selected = (capture1 as MutableState<*>).value as String
                    selected.substringAfterLast('/', selected)
                }
                // The head lookup gets the message's provider id, which may be null, the model id
                // chosen above, and the string from slot 5.
                ForgeGlassKt.glassWorking(busySince, tokens, RobotHeads.lookFor(providerId, modelId, capture5 as String), null, composer, 0)
                // Closes the node started above, which the working indicator was emitted into.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            4 -> {
                val composer = composerArg as Composer
                val intValue = (changed as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(-1425802823, intValue, -1, "global.tar.greatsage.ui.screens.library.LibraryScreen.<anonymous>.<anonymous> (LibraryScreen.kt:272)")
                }
                composer.startReplaceGroup(527864937)
                var rememberedBook = composer.rememberedValue()
                if (rememberedBook === Composer.Companion.Empty) {
                    // Starts as null and is created once, so it outlives changes to the book
                    // passed in.
                    rememberedBook = mutableStateOf<LibraryBook?>(null)
                    composer.updateRememberedValue(rememberedBook)
                }
                // keeps the last shown book while the overlay animates out
                val lastBook = rememberedBook as MutableState<LibraryBook?>
                composer.endReplaceGroup()
                val book = capture1 as LibraryBook?
                if (book != null) {
                    // A null incoming book leaves the last one in place rather than clearing it.
                    lastBook.value = book
                }
                val shownBook = lastBook.value
                // Nothing is emitted until a book has been passed at least once.
                if (shownBook != null) {
                    val uiState = capture3 as State<*>
                    val assigned = (uiState.value as LibraryUiState).assigned
                    val audiobook = (uiState.value as LibraryUiState).audiobook
                    composer.startReplaceGroup(2092525269)
                    val viewModel = capture2 as LibraryViewModel
                    val changedInstance = composer.changedInstance(viewModel)
                    var onDismiss = composer.rememberedValue()
                    // Rebuilt only when the view model instance changes, so a new view model never
                    // leaves a handler bound to the old one.
                    if (changedInstance || onDismiss === Composer.Companion.Empty) {
                        onDismiss = NoticeAction(viewModel, 1)
                        composer.updateRememberedValue(onDismiss)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(2092545296)
                    // The checks are joined with or, which does not short-circuit, so every
                    // changed call runs each pass and the composer sees the same sequence of
                    // checks every time.
                    val z1 = composer.changedInstance(viewModel) or composer.changedInstance(shownBook) or composer.changed(uiState)
                    val bookTime = capture4 as Long?
                    val z2 = z1 or composer.changed(bookTime)
                    val bookIndex = capture5 as Int?
                    val z3 = z2 or composer.changed(bookIndex)
                    var firstBookAction = composer.rememberedValue()
                    // Rebuilt when the view model, shown book, state object, time or index differs
                    // from the last pass, so the action never captures stale inputs.
                    if (z3 || firstBookAction === Composer.Companion.Empty) {
                        val action = LibraryBookAction(viewModel, shownBook, bookTime, bookIndex, uiState, 0)
                        composer.updateRememberedValue(action)
                        firstBookAction = action
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(2092527459)
                    // This action depends only on the view model and the shown book, so changes to
                    // the state, time or index do not rebuild it.
                    val z5 = composer.changedInstance(viewModel) or composer.changedInstance(shownBook)
                    var screenAction = composer.rememberedValue()
                    if (z5 || screenAction === Composer.Companion.Empty) {
                        screenAction = ScreenActionLambda(28, viewModel, shownBook)
                        composer.updateRememberedValue(screenAction)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(2092530255)
                    // Uses the same five inputs as the first book action, differing only in the
                    // trailing selector passed to LibraryBookAction.
                    val z6 = composer.changedInstance(viewModel) or composer.changedInstance(shownBook) or composer.changed(uiState) or composer.changed(bookTime) or composer.changed(bookIndex)
                    var secondBookAction = composer.rememberedValue()
                    if (z6 || secondBookAction === Composer.Companion.Empty) {
                        val action = LibraryBookAction(viewModel, shownBook, bookTime, bookIndex, uiState, 1)
                        composer.updateRememberedValue(action)
                        secondBookAction = action
                    }
                    composer.endReplaceGroup()
                    // The overlay receives the remembered book, not the incoming one, so it still
                    // has content while the incoming book is null.
                    LibraryScreenKt.showBookOverlay(shownBook, assigned, audiobook, onDismiss as () -> Unit, firstBookAction as () -> Unit, screenAction as () -> Unit, secondBookAction as () -> Unit, composer, 0)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> {
                // Handles every branch value outside 0 to 4, drawing the meeting's action list
                // inside a padded pane column with 12 spacing between children.
                val composer = composerArg as Composer
                val intValue = (changed as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1302555939, intValue, -1, "global.tar.greatsage.ui.screens.meetings.MeetingPage.<anonymous>.<anonymous>.<anonymous> (MeetingsScreen.kt:451)")
                    }
                    val modifier = androidx.compose.ui.Modifier
                    val pageModifier = androidx.compose.foundation.layout.a_2.l(compat.compose.kt.Panes.pane(modifier.fillMaxWidth(1.0f), CardShape, composer, 54), 16f)
                    val f1 = 12f
                    val spacing = e0.m_2.h(f1)
                    val startAlignment = androidx.compose.ui.Alignment.Start
                    val columnPolicy = e0.y_2.a(spacing, startAlignment, composer, 6)
                    val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val materializedModifier = z0.a_2.d(composer, pageModifier)
                    val nodeFactory = X0.j_2.b
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater.constructor_impl(composer)
                    Updater.set_impl_2(composer1, columnPolicy, X0.j_2.f)
                    Updater.set_impl_2(composer1, currentCompositionLocalMap, X0.j_2.e)
                    val setCompositeKeyHash = X0.j_2.g
                    if (composer1.inserting || composer1.rememberedValue() != currentCompositeKeyHash) {
                        L0.L_2.u(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.set_impl_2(composer1, materializedModifier, X0.j_2.d)
                    val sectionStyle = TypographyStyles.sectionLabel
                    // The section header is drawn first, above the rows for the meeting's actions.
                    compat.compose.kt.u3_2.b("WHO OWES WHAT", null, ColorPalette.heading, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, sectionStyle, composer, 390, 1572864, 65530)
                    composer.startReplaceGroup(-892367183)
                    val meeting = capture2 as Meeting
                    // One row per action, in list order; the index is captured by the row's
                    // callbacks, so reordering actions changes which position each callback refers
                    // to.
                    meeting.actions.forEachIndexed { index, action ->
                        val centerVertically = androidx.compose.ui.Alignment.Top
                        val rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
                        val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                        val rowLocalMap = composer.currentCompositionLocalMap
                        val rowModifier = z0.a_2.d(composer, modifier)
                        val rowNodeFactory = X0.j_2.b
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowNodeFactory)
                        } else {
                            composer.useNode()
                        }
                        val composer2 = Updater.constructor_impl(composer)
                        val setMeasurePolicy = X0.j_2.f
                        Updater.set_impl_2(composer2, rowPolicy, setMeasurePolicy)
                        val setLocalMap = X0.j_2.e
                        Updater.set_impl_2(composer2, rowLocalMap, setLocalMap)
                        val setKeyHash = X0.j_2.g
                        if (composer2.inserting || composer2.rememberedValue() != rowKeyHash) {
                            L0.L_2.u(rowKeyHash, composer2, rowKeyHash, setKeyHash)
                        }
                        val setModifier = X0.j_2.d
                        Updater.set_impl_2(composer2, rowModifier, setModifier)
                        val rowScope = e0.s0.a
                        val checkSize = androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.a_2.p(modifier,
                                0f, 1f, 0f, 0f, 13), 22f)
                        val circleShape = androidx.compose.foundation.shape.CircleShape
                        val clipped = checkSize.clip(circleShape)
                        // Done actions use the tone1 color for both fill and border, so the circle
                        // reads as filled only once the action is done.
                        val fillColor = if (action.done) app.chart.ColorPalette.tone1 else G0.v_2.g
                        val rectangleShape = androidx.compose.ui.graphics.RectangleShape
                        val filled = androidx.compose.foundation.b(clipped, fillColor, rectangleShape)
                        val borderWidth = 1.5f
                        val done = action.done
                        // Not-done circles get an outline at half alpha instead of the solid tone1
                        // border.
                        val borderColor = if (done) app.chart.ColorPalette.tone1 else G0.v_2.c(G0.v_2.d, 0.5f)
                        val bordered = g8.S(filled, borderWidth, borderColor, circleShape)
                        composer.startReplaceGroup(336091659)
                        val coroutineScope = capture3 as kotlinx.coroutines.CoroutineScope
                        val changedInstance = composer.changedInstance(coroutineScope)
                        val context = capture4 as Context
                        // Any change in scope, context, meeting, index, action, meeting callback
                        // or meeting state rebuilds the toggle, so a toggle never acts on an
                        // outdated action or meeting.
                        val z2 = changedInstance or composer.changedInstance(context) or composer.changedInstance(meeting) or composer.changed(index) or composer.changed(action)
                        val onMeetingChange = capture5 as Function1<*, *>
                        val z3 = z2 or composer.changed(onMeetingChange)
                        val meetingState = capture1 as MutableState<*>
                        val z5 = z3 or composer.changed(meetingState)
                        var onToggleDone = composer.rememberedValue()
                        if (z5 || onToggleDone === Composer.Companion.Empty) {
                            onToggleDone = LaunchSoundCoroutineAction(coroutineScope, context, meeting, index, action, onMeetingChange, meetingState)
                            composer.updateRememberedValue(onToggleDone)
                        }
                        composer.endReplaceGroup()
                        // The whole bordered circle becomes the click target that runs the toggle
                        // action.
                        val checkModifier = TimeUtils.clickableModifier(bordered, false, 0f, onToggleDone as () -> Unit, 7)
                        val boxPolicy = e0.r_2.e(androidx.compose.ui.Alignment.Center, false)
                        val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                        val boxLocalMap = composer.currentCompositionLocalMap
                        val boxModifier = z0.a_2.d(composer, checkModifier)
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowNodeFactory)
                        } else {
                            composer.useNode()
                        }
                        val composer3 = app.text2.Strings.setUpNode(composer, boxPolicy, setMeasurePolicy, boxLocalMap, setLocalMap)
                        if (composer3.inserting || composer3.rememberedValue() != boxKeyHash) {
                            L0.L_2.u(boxKeyHash, composer3, boxKeyHash, setKeyHash)
                        }
                        Updater.set_impl_2(composer3, boxModifier, setModifier)
                        composer.startReplaceGroup(-1912832991)
                        // The check icon appears only for done actions, and not-done circles stay
                        // empty.
                        if (done) {
                            val checkIcon = Icons.checkIcon
                            val iconColor = G0.v_2.b
                            compat.compose.kt.k1_2.b(checkIcon, "Done", androidx.compose.foundation.layout.c_2.o(modifier, f1), iconColor, composer,
                                    3510, 0)
                        }
                        composer.endReplaceGroup()
                        composer.endNode()
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifier, f1), composer, 6)
                        val weightedModifier = rowScope.a(modifier, 1.0f, true)
                        val textColumnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.Top, startAlignment, composer, 0)
                        val textKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                        val textLocalMap = composer.currentCompositionLocalMap
                        val textModifier = z0.a_2.d(composer, weightedModifier)
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowNodeFactory)
                        } else {
                            composer.useNode()
                        }
                        val composer4 = app.text2.Strings.setUpNode(composer, textColumnPolicy, setMeasurePolicy, textLocalMap, setLocalMap)
                        if (composer4.inserting || composer4.rememberedValue() != textKeyHash) {
                            L0.L_2.u(textKeyHash, composer4, textKeyHash, setKeyHash)
                        }
                        Updater.set_impl_2(composer4, textModifier, setModifier)
                        val bodyStyle = TypographyStyles.body
                        // Done actions use the softer text color, which sets them apart from open
                        // ones.
                        val textColor = if (done) ColorPalette.soft else ColorPalette.base
                        compat.compose.kt.u3_2.b(action.text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                bodyStyle, composer, 0, 1572864, 65530)
                        val who = action.who
                        val byLine = if (who != null) "by ".plus(who) else null
                        // Missing parts are dropped before joining, so a due of "Friday" with a
                        // who of "team" gives "Friday  ·  by team", only "Friday" gives "Friday",
                        // and neither gives an empty string.
                        val details = arrayOf(action.due, byLine).filterNotNull().joinToString("  \u00b7  ")
                        composer.startReplaceGroup(-1912820881)
                        // An empty details string produces no caption line at all.
                        if (!details.isBlank()) {
                            val captionStyle = TypographyStyles.caption
                            compat.compose.kt.u3_2.b(details, null, ColorPalette.soft, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, captionStyle, composer, 384, 1572864, 65530)
                        }
                        composer.endReplaceGroup()
                        composer.endNode()
                        val f4 = 10f
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifier, f4), composer, 6)
                        val taskId = action.taskId
                        // A non-null task id marks the action as already linked, which also
                        // switches the chip color to tone1 and the background alpha from 0.14 to
                        // 0.06.
                        val taskLabel = if (taskId != null) "In Tasks" else "To Tasks"
                        val chipStyle = g1.K_2.a(TypographyStyles.caption, 0L, 0L, androidx.compose.ui.text.font.FontWeight.SemiBold, null, null, null, 0L, null, null, 0, 0L,
                                null, null, 16777211)
                        val chipColor = if (taskId != null) ColorPalette.tone1 else ColorPalette.base
                        val chipModifier = androidx.compose.foundation.b(modifier.clip(RoundedCornerShape(999.dp)),
                                G0.v_2.c(G0.v_2.d, if (taskId != null) 0.06f else 0.14f), rectangleShape)
                        // Passed to the chip's clickable modifier, and false once the action has a
                        // task id.
                        val canAddTask = taskId == null
                        composer.startReplaceGroup(336127624)
                        // Unlike the toggle, these keys leave out the action itself, so the add
                        // handler is rebuilt on index or meeting changes but not when only the
                        // action object changes.
                        val z8 = composer.changedInstance(coroutineScope) or composer.changedInstance(context) or composer.changedInstance(meeting) or composer.changed(index) or composer.changed(onMeetingChange) or composer.changed(meetingState)
                        var onAddTask = composer.rememberedValue()
                        if (z8 || onAddTask === Composer.Companion.Empty) {
                            onAddTask = SoundPoolAction(coroutineScope, context, meeting, index, onMeetingChange, meetingState)
                            composer.updateRememberedValue(onAddTask)
                        }
                        composer.endReplaceGroup()
                        compat.compose.kt.u3_2.b(taskLabel,
                                androidx.compose.foundation.layout.a_2.m(TimeUtils.clickableModifier(chipModifier, canAddTask, 0f, onAddTask as () -> Unit, 6), f4, 6f),
                                chipColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, chipStyle, composer, 0,
                                0, 65528)
                        // Closes this action's row node; the circle and text nodes inside it were
                        // each closed before the row ends, so the next action starts at the same
                        // nesting depth.
                        composer.endNode()
                    }
                    if (L0.L_2.w(composer)) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
