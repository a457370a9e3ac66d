/*
 * Coroutine body that logs a meal by POSTing a JSON object to /health/meal-text and reports the
 * outcome as a message string. The JSON always carries the text and adds mealType, the four macro
 * numbers and photoUrl only when they are given. The request uses the view model's base URL and
 * auth token and runs on a new OkHttpClient. The response is closed on every path after it is
 * read. The result is null on success and a fixed message on an HTTP error. Network and other
 * exceptions are thrown to the caller.
 */
package app.dashboard;

import kotlinx.serialization.json.JsonObjectBuilder;
import app.ui.screens2.ScreenComposables;
import app.ui.PartnerPanelContent;
import com.google.mediapipe.tasks.components.containers.a_2;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class LogMealCall extends SuspendLambda implements Function2 {
    public final /* synthetic */ MealPlanItem $macros;
    public final /* synthetic */ String $mealType;
    public final /* synthetic */ String $photoUrl;
    public final /* synthetic */ String $text;
    public final /* synthetic */ NutritionViewModel this$0;

    public LogMealCall(NutritionViewModel nutritionViewModel, String str, String str2, MealPlanItem mealPlanItem, String str3, Continuation continuation) {
        super(2, continuation);
        this.this$0 = nutritionViewModel;
        this.$text = str;
        this.$mealType = str2;
        this.$macros = mealPlanItem;
        this.$photoUrl = str3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LogMealCall(this.this$0, this.$text, this.$mealType, this.$macros, this.$photoUrl, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LogMealCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            JsonObjectBuilder jsonBuilder = new JsonObjectBuilder();
            // text is always written, even when it is empty; the optional keys that follow are
            // left out entirely when their value is null, never written as JSON null.
            PartnerPanelContent.putString("text", this.$text, jsonBuilder);
            String str = this.$mealType;
            if (str != null) {
                PartnerPanelContent.putString("mealType", str, jsonBuilder);
            }
            MealPlanItem mealPlanItem = this.$macros;
            // All four macro keys come from one MealPlanItem: calories is sent as an integer and
            // protein, carbs and fat as floats. With text "oatmeal" and no other inputs, the body
            // is just {"text":"oatmeal"}.
            if (mealPlanItem != null) {
                PartnerPanelContent.putNumber(jsonBuilder, "calories", new Integer(mealPlanItem.calories));
                PartnerPanelContent.putNumber(jsonBuilder, "protein", new Float(mealPlanItem.protein));
                PartnerPanelContent.putNumber(jsonBuilder, "carbs", new Float(mealPlanItem.carbs));
                PartnerPanelContent.putNumber(jsonBuilder, "fat", new Float(mealPlanItem.fat));
            }
            String str2 = this.$photoUrl;
            if (str2 != null) {
                PartnerPanelContent.putString("photoUrl", str2, jsonBuilder);
            }
            // The body is serialized once, here, before the request is built, so later changes to
            // the builder cannot alter what is sent.
            String jsonElementSerializer = jsonBuilder.build().toString();
            Request.Builder httpRequest = new Request.Builder();
            NutritionViewModel nutritionViewModel = this.this$0;
            // The token is sent only as the bearer value in the
            // next line.
            httpRequest.url(nutritionViewModel.baseUrl + "/health/meal-text");
            a_2.t("Bearer ", nutritionViewModel.authToken, httpRequest, "Authorization");
            RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
            Pattern pattern = Y7.q_2.c;
            Request createRequest = a_2.f("application/json", requestBodyCompanion, jsonElementSerializer, httpRequest, "POST");
            // A fresh client builder is created on each call, so this call shares no connection
            // pool or settings with other clients.
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
            // execute() blocks until a response arrives and throws on network failure; that
            // exception leaves through the outer catch.
            Response execute = a_2.e(httpClientBuilder, 40L, TimeUnit.SECONDS, httpClientBuilder).newCall(createRequest).execute();
            String result;
            try {
                // Only the status is checked and the body is never read. Any non-2xx code, such as
                // 500, returns the message shown to the user.
                result = execute.isSuccessful() ? null : "Could not log that. Try again";
            } catch (Throwable cause) {
                try {
                    throw cause;
                } finally {
                    ScreenComposables.closeWithSuppressed(execute, cause);
                }
            }
            // The success path closes the response here with no cause; the error path closes it in
            // the finally above, passing the thrown cause along.
            ScreenComposables.closeWithSuppressed(execute, null);
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions unchanged, as Kotlin does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
