/* Stand-in for ML Kit's Chinese recognition options (ML Kit is not on Maven Central): the OCR language. */
package com.google.mlkit.vision.text.chinese;

public final class ChineseTextRecognizerOptions {
    public final String language = "chi_sim";

    private ChineseTextRecognizerOptions() {
    }

    public static final class Builder {
        public ChineseTextRecognizerOptions build() {
            return new ChineseTextRecognizerOptions();
        }
    }
}
