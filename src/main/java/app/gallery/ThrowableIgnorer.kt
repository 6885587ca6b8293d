/*
 * RxJava error consumer that discards every error; the dark-mode reveal timer uses it.
 */
package app.gallery

import io.reactivex.functions.Consumer

internal object ThrowableIgnorer : Consumer<Throwable> {
    override fun accept(it: Throwable) = Unit
}
