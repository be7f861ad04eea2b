package di;

import android.content.Context;
import app.notification.dao.NovelRecommendNotificationDao;
import com.google.gson.Gson;
import com.ixvotix.apps.data.api.NovelService;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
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

  @Provides
  static Gson provideGson() {
    return NetworkModule.INSTANCE.provideGson();
  }

  @Provides
  static NovelRecommendNotificationDao provideNovelRecommendNotificationDao(@ApplicationContext Context context) {
    return DatabaseModule.INSTANCE.provideRecommendNotificationDatabaseHelper(
        DatabaseModule.INSTANCE.provideNovelRecommendNotificationDatabase(context));
  }

  @Provides
  static NovelService provideNovelService(Gson gson, @ApplicationContext Context context) {
    NetworkModule network = NetworkModule.INSTANCE;
    return network.provideNovelService(network.provideApiVersion2_0_Retrofit(gson, network.provideHttpClient(
        network.provideHttpLoggingInterceptor(), network.provideChuckerInterceptor(context), network.provideAuthenticator(),
        network.provideAuthenticationInterceptor(), network.provideUserAgentInterceptor())));
  }

  @Provides
  static com.ixvotix.apps.data.api.PromoteService providePromoteService(Gson gson, @ApplicationContext Context context) {
    NetworkModule network = NetworkModule.INSTANCE;
    return network.providePromoteService(network.provideApiVersion2_0_Retrofit(gson, network.provideHttpClient(
        network.provideHttpLoggingInterceptor(), network.provideChuckerInterceptor(context), network.provideAuthenticator(),
        network.provideAuthenticationInterceptor(), network.provideUserAgentInterceptor())));
  }

  @Provides
  static app.notification3.NotificationTokenRepository provideNotificationTokenRepository() {
    return NotificationModule.INSTANCE.provideNotificationTokenRepository();
  }
}
