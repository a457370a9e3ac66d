/*
 * Handles two callbacks, and the constructor that runs decides which: kind 0 receives the result
 * of building a coding check, and kind 1 routes a typed command and its arguments. Both kinds use
 * the same fields. In kind 0, session, history, preferences and model each hold a MutableState,
 * while in kind 1 they hold the session id, the message list, the SharedPreferences and the
 * CodeModel. Kind 1 handles a known command locally, either by updating UI state or by calling
 * SageCode, and sends anything else through runCommand with the current effort, agent and variant.
 */
package app.ui.screens3;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticPlayer;
import app.dashboard.CodingCheckUi;

import global.tar.greatsage.data.code.CodeMessage;
import global.tar.greatsage.data.code.CodeModel;
import global.tar.greatsage.data.code.SageCode;

import java.util.List;
import java.util.ListIterator;

public final class SageCommandHandler implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Holds the Context for kind 0 and the project id for kind 1.
     */
    public final Object first;
    public final Object session;
    public final Object history;
    public final Object preferences;
    public final Object model;
    public final MutableState pending;
    public final MutableState errorText;
    public final MutableState chatOpen;
    public final MutableState agentChoice;
    public final MutableState modelSelection;

    /**
     * Kind 0 takes a context plus nine states; the last four fill the untyped slots.
     */
    public SageCommandHandler(Context context,
                              MutableState pending,
                              MutableState errorText,
                              MutableState chatOpen,
                              MutableState agentChoice,
                              MutableState modelSelection,
                              MutableState session,
                              MutableState history,
                              MutableState preferences,
                              MutableState model) {
        this.kind = 0;
        this.first = context;
        this.pending = pending;
        this.errorText = errorText;
        this.chatOpen = chatOpen;
        this.agentChoice = agentChoice;
        this.modelSelection = modelSelection;
        this.session = session;
        this.history = history;
        this.preferences = preferences;
        this.model = model;
    }

    public SageCommandHandler(String projectId,
                              String sessionId,
                              List history,
                              SharedPreferences preferences,
                              CodeModel model,
                              MutableState pending,
                              MutableState errorText,
                              MutableState chatOpen,
                              MutableState agentChoice,
                              MutableState modelSelection) {
        this.kind = 1;
        this.first = projectId;
        this.session = sessionId;
        this.history = history;
        this.preferences = preferences;
        this.model = model;
        this.pending = pending;
        this.errorText = errorText;
        this.chatOpen = chatOpen;
        this.agentChoice = agentChoice;
        this.modelSelection = modelSelection;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                CodingCheckUi check = (CodingCheckUi) first;
                String error = (String) second;
                // pending is cleared first, so it ends false whether or not a check was built.
                pending.setValue(false);
                // A non-null check counts as success: the Wake haptic plays and every state below
                // is reset, with the check itself stored in errorText.
                if (check != null) {
                    HapticPlayer.INSTANCE.perform((Context) this.first, AnalyticsEvent.Wake);
                    errorText.setValue(check);
                    chatOpen.setValue(0);
                    agentChoice.setValue(kotlin.collections.SetsKt.emptySet());
                    modelSelection.setValue(null);
                    ((MutableState) this.session).setValue(false);
                    kotlin.collections.EmptyList emptyLists = kotlin.collections.EmptyList.INSTANCE;
                    ((MutableState) this.history).setValue(emptyLists);
                    j7.z answerMarker = j7.z.Q;
                    ((MutableState) this.preferences).setValue(answerMarker);
                } else {
                    HapticPlayer.INSTANCE.perform((Context) this.first, AnalyticsEvent.Error);
                    // On failure the Error haptic plays and the model state receives the given
                    // error, or the fixed message when error is null.
                    String message = error == null ? "Could not build check" : error;
                    ((MutableState) this.model).setValue(message);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                String cmd = (String) first;
                String args = (String) second;
                // Both strings must be non-null; args may be empty.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cmd, "cmd");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args, "args");

                int hash = cmd.hashCode();
                String projectId = (String) this.first;
                String sessionId = (String) this.session;
                SharedPreferences prefs = (SharedPreferences) this.preferences;

                // Each case compares the hash first and then the exact string, so a different
                // command with a colliding hash breaks out to the runCommand fallback.
                switch (hash) {
                    case -1068799382:
                        if (!cmd.equals("models")) break;
                        errorText.setValue(true);
                        return kotlin.Unit.INSTANCE;

                    case -934594754:
                        if (!cmd.equals("rename")) break;
                        // Blank args leave the session unchanged, and because the case returns,
                        // they are not sent to runCommand either.
                        if (!kotlin.text.StringsKt.isBlank(args)) {
                            SageCode.INSTANCE.rename(projectId, sessionId, args);
                        }
                        return kotlin.Unit.INSTANCE;

                    case 3443497:
                        if (!cmd.equals("plan")) break;
                        // plan and chart both select the chart agent. The value is read back from
                        // the state and saved under agent, so the stored preference equals the
                        // state.
                        agentChoice.setValue("chart");
                        prefs.edit().putString("agent", (String) agentChoice.getValue()).apply();
                        return kotlin.Unit.INSTANCE;

                    case 3496446:
                        if (!cmd.equals("redo")) break;
                        SageCode.INSTANCE.unrevert(projectId, sessionId);
                        return kotlin.Unit.INSTANCE;

                    case 3594468:
                        if (!cmd.equals("undo")) break;
                        List history = (List) this.history;
                        // Scans history from the end for the latest message with role user. For
                        // example, [user a, assistant b, user c, assistant d] reverts to c's id,
                        // and a history with no user message reverts nothing.
                        ListIterator iterator = history.listIterator(history.size());
                        CodeMessage found = null;
                        while (iterator.hasPrevious()) {
                            Object prev = iterator.previous();
                            if (kotlin.jvm.internal.Intrinsics.areEqual(((CodeMessage) prev).getRole(), "user")) {
                                found = (CodeMessage) prev;
                                break;
                            }
                        }
                        if (found != null) {
                            SageCode.INSTANCE.revert(projectId, sessionId, found.getId());
                        }
                        return kotlin.Unit.INSTANCE;

                    case 94623710:
                        if (!cmd.equals("chart")) break;
                        agentChoice.setValue("chart");
                        prefs.edit().putString("agent", (String) agentChoice.getValue()).apply();
                        return kotlin.Unit.INSTANCE;

                    case 94094958:
                        if (!cmd.equals("build")) break;
                        // build and forge both select the forge agent and persist it the same way.
                        agentChoice.setValue("forge");
                        prefs.edit().putString("agent", (String) agentChoice.getValue()).apply();
                        return kotlin.Unit.INSTANCE;

                    case 97618791:
                        if (!cmd.equals("forge")) break;
                        agentChoice.setValue("forge");
                        prefs.edit().putString("agent", (String) agentChoice.getValue()).apply();
                        return kotlin.Unit.INSTANCE;

                    case 738943683:
                        if (!cmd.equals("changes")) break;
                        chatOpen.setValue(true);
                        return kotlin.Unit.INSTANCE;

                    case 950483747:
                        if (!cmd.equals("compact")) break;
                        // The pending state's value is passed as the third argument to compact;
                        // runCommand receives the same value as effort.
                        SageCode.INSTANCE.compact(projectId, sessionId, (String) pending.getValue());
                        return kotlin.Unit.INSTANCE;

                    default:
                        break;
                }

                // Fallback case
                SageCode instance = SageCode.INSTANCE;
                // Unmatched commands, including hash collisions, go to runCommand with the current
                // effort and agent states.
                String effort = (String) pending.getValue();
                String agent = (String) agentChoice.getValue();
                CodeModel model = (CodeModel) this.model;
                // The selected variant is sent when no model is set or the model reports
                // reasoning; a model without reasoning sends null.
                String variant = model == null || model.getReasoning()
                        ? (String) modelSelection.getValue()
                        : null;

                instance.runCommand(projectId, sessionId, cmd, args, effort, agent, variant);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
