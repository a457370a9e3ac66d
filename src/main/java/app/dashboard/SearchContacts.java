/*
 * Coroutine body that fetches contacts with a GET to the contacts path, optionally filtered by a
 * search term, and returns the raw body text. The request carries the MealPlanViewModel's base URL
 * and bearer token. A non-2xx status becomes an exception, and every throwable leaves through
 * sneakyThrow unchanged.
 */
package app.dashboard;

import app.check.TypeCheckCtx$;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import okhttp3.Response;
import okhttp3.ResponseBody;
import app.math.Lerp;
import app.text2.Strings;
import java.net.URLEncoder;
import kotlin.text.StringsKt;

public final class SearchContacts extends SuspendLambda implements Function2 {

    public final String query;

    public final MealPlanViewModel viewModel;

    public SearchContacts(MealPlanViewModel mealPlanViewModel, String query, Continuation continuation) {
        super(2, continuation);
        this.query = query;
        this.viewModel = mealPlanViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        String str = this.query;
        return new SearchContacts(this.viewModel, str, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SearchContacts) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            // A blank query adds no query string. Otherwise it is form-encoded as UTF-8, so "a b"
            // becomes ?search=a+b.
            String searchSuffix = StringsKt.isBlank(this.query) ? "" : Strings.concat("?search=", URLEncoder.encode(this.query, "UTF-8"));
            MealPlanViewModel mealPlanViewModel = this.viewModel;
            String urlStr = Lerp.buildUrl(mealPlanViewModel.baseUrl, "/contacts", searchSuffix);
            okhttp3.Request.Builder httpRequest = new okhttp3.Request.Builder();
            httpRequest.url(urlStr);
            httpRequest.header("Authorization", "Bearer " + mealPlanViewModel.authToken);
            httpRequest.get();
            // buildConfig runs the request and returns the response that the following lines
            // inspect.
            Response response = TypeCheckCtx$.buildConfig(httpRequest.build());
            if (!response.isSuccessful()) {
                // The response is closed before throwing so the connection is not left open; the
                // message reads like "HTTP 404".
                response.close();
                throw new Exception("HTTP " + response.code());
            }
            ResponseBody responseBody = response.body();
            // A response without a body yields null rather than an empty string.
            return responseBody != null ? responseBody.string() : null;
        } catch (Throwable thrown) {
            // Checked exceptions such as a failed encoding, or the failure rethrown by
            // throwOnFailure, reach the caller as they are, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable unchanged, checked ones included. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, so nothing is checked at run time. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
