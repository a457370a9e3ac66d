/*
 * Builds the reader's control panel in two nested composable steps chosen by kind. Any kind other
 * than 0 runs inside an AnimatedVisibility scope and wraps a fresh kind 0 instance in a
 * BoxWithConstraints, passing every captured value through. Kind 0 sizes the panel from the
 * available width and copies the current ReaderState values into a PartnerView. It also gathers
 * the ReaderState actions and the mic callback into a WArray and works out the bottom padding and
 * panel modifier. It hands all of this, with an optional player layer, to
 * PartnerPanelContent.readerControls.
 */
package app.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.animation.AnimatedVisibilityScope;
import app.ui.screens3.ComposeBlocks;
import app.ui.screens3.DispatchLambda;
import app.util.Pair2;
import kotlin.Unit;
import app.dashboard.LibraryUiState;
import app.dashboard.LibraryViewModel;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import layouts.BoxWithConstraintsScope;
import app.layout.ContentBox;
import refs.FunctionReference;
import app.state.PlayerStateHolder;
import app.ui.PartnerPanelContent;
import androidx.compose.ui.unit.Dp;
import voice.VoiceOption;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class ReaderLayerContent implements Function3 {
    public final int kind;
    /**
     * When true, the bottom padding is 0 and the panel modifier value stays at 250 instead of
     * adding nav bar space.
     */
    public final boolean $isCompact;
    public final LibraryUiState $playback;
    public final ReaderState $reader;
    public final Function0 $onClose;
    public final Function0 $onMic;
    /**
     * Decides whether a player layer lambda is built; when false, readerControls receives null for
     * it.
     */
    public final boolean $showAudio;
    public final LibraryViewModel $onBack;

    /**
     * Parameters arrive in a different order from the fields, and the outer branch relies on this
     * exact order when it creates the inner instance; swapping the two Function0 or the two
     * booleans would silently exchange their roles.
     */
    public ReaderLayerContent(ReaderState voiceSession, Function0 function0, boolean z, boolean z2, LibraryUiState libraryUiState, Function0 function02, LibraryViewModel libraryViewModel, int i) {
        this.kind = i;
        this.$reader = voiceSession;
        this.$onMic = function0;
        this.$isCompact = z;
        this.$showAudio = z2;
        this.$playback = libraryUiState;
        this.$onClose = function02;
        this.$onBack = libraryViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope boxWithConstraintsScope;
        Composer composer;
        int i;
        switch (this.kind) {
            case 0:
                boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
                composer = (Composer) obj2;
                i = ((Number) obj3).intValue();
                
                Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
                // If the flag bits under mask 6 are zero, the caller said nothing about the scope,
                // so the composer is asked and 4 (changed) or 2 (same) is merged in.
                if ((i & 6) == 0) {
                	i |= composer.changed(boxWithConstraintsScope) ? 4 : 2;
				}
                
                // The body is skipped through skipToGroupEnd only when the flags under mask 19
                // equal 18 and the composer allows skipping; any other combination recomposes the
                // panel.
                if ((i & 19) != 18 || !composer.getSkipping()) {
                	if (ComposerKt.isTraceInProgress()) {
                		ComposerKt.traceEventStart(-774495466, i, -1, "global.tar.greatsage.ui.screens.library.ReaderLayer.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LibraryScreen.kt:1099)");
					}
                    
                    // Panel height: 44% of the available width, kept between 250 and 400
                    float width = boxWithConstraintsScope.getMaxWidth() * 0.44f;
                    Dp panelHeight = new Dp(width);
                    // min serves twice: as the lower clamp bound here and later as the value
                    // passed to the panel modifier, where it keeps 250 in compact mode.
                    float min = 250;
                    Dp minHeight = new Dp(min);
                    Dp maxHeight = new Dp(400);
                    if (minHeight.compareTo(maxHeight) > 0) {
                        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maxHeight
                                + " is less than minimum " + minHeight + ".");
                    }
                    // Worked cases: a max width of 700 gives 308 and is kept, 400 gives 176 and is
                    // raised to 250, and 1000 gives 440 and is capped at 400.
                    if (panelHeight.compareTo(minHeight) < 0) {
                        panelHeight = minHeight;
                    } else if (panelHeight.compareTo(maxHeight) > 0) {
                        panelHeight = maxHeight;
                    }
                    
                    // Every value below is read from ReaderState once per run of this body and
                    // frozen into the PartnerView.
                    ReaderState voiceSession = this.$reader;
                    ReadingState readingState = voiceSession.getReadingState();
                    boolean voiceOn = voiceSession.isVoiceOn();
                    float speed = voiceSession.speed.getFloatValue();
                    List spokenRanges = voiceSession.spokenRanges.toList();
                    Pair2 currentRange = (Pair2) voiceSession.currentRange.getValue();
                    int currentWord = voiceSession.currentWordIndex.getIntValue();
                    PlayerStateHolder selection = voiceSession.selection;
                    Set selected = selection.getSelected();
                    // An empty selection is replaced by null so joinSelection is never called with
                    // nothing to join; selectedText is also null when no page model is loaded.
                    if (((Collection) selected).isEmpty()) {
                        selected = null;
                    }
                    String selectedText;
                    if (selected != null) {
                        PageModel currentModel = voiceSession.pageModel;
                        selectedText = currentModel != null ? currentModel.joinSelection((Collection) selected) : null;
                    } else {
                        selectedText = null;
                    }
                    // The count is read again from the holder rather than from the local, so it is
                    // 0 for an empty selection instead of failing on null.
                    int selectedCount = selection.getSelected().size();
                    int anchor = ((MutableIntState) selection.anchorIndex).getIntValue();
                    PageModel pageModel = voiceSession.pageModel;
                    int segmentCount = pageModel != null ? pageModel.segments.size() : 0;
                    VoiceOption voice = voiceSession.voice;
                    String voiceName;
                    if (voice != null) {
                        voiceName = voice.getLabel();
                    } else {
                        voiceName = null;
                    }
                    // A missing voice and a null label both become an empty string, so PartnerView
                    // never gets a null voice label.
                    String voiceLabel = voiceName == null ? "" : voiceName;
                    String status = (String) voiceSession.statusText.getValue();
                    String detail = (String) voiceSession.detailText.getValue();
                    PartnerView partnerView = new PartnerView(
                        readingState, 
                        voiceOn, 
                        speed, 
                        spokenRanges, 
                        currentRange, 
                        currentWord, 
                        selectedText, 
                        selectedCount, 
                        anchor, 
                        segmentCount, 
                        voiceLabel, 
                        status, 
                        detail
                    );
                    
                    Function0 onMic = this.$onMic;
                    Intrinsics.checkNotNullParameter(onMic, "onMic");
                    // The handlers are positional arguments. Reordering them changes which control
                    // triggers which ReaderState action.
                    WArray wArray = new WArray(
                        new FunctionReference(0, this.$reader, ReaderState.class, "close", "close()V", 0, 2), 
                        new FunctionReference(0, this.$reader, ReaderState.class, "togglePlay", "togglePlay()V", 0, 3), 
                        new FunctionReference(0, this.$reader, ReaderState.class, "toggleVoice", "toggleVoice()V", 0, 4), 
                        new FunctionReference(0, this.$reader, ReaderState.class, "cycleSpeed", "cycleSpeed()V", 0, 5), 
                        new DispatchLambda(this.$reader, 8), 
                        new ReaderEventHandler(this.$reader, 3), 
                        onMic, 
                        new FunctionReference(0, this.$reader, ReaderState.class, "clearSelection", "clearSelection()V", 0, 6), 
                        new ReplayReference(2, this.$reader, ReaderState.class, "replay", "replay(II)V", 0, 0)
                    );

                    // The conditional reads of navBarsBottomHeight sit in their own replace groups
                    // so the composer's slot layout stays consistent whether or not compact mode
                    // skips them.
                    composer.startReplaceGroup(-489284845);
                    // Compact mode pads nothing; otherwise the padding is navBarPadding plus the
                    // current nav bar bottom height.
                    float bottomPaddingDp = this.$isCompact ? 0 : LibraryScreenKt.navBarPadding + LibraryScreenKt.navBarsBottomHeight(composer);
                    composer.endReplaceGroup();

                    Modifier.Companion modifier = Modifier.Companion;
                    composer.startReplaceGroup(-489281444);
                    if (!this.$isCompact) {
                        // Outside compact mode the value becomes nav bar padding plus panel height
                        // plus bottom height; the clamped panel height is used only here.
                        min = LibraryScreenKt.navBarPadding + panelHeight.value + LibraryScreenKt.navBarsBottomHeight(composer);
                    }
                    composer.endReplaceGroup();
                    Modifier panelModifier = androidx.compose.foundation.layout.c_2.h(modifier, min);

                    composer.startReplaceGroup(-489276849);
                    // The player layer is remembered under a fixed key and built from
                    // ComposeBlocks kind 8 with the playback state, the close callback and the
                    // view model.
                    ComposableLambda playerLayer = this.$showAudio
                            ? ComposableLambdaKt.rememberComposableLambda(-1946583529, true, new ComposeBlocks(this.$playback, this.$onClose, this.$onBack, 8), composer, 54)
                            : null;
                    composer.endReplaceGroup();

                    PartnerPanelContent.readerControls(partnerView, wArray, panelModifier, bottomPaddingDp, playerLayer, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                    	ComposerKt.traceEventEnd();
					}
                } else composer.skipToGroupEnd();
                
                return Unit.INSTANCE;
            default:
                // Unlike kind 0, this branch has no skip check, so it reruns whenever it is
                // invoked.
                AnimatedVisibilityScope animatedScopeReceiverVal = (AnimatedVisibilityScope) obj;
                Composer cmpScope = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                
                Intrinsics.checkNotNullParameter(animatedScopeReceiverVal, "$this$AnimatedVisibility");
                if (ComposerKt.isTraceInProgress()) {
                	ComposerKt.traceEventStart(-1738069824, flags, -1, "global.tar.greatsage.ui.screens.library.ReaderLayer.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LibraryScreen.kt:1098)");
				}
                
                // The inner lambda is remembered under -774495466, the same key that kind 0 uses
                // for its trace section, and it is given kind 0 explicitly; any other kind would
                // re-enter this branch instead of drawing the panel.
                ContentBox.boxWithConstraints(null, null, false, ComposableLambdaKt.rememberComposableLambda(-774495466, true, new ReaderLayerContent(this.$reader, this.$onMic, this.$isCompact, this.$showAudio, this.$playback, this.$onClose, this.$onBack, 0), cmpScope, 54), cmpScope, 3072, 7);
                if (ComposerKt.isTraceInProgress()) {
                	ComposerKt.traceEventEnd();
				}
                
                return Unit.INSTANCE;
        }
    }
}
