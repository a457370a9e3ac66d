/*
 * Holds one parsed pledge state: a tithe bucket and a sparrow bucket, their ratios and floors, the
 * fulfilled year-to-date and month totals, and lists of obligations and gifts. fromJson builds it
 * from a JSON object, using PledgeBucketReader.findBucket to pick each bucket out of the "buckets"
 * array. obligationsFor and giftsFor filter the two lists by bucket name for display. equals,
 * hashCode and toString all walk the fields in the same order, so two snapshots parsed from
 * identical JSON compare equal.
 */
package app.pledge;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.anim.Lerp;
import app.text.Oscillator;

public final class Pledge {

    /**
     * findBucket is static, so fromJson calls it through the class rather than through this
     * instance.
     */
    public static final PledgeBucketReader Companion = new PledgeBucketReader();
    public final double fulfilledMonth;
    public final double fulfilledYtd;
    public final ArrayList<PledgeGift> gifts;
    public final double sparrowFloor;
    public final double sparrowRatio;
    public final PledgeBucket sparrow;
    public final ArrayList<PledgeObligation> obligations;
    public final double titheFloor;
    public final double titheRatio;
    public final PledgeBucket tithe;

    public Pledge(PledgeBucket tithe, PledgeBucket sparrow, double titheRatio, double sparrowRatio, double titheFloor, double sparrowFloor, double fulfilledYtd, double fulfilledMonth, ArrayList<PledgeObligation> obligations, ArrayList<PledgeGift> gifts) {
        this.tithe = tithe;
        this.sparrow = sparrow;
        this.titheRatio = titheRatio;
        this.sparrowRatio = sparrowRatio;
        this.titheFloor = titheFloor;
        this.sparrowFloor = sparrowFloor;
        this.fulfilledYtd = fulfilledYtd;
        this.fulfilledMonth = fulfilledMonth;
        this.obligations = obligations;
        this.gifts = gifts;
    }

    /**
     * Reads the pledge room's answer: the "buckets" array (read through findBucket for "tithe" and
     * "grey_sparrow", the ledger's bucket names), the ratios, floors and fulfilled totals, and the
     * "obligations" and "gifts" arrays. (used by PledgeRoom's applyLoadResult and the fields here.)
     */
    public static Pledge fromJson(JSONObject json) throws JSONException {
        // A missing "buckets" array becomes an empty one, so both buckets come back all zero
        // instead of failing.
        JSONArray buckets = json.optJSONArray("buckets");
        if (buckets == null) {
            buckets = new JSONArray();
        }
        ArrayList<PledgeObligation> obligations = new ArrayList<>();
        JSONArray obligationArray = json.optJSONArray("obligations");
        // The null check in the loop condition makes an absent "obligations" array give an empty
        // list; an element that is not an object makes getJSONObject throw JSONException out of
        // fromJson.
        for (int i = 0; obligationArray != null && i < obligationArray.length(); i++) {
            JSONObject o = obligationArray.getJSONObject(i);
            // A missing "id" reads as 0 and missing amounts as 0.0.
            obligations.add(new PledgeObligation(o.optInt("id"), JsonHelpers.getString(o, "bucket"),
                    o.optDouble("owed", 0.0d), o.optDouble("fulfilled", 0.0d), o.optDouble("outstanding", 0.0d),
                    JsonHelpers.getString(o, "status"), JsonHelpers.getString(o, "period"),
                    o.optDouble("basis", 0.0d), JsonHelpers.getString(o, "source"), JsonHelpers.getString(o, "created_at")));
        }
        ArrayList<PledgeGift> gifts = new ArrayList<>();
        JSONArray giftArray = json.optJSONArray("gifts");
        // Same pattern as the obligations loop: an absent "gifts" array leaves the list empty, and
        // a missing "has_receipt" reads as false.
        for (int i = 0; giftArray != null && i < giftArray.length(); i++) {
            JSONObject g = giftArray.getJSONObject(i);
            gifts.add(new PledgeGift(g.optInt("id"), JsonHelpers.getString(g, "bucket"), g.optDouble("amount", 0.0d),
                    JsonHelpers.getString(g, "tx_hash"), JsonHelpers.getString(g, "notes"), JsonHelpers.getString(g, "paid_at"),
                    JsonHelpers.getString(g, "period"), JsonHelpers.getString(g, "source"), g.optBoolean("has_receipt")));
        }
        // Missing ratios, floors and totals all default to 0.0.
        return new Pledge(PledgeBucketReader.findBucket(buckets, "tithe"), PledgeBucketReader.findBucket(buckets, "grey_sparrow"),
                json.optDouble("tithe_ratio", 0.0d), json.optDouble("sparrow_ratio", 0.0d),
                json.optDouble("tithe_floor", 0.0d), json.optDouble("sparrow_floor", 0.0d),
                json.optDouble("fulfilled_ytd", 0.0d), json.optDouble("fulfilled_month", 0.0d), obligations, gifts);
    }

