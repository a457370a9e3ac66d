/*
 * Renders the library screen body as a Compose lambda with a BoxScope receiver. It paints a
 * gradient backdrop and a header, then shows detail content for the book whose slug matches the
 * open slug. While reading, it layers the reader on top, then shows at most one of a quest
 * ceremony or a loot reveal, and finally an error banner with an optional retry action. Every
 * decision reads the current LibraryUiState from uiState, usually several times per invocation.
 * The constructor only stores its arguments, and each callback is handed on to child content or
 * remembered actions rather than called here.
 */
package app.reader;

import app.animation.QuestCeremonyKt;
import app.dashboard.LibraryUiState;
import app.dashboard.LibraryViewModel;
import app.island.ScreenLambda2;
import app.theme.AppFonts;
import app.theme.GreatSageTheme;
import app.theme.ThemeColors;
import app.tls.ComposeHelpers;
import app.ui.components3.TimeUtils;
import app.ui.screens3.ScreenActionLambda;
import app.ui.screens3.ScreenContentLambda14;
import app.ui.screens3.ToggleAction;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import global.tar.greatsage.data.LibraryAssignment;
import global.tar.greatsage.data.LibraryBook;
import global.tar.greatsage.data.SageRepository;
import global.tar.greatsage.data.SystemNotice;

import java.util.Iterator;
import java.util.List;

