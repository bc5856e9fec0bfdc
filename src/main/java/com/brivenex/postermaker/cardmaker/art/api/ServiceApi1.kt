/*
 * A single endpoint served by the "mapApi" Retrofit client.
 */
package com.brivenex.postermaker.cardmaker.art.api

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ServiceApi1 {

  @GET("album_photos")
  fun getCategoryPosters(@Query("album_id") pageSize: String?): Observable<Response<ResponseBody>>

}
