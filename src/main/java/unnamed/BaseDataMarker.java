/*
 * Declares no members, so implementing it requires nothing of a class.
 */
package unnamed;

public interface BaseDataMarker {
}
