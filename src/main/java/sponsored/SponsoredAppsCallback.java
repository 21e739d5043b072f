/*
 * Retrofit callback that stores the non-null list from a successful response in the static apps
 * field, which is volatile so every thread sees the latest list.
 */
package sponsored;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.AdConfigReceiver;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.api.LocalAdModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Keeps the sponsored apps from get-sponsored-apps.php. */
public class SponsoredAppsCallback implements Callback<List<LocalAdModel>> {
    /**
     * It starts as an empty list, and this class only ever replaces it with another non-null list.
     */
    public static volatile List<LocalAdModel> apps = new ArrayList<>();
    public final AdConfigReceiver receiver;

    public SponsoredAppsCallback(AdConfigReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onResponse(Call<List<LocalAdModel>> call, Response<List<LocalAdModel>> response) {
        if (response.isSuccessful() && response.body() != null) apps = response.body();
    }

    @Override
    public void onFailure(Call<List<LocalAdModel>> call, Throwable t) {
        // On failure, the previously stored list stays in place.
        t.printStackTrace();
    }
}
