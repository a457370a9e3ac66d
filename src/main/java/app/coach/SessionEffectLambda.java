/*
 * Setup body of a DisposableEffect for the voice session. When the effect enters composition, it
 * starts VoiceAudioSession with the context. It then hands the context, recognition controller,
 * paged list state, view model, accent and both mutable states to a new SessionDisposer. Compose
 * keeps that disposer and disposes it when the effect leaves composition or restarts, so teardown
 * sees the same objects that setup captured.
 */
package app.coach;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import app.dashboard.SystemViewModel;

import kotlin.jvm.functions.Function1;


import app.voice.PagedListState;
import app.voice.VoiceAudioSession;
import app.voice.VoiceRecognitionController;
import kotlin.jvm.internal.Intrinsics;

public final class SessionEffectLambda implements Function1 {
    public final long accent;
    public final PagedListState config;
    public final Context context;
    public final VoiceRecognitionController controller;
    public final SystemViewModel client;
    public final MutableState expandedState;
    public final MutableState visibleState;

    public SessionEffectLambda(Context context, VoiceRecognitionController voiceRecognitionController, PagedListState pagedListState, SystemViewModel systemViewModel, long j, MutableState mutableState, MutableState mutableState2) {
        this.context = context;
        this.controller = voiceRecognitionController;
        this.config = pagedListState;
        this.client = systemViewModel;
        this.accent = j;
        this.visibleState = mutableState;
        this.expandedState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The effect scope is only null-checked; nothing on it is used.
        Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
        VoiceAudioSession voiceAudioSession = VoiceAudioSession.INSTANCE;
        Context context = this.context;
        // Audio is started before the disposer is built, so the disposer returned below belongs to
        // this very start.
        voiceAudioSession.start(context);
        return new SessionDisposer(context, this.controller, this.config, this.client, this.accent, this.visibleState, this.expandedState);
    }
}
