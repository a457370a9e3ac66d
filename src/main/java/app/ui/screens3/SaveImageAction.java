/*
 * Handles a picked image Uri by copying its bytes into a fixed file in the app's private files
 * directory and saving that file's absolute path through the HomeViewModel's settings repository.
 * caseIndex 0 writes profile_pic.jpg and sets the profile picture path; any other value writes
 * chat_wallpaper.jpg and sets the chat wallpaper path. A null argument does nothing, and an
 * Exception along the way is logged and shown as a short toast. Either way invoke returns Unit.
 */
package app.ui.screens3;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import app.chart.ArtImageKt;
import app.dashboard.HomeViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.ui.screens2.ScreenComposables;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class SaveImageAction implements Function1 {
    /**
     * Fixed at construction; 0 selects the profile picture branch, every other value the wallpaper
     * branch.
     */
    public final int caseIndex;

    public final Context context;
    public final HomeViewModel viewModel;

    public SaveImageAction(Context context, HomeViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1) {
            switch (caseIndex){
                default:
                    Context ctx= this.context;
                    HomeViewModel vm= this.viewModel;
                    Uri it= (Uri)p1;
                    if (it != null) {
                        try {
                            // openInputStream can return null; then nothing is copied, yet the
                            // path below is still stored.
                            InputStream inputStream = ctx.getContentResolver().openInputStream(it);
                            // A fixed name means each save overwrites the previous image.
                            File file = new File(ctx.getFilesDir(), "chat_wallpaper.jpg");
                            if (inputStream != null) {
                                try {
                                    // FileOutputStream truncates an existing file, so a shorter
                                    // new image leaves no old bytes behind.
                                    FileOutputStream outputStream = new FileOutputStream(file);
                                    try {
                                        ArtImageKt.copyTo(inputStream, outputStream);
                                    } catch (Throwable copyError) {
                                        // Closes the output with the copy error attached as
                                        // suppressed, then rethrows so the outer handler also
                                        // closes the input; on both paths the output is closed
                                        // before the input.
                                        ScreenComposables.closeWithSuppressed(outputStream, copyError);
                                        throw copyError;
                                    }
                                    ScreenComposables.closeWithSuppressed(outputStream, null);
                                } catch (Throwable writeError) {
                                    ScreenComposables.closeWithSuppressed(inputStream, writeError);
                                    throw writeError;
                                }
                                ScreenComposables.closeWithSuppressed(inputStream, null);
                            }
                            HomeViewModel homeViewModel2 = vm;
                            String path = file.getAbsolutePath();
                            // This line is reached only when the copy did not throw. Any exception
                            // is logged and reported, leaving the stored path as it was.
                            homeViewModel2.settingsRepository.updateChatWallpaperPath(path);
                        } catch (Exception e2) {
                            // Only Exception is caught here; an Error from the copy or the closes
                            // propagates to the caller after both streams are closed.
                            Log.e("SaveImageAction", "Failed to save chat wallpaper", e2);
                            Toast.makeText(ctx, "Could not save wallpaper image", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                // Listed after default, but the switch still sends index 0 here.
                case 0:
                    Context ctx2= this.context;
                    HomeViewModel vm2= this.viewModel;
                    Uri it2= (Uri)p1;
                    if (it2 != null) {
                        try {
                            InputStream inputStream2 = ctx2.getContentResolver().openInputStream(it2);
                            File file2 = new File(ctx2.getFilesDir(), "profile_pic.jpg");
                            if (inputStream2 != null) {
                                try {
                                    FileOutputStream outputStream2 = new FileOutputStream(file2);
                                    try {
                                        ArtImageKt.copyTo(inputStream2, outputStream2);
                                    } catch (Throwable copyError) {
                                        ScreenComposables.closeWithSuppressed(outputStream2, copyError);
                                        throw copyError;
                                    }
                                    ScreenComposables.closeWithSuppressed(outputStream2, null);
                                } catch (Throwable writeError) {
                                    ScreenComposables.closeWithSuppressed(inputStream2, writeError);
                                    throw writeError;
                                }
                                ScreenComposables.closeWithSuppressed(inputStream2, null);
                            }
                            // Same sequence as the wallpaper branch, with the profile file and
                            // setter.
                            vm2.settingsRepository.updateProfilePicPath(file2.getAbsolutePath());
                        } catch (Exception e3) {
                            Log.e("SaveImageAction", "Failed to save profile picture", e3);
                            Toast.makeText(ctx2, "Could not save profile picture", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
        }

        return Unit.INSTANCE;
    }
}
