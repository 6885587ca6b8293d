package app.common;

import dagger.internal.Factory;

public final class StoryTypeMapperFactory implements Factory {
    /**
     * One shared factory suffices because it holds no state, and get still returns a new mapper
     * each time.
     */
    public static final StoryTypeMapperFactory INSTANCE = new StoryTypeMapperFactory();

    @Override
    public Object get() {
        return new StoryTypeMapper();
    }
}
