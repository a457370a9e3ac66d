package app.ui.forge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation2.IconMapper
import app.code.ui.ProviderLogo
import app.ui.forge.compose.ForgeTheme
import global.tar.greatsage.data.code.CodeCommand
import glyphs.LivingIcon
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.SolidColor
import app.code.ui.normalizeMode
import app.code.ui.slashCommands
import global.tar.greatsage.data.code.CodeModel
import global.tar.greatsage.data.code.CodeTodo
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.voice.SpeechController
import app.voice.VoiceRecorder
import java.util.concurrent.atomic.AtomicReference
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CancellationException

/**
 * The forge room's header and input-bar pieces. Used by the room's content ForgeRoomContent and the
 * header's restart FieldsContentLambda; the input bar's send action, the merged command lambdas of
 * app.ui.screens3.
 */
object ForgeComposables {

    /**
     * Runs [command] picked from the slash-command list: whatever the user typed after the command word
     * goes along as its arguments ("/review src/app" gives "src/app"); the input is cleared first.
     */
    @JvmStatic
    fun submitCommand(onCommand: (String, String) -> Unit, input: MutableState<String>, command: CodeCommand) {
        val args = input.value.trim().substringAfter(' ', "").trim()
        input.value = ""
        onCommand(command.name, args)
    }

