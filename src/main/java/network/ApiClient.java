package network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.valletia.dtemonitoring.SplashScreen;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API client on the base URL that native-lib gives. Callbacks are delivered on the
 * main thread, where the callers show their dialogs.
 */
public class ApiClient {
    public static ApiService getApiService() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(SplashScreen.baseURL())
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build();
        return retrofit.create(ApiService.class);
    }
}
