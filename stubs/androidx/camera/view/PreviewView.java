/* Stand-in for CameraX's preview view (CameraX is not on Maven Central): it shows the camera's last frame. */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.camera.core.Preview;

public class PreviewView extends ImageView {
    private Bitmap frame;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return bitmap -> {
            frame = bitmap;
            setImageBitmap(bitmap);
        };
    }

    /** The frame shown now, or null before the first. */
    public Bitmap getBitmap() {
        return frame;
    }
}
