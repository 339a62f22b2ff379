package unnamed;

/**
 * 返回结果的回调
 */
public interface ActionCallback<T> {
    T invoke();
}
