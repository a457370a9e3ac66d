package app.dialog;

import app.dashboard.SageTask;
import app.util.Pair2;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

/**
 * Index 0 orders Pair2s (the sky's depth-sorted draws) by their Double first element; any other index orders SageTasks by
 * deadline. compareValues ranks null below non-null values.
 */
public final class ValueComparator implements Comparator {
    public final int $index;

    public ValueComparator(final int index) {
        this.$index = index;
    }

    @Override
    public final int compare(final Object a, final Object b) {
        switch (this.$index) {
            case 0:
                return ComparisonsKt.compareValues((Double) ((Pair2) a).getFirst(), (Double) ((Pair2) b).getFirst());
            default:
                return ComparisonsKt.compareValues(((SageTask) a).deadline, ((SageTask) b).deadline);
        }
    }
}
