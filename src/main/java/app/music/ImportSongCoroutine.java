/*
 * Coroutine body that imports one found link through MusicStore.import_, resolving a display name
 * and reading the hd and library toggles at the moment it runs.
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

public final class ImportSongCoroutine extends SuspendLambda implements Function2 {
    public final MutableState $hd;
    public final MutableState $library;
    public final MutableState $name;
    public final LinkFind $res;
    public final android.content.Context $context;

    /**
     * After the found link come the name, hd and library states; create repeats that order so each
     * copy captures the same values.
     */
    public ImportSongCoroutine(android.content.Context context, LinkFind linkFind, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$res = linkFind;
        this.$name = mutableState;
        this.$hd = mutableState2;
        this.$library = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImportSongCoroutine(this.$context, this.$res, this.$name, this.$hd, this.$library, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImportSongCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MusicStore musicStore = MusicStore.INSTANCE;
        android.content.Context context = this.$context;
        String str = this.$res.url;
        // The current typed text is read here, e.g. "" or "   " trigger the fallback below while
        // "Intro" is used as is.
        String str2 = (String) this.$name.getValue();
        // a blank typed name falls back to the found name, then to the title
        if (kotlin.text.StringsKt.isBlank(str2)) {
            str2 = this.$res.name;
            // If the title is null as well, null is passed on as the name.
            if (str2 == null) {
                str2 = this.$res.title;
            }
        }
        // Each state must hold a Boolean; a null there throws on unboxing.
        boolean zBooleanValue = ((Boolean) this.$hd.getValue()).booleanValue();
        boolean zBooleanValue2 = ((Boolean) this.$library.getValue()).booleanValue();
        // The import call's return value is handed back as the coroutine's result, with no
        // suspension in between.
        return musicStore.import_(context, str, str2, zBooleanValue, zBooleanValue2);
    }
}
