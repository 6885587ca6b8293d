/*
 * Wires the application's object graph with Dagger's runtime helpers. The constructor stores the
 * context, module and dependency holder, then initialize builds a chain of Provider objects, each
 * built from providers assigned before it. Most are wrapped in DoubleCheck, so each creates its
 * object on the first get and returns that same object for the rest of this component's life.
 * createRepositoryGraph pulls these shared objects into newly built repositories and hands them to
 * one UseCaseFactory.
 */
package app.di;

import android.content.Context;

import app.cache.CacheRequestFactory;
import app.cache.di.CacheFactory;
import app.cache.di.CacheModuleFactory;
import app.cache.di.StoreKeyProvider;
import app.common.AnalyticsApiProvider;
import app.common.CounterManager;
import app.common.CounterManagerFactory;
import app.common.DeviceInfo;
import app.common.DeviceInfoFactory;
import app.common.GlideImageLoader;
import app.common.PreferencesStore;
import app.common.PrefsConfigProvider;
import app.common.PrefsConfigProviderFactory;
import app.common.PrefsPresenterProvider;
import app.common.RecoInfoPrefs;
import app.common.RecoInfoPrefsFactory;
import app.common.RecoRetrofitProvider;
import app.common.RetrofitApiProvider;
import app.common.StoryTypeMapper;
import app.common.StoryTypeMapperFactory;
import app.common.UserInfoPrefs;
import app.common.UserInfoPrefsFactory;
import app.data.network.ApiServiceHolder;
import app.data.network.AuthRepository;
import app.data.network.AuthStorage;
import app.data.network.AuthStorageFactory;
import app.data.network.CachedApiRepository;
import app.data.network.ContentRepository;
import app.data.network.RepublicRepository;
import app.data.network.ListingRepository;
import app.data.network.RetrofitAnalyticsRepository;
import app.reco.repo.RecoRepository;
import app.remote.firebase.AppDataSource;
import app.usecases.UseCaseFactory;
import app.util.ViewUtils;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dependency graph of the application.
 */
public final class AppComponent implements ApplicationComponent {

    public final Context context;
    public final EmptyModule appModule;
    public final AppDependencies dependencies;

    /**
     * Initializes the provider graph.
     *
     * @param appModule application module
     * @param dependencies all dependencies for app components
     * @param context application context needed by the dependency graph
     */
    public AppComponent(
        final EmptyModule appModule,
        final AppDependencies dependencies,
        final Context context
    ) {
      super();
      this.context = context;
      this.appModule = appModule;
      this.dependencies = dependencies;
      // Runs last because the factories built there read context and dependencies, and would
      // capture null if those fields were not yet assigned.
      this.initialize();
    }

    /**
     * Order matters: each line passes providers assigned on earlier lines, and a field read before
     * its assignment is still null, so moving a line above one it reads hands a null provider to a
     * factory. contextProvider, httpProviderRef and gsonRef get no DoubleCheck caching; every
     * other provider yields one shared instance.
     */
    private void initialize() {
      this.contextProvider = InstanceFactory.create(this.context);
      this.httpProviderRef = new DeviceInfoFactory(contextProvider);
      this.deviceTimeProviderRef = DoubleCheck.provider(new CacheFactory(contextProvider, (Provider) httpProviderRef));
      this.sharedPrefsRef = DoubleCheck.provider(new UserInfoPrefsFactory(deviceTimeProviderRef));
      this.cacheProviderRef = DoubleCheck.provider(new PrefsPresenterProvider(deviceTimeProviderRef));
      this.cacheRef = DoubleCheck.provider(new PrefsConfigProviderFactory(contextProvider, deviceTimeProviderRef));
      // Left unwrapped, so every get builds a new Gson and each factory below that reads it
      // receives its own.
      this.gsonRef = new GsonModule(dependencies);
      this.authStorageRef = DoubleCheck.provider(new AuthStorageFactory(deviceTimeProviderRef));
      // Needs gsonRef, authStorageRef and cacheRef assigned above; its single RetrofitApiProvider
      // is shared by seven of the repositories in createRepositoryGraph.
      this.authRepoRef = DoubleCheck.provider(new AuthStorageModuleProvider(dependencies, gsonRef, authStorageRef, (Provider) cacheRef));
      this.cacheRepoRef = DoubleCheck.provider(new CacheModuleProvider(dependencies, contextProvider, gsonRef, CacheModuleFactory.INSTANCE));
      this.serviceRef = DoubleCheck.provider(new ConfigStoreModuleProvider(dependencies, gsonRef, (Provider) cacheRef));
      this.storyRepoRef = DoubleCheck.provider(new RecoInfoPrefsFactory(deviceTimeProviderRef));
      this.interceptorRef = DoubleCheck.provider(new CounterManagerFactory((Provider) cacheProviderRef));
      this.configRef = DoubleCheck.provider(new GsonStoreModuleProvider(dependencies, gsonRef));
      this.schedulerRef = DoubleCheck.provider(StoryTypeMapperFactory.INSTANCE);
    }

