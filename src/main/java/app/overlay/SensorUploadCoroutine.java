package app.overlay;

import global.tar.greatsage.service.LockSageActivity;

import org.json.JSONObject;

/**
 * The lock turn's report as a coroutine body (TurnEvaluator launches it in the activity's lifecycle
 * scope): hands on to sensorUploadCoroutine.
 */
public final class SensorUploadCoroutine extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final LockSageActivity activity;
    public final float[] clip;
    public final float[] speech;
    public final float[] print;
    public final JSONObject payload;

    public SensorUploadCoroutine(LockSageActivity activity, float[] clip, float[] speech, float[] print, JSONObject payload, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.clip = clip;
        this.speech = speech;
        this.print = print;
        this.payload = payload;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SensorUploadCoroutine(activity, clip, speech, print, payload, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SensorUploadCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return SensorUploadCoroutineKt.sensorUploadCoroutine(activity, clip, speech, print, payload, this);
    }
}
