/*
 * Stand-in for CameraX's camera provider (the camera device isn't rebuilt). Its camera's frames
 * come from the picture file that the app's "camera_frames_file" setting names: while the bound
 * lifecycle lives, that picture goes to the bound preview and analysis every 400 ms. With no such
 * file the camera gives no frames.
 */
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.FrameImage;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.AppSettings;

public final class ProcessCameraProvider {
    private static final long FRAME_MILLIS = 400;

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        // Each call makes a new provider here, while CameraX's future yields one shared
        // process-wide instance.
        return Futures.immediateFuture(new ProcessCameraProvider());
    }

    /**
     * Returns nothing and ignores the selector, unlike CameraX, which returns the bound Camera and
     * throws when no camera matches the selector.
     */
    public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        File file = new File(AppSettings.get("camera_frames_file"));
        if (!file.isFile()) return;
        Bitmap picture;
        try (java.io.InputStream in = new java.io.FileInputStream(file)) {
            picture = BitmapFactory.decodeStream(in);
        } catch (java.io.IOException e) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        ScheduledExecutorService camera = Executors.newSingleThreadScheduledExecutor();
        camera.scheduleAtFixedRate(() -> {
            for (UseCase useCase : useCases) {
                if (useCase instanceof Preview && ((Preview) useCase).getSurfaceProvider() != null) {
                    Preview.SurfaceProvider provider = ((Preview) useCase).getSurfaceProvider();
                    main.post(() -> provider.onFrame(picture));
                } else if (useCase instanceof ImageAnalysis) {
                    ((ImageAnalysis) useCase).analyzeFrame(frame(picture));
                }
            }
        }, 0, FRAME_MILLIS, TimeUnit.MILLISECONDS);
        main.post(() -> owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) camera.shutdownNow();
        }));
    }

    private static ImageProxy frame(Bitmap picture) {
        FrameImage image = new FrameImage(picture);
        // Rotation is fixed at 0 here, not the frame's real rotation as CameraX reports it.
        ImageInfo info = () -> 0;
        return new ImageProxy() {
            @Override
            public android.media.Image getImage() {
                return image;
            }

            @Override
            public ImageInfo getImageInfo() {
                return info;
            }

            @Override
            public void close() {
            }
        };
    }
}
