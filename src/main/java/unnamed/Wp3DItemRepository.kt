package unnamed

import com.alibaba.fastjson.JSON
import com.blizzard.tool.network.response.IResponse
import com.xm.interaction.model.Wp3DItemData

/**
 * The Unity wallpapers: a style's list from the server (11 relax, 12 gravity), and the list that
 * the user opened the Unity preview page from, which that page shows.
 */
object Wp3DItemRepository {

    private var items: List<Wp3DItemData> = emptyList()

    /** The wallpapers of the list the preview page was opened from. */
    fun getItems(): MutableList<Wp3DItemData> = ArrayList(items)

    fun setItems(list: List<Wp3DItemData>) {
        items = ArrayList(list)
    }

    fun load(style: Int, onLoaded: (List<Wp3DItemData>) -> Unit, onFailed: () -> Unit) {
        RequestSender.lookup(AppInfoProvider.buildUrl(AppConfig.unityListUrl()))
            .param("style", style)
            .enqueue(object : IResponse<String> {
                override fun onSuccess(data: String) {
                    onLoaded(JSON.parseArray(data, Wp3DItemData::class.java))
                }

                override fun onFailure(code: String?, msg: String?) {
                    onFailed()
                }
            })
    }
}
