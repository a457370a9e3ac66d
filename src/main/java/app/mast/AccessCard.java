/*
 * Renders the body of an access card inside a column: a header row with a status icon, a title and
 * a status pill, followed by one of three bodies chosen from the access flags and the current
 * code. When the access is active and a code is present, the code is shown in three-character
 * groups with a countdown ring. That body adds a closing time when the access is sealed, and a
 * tappable address box for the withdraw purpose. An active access without a secret gets a one-line
 * notice. Every other case explains when access opens, and offers a request button if nothing is
 * pending.
 */
package app.mast;

import app.ui.screens3.ActionHandler;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;

import global.tar.greatsage.data.MastStore;

import java.util.ArrayList;

import app.ui.components3.OrbDefaults;

import app.theme.AppFonts;
import app.theme.TextStyles;

import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Implements the three-argument content lambda of a composable, which receives the column scope,
 * the Composer and the change flags. All data comes from the seven final fields set in the
 * constructor, so the captured access, status and callbacks stay fixed for the life of an
 * instance.
 */
public final class AccessCard implements kotlin.jvm.functions.Function3 {
    /**
     * codeState is read on every composition to choose the body. owner, context, onCopy,
     * secretState and codeState are all handed to the request handler built in the last branch.
     */
    public final MastStore.Access $access;
    public final Context $context;
    public final MutableState $codeState;
    public final kotlin.jvm.functions.Function1 $onCopy;
    public final kotlinx.coroutines.CoroutineScope $owner;
    public final MutableState $secretState;
    public final MastStore.Status $status;

    public AccessCard(MastStore.Access access, MastStore.Status status, kotlinx.coroutines.CoroutineScope scope, Context context, kotlin.jvm.functions.Function1 onCopy, MutableState codeState, MutableState secretState) {
        this.$access = access;
        this.$status = status;
        this.$owner = scope;
        this.$context = context;
        this.$onCopy = onCopy;
        this.$codeState = codeState;
        this.$secretState = secretState;
    }

