package com.garlero.riseliving.di.module

import android.content.Context
import com.garlero.riseliving.network.ServerAPI
import com.garlero.riseliving.network.ServerResidentAPI
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

/**
 * The server API over Retrofit and OkHttp. The server's address is a setting, not part of the build: it is
 * kept in SharedPreferences (file [SERVER_PREFS], key [KEY_BASE_URL]) and read on every request, so a
 * changed address takes effect on the next call. With no address set every call fails with an IOException
 * and reaches no host.
 */
@Module
object NetworkModule {

    const val SERVER_PREFS = "server_settings"
    const val KEY_BASE_URL = "base_url"

    /** Retrofit needs a base at build time; requests are moved onto the set address before they leave. */
    private val PLACEHOLDER_URL: HttpUrl = "http://server.invalid/".toHttpUrl()

    /** The server's base URL (e.g. "http://127.0.0.1:8080/api/"), or null when none is set. */
    fun getBaseUrl(context: Context): String? =
        context.getSharedPreferences(SERVER_PREFS, Context.MODE_PRIVATE).getString(KEY_BASE_URL, null)

    fun setBaseUrl(context: Context, baseUrl: String) {
        context.getSharedPreferences(SERVER_PREFS, Context.MODE_PRIVATE).edit().putString(KEY_BASE_URL, baseUrl).apply()
    }

    @Provides
    @Singleton
    fun providesGson(): Gson = GsonBuilder().create()

    @Provides
    @Singleton
    fun providesOkHttpClient(context: Context): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(BaseUrlInterceptor(context))
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

    @Provides
    @Singleton
    fun providesRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(PLACEHOLDER_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    @Provides
    @Singleton
    fun providesServerAPI(retrofit: Retrofit): ServerAPI = retrofit.create(ServerAPI::class.java)

    @Provides
    @Singleton
    fun providesServerResidentAPI(retrofit: Retrofit): ServerResidentAPI =
        retrofit.create(ServerResidentAPI::class.java)

    /**
     * Moves each request from the placeholder base onto the address in the setting, keeping the path below
     * the base and the query.
     */
    private class BaseUrlInterceptor(private val context: Context) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val base = getBaseUrl(context)?.toHttpUrlOrNull()
                ?: throw IOException("No server address is set")
            val relativePath = request.url.encodedPath.removePrefix(PLACEHOLDER_URL.encodedPath)
            val url = base.newBuilder()
                .addEncodedPathSegments(relativePath)
                .encodedQuery(request.url.encodedQuery)
                .build()
            return chain.proceed(request.newBuilder().url(url).build())
        }
    }
}
