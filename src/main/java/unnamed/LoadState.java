package unnamed;

/**
 * 加载状态
 */
public interface LoadState {
    /* 等待开始加载 */
    int IDLE = 0;
    /* 加载成功 */
    int LOADED = 1;
    /* 加载失败 */
    int FAILED = 2;
}
