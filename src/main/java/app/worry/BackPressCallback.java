/*
 * An OnBackPressedCallback with an empty handler; the flag given to the constructor decides
 * whether it intercepts back presses at all.
 */
package app.worry;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
   // Swallows the back press.
   @Override
   public final void handleOnBackPressed() {
   }

   public BackPressCallback(boolean enabled) {
      super(enabled);
   }
}
