/*
 * A single Function1 class serves several callers. Each constructor stores its captures in five
 * untyped slots and sets a selector, and invoke casts the slots back for the branch that selector
 * picks. Selector 4 submits a worry thought. Selector 3 records a boolean and starts a verse study
 * session when it is true. Selector 2 attaches a lifecycle observer and returns a disposer.
 * Selector 1 fills a lazy grid with optional sections. Any other selector does nothing.
 */
package app.ui.screens3;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.net.Uri;
import android.view.View;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.LifecycleOwner;

import app.anim.MarkerPoint;
import app.anim.PoseUtils;
import app.anim.RepCounter;
import app.chart.EffectDisposer;
import app.chart.LayerKt;
import kotlin.jvm.internal.Ref.IntRef;
import collections.CollectionUtils;
import app.core.threads.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.dashboard.BibleVerse;
import app.dashboard.HomeViewModel;
import app.dashboard.SageChatViewModel;
import app.dashboard.VoiceSession;
import app.drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.geometry.Offset;
import app.geometry.Size2;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import compat.compose.LazyGridItem;
import kotlin.jvm.functions.Function4;
import app.util.Pair2;
import kotlin.Unit;
import androidx.compose.foundation.layout.PaddingValues;
import app.math.UiUtilsKt;
import app.overlay.LockSageLauncher;
import app.overlay.OverlayUtilsKt;
import app.theme.ThemeColors;
import app.ui.components3.RainbowKt;
import app.voice.WakeAudioPlayer;
import app.worry.WorryTimeKt;

import compose.canvas.Brush;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.graphics.ShaderBrush;
import compose.canvas.SolidColorBrush;

import global.tar.greatsage.data.VoiceStreamEvent;
import global.tar.greatsage.service.LockSageActivity;

import java.util.ArrayList;
import java.util.List;

// Function1 shared by several composable call sites; the selector picks which body runs
public final class SageLambda implements Function1
{
	/**
	 * Which value each slot holds depends on the constructor, so a branch must read the slots in
	 * the order its constructor wrote them.
	 */
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;
	public final Object fifth;
	public final int selector;
	
	public SageLambda(final CoroutineScope scope, final Context context, final MutableState state, final MutableState state2, final Function0 callback) {
		this.selector = 4;
		this.first = scope;
		this.second = state;
		this.fifth = context;
		this.fourth = callback;
		this.third = state2;
	}
	
	public SageLambda(final CoroutineScope scope, final SnapshotStateList list, final Context context, final MutableState state, final MutableState state2) {
		this.selector = 5;
		this.first = scope;
		this.fourth = list;
		this.fifth = context;
		this.second = state;
		this.third = state2;
	}
	
	public SageLambda(final MutableState state, final VoiceSession session, final BibleVerse verse, final MutableState state2, final MutableState state3) {
		this.selector = 3;
		this.second = state;
		this.first = session;
		this.fourth = verse;
		this.third = state2;
		this.fifth = state3;
	}
	
	public SageLambda(final LifecycleOwner owner, final Context context, final HomeViewModel viewModel, final MutableState state, final MutableState state2) {
		this.selector = 2;
		this.first = owner;
		this.fifth = context;
		this.fourth = viewModel;
		this.second = state;
		this.third = state2;
	}
	
	/**
	 * Stores the slots in parameter order; this is the only constructor that can produce selector
	 * 1.
	 */
	public SageLambda(final Object first, final Object second, final Object third, final Object fourth, final Object fifth, final int selector) {
		this.selector = selector;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
	}
	
	@Override
	public final Object invoke(final Object o) {
		switch (this.selector) {
			case 4: {
				// The scope, context, two states and callback captured by the selector-4
				// constructor are passed straight through.
				WorryTimeKt.submitThought((CoroutineScope)this.first, (Context)this.fifth, (MutableState)this.second, (MutableState)this.third, (Function0)this.fourth);
				return Unit.INSTANCE;
			}
			case 3: {
				final boolean booleanValue = (boolean)o;
				((MutableState)this.second).setValue(o);
				if (booleanValue) {
					VerseStudyScreenKt.startSession((VoiceSession)this.first, (BibleVerse)this.fourth, (MutableState)this.third, (MutableState)this.fifth);
				}
				return Unit.INSTANCE;
			}
			case 2: {
				final PermissionResumeObserver permissionResumeObserver = new PermissionResumeObserver((Context)this.fifth, (HomeViewModel)this.fourth, (MutableState) this.second, (MutableState)this.third);
				((LifecycleOwner)this.first).getLifecycle().addObserver(permissionResumeObserver);
				return new EffectDisposer(6, (LifecycleOwner)this.first, permissionResumeObserver);
			}
			case 1: {
				// A leading item built from the composable in fourth comes first. Then each of the
				// three lists in first, second and third adds a header item and one grid item per
				// element, but only when that list is not empty. A final item built from the
				// PaddingValues in fifth closes the grid.
				final LazyGridScope lazyGridScope = (LazyGridScope)o;
				final DrawLambda2 drawLambda2 = new DrawLambda2(24);
				LazyGridItem.item(lazyGridScope, drawLambda2, ComposableLambdaKt.composableLambdaInstance(540432099, true, new ComposableLambdaAdapter((ComposableLambda) this.fourth, 0)));
				final ArrayList list = (ArrayList)this.first;
				if (!list.isEmpty()) {
					LazyGridItem.item(lazyGridScope, new DrawLambda2(25), ComposableSingletons4.Lambda1);
					lazyGridScope.items(list.size(), new IndexedLambda(new SwitchFunction(0), list, 19), new SectionItemContent(0, new LivingIconPainter(0), list), new ListActionHandler(1, list), (Function4) ComposableLambdaKt.composableLambdaInstance(1229287273, true, new LazyItemContent3(0, list)));
				}
				final ArrayList list2 = (ArrayList)this.second;
				if (!list2.isEmpty()) {
					LazyGridItem.item(lazyGridScope, new DrawLambda2(26), ComposableSingletons4.Lambda2);
					// The second section passes null where the first passes a SectionItemContent,
					// and its item content receives the first list as well as its own.
					lazyGridScope.items(list2.size(), new IndexedLambda(new SwitchFunction(1), list2, 20), null, new ListActionHandler(2, list2), (Function4) ComposableLambdaKt.composableLambdaInstance(1229287273, true, new ComposableSlotContent(1, list2, list)));
				}
				final ArrayList list3 = (ArrayList)this.third;
				if (!list3.isEmpty()) {
					LazyGridItem.item(lazyGridScope, new DrawLambda2(27), ComposableSingletons4.Lambda3);
					// The third section's content receives all three lists.
					lazyGridScope.items(list3.size(), new IndexedLambda(new SwitchFunction(2), list3, 21), null, new ListActionHandler(0, list3), (Function4) ComposableLambdaKt.composableLambdaInstance(1229287273, true, new ListItemContent(list3, list, list2, 3)));
				}
				final DrawLambda2 drawLambda3 = new DrawLambda2(23);
				final PaddingValues paddingValues = (PaddingValues)this.fifth;
				LazyGridItem.item(lazyGridScope, drawLambda3, ComposableLambdaKt.composableLambdaInstance(-1102921510, true, app.ui.screens3.ComposableBodies.of(new ScreenContentLambda6(paddingValues, 6))));
				return Unit.INSTANCE;
			}
			default: {
				// Selectors 0, 5, 6, 7 and the default (photo capture, file upload, pose skeleton, voice events, edge
				// glow) wait in the kept-out SageLambdaUnbuiltKinds.java: nothing in the build constructs them.
				return Unit.INSTANCE;
			}
		}
	}
}
