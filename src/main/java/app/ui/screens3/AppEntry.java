/*
 * Holds one entry made of a package name and a label, both required to be non-null, plus an
 * optional icon. Equality and hashing both use all three fields, so entries match only when
 * package, label and icon all match.
 */
package app.ui.screens3;

import android.graphics.drawable.Drawable;

public final class AppEntry {
   public final String pkg;
   public final String label;
   public final Drawable icon;

   public AppEntry(String pkg, String label, Drawable icon) {
      // Kotlin's parameter check throws at construction if pkg or label is null, so those two
      // fields are never null afterwards; icon alone may be null.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pkg, "pkg");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
      this.pkg = pkg;
      this.label = label;
      this.icon = icon;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AppEntry)) {
         return false;
      } else {
         AppEntry entry = (AppEntry)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.pkg, entry.pkg)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.label, entry.label)) {
            return false;
         } else {
            // areEqual accepts null on either side, so two entries whose icons are both null still
            // compare equal.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.icon, entry.icon);
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.pkg.hashCode();
      // The package hash is multiplied by 31 before the label is folded in by q0.i_2.e, so
      // swapping pkg and label gives a different hash.
      result = q0.i_2.e(result * 31, 31, this.label);
      Drawable icon = this.icon;
      // A null icon adds 0, which keeps hashCode consistent with equals when both icons are null.
      result += icon == null ? 0 : icon.hashCode();
      return result;
   }

   @Override
   public final String toString() {
      return "PhoneApp(pkg=" + this.pkg + ", label=" + this.label + ", icon=" + this.icon + ")";
   }
}
