/*
 * Holds the suspended state of WalkQuestManager.transformState. When resumed, it calls that method
 * again with itself and returns the outcome boxed as a Result, unless the call suspends again.
 */
package app.walk.map;

/**
 * Continuation of WalkQuestManager.transformState; wraps a finished value into a result.
 */
public final class StopWalkContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int stateBits;
	public final WalkQuestManager manager;
	public StopWalkContinuation(WalkQuestManager manager, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
		super(completion);
		this.manager = manager;
	}
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit marks this continuation as one being resumed before re-entry.
		stateBits |= 0x80000000;
		Object transformed = manager.transformState(null, this);
		if (transformed == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
			return transformed;
		} else {
			return compat.kotlin.Result.box(transformed);
		}
	}
}
