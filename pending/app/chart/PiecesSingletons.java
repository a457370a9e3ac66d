package app.chart;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds the shared composable lambda of Pieces.
 */
public final class PiecesSingletons {

   private PiecesSingletons() {
   }

   /**
    * Built once at class load, so every composition reuses the same lambda instance.
    */
   public static final PiecesSingletons INSTANCE = new PiecesSingletons();

   /**
    * Kotlin's {@code lambda-1}.
    */
   public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-863054126, false, PiecesLambda.INSTANCE);

}