    /**
     * When the skip check passes, the previous output is kept and nothing below runs. Otherwise
     * the header row is built, then exactly one body branch. Unit is returned in both cases.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope, "$this$MastCard");
        // Skipping needs both the change flags and getSkipping to agree; if either reports work to
        // do, the whole body is rebuilt.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are guarded by the same check, so each traceEventStart is
            // matched by the traceEventEnd at the bottom of the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1989955547, changed, -1, "global.tar.greatsage.ui.screens.mast.AccessCard.<anonymous> (MastScreen.kt:299)");
            }
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            // rowPolicy combines start arrangement with centered vertical alignment, and is reused
            // for the code row further down.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(arrangement, verticalAlignment, composer, 48);
            // The key hash and composition locals are read before the node starts, so the node
            // records the values of the surrounding composition.
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = z0.a_2.d(composer, modifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Node creation needs an applier; without one the code goes to invalidApplier instead
            // of making a node.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On the first composition (inserting), a fresh layout node is made with factory. On
            // later passes useNode reuses the existing node, so it keeps its place in the tree.
            // Each startReusableNode in this card is closed by a matching endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer rowComposer = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(rowComposer, rowPolicy, setPolicy);
            kotlin.jvm.functions.Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(rowComposer, localMap, setLocals);
            kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insert or when the remembered value differs, so an
            // unchanged recomposition skips that write.
            if (rowComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowComposer.rememberedValue(), keyHash)) {
                L0.L_2.u(keyHash, rowComposer, keyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(rowComposer, materialized, setModifier);
            e0.s0 rowScope = e0.s0.a;
            MastStore.Access access = this.$access;
            // The status icon resource depends only on the active flag; the pill below carries the
            // finer state.
            androidx.compose.ui.graphics.painter.Painter statusIcon = PainterResources_androidKt.painterResource(access.getActive() ? 2131231102 : 2131231101, composer, 0);
            AppColors.INSTANCE.getClass();
            long primary = AppColors.primary;
            w0.k1_2.a(statusIcon, null, androidx.compose.foundation.layout.c_2.o(modifier, 18), primary, composer, 3504, 0);
            // The title depends on hasSecret, and its two leading spaces keep it apart from the
            // icon.
            String title = access.getHasSecret() ? "  Deriv login" : "  Deriv on this phone";
            androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.family;
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            long titleSize = TextUnitKt.getSp(15);
            u3_2.b(title, rowScope.a(modifier, 1.0f, true), primary, titleSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772928, 0, 130960);
            // The label is picked in order. An unsealed access always reads Setup, even if active.
            // A sealed active one reads Withdrawal open for the withdraw purpose and Open
            // otherwise. A sealed inactive one shows Opens plus the formatted waitingFrom time
            // when that is set, and Locked when it is null.
            MastParts.Pill(!access.getSealed() ? "Setup"
                    : access.getActive() ? kotlin.jvm.internal.Intrinsics.areEqual(access.getPurpose(), "withdraw") ? "Withdrawal open" : "Open"
                    : access.getWaitingFrom() != null ? "Opens ".concat(MastScreenKt.formatTime(access.getWaitingFrom())) : "Locked",
                    primary, AppColors.highlight, null, null, composer, 432, 24);
            // Closes the header row before the body, so the body nodes become siblings of the row
            // in the column rather than its children.
            composer.endNode();
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, 14), composer, 6);
            // Reading codeState here ties this body to that state: a new or cleared code makes
            // Compose run the body again, which may switch the branch.
            final MastStore.Code code = (MastStore.Code) this.$codeState.getValue();
            final boolean active = access.getActive();
            String noSuffix = "";
            kotlin.jvm.functions.Function1 onCopy = this.$onCopy;
            final Context context = this.$context;
            // Branch choice: active with a code gives the code view; active without a code and
            // without a secret gives the open-here notice. Anything else, including an active
            // access with a secret but no code yet, gives the waiting message.
            if (active && code != null) {
                composer.startReplaceGroup(-469840192);
                androidx.compose.ui.layout.MeasurePolicy codeRowPolicy = e0.p0_2.b(arrangement, verticalAlignment, composer, 48);
                int codeRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap codeRowLocalMap = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier codeRowMaterialized = z0.a_2.d(composer, modifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                // The code row is set up through setUpNode with its own policy and locals but the
                // same setters as the header row. It uses the same factory when a new node is
                // needed.
                Composer codeRowComposer = app.text2.Strings.setUpNode(composer, codeRowPolicy, setPolicy, codeRowLocalMap, setLocals);
                if (codeRowComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(codeRowComposer.rememberedValue(), codeRowKeyHash)) {
                    L0.L_2.u(codeRowKeyHash, codeRowComposer, codeRowKeyHash, setKeyHash);
                }
                Updater.set_impl_2(codeRowComposer, codeRowMaterialized, setModifier);
                final String digits = code.getCode();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(digits, "<this>");
                E.n_2.K(3, 3);
                // Split the code into groups of three characters for display
                ArrayList arrayList = new ArrayList((digits.length() / 3) + (digits.length() % 3 == 0 ? 0 : 1));
                // start steps 0, 3, 6 and so on. end is clamped to the length, and the end < 0
                // test catches int overflow of start + 3. For the code 1234567 the capacity is 7/3
                // + 1 = 3 and the chunks are 123, 456 and 7; for 123456 it is 2, with chunks 123
                // and 456. An empty code yields no chunks.
                for (int start = 0; start >= 0 && start < digits.length(); start += 3) {
                    int end = start + 3;
                    if (end < 0 || end > digits.length()) {
                        end = digits.length();
                    }
                    CharSequence chunk = digits.subSequence(start, end);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chunk, "it");
                    arrayList.add(chunk.toString());
                }
                String grouped = j7.q_2.r1(arrayList, " ", null, null, null, 62);
                TextStyles.INSTANCE.getClass();
                androidx.compose.ui.text.TextStyle baseStyle = TextStyles.base;
                androidx.compose.ui.text.TextStyle codeStyle = g1.K_2.a(baseStyle, 0L, TextUnitKt.getSp(34), null, null, null, null, TextUnitKt.getSp(2), null, null, 0, 0L, null, null, 16777085);
                AppColors.INSTANCE.getClass();
                final long codeColor = AppColors.primary;
                androidx.compose.ui.Modifier codeModifier = rowScope.a(modifier, 1.0f, true);
                composer.startReplaceGroup(28463510);
                // The bitwise | makes all three changed calls run every time, since each one
                // compares against and stores its own remembered input; with || a true result
                // would skip the rest. The copy action is rebuilt only when context, code or
                // onCopy change.
                boolean changedCode = composer.changedInstance(context) | composer.changed(code) | composer.changed(onCopy);
                Object copyCode = composer.rememberedValue();
                if (changedCode || copyCode == Composer.Companion.getEmpty()) {
                    // ActionRunner case 0 takes the context, the whole code object and onCopy. It
                    // is passed along with the modifier of the grouped code text.
                    copyCode = new ActionRunner(context, code, onCopy, 0);
                    composer.updateRememberedValue(copyCode);
                }
                kotlin.jvm.functions.Function0 onCopyCode = (kotlin.jvm.functions.Function0) copyCode;
                composer.endReplaceGroup();
                u3_2.b(grouped, androidx.compose.foundation.a_2.g(codeModifier, false, null, onCopyCode, 7), codeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, codeStyle, composer, 384, 0, 65528);
                // The ring gets the seconds left from the same code snapshot as the digits, so
                // both describe one code.
                MastParts.CodeRing(code.getSecondsLeft(), 0, 0.0f, composer, 0);
                composer.endNode();
                // This group is opened even when the access is not sealed, so the slot layout
                // stays the same whether or not the closing line is shown.
                composer.startReplaceGroup(1370328220);
                if (access.getSealed()) {
                    // The closing line is built from Closes at, the formatted until time and a
                    // suffix that only the withdraw purpose adds; other purposes get the empty
                    // noSuffix.
                    String closes = Z.v0_2.k("Closes at ", MastScreenKt.formatTime(access.getUntil()),
                            kotlin.jvm.internal.Intrinsics.areEqual(access.getPurpose(), "withdraw") ? " \u00b7 one withdrawal, profit only" : noSuffix);
                    androidx.compose.ui.text.font.FontFamily closesFont = AppFonts.family;
                    long closesSize = TextUnitKt.getSp(12.5d);
                    final long tertiary = AppColors.tertiary;
                    u3_2.b(closes, androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 6, 0.0f, 0.0f, 13), tertiary, closesSize, null, null, closesFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576368, 0, 130992);
                }
                composer.endReplaceGroup();
                MastStore.Status status = this.$status;
                MastStore.Setup setup;
                String withdrawAddress;
                // The withdrawal address is only shown while a withdrawal window is open
                if (status == null || (setup = status.getSetup()) == null
                        || (withdrawAddress = setup.getWithdrawAddress()) == null
                        || !kotlin.jvm.internal.Intrinsics.areEqual(access.getPurpose(), "withdraw")) {
                    withdrawAddress = null;
                }
                // The address box is a row holding an icon, a column with a label and the address,
                // and a trailing icon. The row's modifier is built with onCopyAddress, so the
                // action belongs to the whole box, not just the text.
                if (withdrawAddress != null) {
                    final float gap = 12;
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, gap), composer, 6);
                    androidx.compose.ui.Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);
                    OrbDefaults.INSTANCE.getClass();
                    androidx.compose.foundation.shape.RoundedCornerShape boxShape = OrbDefaults.spacing12;
                    androidx.compose.ui.Modifier boxed = g8.k.S(androidx.compose.foundation.a_2.b(ClipKt.clip(fullWidth, boxShape), AppColors.surface, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 1, AppColors.border, boxShape);
                    composer.startReplaceGroup(28482981);
                    // As with the code action, all three changed calls run. The address action is
                    // ActionRunner case 1 and is rebuilt only when context, address or onCopy
                    // change.
                    boolean changedAddress = composer.changedInstance(context) | composer.changed(withdrawAddress) | composer.changed(onCopy);
                    Object copyAddress = composer.rememberedValue();
                    if (changedAddress || copyAddress == Composer.Companion.getEmpty()) {
                        copyAddress = new ActionRunner(context, withdrawAddress, onCopy, 1);
                        composer.updateRememberedValue(copyAddress);
                    }
                    kotlin.jvm.functions.Function0 onCopyAddress = (kotlin.jvm.functions.Function0) copyAddress;
                    composer.endReplaceGroup();
                    androidx.compose.ui.Modifier boxModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.g(boxed, false, null, onCopyAddress, 7), gap);
                    androidx.compose.ui.layout.MeasurePolicy boxPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                    int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier boxMaterialized = z0.a_2.d(composer, boxModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 boxFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(boxFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer boxComposer = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 boxSetPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    Updater.set_impl_2(boxComposer, boxPolicy, boxSetPolicy);
                    kotlin.jvm.functions.Function2 boxSetLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Updater.set_impl_2(boxComposer, boxLocalMap, boxSetLocals);
                    kotlin.jvm.functions.Function2 boxSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (boxComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxComposer.rememberedValue(), boxKeyHash)) {
                        L0.L_2.u(boxKeyHash, boxComposer, boxKeyHash, boxSetKeyHash);
                    }
                    kotlin.jvm.functions.Function2 boxSetModifier = ComposeUiNode.Companion.getSetModifier();
                    Updater.set_impl_2(boxComposer, boxMaterialized, boxSetModifier);
                    androidx.compose.ui.graphics.painter.Painter walletIcon = PainterResources_androidKt.painterResource(2131231149, composer, 0);
                    long tertiary = AppColors.tertiary;
                    float iconSize = 16;
                    w0.k1_2.a(walletIcon, null, androidx.compose.foundation.layout.c_2.o(modifier, iconSize), tertiary, composer, 3504, 0);
                    androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.a_2.n(10, 0.0f, 2, rowScope.a(modifier, 1.0f, true));
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                    int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnMaterialized = z0.a_2.d(composer, columnModifier);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        // The column reuses the box factory and setters, and its node nests inside
                        // the box row.
                        composer.createNode(boxFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer columnComposer = app.text2.Strings.setUpNode(composer, columnPolicy, boxSetPolicy, columnLocalMap, boxSetLocals);
                    if (columnComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnComposer.rememberedValue(), columnKeyHash)) {
                        L0.L_2.u(columnKeyHash, columnComposer, columnKeyHash, boxSetKeyHash);
                    }
                    Updater.set_impl_2(columnComposer, columnMaterialized, boxSetModifier);
                    MastParts.Label(6, 6, 0L, composer, "USDT \u00b7 BEP20 \u00b7 from Icarus Control \u2192 Divider", null);
                    u3_2.b(withdrawAddress, null, codeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                            g1.K_2.a(baseStyle, 0L, TextUnitKt.getSp(12), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213),
                            composer, 384, 3072, 57338);
                    // The first endNode closes the column and the second closes the box row. The
                    // trailing icon between them therefore sits in the row after the column;
                    // dropping or moving either call would attach later nodes to the wrong parent.
                    composer.endNode();
                    w0.k1_2.a(PainterResources_androidKt.painterResource(2131231057, composer, 0), null, androidx.compose.foundation.layout.c_2.o(modifier, iconSize), tertiary, composer, 3504, 0);
                    composer.endNode();
                }
                // Closes the replace group of the code branch. Each of the three branches opens
                // and closes its own group with a distinct key.
                composer.endReplaceGroup();
            } else if (access.getActive() && !access.getHasSecret()) {
                composer.startReplaceGroup(-468309691);
                String until = access.getUntil();
                String untilText;
                // A null until leaves out the time part, so the notice ends right after the fixed
                // wording and the period.
                if (until == null || (untilText = " until ".concat(MastScreenKt.formatTime(until))) == null) {
                    untilText = "";
                }
                String openHere = Z.v0_2.k("Deriv is open on this phone", untilText, ".");
                long bodySize = TextUnitKt.getSp(13);
                // fontFamily is the one loaded for the title in the header row.
                u3_2.b(openHere, null, AppColors.secondary, bodySize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576320, 0, 130994);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-468108129);
                String message;
                // With a pending waitingFrom, the message names the opening time, states a
                // 15-minute window and uses a prefix that depends on hasSecret. Without one, a
                // fixed explanation chosen by hasSecret is shown instead.
                if (access.getWaitingFrom() != null) {
                    String opensAt;
                    String prefix;
                    if (access.getHasSecret()) {
                        opensAt = MastScreenKt.formatTime(access.getWaitingFrom());
                        prefix = "Your code opens at ";
                    } else {
                        opensAt = MastScreenKt.formatTime(access.getWaitingFrom());
                        prefix = "Deriv opens on this phone at ";
                    }
                    message = Z.v0_2.y(Z.v0_2.k(prefix, opensAt, ", for 15 minutes."), " Asking again doesn't bring it sooner.");
                } else {
                    message = access.getHasSecret()
                            ? "Codes open by themselves after a profit sweep, for your withdrawal. Anything else waits an hour."
                            : "Deriv opens on this phone by itself after a profit sweep, for your withdrawal. Anything else waits an hour.";
                }
                long bodySize = TextUnitKt.getSp(13);
                long lineHeight = TextUnitKt.getSp(19);
                u3_2.b(message, null, AppColors.secondary, bodySize, null, null, fontFamily, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 1576320, 6, 129970);
                // The card offers the request button only when waitingFrom is null, so no button
                // appears while an opening is already pending.
                if (access.getWaitingFrom() == null) {
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, 12), composer, 6);
                    String buttonText = access.getHasSecret() ? "Request a code (opens in 1 hour)"
                            : "Open Deriv here (in 1 hour)";
                    androidx.compose.ui.Modifier buttonModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);
                    Integer buttonIcon = 2131231142;
                    composer.startReplaceGroup(1370399426);
                    // The request handler is keyed on owner, context and onCopy. secretState and
                    // codeState are read from the fields when the handler is built, and they are
                    // not keys. ActionHandler case 11 is used.
                    boolean changedRequest = composer.changedInstance(this.$owner) | composer.changedInstance(context) | composer.changed(onCopy);
                    Object request = composer.rememberedValue();
                    if (changedRequest || request == Composer.Companion.getEmpty()) {
                        MutableState secretState = this.$secretState;
                        Context cardContext = this.$context;
                        kotlin.jvm.functions.Function1 copyCallback = this.$onCopy;
                        kotlinx.coroutines.CoroutineScope scope = this.$owner;
                        MutableState codeState = this.$codeState;
                        request = new ActionHandler(scope, cardContext, copyCallback, secretState, codeState, 11);
                        composer.updateRememberedValue(request);
                    }
                    kotlin.jvm.functions.Function0 onRequest = (kotlin.jvm.functions.Function0) request;
                    composer.endReplaceGroup();
                    MastParts.GhostButton(buttonText, buttonModifier, false, buttonIcon, onRequest, composer, 48, 4);
                }
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
