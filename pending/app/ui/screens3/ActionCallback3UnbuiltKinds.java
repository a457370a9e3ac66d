/*
 * Builds single-argument callbacks for four screen actions. Each constructor fixes kind to 1, 2, 3
 * or 4 and spreads its arguments over the shared generic fields, and invoke switches on kind and
 * casts each field back to the type that constructor stored. Kind 1 writes a picked mission into
 * six states and passes a StartLoader, together with the view model's scope, to I7.C_2.u. Kind 2
 * fills a LazyRow from a list. Kind 3 adds a staggered grid's fixed entries and then one interval
 * covering every gallery item. Kind 4 raises a flag and passes a PledgeFetch for a JSON body to a
 * stored coroutine scope.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelKt;

import app.dashboard.GalleryState;
import app.dashboard.GalleryViewModel;
import app.dashboard.StartLoader;
import app.dashboard.SystemViewModel;
import app.gallery.GalleryDetailStore;
import app.gallery.GalleryLoader;
import app.gallery.grid.GalleryGridContent;
import app.overlay.MusicSaveWork;
import app.overlay.SceneWallpaperKt;
import app.pledge.IcarusControlPageKt;
import app.pledge.PledgeFetch;
import app.pledge.PledgeStore;
import app.ui.cards.TitleRowKey;
import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticPlayer;

import global.tar.greatsage.data.PermissiveMission;
import global.tar.greatsage.service.MusicSaveWorker;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

/**
 * Kept outside the build (this file stays in pending/). These are ActionCallback3's kinds 1-4 (1 mission
 * pick, 2 wallpaper row, 3 gallery grid, 4 JSON body submit), with the constructors that build them;
 * nothing in the build constructs them (kind 4's only construction is IcarusControlContent, pending), and
 * they need classes missing from the tree (GalleryDetailStore, GalleryLoader, app.gallery.grid,
 * PledgeFetch, PledgeStore, TitleRowKey, WallpaperItemContent, the staggered grid's i0 names...). Kept
 * here (the constructors under this class's name); they go back into its switch once those are written.
 * Kinds 0 (the meal photo's result, which the nutrition screen's camera hands over) and 5 (the music
 * save's progress) stay in ActionCallback3.
 */
final class ActionCallback3UnbuiltKinds implements Function1 {
    /**
     * Set by each constructor to its own value from 1 to 4, which picks the matching case in
     * invoke; a value outside the switch would reach the plain Unit return at the end.
     */
    public final int kind;
    /**
     * Holds the kind's main input: the SystemViewModel for kind 1, the wallpaper list for kind 2,
     * the GalleryState for kind 3 and the CoroutineScope for kind 4.
     */
    public final Object data;
    /**
     * A MutableState for kinds 1, 2 and 4, but the GalleryViewModel for kind 3.
     */
    public final Object primaryState;
    public final Context context;
    /**
     * secondState through sixthState hold different types per kind (MutableState, Function1,
     * Function0, GalleryDetailStore, GalleryLoader, SceneWallpaperKt, Map, PledgeStore,
     * MutableIntState), so a constructor's field mapping and its case's casts have to change
     * together.
     */
    public final Object secondState;
    public final Object thirdState;
    public final Object fourthState;
    public final Object fifthState;
    public final Object sixthState;

    /**
     * Kind 3: the grid state, view model and the two actions fill data through thirdState, and the
     * detail store, loader and per-item action fill fourthState through sixthState; case 3 reads
     * them back in that layout.
     */
    public ActionCallback3UnbuiltKinds(GalleryState galleryState, GalleryViewModel viewModel, Function1 pickAction, Function0 addAction, Context context, GalleryDetailStore detail, GalleryLoader loader, Function1 itemAction) {
        this.kind = 3;
        this.data = galleryState;
        this.primaryState = viewModel;
        this.secondState = pickAction;
        this.thirdState = addAction;
        this.context = context;
        this.fourthState = detail;
        this.fifthState = loader;
        this.sixthState = itemAction;
    }

