/*
 * Saved state for resuming QuestApiClient.refreshStatus. invokeSuspend stores the resumed value,
 * sets the sign bit of labelBits and calls refreshStatus again with this object, which is the
 * Kotlin convention by which a suspend function recognises its own resumed continuation.
 */
package app.ui.forge;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ForgeRequestContinuation extends ContinuationImpl {
    public QuestApiClient config;
    public Object result;
    public int labelBits;
    public final QuestApiClient service;

    public ForgeRequestContinuation(QuestApiClient service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object val_ext) {
        this.result = val_ext;
        this.labelBits |= -2147483648;
        return this.service.refreshStatus(this);
    }
}
