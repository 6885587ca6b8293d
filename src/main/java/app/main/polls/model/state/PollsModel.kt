package app.main.polls.model.state

/** The polls list's model under the name the poll card uses: [app.model.paging.PagedPollState]. */
typealias PollsModel = app.model.paging.PagedPollState
