package unnamed;

public interface Startable {
    /**
     * 启动接口。
     */
    void start();
}
