/*
 * Provides the app-wide infrastructure by calling the app's Kotlin module objects through their
 * INSTANCE fields: the IO dispatcher, Gson, Retrofit and the API services built on it, plus
 * standalone databases and repositories. Retrofit is the only scoped binding, so it and its HTTP
 * client are built once per singleton component and every service call shares them. Everything
 * else is unscoped, so each request calls back into the Kotlin object. The services and dispatcher
 * feed RepositoryModule; the notification DAO and clear repository also feed FragmentModule.
 */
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

import javax.inject.Singleton;
import kotlinx.coroutines.CoroutineDispatcher;
import retrofit2.Retrofit;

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

  /**
   * Opens the recommend-notification database and wraps it in its helper in one call. With no
   * scope, every request for this DAO repeats both steps, including the request made for
   * provideClearRecommendNotificationRepository.
   */
  @Provides
  static NovelRecommendNotificationDao provideNovelRecommendNotificationDao(@ApplicationContext Context context) {
    return DatabaseModule.INSTANCE.provideRecommendNotificationDatabaseHelper(
        DatabaseModule.INSTANCE.provideNovelRecommendNotificationDatabase(context));
  }

  /**
   * Builds the HTTP client inline from five pieces: the logging and Chucker interceptors, the
   * authenticator, the authentication interceptor and the user-agent interceptor. None of them is
   * a Dagger binding, so changing one means editing this call. The Gson passed in is fetched only
   * once, because this scoped method runs once.
   */
  @Provides
  @Singleton
  static Retrofit provideRetrofit(Gson gson, @ApplicationContext Context context) {
    NetworkModule network = NetworkModule.INSTANCE;
    return network.provideApiVersion2_0_Retrofit(gson, network.provideHttpClient(
        network.provideHttpLoggingInterceptor(), network.provideChuckerInterceptor(context), network.provideAuthenticator(),
        network.provideAuthenticationInterceptor(), network.provideUserAgentInterceptor()));
  }

  /**
   * Each service provider runs per request, but always receives the one scoped Retrofit.
   */
  @Provides
  static NovelService provideNovelService(Retrofit retrofit) {
    return NetworkModule.INSTANCE.provideNovelService(retrofit);
  }

  @Provides
  static com.ixvotix.apps.data.api.PromoteService providePromoteService(Retrofit retrofit) {
    return NetworkModule.INSTANCE.providePromoteService(retrofit);
  }

  @Provides
  static com.ixvotix.apps.data.api.PurchaseProductService providePurchaseProductService(Retrofit retrofit) {
    return NetworkModule.INSTANCE.providePurchaseProductService(retrofit);
  }

  @Provides
  static com.ixvotix.apps.data.api.SearchService provideSearchService(Retrofit retrofit) {
    return NetworkModule.INSTANCE.provideSearchService(retrofit);
  }

  @Provides
  static com.ixvotix.apps.data.api.CouponService provideCouponService(Retrofit retrofit) {
    return NetworkModule.INSTANCE.provideCouponService(retrofit);
  }

  @Provides
  static com.ixvotix.apps.data.api.BookmarkService provideBookmarkService(Retrofit retrofit) {
    return NetworkModule.INSTANCE.provideBookmarkService(retrofit);
  }

  @Provides
  static com.ixvotix.apps.data.api.NovelPackageService provideNovelPackageService(Retrofit retrofit) {
    return NetworkModule.INSTANCE.provideNovelPackageService(retrofit);
  }

  @Provides
  static com.ixvotix.apps.data.api.CommentService provideCommentService(Retrofit retrofit) {
    return NetworkModule.INSTANCE.provideCommentService(retrofit);
  }

  @Provides
  static com.ixvotix.apps.data.api.EbookService provideEbookService(Retrofit retrofit) {
    return NetworkModule.INSTANCE.provideEbookService(retrofit);
  }

  @Provides
  static app.notification3.NotificationTokenRepository provideNotificationTokenRepository() {
    return NotificationModule.INSTANCE.provideNotificationTokenRepository();
  }

  /**
   * Opens the app database and takes the chapter-progress DAO from it on each request.
   */
  @Provides
  static com.ixvotix.apps.db.dao.ChapterProgressDao provideChapterProgressDao(@ApplicationContext Context context) {
    return DatabaseModule.INSTANCE.provideChapterProgressDao(DatabaseModule.INSTANCE.provideAppDatabase(context));
  }

  @Provides
  static app.notification.repository.ClearNotificationRepository provideClearRecommendNotificationRepository(
      NovelRecommendNotificationDao dao) {
    return DatabaseModule.INSTANCE.provideClearRecommendNotificationRepository(dao);
  }

  /**
   * These two repositories come from module objects called with no arguments, so they depend on
   * nothing bound here.
   */
  @Provides
  static com.ixvotix.apps.ui.block.BlockUserRepository provideBlockRepository() {
    return BlockModule.INSTANCE.provideBlockRepository();
  }

  @Provides
  static com.ixvotix.apps.ui.redeem.RedeemCouponRepository provideRedeemCouponRepository() {
    return RedeemModule.INSTANCE.provideRedeemCouponRepository();
  }
}
