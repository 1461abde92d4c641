/*
 * Stand-in for the obfuscated Lottie build's composition (the renderer isn't rebuilt): the
 * animation's size and length, as its JSON says ("w", "h", "ip", "op", "fr").
 */
package unnamed;

public class ze {
    public final int width;
    public final int height;
    public final long durationMillis;

    public ze(int width, int height, long durationMillis) {
        this.width = width;
        this.height = height;
        this.durationMillis = durationMillis;
    }
}
