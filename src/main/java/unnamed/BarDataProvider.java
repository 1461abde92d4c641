/*
 * Exposes bar data and three yes-or-no drawing options to callers.
 */
package unnamed;

public interface BarDataProvider extends BaseDataProvider {

    BarData getBarData();

    boolean isShadowDrawn();

    boolean isValueAboveBarDrawn();

    boolean isFullBarHighlighted();
}
