package app.home;

import app.util.jvm.g;

public final class StoryFlagConsumer<T> implements t.c.x.c {
    public final StoriesFragment owner;

    public StoryFlagConsumer(StoriesFragment storiesFragment) {
        this.owner = storiesFragment;
    }

    @Override
    public void a(Object o) {
        String str = (String) o;
        if (str != null) {
            // Only "true", in any case, passes true; every other string passes false.
            this.owner.updateListPadding(Boolean.parseBoolean(str));
            return;
        }
        g.a("it");
        throw null;
    }
}
