/*
 * Turns revenue JSON into board objects, and cleans stage-direction cues out of spoken text.
 * parseIcarusRevenue is the entry point. It hands the "combined" object and each "products" entry
 * to parseProduct, which pulls totals through parseTotals and parseTotalsOf and monthly points
 * through parseMonths. It then builds plan slices, transactions and a trend series itself. Missing
 * fields fall back to zero, empty strings or empty lists rather than failing, and ownership shares
 * collected from the product list are reused when transaction amounts are converted.
 */
package global.tar.greatsage.data;

import app.chart.ArtImageKt;

import app.json2.JsonAccess;

import kotlin.collections.MapsKt;
import kotlin.collections.EmptyList;

import text.search.StringUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import com.google.mediapipe.tasks.components.containers.a_2;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

public final class SageRepositoryKt {
  /**
   * Removes a bracketed cue of 2 to 31 characters that starts with a lowercase letter and
   * otherwise holds only lowercase letters, spaces, colons, commas, apostrophes and hyphens,
   * together with the whitespace on both sides; uppercase text such as "[Note]" is kept, and the
   * lookahead keeps a bracket followed by "(" so link-style text like "[see here](x)" survives.
   */
  private static final Regex SquareTag = new Regex("\\s*\\[[a-z][a-z :,'-]{1,30}\\](?!\\()\\s*");

  /** Matches `(parenthetical)` stage directions from a fixed list of known words. Tighter than the bracket rule. */
  private static final Regex KnownParenTag = new Regex("\\((?:sighing|sigh|laughing|laughs|chuckling|quietly|softly|whispering|whisper|pause|pausing|smiling|gently|warmly)\\)\\s*", kotlin.text.RegexOption.IGNORE_CASE);

  public static final String THINKING_PREFS = "sage_thinking";

  /**
   * Strips stage-direction cues such as `[sighing]` or `(quietly)` from the text and tidies the
   * spacing they leave behind.
   *
   * Examples:
   *   "(quietly) Listen." → "Listen."
   *   "Pencil it; the trade will be filled." → unchanged.
   */
  public static final String stripStageTags(String text) {
    Intrinsics.checkNotNullParameter(text, "text");
    // Fast path: text with neither "[" nor "(" cannot hold a tag, so it is returned as the same
    // instance without running either regex.
    if (!StringsKt.contains(text, '[', false) && !StringsKt.contains(text, '(', false)) return text;
    String afterSquare = SquareTag.replace(text, "");
    String afterParen = KnownParenTag.replace(afterSquare, "");
    // Collapse runs of spaces and tabs left behind by removed tags.
    Pattern pattern = Pattern.compile("[ \t]{2,}");
    Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
    // Only spaces and tabs are collapsed, so newlines and paragraph breaks survive; "a  \tb"
    // becomes "a b".
    String afterSpaces = pattern.matcher(afterParen).replaceAll(" ");
    Intrinsics.checkNotNullExpressionValue(afterSpaces, "replaceAll(...)");
    // Trims any leading or trailing whitespace that the removals left at the ends.
    return StringUtils.trim(afterSpaces).toString();
  }

  /**
   * Reads the "monthly" array of a product object. A null object or a missing array yields an
   * empty list, an entry without "month" is skipped, and a missing revenue or mrr becomes 0.0.
   */
  private static final List<IcarusMonthPoint> parseMonths(JsonObject obj) {
    JsonElement e = obj != null ? (JsonElement) obj.get("monthly") : null;
    if (e == null) return EmptyList.INSTANCE;
    JsonArray array = JsonAccess.asArray(e);
    ArrayList out = new ArrayList();
    for (JsonElement el : (List<JsonElement>) array) {
      JsonObject o = JsonAccess.asObject(el);
      IcarusMonthPoint point = null;
      JsonElement monthEl = (JsonElement) o.get("month");
      String month = monthEl != null ? JsonAccess.asPrimitive(monthEl).getContent() : null;
      if (month != null) {
        JsonElement revEl = (JsonElement) o.get("revenue");
        Double revenue = revEl != null ? a_2.j(revEl) : null;
        double revenue2 = revenue != null ? revenue : 0.0d;
        JsonElement mrrEl = (JsonElement) o.get("mrr");
        Double mrr = mrrEl != null ? a_2.j(mrrEl) : null;
        point = new IcarusMonthPoint(month, revenue2, mrr != null ? mrr : 0.0d);
      }
      if (point != null) out.add(point);
    }
    return out;
  }

