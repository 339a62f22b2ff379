package unnamed;

/**
 * An event of the account flow, posted on the event bus: its type and the data it carries.
 */
public class BaseAccount<T> {

    private int type;
    private T data;

    public BaseAccount() {
    }

    public BaseAccount(int type) {
        this.type = type;
    }

    public BaseAccount(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
