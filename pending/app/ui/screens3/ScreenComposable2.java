package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.ScrollState;
import base.Unit;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import global.tar.greatsage.data.SystemUiState;
import shared.ListUtils;

/**
 * Restart block for ListUtils.Screen. It keeps every argument of one call so the composer can run
 * that same call again when its scope is invalidated. It always returns Unit.
 */
public final class ScreenComposable2 implements Function2 {
    public final SystemUiState uiState;
    public final Function1 onFirstChange;
    public final Function1 onSecondChange;
    public final Function1 onThirdChange;
    public final Function1 onFourthChange;
    public final Function1 onFifthChange;
    public final Function1 onSixthChange;
    public final Function1 onSeventhChange;
    public final Function1 onEighthChange;
    public final Function1 onNinthChange;
    public final Function0 onFirstAction;
    public final Function1 onTenthChange;
    public final Function0 onSecondAction;
    public final Function1 onEleventhChange;
    public final Function1 onTwelfthChange;
    public final Function2 onPairChange;
    public final Function0 onThirdAction;
    public final Function0 onFourthAction;
    public final Function0 onFifthAction;
    public final Function0 onSixthAction;
    public final Function0 onSeventhAction;
    public final Function0 onEighthAction;
    public final Function1 onThirteenthChange;
    public final String text;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 onNinthAction;
    public final ScrollState progressState;
    public final boolean thirdFlag;
    /**
     * The three changed words carry the caller's change bits for the arguments, spread over three
     * ints.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    public ScreenComposable2(SystemUiState uiState, Function1 onFirstChange, Function1 onSecondChange, Function1 onThirdChange, Function1 onFourthChange, Function1 onFifthChange, Function1 onSixthChange, Function1 onSeventhChange, Function1 onEighthChange, Function1 onNinthChange, Function0 onFirstAction, Function1 onTenthChange, Function0 onSecondAction, Function1 onEleventhChange, Function1 onTwelfthChange, Function2 onPairChange, Function0 onThirdAction, Function0 onFourthAction, Function0 onFifthAction, Function0 onSixthAction, Function0 onSeventhAction, Function0 onEighthAction, Function1 onThirteenthChange, String text, boolean firstFlag, boolean secondFlag, Function0 onNinthAction, ScrollState progressState, boolean thirdFlag, int changed, int changed1, int changed2) {
        this.uiState = uiState;
        this.onFirstChange = onFirstChange;
        this.onSecondChange = onSecondChange;
        this.onThirdChange = onThirdChange;
        this.onFourthChange = onFourthChange;
        this.onFifthChange = onFifthChange;
        this.onSixthChange = onSixthChange;
        this.onSeventhChange = onSeventhChange;
        this.onEighthChange = onEighthChange;
        this.onNinthChange = onNinthChange;
        this.onFirstAction = onFirstAction;
        this.onTenthChange = onTenthChange;
        this.onSecondAction = onSecondAction;
        this.onEleventhChange = onEleventhChange;
        this.onTwelfthChange = onTwelfthChange;
        this.onPairChange = onPairChange;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.onFifthAction = onFifthAction;
        this.onSixthAction = onSixthAction;
        this.onSeventhAction = onSeventhAction;
        this.onEighthAction = onEighthAction;
        this.onThirteenthChange = onThirteenthChange;
        this.text = text;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onNinthAction = onNinthAction;
        this.progressState = progressState;
        this.thirdFlag = thirdFlag;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerValue, Object forceValue) {
        Composer composer = (Composer) composerValue;
        ((Number) forceValue).intValue();
        // Setting bit 0 marks the restarted call as forced, so Screen does not skip it as
        // unchanged. The other two words only pass through updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        ScrollState progressState = this.progressState;
        boolean thirdFlag = this.thirdFlag;
        // The argument order must match Screen's parameters exactly. Most callbacks share the
        // types Function0 or Function1, so swapping two of them still compiles and wires a handler
        // to the wrong control.
        ListUtils.Screen(uiState, onFirstChange, onSecondChange, onThirdChange, onFourthChange, onFifthChange, onSixthChange, onSeventhChange, onEighthChange, onNinthChange, onFirstAction, onTenthChange, onSecondAction, onEleventhChange, onTwelfthChange, onPairChange, onThirdAction, onFourthAction, onFifthAction, onSixthAction, onSeventhAction, onEighthAction, onThirteenthChange, text, firstFlag, secondFlag, onNinthAction, progressState, thirdFlag, composer, updatedChanged, updatedChanged1, updatedChanged2);
        return Unit.INSTANCE;
    }
}
