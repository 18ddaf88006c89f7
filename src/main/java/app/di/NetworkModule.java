package app.di;

import dagger.Module;

/**
 * The network module: ApiServiceProvider builds the Retrofit ApiService from it. Holds no state.
 */
@Module
public final class NetworkModule {
}
