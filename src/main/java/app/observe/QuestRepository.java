/*
 * Shared networking state for quest calls: one HTTP client built once at class load and a state
 * flow that carries award events, which SubmitQuestCompletion fills in on success. submitQuest
 * moves the blocking request onto the IO dispatcher.
 */
package app.observe;

import app.voice.flow.FlowFactory;
import app.voice.flow.MutableStateFlow;
import Y7.s_2;
import http.HttpClientBuilder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.EmptyList;
import android.content.Context;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class QuestRepository {
    public static final QuestRepository INSTANCE = new QuestRepository();
    /**
     * Starts as null and later holds a (questId, awardedXp) pair.
     */
    public static final MutableStateFlow eventFlow = FlowFactory.createFlow(null);
    public static final s_2 httpClient;

    static {
        HttpClientBuilder builder = new HttpClientBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(15L, unit);
        httpClient = com.google.mediapipe.tasks.components.containers.a_2.e(builder, 120L, unit, builder);
    }

    public static Object submitQuest(QuestRepository repository, Context context, long questId, String proofText, SuspendLambda continuation) {
        // Always empty here, so requests from this path never send proof image fields.
        List proofImageUrls = EmptyList.INSTANCE;
        return BuildersKt.withContext(Dispatchers.getIO(), new SubmitQuestCompletion(context, questId, proofText, proofImageUrls, null), continuation);
    }

    public static MutableStateFlow getEventFlow() {
        return eventFlow;
    }
}
