/*
 * Keeps one composable lambda wrapping EmptyCallLogItem, created once at class initialisation
 * under the key that item traces with. LazyListContent reuses this same instance for its
 * empty-list placeholder.
 */
package app.call;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PhoneRoomSingletons {

    public static final PhoneRoomSingletons INSTANCE = new PhoneRoomSingletons();

    public static final ComposableLambda emptyCallLogItemLambda = ComposableLambdaKt.composableLambdaInstance(1746294464, false, app.call.EmptyCallLogItem.INSTANCE);

    public PhoneRoomSingletons() {

    }

}
