/* Stand-in for DSBridge's completion handler (DSBridge is not served): how a native method answers the page. */
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete();

    void complete(T value);

    void setProgressData(T value);
}
