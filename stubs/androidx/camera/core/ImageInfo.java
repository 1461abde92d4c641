/* Stand-in for CameraX's frame facts (CameraX is not on Maven Central). */
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
