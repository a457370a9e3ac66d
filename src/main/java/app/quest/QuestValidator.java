/*
 * Singleton holding a fixed list of seven location names, a shared value created by J_2.b with
 * null, and a check for verse quests.
 */
package app.quest;

import L7.J_2;
import L7.U_2;

import global.tar.greatsage.data.SystemQuest;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class QuestValidator {
   public static final QuestValidator INSTANCE = new QuestValidator();
   public static final U_2 stateFlow;
   public static final List locations = kotlin.collections.CollectionsKt.listOf(new String[]{"glade", "pond", "grove", "sandbar", "fishing", "cottage", "chapel"});

   static {
      stateFlow = J_2.b(null);
   }

   /**
    * True only for kind exactly "bible" with verse text that is non-null and not whitespace-only.
    */
   public static boolean hasVerse(SystemQuest q) {
      if (Intrinsics.areEqual(q.getKind(), "bible")) {
         String verseText = q.getVerseText();
         if (verseText != null && !StringsKt.isBlank(verseText)) {
            return true;
         }
      }
      return false;
   }
}
