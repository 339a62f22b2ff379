package unnamed

/** The refresh layout that a refresh or load-more listener is called with. */
typealias RefreshEvent = com.scwang.smart.refresh.layout.api.RefreshLayout
