/*
 * Coroutine body that sends a map of fields to baseUrl + "/contacts/" + id, using a
 * MealPlanViewModel for the base URL, token and query building. invokeSuspend turns the map's
 * entries into Pairs and lets MealPlanViewModel.buildQuery turn them into a string. That string
 * goes with an application/json media type and "PUT" into the request. create carries the view
 * model, map and id over to each fresh instance, and invoke runs it once with Unit.
 */
package app.dashboard;

import app.text2.Strings;
import com.google.mediapipe.tasks.components.containers.a_2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Pattern;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.ui.components3.WaveMath;
import app.compose.util.RebuildScreenKt;
import kotlin.collections.CollectionsKt;

public final class SyncContacts extends SuspendLambda implements Function2 {
   public final MealPlanViewModel viewModel;
   /**
    * Typed Object, but only the constructor's Map is ever assigned here; create and invokeSuspend
    * cast it back to Map.
    */
   public final Object body;
   public final String id;

   public SyncContacts(MealPlanViewModel viewModel, Map body, String id, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.body = body;
      this.id = id;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SyncContacts(this.viewModel, (Map)this.body, this.id, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SyncContacts)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      Iterable entries = (Iterable)((Map)this.body).entrySet();
      // collectionSizeOrDefault uses the entry set's size because it is a Collection, so the list
      // is sized once; an empty map gives zero pairs.
      ArrayList pairList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));

      // Pairs follow the map's own iteration order, so the order of fields reaching buildQuery
      // depends on the Map implementation passed in.
      for (Map.Entry entry : (Iterable<Map.Entry>)entries) {
         Object key = entry.getKey();
         Object value = entry.getValue();
         pairList.add(new Pair(key, value));
      }

      Pair[] pairs = (Pair[])pairList.toArray(new Pair[0]);
      // buildQuery receives a copy of the array, so anything it does to that array leaves pairs
      // untouched.
      Pair[] pairsCopy = Arrays.copyOf(pairs, pairs.length);
      MealPlanViewModel mealPlanViewModel = this.viewModel;
      String q = MealPlanViewModel.buildQuery(mealPlanViewModel, pairsCopy);
      Y7.u_2 request = new Y7.u_2();
      // The id is appended as given after baseUrl and "/contacts/".
      request.i(Strings.startBuilder(mealPlanViewModel.baseUrl, "/contacts/").append(this.id).toString());
      request.f("Authorization", "Bearer " + mealPlanViewModel.authToken);
      Y7.y_2 bodyCompanion = Y7.z.Companion;
      Pattern mediaTypePattern = Y7.q_2.c;
      Y7.q_2 mediaType = new Y7.q_2(RebuildScreenKt.parseMediaType("application/json"));
      request.g("PUT", Y7.y_2.b(q, mediaType));
      return WaveMath.buildConfig(request.b());
   }
}
