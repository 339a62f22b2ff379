/*
 * Holds no members; the private constructor blocks instantiation outside the class.
 */
package unnamed;

public final class ConstantHolder {

    private ConstantHolder() {
    }
}
