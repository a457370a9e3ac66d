package app.ui.screens3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.ToolStep
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Used by the chat and voice screens' compiled lambdas, which reach the chat's shared pieces
 * through it. Only the members they call.
 */
object ChatComponents {
    /** Whether the chat rows show Sage's avatar; on unless an ancestor provides false. */
    @JvmField
    val LocalAvatarVisible: ProvidableCompositionLocal<Boolean> = compositionLocalOf { true }

    /** Writes [value] into [state] (the speech listener's listening flag). */
    @JvmStatic
    fun setStateValue(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /**
     * One tool step of a reply: its label (or the tool's name) and its status; when open (at first
     * [expanded]), the step's detail under it and the step's trace in the tool trace view
     * (ToolTraceViewKt.toolTraceView). A step with a trace opens and closes on a tap.
     */
    @JvmStatic
    @Composable
    fun ToolCallRow(step: ToolStep, modifier: Modifier = Modifier, expanded: Boolean = false) {
        val dim = LocalContentColor.current.copy(alpha = 0.6f)
        val trace = step.trace
        var open by androidx.compose.runtime.remember(step.stepId) { androidx.compose.runtime.mutableStateOf(expanded) }
        val toggle = if (trace != null) Modifier.clickable { open = !open } else Modifier
        Column(toggle.then(modifier).fillMaxWidth().padding(vertical = 2.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    step.label.ifBlank { step.tool },
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f, fill = false),
                )
                Text(step.status.orEmpty(), fontSize = 11.sp, color = dim)
            }
            val detail = step.detail
            if (open && !detail.isNullOrBlank()) {
                Text(detail, fontSize = 12.sp, color = dim)
            }
            if (open && trace != null) {
                app.ui.components3.ToolTraceViewKt.toolTraceView(trace, Modifier.padding(top = 4.dp), androidx.compose.runtime.currentComposer, 0, 0)
            }
        }
    }

    /** A tool step row that opens the step when tapped ([onClick]). */
    @JvmStatic
    @Composable
    fun toolStepRow(step: ToolStep, onClick: () -> Unit) {
        ToolCallRow(step, Modifier.clickable(onClick = onClick))
    }

    /** A chat message of kind "update" shown as a centred system note: its text only. */
    @JvmStatic
    @Composable
    fun systemNoteCard(message: ChatMessage) {
        val color = LocalContentColor.current
        Box(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 6.dp), contentAlignment = Alignment.Center) {
            Text(
                message.content,
                modifier = Modifier
                    .background(color.copy(alpha = 0.08f), RoundedCornerShape(12.dp))
                    .padding(horizontal = 14.dp, vertical = 8.dp),
                fontSize = 12.sp,
                color = color.copy(alpha = 0.7f),
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * One message of the chat list (used by the list's message rows and their restart replay, and from the pieces of the
     * message's bubble, pending/ ChatBubbleContent): the bubble, Sage's on the left and the user's on the right under
     * [userName]; a drag right past 80 px runs [onReply] (the row's ActionRunner kind 1: the message becomes the one
     * replied to), the bubble following the finger and springing back on release; a long press copies the text (ChatBubble:
     * copyToClipboardCoroutine, CopyMessageAction kind 0). Under one of Sage's messages: its offered actions, a tap handing
     * the message's timestamp and the option's value to [onChooseAction] (DispatchLambda kind 4), and the Translate button
     * (ScreenLambdaDispatch kind 0), which hands the text to [onTranslate] (CallbackAction kind 1) and whose answer then
     * stands in its place. The two handlers are ContentEditor kinds 0 and 1; [sessionId] is not read.
     */
    @Composable
    @JvmStatic
    fun swipeableMessage(
        message: ChatMessage,
        userName: String,
        onReply: () -> Unit,
        sessionId: String?,
        onTranslate: (String, (String) -> Unit) -> Unit,
        onChooseAction: (Long, String) -> Unit,
    ) {
        val ink = LocalContentColor.current
        val context = androidx.compose.ui.platform.LocalContext.current
        var offset by androidx.compose.runtime.remember(message) { androidx.compose.runtime.mutableFloatStateOf(0f) }
        val fromSage = message.isFromSage
        Column(
            Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
            horizontalAlignment = if (fromSage) Alignment.Start else Alignment.End,
        ) {
            if (!fromSage && userName.isNotBlank()) {
                Text(userName, fontSize = 11.sp, color = ink.copy(alpha = 0.5f))
            }
            Text(
                message.content.orEmpty(),
                modifier = Modifier
                    .offset { androidx.compose.ui.unit.IntOffset(offset.toInt(), 0) }
                    .pointerInput(message) {
                        detectHorizontalDragGestures(
                            onDragEnd = {
                                if (offset > 80f) onReply()
                                offset = 0f
                            },
                            onDragCancel = { offset = 0f },
                        ) { _, amount -> offset += amount }
                    }
                    .pointerInput(context, message) { copyToClipboardCoroutine(context, message, this) }
                    .clip(RoundedCornerShape(14.dp))
                    .background(ink.copy(alpha = if (fromSage) 0.08f else 0.16f))
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                fontSize = 14.sp,
            )
            if (fromSage) {
                @Suppress("UNCHECKED_CAST")
                val actions = message.actions as List<global.tar.greatsage.data.SageEvent.ActionOption>?
                if (!actions.isNullOrEmpty()) {
                    val choose = androidx.compose.runtime.remember(onChooseAction, message) {
                        app.island.DispatchLambda(4, onChooseAction, message)
                    }
                    @Suppress("UNCHECKED_CAST")
                    VoiceActionChipRow(actions, message.chosenAction, choose as (String) -> Unit)
                }
                val translating = androidx.compose.runtime.remember(message) { androidx.compose.runtime.mutableStateOf(false) }
                val translation = androidx.compose.runtime.remember(message) { androidx.compose.runtime.mutableStateOf<String?>(null) }
                val shown = translation.value
                if (shown != null) {
                    Text(
                        shown,
                        modifier = Modifier.padding(top = 6.dp)
                            .background(ink.copy(alpha = 0.05f), RoundedCornerShape(8.dp))
                            .padding(horizontal = 10.dp, vertical = 6.dp),
                        fontSize = 12.sp,
                        lineHeight = 18.sp,
                    )
                } else {
                    val translate = androidx.compose.runtime.remember(onTranslate, message, translating, translation) {
                        CallbackAction(onTranslate, message, translating, translation, 1)
                    }
                    val label = androidx.compose.runtime.internal.rememberComposableLambda(1780141755, true, ScreenLambdaDispatch(translating, 0))
                    Box(
                        Modifier.padding(top = 6.dp).clip(RoundedCornerShape(12.dp))
                            .background(ink.copy(alpha = 0.05f)).clickable(onClick = translate as () -> Unit),
                    ) { label.invoke(androidx.compose.runtime.currentComposer, 0) }
                }
            }
        }
    }

    /** The status line of a running tool: a small spinner and the tool's [text]. */
    @JvmStatic
    fun toolStatusIndicator(composer: Composer, changed: Int, text: String) {
        val body: @Composable () -> Unit = {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                CircularProgressIndicator(Modifier.size(12.dp), strokeWidth = 1.5.dp)
                Text(text, fontSize = 12.sp, color = LocalContentColor.current.copy(alpha = 0.7f), maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    /** A running tool's orb: a pulsing dot beside the tool's [text]. */
    @JvmStatic
    fun runningToolOrb(composer: Composer, changed: Int, text: String) {
        val body: @Composable () -> Unit = {
            val pulse = rememberInfiniteTransition(label = "toolOrb")
            val alpha = pulse.animateFloat(0.35f, 1f, infiniteRepeatable(tween(700), RepeatMode.Reverse), label = "toolOrbAlpha")
            val color = LocalContentColor.current
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                Box(Modifier.size(10.dp).alpha(alpha.value).background(color, CircleShape))
                Text(text, fontSize = 12.sp, color = color.copy(alpha = 0.8f), maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    /** A chat bubble holding the parts of one message, one under another. */
    @Composable
    @JvmStatic
    fun Bubble(parts: List<*>) {
        val ink = LocalContentColor.current
        Column(
            Modifier.background(ink.copy(alpha = 0.08f), RoundedCornerShape(16.dp)).padding(horizontal = 14.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            parts.forEach { Text(it.toString(), fontSize = 14.sp) }
        }
    }

    /**
     * A message waiting in the send queue while a reply runs (used by the chat list's queued rows): its text,
     * faded and aligned to the user's side, with "Send now" ([onSend]: cut the running reply short and send
     * it) and "Remove" ([onRemove]: drop it from the queue).
     */
    @Composable
    @JvmStatic
    fun queuedMessage(chat: app.dashboard.QueuedChat, onSend: () -> Unit, onRemove: () -> Unit) {
        val ink = LocalContentColor.current
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), horizontalAlignment = Alignment.End) {
            Text(
                chat.content,
                modifier = Modifier.background(ink.copy(alpha = 0.06f), RoundedCornerShape(16.dp)).padding(horizontal = 14.dp, vertical = 10.dp),
                fontSize = 14.sp,
                color = ink.copy(alpha = 0.6f),
            )
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("Queued", fontSize = 11.sp, color = ink.copy(alpha = 0.45f))
                androidx.compose.material3.TextButton(onClick = onSend) { Text("Send now", fontSize = 12.sp) }
                androidx.compose.material3.TextButton(onClick = onRemove) { Text("Remove", fontSize = 12.sp) }
            }
        }
    }

    /** The attachments sent with a message: one small chip per file. */
    @Composable
    @JvmStatic
    fun sentAttachments(files: List<*>) {
        val ink = LocalContentColor.current
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            files.forEach {
                Text(it.toString(), fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.background(ink.copy(alpha = 0.1f), RoundedCornerShape(8.dp)).padding(horizontal = 8.dp, vertical = 4.dp))
            }
        }
    }

    /**
     * The files a reply offers (used by the chat list's message rows): one card per
     * [global.tar.greatsage.data.FileResult] with its format badge, title and file name and a download
     * mark; a tap opens the file's url.
     */
    @Composable
    @JvmStatic
    fun FileDownloadCards(files: List<*>) {
        val ink = LocalContentColor.current
        val uriHandler = androidx.compose.ui.platform.LocalUriHandler.current
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            files.forEach { item ->
                val file = item as global.tar.greatsage.data.FileResult
                androidx.compose.material3.Card(onClick = { uriHandler.openUri(file.url) }, modifier = Modifier.fillMaxWidth()) {
                    Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        Text(
                            file.format.uppercase(),
                            modifier = Modifier.background(ink.copy(alpha = 0.1f), RoundedCornerShape(6.dp)).padding(horizontal = 8.dp, vertical = 4.dp),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Column(Modifier.weight(1f)) {
                            Text(file.title.ifBlank { file.filename }, fontSize = 14.sp, fontWeight = FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                            Text(file.filename, fontSize = 11.sp, color = ink.copy(alpha = 0.6f), maxLines = 1, overflow = TextOverflow.Ellipsis)
                        }
                        androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Download, contentDescription = "Download")
                    }
                }
            }
        }
    }

    /**
     * The chat tab's content (ScreenLambda2 kind 10 hands it the chat view model, the open thread's id, the
     * settings' wallpaper and worlds and the top padding; used by its caller and the pieces it holds): the
     * wallpaper at [wallpaperPath] behind, blurred by [wallpaperBlur] and darkened by [wallpaperDim]; over
     * it the chat screen, [ChatScreenContent], with the state and launchers it takes: the image picker (its
     * result is MultiLambda kind 1: attach and upload), the camera (a cache file shared through the app's
     * file provider; a taken photo is attached the same way), the microphone permission and the speech
     * recogniser (SpeechRecognitionLauncher once the permission is granted, its listener
     * SpeechRecognitionListener), the typed draft (kept per [threadId]), the picked attachments, the
     * message being answered and the days menu's flag. With no wallpaper, the chat world [chatWorld] is the
     * scene behind (at the hour [chatWorldLight] gives), under the chat's veil (SceneContentLambda2 kind
     * 0).
     */
    @Composable
    @JvmStatic
    fun ChatContent(
        viewModel: app.dashboard.SageChatViewModel,
        threadId: String?,
        wallpaperPath: String?,
        wallpaperDim: Float,
        wallpaperBlur: Float,
        topPadding: Float,
        chatWorld: String?,
        chatWorldLight: String?,
    ) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        val uiState = viewModel.uiState.collectAsState()
        val expandedState = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val listState = androidx.compose.foundation.lazy.rememberLazyListState()
        val messageState = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<ChatMessage?>(null) }
        val inputText = androidx.compose.runtime.saveable.rememberSaveable(threadId) { androidx.compose.runtime.mutableStateOf("") }
        val attachments = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<List<PendingAttachment>>(emptyList()) }
        val isRecording = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val partialText = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
        val level = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(0f) }
        val pendingState = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<android.net.Uri?>(null) }
        val sheetState = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val recognizerState = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val granted = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(0) }
        val speechRecognizer = androidx.compose.runtime.remember(context) { android.speech.SpeechRecognizer.createSpeechRecognizer(context) }
        // Leaving the chat destroys the recogniser: RecognizerEffectFactory (variant 0, MonitoredEffect).
        @Suppress("UNCHECKED_CAST")
        androidx.compose.runtime.DisposableEffect(
            speechRecognizer,
            RecognizerEffectFactory(speechRecognizer, 0) as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult,
        )

        val attach = androidx.compose.runtime.remember(context, scope, viewModel) { app.chart.MultiLambda(context, scope, viewModel, attachments, 1) }
        val pickImages = androidx.activity.compose.rememberLauncherForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.GetMultipleContents(),
        ) { uris -> attach.invoke(uris) }
        val takePhoto = androidx.activity.compose.rememberLauncherForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.TakePicture(),
        ) { taken ->
            val photo = pendingState.value
            if (taken && photo != null) attach.invoke(listOf(photo))
            pendingState.value = null
        }
        val micPermission = androidx.activity.compose.rememberLauncherForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
        ) { ok -> if (ok) granted.intValue++ else recognizerState.value = false }
        // Each granted request starts one recognition (the launcher does nothing while no start is asked for).
        @Suppress("UNCHECKED_CAST")
        androidx.compose.runtime.LaunchedEffect(
            granted.intValue,
            block = SpeechRecognitionLauncher(speechRecognizer, recognizerState, partialText, level, isRecording, viewModel, inputText, null)
                as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
        )
        // The camera's target: a new file in the cache's captures folder, shared through the app's
        // file provider (MediaActionHandler kind 0's steps; the caller stores and launches it).
        val photoUri: () -> android.net.Uri? = {
            try {
                val dir = java.io.File(context.cacheDir, "captures")
                dir.mkdirs()
                val file = java.io.File(dir, "cap-" + System.currentTimeMillis() + ".jpg")
                androidx.core.content.FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            } catch (e: Exception) {
                android.util.Log.e("ChatScreen", "camera launch failed: " + e.message)
                null
            }
        }

        Box(androidx.compose.ui.Modifier.fillMaxSize()) {
            if (wallpaperPath != null) {
                coil.compose.AsyncImage(
                    model = java.io.File(wallpaperPath),
                    contentDescription = null,
                    contentScale = androidx.compose.ui.layout.ContentScale.Crop,
                    modifier = Modifier.fillMaxSize().blur(wallpaperBlur.dp),
                )
                Box(Modifier.fillMaxSize().background(androidx.compose.ui.graphics.Color.Black.copy(alpha = wallpaperDim.coerceIn(0f, 1f))))
            }
            val screen: @Composable () -> Unit = {
                Box(Modifier.fillMaxSize().padding(top = topPadding.dp)) {
                    ChatScreenContent(
                        0.dp, null, null, viewModel, pickImages, photoUri, takePhoto, context, speechRecognizer, micPermission,
                        uiState, expandedState, listState, threadId.orEmpty(), messageState, inputText, attachments, isRecording,
                        partialText, level, pendingState, sheetState, recognizerState,
                    )
                }
            }
            // A chat world (when no wallpaper is set): its scene behind, at the hour its light mode
            // gives (the clock's when none), under the chat screen's veil (SceneContentLambda2 kind 0,
            // at least as dark as the wallpaper dim, darker over a bright scene).
            val world = if (wallpaperPath == null && chatWorld != null) {
                global.tar.greatsage.service.SageWallpaper.scenes.firstOrNull { it.id == chatWorld }
            } else {
                null
            }
            if (world != null) {
                val scene = androidx.compose.runtime.remember(world) { app.overlay.SceneWallpaperKt.createScene(context, world) }
                val hourOverride = app.overlay.SceneWallpaperKt.hourForMode(chatWorldLight)
                val hour = hourOverride ?: java.time.LocalTime.now().let { it.minute / 60.0 + it.hour }
                app.chart.SceneHost(
                    scene = scene,
                    dim = world.dimForHour(hour),
                    hourOverride = hourOverride,
                    style = world.style,
                    scrimAlpha = 0.45f,
                ) {
                    SceneContentLambda2(0, wallpaperDim).invoke(this, androidx.compose.runtime.currentComposer, 0)
                    screen()
                }
            } else {
                screen()
            }
        }
    }

    /**
     * The dictation level while the chat bar listens (used by the mic button's content
     * ChatInputContent kind 0, which shows it in place of the mic): five short bars whose heights
     * follow [level] (0..1, the recogniser's loudness), the middle ones tallest.
     */
    @Composable
    @JvmStatic
    fun DictationBars(level: Float) {
        val ink = LocalContentColor.current
        val shown = level.coerceIn(0f, 1f)
        Row(Modifier.size(18.dp), horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
            listOf(0.5f, 0.8f, 1f, 0.8f, 0.5f).forEach { weight ->
                Box(
                    Modifier.weight(1f)
                        .fillMaxHeight(0.2f + 0.8f * shown * weight)
                        .background(ink, RoundedCornerShape(1.dp)),
                )
            }
        }
    }

    /**
     * The chat's input bar (ChatScreenContent's input; used by its callers and pieces: its restart
     * lambda CardContentLambda kind 0 gives this compiled form, its row is ChatInputContent2, its
     * marks the chat's composable singletons): over the row, the message being answered ([replyTo],
     * with [onCancelReply]), the picked [attachments] (each removable through
     * [onAttachmentsChange]) and the [uploadProgress]; the row holds attach ([onAttach]), photo
     * ([onCamera]), the field ([text], [onTextChange]; while [isRecording] the [partialText]
     * follows it and typing is off), the mic ([onMic], the dictation bars at [audioLevel] while
     * recording) and send ([onSend]). Compiled order: the fourteen values, then composer, changed,
     * defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ChatInput(
        text: String,
        onTextChange: (String) -> Unit,
        attachments: List<PendingAttachment>,
        uploadProgress: app.dashboard.UploadProgress?,
        onAttachmentsChange: (List<PendingAttachment>) -> Unit,
        onAttach: () -> Unit,
        onCamera: () -> Unit,
        onSend: () -> Unit,
        onMic: () -> Unit,
        replyTo: ChatMessage?,
        onCancelReply: () -> Unit,
        isRecording: Boolean,
        partialText: String,
        audioLevel: Float,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val restart = composer.startRestartGroup(-1460931371)
        val body: @Composable () -> Unit = {
            inputBar(text, onTextChange, attachments, uploadProgress, onAttachmentsChange, onAttach, onCamera, onSend, onMic, replyTo, onCancelReply, isRecording, partialText, audioLevel)
        }
        (body as (Composer, Int) -> Unit)(restart, 1)
        restart.endRestartGroup()?.updateScope { next, _ ->
            CardContentLambda(
                text, onTextChange, attachments, uploadProgress, onAttachmentsChange, onAttach, onCamera, onSend, onMic,
                replyTo, onCancelReply, isRecording, partialText, audioLevel, changed, defaults,
            ).invoke(next, 0)
        }
    }

    @Composable
    private fun inputBar(
        text: String,
        onTextChange: (String) -> Unit,
        attachments: List<PendingAttachment>,
        uploadProgress: app.dashboard.UploadProgress?,
        onAttachmentsChange: (List<PendingAttachment>) -> Unit,
        onAttach: () -> Unit,
        onCamera: () -> Unit,
        onSend: () -> Unit,
        onMic: () -> Unit,
        replyTo: ChatMessage?,
        onCancelReply: () -> Unit,
        isRecording: Boolean,
        partialText: String,
        audioLevel: Float,
    ) {
        val scheme = app.theme.compose.ThemeColors.activeScheme
        val shape = RoundedCornerShape(20.dp)
        Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            if (replyTo != null) {
                Row(
                    Modifier.fillMaxWidth().background(scheme.textPrimary.copy(alpha = 0.06f), RoundedCornerShape(12.dp)).padding(start = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        "Replying to: " + replyTo.content,
                        modifier = Modifier.weight(1f),
                        color = scheme.textSecondary,
                        fontSize = 12.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    Box(Modifier.clickable(onClick = onCancelReply)) {
                        (TaskRoomLambdas.taskDivider as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0)
                    }
                }
            }
            if (attachments.isNotEmpty()) {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    attachments.forEach { attachment ->
                        val status = when {
                            attachment.failed -> " · failed"
                            attachment.uploading -> " · uploading"
                            else -> ""
                        }
                        Text(
                            attachment.filename + status + "  ×",
                            modifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .background(scheme.textPrimary.copy(alpha = 0.1f))
                                .clickable { onAttachmentsChange(attachments - attachment) }
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            color = if (attachment.failed) scheme.error else scheme.textPrimary,
                            fontSize = 11.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
            if (uploadProgress != null) {
                Text(
                    "Uploading ${uploadProgress.current}/${uploadProgress.total} · ${uploadProgress.filename}",
                    color = scheme.textSecondary,
                    fontSize = 11.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            androidx.compose.material3.Surface(shape = shape, color = scheme.surface, modifier = Modifier.fillMaxWidth()) {
                ChatInputContent2(onAttach, shape, onCamera, isRecording, text, partialText, onTextChange, onMic, attachments, onSend, audioLevel)
                    .invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
    }

    /**
     * A file attached to a chat message (used by its restart lambda, LabeledFieldContent): the file's [name] over
     * its [detail] line (size or kind), the upload [state] while the file is not sent yet (queued, uploading,
     * failed), and a tap on the card runs [onClick]. [singleLine] keeps each line to one line. Compiled order:
     * name, detail, singleLine, modifier, state, onClick, composer, flags, defaults (bit 3: no modifier given).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun FileAttachmentCard(name: String, detail: String, singleLine: Boolean, modifier: Modifier?, state: UploadState, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) {
        val mod = if (defaults and 8 != 0 || modifier == null) Modifier else modifier
        val lines = if (singleLine) 1 else Int.MAX_VALUE
        val body: @Composable () -> Unit = {
            androidx.compose.material3.Surface(
                onClick = { onClick.invoke() },
                shape = androidx.compose.foundation.shape.RoundedCornerShape(12.dp),
                tonalElevation = 2.dp,
                modifier = mod,
            ) {
                androidx.compose.foundation.layout.Column(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                    androidx.compose.material3.Text(name, maxLines = lines, overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis)
                    val status = when (state) {
                        UploadState.QUEUED -> "queued"
                        UploadState.UPLOADING -> "uploading…"
                        UploadState.FAILED -> "upload failed"
                        else -> null
                    }
                    androidx.compose.material3.Text(
                        if (status == null) detail else "$detail · $status",
                        style = androidx.compose.material3.MaterialTheme.typography.bodySmall,
                        color = if (state == UploadState.FAILED) androidx.compose.material3.MaterialTheme.colorScheme.error else androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = lines,
                        overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
                    )
                    if (state == UploadState.UPLOADING) {
                        androidx.compose.material3.LinearProgressIndicator(Modifier.fillMaxWidth().padding(top = 4.dp))
                    }
                }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
