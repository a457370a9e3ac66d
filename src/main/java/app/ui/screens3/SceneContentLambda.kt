/*
 * Renders one of several composable screens, chosen by the integer kind fixed at construction.
 * Seven untyped slots carry each screen's inputs, and every branch of invoke casts them back to
 * the types it expects, so the slot order each constructor uses must match the casts in its
 * branch. Kind 0 draws the Bible study page, kind 1 a debrief stage or pending debrief, kind 2 a
 * gallery bottom sheet, kind 3 a voice capture state, and any other kind the full debrief scene.
 * Callbacks are wrapped in small action objects inside remember, so they keep their identity
 * across recompositions until their keys change.
 */
package app.ui.screens3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.call.WrappedAction
import app.chart.MultiLambda as FourArgCallback
import app.sheet.LocalSheetPadding as LocalContentPadding
import app.chart.LocalLayerPad as LocalLayerInsets
import app.chart.layerPadding
import app.chart.veil
import app.coach.ComposableSingletons
import app.coach.DebriefCardContent as DebriefCardSection
import app.coach.RoomLook as DebriefSceneState
import app.coach.DebriefStatsContent as DebriefSection
import app.coach.DebriefSummaryContent as DebriefShapedSection
import app.coach.DebriefStage
import app.coach.DebriefStep
import app.coach.VoiceState
import app.dashboard.BibleStudyUiState
import app.dashboard.AssistantViewModel as BibleStudyViewModel
import app.dashboard.GalleryViewModel
import app.actions.ActionLambda as ThreeArgCallback
import app.flow.TwoArgAction
import app.gallery.ConfirmActionRow
import app.gallery.HallPicker
import app.gallery.HallSheet
import app.gallery.MoveHallSheet
import app.gallery.MovePieceSheet
import app.gallery.MovePromptAction
import app.gallery.MuseumSheet
import app.gallery.NoticeSheet
import app.gallery.NoticeSheetContent
import app.gallery.PieceSheet
import app.gallery.RenamePromptAction
import app.gallery.SheetActionRow
import app.gallery.SheetHeader
import app.gallery.countLabel
import app.gallery.defaultCaption
import app.gallery.formatTakenAt
import app.island.ScreenLambda2 as FourArgContent
import app.island.SingleArgAction
import app.lambdas.IndexedAction
import widgets.pressable
import app.overlay.DebriefControls
import app.scene3.worldGlass as glassSurface
import app.screens2.PendingDebrief
import app.screens2.StatusBanner
import app.screens2.VoiceCapture
import app.theme.AppFonts
import app.theme.compose.ThemeColors
import app.ui.screens3.CallbackAction as FourArgAction
import app.ui.screens3.DailyPage as DailyVerseCard
import app.ui.screens3.topics as bibleTopics
import app.ui.screens3.romanNumerals as topicLabels
import app.ui.screens3.TopicCard as TopicTile
import java.util.Locale
import global.tar.greatsage.data.PermissiveDebrief
import global.tar.greatsage.data.PermissiveHub
import global.tar.greatsage.data.PermissiveReport

/**
 * The casts in invoke are unchecked, so a slot holding the wrong type for its kind fails with a
 * ClassCastException during composition rather than at construction.
 */
