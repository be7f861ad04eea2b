/*
 * Builds the HTTP stack used to talk to the v2.0 API. The authenticator and two interceptors are
 * taken from AuthApiClient, and the client also gets Chucker inspection, logging and timeouts.
 * That client and a Gson instance go into a single Retrofit, and each service interface is created
 * from it. Build in that order: interceptors and authenticator, then the client, then Retrofit,
 * then the services. Apart from the AuthApiClient objects, each provider builds a new instance per
 * call.
 */
package di

import android.content.Context
import app.api.withApiOrigin
import auth.AuthApiClient
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.ixvotix.apps.data.api.BookmarkService
import com.ixvotix.apps.data.api.CommentService
import com.ixvotix.apps.data.api.CouponService
import com.ixvotix.apps.data.api.EbookService
import com.ixvotix.apps.data.api.NovelPackageService
import com.ixvotix.apps.data.api.NovelService
import com.ixvotix.apps.data.api.PromoteService
import com.ixvotix.apps.data.api.PurchaseProductService
import com.ixvotix.apps.data.api.SearchService
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import timber.log.Timber
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object NetworkModule {

    private val tag = NetworkModule::class.java.simpleName

    private fun logDebug(message: String) {
        Timber.tag(tag).d(message)
    }

    fun provideUserAgentInterceptor(): Interceptor {
        return AuthApiClient.userAgentRequest
    }

    /**
     * Returns the object held by AuthApiClient as it is, not a new interceptor. The same holds for
     * the user-agent provider and provideAuthenticator.
     */
    fun provideAuthenticationInterceptor(): Interceptor {
        return AuthApiClient.authenticeptor
    }

    fun provideHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
        authenticator: Authenticator,
        interceptor: Interceptor,
        userAgent: Interceptor
    ): OkHttpClient {
        // Application interceptors run in the order they are added, and each sees the request as
        // changed by the ones before it. Here that order is interceptor, then Chucker, then the
        // logger, then userAgent, so Chucker and the logger record requests before userAgent acts
        // on them. Both interceptor and userAgent have type Interceptor, so passing them the other
        // way round reverses their order.
        return OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .authenticator(authenticator)
            .addInterceptor(interceptor)
            .addInterceptor(chuckerInterceptor)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(userAgent)
            .build()
    }

   fun provideAuthenticator(): Authenticator {
        return AuthApiClient.authenticator
    }

    fun provideApiVersion2_0_Retrofit(
        gson: Gson,
        okHttpClient: OkHttpClient,
    ): Retrofit {
        // Relative paths in the service interfaces resolve against this base. Retrofit's builder
        // throws if the resolved base does not end in a slash.
        return Retrofit.Builder()
            .baseUrl(withApiOrigin("https://app.reader.example/api/v2.0/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }






    fun provideGson(): Gson {
        // serializeNulls writes null fields as JSON null instead of leaving them out. setLenient
        // lets the parser accept JSON that strict parsing would reject.
        return GsonBuilder()
            .serializeNulls()
            .setLenient()
            .create()
    }

    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor(::logDebug).also {
            // At level NONE nothing reaches logDebug. Raising the level sends each logged line to
            // Timber under the tag "NetworkModule".
            it.level = HttpLoggingInterceptor.Level.NONE
        }
    }

    fun provideChuckerInterceptor(context: Context): ChuckerInterceptor {
        // Uses Chucker's default settings, so only the Context is configured.
        return ChuckerInterceptor
            .Builder(context)
            .build()
    }

    /** Services */
    fun provideNovelService(retrofit: Retrofit): NovelService {
        // Each service is a proxy that Retrofit builds from the interface's annotations. Calls on
        // it go through the shared client and Gson converter.
        return retrofit.create(NovelService::class.java)
    }

     fun providePurchaseProductService(retrofit: Retrofit): PurchaseProductService {
        return retrofit.create(PurchaseProductService::class.java)
    }

    fun provideSearchService(retrofit: Retrofit): SearchService {
        return retrofit.create(SearchService::class.java)
    }

    fun providePromoteService(retrofit: Retrofit): PromoteService{
        return retrofit.create(PromoteService::class.java)
    }

    fun provideCouponService(retrofit: Retrofit): CouponService{
        return retrofit.create(CouponService::class.java)
    }

    fun provideBookmarkService(retrofit: Retrofit): BookmarkService {
       return  retrofit.create(BookmarkService::class.java)
    }

    fun provideNovelPackageService(retrofit: Retrofit): NovelPackageService {
        return retrofit.create(NovelPackageService::class.java)
    }

    fun provideCommentService(retrofit: Retrofit): CommentService {
        return retrofit.create(CommentService::class.java)
    }

    fun provideEbookService(retrofit: Retrofit): EbookService {
        return retrofit.create(EbookService::class.java)
    }

}
