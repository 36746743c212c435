// Stand-in for the request class of the app's minified HTTP library, which no registry serves:
// a GET of the URL with its params, sent with OkHttp, whose answer's body is handed to the
// callback on the main thread.
package androidx.base;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequest<T> {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final HttpUrl.Builder url;

    public HttpRequest(String url) {
        this.url = HttpUrl.parse(url).newBuilder();
    }

    /**
     * Sets the param; with isReplace false, a value is added beside an earlier one of that key.
     */
    public HttpRequest<T> params(String key, String value, boolean... isReplace) {
        if (isReplace.length > 0 && !isReplace[0]) {
            url.addQueryParameter(key, value);
        } else {
            url.setQueryParameter(key, value);
        }
        return this;
    }

    public HttpRequest<T> params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public void execute(final Callback callback) {
        CLIENT.newCall(new Request.Builder().url(url.build()).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body().string();
                new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(body));
            }
        });
    }

    /**
     * Gets the answer's body, or the failure when no answer came.
     */
    public abstract static class Callback {
        public abstract void onSuccess(String body);

        public void onError(Exception e) {
        }
    }
}
