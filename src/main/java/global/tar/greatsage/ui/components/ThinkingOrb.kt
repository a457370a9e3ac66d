/*
 * Picks a ThinkingOrbState for the orb from a tool name or from voice flags. Tool names are
 * lowercased and searched for keyword substrings group by group. The voice variant checks its
 * flags in a fixed order and passes the tool name to the tool mapping only while thinking.
 */
package global.tar.greatsage.ui.components

import androidx.compose.ui.graphics.Color
import global.tar.greatsage.ui.theme.SageColors

fun thinkingOrbStateForTool(toolName: String?): ThinkingOrbState {
    // Null, empty or whitespace-only names fall back to WORKING.
    if (toolName.isNullOrBlank()) return ThinkingOrbState.WORKING

    // Lowercasing lets "SSH_Restart" match "ssh".
    val name = toolName.lowercase()
    // Groups are tested top to bottom and the first hit wins, so "web_write" becomes SEARCHING
    // rather than COMPOSING.
    return when {
        "search" in name ||
            "gmail" in name ||
            "fetch" in name ||
            "research" in name ||
            "recall" in name ||
            "url" in name ||
            "web" in name ||
            "image" in name -> ThinkingOrbState.SEARCHING

        "ssh" in name ||
            "deploy" in name ||
            "restart" in name ||
            "service" in name ||
            "server" in name ||
            "logs" in name ||
            "stats" in name -> ThinkingOrbState.SOLVING

        "send" in name ||
            "email" in name ||
            "telegram" in name ||
            "compose" in name ||
            "write" in name -> ThinkingOrbState.COMPOSING

        "remember" in name ||
            "habit" in name ||
            "schedule" in name ||
            "task" in name ||
            "expense" in name ||
            "budget" in name ||
            "contract" in name ||
            "reminder" in name ||
            "japanese" in name ||
            "study" in name ||
            "sleep" in name ||
            "health" in name -> ThinkingOrbState.SHAPING

        "listen" in name ||
            "voice" in name ||
            "stt" in name -> ThinkingOrbState.LISTENING

        else -> ThinkingOrbState.WORKING
    }
}

fun thinkingOrbStateForVoice(
    listening: Boolean = false,
    thinking: Boolean = false,
    speaking: Boolean = false,
    toolName: String? = null
): ThinkingOrbState = when {
    // Listening outranks speaking, so both true gives LISTENING.
    listening -> ThinkingOrbState.LISTENING
    speaking -> ThinkingOrbState.COMPOSING
    // A blank tool name while thinking skips this line and yields WORKING.
    thinking && !toolName.isNullOrBlank() -> thinkingOrbStateForTool(toolName)
    thinking -> ThinkingOrbState.WORKING
    else -> ThinkingOrbState.WORKING
}

val thinkingOrbInk: Color
    get() = SageColors.textPrimary
