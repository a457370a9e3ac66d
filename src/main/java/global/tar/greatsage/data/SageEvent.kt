package global.tar.greatsage.data

import kotlinx.serialization.json.JsonElement as b_2
import kotlinx.serialization.json.JsonObject as c_2
import global.tar.greatsage.ui.viewmodel.DojoChapterData
import global.tar.greatsage.ui.viewmodel.DojoExerciseData
import global.tar.greatsage.ui.viewmodel.DojoLanguageData
import global.tar.greatsage.ui.viewmodel.StackCategoryData
import global.tar.greatsage.ui.viewmodel.StackExerciseData
import global.tar.greatsage.ui.viewmodel.StackTechSummary

// === Events from Sage ===

sealed class SageEvent {
    /**
     * SageEvent is sealed, so a `when` over it must cover every subclass here. Adding an event
     * breaks each exhaustive `when` until it is handled. routeId defaults to null on all routed
     * events, so consumers must accept events without one.
     */
    data class Thinking(val active: Boolean, val routeId: String? = null) : SageEvent()

    /** Stream a reasoning delta. */
    data class Reasoning(val text: String, val routeId: String? = null) : SageEvent()

    data class Delta(val text: String, val routeId: String? = null) : SageEvent()
    /**
     * Every extra defaults to null, and null is distinct from an empty list. A consumer cannot
     * assume images, files or actions are present.
     */
    data class Done(
        val text: String,
        val routeId: String? = null,
        val images: List<ImageResult>? = null,
        val files: List<FileResult>? = null,
        val actions: List<ActionOption>? = null,
        val actionsPrompt: String? = null,
        val actionsContext: String? = null,
        val mood: String? = null
    ) : SageEvent()

    /**
     * message is always present, while code may be null.
     */
    data class Error(val message: String, val routeId: String? = null, val code: String? = null) : SageEvent()
    /**
     * Unlike Done.actions, options has no default and cannot be null, so a chips event always
     * carries a list, though it may be empty.
     */
    data class ActionChips(
        val prompt: String? = null,
        val context: String? = null,
        val options: List<ActionOption>,
        val routeId: String? = null
    ) : SageEvent()

    /**
     * style is a plain String defaulting to "default". Values outside the listed three are not
     * rejected here.
     */
    data class ActionOption(
        val label: String,
        val value: String,
        val style: String = "default" // "primary", "danger", "default"
    )

    /**
     * A plain object, so its toString is the class name plus a hash code, unlike the data objects
     * below. Match it with `is` or `==`, since only one instance exists.
     */
    object Disconnected : SageEvent()

    /**
     * sessionId here is a String, while the Permissive events below key sessions by Long. The two
     * are not interchangeable.
     */
    data class Connected(
        val sessionId: String,
        val thread: ChatThread? = null
    ) : SageEvent()

    /**
     * currentId is nullable independently of threads, so a non-empty list may arrive with no
     * current thread.
     */
    data class ThreadList(
        val currentId: String?,
        val threads: List<ThreadSummary>
    ) : SageEvent()

    data class ThreadChanged(
        val thread: ChatThread
    ) : SageEvent()

    data class ThreadNote(
        val kind: String,
        val text: String,
        val ts: Long
    ) : SageEvent()

    /**
     * Real-time tool execution status — Sage's inner monologue.
     * 에이전틱 단계/결과/브리프/리포트/트레이스/카드를 모두 싣는다.
     */
    data class ToolStatus(
        val tool: String,             // "web_search", "activity_log", etc.
        val status: String,           // "planning", "running", "writing", "complete", "error"
        val label: String,            // "Search the Web", "Check Messages"
        val detail: String?,          // search query or null
        val stepId: Int = 0,          // 에이전틱 플랜 스텝 번호 (0 = 비-스텝)
        val count: Int? = null,       // 수집 완료 시 항목 수
        val sources: List<String> = emptyList(),
        val brief: String? = null,    // 플로팅 카드용 단문
        val report: String? = null,   // 영구 노팅용 서술형 리포트
        val trace: ToolTrace? = null, // 스텝 상세 보기용
        val card: c_2? = null,        // 인라인 리치 카드
    ) : SageEvent()

    /**
     * Skill Tree: Sage has naturally exhibited a new capacity.
     */
    data class SkillAcquired(
        val skillName: String,          // "web_search", "memory_recall", etc.
        val displayName: String,        // "Digital Observer", "Cognitive Lens"
        val japaneseName: String? = null,
        val japaneseDescription: String? = null,
        val description: String,        // Flavor text
        val rarity: String,             // "COMMON", "RARE", "EPIC", "LEGENDARY", "BREAKTHROUGH"
        val tags: List<String> = emptyList(),
        val xpAwarded: Int
    ) : SageEvent()

