/*
 * Tells Dagger how to build the app-wide objects. Scope decides sharing: providers marked
 * @Singleton are built once per component. Unscoped providers run again for every injection site:
 * Context, OkHttpClient, Retrofit, the DAOs, ProfileService and PepperApi. Each service comes from
 * retrofit.create, so every service injected from one Retrofit shares its base URL, converters and
 * client.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.business.recharge.RechargeService
import com.jalberex.video.chat.db.AppDatabase
import com.jalberex.video.chat.db.DBManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * App-wide bindings of [AppComponent2]. The HTTP client and Retrofit are the ones
 * [HttpClientHolder] holds; the Retrofit services come from that Retrofit. The local database is
 * one [AppDatabase] and its DAOs.
 */
@Module
class AppModule {
    /**
     * Any class that injects Context gets the application itself, which outlives every activity.
     * No activity context comes out of this module.
     */
    @Provides
    fun provideContext(application: BMApplication): Context = application

    /**
     * Unscoped: each injection calls HttpClientHolder again, so whether all users share one client
     * is decided there, not here.
     */
    @Provides
    fun provideOkHttpClient(): OkHttpClient = HttpClientHolder.okHttpClient()

    @Provides
    fun provideRetrofit(): Retrofit = HttpClientHolder.retrofit()

    @Singleton
    @Provides
    fun provideLocalCache(retrofit: Retrofit): LocalCache = retrofit.create(LocalCache::class.java)

    @Singleton
    @Provides
    fun provideKvSource(retrofit: Retrofit): KvSource = retrofit.create(KvSource::class.java)

    @Singleton
    @Provides
    fun provideMallApiService(retrofit: Retrofit): MallApiService = retrofit.create(MallApiService::class.java)

    @Singleton
    @Provides
    fun provideAppDatabase(context: Context): AppDatabase =
        // the chats' notifications look brief profiles up on the main thread
        Room.databaseBuilder(context, AppDatabase::class.java, AppDatabase.NAME).allowMainThreadQueries().build()

    /**
     * Unscoped, but each call only asks the one singleton database for its DAO.
     */
    @Provides
    fun provideDatabaseSource(database: AppDatabase): DatabaseSource = database.databaseSource()

    @Singleton
    @Provides
    fun provideGameSource(retrofit: Retrofit): GameSource = retrofit.create(GameSource::class.java)

    @Singleton
    @Provides
    fun provideRechargeService(retrofit: Retrofit): RechargeService = retrofit.create(RechargeService::class.java)

    @Singleton
    @Provides
    fun provideBackpackService(retrofit: Retrofit): BackpackService = retrofit.create(BackpackService::class.java)

    @Singleton
    @Provides
    fun provideStrategyApi(retrofit: Retrofit): StrategyApi = retrofit.create(StrategyApi::class.java)

    @Singleton
    @Provides
    fun provideUserService(retrofit: Retrofit): UserService = retrofit.create(UserService::class.java)

    @Singleton
    @Provides
    fun provideFollowService(retrofit: Retrofit): FollowService = retrofit.create(FollowService::class.java)

    @Singleton
    @Provides
    fun provideListApi(retrofit: Retrofit): ListApi = retrofit.create(ListApi::class.java)

    @Singleton
    @Provides
    fun provideFeedApi(retrofit: Retrofit): FeedApi = retrofit.create(FeedApi::class.java)

    /**
     * Because the instance comes from retrofit.create, RecommendSelectCountryViewModel2 has to be
     * an interface of HTTP methods. Injection sites ask for it by that type, not by this method's
     * name.
     */
    @Singleton
    @Provides
    fun provideLiveListService(retrofit: Retrofit): RecommendSelectCountryViewModel2 =
        retrofit.create(RecommendSelectCountryViewModel2::class.java)

    @Provides
    fun provideProfileService(retrofit: Retrofit): ProfileService = retrofit.create(ProfileService::class.java)

    @Provides
    fun provideBriefProfileDao(database: AppDatabase): BriefProfileDao = database.briefProfileDao()

    @Provides
    fun providePepperApi(retrofit: Retrofit): PepperApi = retrofit.create(PepperApi::class.java)

    @Singleton
    @Provides
    fun provideLiveRoomService(retrofit: Retrofit): LiveRoomService = retrofit.create(LiveRoomService::class.java)

    @Singleton
    @Provides
    fun provideMultiRoomService(retrofit: Retrofit): MultiRoomService = retrofit.create(MultiRoomService::class.java)

    @Singleton
    @Provides
    fun providePkLiveService(retrofit: Retrofit): PkLiveService = retrofit.create(PkLiveService::class.java)
}