@Suppress("UNCHECKED_CAST")
class SceneContentLambda(
  val primary: Any?,
  val callback: Any?,
  val host: Any?,
  val secondary: Any?,
  val context: Any?,
  val tertiary: Any?,
  val extra: Any?,
  val kind: Int,
) : @Composable (Any?) -> Unit {

  /**
   * Gallery sheet inputs: sheet goes to primary, onPrompt to callback, viewModel to host,
   * onDismiss to secondary, onChanged to tertiary and halls to extra, which is the order
   * SheetContent reads them back in.
   */
  constructor(
    sheet: MuseumSheet?,
    onPrompt: Function1<*, *>,
    viewModel: GalleryViewModel,
    context: Context,
    onDismiss: Function0<*>,
    onChanged: Function0<*>,
    halls: List<*>,
  ) : this(sheet, onPrompt, viewModel, onDismiss, context, onChanged, halls, 2)

  /**
   * Bible study inputs: onOpenTopic is stored in host and clipboard in secondary, so the argument
   * order differs from the slot order; the kind 0 branch reads host as the topic callback and
   * secondary as the clipboard.
   */
  constructor(
    uiState: BibleStudyUiState,
    onShare: Function1<*, *>,
    clipboard: ClipboardManager,
    context: Context,
    message: MutableState<*>,
    viewModel: BibleStudyViewModel,
    onOpenTopic: Function1<*, *>,
  ) : this(uiState, onShare, onOpenTopic, clipboard, context, message, viewModel, 0)

  /**
   * Voice inputs: hint goes to host, transcript to secondary, level to context, phase to tertiary
   * and caption to extra; the kind 3 branch switches on tertiary, the phase.
   */
  constructor(
    title: String,
    onStop: Function0<*>,
    hint: String,
    phase: MutableState<*>,
    transcript: MutableState<*>,
    level: State<*>,
    caption: MutableState<*>,
  ) : this(title, onStop, hint, transcript, level, phase, caption, 3)

  @Composable
  override fun invoke(scope: Any?) {
    // Kinds 1 and any value other than 0, 2 or 3 come only from the primary constructor, with
    // slots filled by the caller.
    when (kind) {
      1 -> {
        val report = primary as PermissiveReport
        // Reading the two MutableState values here subscribes this scope, so a change to either
        // recomposes the stage.
        if (report.debrief != null) {
          DebriefStage(
            report,
            (tertiary as MutableState<String?>).value,
            callback as () -> Unit,
            (extra as MutableState<String?>).value,
            (host as PermissiveHub).streak,
            secondary as (() -> Unit)?,
          )
        } else {
          val appContext = context as Context
          // Keyed on report.id, so the effect runs once per report and restarts only when a
          // different report arrives; the effect block is remembered per context so recomposition
          // does not build a new one.
          LaunchedEffect(report.id, remember(appContext) { CelebrateEffect(appContext, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit })
          // When no close callback is supplied, PendingDebrief falls back to callback.
          val onClose = secondary as (() -> Unit)?
          PendingDebrief(report, onClose ?: callback as () -> Unit)
        }
      }
      // Kind 0 needs the BoxScope receiver so the toast at the end can align to the bottom centre.
      0 -> with(scope as BoxScope) {
        val uiState = primary as BibleStudyUiState
        val message = tertiary as MutableState<String?>
        // The gradient is drawn before the column, so it lies behind the content, going from clear
        // at the top to 0.32 alpha black at 40% height and 0.58 at the bottom.
        Box(
          Modifier.fillMaxSize().background(
            Brush.verticalGradient(
              0f to Color.Transparent,
              0.4f to Color.Black.copy(alpha = 0.32f),
              1f to Color.Black.copy(alpha = 0.58f),
            )
          )
        )
        // The bottom padding adds 24dp to the bottom padding from LocalContentPadding; with 56dp
        // provided, the scroll content ends 80dp above the bottom.
        Column(
          Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(bottom = LocalContentPadding.current.calculateBottomPadding() + 24.dp)
        ) {
          val dailyVerse = uiState.dailyVerse
          val dailyVerseError = uiState.error
          // Three cases: both verse and error null shows a loading placeholder, a null verse with
          // an error shows the retry prompt, and a present verse shows the card even if an error
          // is also set.
          if (dailyVerse == null && dailyVerseError == null) {
            // Placeholder card while the verse is still loading.
            DailyVerseCard(
              null,
              remember { IndexedAction(16) },
              remember { IndexedAction(16) },
              remember { IndexedAction(16) },
            )
          } else if (dailyVerse == null) {
            if (dailyVerseError != null) {
              Column(
                Modifier
                  .windowInsetsPadding(WindowInsets.statusBars)
                  .padding(horizontal = 24.dp, vertical = 24.dp)
              ) {
                Text(
                  "The verse did not come through.",
                  color = ThemeColors.mutedText,
                  fontSize = 17.sp,
                  fontStyle = FontStyle.Italic,
                  fontFamily = AppFonts.body,
                )
                Spacer(Modifier.height(10.dp))
                val viewModel = extra as BibleStudyViewModel
                // The retry action is rebuilt only when the view model instance changes.
                val onRetry = remember(viewModel) { SingleArgAction(viewModel, 2) }
                Text(
                  "Try again",
                  Modifier
                    .clip(RoundedCornerShape(999.dp))
                    .background(ThemeColors.primaryText)
                    .pressable(onClick = onRetry)
                    .padding(horizontal = 18.dp, vertical = 9.dp),
                  color = ThemeColors.inverseText,
                  fontSize = 15.sp,
                  fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                  fontFamily = AppFonts.body,
                )
              }
            }
          } else {
            val onShare = callback as (Any?) -> Unit
            // Share, copy and open are keyed on the verse, so a new verse gives new actions; copy
            // is also handed the message state that the toast below reads.
            val share = remember(onShare, dailyVerse) { BibleStudyAction(onShare, dailyVerse, 0) }
            val clipboard = secondary as ClipboardManager
            val copy = remember(clipboard, dailyVerse) { ThreeArgAction(clipboard, dailyVerse, message, 1) }
            val appContext = context as Context
            val open = remember(dailyVerse, appContext) { TwoArgAction(1, appContext, dailyVerse) }
            DailyVerseCard(dailyVerse, share, copy, open)
          }
          Column(Modifier.fillMaxWidth()) {
            Spacer(Modifier.height(30.dp))
            Row(Modifier.padding(horizontal = 24.dp), verticalAlignment = Alignment.CenterVertically) {
              Text(
                "By Topic",
                color = ThemeColors.primaryText,
                fontSize = 22.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                fontFamily = AppFonts.display,
              )
              Spacer(Modifier.weight(1f))
              // The count always equals the size of the topic list, not a fixed number.
              Text(
                "${bibleTopics.size} chapters",
                color = ThemeColors.mutedText,
                fontSize = 13.sp,
                fontStyle = FontStyle.Italic,
                fontFamily = AppFonts.body,
              )
            }
            Text(
              "Where to turn when you need a word for something.",
              Modifier.padding(horizontal = 24.dp),
              color = ThemeColors.mutedText,
              fontSize = 13.sp,
              fontStyle = FontStyle.Italic,
              fontFamily = AppFonts.body,
            )
            Spacer(Modifier.height(14.dp))
            Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
              // Topics are laid out two per row.
              bibleTopics.windowed(2, 2, true).forEachIndexed { rowIndex, pair ->
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                  pair.forEachIndexed { column, topic ->
                    val label = topicLabels[rowIndex * 2 + column]
                    val onOpenTopic = host as (Any?) -> Unit
                    val open = remember(onOpenTopic, topic) { TwoArgAction(2, onOpenTopic, topic) }
                    TopicTile(label, topic, Modifier.weight(1f), open)
                  }
                  // The weighted spacer fills the empty half of a lone last row, so that tile
                  // keeps the same width as paired tiles.
                  if (pair.size < 2) {
                    Spacer(Modifier.weight(1f))
                  }
                }
              }
            }
          }
        }
        // The toast is placed last in the Box so it draws above the scrolling content, 110dp up
        // from the bottom, and shows whenever message holds a non-null string.
        val toast = message.value
        if (toast != null) {
          Text(
            toast,
            Modifier
              .align(Alignment.BottomCenter)
              .padding(bottom = 110.dp)
              .clip(RoundedCornerShape(999.dp))
              .background(ThemeColors.primaryText)
              .padding(horizontal = 18.dp, vertical = 9.dp),
            color = ThemeColors.inverseText,
            fontSize = 14.sp,
            fontFamily = AppFonts.body,
          )
        }
      }
      2 -> SheetContent()
      3 -> {
        // Matches on the enum ordinal, so reordering the VoiceState constants changes which branch
        // runs: 0 shows capture, 1 a banner with the title, 2 a 1dp spacer.
        when ((tertiary as MutableState<VoiceState>).value.ordinal) {
          0 -> {
            val onStop = callback as () -> Unit
            // The stop action is remembered per onStop callback.
            val stop = remember(onStop) { WrappedAction(onStop, 20) }
            VoiceCapture(
              (secondary as MutableState<String?>).value,
              true,
              (context as State<Float>).value,
              (extra as MutableState<String?>).value,
              stop,
              host as String?,
            )
          }
          1 -> StatusBanner(primary as String?, false, true, ComposableSingletons.bannerContent)
          2 -> Spacer(Modifier.height(1.dp))
          else -> throw NoWhenBranchMatchedException()
        }
      }
      else -> {
        // This branch uses every slot: host holds the report, callback the debrief, secondary the
        // headline, primary the scene state, context the card shape, and tertiary and extra the
        // two actions.
        val report = host as PermissiveReport
        val debrief = callback as PermissiveDebrief
        val headline = secondary as String?
        val sceneState = primary as DebriefSceneState
        val cardShape = context as RoundedCornerShape
        val onPrimaryAction = tertiary as () -> Unit
        val onSecondaryAction = extra as () -> Unit
        Box(Modifier.fillMaxSize()) {
          val insets = LocalLayerInsets.current
          // Without layer insets the content falls back to the system bars.
          val barsPadding = if (insets.top <= 0f && insets.bottom <= 0f) {
            Modifier.windowInsetsPadding(WindowInsets.systemBars)
          } else {
            Modifier.layerPadding()
          }
          // The veil comes before the inset padding so it covers the whole box, and scrolling
          // comes before the horizontal padding so the padding scrolls with the content.
          Column(
            Modifier
              .fillMaxSize()
              .veil(0.42f)
              .then(barsPadding)
              .verticalScroll(rememberScrollState())
              .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
          ) {
            Spacer(Modifier.height(8.dp))
            // Steps run 0 and 1, then 2 plus index + 3 for each card, then the fixed steps 6 to
            // 10; three cards fill indices 3, 4 and 5.
            DebriefStep(0, FourArgContent(report, headline, sceneState, debrief, 8))
            DebriefStep(1, DebriefShapedSection(cardShape, debrief, 0))
            if (debrief.cards.isNotEmpty()) {
              DebriefStep(2, DebriefSection(debrief, 0))
              debrief.cards.forEachIndexed { index, card ->
                DebriefStep(index + 3, DebriefCardSection(index, card))
              }
            }
            DebriefStep(6, DebriefShapedSection(cardShape, debrief, 1))
            DebriefStep(7, DebriefSection(debrief, 1))
            val redoBefore = debrief.redoBefore
            val redoAfter = debrief.redoAfter
            // The redo step appears only when both redo values are present; otherwise index 8 is
            // skipped and step 9 follows step 7.
            if (redoBefore != null && redoAfter != null) {
              DebriefStep(8, ThreeArgContent(cardShape, redoBefore, redoAfter, 13))
            }
            DebriefStep(9, ThreeArgContent(cardShape, sceneState, debrief, 14))
            DebriefStep(10, FourArgContent(report, sceneState, onPrimaryAction, onSecondaryAction, 9))
            Spacer(Modifier.height(40.dp))
          }
          // Drawn after the column inside the Box, so the controls sit above the scrolling
          // debrief.
          DebriefControls(sceneState, 1)
        }
      }
    }
  }

  /**
   * Draws the gallery bottom sheet from the kind 2 slots, showing a header and actions that depend
   * on the sheet's subtype.
   */
  @Composable
  private fun SheetContent() {
    // Keeps the last shown sheet so its content stays visible while the sheet animates out.
    val shown = remember { mutableStateOf(primary as MuseumSheet?) }
    val incoming = primary as MuseumSheet?
    if (incoming != null) {
      shown.value = incoming
    }
    // Nothing is drawn until a non-null sheet has arrived at least once.
    val sheet = shown.value ?: return
    val onPrompt = callback as (Any?) -> Unit
    val viewModel = host as GalleryViewModel
    val appContext = context as Context
    val onDismiss = secondary as () -> Unit
    val onChanged = tertiary as () -> Unit
    val halls = extra as List<*>
    // Glass and a 0.6 alpha black fill share the same top-rounded shape; navigation bar and IME
    // padding keep the actions above the system bar and keyboard.
    Column(
      Modifier
        .fillMaxWidth()
        .glassSurface(RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp))
        .background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp))
        .navigationBarsPadding()
        .imePadding()
        .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 18.dp)
    ) {
      // A 36 by 4 dp rounded bar centred at the top of the sheet.
      Box(
        Modifier
          .align(Alignment.CenterHorizontally)
          .size(36.dp, 4.dp)
          .clip(CircleShape)
          .background(ThemeColors.activeScheme.line.copy(alpha = 0.2f))
      )
      Spacer(Modifier.height(16.dp))
      when (sheet) {
        is PieceSheet -> {
          val caption = sheet.piece.caption
          SheetHeader(
            caption ?: defaultCaption(sheet.piece),
            (if (sheet.piece.isVideo) "FILM" else "STILL") + "  \u00b7  " + formatTakenAt(sheet.piece.takenAt),
          )
          // Rename and move receive 0 for a piece and 1 for a hall, so the same action classes
          // serve both sheets.
          val rename = remember(onPrompt, sheet, viewModel) { RenamePromptAction(onPrompt, sheet, viewModel, 0) }
          SheetActionRow(2131231114, "Title it", onClick = rename)
          val move = remember(onPrompt, sheet) { MovePromptAction(onPrompt, sheet, 0) }
          SheetActionRow(2131231080, "Move to another hall", onClick = move)
          // Download gets onDismiss, while take down also gets onChanged.
          val download = remember(viewModel, appContext, sheet, onDismiss) {
            FourArgAction(viewModel, appContext, sheet, onDismiss, 21)
          }
          SheetActionRow(2131231246, "Download", onClick = download)
          val takeDown = remember(viewModel, sheet, onChanged, onDismiss) {
            FourArgAction(viewModel, sheet, onChanged, onDismiss, 22)
          }
          ConfirmActionRow("Take down", "Tap again to take it down for good", takeDown)
        }
        is HallSheet -> {
          val name = sheet.hall.name
          // Uppercasing with Locale.ROOT keeps the label the same on every device locale, so a
          // Turkish locale does not turn i into a dotted capital.
          val count = countLabel(sheet.hall.items, "piece").uppercase(Locale.ROOT)
          SheetHeader(name, "HALL  \u00b7  " + count)
          val rename = remember(onPrompt, sheet, viewModel) { RenamePromptAction(onPrompt, sheet, viewModel, 1) }
          SheetActionRow(2131231114, "Rename", onClick = rename)
          val move = remember(onPrompt, sheet) { MovePromptAction(onPrompt, sheet, 1) }
          SheetActionRow(2131231080, "Move this hall", onClick = move)
          val takeDown = remember(viewModel, sheet, onDismiss) { ThreeArgAction(viewModel, sheet, onDismiss, 19) }
          ConfirmActionRow("Take down this hall", "Tap again. Its pieces move up a level, nothing is deleted", takeDown)
        }
        is MovePieceSheet -> {
          val caption = sheet.piece.caption
          SheetHeader("Move to", caption ?: defaultCaption(sheet.piece))
          val hallId = sheet.piece.hallId
          val pick = remember(viewModel, sheet, onChanged, onDismiss) {
            FourArgCallback(viewModel, sheet, onChanged, onDismiss, 11)
          }
          // The picker gets the piece's current hall id and null in third position, where the hall
          // sheet passes its own id.
          HallPicker(halls, hallId, null, pick)
        }
        is MoveHallSheet -> {
          SheetHeader("Move hall into", sheet.hall.name)
          val parentId = sheet.hall.parentId
          val id = sheet.hall.id
          val pick = remember(viewModel, sheet, onDismiss) { ThreeArgCallback(viewModel, sheet, onDismiss, 22) }
          // Passes the hall's parent id and the hall's own id, both read from the same sheet
          // value.
          HallPicker(halls, parentId, id, pick)
        }
        is NoticeSheet -> NoticeSheetContent(sheet, onDismiss)
        else -> throw NoWhenBranchMatchedException()
      }
    }
  }
}