    /**
     * Kind 2: the SceneWallpaperKt and Map go to fifthState and sixthState, while the last three
     * states fill secondState to fourthState; case 2 hands them to WallpaperItemContent in the
     * constructor's own argument order.
     */
    public ActionCallback3UnbuiltKinds(List list, Context context, MutableState mutableState, SceneWallpaperKt sceneWallpaperKt, Map map, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = 2;
        this.data = list;
        this.context = context;
        this.primaryState = mutableState;
        this.fifthState = sceneWallpaperKt;
        this.sixthState = map;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
    }

    /**
     * Kind 1: the six MutableStates fill primaryState through sixthState in parameter order, and
     * case 1 depends on that order when it writes false, title, key, null, mission and score into
     * them.
     */
    public ActionCallback3UnbuiltKinds(Context context, SystemViewModel systemViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.kind = 1;
        this.context = context;
        this.data = systemViewModel;
        this.primaryState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
        this.fifthState = mutableState5;
        this.sixthState = mutableState6;
    }

    /**
     * Kind 4: the first MutableState is the flag raised before the fetch, the PledgeStore lands in
     * fifthState and the MutableIntState in sixthState.
     */
    public ActionCallback3UnbuiltKinds(CoroutineScope coroutineScope, MutableState mutableState, Context context, PledgeStore pledgeStore, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableIntState intState) {
        this.kind = 4;
        this.data = coroutineScope;
        this.primaryState = mutableState;
        this.context = context;
        this.fifthState = pledgeStore;
        this.secondState = mutableState3;
        this.thirdState = mutableState4;
        this.fourthState = mutableState5;
        this.sixthState = intState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
                PermissiveMission permissiveMission = (PermissiveMission) obj;
                // A null mission throws here, before the haptic plays or any state is touched.
                Intrinsics.checkNotNullParameter(permissiveMission, "it");
                // The Wake haptic plays first. Then primaryState goes to false and the title, key
                // and mission are stored, with fourthState cleared to null between the key and the
                // mission.
                HapticPlayer.INSTANCE.perform(this.context, AnalyticsEvent.Wake);
                ((MutableState) this.primaryState).setValue(Boolean.FALSE);
                ((MutableState) this.secondState).setValue(permissiveMission.getTitle());
                ((MutableState) this.thirdState).setValue(permissiveMission.getKey());
                Object clearedState = this.fourthState;
                ((MutableState) clearedState).setValue(null);
                Object missionState = this.fifthState;
                ((MutableState) missionState).setValue(permissiveMission);
                SystemViewModel systemViewModel = (SystemViewModel) this.data;
                // The score is read and the field is reset to null, so each pending score is used
                // by one pick only. A second pick, made before anything sets the score again, puts
                // null into sixthState and passes null to StartLoader.
                Long pendingScore = systemViewModel.pendingJapaneseScore;
                systemViewModel.pendingJapaneseScore = null;
                ((MutableState) this.sixthState).setValue(pendingScore);
                String missionKey = permissiveMission.getKey();
                // ScheduleStateSync gets the cleared state, the mission state and primaryState:
                // the same three objects this pick has just written.
                ScheduleStateSync stateSync = new ScheduleStateSync((MutableState) clearedState, (MutableState) missionState, (MutableState) this.primaryState, 0);
                // StartLoader takes the view model, the literal "free", the score taken above and
                // the mission key; it is paired with the view model's scope, which androidx
                // cancels when the view model is cleared.
                I7.C_2.u(ViewModelKt.getViewModelScope(systemViewModel), null, null, new StartLoader(stateSync, systemViewModel, "free", pendingScore, missionKey, null), 3);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.foundation.lazy.LazyListScope lazyListScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyRow");
                List list = (List) this.data;
                // The count is taken once, when this row content runs, and is passed along with a
                // TitleRowKey and a WallpaperItemContent built over the same list object.
                int size = list.size();
                TitleRowKey titleRowKey = new TitleRowKey(list, 1);
                WallpaperItemContent itemContent = new WallpaperItemContent(list, this.context, (MutableState) this.primaryState, (SceneWallpaperKt) this.fifthState, (Map) this.sixthState, (MutableState) this.secondState, (MutableState) this.thirdState, (MutableState) this.fourthState);
                f0.f_2.q(lazyListScope, size, titleRowKey, ComposableLambdaKt.composableLambdaInstance(85618544, true, itemContent), 4);
                return Unit.INSTANCE;
            case 3:
                i0.d_2 gridScope = (i0.d_2) obj;
                Intrinsics.checkNotNullParameter(gridScope, "$this$LazyVerticalStaggeredGrid");
                GalleryState galleryState = (GalleryState) this.data;
                GalleryViewModel galleryViewModel = (GalleryViewModel) this.primaryState;
                Function1 function1 = (Function1) this.secondState;
                Function0 function0 = (Function0) this.thirdState;
                // The header and corridor are added before the optional empty entry and the item
                // interval, each under its own fixed string key. Both get the same state, view
                // model and pick action; the header also gets the add action and the corridor gets
                // the context.
                i0.d_2.n(gridScope, "header", ComposableLambdaKt.composableLambdaInstance(846405936, true, new ScreenLambda3(galleryState, galleryViewModel, function1, function0, 7)));
                Context context2 = this.context;
                i0.d_2.n(gridScope, "corridor", ComposableLambdaKt.composableLambdaInstance(-1466352807, true, new ScreenLambda3(galleryState, galleryViewModel, context2, function1, 8)));
                // The empty entry is added only when there are no items and loading has finished.
                // An empty list while isLoading is true adds nothing, and a non-empty list never
                // adds it.
                if (galleryState.items.isEmpty() && !galleryState.isLoading) {
                    i0.d_2.n(gridScope, "empty", ComposableLambdaKt.composableLambdaInstance(1423098293, true, new ScreenLambda4(29, galleryState, function0)));
                }
                // The key factory (ReuseChecker with list2), the content type (Level4x) and the
                // item lambda together form one interval sized to galleryState.items at this
                // moment.
                ReuseChecker reuseChecker = new ReuseChecker(6);
                List list2 = galleryState.items;
                int itemCount = list2.size();
                ViewModelFactory keyFactory = new ViewModelFactory(18, reuseChecker, list2);
                Level4x contentType = new Level4x(list2, 1);
                GalleryLoader galleryLoader = (GalleryLoader) this.fifthState;
                Function1 itemAction = (Function1) this.sixthState;
                GalleryDetailStore detailStore = (GalleryDetailStore) this.fourthState;
                // Each grid item receives the list, view model, detail store, loader, context,
                // per-item action and the same pick action that the header got.
                ComposableLambda itemLambda = ComposableLambdaKt.composableLambdaInstance(284833944, true, new GalleryGridContent(list2, galleryViewModel, detailStore, galleryLoader, context2, itemAction, function1));
                i0.c_2 interval = new i0.c_2(keyFactory, contentType, null, itemLambda);
                gridScope.b.b(itemCount, interval);
                return Unit.INSTANCE;
            case 4:
                JSONObject jSONObject = (JSONObject) obj;
                // A null body throws here, so the flag is never raised for it.
                Intrinsics.checkNotNullParameter(jSONObject, "body");
                // The flag is set to true before the fetch is built, and the same state object is
                // passed into PledgeFetch.
                MutableState busyState = (MutableState) this.primaryState;
                IcarusControlPageKt.setFlag(busyState, true);
                PledgeFetch pledgeFetch = new PledgeFetch(this.context, (PledgeStore) this.fifthState, jSONObject, (MutableState) this.secondState, (MutableState) this.thirdState, busyState, (MutableState) this.fourthState, (MutableIntState) this.sixthState, null);
                // The fetch is paired with the scope held in data, not with a view model scope.
                I7.C_2.u((CoroutineScope) this.data, null, null, pledgeFetch, 3);
                return Unit.INSTANCE;
        }
        // Reached only for a kind outside 1 to 4, which none of these constructors sets.
        return Unit.INSTANCE;
    }
}
