/*
 * Handles a received string by starting a preview through VoicePickerKt.playPreview. It forwards
 * the captured playing, loading, error and progress states, the coroutine scope and the context
 * unchanged. The only difference between the variants is the language code passed last: variant 0
 * sends "en" and any other variant sends "ja".
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageSelectLambda implements Function1 {
    // 0: English preview, otherwise Japanese preview
    public final int languageVariant;
    public final MutableState playing;
    public final CoroutineScope scope;
    public final MutableState loading;
    public final MutableState errorState;
    public final Context context;
    public final MutableFloatState progress;

    /**
     * The variant comes last and is stored as given; nothing limits it to 0 or 1.
     */
    public LanguageSelectLambda(MutableState mutableState, CoroutineScope coroutineScope, MutableState mutableState2, MutableState mutableState3, Context context, MutableFloatState mutableFloatState, int i) {
        this.languageVariant = i;
        this.playing = mutableState;
        this.scope = coroutineScope;
        this.loading = mutableState2;
        this.errorState = mutableState3;
        this.context = context;
        this.progress = mutableFloatState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.languageVariant) {
            case 0: {
                String it = (String) obj;
                // A null argument fails here with an exception before any preview state is
                // touched.
                Intrinsics.checkNotNullParameter(it, "it");
                VoicePickerKt.playPreview(this.playing, this.scope, this.loading, this.errorState, this.context, this.progress, it, "en");
                return Unit.INSTANCE;
            }
            default: {
                String it2 = (String) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                VoicePickerKt.playPreview(this.playing, this.scope, this.loading, this.errorState, this.context, this.progress, it2, "ja");
                return Unit.INSTANCE;
            }
        }
    }
}
