/*
 * Coroutine body that handles one streamed voice event for an active session, choosing a branch by
 * the event type. Text events append to a shared accumulated text and bump a shared counter, and
 * audio events hand decoded chunks to the audio player. A done event finishes with the full text
 * and passes the counter to the player as the chunk total. The counter, text holder and player are
 * shared references from the caller, so successive handlers for one stream see each other's
 * updates and must run in event order.
 */
package app.dashboard;

import android.util.Base64;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlinx.coroutines.CoroutineScope;
import app.voice.WakeAudioPlayer;
import global.tar.greatsage.data.VoiceStreamEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VoiceStreamHandler extends SuspendLambda implements Function2 {
    /**
     * Receiver value set by create; invokeSuspend reads it as a CoroutineScope.
     */
    public Object scope;
    public final VoiceSession session;
    public final VoiceStreamEvent event;
    /**
     * Counts the text events seen so far; the done branch passes its value to the player as the
     * total chunk count.
     */
    public final IntRef counter;
    /**
     * Holds the accumulated text. It must already hold a String, possibly empty, before a text
     * event, because its length is read without a null check.
     */
    public final ObjectRef textHolder;
    public final WakeAudioPlayer sink;


    public VoiceStreamHandler(VoiceSession session, VoiceStreamEvent event, IntRef counter, ObjectRef textHolder, WakeAudioPlayer sink, Continuation continuation) {
        super(2, continuation);
        this.session = session;
        this.event = event;
        this.counter = counter;
        this.textHolder = textHolder;
        this.sink = sink;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ObjectRef mutableRef = this.textHolder;
        WakeAudioPlayer wakeAudioPlayer = this.sink;
        VoiceStreamHandler handler = new VoiceStreamHandler(this.session, this.event, this.counter, mutableRef, wakeAudioPlayer, continuation);
        // The receiver is stored only on the new instance, so invokeSuspend must run on the
        // instance that create returns.
        handler.scope = value;
        return handler;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        VoiceStreamHandler handler = (VoiceStreamHandler) create((CoroutineScope) receiver, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invoke discards invokeSuspend's result and always returns Unit.
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        VoiceSession voiceSession = this.session;
        // While the session is inactive, events are dropped without touching the counter, the text
        // or the player.
        if (!voiceSession.active) {
            return Unit.INSTANCE;
        }
        VoiceStreamEvent voiceStreamEvent = this.event;
        String type = voiceStreamEvent.getType();
        int hashCode = type.hashCode();
        IntRef tapCounter = this.counter;
        WakeAudioPlayer wakeAudioPlayer = this.sink;
        ObjectRef mutableRef = this.textHolder;
        // Compares the type's hashCode with each case constant, then confirms with equals, so only
        // an exact type name runs its branch and any other type does nothing.
        switch (hashCode) {
            case -241763182:
                if (type.equals("transcription")) {
                    String text = voiceStreamEvent.getText();
                    if (text != null) {
                        // Blank transcription text is ignored; only non-blank text reaches
                        // showMessage.
                        if (StringsKt.isBlank(text)) {
                            text = null;
                        }
                        if (text != null) {
                            voiceSession.getShowMessage().invoke(text);
                            break;
                        }
                    }
                }
                break;
            case 3089282:
                if (type.equals("done")) {
                    String fullText = voiceStreamEvent.getFullText();
                    if (fullText == null) {
                        // When the event carries no full text, the text accumulated from earlier
                        // text events is used.
                        fullText = (String) mutableRef.element;
                    }
                    if (!StringsKt.isBlank(fullText)) {
                        voiceSession.getFinish().invoke(fullText);
                    }
                    // Runs even when the final text is blank, so the player receives the chunk
                    // count on every done event.
                    wakeAudioPlayer.setTotalChunks(tapCounter.element);
                    break;
                }
                break;
            case 3556653:
                if (type.equals("text")) {
                    String text2 = voiceStreamEvent.getText();
                    if (text2 == null) {
                        return Unit.INSTANCE;
                    }
                    // Example: starting from "" and a counter of 0, the texts "Hi" and "there"
                    // leave the holder at "Hi there" and the counter at 2.
                    tapCounter.element++;
                    mutableRef.element = ((CharSequence) mutableRef.element).length() == 0 ? text2 : ((String) mutableRef.element) + " " + text2;
                    voiceSession.setMode(AssistantState.RESPONDING);
                    voiceSession.onPartialText.invoke((String) mutableRef.element);
                    break;
                }
                break;
            case 93166550:
                if (type.equals("audio")) {
                    String data = voiceStreamEvent.getData();
                    if (data == null) {
                        return Unit.INSTANCE;
                    }
                    Integer index = voiceStreamEvent.getIndex();
                    if (index != null) {
                        int intValue = index.intValue();
                        try {
                            // Flag 0 is Base64.DEFAULT.
                            byte[] decode = Base64.decode(data, 0);
                            Intrinsics.checkNotNullExpressionValue(decode, "decode(...)");
                            wakeAudioPlayer.enqueueChunk(intValue, decode);
                            break;
                        } catch (Throwable error) {
                            ResultKt.createFailure(error);
                            // A chunk that fails to decode is marked received under its index
                            // instead of being enqueued.
                            wakeAudioPlayer.markChunkReceived(intValue);
                            break;
                        }
                    } else {
                        // Audio without an index is dropped.
                        return Unit.INSTANCE;
                    }
                }
                break;
            case 772020319:
                if (type.equals("audio_error")) {
                    Number index2 = voiceStreamEvent.getIndex();
                    if (index2 != null) {
                        // An audio error marks that index received, the same as a decode failure.
                        wakeAudioPlayer.markChunkReceived(index2.intValue());
                        break;
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
