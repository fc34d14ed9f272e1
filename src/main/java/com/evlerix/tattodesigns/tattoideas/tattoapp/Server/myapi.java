/*
 * Declares the server's PHP endpoints as a Retrofit interface: one GET for all categories, and two
 * form-encoded POSTs that each send a category id as the "category" field and return tattoos.
 */
package com.evlerix.tattodesigns.tattoideas.tattoapp.Server;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface myapi {

    @GET("AllCategory.php")
    Call<ResponseCategory> getCategory();

    @FormUrlEncoded
    @POST("tattooMain.php")
    Call<ResponseTattoo> getTattooByLimit(@Field("category") String categoryId);

    @FormUrlEncoded
    @POST("tattooByCategory.php")
    Call<ResponseTattoo> allTattoo(@Field("category") String categoryId);
}
