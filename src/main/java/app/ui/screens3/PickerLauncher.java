/*
 * Zero-argument action whose classId decides what is handed to the wrapped ActivityResultLauncher.
 * The input can be a MIME type string, an array of MIME types, a permission name or a photo-picker
 * request. Each classId must be paired with a launcher whose contract takes that kind of input.
 */
package app.ui.screens3;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly;
import androidx.activity.result.PickVisualMediaRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PickerLauncher implements Function0 {
    public final int classId;
    public final ActivityResultLauncher launcher;

    public PickerLauncher(ActivityResultLauncher permissionLauncher, int i) {
        this.classId = i;
        this.launcher = permissionLauncher;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.launcher.launch("image/*");
                return Unit.INSTANCE;
            case 1:
                // Offers several types at once: any image, PDF files and any text type.
                this.launcher.launch(new String[]{"image/*", "application/pdf", "text/*"});
                return Unit.INSTANCE;
            case 2:
                // Hands over a single permission name to request.
                this.launcher.launch("android.permission.ACTIVITY_RECOGNITION");
                return Unit.INSTANCE;
            case 3:
                // Cases 3 and 6 both request the audio recording permission.
                this.launcher.launch("android.permission.RECORD_AUDIO");
                return Unit.INSTANCE;
            case 4:
                this.launcher.launch("image/*");
                return Unit.INSTANCE;
            case 5:
                this.launcher.launch("image/*");
                return Unit.INSTANCE;
            case 6:
                this.launcher.launch("android.permission.RECORD_AUDIO");
                return Unit.INSTANCE;
            case 7:
                {
                    // Builds a photo-picker request limited to images.
                    ImageOnly mediaType = ImageOnly.INSTANCE;
                    PickVisualMediaRequest request = new PickVisualMediaRequest();
                    request.setMediaType$activity_release(mediaType);
                    this.launcher.launch(request);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // Same as case 7, but allows both images and videos.
                    ImageAndVideo mediaType = ImageAndVideo.INSTANCE;
                    PickVisualMediaRequest request = new PickVisualMediaRequest();
                    request.setMediaType$activity_release(mediaType);
                    this.launcher.launch(request);
                    return Unit.INSTANCE;
                }
            case 9:
                // Cases 0, 4, 5 and 9 all launch with the image wildcard type.
                this.launcher.launch("image/*");
                return Unit.INSTANCE;
            default:
                // Any classId outside 0 to 9, negatives included, launches with the audio wildcard
                // type.
                this.launcher.launch("audio/*");
                return Unit.INSTANCE;
        }
    }
}
