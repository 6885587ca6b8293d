/*
 * Supplies Gson objects with default settings. Neither get nor provideGson caches anything, so
 * every call returns a new Gson, and a null module makes both raise NullPointerException through
 * throw null.
 */
package app.di;


import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonModule implements Factory<Gson> {

    public final AppDependencies module;

    public GsonModule(AppDependencies module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return provideGson(module);
    }

    public static Gson provideGson(AppDependencies module) {
        if (module == null) {
            throw null;
        } else {
            Gson gson = new Gson();
            Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
            return gson;
        }
    }
}
