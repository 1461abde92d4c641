/* Stand-in for ML Kit's input image (ML Kit is not on Maven Central): the picture of a camera frame. */
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;

import androidx.camera.core.FrameImage;

public final class InputImage {
    private final Bitmap bitmap;
    private final int rotationDegrees;

    private InputImage(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, rotationDegrees);
    }

    /** Frames of the camera stand-in carry their picture. */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        if (!(image instanceof FrameImage)) throw new IllegalArgumentException("only camera frames are read here");
        return new InputImage(((FrameImage) image).getBitmap(), rotationDegrees);
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
