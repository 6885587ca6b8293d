/*
 * Parses a string flag with Boolean.parseBoolean, which ignores case, and passes the result to the
 * stories fragment's updateListPadding; any text other than "true" yields false, and null fails
 * the parameter check.
 */
package app.home;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class StoryFlagConsumer<T> implements Consumer {
    public final StoriesFragment owner;

    public StoryFlagConsumer(StoriesFragment storiesFragment) {
        this.owner = storiesFragment;
    }

    @Override
    public void accept(Object o) {
        String str = (String) o;
        if (str != null) {
            this.owner.updateListPadding(Boolean.parseBoolean(str));
            return;
        }
        Intrinsics.checkNotNullParameter(str, "it");
        throw null;
    }
}