    // Only obligations with more than a rounding remainder left outstanding
    public final ArrayList<PledgeObligation> obligationsFor(String bucket) {
        ArrayList<PledgeObligation> list = this.obligations;
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            PledgeObligation pledgeObligation = (PledgeObligation) obj;
            // Bucket names must match exactly; with the 0.004 threshold an obligation with 0.003
            // outstanding is left out and one with 0.01 is kept.
            if (pledgeObligation.bucket.equals(bucket) && pledgeObligation.outstanding > 0.004d) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Keeps every gift in the named bucket in list order, with no amount threshold, unlike
     * obligationsFor.
     */
    public final ArrayList<PledgeGift> giftsFor(String bucket) {
        ArrayList<PledgeGift> list = this.gifts;
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            if (((PledgeGift) obj).bucket.equals(bucket)) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pledge)) {
            return false;
        }
        Pledge pledge = (Pledge) other;
        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, which keeps equals
        // consistent with hashCode.
        if (!this.tithe.equals(pledge.tithe) || !this.sparrow.equals(pledge.sparrow) || Double.compare(this.titheRatio, pledge.titheRatio) != 0 || Double.compare(this.sparrowRatio, pledge.sparrowRatio) != 0 || Double.compare(this.titheFloor, pledge.titheFloor) != 0 || Double.compare(this.sparrowFloor, pledge.sparrowFloor) != 0 || Double.compare(this.fulfilledYtd, pledge.fulfilledYtd) != 0 || Double.compare(this.fulfilledMonth, pledge.fulfilledMonth) != 0 || !this.obligations.equals(pledge.obligations) || !this.gifts.equals(pledge.gifts)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds each field into a running value times 31, starting from tithe and sparrow and
        // ending with gifts added last, so a change in any field alters the hash.
        return this.gifts.hashCode() + Oscillator.mixList(this.obligations, Lerp.mixDouble(this.fulfilledMonth, Lerp.mixDouble(this.fulfilledYtd, Lerp.mixDouble(this.sparrowFloor, Lerp.mixDouble(this.titheFloor, Lerp.mixDouble(this.sparrowRatio, Lerp.mixDouble(this.titheRatio, (this.sparrow.hashCode() + (this.tithe.hashCode() * 31)) * 31, 31), 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Pledge(tithe=");
        sb.append(this.tithe);
        sb.append(", sparrow=");
        sb.append(this.sparrow);
        sb.append(", titheRatio=");
        sb.append(this.titheRatio);
        sb.append(", sparrowRatio=");
        sb.append(this.sparrowRatio);
        sb.append(", titheFloor=");
        sb.append(this.titheFloor);
        sb.append(", sparrowFloor=");
        sb.append(this.sparrowFloor);
        sb.append(", fulfilledYtd=");
        sb.append(this.fulfilledYtd);
        sb.append(", fulfilledMonth=");
        sb.append(this.fulfilledMonth);
        sb.append(", obligations=");
        sb.append(this.obligations);
        sb.append(", gifts=");
        sb.append(this.gifts);
        sb.append(")");
        return sb.toString();
    }
}
