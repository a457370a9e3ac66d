/*
 * Carries a WalkService reference and three long timestamps for WalkService.runTrackingLoop
 * between suspensions. On resume it records the incoming result, flags itself and calls the loop
 * again with its owner.
 */
package app.walk.map;

import global.tar.greatsage.ui.screens.walk.WalkService;

/**
 * Continuation of WalkService.runTrackingLoop.
 */
public final class WalkServiceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public WalkService service;
   public long timestampA;
   public long timestampB;
   public long timestampC;
   // result passed in when the coroutine resumes
   public Object state;
   public int stateBits;
   public final WalkService owner;

   public WalkServiceContinuation(WalkService owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.state = result;
      // Sets the sign bit of stateBits before the loop is re-entered with this object.
      this.stateBits |= Integer.MIN_VALUE;
      return WalkService.runTrackingLoop(this.owner, this);
   }
}
