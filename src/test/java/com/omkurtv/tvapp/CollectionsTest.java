/*
 * Robolectric tests for the Toplam screens, the card list screens and the focus listeners. Each
 * test runs against the ApiServer that serve() starts before it, and the server is stopped after
 * it. Views fill only when an answer comes, so each check first waits with waitFor on a condition,
 * such as an adapter being set or an ad text being non-empty. The expected names and counts come
 * from the server's data.
 */
package com.omkurtv.tvapp;

import static com.omkurtv.tvapp.stub.StartApp.serve;
import static com.omkurtv.tvapp.stub.StartApp.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.base.VodAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.beanry.AdvBean;
import com.github.tvbox.osc.ui.activity.*;
import com.omkurtv.tvapp.stub.ApiServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {
    ApiServer server;

    @Before
    public void open() throws Exception {
        server = serve();
    }

    @After
    public void close() {
        server.stop();
    }

    @Test
    public void toplamShowsTilesAndAdAndOpensLists() throws Exception {
        ToplamActivity toplam = Robolectric.buildActivity(ToplamActivity.class).setup().get();
        ImageView[] images = {toplam.adImage39, toplam.adImage40, toplam.adImage41, toplam.adImage42, toplam.adImage71};
        waitFor(() -> java.util.Arrays.stream(images).allMatch(i -> i.getDrawable() != null) && toplam.homeAdText.length() > 0);
        for (ImageView image : images) {
            assertNotNull(image.getDrawable());
        }
        assertEquals("Muzika", toplam.advListFirst.get(3).name);
        assertEquals("Yengi Yil", toplam.homeAdText.getText().toString());
        int[] tiles = {R.id.kinolar, R.id.tiyatir, R.id.kartun, R.id.muzika};
        Class<?>[] screens = {ToplamkinoActivity.class, ToplamtiyatirActivity.class, ToplamkartonActivity.class, TitimfilimActivity.class};
        for (int i = 0; i < 4; i++) {
            // getNextStartedActivity takes the intent started by the click, so each tile is
            // checked against its own screen.
            toplam.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(toplam).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Opens the screen and waits for its list adapter, and also for the ad text when withAd is
     * set. It then checks the card count, the first card's name read through the adapter's list
     * and, with an ad, the ad text and image.
     */
    void assertCards(Class<? extends Activity> screen, int listId, int count, String first, boolean withAd) throws Exception {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = activity.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && (!withAd || ((TextView) activity.findViewById(R.id.tv_home_ad_0)).length() > 0));
        assertEquals(count, list.getAdapter().getItemCount());
        assertEquals(first, ((AdvBean.MsgDTO) ((VodAdapter) list.getAdapter()).list.get(0)).name);
        if (withAd) {
            assertEquals("Yengi Yil", ((TextView) activity.findViewById(R.id.tv_home_ad_0)).getText().toString());
            ImageView ad = activity.findViewById(R.id.ad_user_img_0);
            // The ad text can be set before the image drawable arrives, so the image gets its own
            // wait.
            waitFor(() -> ad.getDrawable() != null);
            assertNotNull(ad.getDrawable());
        }
    }

    @Test
    public void eachListScreenShowsItsCards() throws Exception {
        assertCards(ToplamkinoActivity.class, R.id.Toplam_kino_card, 4, "Kok Asman", true);
        assertCards(ToplamtiyatirActivity.class, R.id.Toplam_tiyatir_card, 4, "Anar Baghi", true);
        assertCards(ToplamkartonActivity.class, R.id.Toplam_kartun_card, 5, "Chaqqan Toshqan", true);
        assertCards(TitimfilimActivity.class, R.id.Titimfilim_card, 4, "Yipek Yoli", true);
        // The tilwizor screen has no ad slot, so withAd is false.
        assertCards(TilwizorActivity.class, R.id.Tilwizor_card, 6, "Ailidiki Kulke", false);
        // BendWeixin is only checked to build and have a content view.
        assertNotNull(Robolectric.buildActivity(BendWeixin.class).setup().get().findViewById(android.R.id.content));
    }

    @Test
    public void focusScalesTo105AndBack() {
        // Each listener animates the scale. Idling the main looper for 400 ms lets the animation
        // end before the scale is read: gaining focus ends at 1.05 on Y, and losing it returns to
        // 1.0 on X.
        View.OnFocusChangeListener[] listeners = {new FocusScaleListener(), new ArtislaFocusScaleListener(), new ToplamnahxaFocusScaleListener()};
        for (View.OnFocusChangeListener listener : listeners) {
            View view = new View(Robolectric.buildActivity(Activity.class).setup().get());
            listener.onFocusChange(view, true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            assertEquals(1.05f, view.getScaleY(), 0.001f);
            listener.onFocusChange(view, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            assertEquals(1.0f, view.getScaleX(), 0.001f);
        }
    }
}
