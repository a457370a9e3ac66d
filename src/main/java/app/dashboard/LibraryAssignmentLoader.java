/*
 * Loads the library screen by sending a GET to /library through the view model, parsing the reply
 * with its Json instance, and returning a Pair2 of the parsed books and the optional current
 * assignment. The "assigned" object becomes a LibraryAssignment only when it is present, is not a
 * JSON null, and has a slug. questId, pagesTarget and kind fall back to 0, 1 and "reading" when
 * they are absent or unreadable. Each entry of "books" goes through parseBook. A missing "books"
 * key gives an empty list, but the assignment is still returned.
 */
package app.dashboard;

import app.util.Pair2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.json2.JsonAccess;
import compat.kotlin.SuspendLambda;
import kotlin.collections.EmptyList;
import global.tar.greatsage.data.LibraryAssignment;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class LibraryAssignmentLoader extends SuspendLambda implements Function2 {
   public final LibraryViewModel repository;

   public LibraryAssignmentLoader(LibraryViewModel repository, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new LibraryAssignmentLoader(this.repository, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((LibraryAssignmentLoader)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // The reply's root must be a JSON object, because asObject is applied to whatever
      // parseToJsonElement returns.
      JsonObject root = JsonAccess.asObject(this.repository.json.parseToJsonElement(this.repository.requestGet("/library")));
      JsonElement assignedElement = (JsonElement)root.get("assigned");
      LibraryAssignment assignment = null;
      if (assignedElement != null) {
         JsonElement assignedValue = assignedElement;
         // A JSON null literal prints as null, so "assigned": null is treated like a missing key.
         // A string value "null" prints with its quotes and does not match.
         if (Intrinsics.areEqual(assignedElement.toString(), "null")) {
            assignedValue = null;
         }

         if (assignedValue != null) {
            JsonObject assignedObject = JsonAccess.asObject(assignedValue);
            JsonElement field = (JsonElement)assignedObject.get("slug");
            if (field != null) {
               String slug = JsonAccess.asPrimitive(field).getContent();
               // Without a slug no assignment is built, whatever the other keys hold.
               if (slug != null) {
                  field = (JsonElement)assignedObject.get("questId");
                  long questId;
                  if (field != null) {
                     // A null from asLong falls back to 0, the same as when the questId key is
                     // absent.
                     Long questIdValue = JsonAccess.asLong(JsonAccess.asPrimitive(field));
                     if (questIdValue != null) {
                        questId = questIdValue;
                     } else {
                        questId = 0L;
                     }
                  } else {
                     questId = 0L;
                  }

                  int pagesTarget;
                  JsonElement optional;
                  // Labelled block where break exits with the parsed value and falling through
                  // sets the default. For example, {"slug":"intro"} yields questId 0, pagesTarget
                  // 1 and kind "reading".
                  pages: {
                     optional = (JsonElement)assignedObject.get("pagesTarget");
                     if (optional != null) {
                        Integer pagesTargetValue = JsonAccess.asInt(JsonAccess.asPrimitive(optional));
                        if (pagesTargetValue != null) {
                           pagesTarget = pagesTargetValue;
                           break pages;
                        }
                     }

                     pagesTarget = 1;
                  }

                  String kind;
                  kindValue: {
                     optional = (JsonElement)assignedObject.get("kind");
                     if (optional != null) {
                        kind = JsonAccess.asPrimitive(optional).getContent();
                        if (kind != null) {
                           break kindValue;
                        }
                     }

                     kind = "reading";
                  }

                  assignment = new LibraryAssignment(slug, questId, pagesTarget, kind);
               }
            }
         }
      }

      JsonElement booksElement = (JsonElement)root.get("books");
      if (booksElement != null) {
         JsonArray books = JsonAccess.asArray(booksElement);
         // Capacity is presized from the array's size; the 10 applies only to inputs that are not
         // collections.
         Collection parsedBooks = new ArrayList(CollectionsKt.collectionSizeOrDefault(books, 10));
         Iterator iterator = books.iterator();

         while(iterator.hasNext()) {
            JsonElement book = (JsonElement)iterator.next();
            // Every element must be a JSON object for asObject to accept it, and the same false
            // flag is passed to parseBook for each book.
            parsedBooks.add(this.repository.parseBook(JsonAccess.asObject(book), false));
         }

         return new Pair2(parsedBooks, assignment);
      } else {
         return new Pair2(EmptyList.INSTANCE, assignment);
      }
   }
}
