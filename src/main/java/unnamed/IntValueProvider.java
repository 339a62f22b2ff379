package unnamed;

/**
 * 获取int值
 */
public interface IntValueProvider {

    /**
     * 获取 int 数值
     *
     * @return int 值
     */
    int getValue();

}