    /**
     * Skill Tree: A capacity is in the process of awakening.
     */
    data class SkillProgress(
        val skillName: String,          // "web_search", "memory_recall", etc.
        val displayName: String,        // "Web Search", "Memory Recall"
        val rarity: String,             // "COMMON", "RARE", "EPIC", "LEGENDARY", "BREAKTHROUGH"
        val progressPct: Int,
        val sessionCount: Int,
    ) : SageEvent()

    /**
     * Achievement: Sage earned something meaningful (first tool use, milestones, etc.)
     */
    data class AchievementEarned(
        val name: String,               // "First Step", "Tool Discovery"
        val description: String,        // What was accomplished
        val icon: String,               // emoji
        val xpBonus: Int,
        val rarity: String? = null,     // "COMMON", "RARE", "EPIC", "LEGENDARY"
        val art: b_2? = null,
        val flavor: String? = null,
        val author: String? = null,
        val track: String? = null,
    ) : SageEvent()

    /**
     * Trait update: A personality trait value changed after interaction.
     */
    data class TraitUpdate(
        val trait: String,              // tough_love, warmth, intensity, loyalty, spontaneity, confidence
        val oldValue: Int,
        val newValue: Int,
    ) : SageEvent()

    /**
     * Level up: Sage gained enough XP to reach a new level.
     */
    data class LevelUp(
        val newLevel: Int,
        val skillName: String?,         // Which skill triggered this (null = natural growth)
        val newRank: String?,           // "E", "D", "C", "B", "A", "S" — null if no rank change
    ) : SageEvent()

    /**
     * As a data object its toString is just "SttSpeechStart", and equality holds for any instance.
     */
    data object SttSpeechStart : SageEvent()

    data class SttPartial(val text: String) : SageEvent()

    data class SttFinal(val text: String) : SageEvent()

    data class SttIgnored(val reason: String) : SageEvent()

    /**
     * Permissive events of one session share the same Long sessionId. Filter on it before acting.
     */
    data class PermissiveCueEvent(
        val sessionId: Long,
        val cue: PermissiveCue,
    ) : SageEvent()

    data class PermissiveNotes(
        val sessionId: Long,
        val notes: Int,
    ) : SageEvent()

    /**
     * index is shared with PermissiveAudio and PermissiveAudioError, which lets the audio for a
     * given speech item be matched.
     */
    data class PermissiveSpeech(
        val sessionId: Long,
        val index: Int,
        val text: String,
    ) : SageEvent()

    /**
     * A data class compares properties with equals, and ByteArray equality is by reference, so two
     * PermissiveAudio events with identical bytes are unequal and hash differently. Compare data
     * with contentEquals when content matters.
     */
    data class PermissiveAudio(
        val sessionId: Long,
        val index: Int,
        val data: ByteArray,
    ) : SageEvent()

    /**
     * Carries no message, only the session and index whose audio failed.
     */
    data class PermissiveAudioError(
        val sessionId: Long,
        val index: Int,
    ) : SageEvent()

    data class PermissiveSpeechEnd(
        val sessionId: Long,
        val count: Int,
    ) : SageEvent()

    data class PermissiveMetricsEvent(
        val sessionId: Long,
        val metrics: PermissiveMetrics,
    ) : SageEvent()

    // ─── Notification events (Sage → phone) ──────────────────────────────

    /** Sage detected an actionable message and wants to notify the user. */
    data class PendingResponse(
        val responseId: String,
        val app: String,
        val sender: String,
        val originalMessage: String,
        val suggestedResponse: String,
        val conversationTitle: String?,
        val isGroup: Boolean,
        val timestamp: Long,
        val importance: String = "medium",
    ) : SageEvent()

    /** Sage generated a proactive summary or reminder. */
    data class NudgeReminder(
        val nudgeType: String,
        val message: String,
        val icon: String,
    ) : SageEvent()

    /** Sage has an insight for the user. */
    data class SageInsight(
        val insightId: String,
        val insightType: String,
        val title: String,
        val content: String,
        val confidence: Int,
        val actionable: Boolean,
        val timestamp: Long,
    ) : SageEvent()

    // ─── Schedule sync events (Sage → phone) ──────────

    data class ScheduleReminder(
        val eventId: String,
        val title: String,
        val message: String,
        val minutesBefore: Int,
        val startDate: String,       // ISO datetime
        val location: String?,
    ) : SageEvent()