    /**
     * The room's header row: back, the engine's logo (for the laptop engine, the runtime it runs),
     * the title over the engine label and the project folder's name, a dot lit while the agent works,
     * the context the last reply used against the model's limit (when the limit is known; warm from
     * 80%), and the button that opens the sheet of the session's changes.
     */
    @JvmStatic
    @Composable
    fun ForgeHeader(
        title: String,
        engine: String,
        engineLabel: String,
        dir: String,
        busy: Boolean,
        contextTokens: Long,
        contextLimit: Long,
        onBack: () -> Unit,
        onChanges: () -> Any?,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .clip(CircleShape)
                    .background(Color.White.copy(alpha = 0.08f))
                    .clickableGlass(onBack),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    "\u2039",
                    modifier = Modifier.padding(end = 2.dp, bottom = 3.dp),
                    style = ForgeTheme.buildTextStyle(22.sp, ForgeTheme.surfaceColor, lineHeight = 22.sp).copy(shadow = null),
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            ProviderLogo(if (engine == "lc") engineLabel.substringAfterLast(" \u00b7 ") else engineLabel, 22.dp)
            Spacer(modifier = Modifier.width(8.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    title,
                    style = ForgeTheme.buildTextStyle(16.sp, ForgeTheme.surfaceColor, FontWeight.SemiBold),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                val folder = dir.trimEnd('/').substringAfterLast('/')
                Text(
                    listOf(engineLabel, folder).filter { it.isNotBlank() }.joinToString(" \u00b7 "),
                    style = ForgeTheme.buildDetailStyle(11.sp, ForgeTheme.accentColor),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            Box(
                modifier = Modifier
                    .size(7.dp)
                    .clip(CircleShape)
                    .background(if (busy) ForgeTheme.warningColor else ForgeTheme.dimColor),
            )
            if (contextLimit > 0) {
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    "${forgeContextLabel(contextTokens)} / ${forgeContextLabel(contextLimit)}",
                    style = ForgeTheme.buildDetailStyle(
                        10.sp,
                        if (contextTokens * 5 >= contextLimit * 4) ForgeTheme.warningColor else ForgeTheme.accentColor,
                    ),
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .clip(CircleShape)
                    .background(Color.White.copy(alpha = 0.08f))
                    .clickableGlass { onChanges() },
                contentAlignment = Alignment.Center,
            ) {
                val icon = IconMapper.lookupEntry("diff")
                if (icon != null) {
                    LivingIcon(icon, size = 18.dp, tint = ForgeTheme.glassColor)
                } else {
                    Text("\u00b1", style = ForgeTheme.buildTextStyle(16.sp, ForgeTheme.surfaceColor))
                }
            }
        }
    }
    /**
     * The room's input bar: the session's todo list while any item is open, the slash commands (the built-in ones, then the engine's own for the project)
     * matching a typed "/word" (a pick runs it through [onCommand] with the rest of the line as its arguments), the text field, then the agent chip
     * ([agent], forge / chart / recon; a tap runs [onCycleAgent]), the model chip ([model]'s name, else [selectedModel]; a tap runs [onModels]), the
     * effort chip for a reasoning model ([effort]; a tap runs [onEffort]) and the send button (SendInputAction): with text it hands the text to [onSend]
     * (queued while [busy]); with none while the agent works it is the stop button ([onStop]). The mic beside it is RecordAudioPermissionAction: it asks
     * for the microphone when it may not record, else starts listening (a tap while listening stops and transcribes, through SageCode.transcribe,
     * ByteTranscriber.kt) and what was heard joins the typed text. The picture button before it picks images for the message (picker callback,
     * ActionLambda kind 20, reads them into the attachments as data URIs).
     */
    @JvmStatic
    @Composable
    fun ForgeInputBar(
        todos: List<CodeTodo>,
        dir: String,
        sessionId: String,
        busy: Boolean,
        agent: String,
        model: CodeModel?,
        selectedModel: String,
        effort: String,
        onCommand: Function2<String, String, Any?>,
        onCycleAgent: () -> Any?,
        onModels: () -> Any?,
        onEffort: () -> Any?,
        onSend: (String, List<String>) -> Unit,
        onStop: () -> Any?,
    ) {
        val input = remember(sessionId) { mutableStateOf("") }
        val attachments = remember(sessionId) { mutableStateListOf<String>() }
        val text = input.value
        val commandMode = text.startsWith("/")
        val word = text.removePrefix("/").substringBefore(' ').lowercase()
        // The engine's own commands for the session's project (loadCommands) follow the built-in ones;
        // a failed load leaves the built-in list alone.
        val engineCommands = remember(sessionId) { mutableStateOf<List<Any?>>(emptyList()) }
        LaunchedEffect(sessionId, dir) {
            try {
                loadCommands(sessionId, dir, engineCommands)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                engineCommands.value = emptyList()
            }
        }
        val allCommands = slashCommands + engineCommands.value.filterIsInstance<CodeCommand>().filter { c -> slashCommands.none { it.name == c.name } }
        val commands = if (commandMode) allCommands.filter { it.name.startsWith(word) } else emptyList()
        val canSend = text.isNotBlank() || attachments.isNotEmpty()
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val speech = remember(sessionId) { SpeechController(null, VoiceRecorder(context), scope) { it.transcribeBytes() } }
        // Once the microphone is granted, the tap that asked for it goes on to listen.
        val latestMic = remember { AtomicReference<RecordAudioPermissionAction?>(null) }
        val micPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) latestMic.get()?.invoke()
        }
        @Suppress("UNCHECKED_CAST")
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(),
            remember(scope, context, attachments) { app.actions.ActionLambda(scope, context, attachments, 20) } as (List<Uri>) -> Unit)
        val mic = RecordAudioPermissionAction(speech.processing, speech.listening, context, micPermission, speech, input)
        latestMic.set(mic)
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            if (todos.any { it.status != "completed" && it.status != "cancelled" }) {
                ForgeGlassKt.renderTodos(todos, Modifier)
            }
            commands.take(6).forEach { command ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickableGlass { submitCommand({ n, a -> onCommand.invoke(n, a) }, input, command) }
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                ) {
                    Text("/" + command.name, style = ForgeTheme.buildTextStyle(13.sp, ForgeTheme.surfaceColor, FontWeight.SemiBold))
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(command.description, style = ForgeTheme.buildDetailStyle(12.sp, ForgeTheme.accentColor), maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(18.dp))
                    .background(Color.White.copy(alpha = 0.06f))
                    .padding(horizontal = 14.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(modifier = Modifier.weight(1f)) {
                    if (text.isEmpty()) {
                        Text(if (busy) "Queue a message\u2026" else "Tell the forge what to make\u2026", style = ForgeTheme.buildTextStyle(14.sp, ForgeTheme.placeholderColor))
                    }
                    BasicTextField(
                        value = text,
                        onValueChange = { input.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = ForgeTheme.buildTextStyle(14.sp, ForgeTheme.surfaceColor).copy(shadow = null),
                        cursorBrush = SolidColor(ForgeTheme.cursorColor),
                        maxLines = 6,
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                // The picture button (image icon, ForgeRoomComposables' imageLambda): the picked images are
                // read by the picker's callback (ActionLambda kind 20, UriTextReader) as data URIs into the
                // attachments the send hands on; their count shows beside the icon.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(15.dp))
                        .background(Color.White.copy(alpha = 0.06f))
                        .semantics { contentDescription = "Attach images" }
                        .clickableGlass { picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }
                        .padding(5.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ForgeRoomComposables.getImageLambda().invoke(currentComposer, 0)
                    if (attachments.isNotEmpty()) {
                        Text(attachments.size.toString(), modifier = Modifier.padding(horizontal = 3.dp),
                            style = ForgeTheme.buildDetailStyle(11.sp, ForgeTheme.accentColor))
                    }
                }
                Spacer(modifier = Modifier.width(8.dp))
                Box(
                    modifier = Modifier
                        .size(30.dp)
                        .clip(CircleShape)
                        .background(if (speech.listening) ForgeTheme.errorColor.copy(alpha = 0.3f) else Color.White.copy(alpha = 0.06f))
                        .semantics { contentDescription = "Voice input" }
                        .clickableGlass { mic.invoke() },
                    contentAlignment = Alignment.Center,
                ) {
                    val icon = IconMapper.lookupEntry("mic")
                    if (icon != null) {
                        LivingIcon(icon, size = 16.dp, tint = if (speech.processing) ForgeTheme.accentColor else ForgeTheme.surfaceColor)
                    } else {
                        Text(if (speech.listening) "\u25a0" else "\u25cf", style = ForgeTheme.buildTextStyle(13.sp, ForgeTheme.surfaceColor))
                    }
                }
                Spacer(modifier = Modifier.width(8.dp))
                val send = SendInputAction(commandMode, commands, canSend, onSend, attachments, busy, { onStop(); Unit }, onCommand, input)
                Text(
                    when {
                        canSend && busy -> "Queue"
                        canSend || !busy -> "Send"
                        else -> "Stop"
                    },
                    modifier = Modifier.clip(RoundedCornerShape(50))
                        .background(if (canSend || busy) ForgeTheme.accentColor.copy(alpha = 0.25f) else Color.White.copy(alpha = 0.06f))
                        .clickableGlass { send.invoke() }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    style = ForgeTheme.buildTextStyle(13.sp, ForgeTheme.surfaceColor, FontWeight.SemiBold),
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    normalizeMode(agent),
                    modifier = Modifier.clickableGlass { onCycleAgent() }.padding(horizontal = 6.dp, vertical = 2.dp),
                    style = ForgeTheme.buildDetailStyle(11.sp, ForgeTheme.accentColor),
                )
                Text(
                    model?.name?.ifBlank { null } ?: selectedModel,
                    modifier = Modifier.clickableGlass { onModels() }.padding(horizontal = 6.dp, vertical = 2.dp),
                    style = ForgeTheme.buildDetailStyle(11.sp, ForgeTheme.surfaceColor),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                if (model?.reasoning == true) {
                    Text(
                        effort,
                        modifier = Modifier.clickableGlass { onEffort() }.padding(horizontal = 6.dp, vertical = 2.dp),
                        style = ForgeTheme.buildDetailStyle(11.sp, ForgeTheme.accentColor),
                    )
                }
            }
        }
    }
}
