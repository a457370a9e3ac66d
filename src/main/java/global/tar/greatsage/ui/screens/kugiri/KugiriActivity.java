/*
 * Shows the restored fresh session full-screen over the lock screen with the screen kept on, or
 * closes at once when there is no such session.
 */
package global.tar.greatsage.ui.screens.kugiri;



import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;



import app.island.ScreenLambda;

import app.worry.BackPressCallback;
import app.worry.Kugiri;
import app.worry.KugiriStore;
import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;

@StabilityInferred(parameters = 1)
public final class KugiriActivity extends ComponentActivity {
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The stored session has to be restored before getFreshSession is asked for it.
      KugiriStore.restoreSession(this);
      final Kugiri session = KugiriStore.getFreshSession();
      // A null session means there is nothing to show, so the activity finishes without setting
      // window flags or content.
      if (session == null) {
         this.finish();
      } else {
         // Edge-to-edge drawing lets the content fill the areas of the system bars, which are
         // hidden below.
         androidx.core.view.WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
         // FLAG_KEEP_SCREEN_ON
         this.getWindow().addFlags(128);
         this.setShowWhenLocked(true);
         Window window = this.getWindow();
         View decorView = this.getWindow().getDecorView();
         androidx.core.view.WindowInsetsControllerCompat insetsController = new androidx.core.view.WindowInsetsControllerCompat(window, decorView);
         // Hide the status, navigation and caption bars.
         insetsController.hide(7);
         // Hidden bars come back only briefly after a swipe.
         insetsController.setSystemBarsBehavior(androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
         // The callback is tied to this activity's lifecycle and starts enabled, so
         // BackPressCallback handles the back gesture.
         this.getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(true));
         // The composed screen is given both the session and this activity; no parent composition
         // is passed.
         ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-285465561, true, new ScreenLambda(14, session, this)));
      }
   }
}
