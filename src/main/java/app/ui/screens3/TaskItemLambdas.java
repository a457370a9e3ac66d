/*
 * Builds eleven composable lambdas once, in the static initializer, and exposes them as constants
 * so that composition code reuses the same ComposableLambda objects instead of creating new ones.
 * Each field wraps the singleton of another class under a fixed integer key. The field names don't
 * describe the wrapped classes; for example, itemHeader wraps SettingsRemoveIconLambda, so go by
 * the initializer line.
 */
package app.ui.screens3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class TaskItemLambdas {
    /**
     * Holds no state of its own; everything useful is in the static fields set below.
     */
    public static final TaskItemLambdas INSTANCE = new TaskItemLambdas();
    public static final ComposableLambda itemActions;
    public static final ComposableLambda itemBadge;
    public static final ComposableLambda itemDetail;
    public static final ComposableLambda itemFooter;
    public static final ComposableLambda itemHeader;
    public static final ComposableLambda itemIcon;
    public static final ComposableLambda itemMenu;
    public static final ComposableLambda itemPlaceholder;
    public static final ComposableLambda itemStatus;
    public static final ComposableLambda itemTagList;
    public static final ComposableLambda itemTitle;

    static {
        // Each call passes a fixed key, false for the tracked flag and a singleton body, so every
        // reader of a field shares one body instance.
        itemHeader = ComposableLambdaKt.composableLambdaInstance(691044624, false, SettingsRemoveIconLambda.INSTANCE);
        itemTitle = ComposableLambdaKt.composableLambdaInstance(2116648556, false, SignOutButtonSingleton.INSTANCE);
        itemDetail = ComposableLambdaKt.composableLambdaInstance(-303105057, false, SettingsPageLambda.INSTANCE);
        itemIcon = ComposableLambdaKt.composableLambdaInstance(-186357119, false, SettingsContentLambda.INSTANCE);
        itemStatus = ComposableLambdaKt.composableLambdaInstance(1632589124, false, ClearVoiceprintLambda.INSTANCE);
        itemFooter = ComposableLambdaKt.composableLambdaInstance(1614802927, false, AddEmailPlaceholder.INSTANCE);
        itemBadge = ComposableLambdaKt.composableLambdaInstance(-2111821128, false, SixDigitCodeLabel.INSTANCE);
        itemTagList = ComposableLambdaKt.composableLambdaInstance(2048197784, false, CancelButtonLambda.INSTANCE);
        itemMenu = ComposableLambdaKt.composableLambdaInstance(-1942231274, false, VersionFooterSingleton.INSTANCE);
        itemPlaceholder = ComposableLambdaKt.composableLambdaInstance(2064589466, false, SettingsPreviewLambda.INSTANCE);
        itemActions = ComposableLambdaKt.composableLambdaInstance(1905280794, false, SettingsSectionsContent.INSTANCE);
    }
}
