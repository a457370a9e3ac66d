package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import app.dashboard.GalleryViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.gallery.MuseumScreenKt;
import app.gallery.frame.FrameMetrics;
import app.gallery.frame.FrameStyle;
import app.ui.components.DictateScreenKt;
import app.ui.screens.TaskScreenKt;

import global.tar.greatsage.data.GalleryItem;
import global.tar.greatsage.data.SystemQuest;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Kept outside the build (this file stays in pending/). These are ListItemLambda's classIds 1 and the default (the
 * restarts of MuseumScreenKt.Frame, over the missing app.gallery.frame.FrameStyle/FrameMetrics, and of
 * DictateScreenKt.WordScreen, both missing from the tree), with the constructors that build them (under this
 * class's name). Kept here; nothing in the tree constructs ListItemLambda.
 */
/**
 * Restart lambda for three composables. The same slots hold different types per classId, and the
 * constructor fixes classId.
 */
public final class ListItemLambdaUnbuiltKinds implements Function2 {
    public final Object $entries;
    public final int $fill;
    public final Object $props;
    public final Object $selected;
    public final Object $ultra;
    public final Object $wakes;
    public final Object $extra;
    public final int changed;
    public final int classId;

    /**
     * shopPulse variant. $extra holds the time, and $fill is passed through as an int.
     */
    public ListItemLambdaUnbuiltKinds(ArrayList selected, ArrayList entries, ArrayList wakes, Map.Entry ultra, LinkedHashMap props, int fill, ZonedDateTime time, int changed) {
        this.classId = 0;
        this.$selected = selected;
        this.$entries = entries;
        this.$wakes = wakes;
        this.$ultra = ultra;
        this.$props = props;
        this.$fill = fill;
        this.$extra = time;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // Each cast below matches only the constructor that set classId. Mixing them throws
        // ClassCastException.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TaskScreenKt.shopPulse((ArrayList) this.$selected, (ArrayList) this.$entries, (ArrayList) this.$wakes, (Map.Entry) this.$ultra, (LinkedHashMap) this.$props, this.$fill, (ZonedDateTime) this.$extra, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Frame takes the fill int second, between the item and the view model.
                MuseumScreenKt.Frame((GalleryItem) this.$selected, this.$fill, (GalleryViewModel) this.$entries, (FrameStyle) this.$wakes, (FrameMetrics) this.$ultra, (Function0) this.$props, (Function0) this.$extra, composer2, updatedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // WordScreen takes fill third. The three String slots are passed in order first,
                // second, third.
                DictateScreenKt.WordScreen((SystemQuest) this.$selected, (Function0) this.$entries, this.$fill, (String) this.$wakes, (String) this.$ultra, (String) this.$props, (Double) this.$extra, composer3, updatedFlags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Frame variant. The two actions land in $props and $extra.
     */
    public ListItemLambdaUnbuiltKinds(GalleryItem galleryItem, int fill, GalleryViewModel galleryViewModel, FrameStyle frameStyle, FrameMetrics frameMetrics, Function0 firstAction, Function0 secondAction, int changed) {
        this.classId = 1;
        this.$selected = galleryItem;
        this.$fill = fill;
        this.$entries = galleryViewModel;
        this.$wakes = frameStyle;
        this.$ultra = frameMetrics;
        this.$props = firstAction;
        this.$extra = secondAction;
        this.changed = changed;
    }

    /**
     * WordScreen variant. amount is a boxed Double carried in $extra.
     */
    public ListItemLambdaUnbuiltKinds(SystemQuest systemQuest, Function0 action, int fill, String first, String second, String third, Double amount, int changed) {
        this.classId = 2;
        this.$selected = systemQuest;
        this.$entries = action;
        this.$fill = fill;
        this.$wakes = first;
        this.$ultra = second;
        this.$props = third;
        this.$extra = amount;
        this.changed = changed;
    }
}
