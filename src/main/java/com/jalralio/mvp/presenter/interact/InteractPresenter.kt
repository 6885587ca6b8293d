package com.jalralio.mvp.presenter.interact

/** The interact pager's presenter under the name its fragment uses: [app.polls.PollBinder]. */
typealias InteractPresenter = app.polls.PollBinder
