// The start command (test scope; plain `mvn test` does not run it): starts the server stand-in on a
// free 127.0.0.1 port, points the app's API address setting at it, starts the launcher activity
// under Robolectric, saves target/start.png and prints the texts on screen. Tests share its helpers.
package com.omkurtv.tvapp.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.base.ApiUtils;
import androidx.base.ConfigRepository;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.beanry.ReUserBean;
import com.github.tvbox.osc.ui.activity.UserLoginActivity;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Starts the server stand-in and points this device (its id and the API address setting) at it. */
    public static ApiServer serve() throws Exception {
        ApiServer server = ApiServer.start(0);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        BaseActivity.context = RuntimeEnvironment.getApplication();
        ConfigRepository.saveApi(server.apiAddress());
        return server;
    }

    /** Registers the user at the server stand-in, as the sign-in dialog does, and saves it as the app's user. */
    public static void signUp(ApiServer server, String user) throws Exception {
        try (InputStream in = new URL(server.apiAddress() + "user_reg?pass=pw&user=" + user).openStream()) {
            ConfigRepository.saveUser(ApiUtils.parseOk(new String(in.readAllBytes(), StandardCharsets.UTF_8), ReUserBean.class));
        }
    }

    /** Runs the main looper until the condition holds, for 10 s at the most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void screenshot(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void start() throws Exception {
        ApiServer server = serve();
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ImageView qr = activity.findViewById(com.omkurtv.tvapp.R.id.QreCode);
        waitFor(() -> qr.getDrawable() != null && activity.logoImage.getDrawable() != null);
        screenshot(activity, "target/start.png");
        System.out.println("Sign-in screen (target/start.png), server at " + server.apiAddress() + ":");
        printTexts(activity.getWindow().getDecorView());
        server.stop();
    }
}
