/*
 * Restart lambda for TradeRowKt.ForgeRoom that captures the code state, the two strings, the
 * QuestionSet, three callbacks, one Function1, two flags and two changed masks. invoke casts its
 * first argument to Composer and replays the call with them.
 */
package app.ui.forge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import global.tar.greatsage.data.code.CodeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CodeStateContent implements Function2 {
    public final String language;
    public final Function0 onCopy;
    public final Function0 onRetry;
    public final QuestApiClient onSelect;
    public final boolean readOnly;
    public final String source;
    public final QuestionSet theme;
    public final CodeState codeState;
    public final Function1 onChange;
    public final boolean wrapLines;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * Argument order here matches ForgeRoom's order. The QuestApiClient parameter is stored as
     * onSelect, and it sits between the two Function0 callbacks.
     */
    public CodeStateContent(CodeState codeState, String str, String str2, QuestionSet questionSet, Function0 function0, QuestApiClient dayLog, Function0 function02, Function1 function1, boolean z, boolean z2, int i, int i2) {
        this.codeState = codeState;
        this.source = str;
        this.language = str2;
        this.theme = questionSet;
        this.onCopy = function0;
        this.onSelect = dayLog;
        this.onRetry = function02;
        this.onChange = function1;
        this.readOnly = z;
        this.wrapLines = z2;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The first mask gets its lowest bit set and goes through updateChangedFlags. extraFlags
        // is passed as stored, with no adjustment.
        TradeRowKt.ForgeRoom(this.codeState, this.source, this.language, this.theme, this.onCopy, this.onSelect, this.onRetry, this.onChange, this.readOnly, this.wrapLines, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
