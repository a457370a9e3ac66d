/*
 * Coroutine body that stores a text, which may be null, into a MutableState. When the text changes
 * to a new non-null value, it first plays a haptic through HapticPlayer with AnalyticsEvent.Error.
 * Like the other suspend lambdas here, create copies the captured values, and invoke runs the body
 * through without suspending.
 */
package app.ui.components3;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StringStateSync extends SuspendLambda implements Function2 {
    public final String $text;
    public final Context $context;
    public final MutableState value$delegate;

    public StringStateSync(Context $context, MutableState value$delegate, String $text, Continuation $completion) {
        super(2, $completion);
        this.$text = $text;
        this.$context = $context;
        this.value$delegate = value$delegate;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StringStateSync(this.$context, this.value$delegate, this.$text, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        StringStateSync sync = (StringStateSync) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        sync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        // Signal when a new non-null text replaces the stored one.
        if (this.$text != null && !this.$text.equals((String) this.value$delegate.getValue())) {
            HapticPlayer.INSTANCE.perform(this.$context, AnalyticsEvent.Error);
        }
        // The write happens even when text is null, so a null text clears the stored value without
        // a haptic.
        this.value$delegate.setValue(this.$text);
        return Unit.INSTANCE;
    }
}
