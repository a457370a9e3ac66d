/*
 * Composes the full-screen pairing overlay: a box whose modifier carries the base colour at 0.72
 * alpha, with contents that depend on the string held in status. A status starting with "linked:"
 * shows a confirmation column with the linked name and a Done label. Any other value shows the
 * scanner layout: a live camera when permission is granted and typed mode is off, an animated
 * frame, a title and hint, a digit field in typed mode, and a bottom column with a progress or
 * error message plus toggle and Cancel labels. The remembered callbacks are given the same status,
 * codeInput, typedMode and codeText objects this lambda reads, so changes made to those states
 * show on the next recomposition. Every layout node is emitted in one fixed sequence: measure
 * policy, key hash, local map, materialized modifier, create or reuse the node, set its
 * properties, emit its children, then end the node.
 */
package app.ui.components3;

import app.actions.GraphicsLayerBlock;
import androidx.compose.runtime.State;
import app.anim.Animations;
import app.chart.ArtImageKt;
import app.compose.NodeUpdater;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.Alignment;
import app.flow.Alignments;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import app.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.keys.CompositeKeyHashUpdater;
import kotlin.Unit;
import app.layout.Arrangement;
import layout.Boxes;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ContentBox;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement.Vertical;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.overlay.OverlayUtilsKt;
import androidx.compose.ui.graphics.painter.Painter;
import app.pledge.ScanCodeAction;
import androidx.compose.ui.layout.MeasurePolicy;
import app.scan.PairingCallback;
import app.shapes.ShapeFactory;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.TextStyle;
import app.theme.AppFonts;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.tls.ComposeHelpers;
import app.ui.compose.UiHelpers;
import app.ui.kit.PieceUtils;
import app.ui.screens3.StateResetLambda;
import app.ui4.TextField;
import app.ui4.TextFieldConfig;
import app.ui5.IconComposable;
import app.ui5.TextComposable;
import compose.canvas.Color2;
import androidx.compose.ui.graphics.Shape;
import compose.canvas.ShapeDefaults;
import compose.canvas.SolidColorBrush;
import text.search.PrefixUtils;

import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Called as (Composer, change flags); the eight captured values are set once in the constructor
 * and are only read after that.
 */
public final class PairScannerContent implements Function2 {
    public final CoroutineScope $scope;
    public final Context $context;
    /**
     * status carries a small string protocol that is read below: "linked:<name>", exactly "busy",
     * "error:<message>", or anything else, including null.
     */
    public final MutableState $status;
    public final Function0 $onClose;
    public final MutableState $cameraGranted;
    public final MutableState $typedMode;
    public final MutableState $codeInput;
    public final MutableState $codeText;

