/*
 * Wires the network layer into the app-wide Hilt component: ServerAPIs supplies base URLs and API
 * keys as qualified Strings, which feed five Retrofit service interfaces. Only the @AuthRetrofit
 * service uses the shared OkHttpClient, built around ApiKeyInterceptor; the token, backup and
 * restore services each build a private client with their own header step, and the no-auth client
 * adds none. The unqualified Gson converter serves the token, restore and no-auth services; the
 * HTML-escaping-disabled one serves the auth and backup services. Every service and client is
 * @Singleton, so the Strings it receives are fixed when it is first created.
 */
package com.elsadex.instaxbo19.evocinema.di.module

import android.content.Context
import android.util.Log

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.ApiKeyInterceptor
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceBackupWithApiKey
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceNoAuth
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceRestore
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceWithAuth
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceWithToken
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.RestoreTokenInterceptor
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.ServerAPIs
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.tokenhandler.RestoreTokenProvider
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.tokenhandler.TokenProvider
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.tokenhandler.TokenProviderImpl
import com.elsadex.instaxbo19.evocinema.di.ApiKeyRetrofitBackup
import com.elsadex.instaxbo19.evocinema.di.AuthRetrofit
import com.elsadex.instaxbo19.evocinema.di.BaseUrl
import com.elsadex.instaxbo19.evocinema.di.BaseUrlBackupRestore
import com.elsadex.instaxbo19.evocinema.di.DeviceInfo
import com.elsadex.instaxbo19.evocinema.di.GsonConvertorDisabledHtmlEscaping
import com.elsadex.instaxbo19.evocinema.di.NetworkAPIKey
import com.elsadex.instaxbo19.evocinema.di.NetworkAPIKeyBackup
import com.elsadex.instaxbo19.evocinema.di.NoAuthRetrofit
import com.elsadex.instaxbo19.evocinema.di.ProductIdBackup
import com.elsadex.instaxbo19.evocinema.di.RestoreRetrofit
import com.elsadex.instaxbo19.evocinema.di.Token
import com.elsadex.instaxbo19.evocinema.di.TokenRetrofit
import com.elsadex.instaxbo19.evocinema.utility.network.NetworkHelper
import com.elsadex.instaxbo19.evocinema.utility.network.NetworkHelperImpl
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Unscoped, so this is re-read from ServerAPIs on each injection, but the singleton consumers
     * below keep the value they received first.
     */
    @NetworkAPIKey
    @Provides
    fun provideApiKey(): String {
        return ServerAPIs.getServerAPIs().registerAPIKey
    }

    /**
     * Fixed literal; the backup and restore clients send it as the productId header.
     */
    @ProductIdBackup
    @Provides
    fun provideProductId(): String {
        return "bo-41"
    }

    @NetworkAPIKeyBackup
    @Provides
    fun provideApiKeyBackupRestore(): String {
        return ServerAPIs.getServerAPIs().backupAndRestoreAPIKey
    }

    @DeviceInfo
    @Provides
    @Singleton
    fun provideDeviceInfo(): String {
        return Helper.getDeviceInfo()
    }

    /**
     * Unscoped, so each injection reads the preference as it is at that moment; a String already
     * injected does not follow later token changes.
     */
    @Token
    @Provides
    fun provideToken(): String {
        return InstaxPreferences.shared.apiToken
    }

    @BaseUrl
    @Provides
    fun provideBaseUrl(): String {
        return ServerAPIs.getServerAPIs().registerBaseURL
    }

    @BaseUrlBackupRestore
    @Provides
    fun provideBaseUrlBackupRestore(): String {
        return ServerAPIs.getServerAPIs().backupAndRestoreBaseURL
    }

    /**
     * The only service built on the shared OkHttpClient from provideOkHttpClient, so its requests
     * pass through ApiKeyInterceptor with the 30/90/90-second timeouts set there.
     */
    @Provides
    @Singleton
    @AuthRetrofit
    fun provideAuthNetworkService(
        @BaseUrl baseUrl: String,
        okHttpClient: OkHttpClient,
        @GsonConvertorDisabledHtmlEscaping gsonConverterFactory: GsonConverterFactory
    ): NetworkServiceWithAuth {

        // Retrofit rejects a base URL whose path does not end in "/", so a registerBaseURL without
        // it throws here when the singleton is first created.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()
            .create(NetworkServiceWithAuth::class.java)
    }

    @Provides
    @Singleton
    @ApiKeyRetrofitBackup
    fun provideApiKeyBackupNetworkService(
        @BaseUrlBackupRestore baseUrl: String,
        @ProductIdBackup productId: String,
        @NetworkAPIKeyBackup apiKey: String,
        @GsonConvertorDisabledHtmlEscaping gsonConverterFactory: GsonConverterFactory,
        @DeviceInfo log: String
    ): NetworkServiceBackupWithApiKey {
        Log.d("TAG", "provideTokenNetworkService")

        // Copies each outgoing request and sets x-api-key, productId and log on the copy; header()
        // replaces any existing value of the same name, so these values override headers declared
        // on the service methods.
        val logging = Interceptor { chain ->
            val original = chain.request()
            val request = original.newBuilder()
                .header("x-api-key", apiKey)
                .header("productId", productId)
                .header("log", log)
                .build()
            chain.proceed(request)
        }


        // A fresh builder, so this client shares no interceptors or timeouts with the other
        // clients in this module; a timeout change has to be made in each provider separately.
        val clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
            .addInterceptor(logging)


        // Connect gives up after 30 seconds; the read and write limits of 90 seconds apply to each
        // I/O operation, not to the whole call.
        val timeoutInSecond: Long = 30
        clientBuilder.connectTimeout(timeoutInSecond, TimeUnit.SECONDS)
        clientBuilder.readTimeout(90, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(90, TimeUnit.SECONDS)

        val client = clientBuilder.build()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(gsonConverterFactory)
            .build()
            .create(NetworkServiceBackupWithApiKey::class.java)
    }

    /**
     * Uses the register base URL and key with the default Gson converter, unlike the backup
     * service, which uses the HTML-escaping-disabled one.
     */
    @Provides
    @Singleton
    @TokenRetrofit
    fun provideTokenNetworkService(
        @BaseUrl baseUrl: String,
        @NetworkAPIKey apiKey: String,
        gsonConverterFactory: GsonConverterFactory,
        @DeviceInfo log: String
    ): NetworkServiceWithToken {
        Log.d("TAG", "provideTokenNetworkService")

        // Same header step as the backup client but without productId: each request gets x-api-key
        // and log before it is sent.
        val logging = Interceptor { chain ->
            val original = chain.request()
            val request = original.newBuilder()
                .header("x-api-key", apiKey)
                .header("log", log)
                .build()
            chain.proceed(request)
        }


        val clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
            .addInterceptor(logging)


        val timeoutInSecond: Long = 30
        clientBuilder.connectTimeout(timeoutInSecond, TimeUnit.SECONDS)
        clientBuilder.readTimeout(90, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(90, TimeUnit.SECONDS)

        val client = clientBuilder.build()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(gsonConverterFactory)
            .build()
            .create(NetworkServiceWithToken::class.java)
    }

    /**
     * Headers for this client come from RestoreTokenInterceptor, which receives the backup key,
     * productId, device info and the shared RestoreTokenProvider.
     */
    @Provides
    @Singleton
    @RestoreRetrofit
    fun provideRestoreNetworkService(
        @BaseUrlBackupRestore baseUrl: String,
        @NetworkAPIKeyBackup apiKey: String,
        @ProductIdBackup productId: String,
        gsonConverterFactory: GsonConverterFactory,
        @DeviceInfo log: String,
        restoreTokenProvider: RestoreTokenProvider
    ): NetworkServiceRestore {
        val restoreTokenInterceptor =
            RestoreTokenInterceptor(apiKey, productId, log, restoreTokenProvider)
        val client = OkHttpClient.Builder()
            .addInterceptor(restoreTokenInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(90, TimeUnit.SECONDS)
            .writeTimeout(90, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(gsonConverterFactory)
            .build()
            .create(NetworkServiceRestore::class.java)
    }

    /**
     * Singleton, so the restore interceptor and any other injector of RestoreTokenProvider get the
     * same instance.
     */
    @Provides
    @Singleton
    fun provideRestoreTokenProvider(
    ): RestoreTokenProvider {
        return RestoreTokenProvider()
    }

    /**
     * Client with no interceptor: requests to the register base URL carry only the headers the
     * service methods declare.
     */
    @Provides
    @Singleton
    @NoAuthRetrofit
    fun provideNonAuthNetworkService(
        @BaseUrl baseUrl: String,
        gsonConverterFactory: GsonConverterFactory
    ): NetworkServiceNoAuth {

        // Starts from a new default client, so it carries no settings or interceptors from
        // provideOkHttpClient.
        val clientBuilder: OkHttpClient.Builder = OkHttpClient().newBuilder()

        val timeoutInSecond: Long = 30
        clientBuilder.connectTimeout(timeoutInSecond, TimeUnit.SECONDS)
        clientBuilder.readTimeout(90, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(90, TimeUnit.SECONDS)

        val client = clientBuilder.build()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(gsonConverterFactory)
            .build()
            .create(NetworkServiceNoAuth::class.java)
    }

    /**
     * One NetworkHelperImpl per component, built with the application Context rather than an
     * Activity.
     */
    @Provides
    @Singleton
    fun provideNetworkHelper(@ApplicationContext context: Context): NetworkHelper =
        NetworkHelperImpl(context)


    /**
     * A single TokenProviderImpl over InstaxPreferences.shared, handed to ApiKeyInterceptor below.
     */
    @Provides
    @Singleton
    fun provideTokenProvider(): TokenProvider =
        TokenProviderImpl(InstaxPreferences.shared)

    /**
     * Built once, so the register API key and device info it receives stay fixed for the
     * component's lifetime.
     */
    @Provides
    @Singleton
    fun provideApiKeyInterceptor(
        @NetworkAPIKey apiKey: String,
        tokenProvider: TokenProvider,
        @DeviceInfo log: String
    ): ApiKeyInterceptor = ApiKeyInterceptor(apiKey, tokenProvider, log)

    /**
     * Unqualified OkHttpClient binding; in this module only provideAuthNetworkService injects it,
     * and the other services build their own clients.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(apiKeyInterceptor: ApiKeyInterceptor): OkHttpClient {
        val clientBuilder: OkHttpClient.Builder = OkHttpClient().newBuilder()

        val timeoutInSecond: Long = 30
        clientBuilder.connectTimeout(timeoutInSecond, TimeUnit.SECONDS)
        clientBuilder.readTimeout(90, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(90, TimeUnit.SECONDS)
        // Builder order does not matter for the timeouts, but a second addInterceptor call would
        // run after this interceptor on each request.
        clientBuilder.addInterceptor(apiKeyInterceptor)

        return clientBuilder.build()
    }

    @Provides
    @Singleton
    fun provideGsonConverterFactory(): GsonConverterFactory {

        return GsonConverterFactory.create()
    }

    /**
     * With escaping disabled the same a<b is written as "a<b"; parsing of responses is the same
     * either way, and only request bodies differ.
     */
    @Provides
    @Singleton
    @GsonConvertorDisabledHtmlEscaping
    fun provideGsonConverterFactoryDisableHtmlEscaping(): GsonConverterFactory {

        return GsonConverterFactory.create(
            GsonBuilder()
                .disableHtmlEscaping()
                .create()
        )
    }


}
