package com.jalralio.ui.interact.adapters

/** The interact pager's page adapter (polls, feedback) under the name its callers use: [app.poll.adapter.StoryPagerAdapter]. */
typealias InteractPagerAdapter = app.poll.adapter.StoryPagerAdapter
