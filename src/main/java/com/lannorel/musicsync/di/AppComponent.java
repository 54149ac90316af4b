package com.lannorel.musicsync.di;

import com.lannorel.musicsync.MyApplication;
import com.lannorel.musicsync.data.network.NetworkUtils;
import com.lannorel.musicsync.rx.SchedulerProvider;

import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

/**
 * Application-wide singleton component.
 * modules:- includes the activity injection module along with the app module.
 */
@Singleton
@Component(modules = {AndroidInjectionModule.class, AppModule.class, ActivityBuilder.class})
public interface AppComponent {
    // Provision methods give objects not injected through AndroidInjection access to the
    // component's bindings.
    DataManager getDataManager();

    SchedulerProvider getSchedulerProvider();

    NetworkUtils getNetworkUtils();

    /**
     * Following methods will inject the types into its arguments.
     */
    void inject(MyApplication application);

    // Members injection uses the declared parameter type, so a subclass passed here gets only the
    // base type's @Inject fields.
    void inject(FragmentBase fragment);

    void inject(IntentServiceBase mBaseIntentService);

    void inject(ServiceBase serviceBase);
}
