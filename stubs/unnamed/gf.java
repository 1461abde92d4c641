/* Stand-in for the obfuscated Lottie build's load result: the composition, or the error that stopped it. */
package unnamed;

public class gf<V> {
    private final V value;
    private final Throwable exception;

    public gf(V value, Throwable exception) {
        this.value = value;
        this.exception = exception;
    }

    /** The composition; null when the load failed. */
    public V oo0O00O0() {
        return value;
    }

    public Throwable getException() {
        return exception;
    }
}
