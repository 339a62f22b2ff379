package unnamed;

import java.util.List;

/**
 * The search page's tag adapter: the flowlayout library's TagAdapter, under the name the pages
 * import.
 */
public abstract class TagAdapter<T> extends com.zhy.view.flowlayout.TagAdapter<T> {

    public TagAdapter(List<T> data) {
        super(data);
    }
}
