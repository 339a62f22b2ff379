/*
 * Wraps an Integer as a BaseAccount with type code 1.
 */
package unnamed;

public class IntegerItem extends BaseAccount<Integer> {

    public static final int TYPE_INTEGER = 1;

    public IntegerItem(Integer t) {
        super(TYPE_INTEGER, t);
    }

}
