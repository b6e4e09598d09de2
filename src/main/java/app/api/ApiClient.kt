package app.api

import android.os.Build
import com.bumptech.glide.d_2
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obletix.R
import com.obletix.data.models.UserAuth
import com.obletix.data.models.UserPrefs
import com.obletix.data.models.stream.live.LiveCategory
import com.obletix.data.models.stream.live.LiveStream
import com.obletix.data.models.stream.live.epg.EPGListings
import com.obletix.data.models.stream.series.SeriesCategory
import com.obletix.data.models.stream.series.SeriesData
import com.obletix.data.models.stream.series.SeriesStream
import com.obletix.data.models.stream.vod.VodCategory
import com.obletix.data.models.stream.vod.VodData
import com.obletix.data.models.stream.vod.VodStream
import com.obletix.data.remote.adapters.GsonPostProcessingEnabler
import com.obletix.data.remote.adapters.StreamInfoAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import java.util.concurrent.TimeUnit

/**
 * The app's HTTP client for the account server (base URL R.string.account_server_url) and for the
 * playlists' Xtream-style providers ({base}/player_api.php?username=U&password=P&action=A).
 * Connect/read/write timeouts come from the user's settings, in seconds.
 */
object ApiClient {

    /** When set, used instead of R.string.account_server_url (tests point it at a stand-in). */
    @Volatile
    var accountServerUrl: String? = null

    /** The provider's JSON: "[]" for a missing info object, playlist ids stamped on parsed streams. */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(StreamInfoAdapterFactory())
        .registerTypeAdapterFactory(GsonPostProcessingEnabler())
        .create()

    /**
     * Each client built in retrofit derives from this one through newBuilder, so they share its
     * connection pool and dispatcher.
     */
    private val http = OkHttpClient()
    /**
     * The cache key is the pair itself, compared with equals. Any prefs or userAuth that differ by
     * equality rebuild the provider.
     */
    private var providerKey: Pair<UserPrefs, UserAuth?>? = null
    private var provider: XtreamApi? = null

    /** Account server: the device's account (see [AccountApi.authenticate]). */
    fun authenticator(prefs: UserPrefs): AccountApi =
        retrofit(prefs, accountServerUrl ?: d_2.a.getString(R.string.account_server_url)).create(AccountApi::class.java)

    /** Account server: app update download. */
    fun api(prefs: UserPrefs): AccountApi = authenticator(prefs)

    /** A provider at [baseUrl] (scheme://host[:port]) before login: use [XtreamApi.authenticate]. */
    fun xtream(prefs: UserPrefs, baseUrl: String): XtreamApi =
        retrofit(prefs, "${baseUrl.trimEnd('/')}/").create(XtreamApi::class.java)

    /** Makes the client for the logged-in provider of [userAuth] (again when [reset]). */
    @Synchronized
    fun setup(prefs: UserPrefs, userAuth: UserAuth?, reset: Boolean) {
        // The current provider is reused only when no reset is asked for and the same pair was
        // used to build it.
        if (!reset && provider != null && providerKey == (prefs to userAuth)) return
        // A null userAuth or serverInfo throws IllegalArgumentException. The provider and its key
        // are then left as they were.
        val serverInfo = requireNotNull(userAuth?.serverInfo) { "The playlist has no provider login" }
        provider = retrofit(prefs, serverInfo.getBaseUrl() + "/", userAuth).create(XtreamApi::class.java)
        providerKey = prefs to userAuth
    }

    /** The logged-in provider of [userAuth]; every request carries its username and password. */
    @Synchronized
    fun create(prefs: UserPrefs, userAuth: UserAuth?): XtreamApi {
        setup(prefs, userAuth, false)
        // setup either assigns provider or throws. Both methods lock the ApiClient object, and the
        // nested call re-enters the same monitor.
        return provider!!
    }

    /** The same as [create]; [xStream] (the live streams list) needs nothing else. */
    fun streams(prefs: UserPrefs, userAuth: UserAuth?, xStream: Boolean = false): XtreamApi = create(prefs, userAuth)

    /** The app's version code, sent to the account server. */
    fun versionCode(): Int = d_2.a.packageManager.getPackageInfo(d_2.a.packageName, 0).longVersionCode.toInt()

