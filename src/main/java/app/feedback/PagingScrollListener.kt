package app.feedback

/** The polls list's paging listener under the name the list uses: [PagingListener]. */
typealias PagingScrollListener = PagingListener
