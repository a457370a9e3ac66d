/*
 * Captures every argument of a LibraryScreen call so that composable can be run again later with
 * identical inputs. When invoked with a Composer, it rebuilds both changed-flag words through
 * updateChangedFlags, forcing the lowest bit of the first word on. It then forwards all captured
 * values, the composer and the two new words to LibraryQuestScreenKt.LibraryScreen. Nothing is
 * mutated, so repeated invocations pass the same values each time.
 */
package app.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard.LibraryViewModel;

import global.tar.greatsage.data.SageRepository;
import global.tar.greatsage.data.SystemNotice;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class MotifCardWrapper implements Function2 {
    public final LibraryViewModel sageState;
    public final SageRepository repository;
    public final String sageId;
    public final Long timestamp;
    public final Integer count;
    public final String title;
    public final String subtitle;
    public final String footer;
    public final Function0 onClick;
    public final Function2 content;
    public final String status;
    public final SystemNotice notice;
    public final List items;
    public final boolean expanded;
    public final Function0 onExpand;
    public final Function0 onEdit;
    public final Function0 onDelete;
    /**
     * First changed-flag word as given at capture time; invoke sets its lowest bit before passing
     * it through updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Second changed-flag word, passed through updateChangedFlags without the extra bit the first
     * word receives.
     */
    public final int changedFlags1;

    public MotifCardWrapper(
        LibraryViewModel sageState,
        SageRepository repository,
        String sageId,
        Long timestamp,
        Integer count,
        String title,
        String subtitle,
        String footer,
        Function0 onClick,
        Function2 content,
        String status,
        SystemNotice notice,
        List items,
        boolean expanded,
        Function0 onExpand,
        Function0 onEdit,
        Function0 onDelete,
        int changedFlags,
        int changedFlags1
    ) {
        this.sageState = sageState;
        this.repository = repository;
        this.sageId = sageId;
        this.timestamp = timestamp;
        this.count = count;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
        this.onClick = onClick;
        this.content = content;
        this.status = status;
        this.notice = notice;
        this.items = items;
        this.expanded = expanded;
        this.onExpand = onExpand;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;

        // Setting bit 0 of the first word is the usual Compose pattern when restarting a
        // composable from its recompose scope; only the first word gets it, so the two words are
        // handled differently.
        int newChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int newChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        // The edit and delete callbacks go into the same argument positions they were captured
        // from, just before the composer.
        Function0 editAction = this.onEdit;
        Function0 deleteAction = this.onDelete;
        LibraryQuestScreenKt.LibraryScreen(
            this.sageState,
            this.repository,
            this.sageId,
            this.timestamp,
            this.count,
            this.title,
            this.subtitle,
            this.footer,
            this.onClick,
            this.content,
            this.status,
            this.notice,
            this.items,
            this.expanded,
            this.onExpand,
            editAction,
            deleteAction,
            composer,
            newChangedFlags,
            newChangedFlags1
        );
        return Unit.INSTANCE;
    }
}
