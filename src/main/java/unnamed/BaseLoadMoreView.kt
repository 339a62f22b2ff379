package unnamed

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A list's load-more row for BaseRecyclerViewAdapterHelper: the row's views of its states, under
 * the names the app's rows give them (loading, failed, no more, loaded).
 */
abstract class BaseLoadMoreView : com.chad.library.adapter.base.loadmore.BaseLoadMoreView() {

    abstract fun oo00oO(holder: BaseViewHolder): View

    abstract fun ooOoOOo(holder: BaseViewHolder): View

    abstract fun OO0O0(holder: BaseViewHolder): View

    abstract fun ooOo00oo(holder: BaseViewHolder): View

    override fun getLoadingView(holder: BaseViewHolder): View = oo00oO(holder)

    override fun getLoadFailView(holder: BaseViewHolder): View = ooOoOOo(holder)

    override fun getLoadEndView(holder: BaseViewHolder): View = OO0O0(holder)

    override fun getLoadComplete(holder: BaseViewHolder): View = ooOo00oo(holder)
}
