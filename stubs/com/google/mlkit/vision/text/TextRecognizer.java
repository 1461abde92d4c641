/*
 * Stand-in for ML Kit's text recognizer (ML Kit is not on Maven Central): it hands the frame on to
 * a served OCR, Debian's tesseract (with tesseract-ocr-chi-sim for Chinese), and answers its lines
 * as text blocks. Once closed, it fails every frame.
 */
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class TextRecognizer {
    private final String language;
    private volatile boolean closed;

    TextRecognizer(String language) {
        this.language = language;
    }

    public Task<Text> process(InputImage image) {
        if (closed) return Task.call(() -> {
            throw new IllegalStateException("the recognizer is closed");
        });
        File frame;
        try {
            frame = File.createTempFile("frame", ".png");
            try (FileOutputStream out = new FileOutputStream(frame)) {
                image.getBitmapInternal().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            return Task.call(() -> {
                throw e;
            });
        }
        return Task.call(() -> {
            try {
                Process ocr = new ProcessBuilder("tesseract", frame.getPath(), "stdout", "-l", language, "--psm", "6")
                        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
                String output = new String(ocr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (ocr.waitFor() != 0) throw new IOException("tesseract failed");
                List<String> lines = new ArrayList<>();
                for (String line : output.split("\n")) if (!line.trim().isEmpty()) lines.add(line.trim());
                return new Text(lines);
            } finally {
                frame.delete();
            }
        });
    }

    public void close() {
        closed = true;
    }
}
