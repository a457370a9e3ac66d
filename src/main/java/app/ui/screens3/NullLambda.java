/*
 * A singleton one-argument lambda that ignores its argument and always returns null.
 */
package app.ui.screens3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullLambda extends Lambda implements Function1 {
   public static final NullLambda INSTANCE = new NullLambda(1);

   /**
    * The arity is handed to Lambda, and INSTANCE uses 1 to match Function1.
    */
   public NullLambda(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object arg) {
      return null;
   }
}
