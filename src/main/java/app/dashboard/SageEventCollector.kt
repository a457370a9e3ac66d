/*
 * Turns each SageEvent from the repository into a new copy of the view model's `_uiState`, and
 * every branch reads the latest value just before it writes. A foreground turn (null route id)
 * usually runs Thinking, then Reasoning, Delta, ToolStatus and ActionChips, then Done or Error.
 * Thinking resets the in-flight fields, deltas and tool events build `inFlightSegments` and
 * `inFlightToolSteps`, and Done or Error turns that work into one transcript message, clears it
 * and calls `drainPending`. The shared `typing` flag is cleared by Thinking; while it is set, a
 * foreground Done or Error only clears it. Connected, ThreadChanged, ThreadList and Disconnected
 * handle the session and thread, and many other event kinds are ignored here.
 */
package app.dashboard

import global.tar.greatsage.ui.viewmodel.ToolStatusInfo
import app.ui.components.stripMemoryTag
import app.ui.components3.AnalyticsEvent
import app.ui.components3.HapticShortcuts
import app.ui.screens3.ChatMessage
import global.tar.greatsage.data.SageEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies each [SageEvent] from the repository to the UI state of [viewModel].
 */
internal class SageEventCollector(private val viewModel: SageChatViewModel) : FlowCollector<SageEvent> {
    override suspend fun emit(event: SageEvent) {
        // `apply` gives the branches direct access to the view model's `_uiState`, `typing` and
        // `drainPending`.
        viewModel.apply {
        when (event) {
            is SageEvent.Connected -> {
                // Load the thread's history when the thread changed, or when the transcript is still
                // empty and idle; otherwise keep the current transcript. A turn sent before any
                // thread was named goes to this thread, so it stays.
                val current = _uiState.value
                // Worked cases: the stored thread is "a" and the event brings "b", so history
                // loads; there is no stored thread, a turn is loading and the event brings "b", so
                // the messages are kept; there is no stored thread, the transcript is empty and
                // nothing is loading, so history loads.
                val loadHistory = event.thread != null &&
                    ((event.thread.id != current.thread?.id && (current.thread != null || !current.isLoading)) ||
                        (current.messages.isEmpty() && !current.isLoading))
                // The `!!` cannot throw, because `loadHistory` is false whenever `event.thread` is
                // null. The stored thread drops its history because the transcript now holds those
                // messages. A Connected event with no thread keeps the previous thread.
                _uiState.value = current.copy(
                    messages = if (loadHistory) event.thread!!.history.map { it.toChatMessage() } else current.messages,
                    isConnected = true,
                    sessionId = event.sessionId,
                    error = null,
                    thread = event.thread?.copy(history = emptyList()) ?: current.thread
                )
            }
            is SageEvent.ThreadChanged -> {
                val t = event.thread
                val current = _uiState.value
                // A thread switch always replaces the transcript with the new thread's history,
                // takes the thread id as the session id and drops offered chips. Streaming fields
                // and `isLoading` are left as they are.
                _uiState.value = current.copy(
                    messages = t.history.map { it.toChatMessage() },
                    thread = t.copy(history = emptyList()),
                    sessionId = t.id,
                    pendingActions = null,
                    pendingActionsPrompt = null,
                    pendingActionsContext = null
                )
            }
            is SageEvent.ThreadList -> {
                // Replaces the whole thread list; it does not merge with the old one.
                _uiState.value = _uiState.value.copy(threads = event.threads)
            }
            is SageEvent.Thinking -> {
                // Only the foreground chat (no route id) starts a new turn.
                if (event.routeId == null) {
                    // Clearing `typing` here means the matching Done or Error takes the full path
                    // and does not just clear the flag.
                    typing = false
                    // `turnStartedAt` is recorded so that Done can work out `thinkingMs`; the
                    // reasoning and segment buffers start empty for the new turn.
                    _uiState.value = _uiState.value.copy(
                        isLoading = true,
                        streamingText = "",
                        inFlightSegments = emptyList<TurnSegment>(),
                        inFlightToolSteps = emptyMap<Int, ToolStep>(),
                        turnStartedAt = System.currentTimeMillis(),
                        reasoning = ""
                    )
                }
            }
            is SageEvent.Reasoning -> {
                // Reasoning text is appended chunk by chunk; chunks from routed events are
                // dropped.
                if (event.routeId == null) _uiState.value = _uiState.value.copy(reasoning = _uiState.value.reasoning + event.text)
            }
            is SageEvent.Delta -> {
                // Deltas from routed events are ignored, so only the foreground chat streams text.
                if (event.routeId == null) {
                    // Accumulate streaming text
                    val newText = _uiState.value.streamingText + event.text
                // Build up segments — text and tool cards interleaved in arrival order
                val segs = _uiState.value.inFlightSegments.toMutableList()
                // A delta extends the last segment when that segment is text, and starts a new
                // text segment after a tool card or on an empty list. Example: [Text("Hi")] plus "
                // there" gives [Text("Hi there")]; [Text("Hi"), Step 1] plus "ok" gives
                // [Text("Hi"), Step 1, Text("ok")].
                if (segs.isNotEmpty() && segs.last() !is StepSeg) {
                    // This relies on TextSegment being the only non-step kind of segment.
                    val last = segs.last() as TextSegment
                    segs[segs.lastIndex] = TextSegment(last.text + event.text)
                } else segs.add(TextSegment(event.text))
                // `streamingText` keeps the whole reply as flat text, and `inFlightSegments` keeps
                // the same text split around the tool cards.
                _uiState.value = _uiState.value.copy(
                    streamingText = newText,
                    inFlightSegments = segs
                )
                }
            }
            is SageEvent.ActionChips -> {
                // Hold the offered choices until the turn's `done`; an empty option list is ignored.
                if (event.routeId == null && event.options.isNotEmpty()) {
                    // A later non-empty ActionChips event replaces an earlier one; the set lasts
                    // until Done, Error or ThreadChanged clears it.
                    _uiState.value = _uiState.value.copy(
                        pendingActions = event.options,
                        pendingActionsPrompt = event.prompt,
                        pendingActionsContext = event.context
                    )
                }
            }
            is SageEvent.Done -> {
                // When `typing` is set, a foreground Done is used up just by clearing the flag: no
                // haptic, no message and no `drainPending`. A routed Done does nothing at all.
                if (event.routeId == null && typing) {
                    typing = false
                } else {
                if (event.routeId == null) HapticShortcuts.play(AnalyticsEvent.Receive)
                if (event.routeId == null) {
                // Main chat completed
                        val rawText = event.text.ifEmpty { _uiState.value.streamingText }
                        // Strip the memory tag before showing the reply.
                        val sageText = stripMemoryTag(rawText)

                // Snapshot tool steps from inFlightToolSteps (has all the data)
                val finalSteps = _uiState.value.inFlightToolSteps.values.toList()

                    // Action chips arrive either bundled on `done` or just before it as an `action_chips`
                    // event (set into [pendingActions]); prefer the bundled set, fall back to the latter.
                    val actions = (event.actions?.takeIf { it.isNotEmpty() }) ?: _uiState.value.pendingActions
                // The reasoning and elapsed time are read before the copy below resets `reasoning`
                // and `turnStartedAt`.
                val reasoning = _uiState.value.reasoning
                // A zero start time means no Thinking event opened this turn, so the time is 0 and
                // not the time since the epoch. Example: started at 1000 and now 4500 gives 3500.
                val thinkingMs = if (_uiState.value.turnStartedAt > 0L) System.currentTimeMillis() - _uiState.value.turnStartedAt else 0L
                // The finished turn becomes one Sage message, with its tool steps in the order
                // they were first seen. All in-flight fields and held chips are then cleared,
                // ready for the next Thinking.
                _uiState.value = _uiState.value.copy(
                            messages = _uiState.value.messages + ChatMessage(
                                content = sageText,
                                isFromSage = true,
                                images = event.images,
                                files = event.files,
                                actions = actions,
                                actionPrompt = event.actionsPrompt ?: _uiState.value.pendingActionsPrompt,
                                actionContext = event.actionsContext ?: _uiState.value.pendingActionsContext,
                                toolSteps = finalSteps,
                        reasoning = reasoning,
                        thinkingMs = thinkingMs,
                        mood = event.mood
                            ),
                            isLoading = false,
                            streamingText = "",
                            toolStatus = null,
                            inFlightSegments = emptyList<TurnSegment>(),
                            inFlightToolSteps = emptyMap<Int, ToolStep>(),
                    pendingActions = null,
                    pendingActionsPrompt = null,
                    pendingActionsContext = null,
                    reasoning = "",
                    turnStartedAt = 0L
                        )
                // Called only after the foreground turn has been written with `isLoading` false.
                drainPending()
                    }
                }
            }
            is SageEvent.Error -> {
                // This has the same `typing` rule as Done: a foreground error that arrives while
                // the flag is set only clears it.
                if (event.routeId == null && typing) {
                    typing = false
                } else {
                // The error haptic also plays for routed errors, but the state changes below
                // happen only for the foreground chat.
                HapticShortcuts.error()
                // The transcript shows the friendly text when the connection is down, but the
                // `error` field always keeps the raw message.
                if (event.routeId == null) {
                        // If connection is gone, show a helpful message instead of raw error
                        val friendlyError = if (!_uiState.value.isConnected) "Connection failed. Check gateway is running." else event.message
                // The reset matches Done, but no tool steps, reasoning or chips are saved into the
                // error message.
                _uiState.value = _uiState.value.copy(
                            messages = _uiState.value.messages + ChatMessage(
                                content = friendlyError,
                                isFromSage = true
                            ),
                            isLoading = false,
                            streamingText = "",
                            error = event.message,
                            toolStatus = null,
                            inFlightSegments = emptyList<TurnSegment>(),
                            inFlightToolSteps = emptyMap<Int, ToolStep>(),
                pendingActions = null,
                pendingActionsPrompt = null,
                pendingActionsContext = null,
                reasoning = "",
                turnStartedAt = 0L
                        )
                // As after Done, this runs only once the failed turn has been closed.
                drainPending()
                    }
                }
            }
            is SageEvent.Disconnected -> {
                // Any in-flight turn ends without a message. The transcript, held chips and thread
                // stay, and `isConnected` false makes a later Error show the friendly text.
                _uiState.value = _uiState.value.copy(
                    isConnected = false,
                    isLoading = false,
                    streamingText = "",
                    toolStatus = null,
                    inFlightSegments = emptyList<TurnSegment>(),
                    inFlightToolSteps = emptyMap<Int, ToolStep>(),
                    reasoning = "",
                    turnStartedAt = 0L
                )
            }
            is SageEvent.ToolStatus -> {
                // The tick plays on every running event, including repeats for the same step.
                if (event.status == "running") HapticShortcuts.tick()

                // Working on copies means the lists and map in the current state are never changed
                // in place.
                val updatedSegments = _uiState.value.inFlightSegments.toMutableList()
                val updatedSteps = (_uiState.value.inFlightToolSteps as Map<Int, ToolStep>).toMutableMap()
                // Tool events are not filtered by route id; the step id keys both the step map and
                // the lookup of its segment.
                val sid = event.stepId

                // A step's running events accumulate into one card, with one phase per label.
                if (event.status == "running") {
                    val prev = updatedSteps[sid]
                    val phase = MinionPhase(event.label, event.detail)
                    val step = if (prev != null) {
                        // If the last phase has the same label, it is replaced so that only its
                        // detail updates; otherwise a new phase is added. Example: [search:"a"]
                        // plus search:"b" gives [search:"b"], and a later read event gives
                        // [search:"b", read].
                        val phases = if (prev.phases.isNotEmpty() && prev.phases.last().label == event.label)
                            prev.phases.dropLast(1) + phase else prev.phases + phase
                        // A blank tool name and a null brief or report keep the earlier values.
                        prev.copy(
                            tool = event.tool.ifBlank { prev.tool },
                            label = event.label,
                            detail = event.detail,
                            status = "running",
                            phases = phases,
                            brief = event.brief ?: prev.brief,
                            report = event.report ?: prev.report
                        )
                    } else ToolStep(
                        stepId = sid,
                        tool = event.tool,
                        label = event.label,
                        detail = event.detail,
                        status = "running",
                        phases = listOf(phase),
                        brief = event.brief,
                        report = event.report
                    )
                    updatedSteps[sid] = step
                    // An existing card is updated in place so it keeps its position among the text
                    // segments; a new step is added at the end.
                    val segments = if (updatedSegments.any { it is StepSeg && it.step.stepId == sid })
                        updatedSegments.map { if (it is StepSeg && it.step.stepId == sid) StepSeg(step) else it }
                    else updatedSegments + StepSeg(step)
                        // A running tool sets `isLoading` back to true and shows the latest tool
                        // in the `toolStatus` banner.
                        _uiState.value = _uiState.value.copy(
                            isLoading = true,
                            toolStatus = ToolStatusInfo(
                                tool = event.tool,
                                label = event.label,
                                detail = event.detail
                            ),
                            inFlightSegments = segments,
                            inFlightToolSteps = updatedSteps
                        )
                } else {
                    // Any status other than "running" ends the step: "error" stays "error", and
                    // every other value becomes "done".
                    val existing = updatedSteps[sid]
                    // A finishing event for a step that never had a running event is ignored.
                    if (existing != null) {
                        val terminal = MinionPhase(event.label, event.detail)
                        // The final phase is added only if its label differs from the last phase,
                        // so a finish that reuses the running label adds nothing.
                        val phases = if (existing.phases.isNotEmpty() && existing.phases.last().label == event.label)
                            existing.phases else existing.phases + terminal
                        // `count` and `sources` always take the event's values, even when these
                        // are null; detail, brief, report, trace and card keep their earlier
                        // values when the event has none.
                        val updated = existing.copy(
                            label = event.label,
                            detail = event.detail ?: existing.detail,
                            status = if (event.status == "error") "error" else "done",
                            count = event.count,
                            sources = event.sources,
                            phases = phases,
                            brief = event.brief ?: existing.brief,
                            report = event.report ?: existing.report,
                            trace = event.trace ?: existing.trace,
                            // Keep the previous card when this event carries none.
                            card = event.card ?: existing.card
                        )
                        updatedSteps[sid] = updated
                        val segments = updatedSegments.map {
                            if (it is StepSeg && it.step.stepId == sid) StepSeg(updated) else it
                        }

                        // `toolStatus` and `isLoading` are left unchanged here; the banner clears
                        // only on Done, Error or Disconnected.
                        _uiState.value = _uiState.value.copy(
                            inFlightSegments = segments,
                            inFlightToolSteps = updatedSteps
                        )
                    }
                }
            }
            is SageEvent.TaskUpdate -> {
            }
            is SageEvent.PendingResponse -> {
            }
            is SageEvent.SendCommand -> {
            }
            is SageEvent.ActivityLog -> {
            }
            is SageEvent.TaskReminder -> {
                // Post the reminder as a Sage message in the thread.
                _uiState.value = _uiState.value.copy(
                    messages = _uiState.value.messages + ChatMessage(
                        content = event.message,
                        isFromSage = true
                    )
                )
            }
            is SageEvent.SageInsight -> {
            }
            is SageEvent.ExpenseUpdate -> {
            }
            is SageEvent.ShoppingUpdate -> {
            }
            is SageEvent.SkillAcquired -> {
            }
            is SageEvent.SkillProgress -> {
            }
            is SageEvent.LevelUp -> {
            }
            is SageEvent.AchievementEarned -> {
            }
            is SageEvent.TraitUpdate -> {
            }
            is SageEvent.HealthUpdate -> {
            }
            is SageEvent.DailyBriefing -> {
            }
            is SageEvent.NudgeReminder -> {
            }
            is SageEvent.ScheduleReminder -> {
            }
            is SageEvent.ReminderFired -> {
            }

            is SageEvent.PermissiveCueEvent -> {
                // Not used in main chat
            }
            is SageEvent.PermissiveNotes -> {
            }
            is SageEvent.PermissiveSpeech -> {
            }
            is SageEvent.PermissiveAudio -> {
            }
            is SageEvent.PermissiveAudioError -> {
            }
            is SageEvent.PermissiveSpeechEnd -> {
            }
            is SageEvent.SttPartial -> {
            }
            is SageEvent.SttFinal -> {
            }
            is SageEvent.SttIgnored -> {
            }
            is SageEvent.SttSpeechStart -> {
            }
            is SageEvent.PermissiveMetricsEvent -> {
                // Not used in main chat
            }
            is SageEvent.ConsultationRequest -> {
            }
            is SageEvent.ThreadNote -> {
                // Surface the note as a Sage message; a note with the same kind and text that the
                // transcript already holds is skipped.
                val current = _uiState.value.messages as List<ChatMessage>
                // The check looks at the whole transcript but compares only kind and text, so the
                // same note with a newer timestamp is still skipped.
                if (current.none { it.kind == event.kind && it.content == event.text }) {
                    // The note is given the event's own timestamp rather than the time it arrived.
                    _uiState.value = _uiState.value.copy(
                        messages = current + ChatMessage(event.text, isFromSage = true, timestamp = event.ts, kind = event.kind)
                    )
                }
            }
            // The study-room events (Dojo, Stack) do not touch the main chat.
            else -> {}
        }
        }
    }
}
