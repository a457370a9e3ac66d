/*
 * Holds one parsed stack frame (function name, file, optional line number and a library flag),
 * with equality and hashing over all four fields.
 */
package app.code.ui;

import app.text2.Strings;
import app.motion.Easing;
import kotlin.jvm.internal.Intrinsics;

public final class StackFrame {
   /**
    * fn and file are rejected when null, but line may be null.
    */
   public StackFrame(String fn, String file, Integer line, boolean lib) {
      Intrinsics.checkNotNullParameter(fn, "fn");
      Intrinsics.checkNotNullParameter(file, "file");
      this.fn = fn;
      this.file = file;
      this.line = line;
      this.lib = lib;
   }

   @Override
   public final String toString() {
      return Strings.appendWithSuffix(new StringBuilder("StackFrame(fn=").append(this.fn).append(", file=").append(this.file)
         .append(", line=")
         .append(this.line)
         .append(", lib="),
         this.lib,
         ")");
   }

   @Override
   public final int hashCode() {
      int hash = Easing.mixHash(this.fn.hashCode() * 31, 31, this.file);
      // A null line contributes 0 to the hash, so frames differing only by a null line and a line
      // of 0 differ only through equals.
      int lineHash = this.line == null ? 0 : this.line.hashCode();
      int combined = (hash + lineHash) * 31;
      return Boolean.hashCode(this.lib) + combined;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof StackFrame)) {
         return false;
      } else {
         StackFrame frame = (StackFrame)other;
         // Fields are compared in order with Intrinsics.areEqual, which treats two null lines as
         // equal and a null against a number as different.
         if(!Intrinsics.areEqual(this.fn, frame.fn)) {
            return false;
         } else if(!Intrinsics.areEqual(this.file, frame.file)) {
            return false;
         } else if(!Intrinsics.areEqual(this.line, frame.line)) {
            return false;
         } else {
            return this.lib == frame.lib;
         }
      }
   }

   public final String fn;
   public final String file;
   public final Integer line;
   public final boolean lib;
   
}
