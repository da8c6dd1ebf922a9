// Stand-in for pl.aprilapps.easyphotopicker.DefaultCallback (EasyImage), which is not served on
// Maven Central: the callback EasyImage.handleActivityResult reports to.
package pl.aprilapps.easyphotopicker;

import java.io.File;
import java.util.List;

public abstract class DefaultCallback {

    public abstract void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type);

    /** The picked image could not be read; does nothing unless overridden. */
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    /** The user left the picker without an image; does nothing unless overridden. */
    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
