/*
 * A three-argument suspend lambda that combines a WalkState with a boolean. It yields the state
 * when the flag is false and null when it is true. invoke creates a fresh instance for each call
 * and runs it to completion at once, with no suspension.
 */
package app.walk.map;

/**
 * Combines the walk state with a hidden flag: yields null while the flag is set, else the state.
 */
public final class NullIfHiddenFilter extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function3 {
	public WalkState state;
	public boolean hidden;
	public NullIfHiddenFilter(int arity, kotlin.coroutines.Continuation completion) {
		super(arity, completion);
	}
	@Override
	public final Object invoke(Object value, Object value1, Object value2) {
		WalkState currentState = (WalkState)value;
		boolean hiddenFlag = ((Boolean)value1).booleanValue();
		kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation)value2;
		NullIfHiddenFilter filter = new NullIfHiddenFilter(3, completion);
		filter.state = currentState;
		filter.hidden = hiddenFlag;
		return filter.invokeSuspend(kotlin.Unit.INSTANCE);
	}
	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.ResultKt.throwOnFailure(result);
		WalkState currentState = state;
		boolean hiddenFlag = hidden;
		// A null state passes through unchanged: (null, false) gives null, (s, true) gives null,
		// and (s, false) gives s.
		return hiddenFlag ? null : currentState;
	}
}
