/*
 * RxJava error consumer that discards every error; the 600 ms scroll-padding timer uses it.
 */
package app.gallery

import io.reactivex.functions.Consumer

internal object DelayedThrowableIgnorer : Consumer<Throwable> {
    override fun accept(it: Throwable) = Unit
}
