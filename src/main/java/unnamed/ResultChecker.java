/*
 * Checks readiness and validity of an AdModels.AdItem, and processes it.
 */
package unnamed;

public interface ResultChecker {

    boolean isReady(AdModels.AdItem adItem);
    void process(AdModels.AdItem adItem);
    boolean isValid(AdModels.AdItem adItem);

}
