/*
 * Robolectric tests for the home screen and the screens it opens. Each test runs against a fresh
 * ApiServer with "homeuser" signed up before it starts. openHome builds HomeActivity, takes the
 * HomeFragment from home_container and waits until the banners, the sixth section and the vip text
 * are loaded. The tests then drive the main looper by hand to check banner rotation, focus, member
 * info, tile navigation, search and the saved API address.
 */
package com.omkurtv.tvapp;

import static com.omkurtv.tvapp.stub.StartApp.serve;
import static com.omkurtv.tvapp.stub.StartApp.signUp;
import static com.omkurtv.tvapp.stub.StartApp.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.base.VodAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.beanry.NewBean;
import com.github.tvbox.osc.ui.activity.*;
import com.github.tvbox.osc.ui.fragment.HomeFragment;
import com.omkurtv.tvapp.stub.ApiServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    ApiServer server;
    HomeActivity activity;
    HomeFragment home;

    @Before
    public void signIn() throws Exception {
        server = serve();
        signUp(server, "homeuser");
    }

    @After
    public void close() {
        server.stop();
    }

    void openHome() throws Exception {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
        // Waiting on these three fields covers the banner, section and member answers before any
        // assertion runs.
        waitFor(() -> home.bannerList.size() == 6 && home.section6List.size() > 0 && home.vipText != null);
    }

    /** Whether every image but the elan, which nothing loads, has come. */
    boolean imagesShown(View view) {
        if (view instanceof ImageView) return view == home.elanImage || ((ImageView) view).getDrawable() != null;
        // Walks the view tree depth first and stops at the first image still missing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            if (!imagesShown(((ViewGroup) view).getChildAt(i))) return false;
        return true;
    }

    String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void bannersRotateAndFocusShowsOne() throws Exception {
        openHome();
        assertEquals(6, home.gridRecycler.getAdapter().getItemCount());
        assertEquals("Kok Asman", text(R.id.BannerName));
        // 3500 ms of looper time is enough here for the banner to move one step, from the first
        // title to the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("Anar Baghi", text(R.id.BannerName));

        // An image that comes after the focus lays the screen out again, which scrolls it back to
        // the focused tile.
        waitFor(() -> imagesShown(home.rootView));
        // Scrolling away first lets the check below show that focusing the tile brings the scroll
        // back to the top.
        home.findViewById(R.id.scrollView).scrollTo(0, 300);
        View tile = home.gridRecycler.getChildAt(0);
        assertTrue(tile.requestFocus());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Kok Asman", text(R.id.BannerName));
        assertTrue(tile.isSelected());
        assertEquals(0, home.findViewById(R.id.scrollView).getScrollY());
        // With focus held for ten more seconds, the banner keeps the focused tile's title, which
        // shows that focus stops the rotation; the tile also stays scaled to 1.15.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("Kok Asman", text(R.id.BannerName));
        assertEquals(1.15f, tile.getScaleX(), 0.01f);
    }

    @Test
    public void sixSectionsAreBound() throws Exception {
        openHome();
        int[] titles = {R.id.new1, R.id.new2, R.id.new3, R.id.new4, R.id.new5, R.id.new6};
        RecyclerView[] grids = {home.newRecycler1, home.newRecycler2, home.newRecycler3, home.newRecycler4, home.newRecycler5, home.newRecycler6};
        String[] names = {"Kino", "Tiyatir", "Kartun", "Muzika", "Tilwizor", "Hojjetlik"};
        for (int i = 0; i < 6; i++) {
            assertEquals(names[i], text(titles[i]));
            assertEquals(6, grids[i].getAdapter().getItemCount());
        }
        // The first vod of section two checks that sections are bound in order, not only counted.
        assertEquals("Anar Baghi", ((NewBean.ListBean.VlistBean) ((VodAdapter) home.newRecycler2.getAdapter()).list.get(0)).getVod_name());
    }

    @Test
    public void memberPanelShowsNameAndVipDays() throws Exception {
        openHome();
        assertEquals("homeuser", text(R.id.UserTel));
        // Expected text before any vip is set for the user.
        assertEquals("سىز تىخى ئالاھىدە VIP ئەزا ئەمەس", text(R.id.UserVip));
        assertNotNull(home.avatarImage.getDrawable());
        // Changing the server's name and vip, then reopening, checks that the panel reads them
        // again each time. After the name is cleared, the panel falls back to "homeuser".
        server.setName("homeuser", "Ali");
        server.setVip("homeuser", 5);
        openHome();
        assertEquals("Ali", text(R.id.UserTel));
        assertEquals("ئەزالىق ۋاقتى :  5 كۈن قالدى ", text(R.id.UserVip));
        server.setName("homeuser", null);
        openHome();
        assertEquals("homeuser", text(R.id.UserTel));
    }

    @Test
    public void leavingHomeStopsTheRotation() throws Exception {
        openHome();
        // commitNow removes the fragment at once. Ten seconds later the banner still shows its
        // first title, so the rotation stopped with the fragment.
        activity.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("Kok Asman", text(R.id.BannerName));
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        openHome();
        int[] tiles = {R.id.toplamlar, R.id.tvaza, R.id.ll_user_openVip, R.id.tvFind, R.id.tvMenu, R.id.tilwizor};
        Class<?>[] screens = {ToplamActivity.class, UserLoginActivity.class, BendWeixin.class, SearchActivity.class, SettingActivity.class, TilwizorActivity.class};
        // Each click's intent is read right after the click, pairing tiles[i] with screens[i].
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    VodAdapter search(String wd) throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Types into searchInput and clicks the button as a user would, then waits for the new
        // adapter.
        search.searchInput.setText(wd);
        search.findViewById(R.id.search_button).performClick();
        waitFor(() -> search.resultList.getAdapter() != null);
        return (VodAdapter) search.resultList.getAdapter();
    }

    @Test
    public void searchFindsByPartOfName() throws Exception {
        VodAdapter found = search("poyiz");
        assertEquals(1, found.getItemCount());
        assertEquals("Tunqi Poyiz", ((NewBean.ListBean.VlistBean) found.list.get(0)).getVod_name());
        // The count follows from the server's data, where two entries match this word.
        assertEquals(2, search("pomegranate").getItemCount());
    }

    @Test
    public void savedAddressIsWhereRequestsGo() throws Exception {
        // A second server whose address is then saved through the settings screen.
        ApiServer other = ApiServer.start(0);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The field starts with the address that serve() configured.
        assertEquals(server.apiAddress(), setting.apiInput.getText().toString());
        setting.apiInput.setText(other.apiAddress());
        setting.findViewById(R.id.api_save).performClick();
        assertTrue(setting.isFinishing());
        // Stopping the first server before searching shows that the search went to the newly saved
        // address.
        server.stop();
        assertEquals(1, search("dutar").getItemCount());
        other.stop();
    }
}
