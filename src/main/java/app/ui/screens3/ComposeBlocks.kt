/*
 * Renders one of twenty-two Compose or Glance bodies, chosen by the integer kind, with three
 * untyped slots carrying that body's inputs. A caller builds an instance from a kind and its
 * values, and Compose then calls it as a function of (Composer, Int), or of (scope, Composer, Int)
 * for kind 5. Both routes forward into the no-argument invoke, which branches on kind. Each
 * private body casts first, second and third to the types it expects, so what the creator stores
 * in a slot must match that cast, or composition fails with ClassCastException. Bodies never
 * reassign the slots; shared state travels inside them as State, MutableState or MutableIntState
 * objects that the bodies read or write.
 */
package app.ui.screens3

import android.content.Context
import android.view.HapticFeedbackConstants
import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.layout.Column as GlanceColumn
import androidx.glance.layout.fillMaxSize
import buttons.ViewerButton
import app.call.CallAudio as AudioRoute
import app.call.SageCall as CallPeer
import call.CallSession
import call.SageListener
import callui.CallButton
import callui.CallColors
import callui.VoiceBars
import cards.CardView
import cards.ItemIcon
import app.meetings.Meeting as Conversation
import coil.compose.AsyncImage
import app.ui.components3.AppIcons
import common.Glyphs
import common.Shapes
import common.pressClick
import app.ui.effects.frostedGlass
import global.tar.greatsage.ui.screens.VoiceMatchEnrollDialog as VoiceEnrollDialog
import extras.SettingsExtras
import global.tar.greatsage.data.PermissiveDebrief
import global.tar.greatsage.data.PermissiveTake
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SageSettings
import global.tar.greatsage.data.SystemNotice
import app.ui3.GreatSageApp as HandoffScreen
import app.ui.screens3.PermissiveScreen as ConversationHost
import mast.RebuildButtonLabel
import music.MusicShapes
import app.music.Song
import panels.DetailSheet
import permissive.DebriefColors
import permissive.TakeComparison
import global.tar.greatsage.data.InventoryConsumable as InventoryItem
import app.animation.QuestCeremony
import app.theme.compose.ThemeColors as SageColors
import app.theme.AppFonts as SageFonts
import app.theme.TextStyles as SageType
import app.dashboard.ChatUiState
import app.dashboard.isEmpty
import app.dashboard.SageChatViewModel as ChatViewModel
import viewmodels.ConnectionsState
import viewmodels.ConnectionsViewModel
import app.dashboard.SystemViewModel as ConversationViewModel
import app.dashboard.SleepViewModel as DetailModel
import app.dashboard.SageViewModel2 as DetailState
import app.dashboard.LibraryUiState as ReaderState
import app.dashboard.LibraryViewModel as ReaderViewModel
import app.dashboard.HomeViewModel
import app.dashboard.EvolutionAchievement as SkillCard
import global.tar.greatsage.audio.VoiceMatchEnrollment as VoiceMatch
import app.walk.map.WalkState
import walk.WalkStyles
import widget.PeopleWidgetContent
import app.widget.Walk as WalkSnapshot
import widget.WalkWidgetBody
import widget.WalkWidgetEmpty
import app.widget.WidgetIntents
import app.widget.RoomItem as WidgetSnapshot

