/*
 * Wires the app's shared services and hands them to activities, fragments, services and the
 * application object. A Builder takes an AppModule, and the constructor runs initialize, which
 * chains module and class factories into Provider fields. Providers wrapped in DoubleCheck build
 * their object once and then return that same object on every later get. Injecting MyApplication
 * gives it a dispatcher keyed by activity class. Each activity class's factory yields a
 * subcomponent whose inject method writes five values into the ActivityBase fields, while
 * FragmentBase, ServiceBase and IntentServiceBase are filled directly from this component.
 */
package com.lannorel.musicsync.di;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lannorel.musicsync.MyApplication;
import com.lannorel.musicsync.MyApplication_MembersInjector;
import com.lannorel.musicsync.activities.AdminActivity;
import com.lannorel.musicsync.activities.AdminFragmentActiviy;
import com.lannorel.musicsync.activities.AdminOptionActivity;
import com.lannorel.musicsync.activities.MainActivity;
import com.lannorel.musicsync.activities.PlayerActivity;
import com.lannorel.musicsync.activities.RecordActivity;
import com.lannorel.musicsync.activities.SplashActivity;
import com.lannorel.musicsync.activities.VoiceChangerActivity;
import com.lannorel.musicsync.data.AppDataManager;
import com.lannorel.musicsync.data.AppDataManager_Factory;
import com.lannorel.musicsync.data.network.ApiHelper;
import com.lannorel.musicsync.data.network.NetworkUtils;
import com.lannorel.musicsync.fragments.videolibrary.activity.Albumvideoactivity;
import com.lannorel.musicsync.online_songs.DeatailActivtiy;
import com.lannorel.musicsync.online_songs.OnlineSongsDashboardActivity;
import com.lannorel.musicsync.online_songs.UniversalPlayer;
import com.lannorel.musicsync.pref.AppPreferenceHelper;
import com.lannorel.musicsync.pref.AppPreferenceHelper_Factory;
import com.lannorel.musicsync.pref.PreferenceHelper;
import com.lannorel.musicsync.rx.SchedulerProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * One instance holds one set of memoized objects. Building a second component through builder()
 * gives a second, separate set, so code that expects one shared DataManager or NetworkUtils must
 * keep using the same component instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept after construction because the SchedulerProvider binding has no Provider field. Every
   * getSchedulerProvider call and every injection calls the module method through this reference.
   */
  private final AppModule appModule;

  /**
   * Not memoized, so each get asks the module again. It is read by the AppPreferenceHelper,
   * AppDataManager and NetworkUtils factories, so it is called whenever one of those builds an
   * object.
   */
  private Provider<Context> providesApplicationContextProvider;

  /**
   * Unscoped string that is passed, with the context, into each new AppPreferenceHelper.
   */
  private Provider<String> providesSharedPrefNameProvider;

  /**
   * Builds a new AppPreferenceHelper on every get. Its only reader is the DoubleCheck-wrapped
   * preference provider, so in practice one helper is made per component.
   */
  private Provider<AppPreferenceHelper> appPreferenceHelperProvider;

  /**
   * Memoized: the first get builds the PreferenceHelper through the module from an
   * AppPreferenceHelper, and later gets return that same object.
   */
  private Provider<PreferenceHelper> providesPreferenceHelperProvider;

  /**
   * Memoized ApiHelper from the module; it is the third argument of every AppDataManager built
   * here.
   */
  private Provider<ApiHelper> providesFactoryProvider;

  /**
   * Unscoped like the preference helper provider. Its only reader is the memoized DataManager
   * provider, so one AppDataManager is built on the first DataManager request.
   */
  private Provider<AppDataManager> appDataManagerProvider;

  /**
   * The DataManager returned by getDataManager and written into every injected base class;
   * DoubleCheck makes all of them share one object. Example: inject MainActivity and then
   * PlayerActivity, and both receive the instance built during the first injection.
   */
  private Provider<DataManager> providesDataManagerProvider;

  /**
   * Memoized MyApplication from the module, written into every injected base class.
   */
  private Provider<MyApplication> providesMyApplicationProvider;

  /**
   * Memoized LocalBroadcastManager, so every injected component receives the same instance.
   */
  private Provider<LocalBroadcastManager> providesLocalBroadcastInstanceProvider;

  /**
   * Memoized NetworkUtils built from the application context provider; getNetworkUtils returns
   * this same instance.
   */
  private Provider<NetworkUtils> providesNetworkUtilsProvider;

  /**
   * Each get returns a new, stateless factory object. The dispatcher map stores this Provider
   * rather than a factory, so nothing activity-specific is built until an activity is injected.
   */
  private Provider<ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Factory>
      splashActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPlayerActivity.PlayerActivitySubcomponent.Factory>
      playerActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBuilder_BindVoiceChangerActivity.VoiceChangerActivitySubcomponent.Factory>
      voiceChangerActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindRecordActivity.RecordActivitySubcomponent.Factory>
      recordActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBuilder_BindOnlineSongsDashboardActivity.OnlineSongsDashboardActivitySubcomponent
              .Factory>
      onlineSongsDashboardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindDeatailActivtiy.DeatailActivtiySubcomponent.Factory>
      deatailActivtiySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindUniversalPlayer.UniversalPlayerSubcomponent.Factory>
      universalPlayerSubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindAdminActivity.AdminActivitySubcomponent.Factory>
      adminActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindAdminOptionActivity.AdminOptionActivitySubcomponent.Factory>
      adminOptionActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBuilder_BindAdminFragmentActiviy.AdminFragmentActiviySubcomponent.Factory>
      adminFragmentActiviySubcomponentFactoryProvider;

  /**
   * Each of the twelve factory provider fields has exactly one entry in the dispatcher map. A
   * field left out of the map would never be reached by activity injection.
   */
  private Provider<ActivityBuilder_BindAlbumvideoactivity.AlbumvideoactivitySubcomponent.Factory>
      albumvideoactivitySubcomponentFactoryProvider;

  /**
   * Private, so construction goes through Builder, which has already rejected a missing module.
   * The module is stored before initialize runs, although initialize itself reads only the
   * parameter.
   */
  private DaggerAppComponent(AppModule appModuleParam) {
    this.appModule = appModuleParam;
    initialize(appModuleParam);
  }

  /**
   * Starts a Builder with no module set; build fails until appModule has been called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Rebuilt on every call. It maps each activity class to the Provider of that class's
   * subcomponent factory, and the dispatcher uses the class of the instance it is given to find
   * the entry.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The expected size 12 matches the twelve puts. The raw Provider casts let each concrete
    // factory provider fit the wildcard value type AndroidInjector.Factory<?>.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(12)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(PlayerActivity.class, (Provider) playerActivitySubcomponentFactoryProvider)
        .put(VoiceChangerActivity.class, (Provider) voiceChangerActivitySubcomponentFactoryProvider)
        .put(RecordActivity.class, (Provider) recordActivitySubcomponentFactoryProvider)
        .put(
            OnlineSongsDashboardActivity.class,
            (Provider) onlineSongsDashboardActivitySubcomponentFactoryProvider)
        .put(DeatailActivtiy.class, (Provider) deatailActivtiySubcomponentFactoryProvider)
        .put(UniversalPlayer.class, (Provider) universalPlayerSubcomponentFactoryProvider)
        .put(AdminActivity.class, (Provider) adminActivitySubcomponentFactoryProvider)
        .put(AdminOptionActivity.class, (Provider) adminOptionActivitySubcomponentFactoryProvider)
        .put(AdminFragmentActiviy.class, (Provider) adminFragmentActiviySubcomponentFactoryProvider)
        .put(Albumvideoactivity.class, (Provider) albumvideoactivitySubcomponentFactoryProvider)
        .build();
  }

  /**
   * Wraps the class-keyed map in a DispatchingAndroidInjector. The second map, keyed by class-name
   * strings, is empty, so lookups rely only on the class map. Its only caller is
   * injectMyApplication, so one dispatcher is made per injection of the application.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  /**
   * Sets every Provider field. The order matters because each factory's create receives the
   * current value of the fields it depends on. Example: appPreferenceHelperProvider is created
   * from providesApplicationContextProvider, so the context provider must be assigned first;
   * otherwise the helper factory would hold null and fail on its first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // MyApplication needs only the module, so its provider can be set first.
    this.providesMyApplicationProvider =
        DoubleCheck.provider(AppModule_ProvidesMyApplicationFactory.create(appModuleParam));
    this.providesApplicationContextProvider =
        AppModule_ProvidesApplicationContextFactory.create(appModuleParam);
    this.providesSharedPrefNameProvider =
        AppModule_ProvidesSharedPrefNameFactory.create(appModuleParam);
    // Both inputs were assigned just above; swapping these statements would pass null into the
    // factory.
    this.appPreferenceHelperProvider =
        AppPreferenceHelper_Factory.create(
            providesApplicationContextProvider, providesSharedPrefNameProvider);
    // DoubleCheck wraps the module call, so the unscoped helper factory is asked only once, on the
    // first get.
    this.providesPreferenceHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvidesPreferenceHelperFactory.create(
                appModuleParam, appPreferenceHelperProvider));
    // Needs nothing but the module, so it has no ordering constraint beyond coming before
    // AppDataManager.
    this.providesFactoryProvider =
        DoubleCheck.provider(AppModule_ProvidesFactoryFactory.create(appModuleParam));
    // Captures the context provider, the memoized preference helper provider and the memoized
    // ApiHelper provider. Nothing is built yet, because these providers resolve lazily at get
    // time.
    this.appDataManagerProvider =
        AppDataManager_Factory.create(
            providesApplicationContextProvider,
            providesPreferenceHelperProvider,
            providesFactoryProvider);
    // The first getDataManager call or injection resolves this chain. It builds an AppDataManager,
    // which pulls in the context, the PreferenceHelper (itself built from a new
    // AppPreferenceHelper) and the ApiHelper.
    this.providesDataManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvidesDataManagerFactory.create(appModuleParam, appDataManagerProvider));
    // Built lazily on the first get and then reused.
    this.providesLocalBroadcastInstanceProvider =
        DoubleCheck.provider(
            AppModule_ProvidesLocalBroadcastInstanceFactory.create(appModuleParam));
    // Uses the unscoped context provider, but because it is wrapped in DoubleCheck it asks for the
    // context only once.
    this.providesNetworkUtilsProvider =
        DoubleCheck.provider(
            AppModule_ProvidesNetworkUtilsFactory.create(
                appModuleParam, providesApplicationContextProvider));
    // Each of the twelve anonymous Providers below returns a fresh factory per get. The factories
    // are inner classes, so they reach this component's fields through DaggerAppComponent.this.
    this.splashActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Factory get() {
            return new SplashActivitySubcomponentFactory();
          }
        };
    this.mainActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Factory get() {
            return new MainActivitySubcomponentFactory();
          }
        };
    this.playerActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindPlayerActivity.PlayerActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindPlayerActivity.PlayerActivitySubcomponent.Factory get() {
            return new PlayerActivitySubcomponentFactory();
          }
        };
    this.voiceChangerActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuilder_BindVoiceChangerActivity.VoiceChangerActivitySubcomponent.Factory>() {
          @Override
          public
              ActivityBuilder_BindVoiceChangerActivity.VoiceChangerActivitySubcomponent.Factory
              get() {
            return new VoiceChangerActivitySubcomponentFactory();
          }
        };
    this.recordActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindRecordActivity.RecordActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindRecordActivity.RecordActivitySubcomponent.Factory get() {
            return new RecordActivitySubcomponentFactory();
          }
        };
    this.onlineSongsDashboardActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuilder_BindOnlineSongsDashboardActivity
                .OnlineSongsDashboardActivitySubcomponent
                .Factory>() {
          @Override
          public
              ActivityBuilder_BindOnlineSongsDashboardActivity
                  .OnlineSongsDashboardActivitySubcomponent.Factory
              get() {
            return new OnlineSongsDashboardActivitySubcomponentFactory();
          }
        };
    this.deatailActivtiySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindDeatailActivtiy.DeatailActivtiySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindDeatailActivtiy.DeatailActivtiySubcomponent.Factory get() {
            return new DeatailActivtiySubcomponentFactory();
          }
        };
    // UniversalPlayer is bound the same way as the activities and sits in the same dispatcher map.
    this.universalPlayerSubcomponentFactoryProvider =
        new Provider<
            ActivityBuilder_BindUniversalPlayer.UniversalPlayerSubcomponent.Factory>() {
          @Override
          public
              ActivityBuilder_BindUniversalPlayer.UniversalPlayerSubcomponent.Factory
              get() {
            return new UniversalPlayerSubcomponentFactory();
          }
        };
    this.adminActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindAdminActivity.AdminActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindAdminActivity.AdminActivitySubcomponent.Factory get() {
            return new AdminActivitySubcomponentFactory();
          }
        };
    this.adminOptionActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuilder_BindAdminOptionActivity.AdminOptionActivitySubcomponent.Factory>() {
          @Override
          public
              ActivityBuilder_BindAdminOptionActivity.AdminOptionActivitySubcomponent.Factory
              get() {
            return new AdminOptionActivitySubcomponentFactory();
          }
        };
    this.adminFragmentActiviySubcomponentFactoryProvider =
        new Provider<
            ActivityBuilder_BindAdminFragmentActiviy.AdminFragmentActiviySubcomponent.Factory>() {
          @Override
          public
              ActivityBuilder_BindAdminFragmentActiviy.AdminFragmentActiviySubcomponent.Factory
              get() {
            return new AdminFragmentActiviySubcomponentFactory();
          }
        };
    // Assigned last. The map builder reads all twelve fields, and it runs only from
    // injectMyApplication, which can only be reached on a component whose constructor, and
    // therefore initialize, has finished.
    this.albumvideoactivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuilder_BindAlbumvideoactivity.AlbumvideoactivitySubcomponent.Factory>() {
          @Override
          public
              ActivityBuilder_BindAlbumvideoactivity.AlbumvideoactivitySubcomponent.Factory
              get() {
            return new AlbumvideoactivitySubcomponentFactory();
          }
        };
  }

  @Override
  public void inject(FragmentBase fragmentBase) {
    injectFragmentBase(fragmentBase);
  }

  /**
   * The application's dispatcher field is set only through this call.
   */
  @Override
  public void inject(MyApplication myApplication) {
    injectMyApplication(myApplication);
  }

  /**
   * IntentServiceBase and ServiceBase have separate entry points because each has its own members
   * injector, though both receive the same five values.
   */
  @Override
  public void inject(IntentServiceBase intentServiceBase) {
    injectIntentServiceBase(intentServiceBase);
  }

  @Override
  public void inject(ServiceBase serviceBase) {
    injectServiceBase(serviceBase);
  }

  /**
   * Same shared instance as the injected mDataManager fields.
   */
  @Override
  public DataManager getDataManager() {
    return providesDataManagerProvider.get();
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    // Not cached in this class: each call goes to the module method. Whether callers share one
    // SchedulerProvider therefore depends on that method.
    return AppModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appModule);
  }

  @Override
  public NetworkUtils getNetworkUtils() {
    // Returns the memoized NetworkUtils, the same instance that is injected into the base classes.
    return providesNetworkUtilsProvider.get();
  }

  /**
   * Writes the five values in a fixed order: application, data manager, scheduler provider,
   * broadcast manager, network utils. Four come from the component-wide memoized providers; only
   * the scheduler provider is fetched from the module on each call.
   */
  private FragmentBase injectFragmentBase(FragmentBase instance) {
    FragmentBase_MembersInjector.injectMyApplication(instance, providesMyApplicationProvider.get());
    // If this is the component's first DataManager request, the AppDataManager and its
    // dependencies are built here.
    FragmentBase_MembersInjector.injectMDataManager(instance, providesDataManagerProvider.get());
    FragmentBase_MembersInjector.injectMSchedulerProvider(
        instance, AppModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appModule));
    FragmentBase_MembersInjector.injectLocalBroadcastManager(
        instance, providesLocalBroadcastInstanceProvider.get());
    FragmentBase_MembersInjector.injectMNetworkUtils(instance, providesNetworkUtilsProvider.get());
    return instance;
  }

  /**
   * Each call builds a new map and dispatcher. Injecting the application twice therefore gives it
   * a distinct dispatcher holding the same provider entries.
   */
  private MyApplication injectMyApplication(MyApplication instance) {
    MyApplication_MembersInjector.injectMActivityDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Same five values and order as the fragment path, written through the intent-service base
   * class's injector.
   */
  private IntentServiceBase injectIntentServiceBase(IntentServiceBase instance) {
    IntentServiceBase_MembersInjector.injectMyApplication(
        instance, providesMyApplicationProvider.get());
    IntentServiceBase_MembersInjector.injectMDataManager(
        instance, providesDataManagerProvider.get());
    IntentServiceBase_MembersInjector.injectMSchedulerProvider(
        instance, AppModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appModule));
    IntentServiceBase_MembersInjector.injectLocalBroadcastManager(
        instance, providesLocalBroadcastInstanceProvider.get());
    IntentServiceBase_MembersInjector.injectMNetworkUtils(
        instance, providesNetworkUtilsProvider.get());
    return instance;
  }

  /**
   * Mirrors the intent-service path for ServiceBase.
   */
  private ServiceBase injectServiceBase(ServiceBase instance) {
    ServiceBase_MembersInjector.injectMyApplication(instance, providesMyApplicationProvider.get());
    ServiceBase_MembersInjector.injectMDataManager(instance, providesDataManagerProvider.get());
    ServiceBase_MembersInjector.injectMSchedulerProvider(
        instance, AppModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appModule));
    ServiceBase_MembersInjector.injectLocalBroadcastManager(
        instance, providesLocalBroadcastInstanceProvider.get());
    ServiceBase_MembersInjector.injectMNetworkUtils(instance, providesNetworkUtilsProvider.get());
    return instance;
  }

  /**
   * Collects the one required module before the component exists.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Rejects null at once with a NullPointerException; calling it again replaces the earlier
     * module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException if appModule was never called. Each build makes a new component
     * with its own memoized objects, all sharing the same module object.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }

  /**
   * Checks that the activity is non-null and wraps it; no dependency is resolved at this point.
   */
  private final class SplashActivitySubcomponentFactory
      implements ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent create(
        SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Holds no state: the constructor ignores the activity, and inject receives its instance again
   * and reads every value from the enclosing component.
   */
  private final class SplashActivitySubcomponentImpl
      implements ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity activity) {}

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Returns the same instance it filled; inject discards the return value.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      ActivityBase_MembersInjector.injectMyApplication(
          instance, DaggerAppComponent.this.providesMyApplicationProvider.get());
      ActivityBase_MembersInjector.injectMDataManager(
          instance, DaggerAppComponent.this.providesDataManagerProvider.get());
      // The scheduler provider comes straight from the module, unlike the other four values, which
      // come from memoized providers.
      ActivityBase_MembersInjector.injectMSchedulerProvider(
          instance,
          AppModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
              DaggerAppComponent.this.appModule));
      ActivityBase_MembersInjector.injectLocalBroadcastManager(
          instance, DaggerAppComponent.this.providesLocalBroadcastInstanceProvider.get());
      ActivityBase_MembersInjector.injectMNetworkUtils(
          instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      return instance;
    }
  }

  /**
   * Like every factory here, create performs only the null check and the allocation.
   */
  private final class MainActivitySubcomponentFactory
      implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindMainActivity.MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  private final class MainActivitySubcomponentImpl
      implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
    /**
     * The activity passed to create is dropped. A later inject call may receive a different
     * MainActivity instance and still works, since nothing ties the subcomponent to the first one.
     */
    private MainActivitySubcomponentImpl(MainActivity activity) {}

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Because DataManager, MyApplication, LocalBroadcastManager and NetworkUtils are memoized, a
     * MainActivity that is recreated and injected again through the same component receives the
     * very same objects as before.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      ActivityBase_MembersInjector.injectMyApplication(
          instance, DaggerAppComponent.this.providesMyApplicationProvider.get());
      ActivityBase_MembersInjector.injectMDataManager(
          instance, DaggerAppComponent.this.providesDataManagerProvider.get());
      ActivityBase_MembersInjector.injectMSchedulerProvider(
          instance,
          AppModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
              DaggerAppComponent.this.appModule));
      ActivityBase_MembersInjector.injectLocalBroadcastManager(
          instance, DaggerAppComponent.this.providesLocalBroadcastInstanceProvider.get());
      ActivityBase_MembersInjector.injectMNetworkUtils(
          instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      return instance;
    }
  }

  private final class PlayerActivitySubcomponentFactory
      implements ActivityBuilder_BindPlayerActivity.PlayerActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindPlayerActivity.PlayerActivitySubcomponent create(
        PlayerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PlayerActivitySubcomponentImpl(activity);
    }
  }

  private final class PlayerActivitySubcomponentImpl
      implements ActivityBuilder_BindPlayerActivity.PlayerActivitySubcomponent {
    private PlayerActivitySubcomponentImpl(PlayerActivity activity) {}

    @Override
    public void inject(PlayerActivity activity) {
      injectPlayerActivity(activity);
    }

    /**
     * Fills the instance only as an ActivityBase; any field declared only in PlayerActivity is not
     * touched here.
     */
    private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
      ActivityBase_MembersInjector.injectMyApplication(
          instance, DaggerAppComponent.this.providesMyApplicationProvider.get());
      ActivityBase_MembersInjector.injectMDataManager(
          instance, DaggerAppComponent.this.providesDataManagerProvider.get());
      ActivityBase_MembersInjector.injectMSchedulerProvider(
          instance,
          AppModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
              DaggerAppComponent.this.appModule));
      ActivityBase_MembersInjector.injectLocalBroadcastManager(
          instance, DaggerAppComponent.this.providesLocalBroadcastInstanceProvider.get());
      ActivityBase_MembersInjector.injectMNetworkUtils(
          instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      return instance;
    }
  }

  private final class VoiceChangerActivitySubcomponentFactory
      implements ActivityBuilder_BindVoiceChangerActivity.VoiceChangerActivitySubcomponent
          .Factory {
    @Override
    public ActivityBuilder_BindVoiceChangerActivity.VoiceChangerActivitySubcomponent create(
        VoiceChangerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new VoiceChangerActivitySubcomponentImpl(activity);
    }
  }

  private final class VoiceChangerActivitySubcomponentImpl
      implements ActivityBuilder_BindVoiceChangerActivity.VoiceChangerActivitySubcomponent {
    private VoiceChangerActivitySubcomponentImpl(VoiceChangerActivity activity) {}

    @Override
    public void inject(VoiceChangerActivity activity) {
      injectVoiceChangerActivity(activity);
    }

    /**
     * The order of the five writes is the same in every activity path. The data manager is read
     * second, so an exception while building it leaves the application field set and the rest
     * unset.
     */
    private VoiceChangerActivity injectVoiceChangerActivity(VoiceChangerActivity instance) {
      ActivityBase_MembersInjector.injectMyApplication(
          instance, DaggerAppComponent.this.providesMyApplicationProvider.get());
      ActivityBase_MembersInjector.injectMDataManager(
          instance, DaggerAppComponent.this.providesDataManagerProvider.get());
      ActivityBase_MembersInjector.injectMSchedulerProvider(
          instance,
          AppModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
              DaggerAppComponent.this.appModule));
      ActivityBase_MembersInjector.injectLocalBroadcastManager(
          instance, DaggerAppComponent.this.providesLocalBroadcastInstanceProvider.get());
      ActivityBase_MembersInjector.injectMNetworkUtils(
          instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      return instance;
    }
  }

  private final class RecordActivitySubcomponentFactory
      implements ActivityBuilder_BindRecordActivity.RecordActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindRecordActivity.RecordActivitySubcomponent create(
        RecordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RecordActivitySubcomponentImpl(activity);
    }
  }

  private final class RecordActivitySubcomponentImpl
      implements ActivityBuilder_BindRecordActivity.RecordActivitySubcomponent {
    private RecordActivitySubcomponentImpl(RecordActivity activity) {}

    @Override
    public void inject(RecordActivity activity) {
      injectRecordActivity(activity);
    }

    /**
     * The values come from DaggerAppComponent.this, the outer component whose Provider created
     * this subcomponent's factory.
     */
    private RecordActivity injectRecordActivity(RecordActivity instance) {
      ActivityBase_MembersInjector.injectMyApplication(
          instance, DaggerAppComponent.this.providesMyApplicationProvider.get());
      ActivityBase_MembersInjector.injectMDataManager(
          instance, DaggerAppComponent.this.providesDataManagerProvider.get());
      ActivityBase_MembersInjector.injectMSchedulerProvider(
          instance,
          AppModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
              DaggerAppComponent.this.appModule));
      ActivityBase_MembersInjector.injectLocalBroadcastManager(
          instance, DaggerAppComponent.this.providesLocalBroadcastInstanceProvider.get());
      ActivityBase_MembersInjector.injectMNetworkUtils(
          instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      return instance;
    }
  }

  private final class OnlineSongsDashboardActivitySubcomponentFactory
      implements ActivityBuilder_BindOnlineSongsDashboardActivity
          .OnlineSongsDashboardActivitySubcomponent
          .Factory {
    @Override
    public ActivityBuilder_BindOnlineSongsDashboardActivity.OnlineSongsDashboardActivitySubcomponent
        create(OnlineSongsDashboardActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OnlineSongsDashboardActivitySubcomponentImpl(activity);
    }
  }

  private final class OnlineSongsDashboardActivitySubcomponentImpl
      implements ActivityBuilder_BindOnlineSongsDashboardActivity
          .OnlineSongsDashboardActivitySubcomponent {
    private OnlineSongsDashboardActivitySubcomponentImpl(OnlineSongsDashboardActivity activity) {}

    @Override
    public void inject(OnlineSongsDashboardActivity activity) {
      injectOnlineSongsDashboardActivity(activity);
    }

    /**
     * Each inject call repeats all five writes, so injecting the same dashboard twice sets the
     * same shared objects again.
     */
    private OnlineSongsDashboardActivity injectOnlineSongsDashboardActivity(
        OnlineSongsDashboardActivity instance) {
      ActivityBase_MembersInjector.injectMyApplication(
          instance, DaggerAppComponent.this.providesMyApplicationProvider.get());
      ActivityBase_MembersInjector.injectMDataManager(
          instance, DaggerAppComponent.this.providesDataManagerProvider.get());
      ActivityBase_MembersInjector.injectMSchedulerProvider(
          instance,
          AppModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
              DaggerAppComponent.this.appModule));
      ActivityBase_MembersInjector.injectLocalBroadcastManager(
          instance, DaggerAppComponent.this.providesLocalBroadcastInstanceProvider.get());
      ActivityBase_MembersInjector.injectMNetworkUtils(
          instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      return instance;
    }
  }

  private final class DeatailActivtiySubcomponentFactory
      implements ActivityBuilder_BindDeatailActivtiy.DeatailActivtiySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindDeatailActivtiy.DeatailActivtiySubcomponent create(
        DeatailActivtiy activity) {
      Preconditions.checkNotNull(activity);
      return new DeatailActivtiySubcomponentImpl(activity);
    }
  }

  private final class DeatailActivtiySubcomponentImpl
      implements ActivityBuilder_BindDeatailActivtiy.DeatailActivtiySubcomponent {
    private DeatailActivtiySubcomponentImpl(DeatailActivtiy activity) {}

    @Override
    public void inject(DeatailActivtiy activity) {
      injectDeatailActivtiy(activity);
    }

    /**
     * Like the other activity paths, this reads no state from the subcomponent itself; only the
     * enclosing component's providers matter.
     */
    private DeatailActivtiy injectDeatailActivtiy(DeatailActivtiy instance) {
      ActivityBase_MembersInjector.injectMyApplication(
          instance, DaggerAppComponent.this.providesMyApplicationProvider.get());
      ActivityBase_MembersInjector.injectMDataManager(
          instance, DaggerAppComponent.this.providesDataManagerProvider.get());
      ActivityBase_MembersInjector.injectMSchedulerProvider(
          instance,
          AppModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
              DaggerAppComponent.this.appModule));
      ActivityBase_MembersInjector.injectLocalBroadcastManager(
          instance, DaggerAppComponent.this.providesLocalBroadcastInstanceProvider.get());
      ActivityBase_MembersInjector.injectMNetworkUtils(
          instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      return instance;
    }
  }

  /**
   * This factory names its parameter player rather than activity, but the flow is the same: a null
   * check, then a stateless subcomponent.
   */
  private final class UniversalPlayerSubcomponentFactory
      implements ActivityBuilder_BindUniversalPlayer.UniversalPlayerSubcomponent.Factory {
    @Override
    public ActivityBuilder_BindUniversalPlayer.UniversalPlayerSubcomponent create(
        UniversalPlayer player) {
      Preconditions.checkNotNull(player);
      return new UniversalPlayerSubcomponentImpl(player);
    }
  }

  private final class UniversalPlayerSubcomponentImpl
      implements ActivityBuilder_BindUniversalPlayer.UniversalPlayerSubcomponent {
    private UniversalPlayerSubcomponentImpl(UniversalPlayer player) {}

    @Override
    public void inject(UniversalPlayer player) {
      injectUniversalPlayer(player);
    }

    /**
     * UniversalPlayer is passed to ActivityBase's injector, so it must be an ActivityBase subtype
     * to compile; it receives the same five values as the activities.
     */
    private UniversalPlayer injectUniversalPlayer(UniversalPlayer instance) {
      ActivityBase_MembersInjector.injectMyApplication(
          instance, DaggerAppComponent.this.providesMyApplicationProvider.get());
      ActivityBase_MembersInjector.injectMDataManager(
          instance, DaggerAppComponent.this.providesDataManagerProvider.get());
      ActivityBase_MembersInjector.injectMSchedulerProvider(
          instance,
          AppModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
              DaggerAppComponent.this.appModule));
      ActivityBase_MembersInjector.injectLocalBroadcastManager(
          instance, DaggerAppComponent.this.providesLocalBroadcastInstanceProvider.get());
      ActivityBase_MembersInjector.injectMNetworkUtils(
          instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      return instance;
    }
  }

  private final class AdminActivitySubcomponentFactory
      implements ActivityBuilder_BindAdminActivity.AdminActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindAdminActivity.AdminActivitySubcomponent create(
        AdminActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AdminActivitySubcomponentImpl(activity);
    }
  }

  private final class AdminActivitySubcomponentImpl
      implements ActivityBuilder_BindAdminActivity.AdminActivitySubcomponent {
    private AdminActivitySubcomponentImpl(AdminActivity activity) {}

    @Override
    public void inject(AdminActivity activity) {
      injectAdminActivity(activity);
    }

    /**
     * AdminActivity gets the same DataManager as every other screen; nothing in this component
     * gives it a separate set of dependencies.
     */
    private AdminActivity injectAdminActivity(AdminActivity instance) {
      ActivityBase_MembersInjector.injectMyApplication(
          instance, DaggerAppComponent.this.providesMyApplicationProvider.get());
      ActivityBase_MembersInjector.injectMDataManager(
          instance, DaggerAppComponent.this.providesDataManagerProvider.get());
      ActivityBase_MembersInjector.injectMSchedulerProvider(
          instance,
          AppModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
              DaggerAppComponent.this.appModule));
      ActivityBase_MembersInjector.injectLocalBroadcastManager(
          instance, DaggerAppComponent.this.providesLocalBroadcastInstanceProvider.get());
      ActivityBase_MembersInjector.injectMNetworkUtils(
          instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      return instance;
    }
  }

  private final class AdminOptionActivitySubcomponentFactory
      implements ActivityBuilder_BindAdminOptionActivity.AdminOptionActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindAdminOptionActivity.AdminOptionActivitySubcomponent create(
        AdminOptionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AdminOptionActivitySubcomponentImpl(activity);
    }
  }

  private final class AdminOptionActivitySubcomponentImpl
      implements ActivityBuilder_BindAdminOptionActivity.AdminOptionActivitySubcomponent {
    /**
     * The activity argument is unused, matching every other subcomponent constructor here.
     */
    private AdminOptionActivitySubcomponentImpl(AdminOptionActivity activity) {}

    @Override
    public void inject(AdminOptionActivity activity) {
      injectAdminOptionActivity(activity);
    }

    private AdminOptionActivity injectAdminOptionActivity(AdminOptionActivity instance) {
      ActivityBase_MembersInjector.injectMyApplication(
          instance, DaggerAppComponent.this.providesMyApplicationProvider.get());
      ActivityBase_MembersInjector.injectMDataManager(
          instance, DaggerAppComponent.this.providesDataManagerProvider.get());
      ActivityBase_MembersInjector.injectMSchedulerProvider(
          instance,
          AppModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
              DaggerAppComponent.this.appModule));
      ActivityBase_MembersInjector.injectLocalBroadcastManager(
          instance, DaggerAppComponent.this.providesLocalBroadcastInstanceProvider.get());
      ActivityBase_MembersInjector.injectMNetworkUtils(
          instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      return instance;
    }
  }

  private final class AdminFragmentActiviySubcomponentFactory
      implements ActivityBuilder_BindAdminFragmentActiviy.AdminFragmentActiviySubcomponent
          .Factory {
    @Override
    public ActivityBuilder_BindAdminFragmentActiviy.AdminFragmentActiviySubcomponent create(
        AdminFragmentActiviy activity) {
      Preconditions.checkNotNull(activity);
      return new AdminFragmentActiviySubcomponentImpl(activity);
    }
  }

  private final class AdminFragmentActiviySubcomponentImpl
      implements ActivityBuilder_BindAdminFragmentActiviy.AdminFragmentActiviySubcomponent {
    private AdminFragmentActiviySubcomponentImpl(AdminFragmentActiviy activity) {}

    @Override
    public void inject(AdminFragmentActiviy activity) {
      injectAdminFragmentActiviy(activity);
    }

    /**
     * Injected as an ActivityBase through its own subcomponent; fragment classes use the separate
     * inject(FragmentBase) method on the component instead.
     */
    private AdminFragmentActiviy injectAdminFragmentActiviy(AdminFragmentActiviy instance) {
      ActivityBase_MembersInjector.injectMyApplication(
          instance, DaggerAppComponent.this.providesMyApplicationProvider.get());
      ActivityBase_MembersInjector.injectMDataManager(
          instance, DaggerAppComponent.this.providesDataManagerProvider.get());
      ActivityBase_MembersInjector.injectMSchedulerProvider(
          instance,
          AppModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
              DaggerAppComponent.this.appModule));
      ActivityBase_MembersInjector.injectLocalBroadcastManager(
          instance, DaggerAppComponent.this.providesLocalBroadcastInstanceProvider.get());
      ActivityBase_MembersInjector.injectMNetworkUtils(
          instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      return instance;
    }
  }

  private final class AlbumvideoactivitySubcomponentFactory
      implements ActivityBuilder_BindAlbumvideoactivity.AlbumvideoactivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindAlbumvideoactivity.AlbumvideoactivitySubcomponent create(
        Albumvideoactivity activity) {
      Preconditions.checkNotNull(activity);
      return new AlbumvideoactivitySubcomponentImpl(activity);
    }
  }

  private final class AlbumvideoactivitySubcomponentImpl
      implements ActivityBuilder_BindAlbumvideoactivity.AlbumvideoactivitySubcomponent {
    private AlbumvideoactivitySubcomponentImpl(Albumvideoactivity activity) {}

    @Override
    public void inject(Albumvideoactivity activity) {
      injectAlbumvideoactivity(activity);
    }

    /**
     * This is the last entry in the dispatcher map, and its subcomponent follows the same
     * five-step injection as the others.
     */
    private Albumvideoactivity injectAlbumvideoactivity(Albumvideoactivity instance) {
      ActivityBase_MembersInjector.injectMyApplication(
          instance, DaggerAppComponent.this.providesMyApplicationProvider.get());
      ActivityBase_MembersInjector.injectMDataManager(
          instance, DaggerAppComponent.this.providesDataManagerProvider.get());
      ActivityBase_MembersInjector.injectMSchedulerProvider(
          instance,
          AppModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
              DaggerAppComponent.this.appModule));
      ActivityBase_MembersInjector.injectLocalBroadcastManager(
          instance, DaggerAppComponent.this.providesLocalBroadcastInstanceProvider.get());
      ActivityBase_MembersInjector.injectMNetworkUtils(
          instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      return instance;
    }
  }
}
