/*
 * Click listener for one row: after rejecting a null event, it passes the Turn's id and the stored
 * position to the ListFunctionRef held in the layer's state field. Kind 0 of that reference treats
 * the position as a line index.
 */
package app.reader;

import app.events.ClickEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickHandler {
   public final MarkerLayer controller;
   public final Turn item;
   public final int position;

   public ItemClickHandler(MarkerLayer controller, Turn item, int position) {
      this.controller = controller;
      this.item = item;
      this.position = position;
   }

   public final void onClick(ClickEvent it) {
      Intrinsics.checkNotNullParameter(it, "it");
      ((ListFunctionRef)this.controller.state).invoke(this.item.id, this.position);
   }
}
