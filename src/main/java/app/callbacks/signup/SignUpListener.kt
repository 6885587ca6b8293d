package app.callbacks.signup

/** What the sign-up fragments ask of their host activity: the sign-up view itself. */
typealias SignUpListener = app.ui.signup.SignUpView
