/*
 * Turns a list and a callback object into a one-argument function of an index. invoke converts the
 * Number argument to an int and reads $items at that position. Depending on classId, it then
 * passes the item (and for some branches the index too) to the callback held in $onSwipe. The
 * three fields are set once in the constructor and only read afterwards, so an instance takes the
 * same branch on every call. The caller must pair each classId with a $onSwipe of the matching
 * type, because every branch casts it without checking.
 */
package app.ui.screens3;

import java.util.ArrayList;
import java.util.List;

import app.chart.JobLambda;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Looks up the item at the given index and hands it to the wrapped lambda; some variants only null-check the lambda.
public final class IndexedLambda extends Lambda implements Function1 {
    /**
     * Source list read by position. Several branches cast it to ArrayList, so for those classIds
     * any other List implementation throws ClassCastException.
     */
    public final List $items;
    /**
     * Callback whose concrete type depends on classId. A mismatched pairing fails with
     * ClassCastException on the first call, not at construction.
     */
    public final Object $onSwipe;
    /**
     * Selects the branch in invoke. Any value outside 0 to 28, including a negative one, falls
     * through to the default branch.
     */
    public final int classId;

    /**
     * Arguments arrive as callback, list, selector. super(1) declares an arity of one, matching
     * the single index argument that invoke takes.
     */
    public IndexedLambda(Object obj, List obj2, int i) {
        super(1);
        this.classId = i;
        this.$onSwipe = obj;
        this.$items = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Branches that do not delegate return this local, so they hand back null rather than
        // Unit.INSTANCE.
        Unit unit = null;
        switch (this.classId) {
            // Here and in the other branches that return unit, the item is read and then
            // discarded. An index outside 0 to size minus one therefore still throws
            // IndexOutOfBoundsException before the callback is touched.
            case 0: {
                // A non-Number argument throws ClassCastException. A Long or Double is truncated
                // by intValue, so 2.9 becomes index 2.
                int index = ((Number) obj).intValue();
                ((ArrayList) this.$items).get(index);
                ((FirstNullContentType) this.$onSwipe).getClass();
                return unit;
            }
            case 1: {
                int index = ((Number) obj).intValue();
                this.$items.get(index);
                ((SecondNullContentType) this.$onSwipe).getClass();
                return unit;
            }
            case 2: {
                int index = ((Number) obj).intValue();
                // The callback's return value becomes invoke's result. classIds 5, 7, 9 and 11
                // take the same path.
                return ((JobLambda) this.$onSwipe).invoke(this.$items.get(index));
            }
            case 3: {
                int index = ((Number) obj).intValue();
                this.$items.get(index);
                ((ThirdNullContentType) this.$onSwipe).getClass();
                return unit;
            }
            case 4: {
                int index = ((Number) obj).intValue();
                this.$items.get(index);
                ((FourthNullContentType) this.$onSwipe).getClass();
                return unit;
            }
            case 5: {
                int index = ((Number) obj).intValue();
                return ((JobLambda) this.$onSwipe).invoke(this.$items.get(index));
            }
            case 6: {
                int index = ((Number) obj).intValue();
                this.$items.get(index);
                ((NullResultLambda2) this.$onSwipe).getClass();
                return unit;
            }
            case 7: {
                int index = ((Number) obj).intValue();
                return ((JobLambda) this.$onSwipe).invoke(this.$items.get(index));
            }
            case 8: {
                int index = ((Number) obj).intValue();
                this.$items.get(index);
                ((NullLambda6) this.$onSwipe).getClass();
                return unit;
            }
            case 9: {
                int index = ((Number) obj).intValue();
                return ((JobLambda) this.$onSwipe).invoke(((ArrayList) this.$items).get(index));
            }
            case 10: {
                int index = ((Number) obj).intValue();
                ((ArrayList) this.$items).get(index);
                ((NullLambda7) this.$onSwipe).getClass();
                return unit;
            }
            case 11: {
                int index = ((Number) obj).intValue();
                return ((JobLambda) this.$onSwipe).invoke(this.$items.get(index));
            }
            case 12: {
                int index = ((Number) obj).intValue();
                this.$items.get(index);
                ((NullResultLambda) this.$onSwipe).getClass();
                return unit;
            }
            case 13: {
                int index = ((Number) obj).intValue();
                // classIds 13, 15 and 17 hand the item to a DrawLambda2 and return whatever it
                // returns.
                return ((DrawLambda2) this.$onSwipe).invoke(this.$items.get(index));
            }
            case 14: {
                int index = ((Number) obj).intValue();
                this.$items.get(index);
                ((EmptyLambda) this.$onSwipe).getClass();
                return unit;
            }
            case 15: {
                int index = ((Number) obj).intValue();
                return ((DrawLambda2) this.$onSwipe).invoke(this.$items.get(index));
            }
            case 16: {
                int index = ((Number) obj).intValue();
                this.$items.get(index);
                ((NoOpCallback) this.$onSwipe).getClass();
                return unit;
            }
            case 17: {
                int index = ((Number) obj).intValue();
                return ((DrawLambda2) this.$onSwipe).invoke(this.$items.get(index));
            }
            case 18: {
                int index = ((Number) obj).intValue();
                this.$items.get(index);
                ((NullResultLambda4) this.$onSwipe).getClass();
                return unit;
            }
            case 19: {
                int index = ((Number) obj).intValue();
                // Unlike the other branches, this one passes the boxed index as well. With classId
                // 19 and argument 2, the callback receives (Integer 2, items.get(2)); classIds 20
                // and 21 behave identically.
                return ((SwitchFunction) this.$onSwipe).invoke(Integer.valueOf(index), ((ArrayList) this.$items).get(index));
            }
            case 20: {
                int index = ((Number) obj).intValue();
                return ((SwitchFunction) this.$onSwipe).invoke(Integer.valueOf(index), ((ArrayList) this.$items).get(index));
            }
            case 21: {
                int index = ((Number) obj).intValue();
                return ((SwitchFunction) this.$onSwipe).invoke(Integer.valueOf(index), ((ArrayList) this.$items).get(index));
            }
            case 22: {
                int index = ((Number) obj).intValue();
                // classIds 22, 24, 26 and 28 delegate to a SwitchLambda with the item alone.
                return ((SwitchLambda) this.$onSwipe).invoke(this.$items.get(index));
            }
            case 23: {
                int index = ((Number) obj).intValue();
                this.$items.get(index);
                ((NullResultFunction) this.$onSwipe).getClass();
                return unit;
            }
            case 24: {
                int index = ((Number) obj).intValue();
                return ((SwitchLambda) this.$onSwipe).invoke(((ArrayList) this.$items).get(index));
            }
            case 25: {
                int index = ((Number) obj).intValue();
                ((ArrayList) this.$items).get(index);
                ((NullFunction1) this.$onSwipe).getClass();
                return unit;
            }
            case 26: {
                int index = ((Number) obj).intValue();
                return ((SwitchLambda) this.$onSwipe).invoke(this.$items.get(index));
            }
            case 27: {
                int index = ((Number) obj).intValue();
                this.$items.get(index);
                ((NullLambda) this.$onSwipe).getClass();
                return unit;
            }
            case 28: {
                int index = ((Number) obj).intValue();
                return ((SwitchLambda) this.$onSwipe).invoke(this.$items.get(index));
            }
            // Also reached for any unknown classId, so a stray selector causes no error here as
            // long as $onSwipe is a FifteenthNullContentType.
            default: {
                int index = ((Number) obj).intValue();
                this.$items.get(index);
                ((FifteenthNullContentType) this.$onSwipe).getClass();
                return unit;
            }
        }
    }
}
