/*
 * Handles a tap on a KaiwaPreset. It first plays the tap haptic through HapticPlayer. In free mode
 * it makes the preset the selected item and sets the label to "free". Otherwise it passes the
 * preset, the view model and every shared state to a0_2.y. All the Compose states are shared with
 * the code that built the handler, and the handler only holds references to them.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import app.dashboard.KaiwaPreset;
import app.dashboard.SystemViewModel;
import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticPlayer;

public final class ItemTapHandler implements kotlin.jvm.functions.Function1 {
  public final Context context;
  public final MutableState freeMode;
  public final MutableState selectedItem;
  public final MutableState selectedLabel;
  public final SystemViewModel repository;
  public final MutableState pendingState;
  public final SnapshotStateMap cache;
  public final SnapshotStateList items;
  public final MutableState loading;
  public final MutableState busy;

  public ItemTapHandler(Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, SystemViewModel systemViewModel, MutableState mutableState4, SnapshotStateMap snapshotStateMap, SnapshotStateList snapshotStateList, MutableState mutableState5, MutableState mutableState6) {
    this.context = context;
    this.freeMode = mutableState;
    this.selectedItem = mutableState2;
    this.selectedLabel = mutableState3;
    this.repository = systemViewModel;
    this.pendingState = mutableState4;
    this.cache = snapshotStateMap;
    this.items = snapshotStateList;
    this.loading = mutableState5;
    this.busy = mutableState6;
  }

  @Override
  public final Object invoke(Object obj) {
    KaiwaPreset kaiwaPreset = (KaiwaPreset) obj;
    // A null preset throws here, before any haptic is played.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kaiwaPreset, "it");
    HapticPlayer.INSTANCE.perform(this.context, AnalyticsEvent.Tap);
    // freeMode must hold a Boolean; any other value fails the cast.
    if (((Boolean) this.freeMode.getValue()).booleanValue()) {
      this.selectedItem.setValue(kaiwaPreset);
      // Only selectedItem and selectedLabel change in free mode; pendingState, cache, items,
      // loading and busy are left as they are.
      this.selectedLabel.setValue("free");
    } else {
      androidx.glance.appwidget.protobuf.a0_2.y(this.repository, this.selectedItem, this.pendingState, this.selectedLabel, this.cache, this.items, this.loading, this.busy, kaiwaPreset);
    }
    return kotlin.Unit.INSTANCE;
  }
}
