/*
 * Carries the suspended state of AuthStore.verifyWithServer between resumptions and re-enters that
 * method when the awaited value arrives.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Semaphore;

public final class TokenRefreshContinuation extends ContinuationImpl {
	public int label;
	/**
	 * These fields keep what verifyWithServer needs after it resumes.
	 */
	public Semaphore mutex;
	public final AuthStore owner;
	public Object result;
	public Object savedResult;

	public TokenRefreshContinuation(AuthStore store, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.owner = store;
	}

	@Override
	public final Object invokeSuspend(Object value) {
		this.result = value;
		// Flag the label so the resumed call is recognised.
		this.label |= Integer.MIN_VALUE;
		return owner.verifyWithServer(null, this);
	}
}
