/*
 * Declares one Retrofit endpoint that uploads a multipart file part to detectBug and delivers the
 * IdentifyPlantsResult through a coroutine continuation.
 */
package com.zaltelio.finder.identifier.data.network;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import model.IdentifyPlantsResult;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {
    @POST("detectBug")
    @Multipart
    Object detectBug(@Part MultipartBody.Part file, Continuation<? super IdentifyPlantsResult> continuation);
}
