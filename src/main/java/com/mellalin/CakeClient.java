/*
 * Declares the account backend's REST endpoints as a Retrofit interface. Each method is
 * asynchronous: it returns nothing and delivers the parsed response or the error to its Callback.
 * Most calls authenticate with the access_token query parameter.
 */
package com.mellalin;

import com.mellalin.pojo.CredentialsResponse;
import com.mellalin.pojo.LoginResponse;
import com.mellalin.pojo.LogoutResponse;
import com.mellalin.pojo.RemainingTrafficResponse;
import com.mellalin.pojo.ServersResponse;
import com.mellalin.pojo.SubscriberResponse;
import com.mellalin.pojo.VerifyResponse;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface CakeClient {
  /**
   * Every login field travels in the query string even though the method is POST, so no form body
   * is sent.
   */
  @POST("/user/login") void login(
      @Query("access_token") String access_token,
      @Query("auth_method") String auth_method,
      @Query("email") String email,
      @Query("carrier_id") String carrier_id,
      @Query("device_id") String device_id,
      @Query("device_type") String device_type,
      @Query("device_name") String device_name,
      @Query("mnc") String mnc,
      @Query("mcc") String mcc,
      Callback<LoginResponse> callback
  );

  /**
   * Username and password go form-encoded in the request body instead of the URL.
   */
  @FormUrlEncoded @POST("/user/verify") void verify(
      @Field("username") String username,
      @Field("password") String password,
      Callback<VerifyResponse> callback
  );

  @GET("/user/countries") void countries(
      @Query("access_token") String access_token,
      Callback<ServersResponse> callback
  );

  /**
   * country and type select which server credentials are returned.
   */
  @GET("/user/credentials") void credentials(
      @Query("access_token") String access_token,
      @Query("country") String country,
      @Query("type") String type,
      Callback<CredentialsResponse> callback
  );

  @GET("/user/remainingTraffic") void remainingTraffic(
      @Query("access_token") String access_token,
      Callback<RemainingTrafficResponse> callback
  );

  @GET("/user/logout") void logout(
      @Query("access_token") String access_token,
      Callback<LogoutResponse> callback
  );

  @GET("/user/current") void subscriber(
      @Query("access_token") String access_token,
      Callback<SubscriberResponse> callback
  );
}