  /**
   * Builds one product's revenue record. Product and status default to "", error stays null when
   * absent, and ownership_share defaults to 1.0. "totals" always yields a totals object, with
   * zeros when missing, while "gross_totals" yields null when absent; the monthly series is read
   * from the same object.
   */
  private static final IcarusProductRevenue parseProduct(JsonObject obj) {
    String product;
    String status;
    JsonElement productEl = (JsonElement) obj.get("product");
    if (productEl == null || (product = JsonAccess.asPrimitive(productEl).getContent()) == null) product = "";
    JsonElement statusEl = (JsonElement) obj.get("status");
    if (statusEl == null || (status = JsonAccess.asPrimitive(statusEl).getContent()) == null) status = "";
    JsonElement errEl = (JsonElement) obj.get("error");
    String error2 = errEl != null ? JsonAccess.contentOrNull(JsonAccess.asPrimitive(errEl)) : null;
    JsonElement shareEl = (JsonElement) obj.get("ownership_share");
    Double share = shareEl != null ? a_2.j(shareEl) : null;
    double share2 = share != null ? share : 1.0d;
    IcarusRevenueTotals totals = parseTotals(obj);
    JsonElement grossEl = (JsonElement) obj.get("gross_totals");
    JsonObject grossObj = grossEl != null ? JsonAccess.asObject(grossEl) : null;
    return new IcarusProductRevenue(product, status, error2, share2, totals, grossObj != null ? parseTotalsOf(grossObj) : null, parseMonths(obj));
  }

  private static final IcarusRevenueTotals parseTotals(JsonObject obj) {
    JsonObject totalsObj;
    JsonElement totalsEl = obj != null ? (JsonElement) obj.get("totals") : null;
    // A missing "totals" key still produces a totals object with every figure zero, so callers
    // never receive null here.
    if (totalsEl == null || (totalsObj = JsonAccess.asObject(totalsEl)) == null) return parseTotalsOf(null);
    return parseTotalsOf(totalsObj);
  }

  /**
   * Each money field is read as a double and each subscriber count as an int. A null object, an
   * absent key or a value that does not parse yields 0, so a partial object such as {"mrr": 50}
   * gives mrr 50 and zeros everywhere else.
   */
  private static final IcarusRevenueTotals parseTotalsOf(JsonObject obj) {
    JsonElement e;
    Double money;
    double aTA = (obj == null || (e = (JsonElement) obj.get("revenue_all_time")) == null || (money = JsonAccess.doubleOrNull(JsonAccess.asPrimitive(e))) == null) ? 0.0d : money.doubleValue();
    Double money2;
    double mtd = (obj == null || (e = (JsonElement) obj.get("revenue_mtd")) == null || (money2 = JsonAccess.doubleOrNull(JsonAccess.asPrimitive(e))) == null) ? 0.0d : money2.doubleValue();
    Double money3;
    double mrr = (obj == null || (e = (JsonElement) obj.get("mrr")) == null || (money3 = JsonAccess.doubleOrNull(JsonAccess.asPrimitive(e))) == null) ? 0.0d : money3.doubleValue();
    Double money4;
    double arr = (obj == null || (e = (JsonElement) obj.get("arr")) == null || (money4 = JsonAccess.doubleOrNull(JsonAccess.asPrimitive(e))) == null) ? 0.0d : money4.doubleValue();
    JsonElement arpuEl = obj != null ? (JsonElement) obj.get("arpu") : null;
    Double money5 = arpuEl != null ? JsonAccess.doubleOrNull(JsonAccess.asPrimitive(arpuEl)) : null;
    double arpu = money5 != null ? money5.doubleValue() : 0.0d;
    Integer count;
    int active = (obj == null || (e = (JsonElement) obj.get("active_subscribers")) == null || (count = JsonAccess.intOrNull(JsonAccess.asPrimitive(e))) == null) ? 0 : count.intValue();
    Integer count2;
    int trialing = (obj == null || (e = (JsonElement) obj.get("trialing_subscribers")) == null || (count2 = JsonAccess.intOrNull(JsonAccess.asPrimitive(e))) == null) ? 0 : count2.intValue();
    Integer count3;
    int newSubs = (obj == null || (e = (JsonElement) obj.get("new_subs_mtd")) == null || (count3 = JsonAccess.intOrNull(JsonAccess.asPrimitive(e))) == null) ? 0 : count3.intValue();
    Integer count4;
    int churned = (obj == null || (e = (JsonElement) obj.get("churned_subs_mtd")) == null || (count4 = JsonAccess.intOrNull(JsonAccess.asPrimitive(e))) == null) ? 0 : count4.intValue();
    return new IcarusRevenueTotals(aTA, mtd, mrr, arr, arpu, active, trialing, newSubs, churned);
  }

