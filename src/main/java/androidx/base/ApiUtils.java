/*
 * Shared helpers for the other classes. Every server call is built by request, whose URL joins the
 * saved API address with an action name. Every answer goes through parseOk, which gives a bean on
 * code 200 and null otherwise. The toast helpers show short messages, one of them with an icon
 * from the toast_icon layout.
 */
package androidx.base;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.omkurtv.tvapp.R;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The app's helpers: device id, API address and sign, answers and toasts.
 */
public final class ApiUtils {

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * The URL of an action: the API address setting followed by the action.
     */
    public static String buildUrl(String action) {
        // Plain concatenation with no separator added, so the saved address must already end with
        // its own separator before the action name.
        return ConfigRepository.loadApi() + action;
    }

    /**
     * The request of an action, with the time in seconds and the sign over "null" that every
     * request carries.
     */
    public static HttpRequest<String> request(String action) {
        // t is whole seconds, truncated: 12345678 ms gives 12345. The sign input never changes, so
        // the same sign goes out on every request.
        return new HttpRequest<String>(buildUrl(action))
                .params("t", System.currentTimeMillis() / 1000)
                .params("sign", sign("null"));
    }

    /**
     * MD5 of the value as 32 lower-case hex digits.
     */
    public static String sign(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zero bytes, so %032x pads back to 32 digits; a digest
            // starting with byte 0x0f prints as 0f..., not f....
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // MD5 is required on every Java platform, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }

    public static void showIconToast(Context context, String text, int iconRes) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_icon, null);
        ((ImageView) view.findViewById(R.id.toast_icon)).setImageResource(iconRes);
        ((TextView) view.findViewById(R.id.toast_text)).setText(text);
        // A Toast given its own view shows that view in place of the default text layout.
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * The answer as the given bean when its code is 200, else null. A failure's msg is its reason
     * as text, so code is read before the bean is bound.
     */
    public static <T> T parseOk(String body, Class<T> type) {
        // For example, {"code":200,"msg":{...}} binds the whole object to type, while
        // {"code":403,"msg":"..."} gives null.
        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
        return json.get("code").getAsInt() == 200 ? new Gson().fromJson(json, type) : null;
    }
}
