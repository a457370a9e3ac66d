/*
 * Coroutine body that reads a picked image through GalleryViewModel.readPieceFile, given a Context
 * and a content Uri. Any failure is captured as a value and not thrown. create passes the context
 * and Uri to each fresh instance and stores the launching scope in L$0.
 */
package app.dashboard;

import android.content.Context;
import android.net.Uri;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ImageUploadCall extends SuspendLambda implements Function2 {
    public final /* synthetic */ Context $context;
    public final /* synthetic */ Uri $uri;
    public /* synthetic */ Object L$0;
    public final /* synthetic */ GalleryViewModel this$0;

    public ImageUploadCall(GalleryViewModel galleryViewModel, Context context, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.this$0 = galleryViewModel;
        this.$context = context;
        this.$uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ImageUploadCall imageUploadCall = new ImageUploadCall(this.this$0, this.$context, this.$uri, continuation);
        imageUploadCall.L$0 = obj;
        return imageUploadCall;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageUploadCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object readPieceFile;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        GalleryViewModel galleryViewModel = this.this$0;
        Context context = this.$context;
        Uri uri = this.$uri;
        try {
            // The Context is needed alongside the Uri so the view model can open the content it
            // points to.
            readPieceFile = galleryViewModel.readPieceFile(context, uri);
        } catch (Throwable th) {
            // Any throwable from the read is kept as a Result failure, so nothing from
            // readPieceFile is thrown past this point.
            readPieceFile = ResultKt.createFailure(th);
        }
        // Success and failure both go through Result.box, so the caller has to check the returned
        // value to see whether the read worked.
        return compat.kotlin.Result.box(readPieceFile);
    }
}
