/*
 * Turns one callback argument into screen work chosen by the constructor: the nutrition
 * constructor sets kind 0 and the music-save constructor sets kind 5. For kind 0, invoke receives
 * a Boolean. When it is true and primaryState holds a Uri, invoke decodes that image, shrinks it
 * so its longer side is at most 1024 px, JPEG-encodes it and writes the bitmap into states. It
 * then passes the bytes and a result handler, together with the nutrition view model's scope, to
 * I7.C_2.u. For kind 5, invoke receives a Float progress and forwards it to
 * MusicSaveWork.updateProgress only when more than 700 ms have passed since the last forwarded
 * value, tracked in a LongRef held in data.
 */
package app.ui.screens3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import app.dashboard.AnalyzePhotoCoroutine;
import app.dashboard.NutritionViewModel;
import app.ui.screens2.ScreenComposables;

import app.overlay.MusicSaveWork;

import global.tar.greatsage.service.MusicSaveWorker;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * A single-argument callback whose behaviour and field meanings are fixed by the constructor that
 * built it. The kinds are: 0 photo result, 1 mission pick, 2 wallpaper row, 3 gallery grid, 4 JSON
 * body submit, 5 save progress. The same field holds different types per kind, and each case casts
 * to the type its constructor stored. Kinds 1-4 (their constructors and cases) wait in pending/
 * (ActionCallback3UnbuiltKinds.java): nothing in the build constructs them.
 */
public final class ActionCallback3 implements Function1 {
    /**
     * Set to 0 or 5 by the two constructors; since only those values are possible, the default
     * branch of invoke runs exactly for kind 5.
     */
    public final int kind;
    /**
     * The NutritionViewModel for kind 0. For kind 5, it is the Ref.LongRef with the time of the
     * last forwarded update, which invoke both reads and overwrites.
     */
    public final Object data;
    public final Object primaryState;
    public final Context context;
    public final Object secondState;
    public final Object thirdState;
    public final Object fourthState;
    public final Object fifthState;
    public final Object sixthState;

    /**
     * Kind 5: the list, IntRef, both strings, worker and context are passed back to updateProgress
     * on every forwarded call, so it always receives these same objects.
     */
    public ActionCallback3(Ref.LongRef longRef, List list, kotlin.jvm.internal.Ref.IntRef ref, String str, CoroutineScope coroutineScope, MusicSaveWorker musicSaveWorker, String str2, Context context) {
        this.kind = 5;
        this.data = longRef;
        this.primaryState = list;
        this.secondState = ref;
        this.thirdState = str;
        this.fourthState = coroutineScope;
        this.fifthState = musicSaveWorker;
        this.sixthState = str2;
        this.context = context;
    }