/**
 * Composable bodies for several screens and widgets. [kind] picks the body; the meaning of
 * [first], [second] and [third] depends on it.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class ComposeBlocks(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    marker: Boolean,
) : (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any?, kotlin.jvm.internal.FunctionBase<Any?> {
    // Same values in another order: the second argument lands in [third].
    constructor(first: Any?, third: Any?, second: Any?, kind: Int) : this(kind, first, second, third, false)

    // The compiled callers hand this class to rememberComposableLambda as its (Composer, Int) body.
    private val body: @Composable () -> Unit = { invoke() }
    /**
     * Hands the Composer and the Int to [body] through its two-argument function form. Both are
     * cast first, so any other argument types throw ClassCastException before anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (body as (androidx.compose.runtime.Composer, Int) -> Unit)(p1 as androidx.compose.runtime.Composer, p2 as Int)
    // The settings pages (SettingsSectionContent's appearance page, kind 5) hand it to settingsPage, which runs its
    // content as a ColumnScope body (scope, Composer, Int): the scope is not read, the body is the same. Compose's
    // ComposableLambda casts its body to the arity it is called with, so kind 5 reports 3 and every other kind 2.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = invoke(p2, p3)
    /**
     * Because kind is fixed at construction, an instance reports the same arity for its whole
     * life; the fallback viewer and kinds 18 to 20 report 2 like the rest.
     */
    override val arity: Int get() = if (kind == 5) 3 else 2

    /**
     * Runs once per composition of this instance and branches on kind. Any value outside 0 to 20
     * falls to the chat image viewer, so a wrong kind shows that viewer rather than failing,
     * unless the viewer's own casts then fail.
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> ChatTopActions()
            1 -> ConnectionsList()
            2 -> ResponseModeContent()
            3 -> VoiceMatchSection()
            4 -> AboutSection()
            5 -> AppearanceSection()
            6 -> CallIslandPanel()
            7 -> CardViewerOverlay()
            8 -> ReaderProgressChip()
            9 -> RebuildAction()
            10 -> RemoveFromPhoneSheet()
            11 -> UseItemSheet()
            12 -> QuestCeremonyHost()
            13 -> DebriefTakes()
            14 -> DebriefNextTip()
            15 -> FailedSheetContent()
            16 -> PeopleWidget()
            17 -> WalkWidget()
            // The dismiss callback only writes false into the Boolean state held in third; whether
            // the sheet then leaves the screen depends on the caller that reads that state.
            18 -> DetailSheet(first as DetailModel, second as DetailState, { (third as MutableState<Boolean>).value = false })
            // The repository comes from third and the nullable string from second, so the slots
            // are read in an order different from their positions.
            19 -> ConversationHost(first as ConversationViewModel, third as SageRepository, second as String?)
            // All three slots may hold null here. HandoffScreen receives them in the order first,
            // third, second.
            20 -> HandoffScreen(first as String?, third as String?, second as String?)
            else -> ChatImageViewer()
        }
    }

    // Chat top bar: days and new-chat buttons.
    @Composable
    private fun ChatTopActions() {
        // For kind 0, first holds the chat model, second the observed UI state and third the flag
        // that shows the days view.
        val chat = first as ChatViewModel
        val showDays = third as MutableState<Boolean>
        val ui = second as State<ChatUiState>
        val palette = SageColors.palette
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Within the same click, loadDays runs before the flag is raised, so the load is
            // already requested when the days view is composed.
            Icon(
                AppIcons.days,
                "Days",
                Modifier.size(36.dp).clip(CircleShape)
                    .clickable { chat.loadDays(); showDays.value = true }
                    .padding(8.dp),
                tint = palette.inkSoft,
            )
            // The enabled flag is read from ui.value during composition, so the button follows the
            // chat state on each recomposition. It stays disabled while the current chat is empty,
            // so a blank chat cannot be replaced with another blank one.
            Icon(
                Glyphs.add,
                "New chat",
                Modifier.size(36.dp).clip(CircleShape)
                    .clickable(enabled = !ui.value.isEmpty) { chat.startNewChat() }
                    .padding(8.dp),
                tint = palette.inkSoft,
            )
        }
    }

    // Connections page: notification-access warning and one row per messaging channel.
    @Composable
    private fun ConnectionsList() {
        // For kind 1, first is the callback that opens the permissions screen, second the observed
        // connections state and third the view model that takes switch changes.
        val openPermissions = first as () -> Unit
        val state = second as State<ConnectionsState>
        val viewModel = third as ConnectionsViewModel
        val palette = SageColors.palette
        // The warning banner appears only while notification access is missing. Tapping it runs
        // openPermissions, and an 8dp gap separates it from the channel rows.
        if (!state.value.notificationAccess) {
            Row(
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(palette.warning.copy(alpha = 0.1f))
                    .border(1.dp, palette.warning.copy(alpha = 0.5f), RoundedCornerShape(12.dp))
                    .pressClick(onClick = openPermissions)
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Glyphs.warning, null, Modifier.size(18.dp), tint = palette.warning)
                Spacer(Modifier.width(10.dp))
                Text(
                    "Needs notification access. Open Permissions.",
                    Modifier.weight(1f),
                    color = palette.ink,
                    fontSize = 14.sp,
                )
                Icon(Glyphs.chevronRight, null, Modifier.size(16.dp), tint = palette.inkMuted)
            }
            Spacer(Modifier.height(8.dp))
        }
        // Rows follow the order of ConnectionChannels.all. The index is used only to decide
        // whether a divider follows a row.
        ConnectionChannels.all.forEachIndexed { index, channel ->
            val access = state.value.access
            // Maps a channel key to its access flag. Any key other than the four listed reads as
            // off, so its row says "Off" and its switch starts unchecked.
            val on = when (channel.key) {
                "telegram" -> access.telegram
                "signal" -> access.signal
                "sms" -> access.sms
                "whatsapp" -> access.whatsapp
                else -> false
            }
            Row(
                Modifier.fillMaxWidth().padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A 34dp rounded tile with a hairline border holds the channel's icon.
                Box(
                    Modifier.size(34.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(iconTileColor())
                        .border(1.dp, palette.hairline, RoundedCornerShape(10.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    // When a drawable resource is set, it is drawn with Color.Unspecified so its
                    // own colors show. Otherwise the vector icon is tinted with ink.
                    if (channel.iconRes != null) {
                        Icon(painterResource(channel.iconRes!!), channel.label, Modifier.size(18.dp), tint = Color.Unspecified)
                    } else {
                        Icon(channel.icon, channel.label, Modifier.size(17.dp), tint = palette.ink)
                    }
                }
                Spacer(Modifier.width(14.dp))
                Column(Modifier.weight(1f)) {
                    Text(channel.label, color = palette.ink, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                    Text(if (on) "Reading and replying" else "Off", color = palette.inkMuted, fontSize = 12.sp)
                }
                // The switch shows the access flag from state and is enabled only while
                // notification access is granted. A toggle sends the channel key and the new value
                // to the view model and keeps no local copy, so the switch moves only after
                // ConnectionsState changes.
                SettingsSwitch(
                    on,
                    { enabled -> viewModel.setChannelEnabled(channel.key, enabled) },
                    null,
                    state.value.notificationAccess,
                )
            }
            // Adds a divider after every row except the last. It is inset 48dp, the 34dp tile plus
            // the 14dp spacer, so it starts under the label text.
            if (index < ConnectionChannels.all.lastIndex) {
                Box(
                    Modifier.padding(start = 48.dp).fillMaxWidth().height(1.dp)
                        .background(palette.hairline)
                )
            }
        }
    }

    /**
     * For kind 2, a centered icon, title and subtitle. The title comes from third and the subtitle
     * from second, and the title doubles as the icon's content description.
     */
    @Composable
    private fun ResponseModeContent() {
        val icon = first as ImageVector
        val title = third as String
        val subtitle = second as String
        val palette = SageColors.palette
        Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(icon, title, Modifier.size(32.dp), tint = palette.ink)
            Spacer(Modifier.height(8.dp))
            Text(title, color = palette.ink, fontSize = 11.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 1.sp)
            Spacer(Modifier.height(4.dp))
            Text(subtitle, color = palette.inkMuted, fontSize = 9.sp, lineHeight = 12.sp)
        }
    }

    @Composable
    private fun VoiceMatchSection() {
        // For kind 3, first is the voice-match object, third the flag that shows the enrol dialog,
        // and second a counter that this section bumps after every change it makes.
        val voice = first as VoiceMatch
        val showEnroll = third as MutableState<Boolean>
        val refresh = second as MutableIntState
        val palette = SageColors.palette
        // The toggle reads as on only when a voice is enrolled and verification is enabled in the
        // store, and it can be used only once enrolled. Turning it on before enrolment opens the
        // enrol dialog instead of calling setVerifyEnabled.
        ToggleRow(
            AppIcons.microphone,
            "Voice match",
            if (voice.isEnrolled) "Only your voice opens the overlay."
            else "Enroll so Hey Sage ignores other voices.",
            voice.isEnrolled && voice.store.isVerifyEnabled,
            { enabled ->
                if (enabled && !voice.isEnrolled) showEnroll.value = true
                else voice.setVerifyEnabled(enabled)
                // Runs after either branch, so the counter moves even when the tap only opened the
                // dialog.
                refresh.intValue++
            },
            voice.isEnrolled,
        )
        Spacer(Modifier.height(8.dp))
        // This card is always shown and opens the enrol dialog whether or not a voice is already
        // enrolled.
        Surface(
            Modifier.fillMaxWidth().clickable { showEnroll.value = true },
            shape = Shapes.card,
            color = palette.ink,
        ) {
            VoiceEnrollLabel(voice)
        }
        // The reset card exists only while enrolled. Its click calls voice.reset and then bumps
        // the counter, in that order.
        if (voice.isEnrolled) {
            Spacer(Modifier.height(8.dp))
            Surface(
                Modifier.fillMaxWidth().clickable { voice.reset(); refresh.intValue++ },
                shape = Shapes.card,
                color = mutedSurfaceColor(),
                border = BorderStroke(1.dp, palette.hairline),
            ) {
                ResetVoiceRowContent()
            }
        }
        // The first callback closes the dialog and bumps the counter; the second only bumps it.
        // Which dialog events trigger each one is decided inside VoiceEnrollDialog.
        if (showEnroll.value) {
            VoiceEnrollDialog(
                voice,
                { showEnroll.value = false; refresh.intValue++ },
                { refresh.intValue++ },
            )
        }
    }

    @Composable
    private fun AboutSection() {
        // For kind 4, the context comes from first, the card title from third and its text from
        // second. The local named body hides the class's [body] field inside this function.
        val context = first as Context
        val title = third as String
        val body = second as String
        val palette = SageColors.palette
        Surface(
            Modifier.fillMaxWidth(),
            shape = Shapes.card,
            color = SageColors.cardFill(),
            border = BorderStroke(1.dp, palette.hairline),
        ) {
            InfoCardContent(title, body)
        }
        Spacer(Modifier.height(8.dp))
        // The extra settings block sits between the info card and the widget card, with 8dp gaps
        // on both sides.
        SettingsExtras()
        Spacer(Modifier.height(8.dp))
        // The whole card is clickable and opens the home-screen widget picker with the context
        // from first.
        Surface(
            Modifier.fillMaxWidth().clickable { openHomeWidgetPicker(context) },
            shape = Shapes.card,
            color = SageColors.cardFill(),
            border = BorderStroke(1.dp, palette.hairline),
        ) {
            HomeWidgetRowContent()
        }
    }

    // Theme pills, chat wallpaper and the chat / voice world pickers.
    @Composable
    private fun AppearanceSection() {
        // For kind 5, first launches the wallpaper picker, second is the observed settings and
        // third the home view model whose repository takes every write.
        val wallpaperPicker = first as ActivityResultLauncher<String>
        val settings = second as State<SageSettings>
        val viewModel = third as HomeViewModel
        val palette = SageColors.palette
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Shows three fixed pills. The one whose key equals the stored themeMode is filled
            // with ink and loses its border. A stored value other than system, light or dark
            // leaves all three unselected.
            for ((mode, label) in listOf("system" to "System", "light" to "Light", "dark" to "Dark")) {
                val selected = settings.value.themeMode == mode
                // A tap only writes the mode to the repository. The pill changes look when the
                // settings State delivers the new value.
                Surface(
                    Modifier.weight(1f).clickable { viewModel.settingsRepository.updateThemeMode(mode) },
                    shape = Shapes.card,
                    color = if (selected) palette.ink else mutedSurfaceColor(),
                    border = if (!selected) BorderStroke(1.dp, palette.hairline) else null,
                ) {
                    ThemeOptionLabel(label, selected)
                }
            }
        }
        Spacer(Modifier.height(8.dp))
        SettingsRow(
            AppIcons.wallpaper,
            "Chat Wallpaper",
            if (settings.value.chatWallpaperPath != null) "Tap to change" else "Tap to choose an image",
            { wallpaperPicker.launch("image/*") },
        )
        // The tuner and the "Tap to change" text both depend on a wallpaper path being set.
        // Clearing it removes the tuner.
        // The tuner's and the pickers' settings are written by SettingsUpdater (kinds 4-9, in the order the lambdas
        // stand here).
        if (settings.value.chatWallpaperPath != null) {
            Spacer(Modifier.height(10.dp))
            // remember(viewModel) keeps each SettingsUpdater the same object across recompositions
            // and builds a new one only when the view model changes. The wallpaper path passed in
            // is read from the same settings value that was just checked for null.
            WallpaperTuner(
                settings.value.chatWallpaperPath!!,
                settings.value.wallpaperDim,
                settings.value.wallpaperBlur,
                remember(viewModel) { SettingsUpdater(viewModel, 4) as (Float) -> Unit },
                remember(viewModel) { SettingsUpdater(viewModel, 5) as (Float) -> Unit },
                { viewModel.settingsRepository.updateChatWallpaperPath(null) },
            )
        }
        Spacer(Modifier.height(14.dp))
        // The chat picker gets the dark and light world choices together with the current
        // wallpaper dim, and writes them back through kinds 6, 7 and 8.
        ChatWorldPicker(
            settings.value.chatWorld,
            settings.value.chatWorldLight,
            settings.value.wallpaperDim,
            remember(viewModel) { SettingsUpdater(viewModel, 6) as (String?) -> Unit },
            remember(viewModel) { SettingsUpdater(viewModel, 7) as (String) -> Unit },
            remember(viewModel) { SettingsUpdater(viewModel, 8) as (Float) -> Unit },
        )
        Spacer(Modifier.height(18.dp))
        // A voiceWorld of "chat" is passed as null, so the picker's none option, labeled "Same as
        // chat", is the selected one. Any other string, "auto" included, passes through as the
        // selected world.
        val voiceWorld = settings.value.voiceWorld
        // The same picker is reused with the light picker hidden. Only the voice world choice is
        // written back, through kind 9.
        ChatWorldPicker(
            if (voiceWorld != "chat") voiceWorld else null,
            "auto",
            0f,
            remember(viewModel) { SettingsUpdater(viewModel, 9) as (String?) -> Unit },
            {},
            {},
            "Behind a voice call",
            "Same as chat follows the chat's world (the city sky if the chat has none). Or give voice its own. Swiping on the call changes it too.",
            noneLabel = "Same as chat",
            noneLabelLight = "Same as chat",
            showLightPicker = false,
        )
    }

    @Composable
    private fun CallIslandPanel() {
        // For kind 6, the peer may be null; second is the observed conversation and third the
        // observed audio route.
        val peer = first as CallPeer?
        val conversation = second as State<Conversation?>
        val audio = third as State<AudioRoute>
        Column(
            Modifier.fillMaxWidth().padding(top = 8.dp),
            verticalArrangement = Arrangement.spacedBy(9.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    // Shows the peer's display name, or "Call" when there is no peer, on one line
                    // with an ellipsis.
                    Text(
                        peer?.displayName() ?: "Call",
                        color = CallColors.title,
                        fontSize = 15.5.sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // speakingSide has three states: true is the user, false the other side, and
                    // null means nobody. The null case then splits on whether SageListener is
                    // listening.
                    val speaking = CallSession.speakingSide()
                    val status = when (speaking) {
                        true -> "You are speaking"
                        // Only the text before the first space is used, so a display name such as
                        // "Front Desk" gives "Front is speaking". Without a peer the word "They"
                        // is used.
                        false -> (peer?.displayName()?.substringBefore(' ') ?: "They") + " is speaking"
                        null -> if (SageListener.listening.value) "Sage is listening" else "On a call"
                    }
                    // The accent color is used while someone is speaking and the subtle color
                    // otherwise.
                    Text(
                        status,
                        color = if (speaking != null) CallColors.accent else CallColors.subtle,
                        fontSize = 12.5.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
                // The level is passed as a lambda, so VoiceBars reads it whenever it asks rather
                // than getting one value fixed at this composition.
                VoiceBars({ CallSession.outputLevel() }, CallColors.accent, 7, 44, 22)
            }
            // This is null when there is no conversation or it has no lines, and then no preview
            // is shown.
            val lastMessage = conversation.value?.lines?.lastOrNull() as app.meetings.MeetingLine?
            if (lastMessage != null) {
                // The speaker is looked up from the line's who through the conversation. It reads
                // "You" for the user's own entry and that entry's name otherwise.
                val speaker = conversation.value?.speakerFor(lastMessage.who)?.let {
                    if (it.me) "You" else it.name
                }
                Text(
                    "$speaker: ${lastMessage.text}",
                    color = CallColors.subtle,
                    fontSize = 13.sp,
                    lineHeight = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each tap asks CallSession for the opposite of the current muted flag. The label
                // changes only when the audio State updates.
                CallButton(
                    if (audio.value.muted) "Unmute" else "Mute",
                    modifier = Modifier.weight(1f),
                    onClick = { CallSession.setMuted(!audio.value.muted) },
                )
                // The label names the current route. The tap passes the current speaker flag to
                // setEarpiece, so on speaker it asks for the earpiece (true) and on the earpiece
                // it passes false.
                CallButton(
                    if (!audio.value.speaker) "Earpiece" else "Speaker",
                    modifier = Modifier.weight(1f),
                    onClick = { CallSession.setEarpiece(audio.value.speaker) },
                )
                // Ends the call through CallSession. The button uses the danger color at 0.9
                // alpha.
                CallButton(
                    "End",
                    CallColors.danger.copy(alpha = 0.9f),
                    modifier = Modifier.weight(1f),
                    onClick = { CallSession.end() },
                )
            }
        }
    }

    // Full-screen card viewer; a tap anywhere outside the card closes it once.
    @Composable
    private fun CardViewerOverlay() {
        // For kind 7, first closes the viewer, second is the tilt animation and third the card to
        // show.
        val onDismiss = first as () -> Unit
        val tilt = second as Animatable<Float, AnimationVector1D>
        val card = third as SkillCard
        // The flag is remembered for as long as the overlay stays composed, so onDismiss runs at
        // most once however many taps land during the closing animation.
        val closing = remember { mutableStateOf(false) }
        Box(
            Modifier.fillMaxSize()
                .background(Color.Black.copy(alpha = 0.86f))
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    if (!closing.value) {
                        closing.value = true
                        onDismiss()
                    }
                },
            contentAlignment = Alignment.Center,
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The tilt is read inside the graphicsLayer block, so rotation changes update the
                // layer without recomposing this column.
                CardView(card, Modifier.width(300.dp).graphicsLayer { rotationY = tilt.value }, true)
                Spacer(Modifier.height(16.dp))
                // Sealed cards get an extra "Sealed." prefix; the tilt and close hint is the same
                // for both.
                Text(
                    if (card.isUnlocked) "Drag to tilt \u00b7 tap outside to close"
                    else "Sealed. Drag to tilt \u00b7 tap outside to close",
                    color = Color.White.copy(alpha = 0.5f),
                    style = SageType.label,
                )
            }
        }
    }

    @Composable
    private fun ReaderProgressChip() {
        // For kind 8, first is the reader state, second the view model that records the page, and
        // third a tap callback.
        val reader = first as ReaderState
        val readerViewModel = second as ReaderViewModel
        val onTap = third as () -> Unit
        val palette = SageColors.palette
        // A 999dp corner radius on a 30dp-high box rounds it into a full pill.
        Box(
            Modifier.padding(start = 6.dp)
                .height(30.dp)
                .clip(RoundedCornerShape(999.dp))
                .background(if (reader.proven) palette.successSoft else SageColors.chipFill())
                .pressClick(onClick = { onTap(); readerViewModel.markPageRead() })
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The chip's label, color and background all switch together on reader.proven.
            Text(
                if (reader.proven) "Proof" else "Page read",
                color = if (reader.proven) palette.success else SageColors.mutedText(),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = SageFonts.mono,
            )
        }
    }

    @Composable
    private fun RebuildAction() {
        // For kind 9, the callback receives whatever faces holds at tap time, and started is set
        // to true only after the callback returns.
        val onRebuild = first as (Any?) -> Unit
        val started = second as MutableState<Boolean>
        val faces = third as MutableState<Any?>
        TextButton(onClick = { onRebuild(faces.value); started.value = true }) {
            RebuildButtonLabel()
        }
    }

    @Composable
    private fun RemoveFromPhoneSheet() {
        // For kind 10, onKeep comes from third and onRemove from second, so their slot order is
        // the reverse of the buttons on screen.
        val song = first as Song
        val onKeep = third as () -> Unit
        val onRemove = second as () -> Unit
        Column(
            Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(24.dp))
                .background(Color(0xF214161E))
                .border(0.8.dp, Color.White.copy(alpha = 0.16f), RoundedCornerShape(24.dp))
                .padding(20.dp)
        ) {
            Text(
                "On this phone",
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = SageFonts.body,
            )
            Spacer(Modifier.height(6.dp))
            // The song title is wrapped in curly quotes inside the body text.
            Text(
                "\u201c${song.title}\u201d is saved here and plays without a connection. Take it off this phone? It stays in the loft, and any device can download it again.",
                color = Color.White.copy(alpha = 0.75f),
                fontSize = 13.5.sp,
                fontFamily = SageFonts.body,
            )
            Spacer(Modifier.height(16.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Both buttons only run the caller's callbacks. The sheet has no dismiss state of
                // its own.
                Box(
                    Modifier.weight(1f).height(44.dp)
                        .clip(MusicShapes.pill)
                        .background(Color.White.copy(alpha = 0.12f))
                        .pressClick(onClick = onKeep),
                    contentAlignment = Alignment.Center,
                ) {
                    Text("Keep it", color = Color.White, fontSize = 14.sp, fontFamily = SageFonts.body)
                }
                // Remove uses black text on a filled pill; Keep it uses white text on a faint
                // white pill.
                Box(
                    Modifier.weight(1f).height(44.dp)
                        .clip(MusicShapes.pill)
                        .background(Color(0xFFFF6B5E))
                        .pressClick(onClick = onRemove),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        "Remove",
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = SageFonts.body,
                    )
                }
            }
        }
    }

    @Composable
    private fun UseItemSheet() {
        // For kind 11, first is the item, second the use callback, and third the pending item
        // whose null value closes the sheet for its caller.
        val item = first as InventoryItem
        val onUse = second as (InventoryItem) -> Unit
        val pending = third as MutableState<InventoryItem?>
        val palette = SageColors.palette
        // frostedGlass is given the same 20dp rounded shape that frames the content.
        Column(
            Modifier.frostedGlass(RoundedCornerShape(20.dp)).padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ItemIcon(item, Modifier.size(96.dp))
            Spacer(Modifier.height(12.dp))
            Text(
                "Use ${item.name}?",
                color = palette.ink,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = SageFonts.body,
            )
            Spacer(Modifier.height(6.dp))
            Text(
                item.description,
                color = palette.inkSoft,
                fontSize = 13.sp,
                fontFamily = SageFonts.body,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
            )
            Spacer(Modifier.height(16.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Keep it only clears pending; nothing is used.
                Text(
                    "Keep it",
                    Modifier.weight(1f).clip(CircleShape)
                        .background(SageColors.softFill())
                        .clickable { pending.value = null }
                        .padding(vertical = 12.dp),
                    color = palette.ink,
                    fontSize = 15.sp,
                    fontFamily = SageFonts.body,
                    textAlign = TextAlign.Center,
                )
                // onUse receives the item before pending is cleared. After either button, pending
                // is null.
                Text(
                    "Use it",
                    Modifier.weight(1f).clip(CircleShape)
                        .background(palette.ink)
                        .clickable { onUse(item); pending.value = null }
                        .padding(vertical = 12.dp),
                    color = palette.paper,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = SageFonts.body,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }

    @Composable
    private fun QuestCeremonyHost() {
        // The effect is keyed on the view, so the confirm haptic fires when the ceremony enters
        // composition and again only if the view changes.
        val view = LocalView.current
        LaunchedEffect(view) {
            view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
        }
        // For kind 12, the notice is first, the finished flag second and the revealed flag third.
        val revealed = third as MutableState<Boolean>
        val finished = second as MutableState<Boolean>
        // The completion callback clears revealed and sets finished in one step; the ceremony
        // reads both back on the next composition.
        QuestCeremony(
            first as SystemNotice,
            revealed.value,
            finished.value,
            { revealed.value = false; finished.value = true },
            null,
        )
    }

    @Composable
    private fun DebriefTakes() {
        // For kind 13, the shape from first frames the frosted panel. TakeComparison gets the take
        // from third before the one from second.
        Column(
            Modifier.fillMaxWidth().frostedGlass(first as Shape).padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text("THE SAME ANSWER, TWICE", color = SageColors.palette.inkMuted, style = SageType.label)
            TakeComparison(third as PermissiveTake, second as PermissiveTake)
        }
    }

    @Composable
    private fun DebriefNextTip() {
        // For kind 14, the shape is first, the colors third and the debrief second.
        val shape = first as Shape
        val colors = third as DebriefColors
        val debrief = second as PermissiveDebrief
        Column(
            Modifier.fillMaxWidth().clip(shape).background(colors.panel).padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The text uses one fixed dark ink at three alphas, 1, 0.8 and 0.6, and 0.55 for the
            // reason line, independent of the theme palette, because the panel color comes from
            // DebriefColors.
            val ink = Color(0xFF0B0B10)
            Text("NEXT TIME", color = ink.copy(alpha = 0.6f), style = SageType.label)
            Text(debrief.nextLabel, color = ink, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Text(debrief.nextTip, color = ink.copy(alpha = 0.8f), fontSize = 14.sp, lineHeight = 20.sp)
            // The reason line is shown only when nextWhy has visible text. An empty or
            // whitespace-only string hides it.
            if (!debrief.nextWhy.isBlank()) {
                Text(debrief.nextWhy, color = ink.copy(alpha = 0.55f), fontSize = 12.sp)
            }
        }
    }

    @Composable
    private fun FailedSheetContent() {
        // For kind 15, the walk state is first, Close is third and Start again is second. This
        // body has no container of its own, so its children are laid out by the caller's layout.
        val walk = first as WalkState
        val onClose = third as () -> Unit
        val onStartAgain = second as () -> Unit
        Text("DIDN'T COUNT", style = WalkStyles.caps.copy(color = Color(0xFFFF6961)))
        Spacer(Modifier.height(8.dp))
        // Shows the walk's verdict, or a fixed line when verdict is null.
        Text(
            walk.verdict ?: "The route didn't pass.",
            style = WalkStyles.text(17.sp, fontWeight = FontWeight.Medium).copy(lineHeight = 24.sp),
        )
        Spacer(Modifier.height(6.dp))
        Text(
            "The quest is still open. Start again whenever you're ready.",
            style = WalkStyles.text(14.sp, WalkStyles.muted),
        )
        Spacer(Modifier.height(18.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Taps are detected through pointer input rather than clickable, so the buttons show
            // no press indication.
            Box(
                Modifier.weight(1f).height(54.dp)
                    .clip(RoundedCornerShape(27.dp))
                    .background(Color.White.copy(alpha = 0.1f))
                    .pointerInput(Unit) { detectTapGestures { onClose() } },
                contentAlignment = Alignment.Center,
            ) {
                Text("Close", style = WalkStyles.text(16.sp, fontWeight = FontWeight.SemiBold))
            }
            // The white button with dark text starts the walk again through the callback from
            // second.
            Box(
                Modifier.weight(1f).height(54.dp)
                    .clip(RoundedCornerShape(27.dp))
                    .background(Color.White)
                    .pointerInput(Unit) { detectTapGestures { onStartAgain() } },
                contentAlignment = Alignment.Center,
            ) {
                Text("Start again", style = WalkStyles.text(16.sp, Color(0xFF0B0C0E), FontWeight.SemiBold))
            }
        }
    }

    @Composable
    private fun PeopleWidget() {
        // For kind 16, a Glance body: the context is first, the people list second and the room
        // snapshot third, which may be null.
        val people = second as List<Any?>
        val context = first as Context
        val data = third as WidgetSnapshot?
        GlanceColumn(GlanceModifier.fillMaxSize()) {
            // PeopleWidgetContent is given false as its last argument in every case here.
            PeopleWidgetContent(context, data, people, false)
        }
    }

    @Composable
    private fun WalkWidget() {
        // For kind 17, the walk snapshot is first, the context third, and second holds the room
        // snapshot that only the empty state uses.
        val walk = first as WalkSnapshot?
        val context = third as Context
        if (walk != null) {
            // With a walk, the whole widget is one click target that starts the activity from an
            // intent built with the "walk" key.
            GlanceColumn(
                GlanceModifier.fillMaxSize()
                    .clickable(actionStartActivity(WidgetIntents.buildIntent(WidgetIntents.INSTANCE, context, "walk", null, null, 12)))
            ) {
                WalkWidgetBody(walk)
            }
        } else {
            // Without a walk, the empty body is shown and has no click action at this level.
            GlanceColumn(GlanceModifier.fillMaxSize()) {
                WalkWidgetEmpty(second as WidgetSnapshot?, context)
            }
        }
    }

    // Full-screen chat image with pinch zoom and share / save / close buttons.
    @Composable
    private fun ChatImageViewer() {
        // For the fallback kind, first closes the viewer, second is the context and third the
        // image path.
        val onDismiss = first as () -> Unit
        // The system back press runs the same dismiss callback as the close button.
        BackHandler(onBack = onDismiss)
        // Zoom and pan live only while the viewer stays composed, and a double tap resets them.
        val scale = remember { mutableFloatStateOf(1f) }
        val offset = remember { mutableStateOf(Offset(0f, 0f)) }
        Box(
            Modifier.fillMaxSize()
                .background(Color.Black)
                .pointerInput(Unit) {
                    // Each gesture step multiplies the scale and adds the pan in pixels. For
                    // example, pinches of 1.5 and then 2 give a scale of 3. The rotation and
                    // centroid values are ignored.
                    detectTransformGestures { _, pan, zoom, _ ->
                        scale.floatValue *= zoom
                        offset.value += pan
                    }
                }
                .pointerInput(Unit) {
                    // The double tap is handled by a second pointerInput and puts scale and offset
                    // back to 1 and zero.
                    detectTapGestures(onDoubleTap = {
                        scale.floatValue = 1f
                        offset.value = Offset(0f, 0f)
                    })
                },
            contentAlignment = Alignment.Center,
        ) {
            // The same path feeds the image loader and the share and save actions.
            val path = third as String
            // ContentScale.Fit at full width shows the whole image before any zoom.
            AsyncImage(
                model = path,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().graphicsLayer {
                    // Scale and offset are read inside the graphicsLayer block, so gestures change
                    // only the layer's transform and do not recompose the image.
                    scaleX = scale.floatValue
                    scaleY = scale.floatValue
                    translationX = offset.value.x
                    translationY = offset.value.y
                },
                contentScale = ContentScale.Fit,
            )
            Row(
                Modifier.align(Alignment.TopEnd).statusBarsPadding().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Share and save pass the context and the path to ChatImageActions. The third
                // button runs onDismiss, the same callback used by back.
                val context = second as Context
                ViewerButton({ ChatImageActions.share(context, path) }, 2131231031)
                ViewerButton({ ChatImageActions.save(context, path) }, 2131231145)
                ViewerButton(onDismiss, 2131231152)
            }
        }
    }
}
