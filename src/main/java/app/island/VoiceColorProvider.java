/*
 * Supplies an optional Color chosen by classId: 0 parses the assistant text as a color, 1 gives
 * the voice status color, and any other value parses the captured string. $argSpec is a RuleCheck
 * for 0 and 1 and a String otherwise, matching the casts.
 */
package app.island;

import app.actions.AssistantState;
import app.common.ComposeHelpers;
import G0.v_2;
import kotlin.jvm.functions.Function0;

public final class VoiceColorProvider implements Function0 {
    public final int classId;
    public final Object $argSpec;

    public VoiceColorProvider(Object obj, int i) {
        this.classId = i;
        this.$argSpec = obj;
    }

    @Override
    public final Object invoke() {
        androidx.compose.ui.graphics.Color statusColor;
        int i = this.classId;
        androidx.compose.ui.graphics.Color textColor = null;
        if (i == 0) {
            RuleCheck ruleCheck = (RuleCheck) this.$argSpec;
            // The text counts only in the THINKING state, and then only while showTextSupplier
            // returns true; otherwise the result is null.
            String str = ((AssistantState) ruleCheck.stateSupplier.invoke()) == AssistantState.THINKING ? (String) ruleCheck.textSupplier.invoke() : null;
            if (str != null) {
                if (!((Boolean) ruleCheck.showTextSupplier.invoke()).booleanValue()) {
                    str = null;
                }
                if (str != null) {
                    textColor = ComposeHelpers.parseColor(str);
                }
            }
            return textColor;
        }
        if (i != 1) {
            return ComposeHelpers.parseColor((String) this.$argSpec);
        }
        RuleCheck ruleCheck2 = (RuleCheck) this.$argSpec;
        int ordinal = ((AssistantState) ruleCheck2.stateSupplier.invoke()).ordinal();
        // Ordinals 0 and 2 give null; every other ordinal gives the status color wrapped by v_2.a.
        if (ordinal == 0 || ordinal == 2) {
            statusColor = null;
        } else {
            statusColor = v_2.a(VoiceStatus.statusColor(VoiceStatus.INSTANCE, ruleCheck2));
        }
        return statusColor;
    }
}
