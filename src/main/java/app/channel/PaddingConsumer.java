/*
 * Parses each string event with Boolean.parseBoolean, so only "true" in any letter case gives
 * true, and passes the result to the owner's updatePadding.
 */
package app.channel;

import io.reactivex.functions.Consumer;

public final class PaddingConsumer<T> implements Consumer {
    public final MustWatchFragment owner;

    public PaddingConsumer(MustWatchFragment mustWatchFragment) {
        this.owner = mustWatchFragment;
    }

    @Override
    public void accept(Object obj) {
        String str = (String) obj;
        this.owner.updatePadding(Boolean.parseBoolean(str));
    }
}
