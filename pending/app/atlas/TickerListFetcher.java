/*
 * Builds the tracked-asset list for the current market state as a coroutine body. It fetches the
 * /atlas JSON and indexes its tickers array by each row's ticker string. It then walks
 * AtlasFormat.assetList in order, emitting one AtlasTicker per asset. An asset with no matching
 * row keeps its previous values but is marked not ok. A matched asset takes name, unit, ok, last
 * value, change, percent, bias and spark from its row, falling back where fields are blank or
 * absent. Rows whose ticker is not in assetList are dropped, and any throwable becomes a failure
 * result.
 */
package app.atlas;

import android.content.Context;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONArray;
import org.json.JSONObject;

/** Loads /atlas and merges its live rows into the tracked asset list. */
public final class TickerListFetcher extends SuspendLambda implements Function2 {
    public Object scope;
    public final Context context;

    public TickerListFetcher(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TickerListFetcher tickerListFetcher = new TickerListFetcher(this.context, continuation);
        tickerListFetcher.scope = obj;
        return tickerListFetcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TickerListFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Context context = this.context;
        try {
            JSONArray jSONArrayOptJSONArray = MarketRepository.fetchJson(MarketRepository.INSTANCE, context, "/atlas").optJSONArray("tickers");
            // A missing tickers array is treated as empty, so every asset then takes the unmatched
            // branch and is marked not ok.
            JSONArray jSONArray = jSONArrayOptJSONArray != null ? jSONArrayOptJSONArray : new JSONArray();
            IntRange intRange = RangesKt.until(0, jSONArray.length());
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(intRange, 10));
            IntIterator it = intRange.iterator();
            while (it.hasNext()) {
                // getJSONObject throws on an element that is not an object, which fails the whole
                // call through the catch below.
                arrayList.add(jSONArray.getJSONObject(it.nextInt()));
            }
            Iterable iterable = arrayList;
            int iMapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            if (iMapCapacity < 16) {
                // The map capacity never drops below 16, even for an empty or tiny array.
                iMapCapacity = 16;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap(iMapCapacity);
            for (Object obj2 : iterable) {
                // A later row with the same ticker replaces an earlier one. A row without a ticker
                // key is stored under the empty string, since optString returns that for a missing
                // key.
                linkedHashMap.put(((JSONObject) obj2).optString("ticker"), obj2);
            }
            Iterable iterable2 = AtlasFormat.assetList;
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            for (AtlasTicker atlasTicker : (Iterable<AtlasTicker>) iterable2) {
                JSONObject jSONObject = (JSONObject) linkedHashMap.get(atlasTicker.ticker);
                if (jSONObject == null) {
                    // Mask 2015 sets bits 2, 4 and 0x40 through 0x400, so every field keeps the
                    // source's value. Only ok becomes false, which marks the row stale without
                    // clearing its last numbers.
                    arrayList2.add(AtlasTicker.copy$default(atlasTicker, null, null, false, null, null, null, null, null, 2015));
                } else {
                    JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("last");
                    JSONArray jSONArrayOptJSONArray2 = jSONObject.optJSONArray("spark");
                    String strOptString = jSONObject.optString("name");
                    // A blank or missing name falls back to the asset's stored name. The unit
                    // below is handled the same way.
                    if (StringsKt.isBlank(strOptString)) {
                        strOptString = atlasTicker.name;
                    }
                    String str = strOptString;
                    Intrinsics.checkNotNullExpressionValue(str, "ifBlank(...)");
                    String strOptString2 = jSONObject.optString("unit");
                    String str2 = StringsKt.isBlank(strOptString2) ? atlasTicker.unit : strOptString2;
                    Intrinsics.checkNotNullExpressionValue(str2, "ifBlank(...)");
                    // ok defaults to true when the row does not carry it.
                    boolean zOptBoolean = jSONObject.optBoolean("ok", true);
                    // optDouble gives NaN for a missing or non-numeric value, so value and change
                    // are NaN rather than null when last exists but lacks them.
                    Double dValueOf = jSONObjectOptJSONObject != null ? new Double(jSONObjectOptJSONObject.optDouble("value")) : null;
                    Double dValueOf2 = jSONObjectOptJSONObject != null ? new Double(jSONObjectOptJSONObject.optDouble("change")) : null;
                    // changePct is null when last is absent or when its changePct is missing or
                    // JSON null, since isNull is true for both.
                    Double dValueOf3 = jSONObjectOptJSONObject != null ? jSONObjectOptJSONObject.isNull("changePct") ? null : new Double(jSONObjectOptJSONObject.optDouble("changePct")) : null;
                    String strOptString3 = jSONObject.optString("bias");
                    // A blank bias is stored as null rather than as an empty string.
                    String str3 = StringsKt.isBlank(strOptString3) ? null : strOptString3;
                    List listMutableListOf = EmptyList.INSTANCE;
                    if (jSONArrayOptJSONArray2 != null) {
                        IntRange intRange2 = RangesKt.until(0, jSONArrayOptJSONArray2.length());
                        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(intRange2, 10));
                        IntIterator it2 = intRange2.iterator();
                        while (it2.hasNext()) {
                            // Non-numeric spark entries become NaN, and the list length always
                            // matches the JSON array.
                            arrayList3.add(new Double(jSONArrayOptJSONArray2.optDouble(it2.nextInt())));
                        }
                        listMutableListOf = arrayList3;
                    }
                    // Mask 25 sets none of the bits copy$default tests, so every field comes from
                    // the arguments. Ticker, goodUp and icon still come from the asset.
                    arrayList2.add(AtlasTicker.copy$default(atlasTicker, str, str2, zOptBoolean, dValueOf, dValueOf2, dValueOf3, str3, (List) listMutableListOf, 25));
                }
            }
            return compat.kotlin.Result.box(arrayList2);
        } catch (Throwable th) {
            return compat.kotlin.Result.box(ResultKt.createFailure(th));
        }
    }
}
