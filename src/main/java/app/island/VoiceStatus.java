/*
 * Maps the assistant's state, read from a RuleCheck, to a status line and an accent colour, and
 * pushes a card into the island via IslandManager. statusText and statusColor each call
 * stateProvider once and switch on the state's ordinal. statusText also reads the busy flag and
 * detail text for some states. showCard builds one shared composable, wraps it in several
 * composable lambdas, and hands them with a select action to showIsland.
 */
package app.island;

import app.ui.screens3.ShareAction;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.actions.AssistantState;
import app.core.CodedException;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VoiceStatus {

    public static final VoiceStatus INSTANCE = new VoiceStatus();

    /** Status line shown for the assistant's current state. */
    public static String statusText(VoiceStatus voiceStatus, RuleCheck ruleCheck) {
        voiceStatus.getClass();
        // Mapping by ordinal: 0 gives "Tap her to talk" and 1 gives "Listening". 2 gives the
        // detail text when it is non-blank and the busy flag is true, else "Thinking". 3 gives
        // "Speaking" when not busy, otherwise the detail text or "Working". 4 gives "Again?", and
        // any other ordinal throws code 12.
        AssistantState assistantState = (AssistantState) ruleCheck.stateProvider.invoke();
        assistantState.getClass();
        int iOrdinal = assistantState.ordinal();
        if (iOrdinal == 0) {
            return "Tap her to talk";
        }
        String str = null;
        if (iOrdinal == 1) {
            return "Listening";
        }
        Function0 stateReader = ruleCheck.busyFlag;
        Function0 stateReader2 = ruleCheck.detailText;
        if (iOrdinal == 2) {
            String str2 = (String) stateReader2.invoke();
            if (str2 != null) {
                // The busy flag is read only after the detail text is found non-null and
                // non-blank, because && short-circuits.
                if (!StringsKt.isBlank(str2) && ((Boolean) stateReader.invoke()).booleanValue()) {
                    str = str2;
                }
                if (str == null) {
                    return "Thinking";
                }
            } else {
                return "Thinking";
            }
        } else {
            if (iOrdinal != 3) {
                if (iOrdinal == 4) {
                    return "Again?";
                }
                throw new CodedException(false);
            }
            // In ordinal 3 the busy flag is checked first, so the detail text is not read while
            // the assistant is speaking.
            if (((Boolean) stateReader.invoke()).booleanValue()) {
                String str3 = (String) stateReader2.invoke();
                if (str3 != null) {
                    if (!StringsKt.isBlank(str3)) {
                        str = str3;
                    }
                    if (str == null) {
                        return "Working";
                    }
                } else {
                    return "Working";
                }
            } else {
                return "Speaking";
            }
        }
        // This line is reached only from ordinals 2 and 3, when str has been set to a non-blank
        // detail text.
        return str;
    }

    /** Accent color for the assistant's current state. */
    public static long statusColor(VoiceStatus voiceStatus, RuleCheck ruleCheck) {
        voiceStatus.getClass();
        AssistantState assistantState = (AssistantState) ruleCheck.stateProvider.invoke();
        assistantState.getClass();
        int iOrdinal = assistantState.ordinal();
        // Ordinal 1 gives cyan, 3 blue and 4 pink; every other ordinal, including 0 and 2, gives
        // white, and nothing here throws.
        if (iOrdinal != 1) {
            if (iOrdinal == 3) {
                IslandColors.INSTANCE.getClass();
                return IslandColors.Blue;
            }
            if (iOrdinal != 4) {
                IslandColors.INSTANCE.getClass();
                return IslandColors.White;
            }
            IslandColors.INSTANCE.getClass();
            return IslandColors.Pink;
        }
        IslandColors.INSTANCE.getClass();
        return IslandColors.Cyan;
    }

    /** Shows a card with the given id, title and body in the island for up to 60 seconds. */
    public static void showCard(VoiceStatus voiceStatus, String str, String str2, String str3, String str4, long j, String str5, String str6, ShareAction shareAction) {
        EmptyList emptyLists = EmptyList.INSTANCE;
        voiceStatus.getClass();
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str3, "title");
        Intrinsics.checkNotNullParameter(str4, "body");
        // This single lambda, built from the sender, time, subtitle and title, is shared by three
        // of the four wrappers below.
        ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-192165840, true, new ComposeBlock(str5, j, str2, str3));
        IslandManager islandManager = IslandManager.INSTANCE;
        LongValueProvider longValueProvider = new LongValueProvider(j, 1);
        ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-170885528, true, new ComposableWrapperLambda(lambda, 0));
        ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-855115833, true, new NewsCompose(str6, j, 0, str3));
        ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1539346138, true, new ComposableWrapperLambda(lambda, 1));
        ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(2071390853, true,
                new SageNewsLambda(lambda, str2, str6, j, str, str3, str4, emptyLists));
        // The select action ties shareAction to this card's id.
        SelectItemAction selectItemAction = new SelectItemAction(shareAction, str, 0);
        // The 60000 passed to showIsland is the 60-second limit named above; id, time provider and
        // lambdas are packed into one ListItemSpec.
        IslandManager.showIsland(islandManager, new ListItemSpec(str, 3, longValueProvider, null, lambda1, lambda2, lambda3, lambda4, selectItemAction, null, 0L, 1544), false, 0L, 60000L, true, 6);
    }

}
