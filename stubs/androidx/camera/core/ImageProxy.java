/* Stand-in for CameraX's frame (CameraX is not on Maven Central). */
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    @ExperimentalGetImage
    Image getImage();

    ImageInfo getImageInfo();

    @Override
    void close();
}
