/*
 * Adds no members beyond what BaseDataMarker already declares.
 */
package unnamed;

public interface ChartDataMarker extends BaseDataMarker {
}
