/*
 * Holds the composable lambda that shows the empty-parked message, created once when the class
 * loads.
 */
package app.worry;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class WorryComposables {
   public static final WorryComposables INSTANCE = new WorryComposables();
   public static final ComposableLambda emptyState;

   static {
      // Key 629555133 matches the trace key inside EmptyStateLambda; false marks the lambda as not
      // tracked.
      emptyState = ComposableLambdaKt.composableLambdaInstance(629555133, false, EmptyStateLambda.INSTANCE);
   }
}
