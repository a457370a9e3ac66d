/*
 * Coroutine body that looks up a meal template by name. It URL-encodes the name into a query
 * parameter, sends one request through RequestExecutor and returns the response body text, or null
 * when the response check fails or there is no body. Any throwable, checked ones included, is
 * rethrown unchanged.
 */
package app.dashboard;

import app.net.RequestExecutor;
import java.net.URLEncoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MealTemplateLookup extends SuspendLambda implements Function2 {
    public final String name;
    public final NutritionViewModel repository;

    public MealTemplateLookup(NutritionViewModel nutritionViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.name = str;
        this.repository = nutritionViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MealTemplateLookup(this.repository, this.name, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MealTemplateLookup) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            // URLEncoder with UTF-8 turns spaces into plus signs and escapes reserved characters,
            // so "Greek salad & rice" becomes "Greek+salad+%26+rice".
            String encodedName = URLEncoder.encode(this.name, "UTF-8");
            NutritionViewModel nutritionViewModel = this.repository;
            // The token goes in the Authorization header, not beside the name.
            String reason = nutritionViewModel.baseUrl + "/health/meal-template?name=" + encodedName;
            Y7.u_2 request = new Y7.u_2();
            request.i(reason);
            request.f("Authorization", "Bearer " + nutritionViewModel.authToken);
            request.e();
            Y7.B_2 response = RequestExecutor.execute(request.b());
            String result = null;
            if (response.d()) {
                Y7.D_2 body = response.W;
                if (body != null) {
                    result = body.p();
                }
            }
            response.close();
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow always throws itself, so this throw statement never completes; it only
            // lets the catch block end in a throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // it is, without wrapping.
        throw (T) thrown;
    }
}
