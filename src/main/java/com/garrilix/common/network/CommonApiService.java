package com.garrilix.common.network;

import com.zzxy.httplibrary.QdResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The app-server paths {@code unnamed.ApiRequester} posts to besides those of
 * {@code unnamed.ApiService}: form fields in, the {@link QdResponse} envelope out (payload left
 * untyped, but for the RTA answer whose callback takes the bean). The tree names none of these paths; they are chosen in the style of ApiService.
 */
public interface CommonApiService {

    @FormUrlEncoded
    @POST("Index/defaultInfo")
    Call<QdResponse> getDefault(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Index/listOne")
    Call<QdResponse> getListOne(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Index/listTwo")
    Call<QdResponse> getListTwo(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Users/byId")
    Call<QdResponse> getById(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Rta/isTarget")
    Call<QdResponse<com.garrilix.common.bean.RtaIsTargetBean>> getWithParam(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Ad/postData")
    Call<QdResponse> postData(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Ad/event")
    Call<QdResponse> getWithFive(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Index/flagged")
    Call<QdResponse> getFlagged(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Index/byIndex")
    Call<QdResponse> getByIndex(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Ad/postDataB")
    Call<QdResponse> postDataB(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Users/byName")
    Call<QdResponse> getByName(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Users/info")
    Call<QdResponse> getUserInfo(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Users/pairLegacy")
    Call<QdResponse> getPairLegacy(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Index/postDefault")
    Call<QdResponse> postDefault(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Index/sectionP")
    Call<QdResponse> getSectionP(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Users/current")
    Call<QdResponse> getCurrentUser(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Index/sectionO")
    Call<QdResponse> getSectionO(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Index/sectionG")
    Call<QdResponse> getSectionG(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Users/byToken")
    Call<QdResponse> getByToken(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Index/sectionA")
    Call<QdResponse> getSectionA(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Index/sectionB")
    Call<QdResponse> getSectionB(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Index/sectionC")
    Call<QdResponse> getSectionC(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Index/paged")
    Call<QdResponse> getPagedByIndex(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Task/fiveStrings")
    Call<QdResponse> getFiveStrings(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Users/byUserToken")
    Call<QdResponse> getByUserToken(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Users/byAccount")
    Call<QdResponse> getByAccount(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Index/postSectionA")
    Call<QdResponse> postSectionA(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Ad/postStrings")
    Call<QdResponse> postStrings(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Users/byPath")
    Call<QdResponse> getByPath(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("AliPay/postFive")
    Call<QdResponse> postFiveB(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Yidun/sendCode")
    Call<QdResponse> postByKey(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Index/sectionE")
    Call<QdResponse> getSectionE(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Ranking/getRank")
    Call<QdResponse> getRank(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Index/sectionN")
    Call<QdResponse> getSectionN(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Sign/postPair")
    Call<QdResponse> postPair(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Index/sectionF")
    Call<QdResponse> getSectionF(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Index/sectionH")
    Call<QdResponse> getSectionH(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Index/postDefaultB")
    Call<QdResponse> postDefaultB(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Users/pair")
    Call<QdResponse> getPair(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Index/sectionI")
    Call<QdResponse> getSectionI(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Index/sectionJ")
    Call<QdResponse> getSectionJ(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Index/sectionK")
    Call<QdResponse> getSectionK(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("ChongdianTool/pairSeven")
    Call<QdResponse> getPairSeven(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Ad/triple")
    Call<QdResponse> getTripleB(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Index/singleB")
    Call<QdResponse> getSingleB(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Index/sectionL")
    Call<QdResponse> getSectionL(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Index/pairFive")
    Call<QdResponse> getPairFive(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Index/sectionM")
    Call<QdResponse> getSectionM(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Hongbao/message")
    Call<QdResponse<com.garrilix.common.bean.walk.EnvelopeGetOneMessageBean>> getOneMessage(@Header("HEADER") String header, @FieldMap Map<String, String> params);
}
