package network;

import com.valletia.dtemonitoring.models.ResponseSaveData;
import com.valletia.dtemonitoring.models.syncResponse.SyncResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The API server's calls. Each form carries "data" (the call's own JSON) and "app_data" (the
 * session's request parameters); the site key goes in a header.
 */
public interface ApiService {
    @FormUrlEncoded
    @POST("login")
    Call<SyncResponse> postData(@FieldMap Map<String, String> params, @Header("site-key") String siteKey);

    @FormUrlEncoded
    @POST("sync")
    Call<SyncResponse> sync(@FieldMap Map<String, String> params, @Header("site-key") String siteKey);

    @FormUrlEncoded
    @POST("logout")
    Call<SyncResponse> logout(@FieldMap Map<String, String> params, @Header("site-key") String siteKey);

    @Multipart
    @POST("save_data")
    Call<ResponseSaveData> saveData(@Header("site-key") String siteKey, @Part("data") RequestBody data,
                                    @Part("app_data") RequestBody appData,
                                    @Part MultipartBody.Part evidenceOne, @Part MultipartBody.Part evidenceTwo);
}