import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class LibraryScreenContent implements kotlin.jvm.functions.Function3 {
	public final LibraryViewModel viewModel;
	public final SageRepository repository;
	/**
	 * An explicitly supplied quest id. The reader layer falls back to the current assignment's id
	 * when this is null, while the retry action receives it unchanged.
	 */
	public final Long questId;
	public final kotlin.jvm.functions.Function2 onRefresh;
	public final String query;
	public final boolean expanded;
	public final kotlin.jvm.functions.Function0 onOpen;
	public final SystemNotice notice;
	public final kotlin.jvm.functions.Function0 onNoticeDismiss;
	/**
	 * Shown in the loot reveal only when it is non-empty, loading is true and no notice is
	 * pending.
	 */
	public final List items;
	public final kotlin.jvm.functions.Function0 onSelect;
	public final kotlin.jvm.functions.Function0 onBack;
	public final State uiState;
	public final String searchText;
	public final MutableState expandedState;
	public final Integer errorCode;
	/**
	 * Gates both the ceremony and the loot reveal, and is also captured by the remembered
	 * ToggleAction.
	 */
	public final MutableState loading;
	public final String heading;
	public final String subtitle;
	public final String hint;

	public LibraryScreenContent(LibraryViewModel viewModel, SageRepository repository, Long questId, kotlin.jvm.functions.Function2 onRefresh, String query, boolean expanded, kotlin.jvm.functions.Function0 onOpen, SystemNotice notice, kotlin.jvm.functions.Function0 onNoticeDismiss, List items, kotlin.jvm.functions.Function0 onSelect, kotlin.jvm.functions.Function0 onBack, State uiState, String searchText, MutableState expandedState, Integer errorCode, MutableState loading, String heading, String subtitle, String hint) {
		this.viewModel = viewModel;
		this.repository = repository;
		this.questId = questId;
		this.onRefresh = onRefresh;
		this.query = query;
		this.expanded = expanded;
		this.onOpen = onOpen;
		this.notice = notice;
		this.onNoticeDismiss = onNoticeDismiss;
		this.items = items;
		this.onSelect = onSelect;
		this.onBack = onBack;
		this.uiState = uiState;
		this.searchText = searchText;
		this.expandedState = expandedState;
		this.errorCode = errorCode;
		this.loading = loading;
		this.heading = heading;
		this.subtitle = subtitle;
		this.hint = hint;
	}

	@Override 
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		androidx.compose.foundation.layout.BoxScope SceneHost = (androidx.compose.foundation.layout.BoxScope) obj;
		Composer composer = (Composer) obj2;
		int intValue = ((Number) obj3).intValue();
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(SceneHost, "$this$SceneHost");
		// These are standard Compose change flags. If the caller left the receiver's bits unset,
		// they are filled with 4 when SceneHost changed and with 2 when it did not.
		if ((intValue & 6) == 0) {
			intValue |= composer.changed(SceneHost) ? 4 : 2;
		}
		// The body runs unless the masked flags equal 18 and the composer is skipping. In that
		// case skipToGroupEnd keeps the previous output.
		if ((intValue & 19) != 18 || !composer.getSkipping()) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1279692177, intValue, -1, "global.tar.greatsage.ui.screens.library.LibraryScreen.<anonymous> (LibraryScreen.kt:247)");
			}
			Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
			// The three backdrop stops sit at 0.34, 0.54 and 1.0, with 0.46 and 0.7 passed for the
			// two later colours.
			kotlin.Pair[] gradientStops = new kotlin.Pair[3];
			gradientStops[0] = new kotlin.Pair(Float.valueOf(0.34f), G0.v_2.a(G0.v_2.g));
			gradientStops[1] = new kotlin.Pair(Float.valueOf(0.54f), G0.v_2.a(G0.v_2.c(G0.v_2.b, 0.46f)));
			gradientStops[2] = new kotlin.Pair(Float.valueOf(1.0f), G0.v_2.a(G0.v_2.c(G0.v_2.b, 0.7f)));
			e0.r_2.a(androidx.compose.foundation.BackgroundKt.background(fillElement, G0.P_2.p(gradientStops, 0.0f, 0.0f, 14), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f), composer, 6);
			GreatSageTheme.SceneInk(true, ComposableLambdaKt.rememberComposableLambda(-842182391, true, new ScreenLambda2(this.onBack, this.uiState, this.searchText, this.expandedState, 6), composer, 54), composer, 54);
			// Find the book whose slug matches the open slug.
			Iterator it = ((LibraryUiState) this.uiState.getValue()).books.iterator();
			Object next;
			do {
				if (!it.hasNext()) {
					next = null;
					break;
				}
				next = it.next();
			} while (!kotlin.jvm.internal.Intrinsics.areEqual(((LibraryBook) next).getSlug(), ((LibraryUiState) this.uiState.getValue()).openSlug));
			LibraryBook libraryBook = (LibraryBook) next;
			// The detail content is visible only for a matched book while not reading, so opening
			// the reader hides it even though the match remains.
			boolean visible = libraryBook != null && !((LibraryUiState) this.uiState.getValue()).reading;
			androidx.compose.animation.a_2.d(visible, null, X.N_2.c(Y.f_2.s(200, 0, null, 6), 0.0f, 2), X.N_2.d(Y.f_2.s(180, 0, null, 6), 2), null, ComposableLambdaKt.rememberComposableLambda(-1425802823, true, new ScreenContentLambda14(libraryBook, this.viewModel, this.uiState, this.questId, this.errorCode, 4), composer, 54), composer, 200064, 18);
			// Each optional region sits in its own replace group with a distinct key. This keeps
			// the reader layer's slots apart from the content that follows, whether or not the
			// layer is present.
			composer.startReplaceGroup(299062815);
			// The reader layer needs both the reading flag and a non-null readerBook; either one
			// alone shows nothing here.
			if (((LibraryUiState) this.uiState.getValue()).reading && ((LibraryUiState) this.uiState.getValue()).readerBook != null) {
				LibraryUiState libraryUiState = (LibraryUiState) this.uiState.getValue();
				LibraryViewModel libraryViewModel = this.viewModel;
				SageRepository sageRepository = this.repository;
				Long assignedQuestId = this.questId;
				// An explicit questId wins. Otherwise the assignment's quest id is used, and with
				// no assignment the reader receives null.
				if (assignedQuestId == null) {
					LibraryAssignment libraryAssignment = ((LibraryUiState) this.uiState.getValue()).assigned;
					assignedQuestId = libraryAssignment != null ? libraryAssignment.getQuestId() : null;
				}
				LibraryScreenKt.readerLayer(libraryUiState, libraryViewModel, sageRepository, assignedQuestId, this.onRefresh, this.query, this.expanded, this.onOpen, composer, 0);
			}
			composer.endReplaceGroup();
			// The ceremony takes precedence: the loot reveal is considered only when no notice
			// exists, and both need loading to be true.
			if (((Boolean) this.loading.getValue()).booleanValue() && this.notice != null) {
				composer.startReplaceGroup(681503157);
				QuestCeremonyKt.questCeremony(this.notice, this.onNoticeDismiss, composer, 0);
				composer.endReplaceGroup();
			} else if (((Boolean) this.loading.getValue()).booleanValue() && (!this.items.isEmpty())) {
				composer.startReplaceGroup(681879962);
				List list = this.items;
				composer.startReplaceGroup(299093402);
				boolean changed = composer.changed(this.onSelect);
				kotlin.jvm.functions.Function0 onSelectAction = this.onSelect;
				MutableState loadingState = this.loading;
				Object rememberedValue = composer.rememberedValue();
				// The dismiss action is rebuilt only when onSelect changes or nothing has been
				// remembered yet. The loading state is captured but is not a key.
				if (changed || rememberedValue == Composer.Companion.getEmpty()) {
					rememberedValue = new ToggleAction(onSelectAction, loadingState, 11);
					composer.updateRememberedValue(rememberedValue);
				}
				kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) rememberedValue;
				composer.endReplaceGroup();
				global.tar.greatsage.ui.screens.system.LootRevealKt.LootReveal(list, onDismiss, composer, 0);
				composer.endReplaceGroup();
			} else {
				// This empty group keeps the group structure of this branch in step with the other
				// two.
				composer.startReplaceGroup(682076967);
				composer.endReplaceGroup();
			}
			String str = ((LibraryUiState) this.uiState.getValue()).error;
			// The banner shows only for a non-blank error while neither reading nor generating, so
			// an error set during either stays hidden until both flags are false.
			if (str != null && !kotlin.text.StringsKt.isBlank(str) && !((LibraryUiState) this.uiState.getValue()).reading && !((LibraryUiState) this.uiState.getValue()).generating) {
				androidx.compose.ui.Modifier.Companion modifierCompanion = Modifier.Companion;
				// The banner is aligned to the bottom centre of the box, passed through aboveNav
				// and then a_2.l with 20, and stretched to full width.
				androidx.compose.ui.Modifier modifierF = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.a_2.l(LibraryScreenKt.aboveNav(1, composer, SceneHost.align(modifierCompanion, androidx.compose.ui.Alignment.Companion.getBottomCenter()), false), 20), 1.0f);
				float cornerRadius = 14;
				androidx.compose.ui.Modifier modifierClipped = ClipKt.clip(modifierF, m0.f_2.b(cornerRadius));
				ThemeColors.INSTANCE.getClass();
				long backgroundColor = ThemeColors.getWarningColor();
				androidx.compose.ui.graphics.Shape rectangleShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
				androidx.compose.ui.Modifier modifierBox = androidx.compose.foundation.layout.a_2.l(ComposeHelpers.borderWithColor(androidx.compose.foundation.a_2.b(modifierClipped, backgroundColor, rectangleShape), 1, ThemeColors.getTextTertiaryColor(), m0.f_2.b(cornerRadius)), 16);
				androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
				float spacing = 10;
				androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalArrangement = e0.m_2.h(spacing);
				String heading = this.heading;
				LibraryViewModel libraryViewModel = this.viewModel;
				String subtitle = this.subtitle;
				Long questId = this.questId;
				Integer errorCode = this.errorCode;
				String searchText = this.searchText;
				String hint = this.hint;
				State uiState = this.uiState;
				// From here to endNode, one layout node is emitted by hand. The steps run in this
				// order: check the applier, open a reusable node, create it when inserting or
				// reuse it otherwise, then set the measure policy, composition locals, key hash
				// and modifier.
				androidx.compose.ui.layout.MeasurePolicy policy = e0.y_2.a(verticalArrangement, horizontalAlignment, composer, 54);
				int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
				CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
				androidx.compose.ui.Modifier modifierMaterialized = z0.a_2.d(composer, modifierBox);
				androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
				kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
				// invalidApplier is called before any node work when the composer has no applier
				// to host the node.
				if (composer.getApplier() == null) {
					ComposablesKt.invalidApplier();
				}
				composer.startReusableNode();
				if (composer.getInserting()) {
					composer.createNode(factory);
				} else {
					composer.useNode();
				}
				Composer nodeComposer = Updater.constructor_impl(composer);
				Updater.set_impl_2(nodeComposer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
				Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
				kotlin.jvm.functions.Function2 setter = ComposeUiNode.Companion.getSetCompositeKeyHash();
				// The key hash is written on first insertion, or when the remembered value differs
				// from the current hash; otherwise this step does nothing.
				if (nodeComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
					L0.L_2.u(compositeKeyHash, nodeComposer, compositeKeyHash, setter);
				}
				Updater.set_impl_2(nodeComposer, modifierMaterialized, ComposeUiNode.Companion.getSetModifier());
				String errorText = ((LibraryUiState) uiState.getValue()).error;
				// The error was checked non-blank above, but it is read again from the current
				// state here, so the empty fallback keeps null away from the text call.
				String message = errorText == null ? "" : errorText;
				androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.body;
				long fontSize = TextUnitKt.getSp(15);
				long lineHeight = TextUnitKt.getSp(21);
				u3_2.b(message, null, ThemeColors.activeScheme.errorText, fontSize, compat.compose.FontStyles.fontStyle(1), null, fontFamily, 0L, null, r1.i_2.a(3), lineHeight, 0, false, 0, 0, null, null, composer, 1575936, 6, 129442);
				composer.startReplaceGroup(527978579);
				// The retry pill appears only for a non-blank heading, but its replace group is
				// opened and closed either way so the slot layout stays the same.
				if (heading != null && !kotlin.text.StringsKt.isBlank(heading)) {
					androidx.compose.ui.text.font.FontWeight weight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
					long fontSize2 = TextUnitKt.getSp(15);
					long textColor = ThemeColors.getTextSecondaryColor();
					androidx.compose.ui.Modifier modifierPill = androidx.compose.foundation.a_2.b(ClipKt.clip(modifierCompanion, m0.f_2.b(999)), ThemeColors.getErrorColor(), rectangleShape);
					composer.startReplaceGroup(527993436);
					// All seven captured inputs are keys, so the retry action is rebuilt when any
					// of them changes and reused otherwise. changedInstance compares the view
					// model by identity.
					boolean changedInputs = composer.changedInstance(libraryViewModel) | composer.changed(subtitle) | composer.changed(questId) | composer.changed(errorCode) | composer.changed(heading) | composer.changed(searchText) | composer.changed(hint);
					Object rememberedValue = composer.rememberedValue();
					if (changedInputs || rememberedValue == Composer.Companion.getEmpty()) {
						rememberedValue = new ScreenActionLambda(libraryViewModel, subtitle, questId, errorCode, heading, searchText, hint, 5);
						composer.updateRememberedValue(rememberedValue);
					}
					kotlin.jvm.functions.Function0 onRetry = (kotlin.jvm.functions.Function0) rememberedValue;
					composer.endReplaceGroup();
					androidx.compose.ui.Modifier modifierM = androidx.compose.foundation.layout.a_2.m(TimeUtils.clickableModifier(modifierPill, false, 0.0f, onRetry, 7), 22, spacing);
					u3_2.b("Try again", modifierM, textColor, fontSize2, null, weight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772550, 0, 130960);
				}
				composer.endReplaceGroup();
				// Closes the node opened by startReusableNode. It has to come after the inner
				// replace group ends so that groups nest correctly.
				composer.endNode();
			}
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			// Reached only when the skip check above holds, in which case nothing in this body is
			// recomposed.
			composer.skipToGroupEnd();
		}
		return kotlin.Unit.INSTANCE;
	}
}
