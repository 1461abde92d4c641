/* Stand-in for ML Kit's recognised text (ML Kit is not on Maven Central): its blocks, one a line. */
package com.google.mlkit.vision.text;

import java.util.ArrayList;
import java.util.List;

public class Text {
    private final List<TextBlock> blocks = new ArrayList<>();

    public Text(List<String> lines) {
        for (String line : lines) blocks.add(new TextBlock(line));
    }

    public List<TextBlock> getTextBlocks() {
        return blocks;
    }

    public String getText() {
        StringBuilder text = new StringBuilder();
        for (TextBlock block : blocks) text.append(text.length() == 0 ? "" : "\n").append(block.getText());
        return text.toString();
    }

    public static class TextBlock {
        private final String text;

        TextBlock(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
