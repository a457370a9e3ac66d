/*
 * Holds the suspended state of LockSageActivity.verifyVoice between resumptions: the step label,
 * the value delivered on resume, and fields for an owner activity, a WakeAudioPlayer, samples and
 * a SampleBuffer.
 */
package app.overlay;

import global.tar.greatsage.service.LockSageActivity;

import app.collections.SampleBuffer;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.voice.WakeAudioPlayer;

public final class LockSageContinuation extends ContinuationImpl {
    public final LockSageActivity activity;
    public int label;
    public LockSageActivity owner;
    public WakeAudioPlayer player;
    public Object result;
    public Object samples;
    public SampleBuffer voiceSample;

    public LockSageContinuation(LockSageActivity activity, ContinuationImpl completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is saved and the sign bit of label is set before verifyVoice is
        // re-entered with null arguments and this frame.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        LockSageLauncher companion = LockSageActivity.Companion;
        return this.activity.verifyVoice(null, null, this);
    }
}