    /**
     * Not final and null until initialize assigns them; because they are public, reassigning one
     * changes what later calls to createRepositoryGraph receive.
     */
    public Provider<Context> contextProvider;
    public Provider<DeviceInfo> httpProviderRef;
    public Provider<StoreKeyProvider> deviceTimeProviderRef;
    public Provider<UserInfoPrefs> sharedPrefsRef;
    public Provider<PreferencesStore> cacheProviderRef;
    public Provider<PrefsConfigProvider> cacheRef;
    public Provider<Gson> gsonRef;
    public Provider<AuthStorage> authStorageRef;
    public Provider<RetrofitApiProvider> authRepoRef;
    public Provider<CacheRequestFactory> cacheRepoRef;
    public Provider<RecoRetrofitProvider> serviceRef;
    public Provider<RecoInfoPrefs> storyRepoRef;
    public Provider<CounterManager> interceptorRef;
    public Provider<AnalyticsApiProvider> configRef;
    public Provider<StoryTypeMapper> schedulerRef;

    /**
     * Each call builds new repository objects, but the cached providers make repositories from
     * different calls share one RetrofitApiProvider, CacheRequestFactory and the other cached
     * objects. Each Gson comes from a direct provideGson call, so each repository gets its own,
     * and a null dependencies throws NullPointerException here. AuthRepository receives a
     * DeviceInfo built on the spot, not one from httpProviderRef.
     */
    public final UseCaseFactory createRepositoryGraph() {
      return new UseCaseFactory(
              ViewUtils.provide(appModule),
              new AuthRepository(authRepoRef.get(), authStorageRef.get(), new DeviceInfo(context), sharedPrefsRef.get(), GsonModule.provideGson(dependencies)),
              new AppDataSource(cacheRef.get(), cacheProviderRef.get()),
              new ListingRepository(authRepoRef.get(), cacheRepoRef.get(), GsonModule.provideGson(dependencies)),
              new CachedApiRepository(authRepoRef.get(), cacheRepoRef.get(), GsonModule.provideGson(dependencies)),
              new RepublicRepository(authRepoRef.get(), cacheRepoRef.get(), GsonModule.provideGson(dependencies)),
              new ContentRepository(authRepoRef.get(), cacheRepoRef.get(), GsonModule.provideGson(dependencies)),
              new ApiServiceHolder(authRepoRef.get()),
              new RetrofitAnalyticsRepository(authRepoRef.get(), GsonModule.provideGson(dependencies)),
              new RecoRepository(serviceRef.get(), storyRepoRef.get(), cacheRef.get())
      );
    }

    /**
     * Nothing caches this, so each call returns a new loader bound to the stored context.
     */
    public final GlideImageLoader createLoungeSubcomponent() {
      return new GlideImageLoader(context);
    }
}
