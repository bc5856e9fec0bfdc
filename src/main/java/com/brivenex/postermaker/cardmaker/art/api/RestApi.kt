/*
 * Dagger module that builds two Retrofit clients, each with its own OkHttp client, Moshi JSON
 * conversion and RxJava2 Observables subscribed on the io scheduler. The unqualified Retrofit
 * feeds ServiceApi and the one qualified "mapApi" feeds ServiceApi1. The base URLs are read only
 * when a Retrofit is built, so changing them affects only instances created afterwards.
 */
package com.brivenex.postermaker.cardmaker.art.api

import dagger.Module
import dagger.Provides
import dagger.Reusable

import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Named

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module // Makes Dagger provide the APIs below
object RestApi {

  /**
   * Must end in "/" or Retrofit.Builder.baseUrl throws, and relative paths such as "album_files"
   * resolve under it.
   */
  var baseUrl: String = "https://posters.example/api/v1/"
  var baseUrl1: String = "https://albums.example/api/"

  @Provides
  @Reusable
  @JvmStatic
  internal fun providePostApi(retrofit: Retrofit): ServiceApi {
    return retrofit.create(ServiceApi::class.java)
  }

  @Provides
  @Reusable
  @JvmStatic
  internal fun providePostApi1(@Named("mapApi") retrofit: Retrofit): ServiceApi1 {
    return retrofit.create(ServiceApi1::class.java)
  }

  @Provides
  @Reusable
  @JvmStatic
  internal fun createApiServices(): Retrofit {
    return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(buildClient()) // Okhttp client to be used
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
  }

  fun buildClient(): OkHttpClient {
    // BASIC logs request and response lines only, with no headers or bodies; read and write
    // timeouts keep OkHttp's defaults.
    return OkHttpClient().newBuilder().addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)) // Logging for all request & calls
        .retryOnConnectionFailure(true) // Retry request on connection failure
        .connectTimeout(60, TimeUnit.MINUTES).build()

  }

  @Provides
  @Reusable
  @Named("mapApi")
  @JvmStatic
  internal fun createApiServices1(): Retrofit {
    return Retrofit.Builder()
            .baseUrl(baseUrl1)
            .client(buildClient1()) // Okhttp client to be used
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
  }

  fun buildClient1(): OkHttpClient {
    // This is a separate OkHttpClient instance, so it does not share a connection pool with
    // buildClient.
    return OkHttpClient().newBuilder().addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)) // Logging for all request & calls
        .retryOnConnectionFailure(true) // Retry request on connection failure
        .connectTimeout(60, TimeUnit.MINUTES).build()

  }
}
