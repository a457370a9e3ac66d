/*
 * Emits the app's main content area as one layout node that fills the available size, applies the
 * padding from sageScope and consumes those insets, then composes inside it an animated screen
 * switcher, a menu overlay, a secret sheet and an effect launched once. The Category held in
 * sageState picks the screen that AnimatedContent shows, and GreatSageScreenContent gets nearly
 * every view model, repository and state holder kept here to draw it. drawerOpen controls the
 * overlay, whose callbacks are built over dialogState, sageState and drawerOpen. Each callback
 * object is remembered in the composition so recomposition reuses the same instance.
 */
package app.ui3;

import androidx.compose.ui.layout.MeasurePolicy;

import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.appwidget.protobuf.a0_2;

import androidx.compose.foundation.layout.PaddingValues;

import app.dashboard.AssistantViewModel;
import app.dashboard.BookReaderViewModel;
import app.dashboard.CatalogViewModel;
import app.dashboard.DashboardViewModel;
import app.dashboard.DashboardViewModel2;
import app.dashboard.ExpenseViewModel;
import app.dashboard.FocusViewModel;
import app.dashboard.GalleryViewModel;
import app.dashboard.HomeViewModel;
import app.dashboard.IntegrationViewModel2;
import app.dashboard.LibraryViewModel;
import app.dashboard.MealPlanViewModel;
import app.dashboard.NutritionViewModel;
import app.dashboard.SageChatViewModel;
import app.dashboard.SageViewModel;
import app.dashboard.SageViewModel2;
import app.dashboard.SageViewModel3;
import app.dashboard.SleepViewModel;
import app.dashboard.SystemViewModel;
import app.dashboard.TaskViewModel;

import app.ui.screens3.StateUpdater2;

import app.coach.ScreenStateAction;

import app.navigation.Category;

import app.ui.components3.MenuOverlayKt;
import app.ui.components3.SecretSheetKt;

import global.tar.greatsage.data.SageRepository;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * Compose calls invoke with a Composer and an int of change flags; all fields are set once in the
 * constructor, so each recomposition sees fresh values only through the State and MutableState
 * holders.
 */
public final class GreatSageAppContent implements kotlin.jvm.functions.Function2 {
    public final PaddingValues sageScope;
    public final Context context;
    public final MutableState sageState;
    public final DashboardViewModel sageTheme;
    public final String title;
    public final HomeViewModel actions;
    public final State loadingState;
    public final boolean isEnabled;
    public final DashboardViewModel2 navigator;
    public final NutritionViewModel dialogs;
    public final SageViewModel3 sheetState;
    public final SystemViewModel listState;
    public final LibraryViewModel toolbar;
    public final SageRepository repository;
    public final AssistantViewModel filters;
    public final ExpenseViewModel search;
    public final SageViewModel settings;
    public final PaddingValues drawerState;
    public final SageChatViewModel pager;
    public final BookReaderViewModel favorites;
    public final FocusViewModel sorting;
    public final SleepViewModel gallery;
    public final SageViewModel2 history;
    public final IntegrationViewModel2 progress;
    public final TaskViewModel banner;
    public final CatalogViewModel snackbar;
    public final MutableState dialogState;
    public final MutableState routeKey;
    public final MutableState panelState;
    public final MutableState detailState;
    public final MealPlanViewModel listener;
    public final GalleryViewModel galleryViewModel;
    public final MutableState drawerOpen;

