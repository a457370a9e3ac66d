/*
 * Holds the inputs of a readerLayer call and replays it when invoked with a Composer, so it can
 * serve as a restart callback for that composable. Each invocation builds a fresh changed-flag
 * word from the stored one with its lowest bit set. It then passes every captured value, the
 * composer and that word to LibraryScreenKt.readerLayer. The stored fields are final, so repeated
 * calls always replay the same inputs.
 */
package app.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard.LibraryUiState;
import app.dashboard.LibraryViewModel;

import global.tar.greatsage.data.SageRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SageSectionWrapper implements Function2 {
    /**
     * Selects the branch in invoke; the 0 branch and the default branch make the identical
     * readerLayer call.
     */
    public final int kind;
    public final LibraryUiState uiState;
    public final LibraryViewModel sageRef;
    public final SageRepository repository;
    public final Long timestamp;
    public final Function2 content;
    public final String label;
    public final boolean expanded;
    public final Function0 onClick;
    /**
     * Changed-flag word given at construction; it is never modified, since invoke derives a new
     * word from it on each call.
     */
    public final int changedFlags;

    public SageSectionWrapper(
        LibraryUiState uiState,
        LibraryViewModel sageRef,
        SageRepository repository,
        Long timestamp,
        Function2 content,
        String label,
        boolean expanded,
        Function0 onClick,
        int changedFlags,
        int kind
    ) {

        this.kind = kind;
        this.uiState = uiState;
        this.sageRef = sageRef;
        this.repository = repository;
        this.timestamp = timestamp;
        this.content = content;
        this.label = label;
        this.expanded = expanded;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {

                Composer composer = (Composer) composerArg;
                // The word is rebuilt on every invocation from the stored flags with bit 0 forced
                // on, so every replay starts from the same value.
                int newChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LibraryScreenKt.readerLayer(
                    this.uiState,
                    this.sageRef,
                    this.repository,
                    this.timestamp,
                    this.content,
                    this.label,
                    this.expanded,
                    this.onClick,
                    composer,
                    newChangedFlags
                );
                return Unit.INSTANCE;
            }

            default: {

                Composer composer = (Composer) composerArg;
                int newChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LibraryScreenKt.readerLayer(
                    this.uiState,
                    this.sageRef,
                    this.repository,
                    this.timestamp,
                    this.content,
                    this.label,
                    this.expanded,
                    this.onClick,
                    composer,
                    newChangedFlags
                );
                return Unit.INSTANCE;
            }
        }
    }
}
