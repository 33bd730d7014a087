package apiclient;

import com.ralsadex.gamezone.model.api.GameZoneService;

import app.config.ApiUrls;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The Retrofit client of the game-zone API, rebuilt when ApiUrls gives another base URL. */
public class ApiClient {
    private static GameZoneService service;
    private static String serviceBaseUrl;

    public static synchronized GameZoneService getService() {
        String baseUrl = ApiUrls.getBaseUrl();
        if (service == null || !baseUrl.equals(serviceBaseUrl)) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(GameZoneService.class);
            serviceBaseUrl = baseUrl;
        }
        return service;
    }
}