    private fun retrofit(prefs: UserPrefs, baseUrl: String, userAuth: UserAuth? = null): Retrofit {
        // Timeouts are read from prefs each time a client is built, so a changed setting applies
        // only to clients built afterwards. In OkHttp a value of 0 means no timeout.
        val client = http.newBuilder()
            .connectTimeout(prefs.connectTimeout.toLong(), TimeUnit.SECONDS)
            .readTimeout(prefs.connectReadTimeout.toLong(), TimeUnit.SECONDS)
            .writeTimeout(prefs.connectWriteTimeout.toLong(), TimeUnit.SECONDS)
        val user = userAuth?.userInfo
        // When a login is known, the credentials are added to the query of every request, after
        // the call's own parameters. Calls made through xtream have no userAuth and pass them
        // explicitly.
        if (user != null) client.addInterceptor { chain ->
            val url = chain.request().url.newBuilder()
                .addQueryParameter("username", user.username)
                .addQueryParameter("password", user.password)
                .build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            // Callbacks of enqueued calls (the live EPG) run on the main thread, as Retrofit does on
            // a device; other hosts (Robolectric) would otherwise run them on OkHttp's threads.
            .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
            .build()
    }
}

/** The account server (the maker's licence server). */
interface AccountApi {

    /** The account of this device; the body is the account JSON for Account.getInstance(json). */
    @FormUrlEncoded
    @POST("account")
    suspend fun authenticate(
        @Field("identifier") identifier: String,
        @Field("pin") pin: String,
        @Field("app") app: String = d_2.p(),
        @Field("model") model: String = Build.MODEL,
        @Field("manufacturer") manufacturer: String = Build.MANUFACTURER,
        @Field("platform") platform: String = "android",
        @Field("os_version") osVersion: String = Build.VERSION.SDK_INT.toString(),
        @Field("version_code") versionCode: Int = ApiClient.versionCode(),
    ): Response<String>

    /** The APK of app version [versionName]. */
    @Streaming
    @GET("update")
    suspend fun download(@Query("version") versionName: String): ResponseBody
}

/** An Xtream-style provider: player_api.php with the action as a query parameter. */
interface XtreamApi {

    /** Login: user_info (auth 1 = accepted) and server_info. */
    @GET("player_api.php")
    suspend fun authenticate(@Query("username") username: String?, @Query("password") password: String?): Response<UserAuth>

    @GET("player_api.php")
    suspend fun getLiveStreams(@Query("action") action: String): Response<List<LiveStream>>

    @GET("player_api.php")
    suspend fun getSeries(@Query("action") action: String): Response<List<SeriesStream>>

    @GET("player_api.php")
    suspend fun getVodStreams(@Query("action") action: String): Response<List<VodStream>>

    @GET("player_api.php")
    suspend fun getLiveCategories(@Query("action") action: String): Response<List<LiveCategory>>

    @GET("player_api.php")
    suspend fun getSeriesCategories(@Query("action") action: String): Response<List<SeriesCategory>>

    @GET("player_api.php")
    suspend fun getVodCategories(@Query("action") action: String): Response<List<VodCategory>>

    /**
     * This is the only call that does not suspend. Enqueued callbacks are delivered through the
     * main-thread executor set in retrofit.
     */
    @GET("player_api.php")
    fun getEpg(@Query("stream_id") streamId: Long, @Query("action") action: String): Call<EPGListings>

    @GET("player_api.php")
    suspend fun getStreamInfo(@Query("vod_id") vodId: Long, @Query("action") action: String): Response<VodData>

    /**
     * Callers supply the action string, for example "get_series_info" in AppSuspendTask.
     */
    @GET("player_api.php")
    suspend fun getSeriesInfo(@Query("series_id") seriesId: Long, @Query("action") action: String): Response<SeriesData>
}

/** Response.body() and raw().isSuccessful under the names UpdatePlaylistsWorker reads them by. */
val <T> Response<T>.body: T? get() = body()
val Response<*>.meta: okhttp3.Response get() = raw()
val okhttp3.Response.isSuccess: Boolean get() = isSuccessful
