/*
 * Runs one of many small, unrelated actions chosen by the integer tag given at construction,
 * against a target captured as Any? and cast to the type that tag expects. Some branches change
 * Compose or view-model state and return Unit, while others compute and return a value such as a
 * level, an index, a flag, an iterator or a directory. Since the target is untyped, pairing a tag
 * with the wrong target only fails, with a ClassCastException, when invoke runs. Every tag without
 * its own branch, negatives included, falls to the notification update at the end.
 */
package app.island

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.media3.exoplayer.ExoPlayer
import app.actions.AssistantState
import app.chart.LambdaDispatch
import app.dashboard.AssistantViewModel
import app.dashboard.CatalogViewModel
import app.dashboard.FocusViewModel
import app.dashboard.GalleryViewModel
import app.dashboard.MealPlanViewModel
import app.dashboard.TaskViewModel
import app.dashboard.VoiceState
import app.dashboard.copy
import app.dashboard.BookReaderViewModel as VoiceState2Holder
import app.mast.NavTab
import app.overlay.FloatingBubble
import app.scene2.PetBehavior
import app.reader.PlayerHolder
import app.state.PlayerStateHolder
import app.ui.forge.ForgePreviewTask
import app.ui.forge.ForgeRun
import app.ui.forge.QuestApiClient
import app.ui.forge.QuestionSet
import app.ui.screens3.ThemePreset as ColorTheme
import app.ui.screens3.ThemeColors2
import app.voice.SpeechController
import app.voice.VoiceRecorder
import global.tar.greatsage.audio.WakeUtteranceCapture
import global.tar.greatsage.data.code.CodeState
import global.tar.greatsage.data.code.SageCode
import global.tar.greatsage.service.KitsuneWakeActivity
import global.tar.greatsage.service.MusicPlaybackService
import global.tar.greatsage.ui.screens.call.CallActivity
import global.tar.greatsage.ui.screens.call.DialerActivity
import java.io.File
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** Small actions on a captured target, picked by [tag]. */
@OptIn(InternalSerializationApi::class)
class TaggedAction(val target: Any?, val tag: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (tag) {
            // FrameSampler installs TaggedAction(ch, 0) as owner.onIdle, so invoking it wakes the
            // sampler's ch.receive(); trySend never suspends, and on a conflated channel several
            // signals before the receive collapse into one wake-up.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as SendChannel<Unit>).trySend(Unit)
                return Unit
            }

            1 -> {
                val args = target as RuleCheck
                // Uses the enum ordinal, so reordering AssistantState entries changes which state
                // gets which level; for ordinal 1 a level of 0.4 gives 0.25 + 0.4 * 0.75 = 0.55,
                // and levels 0 and 1 span 0.25 to 1.0.
                return when ((args.state() as AssistantState).ordinal) {
                    1 -> 0.25f + (args.levelSupplier.invoke() as Number).toFloat() * 0.75f
                    3 -> 0.35f
                    4 -> 0.60f
                    else -> 0f
                }
            }

            2 -> {
                (target as AssistantViewModel).loadIfNeeded(true)
                return Unit
            }

            // A null target is allowed here and leaves everything unchanged; otherwise only
            // selectedPerson is cleared.
            3 -> {
                (target as CatalogViewModel?)?.state?.let { c ->
                    c.value = (c.value as app.dashboard.BlackBoxUiState).copy(selectedPerson = null)
                }
                return Unit
            }

            4 -> {
                val flow = (target as MealPlanViewModel).uiState
                // copy keeps every other field of the current state and resets only error.
                flow.value = (flow.value as app.dashboard.ContactUiState).copy(error = null)
                return Unit
            }

            5 -> {
                ThemeColors2.currentTheme.value = target as ColorTheme
                return Unit
            }

            6 -> {
                val s = target as VoiceRecorder
                val pcm = s.pcmBuffer.toByteArray()
                // Returns null when the buffer holds fewer bytes than half the sample rate, for
                // example fewer than 8000 bytes at 16000; otherwise the bytes are wrapped by
                // wrapWav.
                return if (pcm.size < s.sampleRate / 2) null else s.wrapWav(pcm)
            }

            7 -> {
                val flow = (target as FocusViewModel).eventsState
                flow.value = (flow.value as app.dashboard.ScheduleUiState).copy(error = null)
                return Unit
            }

            8 -> {
                val vm = target as TaskViewModel
                // Besides calling clearError, the error is also cleared directly on stateFlow by
                // the next lines.
                vm.clearError()
                val flow = vm.stateFlow
                flow.value = (flow.value as app.dashboard.TaskUiState).copy(error = null)
                return Unit
            }

            // Tag 9 returns the captured target unchanged.
            9 -> return target
            10 -> {
                (target as CallActivity).finish()
                return Unit
            }

            11 -> {
                (target as DialerActivity).finish()
                return Unit
            }

            12 -> {
                // Sets the global flag to the negation of the target's own laptopLocked value, so
                // the result depends on the target, not on the flag's previous value.
                SageCode.laptopLocked = !(target as CodeState).laptopLocked
                return Unit
            }

            13 -> {
                val c = target as QuestApiClient?
                if (c != null) {
                    // Mark the current run as running again, keeping its other details.
                    while (true) {
                        val a = c.state
                        val s = a.value as QuestionSet
                        val r = s.currentRun ?: ForgeRun(
                            "preview", "running", null,
                            "", "", "", "",
                            0, "",
                        )
                        if (a.compareAndSet(
                                s, s.copy(
                                    currentRun = ForgeRun(
                                        r.source, "running",
                                        r.succeeded, r.headline,
                                        "", r.output, r.display,
                                        r.imageCount, r.timestamp,
                                    )
                                )
                            )
                        ) break
                    }
                    // Launched only after the state shows the run as running, so observers see
                    // that status before the task starts.
                    c.scope.launch { ForgePreviewTask(c).run() }
                }
                return Unit
            }

            14 -> {
                (target as GalleryViewModel).setSource(null)
                return Unit
            }

            15 -> {
                val player = (target as PlayerHolder).player as ExoPlayer
                // After a playback error the player is prepared again and started; otherwise this
                // toggles between pause and play.
                when {
                    player.playerError != null -> {
                        player.prepare()
                        player.play()
                    }

                    player.isPlaying -> player.pause()
                    else -> player.play()
                }
                return Unit
            }

            16 -> {
                val h = target as PlayerStateHolder
                // Prefers a non-negative selected index and otherwise falls back to the smallest
                // member of the selected set; for example an index of -1 with set {4, 2} gives 2,
                // and an empty set gives -1.
                return if ((h.selectedIndex as MutableIntState).intValue >= 0) {
                    (h.selectedIndex as MutableIntState).intValue
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (h.selectedState as MutableState<Set<Int>>).value.minOrNull() ?: -1
                }
            }

            17 -> {
                val c = target as SpeechController
                // True while either listening or processing is under way.
                return c.listening || c.processing
            }

            // Each call wraps the tab in a new, separate state holder.
            18 -> return mutableStateOf(target as NavTab)
            19 -> {
                val descriptor = target as S7.e_2
                return U7.K_2.c(descriptor, descriptor.i)
            }

            20 -> return buildSerialDescriptor(
                "kotlin.Unit", StructureKind.OBJECT,
                builder = LambdaDispatch(target, 28) as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder.() -> Unit,
            )

            21 -> {
                val c = target as WakeUtteranceCapture
                // Falls back to internal storage when the external files directory is null; the
                // folder is created when missing and the File is returned either way.
                val dir = c.context.getExternalFilesDir(null) ?: c.context.filesDir
                val f = File(dir, "wake_captures")
                if (!f.exists()) f.mkdirs()
                return f
            }

            22 -> {
                (target as FloatingBubble).stopPulse()
                return Unit
            }

            23 -> {
                val h = target as VoiceState2Holder
                val d = h.state
                // Returns the chat to idle, shows the last response as display text and ends
                // streaming, keeping all other fields.
                d.value = (d.value as app.dashboard.VoiceState2).copy(
                    chatState = VoiceState.IDLE,
                    currentDisplayText = (h.state.value as app.dashboard.VoiceState2).lastResponse,
                    isStreaming = false,
                )
                return Unit
            }

            // Tags 24 and 25 return an iterator over an array or an Iterable target respectively.
            24 -> return (target as Array<*>).iterator()
            25 -> return (target as Iterable<*>).iterator()
            26 -> {
                (target as PetBehavior).callOut()
                return Unit
            }

            27 -> {
                (target as KitsuneWakeActivity).finish()
                return Unit
            }

            28 -> {
                (target as I7.q_2).N(Unit)
                return Unit
            }

            else -> {
                (target as MusicPlaybackService).updateNotification()
                return Unit
            }
        }
    }
}
