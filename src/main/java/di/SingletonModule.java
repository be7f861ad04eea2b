package di;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Application-wide bindings, each taken from the app's Kotlin module objects.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class SingletonModule {
  private SingletonModule() {}

  @Provides
  static CoroutineDispatcher provideIoDispatcher() {
    return DispatcherModule.INSTANCE.providesIoDispatcher();
  }
}
