/*
 * Retrofit endpoints served by the baseUrl client; each call returns the raw Response so callers
 * check the status and parse the body themselves.
 */
package com.brivenex.postermaker.cardmaker.art.api

import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface ServiceApi {

  @POST("album_files")
  @Headers("id:APP_ID_PLACEHOLDER", "Content-Type:text/plain")
  fun getCategoryPosters(@Body data:RequestBody): Observable<Response<ResponseBody>>

  @GET("entries")
  fun getTestData(): Observable<Response<ResponseBody>>

}
