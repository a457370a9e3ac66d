/*
 * Renders the bodies of several composable lambdas behind one Function3, and the kind field picks
 * which body runs. Kind 0 is a contact poster, 1 a world picker card, 2 to 4 settings sections, 5
 * the in-call screen, 6 a code-changes sheet, and 7 and 8 a gallery header and corridor. Any other
 * kind, including the 9 set by the BookReaderViewModel constructor, draws a nav bar driven by
 * voice state. Each call gets the scope, the Composer and an Int change mask as untyped arguments,
 * casts them, and reads its data from arg1 to arg4, whose meaning differs per kind. The secondary
 * constructors reorder their parameters into those slots. Most bodies follow one shape: an
 * optional skip check, a guarded trace start, layout nodes opened with startReusableNode and
 * closed with endNode, remembered callbacks keyed on what they capture, and a trace end.
 */
package app.ui.screens3

import android.content.Context
import androidx.compose.ui.Modifier
import compat.compose.kt.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import compat.compose.kt.SnapshotStateKt
import androidx.compose.runtime.State
import compat.compose.Updater
import compat.compose.kt.ComposableLambdaKt
import androidx.compose.runtime.mutableStateOf
import app.chart.ArtImageKt
import app.auth.AuthStore as ForgeSession
import app.call.CallAction
import app.call.CallAudio
import app.call.CallManager
import app.call.CallState
import app.call.SageCall
import androidx.compose.animation.AnimatedVisibilityScope as AnimatedScope
import animation.SpacingModifiers
import app.text2.Strings
import app.compose.draw.DrawUtils
import app.font.FontWeight
import compose.canvas.Brush
import compose.canvas.Color2
import compose.canvas.ColorFactory
import compat.compose.solidColor as SolidColorBrush
import androidx.compose.foundation.lazy.LazyItemScope
import app.compose.icons.PlaybackIcons
import app.layout.WindowInsets2 as Alignment
import app.layout.Arrangement
import app.layout.ColumnLayout
import androidx.compose.foundation.layout.ColumnScope
import compat.compose.kt.ColumnScopes
import compat.compose.kt.ContentBox
import app.layout.Divider
import app.layout.RowLayout
import androidx.compose.foundation.layout.BoxScope as SceneHostScope
import compat.compose.align
import app.layout.WindowInsets2
import app.ui5.ButtonHelper
import compat.compose.kt.u3_2 as TextComposable
import compat.compose.kt.LayoutNodes as Lerp
import app.compose.modifier.ModifierUtils
import app.node.ComposeNodes
import app.node.NodeSetters
import compat.compose.kt.TextAlignment
import compat.compose.kt.SettingsSections.SettingsSection
import app.flow.Alignments
import compat.compose.kt.ComposedModifierKt as ComposedModifiers
import app.motion.Easing
import androidx.compose.ui.graphics.vector.ImageVector as ContentLambda
import app.text.IconDefaults
import app.text.ImageVectorBuilder
import app.text.Oscillator
import androidx.compose.ui.graphics.vector.PathBuilder
import app.dashboard.BookReaderViewModel
import app.dashboard.ContactItem
import global.tar.greatsage.ui.viewmodel.ContactViewModel as ContactsViewModel
import app.dashboard.GalleryState
import app.dashboard.GalleryViewModel
import app.dashboard.HomeViewModel as SettingsViewModel
import app.dashboard.VoiceState
import app.dashboard.VoiceState2
import app.core.CodedException
import app.gallery.MuseumCalls.Corridor
import app.gallery.GalleryImportHandler
import app.gallery.MuseumCalls.Header
import app.gallery.WallAction
import app.island.CallControlAction as CallAudioAction
import app.ui.screens3.ToggleLambda as StateToggle
import app.island.ScreenLambda2
import app.math.UiUtilsKt
import app.navigation.Category as OrbMode
import app.overlay.OverlayUtilsKt
import app.observe.QuestStyles
import app.observe.RoomKit
import app.observe.controlButton
import app.theme.compose.ThemeColors
import app.ui.PartnerPanelContent
import app.ui.components3.AssistantState2
import app.ui.components3.NavBarComponents as MuseumAreaKt
import app.ui.components3.OrbDefaults
import app.ui.forge.ForgeTheme
import app.ui.forge.ForgeGlassKt.GlassDiff
import app.ui.forge.ForgeGlassKt.sheetTitle
import app.ui.forge.ForgeGlassKt.shimmerText
import app.ui.kit.PieceUtils
import app.ui.screens2.ScreenComposables
import app.util.ListUtils
import app.coach.ScreenStateAction as ToggleAction
import app.code.ui.CodeImageCalls.CodeImage
import graphics.isImagePath
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Intrinsics
import global.tar.greatsage.data.code.CodeChange
import global.tar.greatsage.data.code.SageCode
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call

/**
 * Composable lambda bodies of several screens; [kind] selects which body runs.
 */
