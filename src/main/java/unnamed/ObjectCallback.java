package unnamed;

public interface ObjectCallback {
     void accept(Object t);
}