  /**
   * Builds the whole board from the response root. The order matters: the product list is parsed
   * before transactions because its ownership shares are looked up for each transaction. The
   * monthly series is parsed before the trend because it is the fallback when the trend has fewer
   * than two points.
   */
  static final IcarusRevenueBoard parseIcarusRevenue(JsonObject root) {
    List perProduct;
    List trend = EmptyList.INSTANCE;
    List recent;
    JsonArray trendArr;
    JsonElement byPlan;
    JsonElement combinedEl = (JsonElement) root.get("combined");
    JsonObject combinedObj = combinedEl != null ? JsonAccess.asObject(combinedEl) : null;
    IcarusProductRevenue combined = combinedObj != null ? parseProduct(combinedObj) : null;
    // Without a "combined" object the board still gets a placeholder named "combined" with status
    // "unconfigured", share 1.0, default totals and no months.
    if (combined == null) {
      combined = new IcarusProductRevenue("combined", "unconfigured", null, 1.0d, new IcarusRevenueTotals(), null, EmptyList.INSTANCE);
    }
    JsonElement prodEl = (JsonElement) root.get("products");
    JsonArray prodArr = prodEl != null ? JsonAccess.asArray(prodEl) : null;
    if (prodArr != null) {
      perProduct = new ArrayList();
      for (JsonElement el : (List<JsonElement>) prodArr) {
        IcarusProductRevenue product = parseProduct(JsonAccess.asObject(el));
        if (product != null) perProduct.add(product);
      }
    } else {
      perProduct = EmptyList.INSTANCE;
    }
    JsonArray planArr = null;
    JsonElement byPlan2 = combinedObj != null ? (JsonElement) combinedObj.get("by_plan") : null;
    if (byPlan2 != null) {
      planArr = JsonAccess.asArray(byPlan2);
    } else {
      JsonElement combinedEl2 = (JsonElement) root.get("combined");
      if (combinedEl2 != null && (byPlan = (JsonElement) JsonAccess.asObject(combinedEl2).get("by_plan")) != null) {
        planArr = JsonAccess.asArray(byPlan);
      }
    }
    // Plan slices come from combined.by_plan. Entries without a "plan" string are dropped,
    // subscribers default to 0, mrr to 0.0 and product to "".
    if (planArr != null) {
      List slices = new ArrayList();
      for (JsonElement el2 : (List<JsonElement>) planArr) {
        JsonObject o = JsonAccess.asObject(el2);
        IcarusPlanSlice plan = null;
        JsonElement planEl = (JsonElement) o.get("plan");
        String planType = planEl != null ? JsonAccess.asPrimitive(planEl).getContent() : null;
        if (planType != null) {
          JsonElement subsEl = (JsonElement) o.get("subscribers");
          Integer subscribers = subsEl != null ? JsonAccess.intOrNull(JsonAccess.asPrimitive(subsEl)) : null;
          int subscribers2 = subscribers != null ? subscribers.intValue() : 0;
          JsonElement mrrEl = (JsonElement) o.get("mrr");
          Double mrr = mrrEl != null ? a_2.j(mrrEl) : null;
          double mrr2 = mrr != null ? mrr.doubleValue() : 0.0d;
          JsonElement prodEl2 = (JsonElement) o.get("product");
          String product2 = prodEl2 != null ? JsonAccess.contentOrNull(JsonAccess.asPrimitive(prodEl2)) : null;
          plan = new IcarusPlanSlice(planType, subscribers2, mrr2, product2 != null ? product2 : "");
        }
        if (plan != null) slices.add(plan);
      }
      recent = slices;
    } else {
      recent = EmptyList.INSTANCE;
    }
    List<IcarusMonthPoint> months = parseMonths(combinedObj);
    // Pre-sizes the share map from the product count with a floor of 16, so even a short product
    // list gets capacity 16.
    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(perProduct, 10));
    if (capacity < 16) {
      capacity = 16;
    }
    LinkedHashMap share_by_product = new LinkedHashMap(capacity);
    for (IcarusProductRevenue point : (List<IcarusProductRevenue>) perProduct) {
      // Keys are product names; if two products share a name, the later ownership share replaces
      // the earlier one.
      share_by_product.put(point.getProduct(), point.getOwnershipShare());
    }
    List txns = EmptyList.INSTANCE;
    if (combinedObj != null) {
      JsonElement txnsEl = (JsonElement) combinedObj.get("recent_transactions");
      JsonArray txnArr = txnsEl != null ? JsonAccess.asArray(txnsEl) : null;
      if (txnArr != null) {
        ArrayList parsed = new ArrayList();
        for (JsonElement el3 : (List<JsonElement>) txnArr) {
          JsonObject o2 = JsonAccess.asObject(el3);
          JsonElement amountEl = (JsonElement) o2.get("amount");
          Double amountVal = amountEl != null ? a_2.j(amountEl) : null;
          double gross = amountVal != null ? amountVal.doubleValue() : 0.0d;
          JsonElement prodEl3 = (JsonElement) o2.get("product");
          String product3 = prodEl3 != null ? JsonAccess.contentOrNull(JsonAccess.asPrimitive(prodEl3)) : null;
          if (product3 == null) product3 = "";
          Double doubleValue = (Double) share_by_product.get(product3);
          // A transaction whose product is not in the map, including one with no product at all,
          // uses a share of 1.0.
          double shareAtTxn = doubleValue != null ? doubleValue.doubleValue() : 1.0d;
          // Only a share in [0.0001, 0.9999) rescales the amount. Amount 40 with share 0.5 gives
          // 80. Share 1.0, or a share of 0 that would divide by zero, leaves 40.
          double net = (0.0001d <= shareAtTxn && shareAtTxn < 0.9999d) ? gross / shareAtTxn : gross;
          JsonElement statusEl = (JsonElement) o2.get("status");
          String status = statusEl != null ? JsonAccess.asPrimitive(statusEl).getContent() : null;
          if (status == null) status = "";
          JsonElement descriptionEl = (JsonElement) o2.get("description");
          String description = descriptionEl != null ? JsonAccess.contentOrNull(JsonAccess.asPrimitive(descriptionEl)) : null;
          // Without a description the status text is used instead, or "" if status is absent too.
          if (description == null) {
            JsonElement statusEl2 = (JsonElement) o2.get("status");
            description = statusEl2 != null ? JsonAccess.asPrimitive(statusEl2).getContent() : "";
          }
          JsonElement whenEl = (JsonElement) o2.get("when");
          String whenIso = whenEl != null ? JsonAccess.asPrimitive(whenEl).getContent() : null;
          if (whenIso == null) whenIso = "";
          JsonElement chargeIdEl = (JsonElement) o2.get("charge_id");
          String chargeId = chargeIdEl != null ? JsonAccess.contentOrNull(JsonAccess.asPrimitive(chargeIdEl)) : null;
          if (chargeId == null) chargeId = "";
          JsonElement customerIdEl = (JsonElement) o2.get("customer_id");
          String customerId = customerIdEl != null ? JsonAccess.contentOrNull(JsonAccess.asPrimitive(customerIdEl)) : null;
          if (customerId == null) customerId = "";
          JsonElement customerNameEl = (JsonElement) o2.get("customer_name");
          String customerName = customerNameEl != null ? JsonAccess.contentOrNull(JsonAccess.asPrimitive(customerNameEl)) : null;
          if (customerName == null) customerName = "";
          JsonElement customerEmailEl = (JsonElement) o2.get("customer_email");
          String customerEmail = customerEmailEl != null ? JsonAccess.contentOrNull(JsonAccess.asPrimitive(customerEmailEl)) : null;
          if (customerEmail == null) customerEmail = "";
          JsonElement countryEl = (JsonElement) o2.get("country");
          String country = countryEl != null ? JsonAccess.contentOrNull(JsonAccess.asPrimitive(countryEl)) : null;
          if (country == null) country = "";
          parsed.add(new IcarusTxn(gross, net, status, description, whenIso, product3, chargeId, customerId, customerName, customerEmail, country));
        }
        // Orders by the when string with the operands passed as (second, first), so the order is
        // the reverse of compareValues on whenIso.
        txns = CollectionsKt.sortedWith(parsed, new Comparator() {

          @Override
          public final int compare(Object t, Object t2) {
            return ArtImageKt.compareValues(((IcarusTxn)t2).getWhenIso(), ((IcarusTxn)t).getWhenIso());
          }
        });
      }
    }
    JsonElement trendEl = (JsonElement) root.get("trend");
    JsonObject trendObj = trendEl != null ? JsonAccess.asObject(trendEl) : null;
    JsonElement trendArrEl = trendObj != null ? (JsonElement) trendObj.get("combined") : null;
    if (trendArrEl != null && (trendArr = JsonAccess.asArray(trendArrEl)) != null) {
      trend = new ArrayList();
      for (JsonElement el4 : (List<JsonElement>) trendArr) {
        JsonObject o3 = JsonAccess.asObject(el4);
        IcarusTrendPoint point2 = null;
        JsonElement mrrEl2 = (JsonElement) o3.get("mrr");
        Double mrrVal = mrrEl2 != null ? a_2.j(mrrEl2) : null;
        double mrr3 = mrrVal != null ? mrrVal.doubleValue() : 0.0d;
        JsonElement atEl = (JsonElement) o3.get("at");
        String at = atEl != null ? JsonAccess.asPrimitive(atEl).getContent() : null;
        if (at != null) {
          JsonElement allEl = (JsonElement) o3.get("revenue_all_time");
          Double allVal = allEl != null ? a_2.j(allEl) : null;
          double allTime = allVal != null ? allVal.doubleValue() : 0.0d;
          JsonElement arrEl = (JsonElement) o3.get("arr");
          Double arrVal = arrEl != null ? a_2.j(arrEl) : null;
          // A missing arr is derived as twelve times mrr, so mrr 250 gives arr 3000. A point
          // without "at" is dropped even when its figures are present.
          point2 = new IcarusTrendPoint(at, allTime, mrr3, arrVal != null ? arrVal.doubleValue() : 12 * mrr3);
        }
        if (point2 != null) trend.add(point2);
      }
    }
    // With fewer than two trend points, the trend is rebuilt from the monthly series as a running
    // total. Monthly revenues of 100 then 150 give all-time values 100 and 250, each with arr of
    // 12 × mrr.
    if (trend.size() < 2) {
      double running = 0.0d;
      List source = months;
      int intValue = CollectionsKt.collectionSizeOrDefault(source, 10);
      ArrayList mapped = new ArrayList(intValue);
      for (Object element : source) {
        IcarusMonthPoint item = (IcarusMonthPoint) element;
        running += item.getRevenue();
        mapped.add(new IcarusTrendPoint(item.getMonth(), running, item.getMrr(), 12 * item.getMrr()));
      }
      trend = mapped;
    }
    // Only the first 12 transactions of the sorted list reach the board.
    List recentLimited = CollectionsKt.take(txns, 12);
    JsonElement staleEl = (JsonElement) root.get("stale");
    Boolean bool = staleEl != null ? JsonAccess.booleanOrNull(JsonAccess.asPrimitive(staleEl)) : null;
    // The stale flag is true only when "stale" parses as boolean true; absent or non-boolean
    // values give false.
    return new IcarusRevenueBoard(combined, perProduct, recent, months, recentLimited, trend, bool != null ? Intrinsics.areEqual(bool, Boolean.TRUE) : false);
  }
}
