/*
 * RefreshListener in which every callback has an empty body, so it can be passed wherever a
 * listener is required and no event has any effect. Because the class is not final, a subclass can
 * override only the events it cares about and leave the rest to these no-ops.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class EmptyRefreshListener implements RefreshListener {
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshEvent, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onInitialized(@NonNull RefreshLayout refreshEvent) {

    }

    /**
     * The header moving, release, animation and finish callbacks below ignore all their arguments.
     * Their unnamed ints, float and boolean carry no meaning here.
     */
    @Override
    public void onHeaderMoving(RefreshHeader refreshHeader, boolean b, float v, int i, int i1, int i2) {

    }

    @Override
    public void onHeaderReleased(RefreshHeader refreshHeader, int i, int i1) {

    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader refreshHeader, int i, int i1) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader refreshHeader, boolean b) {

    }

    /**
     * The footer callbacks below follow the same pattern as the header ones and ignore every
     * argument.
     */
    @Override
    public void onFooterMoving(RefreshFooter refreshFooter, boolean b, float v, int i, int i1, int i2) {

    }

    @Override
    public void onFooterReleased(RefreshFooter refreshFooter, int i, int i1) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooter refreshFooter, int i, int i1) {

    }

    @Override
    public void onFooterFinish(RefreshFooter refreshFooter, boolean b) {

    }

    @Override
    public void onRefreshKernel(@NonNull RefreshLayout refreshEvent) {

    }
}
