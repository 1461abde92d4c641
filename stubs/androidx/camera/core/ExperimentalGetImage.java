/* Stand-in for CameraX's marker of ImageProxy.getImage() (CameraX is not on Maven Central). */
package androidx.camera.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ExperimentalGetImage {
}
