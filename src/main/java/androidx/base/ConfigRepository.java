/*
 * Stores and reads three independent keys of the "config" preferences file. The beans go through
 * Gson as JSON text, and the API address is kept as a plain string.
 */
package androidx.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.beanry.InitBean;
import com.github.tvbox.osc.beanry.ReUserBean;
import com.google.gson.Gson;

/**
 * The app's saved state, as JSON in SharedPreferences: the init answer, the signed-in user and the
 * API address setting.
 */
public final class ConfigRepository {

    /**
     * Returned by loadApi while no address has been saved.
     */
    public static final String DEFAULT_API = "http://127.0.0.1:8080/api/";

    private static SharedPreferences prefs() {
        // Needs BaseActivity.context to be set before any call here.
        return BaseActivity.context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static InitBean loadInit() {
        // With nothing saved, getString gives null and Gson returns null, so callers see null
        // until saveInit runs.
        return new Gson().fromJson(prefs().getString("init", null), InitBean.class);
    }

    public static void saveInit(InitBean initBean) {
        // apply() updates the in-memory values at once and writes them to disk in the background.
        prefs().edit().putString("init", new Gson().toJson(initBean)).apply();
    }

    public static ReUserBean loadUser() {
        return new Gson().fromJson(prefs().getString("user", null), ReUserBean.class);
    }

    public static void saveUser(ReUserBean userBean) {
        prefs().edit().putString("user", new Gson().toJson(userBean)).apply();
    }

    public static String loadApi() {
        return prefs().getString("api", DEFAULT_API);
    }

    public static void saveApi(String api) {
        prefs().edit().putString("api", api).apply();
    }
}
