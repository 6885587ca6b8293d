package app.core.provider.login

/** The sign-up host (SignUpActivity) as its fragments reach it. */
typealias SignUpView = app.ui.signup.SignUpView