class ScreenLambda3(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a kind-5 (call screen) instance and reorders the slots: arg1 is the call and arg2 the
     * MutableLongState ticker used for elapsed time. arg3 receives state2, the Boolean keypad
     * cell, and arg4 receives state1, the CallAudio state. These match the casts in
     * drawCallScreen, so swapping state1 and state2 here would make those casts fail at runtime.
     */
    constructor(call: SageCall, state: MutableLongState, state1: State<*>, state2: MutableState<*>) :
        this(call, state, state2, state1, 5)

    /**
     * Builds a kind-6 (changes sheet) instance. arg1 is the path later passed to SageCode.fileUrl,
     * arg2 is state2 holding the diff text, arg3 is state holding the CodeChange list or null, and
     * arg4 is state1 holding the open file path or null. Callers pass values in constructor order,
     * which differs from slot order.
     */
    constructor(state: MutableState<*>, state1: MutableState<*>, path: String, state2: MutableState<*>) :
        this(path, state2, state, state1, 6)

    /**
     * Builds a kind-9 instance, which falls through to the last branch of invoke. arg1 is the view
     * model and arg2 is state2, the Boolean flipped by ToggleAction 7 and shown in the nav bar.
     * arg3 is state, the OrbMode cell, and arg4 is state1, which StateUpdater2 writes together
     * with the mode cell.
     */
    constructor(viewModel: BookReaderViewModel, state: MutableState<*>, state1: MutableState<*>, state2: MutableState<*>) :
        this(viewModel, state2, state, state1, 9)

    /**
     * Draws the kind-5 call screen inside a BoxScope. It lays a full-size dimming gradient, then
     * an inset column with the ringing indicator, name and status line. Below that comes either
     * the Decline/Answer row or the transcript, control rows and End button. Last is a
     * bottom-aligned keypad panel that animates in and out with the Boolean in arg3. The BoxScope
     * is needed because that panel is placed with sceneHost.align.
     */
    private fun drawCallScreen(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val sceneHost = scopeArg as SceneHostScope
        val composer = composerArg as Composer
        val intValue = (changedArg as Number).toInt()
        // Fills in the scope's two change bits when the caller left them at 0: 4 when the composer
        // sees a different sceneHost, 2 when it is the same. Example: a changedArg of 16 becomes
        // 18 for the same scope and 20 for a new one.
        val mask = if ((intValue and 6) == 0) intValue or (if (composer.changed(sceneHost)) 4 else 2) else intValue
        // The body is skipped only when the masked value is exactly 18 and the composer allows
        // skipping. That means bit 0x10 is set, the scope bits read 2 and force bit 1 is clear.
        // For a new scope, 20 & 0x13 gives 16, so it redraws; any set bit 1 also forces a redraw.
        if ((mask and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing is guarded so nothing is recorded when no trace runs. This start is matched
            // by the traceEventEnd at the end of the else branch, so an early return added in
            // between would leave the section open.
            if (isTraceInProgress()) {
                traceEventStart(
                    1660300348, mask, -1,
                    "global.tar.greatsage.ui.screens.call.CallScreen.<anonymous> (CallScreen.kt:114)"
                )
            }
            val modifier = Modifier
            val fill: androidx.compose.ui.Modifier = Modifier.fillMaxSize()
            val colorStable = Color2.stable
            // Three stops, all black, with alpha 0.55 at the top, 0.25 in the middle and 0.7 at
            // the bottom, so the edges read darker than the centre. The array order is the
            // top-to-bottom order of the vertical gradient.
            val gradientColors = arrayOfNulls<Color2>(3)
            val black = Color2.BLACK
            val topColor = Color2.withAlpha(black, 0.55f)
            gradientColors[0] = Color2(topColor)
            val middleColor = Color2.withAlpha(black, 0.25f)
            gradientColors[1] = Color2(middleColor)
            val bottomColor = Color2.withAlpha(black, 0.7f)
            gradientColors[2] = Color2(bottomColor)
            // The gradient box is emitted first as its own full-size node, so it lies beneath the
            // column emitted after it in the same BoxScope.
            Divider.box(
                fill.background(Brush.verticalGradient(ListUtils.toList(gradientColors), 0.0f, 0.0f, 14)),
                composer, 6
            )
            // This trace section and the next each wrap one read of the current window insets
            // through Alignment.current(composer) and close right after the read.
            if (isTraceInProgress()) {
                traceEventStart(
                    -675090670, 6, -1,
                    "androidx.compose.foundation.layout.<get-statusBars> (WindowInsets.android.kt:192)"
                )
            }
            val viewInsets = WindowInsets2.viewMap
            val statusBarsInsets = Alignment.current(composer)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            // Status-bar padding is applied before navigation-bar padding on the full-size
            // modifier. The column still fills the screen, but its content starts below the status
            // bar and ends above the navigation bar.
            val topPadded = fill.windowInsetsPadding(statusBarsInsets.statusBars)
            if (isTraceInProgress()) {
                traceEventStart(
                    1596175702, 6, -1,
                    "androidx.compose.foundation.layout.<get-navigationBars> (WindowInsets.android.kt:184)"
                )
            }
            val navInsets = Alignment.current(composer)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            val bothPadded = topPadded.windowInsetsPadding(navInsets.navigationBars)
            val sidePadding = 22f
            // Applies the 22 sidePadding through a_2.n on top of the inset padding. The same value
            // is reused as the spacer before the lower section, so changing it moves both.
            val padded = androidx.compose.foundation.layout.a_2.n(sidePadding, 0.0f, 2, bothPadded)
            val centerH = Alignments.centerHorizontally
            val topArr = Arrangement.top
            // Column policy: children stack from the top and are centred horizontally, which
            // centres the name, the status line and the rows.
            val column = ColumnLayout.columnMeasurePolicy(topArr, centerH, composer, 48)
            val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val columnMod = ComposedModifiers.materialize(composer, padded)
            ComposeNodes.COMPANION.javaClass
            val nodeFactory = NodeSetters.CONSTRUCTOR
            // Opens the outer column node. The same steps repeat for every layout node in this
            // file: stop when there is no applier, start a reusable node, create it when inserting
            // or reuse it otherwise, then set the measure policy, the composition locals, the key
            // hash and the materialised modifier. Each opening must be balanced by exactly one
            // endNode in reverse order, or later siblings land in the wrong parent.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // Updater wraps the composer so the setters below write into the node just created or
            // reused.
            val composer1 = Updater.constructor_impl(composer)
            val setColumn = NodeSetters.SET_MEASURE_POLICY
            Updater.set_impl_2(composer1, column, setColumn)
            val setLocal = NodeSetters.SET_LOCALS
            Updater.set_impl_2(composer1, localMap, setLocal)
            val setKey = NodeSetters.SET_KEY_HASH
            // The composite key hash is written only on first insert or when the remembered hash
            // differs, so an unchanged node is not rewritten on recomposition.
            if (composer1.inserting || !Intrinsics.areEqual(composer1.rememberedValue(), compositeKeyHash)) {
                Oscillator.updateKeyHash(compositeKeyHash, composer1, compositeKeyHash, setKey)
            }
            val setMod = NodeSetters.SET_MODIFIER
            Updater.set_impl_2(composer1, columnMod, setMod)
            val columnScope = ColumnScopes.INSTANCE
            // A 36 spacer on the plain Modifier starts the column content; the padding lives on
            // the column itself, not on its children.
            val spacer = androidx.compose.foundation.layout.c_2.h(modifier, 36f)
            ContentBox.spacer(spacer, composer, 6)
            // arg1 must be the SageCall; the kind-5 constructor puts it there.
            val call = arg1 as SageCall
            val callState = CallState.Ringing
            val state = call.phase
            // ringing is true for both Ringing and Dialing and is used only by
            // CallComposables.ringed. The button layout below tests Ringing alone, so a Dialing
            // call already shows the transcript and control rows.
            val ringing = state == callState || state == CallState.Dialing
            compat.compose.kt.CallComposables.ringed(call, ringing, composer, 0)
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifier, 18f), composer, 6)
            val name = call.displayName()
            val questStyles = QuestStyles.INSTANCE
            // The name is drawn at 32 sp, semi-bold, with -0.6 letter spacing from
            // QuestStyles.createLabelStyle. The centred alignment comes from TextAlignment(3) in
            // the text call.
            val nameStyle = QuestStyles.createLabelStyle(
                questStyles, PartnerPanelContent.intToSp(32), 0L, FontWeight.SEMI_BOLD,
                PartnerPanelContent.toSp(-0.6), 0L, 18
            )
            TextComposable.text(
                name, null, 0L, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 2, false, 1, 0, null, nameStyle,
                composer, 0, 3120, 54782
            )
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifier, 4f), composer, 6)
            val subtitle: String
            // Chooses the status line by phase ordinal. 0 is the incoming prompt, 1 and 2 are the
            // dialing text, 3 is elapsed time, 4 is the hold text and 5 the ended text. Any other
            // ordinal throws CodedException, so a new CallState constant needs a case here before
            // it can reach this screen.
            when (state.ordinal) {
                // With a name, the number follows after a middle dot, giving "Calling you · "
                // followed by call.number. Without a name only "Calling you" is shown.
                0 -> subtitle = if (call.name != null) "Calling you \u00b7 " + call.number else "Calling you"
                1, 2 -> subtitle = "Calling\u2026"
                3 -> {
                    // Elapsed time is the ticker's current long value minus call.connectedAt.
                    // Example: a ticker of 125000 and connectedAt of 5000 give 120000, which goes
                    // to CallManager.formatDuration. Because the ticker is snapshot state read
                    // during composition, each change to it recomposes this screen.
                    val elapsed = (arg2 as MutableLongState).longValue - call.connectedAt
                    subtitle = CallManager.formatDuration(elapsed)
                }
                4 -> subtitle = "On hold"
                5 -> subtitle = "Call ended"
                else -> throw CodedException(false)
            }
            val subtitleSize = PartnerPanelContent.intToSp(16)
            val active = CallState.Active
            // The status line is 16 sp medium and uses answerGreen only while the phase is Active;
            // every other phase gets dimText.
            TextComposable.text(
                subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                QuestStyles.createLabelStyle(
                    questStyles,
                    subtitleSize,
                    if (state == active) QuestStyles.answerGreen else QuestStyles.dimText,
                    FontWeight.MEDIUM, 0L, 0L, 24
                ),
                composer, 0, 0, 65534
            )
            // Gap between the status line and whichever lower section follows, sized by the same
            // 22 as the side padding.
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifier, sidePadding), composer, 6)
            val centerV = Alignments.centerVertically
            // arg3 is the Boolean keypad cell. The keypad button flips it, the button's on state
            // reads it, and the panel at the bottom is visible while it is true.
            val stateCell = arg3 as MutableState<*>
            // Only the Ringing phase gets the Decline/Answer row. The weighted spacer in front
            // takes all leftover height, which pushes that row to the bottom of the column.
            if (state == callState) {
                composer.startReplaceGroup(-1292642912)
                ContentBox.spacer(with(columnScope) { modifier.weight(1.0f, true) }, composer, 0)
                val buttonRow = androidx.compose.foundation.layout.a_2.p(
                    modifier.fillMaxWidth(1.0f),
                    0.0f, 0.0f, 0.0f, 46f, 7
                )
                // Decline and Answer are spread with spaceEvenly and centred vertically in a
                // full-width row padded by the 46 passed to a_2.p.
                val rowLayout = RowLayout.rowMeasurePolicy(Arrangement.spaceEvenly, centerV, composer, 6)
                val compositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val localMap1 = composer.currentCompositionLocalMap
                val buttonRowMod = ComposedModifiers.materialize(composer, buttonRow)
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // Easing.initRowNode applies the row policy and locals in one call, using the
                // setters taken for the outer column, where the outer column set them one by one.
                val composer2 = Easing.initRowNode(composer, rowLayout, setColumn, localMap1, setLocal)
                if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), compositeKeyHash1)) {
                    Oscillator.updateKeyHash(compositeKeyHash1, composer2, compositeKeyHash1, setKey)
                }
                Updater.set_impl_2(composer2, buttonRowMod, setMod)
                val declineIcon = PieceUtils.callEndIcon()
                val declineBg = QuestStyles.hangupRed
                // Each callback lives in its own replace group. It is rebuilt only when the
                // composer reports a different call, so the action never points at a previous
                // SageCall, and it keeps one instance otherwise so the button can skip.
                composer.startReplaceGroup(106592704)
                val changed = composer.changed(call)
                var declineRemembered = composer.rememberedValue()
                if (changed || declineRemembered === Composer.Empty) {
                    declineRemembered = CallAction(call, 0)
                    composer.updateRememberedValue(declineRemembered)
                }
                val declineAction = declineRemembered as () -> Unit
                composer.endReplaceGroup()
                // Decline uses the call-end icon on hangupRed and runs CallAction(call, 0); Answer
                // below uses the Call icon on answerGreen and runs CallAction(call, 1).
                ScreenComposables.renderRoundLabel(declineIcon, "Decline", declineBg, declineAction, composer, 432)
                val answerIcon = Icons.Filled.Call
                val answerBg = QuestStyles.answerGreen
                composer.startReplaceGroup(106595679)
                val changed1 = composer.changed(call)
                var answerRemembered = composer.rememberedValue()
                if (changed1 || answerRemembered === Composer.Empty) {
                    answerRemembered = CallAction(call, 1)
                    composer.updateRememberedValue(answerRemembered)
                }
                val answerAction = answerRemembered as () -> Unit
                composer.endReplaceGroup()
                ScreenComposables.renderRoundLabel(answerIcon, "Answer", answerBg, answerAction, composer, 432)
                // Closes the button row; the next line ends the Ringing replace group, which keeps
                // the two branches in separate slot groups.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                // Every phase other than Ringing gets this section: a transcript filling the
                // leftover height, a row with mute, keypad and speaker, and a row with hold,
                // transcript and End.
                composer.startReplaceGroup(-1292228070)
                val transcriptMod = with(columnScope) { modifier.fillMaxWidth(1.0f).weight(1.0f, true) }
                val audioState = arg4 as State<*>
                // weight(1) with fill makes the transcript take all height left after the fixed
                // rows. It also receives the current speaker flag read from the CallAudio state in
                // arg4.
                ScreenComposables.showTranscript(0, composer, transcriptMod, (audioState.value as CallAudio).speaker)
                ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifier, 18f), composer, 6)
                val holding = CallState.Holding
                // controls is true only while Active or Holding. It is passed as the last flag of
                // the keypad and transcript buttons, whereas mute and speaker pass a fixed false
                // and hold passes call.canHold.
                val controls = state == active || state == holding
                val controlRow = modifier.fillMaxWidth(1.0f)
                val rowH = Arrangement.spaceEvenly
                val rowLayout2 = RowLayout.rowMeasurePolicy(rowH, centerV, composer, 6)
                val compositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val localMap2 = composer.currentCompositionLocalMap
                val controlRowMod = ComposedModifiers.materialize(composer, controlRow)
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val composer3 = Easing.initRowNode(composer, rowLayout2, setColumn, localMap2, setLocal)
                if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), compositeKeyHash2)) {
                    Oscillator.updateKeyHash(compositeKeyHash2, composer3, compositeKeyHash2, setKey)
                }
                Updater.set_impl_2(composer3, controlRowMod, setMod)
                // iconColor becomes black on all three paths below. It fills the mic-off, dialpad
                // and volume vectors; the pause and graphic-eq vectors use Color2.BLACK directly.
                val iconColor: Long
                val muteIcon: ContentLambda
                // While muted, the mic-off vector is shown. The first time, it is built from path
                // data on a 24 by 24 viewport and stored in ModifierUtils.micOffIcon, and later
                // compositions take that stored instance. When not muted,
                // PartnerPanelContent.micIcon() is used.
                if ((audioState.value as CallAudio).muted) {
                    val cachedMicOff = ModifierUtils.micOffIcon
                    if (cachedMicOff != null) {
                        iconColor = black
                        muteIcon = cachedMicOff
                    } else {
                        val builder = ImageVectorBuilder("Filled.MicOff", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                        val fillType = IconDefaults.defaultFillType
                        iconColor = black
                        val fillBrush = SolidColorBrush(iconColor)
                        val path = PathBuilder()
                        path.moveTo(19.0f, 11.0f)
                        path.horizontalLineToRelative(-1.7f)
                        path.curveToRelative(0.0f, 0.74f, -0.16f, 1.43f, -0.43f, 2.05f)
                        path.lineToRelative(1.23f, 1.23f)
                        path.curveToRelative(0.56f, -0.98f, 0.9f, -2.09f, 0.9f, -3.28f)
                        path.close()
                        path.moveTo(14.98f, 11.17f)
                        path.curveToRelative(0.0f, -0.06f, 0.02f, -0.11f, 0.02f, -0.17f)
                        path.lineTo(15.0f, 5.0f)
                        path.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
                        path.reflectiveCurveTo(9.0f, 3.34f, 9.0f, 5.0f)
                        path.verticalLineToRelative(0.18f)
                        path.lineToRelative(5.98f, 5.99f)
                        path.close()
                        path.moveTo(4.27f, 3.0f)
                        path.lineTo(3.0f, 4.27f)
                        path.lineToRelative(6.01f, 6.01f)
                        path.lineTo(9.01f, 11.0f)
                        path.curveToRelative(0.0f, 1.66f, 1.33f, 3.0f, 2.99f, 3.0f)
                        path.curveToRelative(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f)
                        path.lineToRelative(1.66f, 1.66f)
                        path.curveToRelative(-0.71f, 0.33f, -1.5f, 0.52f, -2.31f, 0.52f)
                        path.curveToRelative(-2.76f, 0.0f, -5.3f, -2.1f, -5.3f, -5.1f)
                        path.lineTo(5.0f, 11.0f)
                        path.curveToRelative(0.0f, 3.41f, 2.72f, 6.23f, 6.0f, 6.72f)
                        path.lineTo(11.0f, 21.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineToRelative(-3.28f)
                        path.curveToRelative(0.91f, -0.13f, 1.77f, -0.45f, 2.54f, -0.9f)
                        path.lineTo(19.73f, 21.0f)
                        path.lineTo(21.0f, 19.73f)
                        path.lineTo(4.27f, 3.0f)
                        path.close()
                        ImageVectorBuilder.addPath(builder, path.nodes, "", fillBrush, 1.0f, null, 1.0f, 1.0f, 2, 1.0f, 14336)
                        val built = builder.build()
                        // Storing the built vector in a shared field means the path work runs
                        // once, not on every composition. The dialpad, volume, pause and
                        // graphic-eq icons below use the same build-once pattern with their own
                        // fields.
                        ModifierUtils.micOffIcon = built
                        muteIcon = built
                    }
                } else {
                    iconColor = black
                    muteIcon = PartnerPanelContent.micIcon()
                }
                // Label and on state both come from CallAudio.muted: "Muted" with the button on,
                // "Mute" with it off.
                val muteLabel = if ((audioState.value as CallAudio).muted) "Muted" else "Mute"
                val muted = (audioState.value as CallAudio).muted
                composer.startReplaceGroup(106611392)
                // The mute callback CallAudioAction(audioState, 3) is rebuilt only when the
                // composer sees a different audio State object. Value changes inside the same
                // State reuse it.
                val changed2 = composer.changed(audioState)
                var muteRemembered = composer.rememberedValue()
                if (changed2 || muteRemembered === Composer.Empty) {
                    muteRemembered = CallAudioAction(audioState, 3)
                    composer.updateRememberedValue(muteRemembered)
                }
                val muteAction = muteRemembered as () -> Unit
                composer.endReplaceGroup()
                RoomKit.controlButton(0.0f, 0, 24, muteIcon, composer, muteLabel, muteAction, muted, false)
                // The dialpad vector is built on first use, filled with iconColor, and cached in
                // DrawUtils.dialpadIcon for every later composition.
                var dialIcon = DrawUtils.dialpadIcon
                if (dialIcon == null) {
                    val builder = ImageVectorBuilder("Filled.Dialpad", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                    val fillType = IconDefaults.defaultFillType
                    val fillBrush = SolidColorBrush(iconColor)
                    val path = PathBuilder()
                    path.moveTo(12.0f, 19.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                    path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                    path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    path.moveTo(6.0f, 1.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                    path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                    path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    path.moveTo(6.0f, 7.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                    path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                    path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    path.moveTo(6.0f, 13.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                    path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                    path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    path.moveTo(18.0f, 5.0f)
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                    path.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
                    path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                    path.close()
                    path.moveTo(12.0f, 13.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                    path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                    path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    path.moveTo(18.0f, 13.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                    path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                    path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    path.moveTo(18.0f, 7.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                    path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                    path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    path.moveTo(12.0f, 7.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                    path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                    path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    path.moveTo(12.0f, 1.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                    path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                    path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    ImageVectorBuilder.addPath(builder, path.nodes, "", fillBrush, 1.0f, null, 1.0f, 1.0f, 2, 1.0f, 14336)
                    dialIcon = builder.build()
                    DrawUtils.dialpadIcon = dialIcon
                }
                // The keypad button's on state reads the same Boolean that shows the bottom panel,
                // so the two cannot disagree.
                val keypadOn = (stateCell.value) as Boolean
                composer.startReplaceGroup(106615123)
                var keypadRemembered = composer.rememberedValue()
                // StateToggle(stateCell, 12) is remembered once with no key and keeps the
                // stateCell it captured on first composition.
                if (keypadRemembered === Composer.Empty) {
                    keypadRemembered = StateToggle(stateCell, 12)
                    composer.updateRememberedValue(keypadRemembered)
                }
                val keypadAction = keypadRemembered as () -> Unit
                composer.endReplaceGroup()
                // The keypad button gets controls as its final flag, so it follows the
                // Active/Holding rule, while its on state follows keypadOn.
                RoomKit.controlButton(0.0f, 196656, 8, dialIcon, composer, "Keypad", keypadAction, keypadOn, controls)
                // The volume vector is built on first use with iconColor and cached in
                // PieceUtils.volumeUpIcon.
                var volIcon = PieceUtils.volumeUpIcon
                if (volIcon == null) {
                    val builder = ImageVectorBuilder("Filled.VolumeUp", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                    val fillType = IconDefaults.defaultFillType
                    val fillBrush = SolidColorBrush(iconColor)
                    val path = PathBuilder()
                    path.moveTo(3.0f, 9.0f)
                    path.verticalLineToRelative(6.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.lineToRelative(5.0f, 5.0f)
                    path.lineTo(12.0f, 4.0f)
                    path.lineTo(7.0f, 9.0f)
                    path.lineTo(3.0f, 9.0f)
                    path.close()
                    path.moveTo(16.5f, 12.0f)
                    path.curveToRelative(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f)
                    path.verticalLineToRelative(8.05f)
                    path.curveToRelative(1.48f, -0.73f, 2.5f, -2.25f, 2.5f, -4.02f)
                    path.close()
                    path.moveTo(14.0f, 3.23f)
                    path.verticalLineToRelative(2.06f)
                    path.curveToRelative(2.89f, 0.86f, 5.0f, 3.54f, 5.0f, 6.71f)
                    path.reflectiveCurveToRelative(-2.11f, 5.85f, -5.0f, 6.71f)
                    path.verticalLineToRelative(2.06f)
                    path.curveToRelative(4.01f, -0.91f, 7.0f, -4.49f, 7.0f, -8.77f)
                    path.reflectiveCurveToRelative(-2.99f, -7.86f, -7.0f, -8.77f)
                    path.close()
                    ImageVectorBuilder.addPath(builder, path.nodes, "", fillBrush, 1.0f, null, 1.0f, 1.0f, 2, 1.0f, 14336)
                    volIcon = builder.build()
                    PieceUtils.volumeUpIcon = volIcon
                }
                // The speaker button is on while CallAudio.speaker is true. Its callback
                // CallAudioAction(audioState, 4) is keyed on the audio State object like the mute
                // one.
                val speakerOn = (audioState.value as CallAudio).speaker
                composer.startReplaceGroup(106618181)
                val changed3 = composer.changed(audioState)
                var speakerRemembered = composer.rememberedValue()
                if (changed3 || speakerRemembered === Composer.Empty) {
                    speakerRemembered = CallAudioAction(audioState, 4)
                    composer.updateRememberedValue(speakerRemembered)
                }
                val speakerAction = speakerRemembered as () -> Unit
                composer.endReplaceGroup()
                RoomKit.controlButton(0.0f, 48, 24, volIcon, composer, "Speaker", speakerAction, speakerOn, false)
                // Closes the first control row. The second row, opened below, holds the hold
                // button, the transcript button and the End column.
                composer.endNode()
                ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifier, 16f), composer, 6)
                // CallManager.mutedFlow is collected as state, and its Boolean drives the
                // transcript button's label and on state. The Context comes from LocalContext and
                // is captured by the transcript callback.
                val mutedState = SnapshotStateKt.collectAsState(CallManager.mutedFlow, null, composer, 0, 1)
                val context = compat.compose.kt.CompositionLocals.consume(composer, LocalContext)
                val secondRow = modifier.fillMaxWidth(1.0f)
                val rowLayout3 = RowLayout.rowMeasurePolicy(rowH, centerV, composer, 6)
                val compositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val localMap3 = composer.currentCompositionLocalMap
                val secondRowMod = ComposedModifiers.materialize(composer, secondRow)
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val composer4 = Easing.initRowNode(composer, rowLayout3, setColumn, localMap3, setLocal)
                if (composer4.inserting || !Intrinsics.areEqual(composer4.rememberedValue(), compositeKeyHash3)) {
                    Oscillator.updateKeyHash(compositeKeyHash3, composer4, compositeKeyHash3, setKey)
                }
                Updater.set_impl_2(composer4, secondRowMod, setMod)
                // The pause vector used for hold is cached in PlaybackIcons.pauseIcon.
                var pauseIcon = PlaybackIcons.pauseIcon
                if (pauseIcon == null) {
                    val builder = ImageVectorBuilder("Filled.Pause", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                    val fillType = IconDefaults.defaultFillType
                    val fillBrush = SolidColorBrush(Color2.BLACK)
                    val path = PathBuilder()
                    path.moveTo(6.0f, 19.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.lineTo(10.0f, 5.0f)
                    path.lineTo(6.0f, 5.0f)
                    path.verticalLineToRelative(14.0f)
                    path.close()
                    path.moveTo(14.0f, 5.0f)
                    path.verticalLineToRelative(14.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.lineTo(18.0f, 5.0f)
                    path.horizontalLineToRelative(-4.0f)
                    path.close()
                    ImageVectorBuilder.addPath(builder, path.nodes, "", fillBrush, 1.0f, null, 1.0f, 1.0f, 2, 1.0f, 14336)
                    pauseIcon = builder.build()
                    PlaybackIcons.pauseIcon = pauseIcon
                }
                // While Holding, the button reads "Resume" and shows on; otherwise it reads
                // "Hold". Its final flag is call.canHold, and CallAction(call, 2) is rebuilt when
                // the call changes.
                val holdLabel = if (state == holding) "Resume" else "Hold"
                val holdOn = state == holding
                val holdEnabled = call.canHold
                composer.startReplaceGroup(106632565)
                val changed4 = composer.changed(call)
                var holdRemembered = composer.rememberedValue()
                if (changed4 || holdRemembered === Composer.Empty) {
                    holdRemembered = CallAction(call, 2)
                    composer.updateRememberedValue(holdRemembered)
                }
                val holdAction = holdRemembered as () -> Unit
                composer.endReplaceGroup()
                RoomKit.controlButton(0.0f, 0, 8, pauseIcon, composer, holdLabel, holdAction, holdOn, holdEnabled)
                // The graphic-eq vector used for the transcript button is cached in
                // ListUtils.graphicEqIcon.
                var equalizerIcon = ListUtils.graphicEqIcon
                if (equalizerIcon == null) {
                    val builder = ImageVectorBuilder("Filled.GraphicEq", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                    val fillType = IconDefaults.defaultFillType
                    val fillBrush = SolidColorBrush(Color2.BLACK)
                    val path = PathBuilder()
                    path.moveTo(7.0f, 18.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.lineTo(9.0f, 6.0f)
                    path.lineTo(7.0f, 6.0f)
                    path.verticalLineToRelative(12.0f)
                    path.close()
                    path.moveTo(11.0f, 22.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.lineTo(13.0f, 2.0f)
                    path.horizontalLineToRelative(-2.0f)
                    path.verticalLineToRelative(20.0f)
                    path.close()
                    path.moveTo(3.0f, 14.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.verticalLineToRelative(-4.0f)
                    path.lineTo(3.0f, 10.0f)
                    path.verticalLineToRelative(4.0f)
                    path.close()
                    path.moveTo(15.0f, 18.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.lineTo(17.0f, 6.0f)
                    path.horizontalLineToRelative(-2.0f)
                    path.verticalLineToRelative(12.0f)
                    path.close()
                    path.moveTo(19.0f, 10.0f)
                    path.verticalLineToRelative(4.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.verticalLineToRelative(-4.0f)
                    path.horizontalLineToRelative(-2.0f)
                    path.close()
                    ImageVectorBuilder.addPath(builder, path.nodes, "", fillBrush, 1.0f, null, 1.0f, 1.0f, 2, 1.0f, 14336)
                    equalizerIcon = builder.build()
                    ListUtils.graphicEqIcon = equalizerIcon
                }
                // True from the collected flow shows "Listening" with the button on; false shows
                // "Transcript".
                val transcriptLabel = if (mutedState.value as Boolean) "Listening" else "Transcript"
                val listening = mutedState.value as Boolean
                composer.startReplaceGroup(106639802)
                // ActionLambda2(context, call, mutedState, 12) is rebuilt if any of its three
                // captures changes. The Context is compared with changedInstance, which checks
                // identity.
                val transcriptChanged = composer.changed(mutedState) or composer.changedInstance(context) or composer.changed(call)
                var transcriptRemembered = composer.rememberedValue()
                if (transcriptChanged || transcriptRemembered === Composer.Empty) {
                    transcriptRemembered = ActionLambda2(context, call, mutedState, 12)
                    composer.updateRememberedValue(transcriptRemembered)
                }
                val transcriptAction = transcriptRemembered as () -> Unit
                composer.endReplaceGroup()
                RoomKit.controlButton(0.0f, 0, 8, equalizerIcon, composer, transcriptLabel, transcriptAction, listening, controls)
                // The End column uses the same top-down, horizontally centred policy as the outer
                // column. It stacks a 72 circle, a 7 spacer and the "End" label.
                val column2 = ColumnLayout.columnMeasurePolicy(topArr, centerH, composer, 48)
                val compositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val localMap4 = composer.currentCompositionLocalMap
                val endColumnMod = ComposedModifiers.materialize(composer, modifier)
                val factory2 = NodeSetters.getConstructor()
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory2)
                } else {
                    composer.useNode()
                }
                val composer5 = Updater.constructor_impl(composer)
                // Lerp.applyColumn sets the policy and locals on the new node and returns the
                // setter that the key-hash update below then uses.
                val setter5 = Lerp.applyColumn(composer5, column2, composer5, localMap4)
                if (composer5.inserting || !Intrinsics.areEqual(composer5.rememberedValue(), compositeKeyHash4)) {
                    Oscillator.updateKeyHash(compositeKeyHash4, composer5, compositeKeyHash4, setter5)
                }
                Updater.set_impl_2(composer5, endColumnMod, NodeSetters.getSetModifier())
                // A 72 circle shaped by withShadowColor with CircleShape, filled with hangupRed.
                // RoomKit.onTap then wraps that modifier so the whole circle runs the End action.
                val endMod = ModifierUtils.withShadowColor(androidx.compose.foundation.layout.c_2.o(modifier, 72f), CircleShape)
                val endBackground = androidx.compose.foundation.c(endMod, QuestStyles.hangupRed)
                composer.startReplaceGroup(-484192773)
                val changed5 = composer.changed(call)
                var endRemembered = composer.rememberedValue()
                // CallAction(call, 3) ends the call and is rebuilt whenever the composer sees a
                // different call.
                if (changed5 || endRemembered === Composer.Empty) {
                    endRemembered = CallAction(call, 3)
                    composer.updateRememberedValue(endRemembered)
                }
                val endAction = endRemembered as () -> Unit
                composer.endReplaceGroup()
                val endButton = RoomKit.onTap(endBackground, endAction)
                val boxPolicy = Divider.measurePolicy(Alignments.topStart, false)
                val compositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val localMap5 = composer.currentCompositionLocalMap
                val endButtonMod = ComposedModifiers.materialize(composer, endButton)
                val factory3 = NodeSetters.getConstructor()
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory3)
                } else {
                    composer.useNode()
                }
                val composer6 = Updater.constructor_impl(composer)
                // Lerp.applyBox sets the top-start box policy and locals and returns the setter
                // for the key-hash update.
                val setter6 = Lerp.applyBox(composer6, boxPolicy, composer6, localMap5)
                if (composer6.inserting || !Intrinsics.areEqual(composer6.rememberedValue(), compositeKeyHash5)) {
                    Oscillator.updateKeyHash(compositeKeyHash5, composer6, compositeKeyHash5, setter6)
                }
                Updater.set_impl_2(composer6, endButtonMod, NodeSetters.getSetModifier())
                val endIcon = PieceUtils.callEndIcon()
                val endTint = Brush.iconTint()
                val endSize = 30f
                // The End icon is drawn at endSize (30) with Brush.iconTint() and "End" as its
                // description, centred in nothing more than the box's top-start placement.
                compat.compose.kt.k1_2.b(endIcon, "End", androidx.compose.foundation.layout.c_2.o(modifier, endSize), endTint, composer, 3504, 0)
                // Closes the icon box; the spacer and label that follow still belong to the End
                // column.
                composer.endNode()
                ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifier, 7f), composer, 6)
                TextComposable.text(
                    "End", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    QuestStyles.createLabelStyle(
                        questStyles, PartnerPanelContent.toSp(12.5), QuestStyles.getLabelColor(),
                        UiUtilsKt.labelWeight(), 0L, 0L, 24
                    ),
                    composer, 6, 0, 65534
                )
                // Closes the End column, returning to the second control row.
                composer.endNode()
                // Closes the second control row, the last node opened in this branch.
                composer.endNode()
                // The bottom gap reuses endSize, so resizing the End icon also changes this
                // spacing.
                ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifier, endSize), composer, 6)
                composer.endReplaceGroup()
            }
            // Closes the outer column. The keypad panel below is therefore a sibling in the
            // BoxScope rather than a column child, which lets it align to bottomCenter over the
            // content.
            composer.endNode()
            // Panel visibility reads the same Boolean cell that the keypad button toggles.
            val visible = stateCell.value as Boolean
            composer.startReplaceGroup(599989959)
            // The enter and exit offset functions are each an ItemKeyLambda(18), remembered once
            // in its own replace group.
            var enterRemembered = composer.rememberedValue()
            if (enterRemembered === Composer.Empty) {
                enterRemembered = ItemKeyLambda(18)
                composer.updateRememberedValue(enterRemembered)
            }
            val enterLambda = enterRemembered as (androidx.compose.ui.unit.IntSize) -> androidx.compose.ui.unit.IntOffset
            composer.endReplaceGroup()
            // Enter combines a slide using that offset function with a fade-in; exit below mirrors
            // it with a slide-out and fade-out.
            val enterSpec = SpacingModifiers.slideIn(enterLambda).plus(SpacingModifiers.fadeIn(null, 0.0f, 3))
            composer.startReplaceGroup(599991399)
            var exitRemembered = composer.rememberedValue()
            if (exitRemembered === Composer.Empty) {
                exitRemembered = ItemKeyLambda(18)
                composer.updateRememberedValue(exitRemembered)
            }
            val exitLambda = exitRemembered as (androidx.compose.ui.unit.IntSize) -> androidx.compose.ui.unit.IntOffset
            composer.endReplaceGroup()
            val exitSpec = SpacingModifiers.slideOut(exitLambda).plus(SpacingModifiers.fadeOut(null, 3))
            // Passes the visibility flag, the bottom-centre alignment from sceneHost, the two
            // transitions, and a remembered ScreenLambda4(21, call, stateCell) as content. The
            // panel can therefore read the call and change the same cell that opened it.
            androidx.compose.animation.a_2.d(
                visible, sceneHost.align(modifier, Alignments.bottomCenter), enterSpec, exitSpec, null,
                ComposableLambdaKt.rememberComposableLambda(536113940, true, ScreenLambda4(21, call, stateCell), composer, 54),
                composer, 200064, 16
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    /**
     * Dispatches on kind. Each branch casts the untyped arguments to the scope it expects, which
     * is an AnimatedVisibilityScope, LazyItemScope, ColumnScope or BoxScope, plus the Composer and
     * the Int mask. Any kind outside 0 to 8 goes to the final branch, which is how kind 9 is
     * handled.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            // Kind 0 has no skip test, so it runs on every recomposition of its parent. It shows
            // the contact poster inside an animated scope.
            0 -> {
                val scope = scopeArg as AnimatedScope
                val composer = composerArg as Composer
                val intValue = (changedArg as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(
                        1195478533, intValue, -1,
                        "global.tar.greatsage.ui.screens.ContactsScreen.<anonymous>.<anonymous> (ContactsScreen.kt:301)"
                    )
                }
                // A remembered MutableState keeps the last non-null contact from arg1. When arg1
                // turns null, the poster keeps showing the previous contact instead of vanishing
                // at once; if no contact was ever given, nothing is drawn.
                composer.startReplaceGroup(517775076)
                var stateRemembered = composer.rememberedValue()
                if (stateRemembered === Composer.Empty) {
                    stateRemembered = mutableStateOf(null)
                    composer.updateRememberedValue(stateRemembered)
                }
                val state = stateRemembered as MutableState<ContactItem?>
                composer.endReplaceGroup()
                val incoming = arg1 as ContactItem?
                if (incoming != null) {
                    state.value = incoming
                }
                val value = state.value
                if (value != null) {
                    composer.startReplaceGroup(695607721)
                    var dismissRemembered = composer.rememberedValue()
                    val state1 = arg3 as MutableState<*>
                    // The dismiss callback CaptureError(state1, 16) is created once and captures
                    // the cell in arg3.
                    if (dismissRemembered === Composer.Empty) {
                        dismissRemembered = CaptureError(state1, 16)
                        composer.updateRememberedValue(dismissRemembered)
                    }
                    val dismissAction = dismissRemembered as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(695609059)
                    // StateSetter(value, arg4, 1) is rebuilt when the displayed contact changes,
                    // so it always targets the contact on screen.
                    val changed = composer.changed(value)
                    var setRemembered = composer.rememberedValue()
                    if (changed || setRemembered === Composer.Empty) {
                        val state2 = arg4 as MutableState<*>
                        setRemembered = StateSetter(value, state2, 1)
                        composer.updateRememberedValue(setRemembered)
                    }
                    val setAction = setRemembered as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(695610345)
                    val viewModel = arg2 as ContactsViewModel
                    // ActionLambda2(viewModel, value, arg3, 5) is rebuilt when the
                    // ContactsViewModel instance or the contact changes.
                    val contactChanged = composer.changedInstance(viewModel) or composer.changed(value)
                    var contactRemembered = composer.rememberedValue()
                    if (contactChanged || contactRemembered === Composer.Empty) {
                        contactRemembered = ActionLambda2(viewModel, value, state1, 5)
                        composer.updateRememberedValue(contactRemembered)
                    }
                    val contactAction = contactRemembered as () -> Unit
                    composer.endReplaceGroup()
                    // The poster gets the contact and the three callbacks in order: dismiss, set,
                    // then the view-model action.
                    ContactsScreenCalls.ContactPosterContent(value, dismissAction, setAction, contactAction, composer, 48)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            // Kind 1 is one world card in a lazy list. arg1 is the pick callback taking an Int,
            // arg2 the world id or null, arg3 the title and arg4 the glyph.
            1 -> {
                val scope = scopeArg as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerArg as Composer
                val intValue = (changedArg as Number).toInt()
                // Skip test without a scope bit: a mask of 16 with bit 1 clear skips when the
                // composer allows it, while 17 always recomposes.
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            136474659, intValue, -1,
                            "global.tar.greatsage.ui.screens.ChatWorldPicker.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:2308)"
                        )
                    }
                    val modifier = Modifier
                    val sized = androidx.compose.foundation.layout.c_2.s(modifier, 88f)
                    composer.startReplaceGroup(838790142)
                    // IndexedClickAction(3, onPick) is rebuilt when onPick changes and is attached
                    // to the sized modifier through foundation.g, so the whole card reacts to
                    // clicks.
                    val onPick = arg1 as (Int) -> Unit
                    val changed = composer.changed(onPick)
                    var clickRemembered = composer.rememberedValue()
                    if (changed || clickRemembered === Composer.Empty) {
                        clickRemembered = IndexedClickAction(3, onPick)
                        composer.updateRememberedValue(clickRemembered)
                    }
                    val clickAction = clickRemembered as () -> Unit
                    composer.endReplaceGroup()
                    val clicked = androidx.compose.foundation.g(sized, false, null, clickAction, 7)
                    val worldId = arg2 as String?
                    val title = arg3 as String
                    val glyph = arg4 as String
                    val column = ColumnLayout.columnMeasurePolicy(Arrangement.top, Alignments.start, composer, 0)
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.currentCompositionLocalMap
                    val clickedMod = ComposedModifiers.materialize(composer, clicked)
                    ComposeNodes.COMPANION.javaClass
                    val nodeFactory = NodeSetters.CONSTRUCTOR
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
                    Updater.set_impl_2(composer1, column, NodeSetters.SET_MEASURE_POLICY)
                    Updater.set_impl_2(composer1, localMap, NodeSetters.SET_LOCALS)
                    val setKey = NodeSetters.SET_KEY_HASH
                    if (composer1.inserting || !Intrinsics.areEqual(composer1.rememberedValue(), compositeKeyHash)) {
                        Oscillator.updateKeyHash(compositeKeyHash, composer1, compositeKeyHash, setKey)
                    }
                    Updater.set_impl_2(composer1, clickedMod, NodeSetters.SET_MODIFIER)
                    val rowMod = androidx.compose.foundation.layout.c_2.h(modifier.fillMaxWidth(1.0f), 176f)
                    val shape = OrbDefaults.cardShape
                    val bordered = androidx.compose.foundation.b(
                        ModifierUtils.withShadowColor(rowMod, shape), cardBackground(), ColorFactory.RECTANGLE
                    )
                    // A null worldId marks the highlighted card: a 2 border in the scheme's accent
                    // colour, and a semi-bold accent title. Any non-null id gets a 1 border in the
                    // outline colour and a normal onSurface title.
                    val borderWidth = if (worldId == null) 2f else 1f
                    val outlined = DrawUtils.border(
                        bordered, borderWidth,
                        if (worldId == null) ThemeColors.activeScheme.accent else ThemeColors.activeScheme.outline, shape
                    )
                    val boxPolicy = Divider.measurePolicy(Alignments.topStart, false)
                    val compositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap1 = composer.currentCompositionLocalMap
                    val outlinedMod = ComposedModifiers.materialize(composer, outlined)
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // Strings.initBoxNode sets the box policy and locals in one call, as
                    // initRowNode does for rows.
                    val composer2 = Strings.initBoxNode(composer, boxPolicy, NodeSetters.SET_MEASURE_POLICY, localMap1, NodeSetters.SET_LOCALS)
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), compositeKeyHash1)) {
                        Oscillator.updateKeyHash(compositeKeyHash1, composer2, compositeKeyHash1, setKey)
                    }
                    Updater.set_impl_2(composer2, outlinedMod, NodeSetters.SET_MODIFIER)
                    val glyphSize = PartnerPanelContent.intToSp(12)
                    val glyphLineHeight = PartnerPanelContent.intToSp(15)
                    val glyphColor = ThemeColors.activeScheme.onSurface
                    // The glyph text is 12 sp with a 15 sp line height in onSurface, padded by
                    // a_2.n with 8, and centred by TextAlignment(3).
                    TextComposable.text(
                        glyph, androidx.compose.foundation.layout.a_2.n(8f, 0.0f, 2, modifier), glyphColor, glyphSize, null, null,
                        null, 0L, null, TextAlignment(3), glyphLineHeight, 0, false, 0, 0, null, null, composer, 3120, 6,
                        129520
                    )
                    // Closes the card box, so the title text that follows sits under the card
                    // inside the clickable column.
                    composer.endNode()
                    val titleSize = OverlayUtilsKt.spacerWithFontUnits(modifier, 6f, composer, 6, 11)
                    val titleLineHeight = PartnerPanelContent.intToSp(14)
                    val titleWeight = if (worldId == null) FontWeight.SEMI_BOLD else FontWeight.NORMAL
                    TextComposable.text(
                        title, null, if (worldId == null) ThemeColors.activeScheme.accent else ThemeColors.activeScheme.onSurface, titleSize,
                        null, titleWeight, null, 0L, null, null, titleLineHeight, 0, false, 0, 0, null, null, composer, 3072, 6, 130002
                    )
                    // Closes the clickable card column.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // Kind 2 wraps the BRAIN settings section in its own column. arg1 to arg4 go to
            // ScreenLambda2 with kind 1 in their original order, inside rememberComposableLambda
            // so the section body keeps one lambda instance across recompositions.
            2 -> {
                val scope = scopeArg as ColumnScope
                val composer = composerArg as Composer
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -563671174, intValue, -1,
                            "global.tar.greatsage.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:793)"
                        )
                    }
                    val modifier = Modifier
                    val column = ColumnLayout.columnMeasurePolicy(Arrangement.top, Alignments.start, composer, 0)
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.currentCompositionLocalMap
                    val columnMod = ComposedModifiers.materialize(composer, modifier)
                    ComposeNodes.COMPANION.javaClass
                    val nodeFactory = NodeSetters.CONSTRUCTOR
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
                    Updater.set_impl_2(composer1, column, NodeSetters.SET_MEASURE_POLICY)
                    Updater.set_impl_2(composer1, localMap, NodeSetters.SET_LOCALS)
                    val setKey = NodeSetters.SET_KEY_HASH
                    if (composer1.inserting || !Intrinsics.areEqual(composer1.rememberedValue(), compositeKeyHash)) {
                        Oscillator.updateKeyHash(compositeKeyHash, composer1, compositeKeyHash, setKey)
                    }
                    Updater.set_impl_2(composer1, columnMod, NodeSetters.SET_MODIFIER)
                    val state = arg3 as State<*>
                    val state1 = arg1 as State<*>
                    val state2 = arg2 as State<*>
                    val state3 = arg4 as State<*>
                    SettingsSection(
                        "BRAIN", "Active model. Switched server-side, deliberately.",
                        ComposableLambdaKt.rememberComposableLambda(
                            495179973, true, ScreenLambda2(state1, state2, state, state3, 1), composer, 54
                        ),
                        composer, 438, 0
                    )
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // Kind 3 emits three separate column nodes in order: PROFILE, ACCOUNT and the email
            // manager. arg1 is the permission launcher, arg2 the settings view model, arg3 the
            // Context and arg4 a State.
            3 -> {
                val scope = scopeArg as ColumnScope
                val composer = composerArg as Composer
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            660114849, intValue, -1,
                            "global.tar.greatsage.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:273)"
                        )
                    }
                    val modifier = Modifier
                    val vertical = Arrangement.top
                    val horizontal = Alignments.start
                    val column = ColumnLayout.columnMeasurePolicy(vertical, horizontal, composer, 0)
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.currentCompositionLocalMap
                    val columnMod = ComposedModifiers.materialize(composer, modifier)
                    ComposeNodes.COMPANION.javaClass
                    val nodeFactory = NodeSetters.CONSTRUCTOR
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
                    val setColumn = NodeSetters.SET_MEASURE_POLICY
                    Updater.set_impl_2(composer1, column, setColumn)
                    val setLocal = NodeSetters.SET_LOCALS
                    Updater.set_impl_2(composer1, localMap, setLocal)
                    val setKey = NodeSetters.SET_KEY_HASH
                    if (composer1.inserting || !Intrinsics.areEqual(composer1.rememberedValue(), compositeKeyHash)) {
                        Oscillator.updateKeyHash(compositeKeyHash, composer1, compositeKeyHash, setKey)
                    }
                    val setMod = NodeSetters.SET_MODIFIER
                    Updater.set_impl_2(composer1, columnMod, setMod)
                    val state = arg4 as State<*>
                    val permissionLauncher = arg1 as ActivityResultLauncher<String>
                    val viewModel = arg2 as SettingsViewModel
                    val context = arg3 as Context
                    // PROFILE passes no description, and its body ScreenLambda2 kind 2 receives
                    // launcher, view model, context and state.
                    SettingsSection(
                        "PROFILE", null,
                        ComposableLambdaKt.rememberComposableLambda(
                            1718965996, true, ScreenLambda2(permissionLauncher, viewModel, context, state, 2), composer, 54
                        ),
                        composer, 390, 2
                    )
                    composer.endNode()
                    // The second column reuses the vertical and horizontal choices and the setters
                    // of the first, with Easing.initColumnNode doing the policy and locals.
                    val column1 = ColumnLayout.columnMeasurePolicy(vertical, horizontal, composer, 0)
                    val compositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap1 = composer.currentCompositionLocalMap
                    val accountMod = ComposedModifiers.materialize(composer, modifier)
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val composer2 = Easing.initColumnNode(composer, column1, setColumn, localMap1, setLocal)
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), compositeKeyHash1)) {
                        Oscillator.updateKeyHash(compositeKeyHash1, composer2, compositeKeyHash1, setKey)
                    }
                    Updater.set_impl_2(composer2, accountMod, setMod)
                    // The email and role are read while composing, so each recomposition of this
                    // body reads them again. The role comes from the private "nexus_auth"
                    // preferences under "user_role" and may be null.
                    val user = ForgeSession.getUserEmail(context)
                    val role = context.getSharedPreferences("nexus_auth", 0).getString("user_role", null)
                    composer.startReplaceGroup(-86999941)
                    // ACCOUNT appears only with a non-null email. The replace group keeps the slot
                    // layout the same either way, and the column node is still emitted when the
                    // section is absent.
                    if (user != null) {
                        SettingsSection(
                            "ACCOUNT", null,
                            ComposableLambdaKt.rememberComposableLambda(
                                1303898814, true, AccountSectionContent(context, user, role, 4), composer, 54
                            ),
                            composer, 390, 2
                        )
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    val column2 = ColumnLayout.columnMeasurePolicy(vertical, horizontal, composer, 0)
                    val compositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap2 = composer.currentCompositionLocalMap
                    val emailMod = ComposedModifiers.materialize(composer, modifier)
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val composer3 = Easing.initColumnNode(composer, column2, setColumn, localMap2, setLocal)
                    if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), compositeKeyHash2)) {
                        Oscillator.updateKeyHash(compositeKeyHash2, composer3, compositeKeyHash2, setKey)
                    }
                    Updater.set_impl_2(composer3, emailMod, setMod)
                    // The email manager section fills the third column and takes only the
                    // composer.
                    emailManagerSection(composer, 0)
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // Kind 4 wraps the LANGUAGE section. ScreenLambda2 is built with its four-argument
            // constructor from the list, a State, a MutableState and the settings view model.
            4 -> {
                val scope = scopeArg as ColumnScope
                val composer = composerArg as Composer
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1968978752, intValue, -1,
                            "global.tar.greatsage.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:373)"
                        )
                    }
                    val modifier = Modifier
                    val column = ColumnLayout.columnMeasurePolicy(Arrangement.top, Alignments.start, composer, 0)
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.currentCompositionLocalMap
                    val columnMod = ComposedModifiers.materialize(composer, modifier)
                    ComposeNodes.COMPANION.javaClass
                    val nodeFactory = NodeSetters.CONSTRUCTOR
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
                    Updater.set_impl_2(composer1, column, NodeSetters.SET_MEASURE_POLICY)
                    Updater.set_impl_2(composer1, localMap, NodeSetters.SET_LOCALS)
                    val setKey = NodeSetters.SET_KEY_HASH
                    if (composer1.inserting || !Intrinsics.areEqual(composer1.rememberedValue(), compositeKeyHash)) {
                        Oscillator.updateKeyHash(compositeKeyHash, composer1, compositeKeyHash, setKey)
                    }
                    Updater.set_impl_2(composer1, columnMod, NodeSetters.SET_MODIFIER)
                    val list = arg1 as List<*>
                    val state = arg2 as State<*>
                    val state1 = arg3 as MutableState<*>
                    val viewModel = arg4 as SettingsViewModel
                    // LANGUAGE has no description, like PROFILE and ACCOUNT.
                    SettingsSection(
                        "LANGUAGE", null,
                        ComposableLambdaKt.rememberComposableLambda(
                            -910127605, true, ScreenLambda2(list, state, state1, viewModel), composer, 54
                        ),
                        composer, 390, 2
                    )
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // Kind 5 lives in drawCallScreen and needs a BoxScope as scopeArg.
            5 -> return drawCallScreen(scopeArg, composerArg, changedArg)
            // Kind 6 is the changes sheet: a header, a 14 spacer, then a body that fills the rest
            // of the ColumnScope. Both header and body depend on whether arg4 holds an open file
            // path.
            6 -> {
                val scope = scopeArg as ColumnScope
                val composer = composerArg as Composer
                var intValue = (changedArg as Number).toInt()
                // Same scope-bit handling as the call screen, because this body uses the
                // ColumnScope for weight.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (composer.changed(scope)) 4 else 2)
                }
                if ((intValue and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1999555705, intValue, -1,
                            "global.tar.greatsage.ui.screens.forge.ForgeChangesSheet.<anonymous> (ForgeSheets.kt:209)"
                        )
                    }
                    // A null list means the changes have not loaded and shows a placeholder below;
                    // an empty list means nothing changed.
                    val changes = (arg3 as MutableState<*>).value as List<CodeChange>?
                    val state = arg4 as MutableState<*>
                    val openPath = state.value as String?
                    if (openPath != null) {
                        composer.startReplaceGroup(75154828)
                        // Splits at the last slash. "src/app/Main.kt" gives the title "Main.kt"
                        // and subtitle "src/app"; "README" has no slash, so the title is "README"
                        // and the subtitle is empty.
                        val title = openPath.substringAfterLast('/', openPath)
                        val subtitle = openPath.substringBeforeLast('/', "")
                        composer.startReplaceGroup(75157586)
                        var closeRemembered = composer.rememberedValue()
                        if (closeRemembered === Composer.Empty) {
                            // StateToggle(arg4, 23) is remembered once and is the only close
                            // action passed to sheetTitle; the overview header has none.
                            closeRemembered = StateToggle(state, 23)
                            composer.updateRememberedValue(closeRemembered)
                        }
                        val closeAction = closeRemembered as () -> Unit
                        composer.endReplaceGroup()
                        sheetTitle("pencil", title, subtitle, 0L, closeAction, composer, 24582, 8)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(75158562)
                        val summary: String?
                        if (changes != null) {
                            val size = changes.size
                            var additions = 0
                            for (change in changes) {
                                additions += change.additions
                            }
                            var deletions = 0
                            for (change in changes) {
                                deletions += change.deletions
                            }
                            summary = size.toString() + " files  +" + additions + "  \u2212" + deletions
                        } else {
                            summary = null
                        }
                        // The overview header always reads "What changed" with the fixed
                        // ColorFactory colour and no close callback.
                        sheetTitle("branch", "What changed", summary, ColorFactory.color(4294937149L), null, composer, 3126, 16)
                        composer.endReplaceGroup()
                    }
                    val modifier = Modifier
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifier, 14f), composer, 6)
                    // With an open file, the body is a scrollable column given weight(1), so long
                    // diffs scroll inside the sheet instead of stretching it.
                    if (openPath != null) {
                        composer.startReplaceGroup(-1964834562)
                        val scrolled = ScreenComposables.clickable(
                            with(scope) { modifier.weight(1.0f) }, ScreenComposables.rememberScrollState(0, 0, 1, composer), 14
                        )
                        val column = ColumnLayout.columnMeasurePolicy(Arrangement.top, Alignments.start, composer, 0)
                        val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                        val localMap = composer.currentCompositionLocalMap
                        val scrolledMod = ComposedModifiers.materialize(composer, scrolled)
                        ComposeNodes.COMPANION.javaClass
                        val nodeFactory = NodeSetters.CONSTRUCTOR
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
                        Updater.set_impl_2(composer1, column, NodeSetters.SET_MEASURE_POLICY)
                        Updater.set_impl_2(composer1, localMap, NodeSetters.SET_LOCALS)
                        val setKey = NodeSetters.SET_KEY_HASH
                        if (composer1.inserting || !Intrinsics.areEqual(composer1.rememberedValue(), compositeKeyHash)) {
                            Oscillator.updateKeyHash(compositeKeyHash, composer1, compositeKeyHash, setKey)
                        }
                        Updater.set_impl_2(composer1, scrolledMod, NodeSetters.SET_MODIFIER)
                        // isImagePath decides how the file is shown. Image paths show a CodeImage
                        // loaded from SageCode.fileUrl(arg1, path) and shaped by
                        // ForgeTheme.imageShape; other paths show the diff text held in arg2.
                        if (isImagePath(openPath)) {
                            composer.startReplaceGroup(-135339764)
                            val url = SageCode.fileUrl(arg1 as String, openPath)
                            val fullWidth = modifier.fillMaxWidth(1.0f)
                            CodeImage(url, ModifierUtils.withShadowColor(fullWidth, ForgeTheme.imageShape), composer, 48)
                            composer.endReplaceGroup()
                        } else {
                            val diffState = arg2 as MutableState<*>
                            // An empty diff string shows the "Reading the diff" shimmer; any other
                            // text is rendered by GlassDiff.
                            if ((diffState.value as String).length == 0) {
                                composer.startReplaceGroup(-135336303)
                                shimmerText("Reading the diff", ForgeTheme.shimmerColor, PartnerPanelContent.intToSp(13), null, composer, 438)
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(-135334365)
                                // The diff string is read again from the state here, so a later
                                // update to arg2 reaches GlassDiff on the next recomposition.
                                GlassDiff(2000, 384, 2, composer, diffState.value as String, null)
                                composer.endReplaceGroup()
                            }
                        }
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(75177410)
                        // Without an open file there are three cases: a shimmer while changes is
                        // null, a muted message when the list is empty, and otherwise a lazy list.
                        if (changes == null) {
                            composer.startReplaceGroup(75176693)
                            shimmerText("Looking at the repo", ForgeTheme.shimmerColor, PartnerPanelContent.intToSp(13), null, composer, 438)
                            composer.endReplaceGroup()
                        } else if (changes.isEmpty()) {
                            composer.startReplaceGroup(75179129)
                            val forgeTheme = ForgeTheme.INSTANCE
                            val textSize = PartnerPanelContent.intToSp(14)
                            TextComposable.text(
                                "Nothing changed: the working tree is clean.", null, 0L, 0L, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null,
                                ForgeTheme.buildLabelStyleDefaults(forgeTheme, textSize, ForgeTheme.mutedText, null, 0L, 12),
                                composer, 6, 0, 65534
                            )
                            composer.endReplaceGroup()
                        } else {
                            // The change list takes weight(1) and spaces items 6 apart.
                            composer.startReplaceGroup(75183759)
                            val listMod = with(scope) { modifier.weight(1.0f) }
                            val spacing = Arrangement.spacedBy(6)
                            composer.startReplaceGroup(75186301)
                            // ChangeListContent(changes, arg4, 2) is rebuilt when the list
                            // instance changes. It captures arg4, the same cell whose value
                            // switches this sheet into the file view.
                            val changedInstance = composer.changedInstance(changes)
                            var listRemembered = composer.rememberedValue()
                            if (changedInstance || listRemembered === Composer.Empty) {
                                listRemembered = ChangeListContent(changes, state, 2)
                                composer.updateRememberedValue(listRemembered)
                            }
                            val listContent = listRemembered as (Int) -> Unit
                            composer.endReplaceGroup()
                            compat.compose.kt.LazyLists.lazyList(listMod, null, null, false, spacing, null, null, false, listContent, composer, 24576, 238)
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // Kind 7 is the gallery wall header. arg1 is the GalleryState, arg2 the
            // GalleryViewModel, arg3 a MuseumSheet callback and arg4 a no-argument callback.
            7 -> {
                val scope = scopeArg as LazyItemScope
                val composer = composerArg as Composer
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            846405936, intValue, -1,
                            "global.tar.greatsage.ui.screens.gallery.Walls.<anonymous>.<anonymous>.<anonymous> (MuseumScreen.kt:236)"
                        )
                    }
                    // WallAction(onSelect, viewModel, 0) is rebuilt when the callback changes or
                    // the view model instance differs.
                    composer.startReplaceGroup(1441148751)
                    val onSelect = arg3 as (app.gallery.MuseumSheet) -> Unit
                    val changed = composer.changed(onSelect)
                    val viewModel = arg2 as GalleryViewModel
                    val headerChanged = changed or composer.changedInstance(viewModel)
                    var headerRemembered = composer.rememberedValue()
                    if (headerChanged || headerRemembered === Composer.Empty) {
                        headerRemembered = WallAction(onSelect, viewModel, 0)
                        composer.updateRememberedValue(headerRemembered)
                    }
                    val headerAction = headerRemembered as () -> Unit
                    composer.endReplaceGroup()
                    // arg4 goes to Header as it is, without being remembered.
                    Header(arg1 as GalleryState, arg2 as GalleryViewModel, headerAction, arg4 as () -> Unit, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // Kind 8 is the corridor of the state's child halls, with three callbacks: import,
            // forward a hall, and WallAction(onOpen, viewModel, 1).
            8 -> {
                val scope = scopeArg as LazyItemScope
                val composer = composerArg as Composer
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1466352807, intValue, -1,
                            "global.tar.greatsage.ui.screens.gallery.Walls.<anonymous>.<anonymous>.<anonymous> (MuseumScreen.kt:241)"
                        )
                    }
                    // childHalls() is called again on every recomposition of this item rather than
                    // remembered.
                    val list = (arg1 as GalleryState).childHalls()
                    composer.startReplaceGroup(1441157443)
                    val context = arg3 as Context
                    // GalleryImportHandler(context, viewModel) takes a list of Uri and is rebuilt
                    // when either captured instance changes.
                    val changedInstance = composer.changedInstance(context)
                    val viewModel = arg2 as GalleryViewModel
                    val importChanged = changedInstance or composer.changedInstance(viewModel)
                    var importRemembered = composer.rememberedValue()
                    if (importChanged || importRemembered === Composer.Empty) {
                        importRemembered = GalleryImportHandler(context, viewModel)
                        composer.updateRememberedValue(importRemembered)
                    }
                    val importAction = importRemembered as (List<android.net.Uri>) -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1441160589)
                    val onOpen = arg4 as (app.gallery.MuseumSheet) -> Unit
                    val changed = composer.changed(onOpen)
                    var forwardRemembered = composer.rememberedValue()
                    if (changed || forwardRemembered === Composer.Empty) {
                        // ResultForwarder(3, onOpen) turns the sheet callback into one taking a
                        // GalleryHall and is rebuilt when onOpen changes.
                        forwardRemembered = ResultForwarder(3, onOpen)
                        composer.updateRememberedValue(forwardRemembered)
                    }
                    val forwardAction = forwardRemembered as (global.tar.greatsage.data.GalleryHall) -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1441162081)
                    // The wall action shares onOpen with the forwarder but also depends on the
                    // view model, so it is keyed on both.
                    val wallChanged = composer.changed(onOpen) or composer.changedInstance(viewModel)
                    var wallRemembered = composer.rememberedValue()
                    if (wallChanged || wallRemembered === Composer.Empty) {
                        wallRemembered = WallAction(onOpen, viewModel, 1)
                        composer.updateRememberedValue(wallRemembered)
                    }
                    val wallAction = wallRemembered as () -> Unit
                    composer.endReplaceGroup()
                    Corridor(list, arg2 as GalleryViewModel, importAction, forwardAction, wallAction, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            else -> {
                // The nav-bar branch handles kind 9 and any unmatched kind. It has no skip test,
                // maps the voice state to an orb state, and hands mode, callbacks and arg2's
                // Boolean to sageNavBar.
                val scope = scopeArg as AnimatedScope
                val composer = composerArg as Composer
                val intValue = (changedArg as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1052377158, intValue, -1,
                        "global.tar.greatsage.ui.GreatSageApp.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GreatSageApp.kt:458)"
                    )
                }
                // uiState is collected as Compose state, so each new VoiceState2 recomposes this
                // body.
                val state = SnapshotStateKt.collectAsState((arg1 as BookReaderViewModel).uiState, null, composer, 0, 1)
                val orbState: AssistantState2
                // Mapping, checked in order: RECORDING gives LISTENING; PROCESSING with a non-null
                // toolStatusTool gives TOOLS; PROCESSING otherwise gives THINKING; STREAMING or
                // PLAYING give RESPONDING; anything else gives IDLE. Example: PROCESSING with a
                // null toolStatusTool gives THINKING.
                if ((state.value as VoiceState2).chatState == VoiceState.RECORDING) {
                    orbState = AssistantState2.LISTENING
                } else {
                    val phase = (state.value as VoiceState2).chatState
                    val processing = VoiceState.PROCESSING
                    // toolStatusTool is consulted only while PROCESSING; in other phases its value
                    // does not matter.
                    orbState = if (phase == processing && (state.value as VoiceState2).toolStatusTool != null) AssistantState2.TOOLS
                    else if ((state.value as VoiceState2).chatState == processing) AssistantState2.THINKING
                    else if ((state.value as VoiceState2).chatState != VoiceState.STREAMING && (state.value as VoiceState2).chatState != VoiceState.PLAYING) AssistantState2.IDLE
                    else AssistantState2.RESPONDING
                }
                val state1 = arg3 as MutableState<*>
                val mode = state1.value as OrbMode
                // The three nav-bar callbacks are each created once and never keyed, so they keep
                // the state cells captured on first composition.
                composer.startReplaceGroup(955240486)
                var modeRemembered = composer.rememberedValue()
                if (modeRemembered === Composer.Empty) {
                    val overlayState = arg4 as MutableState<*>
                    // StateUpdater2(arg4, arg3, 11) receives an Int from the nav bar and writes to
                    // both cells.
                    modeRemembered = StateUpdater2(overlayState, state1, 11)
                    composer.updateRememberedValue(modeRemembered)
                }
                val modeAction = modeRemembered as (Int) -> Unit
                // ToggleAction 7 flips the Boolean in arg2; the close action below is ToggleAction
                // 8 on the mode cell in arg3.
                var toggleRemembered = Easing.restartGroupValue(composer, 955247889)
                val state2 = arg2 as MutableState<*>
                if (toggleRemembered === Composer.Empty) {
                    toggleRemembered = ToggleAction(state2, 7)
                    composer.updateRememberedValue(toggleRemembered)
                }
                val toggleAction = toggleRemembered as () -> Unit
                var closeRemembered = Easing.restartGroupValue(composer, 955249657)
                if (closeRemembered === Composer.Empty) {
                    closeRemembered = ToggleAction(state1, 8)
                    composer.updateRememberedValue(closeRemembered)
                }
                val closeAction = closeRemembered as () -> Unit
                composer.endReplaceGroup()
                // sageNavBar gets the current OrbMode from arg3, the mode, toggle and close
                // callbacks, the computed orb state, and arg2's Boolean.
                MuseumAreaKt.sageNavBar(mode, modeAction, toggleAction, closeAction, orbState, state2.value as Boolean, null, composer, 3504)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
        }
    }
}
