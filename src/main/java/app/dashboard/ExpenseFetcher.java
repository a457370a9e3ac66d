/*
 * Coroutine body that loads one page of expenses and then the budget list from the backend,
 * returning both raw response bodies as a pair. The view model supplies the base URL and bearer
 * token, the constructor fixes month, year and page offset, and the supplied client runs the
 * calls. create copies the captured arguments into a fresh instance, invoke builds one and runs
 * invokeSuspend at once, and invokeSuspend sends both requests one after the other without
 * suspending.
 */
package app.dashboard;

import kotlinx.coroutines.CoroutineScope;
import app.util.Pair2;
import kotlin.ResultKt;
import kotlin.Unit;
import app.util.Lerp;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import Y7.s_2;
import okhttp3.Request.Builder;
import http.HttpResponse;
import okhttp3.ResponseBody;

public final class ExpenseFetcher extends SuspendLambda implements Function2 {
    public final ExpenseViewModel account;
    public final int month;
    public final int year;
    public final int offset;
    public final s_2 http;

    public ExpenseFetcher(ExpenseViewModel expenseViewModel, int month, int year, int offset, s_2 httpClient, Continuation continuation) {
        super(2, continuation);
        this.account = expenseViewModel;
        this.month = month;
        this.year = year;
        this.offset = offset;
        this.http = httpClient;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ExpenseFetcher(this.account, this.month, this.year, this.offset, this.http, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ExpenseFetcher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            String budgets;
            // Rethrows if the coroutine was resumed with a failure, before any request is sent.
            ResultKt.throwOnFailure(result);
            ExpenseViewModel expenseViewModel = this.account;
            // The page size is fixed at 20; e.g. month 3 and offset 40 append
            // "/expenses?month=3&year=<year>&limit=20&offset=40" to the base URL.
            String expensesUrl = expenseViewModel.baseUrl + "/expenses?month=" + this.month + "&year=" + this.year + "&limit=20&offset=" + this.offset;
            Builder httpRequest = new Builder();
            httpRequest.url(expensesUrl);
            httpRequest.header("Authorization", "Bearer " + expenseViewModel.authToken);
            httpRequest.get();
            HttpResponse response = this.http.newCall(httpRequest.build()).execute();
            // A failed expenses call is fatal: its body is closed and an exception carrying the
            // status code is thrown, so budgets are never requested.
            if (!response.isSuccessful()) {
                if (response.body != null) response.body.close();
                throw new Exception("HTTP " + response.code);
            }
            ResponseBody responseBody = response.body;
            // A response without a body yields a null expenses string rather than an error.
            String expenses = responseBody != null ? responseBody.string() : null;
            String budgetsUrl = Lerp.joinUrl(this.account.baseUrl, "/budgets", "");
            Builder budgetsRequest = new Builder();
            budgetsRequest.url(budgetsUrl);
            budgetsRequest.header("Authorization", "Bearer " + this.account.authToken);
            budgetsRequest.get();
            HttpResponse budgetsResponse = this.http.newCall(budgetsRequest.build()).execute();
            // Budgets are optional: a non-success status closes the body and leaves budgets null,
            // while the expenses text is still returned.
            if (budgetsResponse.isSuccessful()) {
                ResponseBody budgetsBody = budgetsResponse.body;
                budgets = budgetsBody != null ? budgetsBody.string() : null;
            } else {
                if (budgetsResponse.body != null) budgetsResponse.body.close();
                budgets = null;
            }
            return new Pair2(expenses, budgets);
        } catch (Throwable thrown) {
            // Any failure, checked ones from the HTTP calls included, leaves invokeSuspend
            // unwrapped through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