    /**
     * Stores every argument as given, with scope becoming sageScope and state becoming sageState;
     * nothing is validated here.
     */
    public GreatSageAppContent(
            PaddingValues scope,
            Context context,
            MutableState state,
            DashboardViewModel theme,
            String title,
            HomeViewModel actions,
            State loading,
            boolean isEnabled,
            DashboardViewModel2 navigator,
            NutritionViewModel dialogs,
            SageViewModel3 sheetState,
            SystemViewModel listState,
            LibraryViewModel toolbar,
            SageRepository repository,
            AssistantViewModel filters,
            ExpenseViewModel search,
            SageViewModel settings,
            PaddingValues drawerState,
            SageChatViewModel pager,
            BookReaderViewModel favorites,
            FocusViewModel sorting,
            SleepViewModel gallery,
            SageViewModel2 history,
            IntegrationViewModel2 progress,
            TaskViewModel banner,
            CatalogViewModel snackbar,
            MutableState dialogState,
            MutableState routeKey,
            MutableState panelState,
            MutableState detailState,
            MealPlanViewModel listener,
            GalleryViewModel galleryViewModel,
            MutableState drawerOpen) {
        this.sageScope = scope;
        this.context = context;
        this.sageState = state;
        this.sageTheme = theme;
        this.title = title;
        this.actions = actions;
        this.loadingState = loading;
        this.isEnabled = isEnabled;
        this.navigator = navigator;
        this.dialogs = dialogs;
        this.sheetState = sheetState;
        this.listState = listState;
        this.toolbar = toolbar;
        this.repository = repository;
        this.filters = filters;
        this.search = search;
        this.settings = settings;
        this.drawerState = drawerState;
        this.pager = pager;
        this.favorites = favorites;
        this.sorting = sorting;
        this.gallery = gallery;
        this.history = history;
        this.progress = progress;
        this.banner = banner;
        this.snackbar = snackbar;
        this.dialogState = dialogState;
        this.routeKey = routeKey;
        this.panelState = panelState;
        this.detailState = detailState;
        this.listener = listener;
        this.galleryViewModel = galleryViewModel;
        this.drawerOpen = drawerOpen;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) flags).intValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Low two flag bits equal to 2 mean no argument changed; for example flags 2 gives 2 & 3
        // == 2 and the whole body is skipped when the composer allows skipping, while flags 3 or 0
        // always composes.
        if ((intValue & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            return unit;
        }
        // Trace events run only while a composition trace is active, and the traceEventEnd near
        // the end must pair with this start.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1750265400, intValue, -1, "global.tar.greatsage.ui.GreatSageApp.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GreatSageApp.kt:497)");
        }
        
        // fillElement is kept separately because AnimatedContent reuses it unpadded, so each
        // screen fills the already padded node.
        Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
        PaddingValues pv = this.sageScope;
        androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.PaddingKt.padding(fillElement, pv);
        // The padding's insets are consumed for the screens inside (consumeWindowInsets).
        androidx.compose.ui.Modifier sized = androidx.compose.foundation.layout.WindowInsetsPaddingKt.consumeWindowInsets(modifier, pv);
        // The measure policy, key hash, composition locals and the modifier value z0.a_2.d derives
        // from sized are all gathered before the node starts, and the setters below apply them to
        // it.
        MeasurePolicy measurePolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
        int hash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
        CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier modifierMaterialized = z0.a_2.d(composer2, sized);
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        kotlin.jvm.functions.Function0 ctor = ComposeUiNode.Companion.getConstructor();
        
        // A missing applier is reported before any node work; then a new node is created only
        // while inserting, and the existing one is reused on recomposition.
        if (composer2.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer2.startReusableNode();
        if (composer2.getInserting()) {
            composer2.createNode(ctor);
        } else {
            composer2.useNode();
        }
        
        // Each Updater.set_impl_2 call pushes one gathered value into the node through its
        // ComposeUiNode setter.
        Composer composer3 = Updater.constructor_impl(composer2);
        Updater.set_impl_2(composer3, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set_impl_2(composer3, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 setter = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key-hash setter runs only on first insertion or when the remembered hash differs
        // from the current one, so an unchanged hash skips the update.
        if (composer3.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(hash))) {
            L0.L_2.u(hash, composer3, hash, setter);
        }
        Updater.set_impl_2(composer3, modifierMaterialized, ComposeUiNode.Companion.getSetModifier());
        
        // The side-effect callback is created only while the slot is empty, so every recomposition
        // reuses the first ScreenStateAction over sageState with selector 9.
        composer2.startReplaceGroup(1236863290);
        Object rememberedLambda = composer2.rememberedValue();
        if (rememberedLambda == Composer.Companion.getEmpty()) {
            rememberedLambda = new ScreenStateAction(this.sageState, 9);
            composer2.updateRememberedValue(rememberedLambda);
        }
        kotlin.jvm.functions.Function0 lambda = (kotlin.jvm.functions.Function0)rememberedLambda;
        composer2.endReplaceGroup();
        // SideEffect runs this callback after each composition that applies successfully, not
        // during composition itself.
        EffectsKt.SideEffect(lambda, composer2, 6);
        
        // Reading the value during composition subscribes this scope to sageState, so a new
        // Category triggers recomposition and a new AnimatedContent target.
        Category category = (Category)this.sageState.getValue();
        composer2.startReplaceGroup(1236868856);
        Object compositionLambda = composer2.rememberedValue();
        if (compositionLambda == Composer.Companion.getEmpty()) {
            // The remembered IconPathFactory is passed to AnimatedContent as its transition spec,
            // built once and reused for every change of category.
            compositionLambda = new app.ui3.IconPathFactory(0);
            composer2.updateRememberedValue(compositionLambda);
        }
        kotlin.jvm.functions.Function1 composition = (kotlin.jvm.functions.Function1)compositionLambda;
        composer2.endReplaceGroup();
        
        // The screen body is a remembered composable lambda with a fixed key; it receives
        // everything here except sageScope and drawerOpen, and AnimatedContent calls it through
        // Function4 with its scope, the target category, the composer and flags.
        ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(1566294239, true, new GreatSageScreenContent(
                this.sageTheme,
                this.title,
                this.actions,
                this.loadingState,
                this.isEnabled,
                this.navigator,
                this.dialogs,
                this.sheetState,
                this.listState,
                this.context,
                this.toolbar,
                this.repository,
                this.filters,
                this.search,
                this.settings,
                this.sageState,
                this.drawerState,
                this.pager,
                this.favorites,
                this.sorting,
                this.gallery,
                this.history,
                this.progress,
                this.banner,
                this.snackbar,
                this.dialogState,
                this.routeKey,
                this.panelState,
                this.detailState,
                this.listener,
                this.galleryViewModel
        ), composer2, 54);
        // The label "screen" identifies this animation in tooling.
        androidx.compose.animation.AnimatedContentKt.AnimatedContent(category, fillElement, composition, null, "screen", null, (kotlin.jvm.functions.Function4) composableLambda, composer2, 1597872, 40);
        
        // drawerOpen is read here so opening or closing the menu recomposes this scope and hands
        // the new visibility to MenuOverlay.
        boolean isOpen = ((Boolean)this.drawerOpen.getValue()).booleanValue();
        composer2.startReplaceGroup(1237215392);
        Object dismissLambda = composer2.rememberedValue();
        if (dismissLambda == Composer.Companion.getEmpty()) {
            // Built once with dialogState, sageState and selector 12; later recompositions keep
            // these first-seen state objects.
            dismissLambda = new StateUpdater2(this.dialogState, this.sageState, 12);
            composer2.updateRememberedValue(dismissLambda);
        }
        kotlin.jvm.functions.Function1 onDismiss = (kotlin.jvm.functions.Function1)dismissLambda;
        
        // switches to replace group 1237225482 and returns its remembered value
        Object openLambda = q0.i_2.n(composer2, 1237225482);
        if (openLambda == Composer.Companion.getEmpty()) {
            // Remembered the same way over drawerOpen with selector 10, after which the replace
            // group ends below.
            openLambda = new ScreenStateAction(this.drawerOpen, 10);
            composer2.updateRememberedValue(openLambda);
        }
        kotlin.jvm.functions.Function0 onOpen = (kotlin.jvm.functions.Function0)openLambda;
        composer2.endReplaceGroup();
        
        // The category is read from sageState again, so the overlay and AnimatedContent see the
        // same value within one composition.
        MenuOverlayKt.MenuOverlay(isOpen, onDismiss, onOpen, (Category)this.sageState.getValue(), null, null, composer2, 432, 48);
        // secretSheet takes no inputs from this class and is composed on every pass that is not
        // skipped.
        SecretSheetKt.secretSheet(composer2, 0);
        
        composer2.startReplaceGroup(1237233599);
        Context appContext = this.context;
        // Unlike the other callbacks, this one is rebuilt whenever a different Context instance
        // arrives, because changedInstance compares by identity.
        boolean invalid = composer2.changedInstance(appContext);
        Object effectLambda = composer2.rememberedValue();
        if (invalid || effectLambda == Composer.Companion.getEmpty()) {
            effectLambda = new app.ui3.BubbleState(appContext, null);
            composer2.updateRememberedValue(effectLambda);
        }
        kotlin.jvm.functions.Function2 effect = (kotlin.jvm.functions.Function2)effectLambda;
        composer2.endReplaceGroup();
        
        // Keyed on Unit, the effect starts once when this node enters composition and is not
        // restarted later, even if a rebuilt callback holds a newer Context.
        EffectsKt.LaunchedEffect(unit, effect, composer2, 6);
        
        // Closes the node opened by startReusableNode; every child emitted above belongs to this
        // node, so children must be emitted before this call.
        composer2.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }
}
