/*
 * Runs one of two click actions chosen by kind, and source, value and item hold different things
 * in each. Kind 0 plays a tick haptic, copies a Bible verse to the clipboard manager held in
 * source and sets the state in item to "Copied". Any other kind plays a tap haptic on the Context
 * in source and hands a new PieceSheet for the gallery item to the callback in value.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticPlayer;
import app.ui.components3.HapticShortcuts;
import app.dashboard.BibleVerse;
import app.gallery.PieceSheet;
import global.tar.greatsage.data.GalleryItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickHandler implements Function0 {
    public final int kind;
    public final Object source;
    public final Object value;
    public final Object item;

    /**
     * The fields are plain Object because their meaning depends on kind. invoke casts them back,
     * so an object of the wrong type for the kind makes the cast throw ClassCastException.
     */
    public ClickHandler(Object source, Object value, Object item, int kind) {
        this.kind = kind;

      this.source = source;
      this.value = value;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         HapticShortcuts.INSTANCE.getClass();
         HapticShortcuts.tick();
         BibleVerse verse = (BibleVerse)this.value;
         // The copied text is the curly-quoted verse text, followed by its reference and its
         // version in brackets.
         androidx.compose.ui.text.AnnotatedString copyText = new androidx.compose.ui.text.AnnotatedString(Z.v0_2.n(Z.v0_2.r("\u201c", verse.text, "\u201d — "), verse.reference, " (" + verse.version + ")"), kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList());
         ((androidx.compose.ui.platform.ClipboardManager)this.source).setText(copyText);
         ((MutableState)this.item).setValue("Copied");
         return Unit.INSTANCE;
      default:
         HapticPlayer.INSTANCE.perform((Context)this.source, AnalyticsEvent.Tap);
         ((Function1)this.value).invoke(new PieceSheet((GalleryItem)this.item));
         return Unit.INSTANCE;
      }
   }
}
