/*
 * Holds the task list screen state and loads tasks from the backend. Requests go through request,
 * which sends a bearer-token call and returns the body text or null. parseTasks turns a response
 * body into SageTask objects and writes them, or an error message, into stateFlow. lastFetchMillis
 * is shared state: parseTasks sets it only on a successful parse, and loadTasks reads it to skip
 * reloads within five minutes. Loaders and the event collector are handed to C_2.u with the view
 * model scope.
 */
package app.dashboard;

import I7.C_2;
import L7.D_2;
import L7.J_2;
import L7.U_2;
import kotlinx.serialization.json.JsonElementKt;
import Y7.q_2;
import Y7.s_2;
import okhttp3.RequestBody;
import Y7.B_2;
import okhttp3.ResponseBody;
import Y7.u_2;
import Y7.y_2;
import android.content.Context;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.io.CloseableKt;
import app.ui.components.DictateScreenKt;
import global.tar.greatsage.data.SageRepository;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import kotlin.collections.EmptyList;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import app.compose.util.RebuildScreenKt;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TaskViewModel extends ViewModel {
  public final SageRepository repository;
  
  public final Context context;
  
  /**
   * The writable state holder; every update replaces the whole TaskUiState with a copy of the
   * current value.
   */
  public final U_2 stateFlow;
  
  public final D_2 state;
  
  public String baseUrl;
  
  public String authToken;
  
  public final s_2 httpClient;
  
  public final q_2 jsonMediaType;
  
  /**
   * Starts at 0, so the age check in loadTasks never blocks the first load.
   */
  public long lastFetchMillis;
  
  public TaskViewModel(SageRepository repository, Context context) {
     super();
     Intrinsics.checkNotNullParameter(repository, "repository");
     this.repository = repository;
     this.context = context;
     EmptyList empty = EmptyList.INSTANCE;
     // The initial state holds two empty lists, no error and both flags false.
     this.stateFlow = J_2.b(new TaskUiState(empty, empty, false, null, false, null));
     this.state = new D_2(this.stateFlow);
     this.baseUrl = "https://backend.example";
     // Until a token is assigned, requests carry "Bearer " with nothing after it.
     this.authToken = "";
     C_2.u(ViewModelKt.getViewModelScope(this), null, null, new TaskEventCollector(this, null), 3);
     this.httpClient = new s_2();
     Pattern pattern = q_2.c;
     this.jsonMediaType = new q_2(RebuildScreenKt.parseMediaType("application/json"));
  }

  /**
   * Static and takes the view model, so it can be called from loader coroutines; it never
   * rethrows, since failures end up in the state's error field.
   */
  public static final void parseTasks(TaskViewModel viewModel, String body) {
    U_2 stateFlow = viewModel.stateFlow;
    try {
      // A body that is not a JSON object throws here and is handled by the catch below.
      JsonElement tasksElement = (JsonElement) JsonElementKt.getJsonObject(DictateScreenKt.getJson(new JsonConfigBlock(3)).parseToJsonElement(body)).get("tasks");
      List tasks;
      // A missing "tasks" key counts as success with an empty list and still updates
      // lastFetchMillis.
      if (tasksElement != null) {
        JsonArray tasksArray = JsonElementKt.getJsonArray(tasksElement);
        ArrayList result = new ArrayList<>();
        tasks = result;
        for (JsonElement item : (List<JsonElement>) tasksArray) {
          JsonObject obj = JsonElementKt.getJsonObject(item);
          JsonElement idElement = (JsonElement) obj.get("id");
          String id;
          JsonElement titleElement;
          String title;
          SageTask sageTask;
          // An item without an id or title key is dropped; an id or title that is an object or
          // array makes getJsonPrimitive throw, which fails the whole parse.
          if (idElement != null && (id = JsonElementKt.getJsonPrimitive(idElement).getContent()) != null
                  && (titleElement = (JsonElement) obj.get("title")) != null
                  && (title = JsonElementKt.getJsonPrimitive(titleElement).getContent()) != null) {
            JsonElement deadlineElement = (JsonElement) obj.get("deadline");
            // getContentOrNull turns a JSON null deadline into a Java null; completedAt is read
            // the same way.
            String deadline = (deadlineElement != null) ? JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(deadlineElement)) : null;
            JsonElement priorityElement = (JsonElement) obj.get("priority");
            String priority;
            // Missing fields take defaults: priority "medium", status "active", recurrence "none"
            // and createdAt "".
            if (priorityElement == null || (priority = JsonElementKt.getJsonPrimitive(priorityElement).getContent()) == null)
              priority = "medium"; 
            JsonElement statusElement = (JsonElement) obj.get("status");
            String status;
            if (statusElement == null || (status = JsonElementKt.getJsonPrimitive(statusElement).getContent()) == null)
              status = "active"; 
            JsonElement recurrenceElement = (JsonElement) obj.get("recurrence");
            String recurrence;
            if (recurrenceElement == null || (recurrence = JsonElementKt.getJsonPrimitive(recurrenceElement).getContent()) == null)
              recurrence = "none"; 
            JsonElement createdAtElement = (JsonElement) obj.get("createdAt");
            String createdAt;
            if (createdAtElement == null || (createdAt = JsonElementKt.getJsonPrimitive(createdAtElement).getContent()) == null)
              createdAt = ""; 
            JsonElement completedAtElement = (JsonElement) obj.get("completedAt");
            String completedAt = (completedAtElement != null) ? JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(completedAtElement)) : null;
            sageTask = new SageTask(id, title, deadline, priority, status, recurrence, createdAt, completedAt);
          } else {
            sageTask = null;
          } 
          if (sageTask != null)
            result.add(sageTask); 
        } 
      } else {
        tasks = EmptyList.INSTANCE;
      } 
      viewModel.lastFetchMillis = System.currentTimeMillis();
      // The parsed list replaces the previous tasks, and the error slot is passed as null.
      TaskUiState newState = TaskUiState.copy((TaskUiState) stateFlow.getValue(), tasks, null, false, null, false, null, 14);
      stateFlow.k(null, newState);
    } catch (Exception e) {
      // On failure the current tasks are kept and the message is stored; lastFetchMillis stays
      // unchanged, so the next loadTasks call retries.
      stateFlow.k(null, TaskUiState.copy((TaskUiState) stateFlow.getValue(), null, null, false, null, false, Strings.concat("Failed to parse tasks: ", e.getMessage()), 15));
    } 
  }
  
  // Returns the response body on success, null on any failure
  public final String request(String method, String path, String body) {
    B_2 response;
    try {
      u_2 builder = new u_2();
      // The token goes in the Authorization header, so the path and its query are sent as given.
      builder.i(this.baseUrl + path);
      builder.f("Authorization", "Bearer " + this.authToken);
      // The method is matched case-sensitively: "POST" sends the body, or "{}" when it is null, as
      // JSON; "DELETE" has its own branch; any other string, including "post", takes the last
      // branch.
      if (method.equals("POST")) {
        String content = (body == null) ? "{}" : body;
        q_2 mediaType = this.jsonMediaType;
        builder.g("POST", y_2.b(content, mediaType));
      } else if (method.equals("DELETE")) {
        u_2.d(builder);
      } else {
        builder.e();
      } 
      response = this.httpClient.newCall(builder.b()).execute();
    } catch (Exception e) {
      return null;
    } 
    String content;
    try {
      // A response that fails the success check gives null content, but it is still closed below.
      if (response.d()) {
        ResponseBody responseBody = response.body;
        content = (responseBody != null) ? responseBody.string() : null;
      } else {
        content = null;
      } 
    } catch (Throwable error) {
      // If reading the body throws, the response is closed with that error attached and the error
      // rethrown; an Exception becomes null here, while an Error passes out.
      try {
        CloseableKt.closeFinally(response, error);
        throw error;
      } catch (Exception closeError) {
        return null;
      } 
    } 
    try {
      // On the normal path the response is closed before the content is returned.
      CloseableKt.closeFinally(response, null);
    } catch (Exception e) {
      return null;
    } 
    return content;
  }
  
  public final void clearError() {
    U_2 stateFlow = this.stateFlow;
    // Rebuilds the state from its current value with null in the error position that parseTasks'
    // failure path fills.
    TaskUiState newState = TaskUiState.copy((TaskUiState) stateFlow.getValue(), null, null, false, null, false, null, 23);
    stateFlow.k(null, newState);
  }
  
  public final void refresh() {
    // Unlike loadTasks, this ignores the cache age and always hands ItemsLoader to C_2.u.
    C_2.u(ViewModelKt.getViewModelScope(this), null, null, new ItemsLoader(this, null), 3);
  }
  
  public final void loadTasks(boolean force) {
    // Cached tasks younger than five minutes are kept unless forced
    if (!force && !((TaskUiState) this.stateFlow.getValue()).tasks.isEmpty() && System.currentTimeMillis() - this.lastFetchMillis < 300000L) {
      return;
    }
    C_2.u(ViewModelKt.getViewModelScope(this), null, null, new RefreshLambda(this, null), 3);
  }
}
