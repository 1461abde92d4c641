/* Stand-in for CameraX's use case (CameraX is not on Maven Central): what a camera is bound to. */
package androidx.camera.core;

public abstract class UseCase {
}
