/*
 * Retrofit interface for one registration call: a form-encoded POST to the base URL's own path,
 * returning the parsed PojoRegistration as an RxJava Observable.
 */
package com.lannorel.musicsync.data.network;

import com.lannorel.musicsync.pojo.PojoRegistration;
import com.lannorel.musicsync.utils.ConstantCodes;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiHelper {

    /**
     * Field names come from ConstantCodes; Retrofit leaves out any field whose value is null.
     */
    @FormUrlEncoded
    @POST("./")
    Observable<PojoRegistration> postRegister(@Field(ConstantCodes.KEY_DEVICEID) String deviceid,
                                              @Field(ConstantCodes.KEY_MESSAGETYPE) String messagetype,
                                              @Field(ConstantCodes.KEY_VERSION) String version,
                                              @Field(ConstantCodes.KEY_TOKEN) String token);



}
