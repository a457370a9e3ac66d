/*
 * One Comparator class that holds many orderings, chosen by the kind fixed at construction. Most
 * kinds compare a single field or tuple element through ArtImageKt.compareValues, with the first
 * argument first. Kinds 0, 1 and 23 pass the second argument first and so sort the opposite way.
 * Several kinds repeat the same key. Both arguments must be the type the kind casts to, or compare
 * throws ClassCastException. Any kind outside 0 to 28 falls through to the brightness rule.
 */
package app.quest.alarm;

import app.animation3.Particle;
import app.animation3.WaveParams;

import capture.CaptureResult;

import app.chart.ArtImageKt;

import format.StringFormat;

import global.tar.greatsage.data.SystemQuest;

import kotlin.Pair;
import kotlin.Triple;

import app.overlay.OverlayUtilsKt;

import app.scene.CloudSpec;
import app.scene.Decoration;
import app.scene.Island;
import n6.Seat;
import app.scene.SceneryItem;
import app.scene.Shrub;

import app.scene3.Artifact;
import app.scene3.TradeRowKt;

import java.util.Comparator;
import java.util.Map;

public final class QuestComparator implements Comparator {
    /**
     * Set once in the constructor; every compare call on this instance uses the same ordering.
     */
    public final int kind;

    public QuestComparator(int kind) {
        this.kind = kind;
    }

    // each kind is the ordering used by a different sort
    @Override
    public final int compare(Object obj, Object array) {
        switch (this.kind) {
            // Reversed: the second quest's isPenalty is passed first.
            case 0:
                SystemQuest systemQuest = (SystemQuest) array;
                return ArtImageKt.compareValues(systemQuest.isPenalty(), ((SystemQuest) obj).isPenalty());
            // Reversed: the second pair's Long first element is passed first.
            case 1:
                return ArtImageKt.compareValues((Long) ((Pair) array).getFirst(), (Long) ((Pair) obj).getFirst());
            case 2:
                // Values with the same type index compare naturally: 1 as Boolean, 2 as String, 3
                // as Long and any other index as Double. Values of different types are compared by
                // their two indexes through StringFormat.compare.
                int tagTypeIndex = OverlayUtilsKt.tagTypeIndex(obj);
                int tagTypeIndex2 = OverlayUtilsKt.tagTypeIndex(array);
                return tagTypeIndex == tagTypeIndex2
                        ? tagTypeIndex != 1
                        ? tagTypeIndex != 2 ? tagTypeIndex != 3 ? ((Double) obj).compareTo((Double) array) : ((Long) obj).compareTo((Long) array) : ((String) obj).compareTo((String) array) : ((Boolean) obj).compareTo((Boolean) array)
                        : StringFormat.compare(tagTypeIndex, tagTypeIndex2);
            case 3:
                // String.compareTo is case-sensitive, so B sorts before a; a null key throws
                // NullPointerException.
                String str = (String) ((Map.Entry) obj).getKey();
                String str2 = (String) ((Map.Entry) array).getKey();
                return str.compareTo(str2);
            case 4:
                return ArtImageKt.compareValues((Float) ((Pair) obj).getFirst(), (Float) ((Pair) array).getFirst());
            case 5:
                // Kinds 5, 8, 11 and 16 all share this Shrub.groundY order.
                return ArtImageKt.compareValues(((Shrub) obj).groundY, ((Shrub) array).groundY);
            case 6:
                return ArtImageKt.compareValues(((Decoration) obj).z, ((Decoration) array).z);
            case 7:
                // Kinds 7, 9, 10 and 25 all order pairs by a Double first element.
                return ArtImageKt.compareValues((Double) ((Pair) obj).getFirst(), (Double) ((Pair) array).getFirst());
            case 8:
                return ArtImageKt.compareValues(((Shrub) obj).groundY, ((Shrub) array).groundY);
            case 9:
                return ArtImageKt.compareValues((Double) ((Pair) obj).getFirst(), (Double) ((Pair) array).getFirst());
            case 10:
                return ArtImageKt.compareValues((Double) ((Pair) obj).getFirst(), (Double) ((Pair) array).getFirst());
            case 11:
                return ArtImageKt.compareValues(((Shrub) obj).groundY, ((Shrub) array).groundY);
            case 12:
                return ArtImageKt.compareValues(((SceneryItem) obj).sortKey, ((SceneryItem) array).sortKey);
            case 13:
                return ArtImageKt.compareValues(((CloudSpec) obj).sortKey, ((CloudSpec) array).sortKey);
            case 14:
                return ArtImageKt.compareValues(((Seat) obj).sortKey, ((Seat) array).sortKey);
            case 15:
                return ArtImageKt.compareValues(((Island) obj).sortKey, ((Island) array).sortKey);
            case 16:
                return ArtImageKt.compareValues(((Shrub) obj).groundY, ((Shrub) array).groundY);
            case 17:
                return ArtImageKt.compareValues(((CaptureResult) obj).sortKey, ((CaptureResult) array).sortKey);
            case 18:
                return ArtImageKt.compareValues(((WaveParams) obj).radius, ((WaveParams) array).radius);
            case 19:
                return ArtImageKt.compareValues(((Particle) obj).sortKey, ((Particle) array).sortKey);
            case 20:
                // Compares the third element of each double array; an array shorter than three
                // throws ArrayIndexOutOfBoundsException.
                double[] dArr = (double[]) array;
                return ArtImageKt.compareValues(((double[]) obj)[2], dArr[2]);
            case 21:
                return ArtImageKt.compareValues((Integer) ((Triple) obj).getThird(), (Integer) ((Triple) array).getThird());
            case 22:
                return ArtImageKt.compareValues((Integer) ((Pair) obj).getFirst(), (Integer) ((Pair) array).getFirst());
            case 23:
                // Reversed like kinds 0 and 1, keyed on each pair's Integer second element.
                return ArtImageKt.compareValues((Integer) ((Pair) array).getSecond(), (Integer) ((Pair) obj).getSecond());
            case 24:
                return ArtImageKt.compareValues((Integer) ((Triple) obj).getSecond(), (Integer) ((Triple) array).getSecond());
            case 25:
                return ArtImageKt.compareValues((Double) ((Pair) obj).getFirst(), (Double) ((Pair) array).getFirst());
            case 26:
                // Kinds 26 and 27 are the same order on TradeRowKt.y.
                return ArtImageKt.compareValues(((TradeRowKt) obj).y, ((TradeRowKt) array).y);
            case 27:
                return ArtImageKt.compareValues(((TradeRowKt) obj).y, ((TradeRowKt) array).y);
            case 28:
                return ArtImageKt.compareValues(((Artifact) obj).y, ((Artifact) array).y);
            // Any kind outside 0 to 28 lands here. Only the low 24 bits count, so any alpha byte
            // is ignored. For example, 0xFF8040 sums to 255 + 128 + 64 = 447 and 0x00FF00 to 255,
            // so the first has the larger value.
            default:
                // brightness as the sum of the red, green and blue channels
                int intValue = ((Number) obj).intValue();
                Integer valueOf = (intValue >> 16 & 0xff) + (intValue >> 8 & 0xff) + (intValue & 0xff);
                int intValue2 = ((Number) array).intValue();
                return ArtImageKt.compareValues(valueOf, (intValue2 >> 16 & 0xff) + (intValue2 >> 8 & 0xff) + (intValue2 & 0xff));
        }
    }
}