    /**
     * Sage wants the phone to send a message.
     */
    data class SendCommand(
        val app: String,                 // "KakaoTalk", "Messages"
        val recipient: String,           // who to reply to (display name)
        val message: String,             // message text to send
        val conversationTitle: String?,  // Android conversation title (for matching)
        val recipientHandle: String? = null, // iMessage handle/thread identifier
        val isProactive: Boolean = false,    // true for proactive sends
    ) : SageEvent()

    // ─── Activity Log events ────────────

    /** Sage notifying the phone about a response it handled (auto-reply, skip, learning). */
    data class ActivityLog(
        val responseId: String,
        val app: String,
        val sender: String,
        val originalMessage: String,
        val action: String,           // "replied", "auto_replied", "acknowledged", "learning"
        val suggestedResponse: String,
        val importance: String,       // "high", "medium", "low", "urgent", "spam"
        val timestamp: Long,
    ) : SageEvent()

    // ─── Consultation events (Sage → phone group chat approval) ────

    /** Sage asking for approval to send a drafted message to a group chat. */
    data class ConsultationRequest(
        val consultationId: String,
        val sender: String,
        val message: String,
        val sageResponse: String,
        val timestamp: Long,
    ) : SageEvent()

    // ─── Daily briefing event ────

    data class DailyBriefing(
        val date: String,
        val greeting: String,
        val fullText: String,
    ) : SageEvent()

    // ─── Reminder event ─

    data class ReminderFired(
        val id: String,
        val message: String,
        val dueAt: String?,
    ) : SageEvent()

    // ─── Nutrition/Health sync events ─────

    data class HealthUpdate(
        val action: String,       // "log_food", "update_weight"
        val calories: Int,
        val calorieTarget: Int,
        val protein: Int,
        val water: Int,
        val waterTarget: Int,
    ) : SageEvent()

    /**
     * Carries only the action name and no expense fields.
     */
    data class ExpenseUpdate(
        val action: String,       // "log_expense"
    ) : SageEvent()

    data class TaskUpdate(
        val action: String,       // "create_task", "complete_task"
        val taskId: String,
        val title: String,
        val priority: String,
        val status: String,
    ) : SageEvent()

    /**
     * deadline may be null, so reminders can exist for tasks without one.
     */
    data class TaskReminder(
        val taskId: String,
        val title: String,
        val deadline: String?,
        val priority: String,
        val reminderCount: Int,
        val message: String,
    ) : SageEvent()

    /**
     * Like ExpenseUpdate, carries only the action name and no item data.
     */
    data class ShoppingUpdate(
        val action: String,       // "add_item", "check_item", "remove_item", "clear_list"
    ) : SageEvent()

    // ── Dojo: coding lessons over the gateway ─────────────────────────

    data class DojoLanguages(val languages: List<DojoLanguageData>) : SageEvent()

    data class DojoLessons(val languageId: String, val chapters: List<DojoChapterData>) : SageEvent()

    data class DojoLessonReady(
        val sessionId: String,
        val lessonId: String,
        val lessonTitle: String,
        val concept: String,
        val explanation: String,
        val exampleCode: String,
        val realWorldContext: String,
        val exercises: List<DojoExerciseData>,
    ) : SageEvent()

    data class DojoFeedback(
        val exerciseId: String,
        val correct: Boolean,
        val explanation: String,
        val correctAnswer: String,
        val xpDelta: Int,
        val streakBonus: Boolean,
        val consecutiveCorrect: Int,
    ) : SageEvent()

    data class DojoSessionComplete(
        val sessionId: String,
        val xpEarned: Int,
        val accuracy: Int,
        val streakDays: Int,
        val perfect: Boolean,
        val nextLessonId: String?,
        val nextLessonTitle: String?,
        val nextLessonConcept: String?,
    ) : SageEvent()

    // ── Stack: technology cards and practice over the gateway ─────────

    data class StackCategories(val categories: List<StackCategoryData>) : SageEvent()

    data class StackTechs(val categoryId: String, val techs: List<StackTechSummary>) : SageEvent()

    data class StackTechDetail(val tech: global.tar.greatsage.ui.viewmodel.StackTechDetail) : SageEvent()

    data class StackPracticeReady(
        val sessionId: String,
        val techId: String,
        val techName: String,
        val tagline: String,
        val exercises: List<StackExerciseData>,
    ) : SageEvent()

    data class StackFeedback(
        val exerciseId: String,
        val correct: Boolean,
        val explanation: String,
        val correctAnswer: String,
        val xpDelta: Int,
    ) : SageEvent()

    data class StackSessionComplete(val sessionId: String, val xpEarned: Int, val accuracy: Int, val perfect: Boolean) : SageEvent()
}