    public PairScannerContent(CoroutineScope coroutineScope, Context context, MutableState mutableState, Function0 function0, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.$scope = coroutineScope;
        this.$context = context;
        this.$status = mutableState;
        this.$onClose = function0;
        this.$cameraGranted = mutableState2;
        this.$typedMode = mutableState3;
        this.$codeInput = mutableState4;
        this.$codeText = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped when the two low flag bits read 2 (bit 1 set, bit 0 clear) and the
        // composer allows skipping; skipToGroupEnd then keeps the tree emitted on the previous
        // pass, and no trace event is opened.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing is paired: the event started here is ended by the matching isTraceInProgress
            // check just before the return.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1090801095, intValue, -1,
                        "global.tar.greatsage.ui.components.PairScanner.<anonymous> (PairComputer.kt:119)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            long base = Color2.base;
            // The scrim is base at 0.72 alpha; base itself is used again below as the text colour
            // of the Done label.
            long scrim = Color2.copy(base, 0.72F);
            Shape rectangle = ShapeDefaults.RECTANGLE;
            Modifier backgroundModifier = androidx.compose.foundation.a_2.b(fillMaxSize, scrim, rectangle);
            // The captured fields are copied into locals once per invocation; cameraGranted is
            // only read, while the other states are also passed into remembered callbacks.
            CoroutineScope coroutineScope = this.$scope;
            Context context = this.$context;
            MutableState status = this.$status;
            Function0 onClose = this.$onClose;
            State cameraGranted = this.$cameraGranted;
            MutableState typedMode = this.$typedMode;
            MutableState codeInput = this.$codeInput;
            MutableState codeText = this.$codeText;
            // Children default to top-start placement in this box; every child below that takes a
            // modifier sets its own position through boxScope.align (center, topCenter or
            // bottomCenter).
            MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.topStart, false);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, backgroundModifier);
            ComposeNodes.INSTANCE.getClass();
            Function0 nodeFactory = NodeSetters.factory;
            // Emitting a layout node needs an applier; if the composer has none, invalidApplier is
            // called before any node is created. The same guard is repeated for each column and
            // for the row.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition (inserting) a new node is built from NodeSetters.factory; on
            // recomposition the node already in this slot is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer boxComposer = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updater.set_impl_2(boxComposer, boxPolicy, setMeasurePolicy);
            Function2 setCompositionLocalMap = NodeSetters.setCompositionLocalMap;
            Updater.set_impl_2(boxComposer, currentCompositionLocalMap, setCompositionLocalMap);
            Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            // The composite key hash is written only while inserting or when the remembered value
            // differs from the current hash, so an unchanged hash costs no setter call on
            // recomposition.
            if (boxComposer.getInserting() || !Intrinsics.areEqual(boxComposer.rememberedValue(), compositeKeyHash)) {
                CompositeKeyHashUpdater.apply(compositeKeyHash, boxComposer, compositeKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = NodeSetters.setModifier;
            Updater.set_impl_2(boxComposer, boxModifier, setModifier);
            androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.b_2.a;
            // Two replace groups open here. 1641449538 wraps both branches and is closed at the
            // end of whichever branch runs. 52947369 wraps the linked view and is closed as the
            // first step of the else branch, so start and end counts stay balanced on both paths.
            composer.startReplaceGroup(1641449538);
            // status may be null; each prefix test below checks for null first, and a null status
            // falls through to the scanner view with an empty message slot.
            String str = (String) status.getValue();
            composer.startReplaceGroup(52947369);
            Horizontal centerHorizontally = Alignments.centerHorizontally;
            Alignment alignment = Alignments.center;
            // The prefix test is case-sensitive (ignoreCase is false): "linked:desk" takes this
            // branch, but "Linked:desk" does not.
            if (str != null && StringsKt.startsWith(str, "linked:", false)) {
                Modifier linkedModifier = androidx.compose.foundation.layout.a_2.l(boxScope.align(modifier, alignment), 32);
                // Children of this column stack from the top and are centered horizontally; the
                // column itself is centered in the box.
                MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, centerHorizontally, composer, 48);
                int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, linkedModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                // setUpColumn applies the measure policy and the local map in one call, replacing
                // the two separate set_impl_2 calls used for the outer box; the key hash and the
                // modifier are still set afterwards.
                Composer columnComposer = NodeUpdater.setUpColumn(composer, columnPolicy, setMeasurePolicy, columnLocalMap, setCompositionLocalMap);
                if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), columnKeyHash)) {
                    CompositeKeyHashUpdater.apply(columnKeyHash, columnComposer, columnKeyHash, setCompositeKeyHash);
                }
                Updater.set_impl_2(columnComposer, columnModifier, setModifier);
                Painter painter = ArtImageKt.painterResource(2131231158, 0, composer);
                long onSurface = Color2.onSurface;
                IconComposable.icon(painter, null, androidx.compose.foundation.layout.c_2.o(modifier, 72), onSurface, composer, 3504, 0);
                ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifier, 24), composer, 6);
                FontFamily fontFamily = AppFonts.primary;
                androidx.compose.ui.text.font.FontWeight fontWeight = FontWeight.bold;
                TextComposable.text("Linked", null, onSurface, TextUnitKt.getSp(26), null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 1772934, 0, 130962);
                // Strips the prefix for display, so "linked:desk" shows "desk" in the active
                // scheme's accent colour.
                String linkedName = PrefixUtils.removePrefix(str, "linked:");
                long nameSize = TextUnitKt.getSp(14);
                ThemeColors.INSTANCE.getClass();
                long accent = ThemeColors.activeScheme.accent;
                TextComposable.text(linkedName, androidx.compose.foundation.layout.a_2.p(modifier, 0.0F, 6, 0.0F, 0.0F, 13), accent, nameSize, null, null,
                        fontFamily, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, null, composer, 1575984, 0, 130480);
                // The long result is passed as the Done label's size, in the slot where the other
                // labels pass an sp value.
                long doneSize = OverlayUtilsKt.spacerAndFontSize(modifier, 28, composer, 6, 15);
                // The Done label gets onClose and onSurface through its modifier chain, and its
                // text uses base, the colour the scrim is made from.
                TextComposable.text("Done",
                        androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.g(androidx.compose.foundation.a_2.b(PieceUtils.clip(modifier,
                        ShapeFactory.pill()), onSurface, rectangle), false, null, onClose, 7), 36, 13), base, doneSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 1772934, 0, 130960);
                // Closes the linked column; the two group ends that follow close 52947369 and then
                // 1641449538. The box node is closed after the branches rejoin.
                composer.endNode();
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                // First step of the scanner path: closes group 52947369, which was opened before
                // the branch and holds nothing on this path.
                composer.endReplaceGroup();
                composer.startReplaceGroup(52977882);
                // The camera is composed only while cameraGranted is true and typedMode is false;
                // switching to typed mode removes it from the tree.
                if ((Boolean) cameraGranted.getValue() && !(Boolean) typedMode.getValue()) {
                    composer.startReplaceGroup(52978905);
                    // The scan callback is rebuilt only on first composition or when the coroutine
                    // scope or context instance changes; the captured states are not keys.
                    boolean changed = composer.changedInstance(coroutineScope) | composer.changedInstance(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new PairingCallback(coroutineScope, codeInput, status, context, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 onScanned = (Function1) rememberedValue;
                    composer.endReplaceGroup();
                    UiHelpers.qrCamera(onScanned, composer, 0);
                }
                composer.endReplaceGroup();
                // The scan progress animates from 0 to 1 through an infinite repeatable built on a
                // 2200 tween, labelled "scan". It is created before the typedMode check, so it
                // stays composed in typed mode even though only the frame uses it.
                State scanProgress = Animations.animateFloat(Animations.rememberInfiniteTransition(6, 0, composer, "scan"), 0.0F, 1.0F,
                        Animations.infiniteRepeatable(Animations.tween(2200, 0, null, 6), 2, 0L, 4), "scan", composer, 29112, 0);
                composer.startReplaceGroup(52988659);
                if (!(Boolean) typedMode.getValue()) {
                    Modifier frameModifier = androidx.compose.foundation.layout.c_2.o(boxScope.align(modifier, alignment), 260);
                    composer.startReplaceGroup(52990736);
                    // The frame's draw block is rebuilt only when the scanProgress State object
                    // itself changes; the same State reference keeps the remembered block.
                    boolean changed = composer.changed(scanProgress);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new GraphicsLayerBlock(scanProgress, 5);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 drawFrame = (Function1) rememberedValue;
                    composer.endReplaceGroup();
                    UiHelpers.qrFrame(frameModifier, drawFrame, composer, 0);
                }
                composer.endReplaceGroup();
                // The title column sits top-center below the status-bar padding; edge (28) is
                // passed for three padding values with 0 for the fourth, and is used again for the
                // bottom column.
                Modifier titleModifier = ContentBox.statusBarsPadding(boxScope.align(modifier, Alignments.topCenter));
                float edge = 28;
                Modifier titlePadding = androidx.compose.foundation.layout.a_2.p(titleModifier, edge, edge, edge, 0.0F, 8);
                Vertical top = Arrangement.top;
                MeasurePolicy titlePolicy = ColumnLayout.columnMeasurePolicy(top, centerHorizontally, composer, 48);
                int titleKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap titleLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier titleColumnModifier = ComposedModifierKt.materializeModifier(composer, titlePadding);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer titleComposer = NodeUpdater.setUpColumn(composer, titlePolicy, setMeasurePolicy, titleLocalMap, setCompositionLocalMap);
                if (titleComposer.getInserting() || !Intrinsics.areEqual(titleComposer.rememberedValue(), titleKeyHash)) {
                    CompositeKeyHashUpdater.apply(titleKeyHash, titleComposer, titleKeyHash, setCompositeKeyHash);
                }
                Updater.set_impl_2(titleComposer, titleColumnModifier, setModifier);
                FontFamily fontFamily = AppFonts.primary;
                androidx.compose.ui.text.font.FontWeight fontWeight = FontWeight.bold;
                long titleSize = TextUnitKt.getSp(20);
                long onSurface = Color2.onSurface;
                TextComposable.text("Pair a computer", null, onSurface, titleSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 1772934, 0, 130962);
                // Typed mode takes priority: typedMode true shows the digits hint even when the
                // camera is denied, typedMode false with cameraGranted false shows the camera
                // notice, and otherwise the point-at prompt is shown.
                String hint = ((Boolean) typedMode.getValue()).booleanValue() ? "Type the six digits under the QR."
                        : !((Boolean) cameraGranted.getValue()).booleanValue() ? "Sage needs the camera to read the code."
                        : "Point at the QR on Sage Desktop.";
                long hintSize = TextUnitKt.getSp(13.5);
                long hintColor = Color2.copy(onSurface, 0.7F);
                TextComposable.text(hint, androidx.compose.foundation.layout.a_2.p(modifier, 0.0F, 6, 0.0F, 0.0F, 13), hintColor, hintSize, null, null,
                        fontFamily, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, null, composer, 1576368, 0, 130480);
                // Closes the title column; the field group and the bottom column that follow are
                // siblings of it inside the outer box.
                composer.endNode();
                composer.startReplaceGroup(53023025);
                // textColor must be set on both typedMode paths because the bottom column reads
                // it. Both paths set it to onSurface; the typed path does so inline while building
                // the cursor brush.
                long textColor;
                if ((Boolean) typedMode.getValue()) {
                    String code = (String) codeText.getValue();
                    TextFieldConfig keyboardOptions = new TextFieldConfig(0, null, 8, 0, 123);
                    SolidColorBrush cursorBrush = new SolidColorBrush(textColor = onSurface);
                    TextStyles.INSTANCE.getClass();
                    // The digit style copies TextStyles.digitStyle with textColor, 36 sp and 8 sp
                    // among its overrides. The field gets a rounded(18) clip, a 0.06-alpha copy of
                    // textColor and a width-1 border at 0.2 alpha.
                    TextStyle digitStyle = app.typography.TextStyle2.copy(TextStyles.digitStyle, textColor, TextUnitKt.getSp(36), null, null, null, null, TextUnitKt.getSp(8), null, null, 3,
                            0L, null, null, 16744316);
                    Modifier fieldWidth = androidx.compose.foundation.layout.c_2.s(boxScope.align(modifier, alignment), 260);
                    float corner = 18;
                    Modifier fieldModifier = androidx.compose.foundation.layout.a_2.n(0.0F, corner, 1,
                            ComposeHelpers.border(androidx.compose.foundation.a_2.b(PieceUtils.clip(fieldWidth, ShapeFactory.rounded(corner)), Color2.copy(textColor, 0.06F),
                            rectangle), 1, Color2.copy(textColor, 0.2F), ShapeFactory.rounded(corner)));
                    composer.startReplaceGroup(53023819);
                    // Like the scan callback, the code-change handler is keyed only on the scope
                    // and context; it receives codeText plus codeInput and status, the same states
                    // the camera callback gets.
                    boolean changed = composer.changedInstance(coroutineScope) | composer.changedInstance(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ScanCodeAction(coroutineScope, context, codeText, codeInput, status);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 onCodeChange = (Function1) rememberedValue;
                    composer.endReplaceGroup();
                    // The field shows the current value of codeText and passes each edit to
                    // onCodeChange; nothing in this lambda writes codeText.
                    TextField.basicTextField(code, onCodeChange, fieldModifier, false, false, digitStyle, keyboardOptions, null, true, 0, 0, null, null, null, cursorBrush, null,
                            composer, 102236160, 24576, 48792);
                } else {
                    textColor = onSurface;
                }
                composer.endReplaceGroup();
                // The bottom column sits bottom-center above the navigation-bar padding and uses
                // the same edge value of 28.
                Modifier bottomModifier = androidx.compose.foundation.layout.a_2.l(ContentBox.navigationBarsPadding(boxScope.align(modifier, Alignments.bottomCenter)), edge);
                MeasurePolicy bottomPolicy = ColumnLayout.columnMeasurePolicy(top, centerHorizontally, composer, 48);
                int bottomKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap bottomLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier bottomColumnModifier = ComposedModifierKt.materializeModifier(composer, bottomModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer bottomComposer = NodeUpdater.setUpColumn(composer, bottomPolicy, setMeasurePolicy, bottomLocalMap, setCompositionLocalMap);
                if (bottomComposer.getInserting() || !Intrinsics.areEqual(bottomComposer.rememberedValue(), bottomKeyHash)) {
                    CompositeKeyHashUpdater.apply(bottomKeyHash, bottomComposer, bottomKeyHash, setCompositeKeyHash);
                }
                Updater.set_impl_2(bottomComposer, bottomColumnModifier, setModifier);
                // Message slot: exactly "busy" shows "Linking…"; an "error:" prefix shows the rest
                // in the scheme's error colour ("error:timeout" shows "timeout"); anything else,
                // including null, opens an empty group, so each path has its own keyed group.
                if (Intrinsics.areEqual(str, "busy")) {
                    composer.startReplaceGroup(1822041629);
                    TextComposable.text("Linking\u2026", null, textColor, TextUnitKt.getSp(14), null, null, fontFamily, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 1576326, 0, 130994);
                    composer.endReplaceGroup();
                } else if (str != null && StringsKt.startsWith(str, "error:", false)) {
                    composer.startReplaceGroup(1822163118);
                    String error = PrefixUtils.removePrefix(str, "error:");
                    long errorSize = TextUnitKt.getSp(14);
                    ThemeColors.INSTANCE.getClass();
                    TextComposable.text(error, null, ThemeColors.activeScheme.error, errorSize, null, null, fontFamily, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0,
                            null, null, composer, 1575936, 0, 130482);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1822290280);
                    composer.endReplaceGroup();
                }
                ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifier, 16), composer, 6);
                // The row spaces the toggle and Cancel labels 12 apart, aligned to the top. Its
                // modifier is the plain companion, so its position comes from the enclosing
                // column.
                MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.spacedBy(12), Alignments.top, composer, 6);
                int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer rowComposer = NodeUpdater.setUpRow(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setCompositionLocalMap);
                if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), rowKeyHash)) {
                    CompositeKeyHashUpdater.apply(rowKeyHash, rowComposer, rowKeyHash, setCompositeKeyHash);
                }
                Updater.set_impl_2(rowComposer, rowModifier, setModifier);
                // The label names the other mode: "Scan instead" while typing, otherwise "Type the
                // code instead".
                String toggleLabel = ((Boolean) typedMode.getValue()).booleanValue() ? "Scan instead" : "Type the code instead";
                long toggleSize = TextUnitKt.getSp(14);
                Modifier toggleBorder = ComposeHelpers.border(PieceUtils.clip(modifier, ShapeFactory.pill()), 1, Color2.copy(textColor, 0.3F), ShapeFactory.pill());
                // Remembered with no keys, the toggle lambda is built once on first composition
                // and then kept. This works because it captures the typedMode, status and
                // codeInput state objects, not their current values.
                composer.startReplaceGroup(-680795060);
                Object rememberedValue = composer.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new StateResetLambda(typedMode, status, codeInput, 2);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 toggleMode = (Function0) rememberedValue;
                composer.endReplaceGroup();
                Modifier toggleModifier = androidx.compose.foundation.a_2.g(toggleBorder, false, null, toggleMode, 7);
                float horizontal = 18;
                float vertical = 11;
                TextComposable.text(toggleLabel, androidx.compose.foundation.layout.a_2.m(toggleModifier, horizontal, vertical), textColor, toggleSize, null, null, fontFamily, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 1576320, 0, 130992);
                long cancelSize = TextUnitKt.getSp(14);
                long cancelColor = Color2.copy(textColor, 0.7F);
                // Cancel passes the same 18 and 11 values to its modifier as the toggle and calls
                // onClose, the same callback Done uses in the linked view; its text is textColor
                // at 0.7 alpha, like the hint.
                TextComposable.text("Cancel",
                        androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.g(PieceUtils.clip(modifier,
                        ShapeFactory.pill()), false, null, onClose, 7), horizontal, vertical), cancelColor, cancelSize, null, null, fontFamily, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 1576326, 0, 130992);
                // Closes the row and then the bottom column; group 1641449538 closes next.
                composer.endNode();
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Closes the outer box; each branch leaves exactly this one node open.
            composer.endNode();
            // Ends the trace event started at the top, under the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
