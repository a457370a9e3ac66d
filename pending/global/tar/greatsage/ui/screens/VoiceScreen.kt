package global.tar.greatsage.ui.screens

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import global.tar.greatsage.audio.VoiceRecorder
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.viewmodel.VoiceChatState
import global.tar.greatsage.ui.viewmodel.VoiceViewModel

@Composable
fun VoiceScreen(viewModel: VoiceViewModel) {
    val voiceState by viewModel.state.collectAsState()
    val context = LocalContext.current
    // Kept across recompositions so start and stop act on the same recorder instance.
    val voiceRecorder = remember { VoiceRecorder(context) }

    // Permission state
    var hasPermission by remember {
        // Checked once when first composed; later changes arrive only through the launcher result
        // below.
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED
        )
    }

    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> hasPermission = granted }

    // Start recording for hands-free mode
    val startHandsFreeRecording = remember(voiceRecorder, viewModel, context) {
        {
            // Only move the view model to RECORDING when the recorder really started, so the state
            // never shows recording without a live recorder.
            val success = voiceRecorder.startHandsFreeRecording(
                onSilenceDetected = {
                    val audioData = voiceRecorder.stopRecording()
                    if (audioData != null && audioData.isNotEmpty()) {
                        viewModel.stopRecordingAndSend(audioData, context)
                    } else {
                        viewModel.cancelRecording()
                    }
                }
            )
            if (success) viewModel.startRecording()
        }
    }

    // In hands-free mode, start listening again once the chat is back to idle after a response
    LaunchedEffect(voiceState.chatState) {
        if (voiceState.chatState == VoiceChatState.IDLE && voiceState.handsFreeMode && voiceState.lastResponse.isNotEmpty()) {
            startHandsFreeRecording()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(SageColors.bgBase)
            .windowInsetsPadding(androidx.compose.foundation.layout.WindowInsets.statusBars)
    ) {
        // ── Top header ─────────────────────────────────────────────────────
        VoiceHeader(voiceState)

        // ── Main content ───────────────────────────────────────────────────
        Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier.padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Voice orb
                VoiceOrb(
                    state = voiceState,
                    hasPermission = hasPermission,
                    onRequestPermission = remember(permissionLauncher) {
                        { permissionLauncher.launch(Manifest.permission.RECORD_AUDIO) }
                    },
                    onStartListening = remember(voiceRecorder, viewModel, context) {
                        {
                            // voiceState is a delegated property, so this reads the current state
                            // when tapped, even though the lambda is not re-remembered when the
                            // state changes.
                            if (voiceState.handsFreeMode) {
                                val success = voiceRecorder.startHandsFreeRecording {
                                    val audioData = voiceRecorder.stopRecording()
                                    if (audioData != null && audioData.isNotEmpty()) {
                                        viewModel.stopRecordingAndSend(audioData, context)
                                    } else {
                                        viewModel.cancelRecording()
                                    }
                                }
                                if (success) viewModel.startRecording()
                            } else {
                                // Push-to-talk mode: recording runs until onStopRecording or
                                // onCancelRecording.
                                val success = voiceRecorder.startRecording()
                                if (success) viewModel.startRecording()
                            }
                        }
                    },
                    onStopRecording = remember(voiceRecorder, viewModel, context) {
                        {
                            // A null or empty capture goes to cancelRecording, so the view model
                            // never gets an empty payload to send.
                            val audioData = voiceRecorder.stopRecording()
                            if (audioData != null && audioData.isNotEmpty()) {
                                viewModel.stopRecordingAndSend(audioData, context)
                            } else {
                                viewModel.cancelRecording()
                            }
                        }
                    },
                    onCancelRecording = remember(voiceRecorder, viewModel) {
                        {
                            // The recorder is cancelled before the view model, so the captured
                            // audio is dropped rather than sent.
                            voiceRecorder.cancelRecording()
                            viewModel.cancelRecording()
                        }
                    }
                )

                Spacer(modifier = Modifier.height(32.dp))

                // Waveform (shown when recording)
                if (voiceState.chatState == VoiceChatState.RECORDING) {
                    WaveformBars()
                    Spacer(modifier = Modifier.height(24.dp))
                }

                // Thinking bar (shown during processing)
                if (voiceState.chatState == VoiceChatState.PROCESSING) {
                    ThinkingBar(toolName = voiceState.toolStatusTool)
                    Spacer(modifier = Modifier.height(24.dp))
                }

                // Conversation display
                val showConversation = voiceState.lastTranscription.isNotEmpty() ||
                    voiceState.currentDisplayText.isNotEmpty() ||
                    voiceState.lastResponse.isNotEmpty()

                // Shown as soon as any of transcription, partial text or response is non-empty.
                if (showConversation) {
                    ConversationDisplay(
                        transcription = voiceState.lastTranscription,
                        responseText = when {
                            // While a reply is streaming or being played, show the partial text
                            // built so far; otherwise show the finished response.
                            voiceState.isStreaming || voiceState.chatState == VoiceChatState.STREAMING -> voiceState.currentDisplayText
                            voiceState.chatState == VoiceChatState.PLAYING -> voiceState.currentDisplayText
                            else -> voiceState.lastResponse
                        },
                        thinkingText = voiceState.thinkingMessage,
                        toolName = voiceState.toolStatusTool,
                        toolLabel = voiceState.toolStatusLabel,
                        toolDetail = voiceState.toolStatusDetail,
                        isPlaying = voiceState.chatState == VoiceChatState.PLAYING || voiceState.chatState == VoiceChatState.STREAMING,
                        isProcessing = voiceState.chatState == VoiceChatState.PROCESSING,
                        summary = voiceState.speechSummary,
                        stepLog = voiceState.toolStepLog
                    )
                }

                // Action option chips, shown below the response while actions are pending.
                val pendingChips = voiceState.pendingActions
                // pendingActions may be null; both null and empty hide the chip row.
                if (!pendingChips.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.height(16.dp))
                    VoiceActionChipRow(
                        options = pendingChips,
                        chosen = voiceState.chosenAction,
                        onChoose = remember(viewModel) {
                            { value: String -> viewModel.chooseVoiceAction(value) }
                        }
                    )
                }
            }
        }

        // ── Bottom instructions ─────────────────────────────────────────────
        VoiceInstructions(
            state = voiceState,
            hasPermission = hasPermission,
            onToggleMode = remember(viewModel) {
                { viewModel.toggleHandsFreeMode() }
            }
        )
    }
}
