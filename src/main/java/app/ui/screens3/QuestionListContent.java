/*
 * Fills a Bible-study topic LazyColumn. A header item always comes first; after it comes one of
 * three things, depending on the ui state: a loading placeholder, an empty-state item, or one row
 * per verse.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.dashboard.BibleStudyUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.platform.ClipboardManager;

import java.util.List;

public final class QuestionListContent implements Function1 {
    public final BibleStudyUiState uiState;
    public final long firstColor;
    public final Function0 onHeaderAction;
    public final long secondColor;
    public final long thirdColor;
    public final String title;
    public final ClipboardManager textStyle;
    public final Function1 onItemClick;
    public final MutableState itemState;

    /**
     * Argument order differs from field order: tint, tintColor and actionBg become firstColor,
     * secondColor and thirdColor, and the header receives them in that order.
     */
    public QuestionListContent(long tint, long tintColor, long actionBg, ClipboardManager actionContent, MutableState backgroundColor, BibleStudyUiState imageModifier, String imageUrl, Function0 topicName, Function1 imageContentDescription) {
        this.uiState = imageModifier;
        this.firstColor = tint;
        this.onHeaderAction = topicName;
        this.secondColor = tintColor;
        this.thirdColor = actionBg;
        this.title = imageUrl;
        this.textStyle = actionContent;
        this.onItemClick = imageContentDescription;
        this.itemState = backgroundColor;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope listScope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
        String imageContentDescription = this.title;
        long actionBg = this.firstColor;
        Function0 topicName = this.onHeaderAction;
        long tintColor = this.secondColor;
        long tint = this.thirdColor;
        compat.compose.LazyListCalls.item(listScope, null, null, ComposableLambdaKt.composableLambdaInstance(-1602931440, true, ComposableBodies.of(new TopicHeaderItem(actionBg, topicName, tintColor, tint, imageContentDescription))), 3);
        BibleStudyUiState actionContent = this.uiState;
        // Loading takes priority over the verse list: while loading, only the shared note
        // placeholder follows the header, even if verses are present.
        if (actionContent.isLoadingTopic) {
            NoteComposables.INSTANCE.getClass();
            compat.compose.LazyListCalls.item(listScope, null, null, NoteComposables.noteLambda, 3);
        } else {
            List verses = actionContent.topicVerses;
            if (verses.isEmpty()) {
                // The empty-state item gets the ui state and thirdColor.
                compat.compose.LazyListCalls.item(listScope, null, null, ComposableLambdaKt.composableLambdaInstance(814430641, true, new ScreenContentLambda7(actionContent, tint, 0)), 3);
            } else {
                int size = verses.size();
                ListIndexLambda dataContentDescription = new ListIndexLambda(verses, 0);
                MutableState fieldState = this.itemState;
                ClipboardManager hasCoarsePointer = this.textStyle;
                Function1 imageModifier = this.onItemClick;
                // No key selector is passed, so rows are keyed by position, and content types come
                // from ListIndexLambda over the verses. Every row shares the same itemState,
                // clipboard manager and click callback, plus secondColor and thirdColor.
                compat.compose.LazyListCalls.items(listScope, size, null, dataContentDescription, ComposableLambdaKt.composableLambdaInstance(-1091073711, true, new IndexedItemRow(verses, hasCoarsePointer, imageModifier, fieldState, tintColor, tint)), 0);
            }
        }
        return Unit.INSTANCE;
    }
}
