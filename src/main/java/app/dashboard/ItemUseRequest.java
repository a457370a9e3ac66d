/*
 * Posts an item-use request for one item and returns postJson's reply unchanged. The body always
 * carries itemKey, and adds targetQuestId and targetKey only when they are non-null. create copies
 * the captured arguments into a fresh instance, and invoke runs the body right away.
 */
package app.dashboard;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonObjectBuilder;
import app.ui.PartnerPanelContent;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ItemUseRequest extends SuspendLambda implements Function2 {
    public final SystemViewModel $client;
    public final String $itemKey;
    public final Long $targetQuestId;
    public final String $targetKey;

    public ItemUseRequest(SystemViewModel systemViewModel, String itemKey, Long targetQuestId, String targetKey, Continuation continuation) {
        super(2, continuation);
        this.$client = systemViewModel;
        this.$itemKey = itemKey;
        this.$targetQuestId = targetQuestId;
        this.$targetKey = targetKey;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ItemUseRequest(this.$client, this.$itemKey, this.$targetQuestId, this.$targetKey, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ItemUseRequest) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
        // Unlike BookSlugLookup, this sends itemKey and targetKey even when they are empty or
        // blank; only null leaves a field out.
        PartnerPanelContent.putString("itemKey", this.$itemKey, jsonObjectBuilder);
        Long questId = this.$targetQuestId;
        // With no quest id and targetKey "y", the body holds only itemKey and targetKey, so the
        // server receives no targetQuestId key at all.
        if (questId != null) {
            PartnerPanelContent.putNumberArg(jsonObjectBuilder, "targetQuestId", questId);
        }
        String targetKey = this.$targetKey;
        if (targetKey != null) {
            PartnerPanelContent.putString("targetKey", targetKey, jsonObjectBuilder);
        }
        String json = jsonObjectBuilder.build().toString();
        // The raw reply string is returned without parsing, so callers must interpret it and must
        // handle any exception postJson raises.
        return this.$client.postJson("/system/item/use", json);
    }
}
