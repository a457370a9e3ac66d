/*
 * Coroutine step that matches two pieces of state to the chat's upload progress. While an upload
 * is present it sets a visibility flag. The first run after the upload ends empties the sheet's
 * list and clears the flag. invoke builds a fresh copy through create and runs the body at once,
 * and the body never suspends.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.dashboard.ChatUiState;
import app.dashboard.UploadProgress;
import kotlin.jvm.functions.Function2;
import kotlin.collections.EmptyList;

public final class StateSyncCoroutine2 extends SuspendLambda implements Function2 {
    /**
     * Despite its name, this state holds a list, which is replaced by an empty list when an upload
     * ends.
     */
    public final MutableState $sheetVisible;
    public final State $uiState;
    public final MutableState $visibleFlag;

    public StateSyncCoroutine2(State state, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$uiState = state;
        this.$visibleFlag = mutableState;
        this.$sheetVisible = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateSyncCoroutine2(this.$uiState, this.$visibleFlag, this.$sheetVisible, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The body runs to completion inside invoke, and Unit is returned.
        StateSyncCoroutine2 stateSyncCoroutine2 = (StateSyncCoroutine2) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stateSyncCoroutine2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ProvidableCompositionLocal localAvatarVisible = ChatComponents.LocalAvatarVisible;
        // Flag stays set while an upload runs; once it ends, the sheet content is cleared
        UploadProgress uploadProgress = ((ChatUiState) this.$uiState.getValue()).uploadProgress;
        if (uploadProgress != null) {
            this.$visibleFlag.setValue(Boolean.TRUE);
        } else if (((Boolean) this.$visibleFlag.getValue()).booleanValue()) {
            this.$sheetVisible.setValue(EmptyList.INSTANCE);
            this.$visibleFlag.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