    /**
     * Kind 0: primaryState holds the picked Uri. Of the other five states, the second and third
     * receive the image, the fourth and fifth are set to true and null, and the fourth, fifth and
     * sixth go to the analysis handler.
     */
    public ActionCallback3(NutritionViewModel nutritionViewModel, MutableState mutableState, Context context, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.kind = 0;
        this.data = nutritionViewModel;
        this.primaryState = mutableState;
        this.context = context;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
        this.fifthState = mutableState5;
        this.sixthState = mutableState6;
    }


    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A false argument, an empty Uri state, a null stream or an undecodable image all
                // end in the plain return, with no state changed.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Context context = this.context;
                // The Uri is read from state when the callback runs, not when it was built, so it
                // is whatever was stored last.
                Uri uri = (Uri) ((MutableState) this.primaryState).getValue();
                if (booleanValue) {
                    if (uri != null) {
                        // Decode the picked image; any failure is kept as a failed Result
                        Object decodeResult;
                        try {
                            InputStream inputStream = context.getContentResolver().openInputStream(uri);
                            if (inputStream == null) {
                                // openInputStream may return null; that leaves decodeResult null,
                                // and everything after the decode is skipped.
                                decodeResult = null;
                            } else {
                                Bitmap decoded;
                                try {
                                    decoded = BitmapFactory.decodeStream(inputStream);
                                } catch (Throwable th) {
                                    // The stream is closed with the thrown error attached and the
                                    // error is rethrown, so the outer catch turns it into a failed
                                    // Result.
                                    ScreenComposables.closeFinally(inputStream, th);
                                    throw th;
                                }
                                ScreenComposables.closeFinally(inputStream, null);
                                decodeResult = decoded;
                            }
                        } catch (Throwable th) {
                            decodeResult = ResultKt.createFailure(th);
                        }
                        // A Failure and a null decode (BitmapFactory returns null for data it
                        // cannot decode) both end up as a null bitmap here.
                        Bitmap bitmap = (Bitmap) (decodeResult instanceof Result.Failure ? null : decodeResult);
                        if (bitmap != null) {
                            // Downscale so the longer side is at most 1024 px
                            float max = 1024.0f / Math.max(bitmap.getWidth(), bitmap.getHeight());
                            // Only factors below 1 rescale. For example, 4000x3000 gives 1024/4000
                            // = 0.256 and a 1024x768 copy, while 800x600 gives 1.28 and keeps the
                            // original size.
                            if (max < 1.0f) {
                                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * max), (int) (bitmap.getHeight() * max), true);
                            }
                            Intrinsics.checkNotNull(bitmap);
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            byte[] bArr;
                            try {
                                // The quality-82 JPEG bytes are what the analysis receives; the
                                // bitmap written into state stays uncompressed.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 82, byteArrayOutputStream);
                                bArr = byteArrayOutputStream.toByteArray();
                            } catch (Throwable th) {
                                ScreenComposables.closeFinally(byteArrayOutputStream, th);
                                throw th;
                            }
                            ScreenComposables.closeFinally(byteArrayOutputStream, null);
                            ((MutableState) this.secondState).setValue(new androidx.compose.ui.graphics.AndroidImageBitmap(bitmap));
                            ((MutableState) this.thirdState).setValue(bitmap);
                            // The flag goes to true and the fifth state is cleared before the work
                            // is handed off; the handler then gets these same two states plus
                            // sixthState.
                            Object flagState = this.fourthState;
                            ((MutableState) flagState).setValue(Boolean.TRUE);
                            Object resetState = this.fifthState;
                            ((MutableState) resetState).setValue(null);
                            Intrinsics.checkNotNull(bArr);
                            Object resultState = this.sixthState;
                            ActionHandlerLambda handler = new ActionHandlerLambda((MutableState) flagState, (MutableState) resultState, (MutableState) resetState, 1);
                            NutritionViewModel nutritionViewModel = (NutritionViewModel) this.data;
                            // The analysis is paired with the view model's scope, which androidx
                            // cancels when the view model is cleared.
                            I7.C_2.u(ViewModelKt.getViewModelScope(nutritionViewModel), null, null, new AnalyzePhotoCoroutine(handler, bArr, nutritionViewModel, null), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                float floatValue = ((Float) obj).floatValue();
                long currentTimeMillis = System.currentTimeMillis();
                Ref.LongRef longRef = (Ref.LongRef) this.data;
                // Only forward progress if at least 700 ms passed since the last update
                if (currentTimeMillis - longRef.element > 700) {
                    // The comparison is strict: with the last update at 10000 ms, a call at 10700
                    // is dropped, while one at 10701 is forwarded and becomes the new reference.
                    // Dropped values are not queued.
                    longRef.element = currentTimeMillis;
                    MusicSaveWork.updateProgress((List) this.primaryState, (kotlin.jvm.internal.Ref.IntRef) this.secondState, (String) this.thirdState, (MusicSaveWorker) this.fifthState, (String) this.sixthState, this.context, floatValue);
                }
                return Unit.INSTANCE;
        }
    }
}
