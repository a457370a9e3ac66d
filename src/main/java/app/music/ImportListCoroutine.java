/*
 * Coroutine body that imports a found list through MusicStore.importList, reading the typed name
 * and the two toggle states when it runs rather than when it was created.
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

public final class ImportListCoroutine extends SuspendLambda implements Function2 {
    public final MutableState $hd;
    public final MutableState $library;
    public final MutableState $name;
    public final ListFind $res;
    public final android.content.Context $context;

    /**
     * Takes the name state, then hd, then library; create passes them in that same order so copies
     * stay consistent.
     */
    public ImportListCoroutine(android.content.Context context, ListFind listFind, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$res = listFind;
        this.$name = mutableState;
        this.$hd = mutableState2;
        this.$library = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImportListCoroutine(this.$context, this.$res, this.$name, this.$hd, this.$library, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImportListCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MusicStore musicStore = MusicStore.INSTANCE;
        android.content.Context context = this.$context;
        String str = this.$res.url;
        String str2 = (String) this.$name.getValue();
        // A name that is empty or only whitespace is replaced by the list's title, e.g. "  "
        // becomes the title.
        if (kotlin.text.StringsKt.isBlank(str2)) {
            str2 = this.$res.title;
        }
        // Both states must hold a non-null Boolean; a null value fails on unboxing with a
        // NullPointerException.
        boolean zBooleanValue = ((Boolean) this.$hd.getValue()).booleanValue();
        boolean zBooleanValue2 = ((Boolean) this.$library.getValue()).booleanValue();
        // Whatever importList returns becomes the result of the coroutine.
        return musicStore.importList(context, str, str2, zBooleanValue, zBooleanValue2);
    }
}
