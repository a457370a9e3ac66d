/*
 * Produces one ticker's series snapshot as a coroutine body. invokeSuspend first looks in
 * MarketRepository.cache under a key built from ticker, timeframe and days, and returns the cached
 * series when force is false and the entry is under 60000 ms old. Otherwise it builds a request
 * path, fetches and parses the JSON through MarketRepository, stores the parsed series with the
 * current time, and returns it. Any throwable from the fetch, parse or store is returned as a
 * failure value rather than thrown.
 */
package app.atlas;

import android.content.Context;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Loads /atlas/:ticker for one ticker and timeframe; a cached result younger than a minute is reused unless forced. */
public final class SeriesFetcher extends SuspendLambda implements Function2 {
    /**
     * Set by create to the scope argument; it stays null on an instance built only by the
     * constructor.
     */
    public Object scope;
    public final Context context;
    public final Integer days;
    public final boolean force;
    public final String ticker;
    public final String timeframe;

    /**
     * days may be null, which drops the days query parameter. force true skips the cache read, but
     * the fresh result is still written back.
     */
    public SeriesFetcher(String str, String str2, Integer num, boolean z, Context context, Continuation continuation) {
        super(2, continuation);
        this.ticker = str;
        this.timeframe = str2;
        this.days = num;
        this.force = z;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance carrying the new continuation, so captured arguments are
        // copied across.
        SeriesFetcher seriesFetcher = new SeriesFetcher(this.ticker, this.timeframe, this.days, this.force, this.context, continuation);
        seriesFetcher.scope = obj;
        return seriesFetcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SeriesFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String string;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        String str = this.ticker;
        String str2 = this.timeframe;
        Integer num = this.days;
        // A null days becomes the text null in the key. Ticker GOLD with timeframe 1W gives
        // GOLD:1W:null without days and GOLD:1W:30 with days 30, which are two separate entries.
        String str3 = str + ":" + str2 + ":" + num;
        Pair pair = (Pair) MarketRepository.cache.get(str3);
        if (pair != null) {
            long jLongValue = ((Number) pair.getFirst()).longValue();
            AtlasSeries atlasSeries = (AtlasSeries) pair.getSecond();
            // An entry stamped at t is reused up to t+59999 ms and refetched from t+60000 ms on.
            if (!this.force && System.currentTimeMillis() - jLongValue < 60000) {
                return compat.kotlin.Result.box(atlasSeries);
            }
        }
        Context context = this.context;
        try {
            MarketRepository marketRepository = MarketRepository.INSTANCE;
            // With days 30 the path becomes /atlas/GOLD?tf=1W&days=30. With null days it ends at
            // ?tf=1W.
            if (num != null) {
                StringBuilder sb = new StringBuilder("&days=");
                sb.append(num.intValue());
                string = sb.toString();
            } else {
                string = "";
            }
            obj = MarketRepository.parseSnapshot(MarketRepository.fetchJson(marketRepository, context, "/atlas/" + str + "?tf=" + str2 + string));
            // Runs only after parsing succeeds, so a failed fetch leaves any older entry in place.
            // The stamp is taken after the fetch returns.
            MarketRepository.cache.put(str3, new Pair(new Long(System.currentTimeMillis()), obj));
        } catch (Throwable th) {
            // The failure replaces obj, so the box below carries either the series or the error.
            obj = ResultKt.createFailure(th);
        }
        return compat.kotlin.Result.box(obj);
    }
}
