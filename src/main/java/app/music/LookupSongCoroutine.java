/*
 * Coroutine body that sends typed text to MusicStore.look together with the current library
 * toggle, and returns whatever the lookup produces.
 */
package app.music;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import global.tar.greatsage.data.MusicStore;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import compat.kotlin.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class LookupSongCoroutine extends SuspendLambda implements Function2 {
    public final android.content.Context $context;
    public final MutableState $library;
    public final String $text;

    /**
     * Parameters come as context, library state, then text; create passes them in that order,
     * although the fields are assigned text first.
     */
    public LookupSongCoroutine(android.content.Context context, MutableState mutableState, String str, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$text = str;
        this.$library = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LookupSongCoroutine(this.$context, this.$library, this.$text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LookupSongCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MusicStore musicStore = MusicStore.INSTANCE;
        android.content.Context context = this.$context;
        // The text is fixed at creation, so later edits need a new coroutine.
        String str = this.$text;
        // The library flag is read when the body runs, not when the coroutine was made; the state
        // must hold a non-null Boolean.
        boolean zBooleanValue = ((Boolean) this.$library.getValue()).booleanValue();
        return musicStore.look(context, str, zBooleanValue);
    }
}
