package com.jalralio.listener.home

/** The pager host's listener under the name the interact pager uses: [app.ui.pager.PagerListener]. */
typealias PagerFragmentListener = app.ui.pager.PagerListener
