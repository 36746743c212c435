/*
 * Builds a TV home screen: a horizontal strip of banner items with a large rotating banner image
 * and title, six grids of videos, navigation tiles with their own click handlers, and a user panel
 * with avatar, name and membership days. init() looks up the views, sets layout managers and
 * listeners, starts the background loaders and sends the user-info request. The static bind and
 * update methods take the fragment as a parameter and fill its lists and views from a NewBean or
 * the stored user bean. bannerList is read by both the rotation runnable and the grid focus
 * listener, which index it by position. The shared handler keeps the rotation going until the view
 * is destroyed.
 */
package com.github.tvbox.osc.ui.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.base.AnimUtils;
import androidx.base.AzaClick;
import androidx.base.BaseFragment;
import androidx.base.ChildAttachListener;
import androidx.base.ConfigRepository;
import androidx.base.FindClick;
import androidx.base.GridAdapter;
import androidx.base.HttpRequest;
import androidx.base.InitLoader;
import androidx.base.MenuClick;
import androidx.base.OpenVipClick;
import androidx.base.ApiUtils;
import androidx.base.ScrollToTop;
import androidx.base.SectionLoader;
import androidx.base.StringBuilderFactory;
import androidx.base.TilwizorClick;
import androidx.base.TopClick;
import androidx.base.UserInfoCallback;
import androidx.base.VodAdapter;
import androidx.base.ViewScaler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.tvbox.osc.beanry.InitBean;
import com.github.tvbox.osc.beanry.NewBean;
import com.github.tvbox.osc.beanry.ReUserBean;
import com.github.tvbox.osc.beanry.VodBanner;
import com.omkurtv.tvapp.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Raw list of VodBanner.ListBean entries, read by bannerIndex in the rotation and by adapter
     * position in the focus listener, so it must hold an entry for every index either of them
     * reaches.
     */
    public ArrayList bannerList = new ArrayList();
    /**
     * Each sectionNList collects copies of category N's items and backs the adapter of
     * newRecyclerN; nothing here clears them, so binding a section again appends to its earlier
     * items.
     */
    public ArrayList section1List = new ArrayList();
    public ArrayList section2List = new ArrayList();
    public ArrayList section3List = new ArrayList();
    public ArrayList section4List = new ArrayList();
    public ArrayList section5List = new ArrayList();
    public ArrayList section6List = new ArrayList();
    public InitBean initBean;
    /**
     * Holds only the most recent adapter, since every bind call reassigns it; setupItemClick acts
     * on whatever it holds at that moment.
     */
    public VodAdapter sectionAdapter;
    public RecyclerView gridRecycler;
    public ImageView avatarImage;
    public ImageView bannerImage;
    public ImageView elanImage;
    public TextView vipText;
    public TextView telText;
    public TvRecyclerView newRecycler1;
    public TvRecyclerView newRecycler2;
    public TvRecyclerView newRecycler3;
    public TvRecyclerView newRecycler4;
    public TvRecyclerView newRecycler5;
    public TvRecyclerView newRecycler6;
    public ReUserBean userBean;
    public TextView bannerName;
    public FrameLayout azaLayout;
    public FrameLayout menuLayout;
    public FrameLayout tilwizorLayout;
    public LinearLayout findLayout;
    public FrameLayout topLayout;
    public LinearLayout elanBox;
    public static final int initialIndex = 0;


    public GridAdapter gridAdapter;
    /**
     * Next bannerList position the rotation shows: it runs 0 through 5, and the tick that finds 6
     * resets it to 0.
     */
    public int bannerIndex = 0;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that builds the
     * fragment; bannerRunnable reschedules itself through it.
     */
    public Handler handler = new Handler();



    /**
     * Only logs the view; the navigation tiles get their own listener objects in init().
     */
    @Override
    public final void onClick(View v) {
        Log.d("HomeFragment", "onItemClick:" + v);
    }

    /**
     * Layout manager that reports it can scroll in neither direction, so a list using it does not
     * scroll by itself and is moved only by an enclosing scrolling parent.
     */
    public class NoScrollLayoutManager extends LinearLayoutManager {
        protected NoScrollLayoutManager()
        {
            super(null);
        }

        @Override
        public final boolean canScrollVertically() {
            return false;
        }

        @Override
        public final boolean canScrollHorizontally() {
            return false;
        }
    }

    /**
     * Each tick looks the banner views up again, shows entry bannerIndex, advances the index and
     * reschedules itself 3500 ms later. Trace: ticks with index 0 to 5 show entries 0 to 5 and
     * leave 6; the next tick shows nothing and resets to 0, so one cycle is seven ticks, 24.5
     * seconds, with the sixth entry staying up for two ticks.
     */
    public Runnable bannerRunnable = new Runnable() {
        @Override
        public final void run() {
            bannerImage = (ImageView) findViewById(R.id.QogSurat);
            bannerName = (TextView) findViewById(R.id.BannerName);
            // 在这里更新UI
            if(bannerIndex == 6){
                bannerIndex = 0;
            }
            else {
                if(bannerIndex == 0){
                   Glide.with(HomeFragment.this).load(((VodBanner.ListBean)bannerList.get(0)).getVod_pic_slide()).into(bannerImage);
                    bannerName.setText(((VodBanner.ListBean)bannerList.get(0)).getVod_name());
                }
                else{
                    Glide.with(HomeFragment.this).load(((VodBanner.ListBean)bannerList.get(bannerIndex)).getVod_pic_slide()).into(bannerImage);
                    bannerName.setText(((VodBanner.ListBean)bannerList.get(bannerIndex)).getVod_name());
                }
                bannerIndex = bannerIndex + 1;
            }
            // 执行下一次轮播
            handler.postDelayed(this, 3500);
        }
    };

    /**
     * Expects itemView to be a child of gridRecycler, because the focused item's adapter position
     * there is used as the index into bannerList.
     */
    public View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {


        @Override
        public final void onFocusChange(View itemView, boolean hasFocus) {
            Log.d("HomeFragment","HomeFragment:5555");

            if (itemView!= null){
                // The recycler itself is never marked selected; only its items mirror focus in
                // their selected state.
                if (itemView!= gridRecycler) {
                    itemView.setSelected(hasFocus);
                }
            }
            if (hasFocus) {
                // For a view that is not a child of gridRecycler this yields
                // RecyclerView.NO_POSITION (-1), and bannerList.get(-1) then throws.
                int index = gridRecycler.getChildAdapterPosition(itemView);
                ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);

                // Posting puts ScrollToTop on the scroll view's message queue, so it runs after
                // the current focus change has finished rather than inside it.
                scrollView.post(new ScrollToTop(scrollView));
                Log.d("HomeFragment", "onFocusChange:"+ index);
                bannerImage = (ImageView) findViewById(R.id.QogSurat);
                // The focused item picks the banner directly: focusing the item at position 2
                // shows entry 2's slide image and name, whatever the rotation was showing.
                Glide.with(HomeFragment.this).load(((VodBanner.ListBean)bannerList.get(index)).getVod_pic_slide()).into(bannerImage);
                bannerName.setText(((VodBanner.ListBean)bannerList.get(index)).getVod_name());
                AnimUtils.start(itemView.animate().scaleX(1.15f).scaleY(1.15f).setDuration(300L));
                // Focus stops the rotation; nothing in this listener restarts it.
                handler.removeCallbacks(bannerRunnable);

            } else {

                // Losing focus animates the item from the 1.15 focus scale back to 1.0 over the
                // same 300 ms.
                AnimUtils.start(ViewScaler.scale(itemView, 1.0f, 1.0f, 300L));
            }

        }
    };
    /**
     * Needs userBean, its msg and info to be non-null, and vip as well, since intValue() unboxes
     * it. The display name is shown when non-empty, otherwise the user field; in both cases a vip
     * of 30 builds the label from the prefix, 30 and the suffix, while 0 or less shows the fixed
     * non-member text.
     */
    public static void updateUserInfo(HomeFragment homeFragment) {
        homeFragment.avatarImage = (ImageView) homeFragment.findViewById(R.id.UsreAvatar);
        homeFragment.vipText = (TextView) homeFragment.findViewById(R.id.UserVip);
        homeFragment.telText = (TextView) homeFragment.findViewById(R.id.UserTel);
        // The default avatar drawable is shown until the picture loads, and stays if loading
        // fails.
        Glide.with(BaseFragment.context)
                .load(homeFragment.userBean.msg.info.pic)
                .placeholder(R.drawable.channel_user_avatar_default)
                .into(homeFragment.avatarImage);
        if(!TextUtils.isEmpty(homeFragment.userBean.msg.info.name)){
            String name = homeFragment.userBean.msg.info.name;
            if (name != null) {
                homeFragment.telText.setText(name);
                String vipName = "";
                if (homeFragment.userBean.msg.info.vip.intValue() > 0) {
                    vipName = StringBuilderFactory.create("ئەزالىق ۋاقتى :  ").append(homeFragment.userBean.msg.info.vip).append(" كۈن قالدى ").toString();
                } else {
                    vipName = "سىز تىخى ئالاھىدە VIP ئەزا ئەمەس";
                }
                homeFragment.vipText.setText(vipName);
            }
        }
        else{
            homeFragment.telText.setText(homeFragment.userBean.msg.info.user);
            String vipName = "";
            if (homeFragment.userBean.msg.info.vip.intValue() > 0) {
                vipName = StringBuilderFactory.create("ئەزالىق ۋاقتى :  ").append(homeFragment.userBean.msg.info.vip).append(" كۈن قالدى ").toString();
            } else {
                vipName = "سىز تىخى ئالاھىدە VIP ئەزا ئەمەس";
            }
            homeFragment.vipText.setText(vipName);
        }
    }


    /**
     * Attaches a new VodAdapter.OnItemClickListener to whichever adapter sectionAdapter holds at
     * call time, so it must run right after a bind step has assigned the adapter it is meant for.
     */
    public final void setupItemClick(NewBean newBean, int section ) {
        sectionAdapter.setOnItemClickListener(new VodAdapter.OnItemClickListener() {


        });
    }

    /**
     * Titles the first grid from category 0 and copies each item's picture, name and remarks into
     * a new VlistBean appended to section1List. getList() must hold at least one category. With an
     * empty item list the loop does not run: the title is set, but no adapter is assigned.
     */
    public static void bindNewSection1(HomeFragment homeFragment, NewBean newBean) {


        ((TextView)homeFragment.findViewById(R.id.new1)).setText(newBean.getList().get(0).getType_name());

        for(int i = 0; i < newBean.getList().get(0).getVlist().size(); i++){
            NewBean.ListBean.VlistBean dataBean = new NewBean.ListBean.VlistBean();
            dataBean.setVod_pic(newBean.getList().get(0).getVlist().get(i).getVod_pic());
            dataBean.setVod_name(newBean.getList().get(0).getVlist().get(i).getVod_name());
            dataBean.setVod_remarks(newBean.getList().get(0).getVlist().get(i).getVod_remarks());
            homeFragment.section1List.add(dataBean);
            // The adapter is rebuilt on every item; since each one wraps the same section1List,
            // the adapter left after the last item shows all of the items copied so far.
            homeFragment.sectionAdapter = new VodAdapter(homeFragment.section1List, BaseFragment.context);
            homeFragment.newRecycler1.setAdapter(homeFragment.sectionAdapter);
            homeFragment.setupItemClick(newBean, 0);
        }
    }
    /**
     * Same steps as bindNewSection1 for category 1, section2List and newRecycler2; needs at least
     * two categories.
     */
    public static void bindNewSection2(HomeFragment homeFragment, NewBean newBean) {


        ((TextView)homeFragment.findViewById(R.id.new2)).setText(newBean.getList().get(1).getType_name());

        for(int i = 0; i < newBean.getList().get(1).getVlist().size(); i++){
            NewBean.ListBean.VlistBean dataBean = new NewBean.ListBean.VlistBean();
            dataBean.setVod_pic(newBean.getList().get(1).getVlist().get(i).getVod_pic());
            dataBean.setVod_name(newBean.getList().get(1).getVlist().get(i).getVod_name());
            dataBean.setVod_remarks(newBean.getList().get(1).getVlist().get(i).getVod_remarks());
            homeFragment.section2List.add(dataBean);
            homeFragment.sectionAdapter = new VodAdapter(homeFragment.section2List, BaseFragment.context);
            homeFragment.newRecycler2.setAdapter(homeFragment.sectionAdapter);
            homeFragment.setupItemClick(newBean,1);
        }
    }
    /**
     * Same steps for category 2, section3List and newRecycler3; needs at least three categories.
     */
    public static void bindNewSection3(HomeFragment homeFragment, NewBean newBean) {



        ((TextView)homeFragment.findViewById(R.id.new3)).setText(newBean.getList().get(2).getType_name());

        for(int i = 0; i < newBean.getList().get(2).getVlist().size(); i++){
            NewBean.ListBean.VlistBean dataBean = new NewBean.ListBean.VlistBean();
            dataBean.setVod_pic(newBean.getList().get(2).getVlist().get(i).getVod_pic());
            dataBean.setVod_name(newBean.getList().get(2).getVlist().get(i).getVod_name());
            dataBean.setVod_remarks(newBean.getList().get(2).getVlist().get(i).getVod_remarks());
            homeFragment.section3List.add(dataBean);
            homeFragment.sectionAdapter = new VodAdapter(homeFragment.section3List, BaseFragment.context);
            homeFragment.newRecycler3.setAdapter(homeFragment.sectionAdapter);
            homeFragment.setupItemClick(newBean,2);
        }
    }
    /**
     * Same steps for category 3, section4List and newRecycler4; needs at least four categories.
     */
    public static void bindNewSection4(HomeFragment homeFragment, NewBean newBean) {

        ((TextView)homeFragment.findViewById(R.id.new4)).setText(newBean.getList().get(3).getType_name());

        for(int i = 0; i < newBean.getList().get(3).getVlist().size(); i++){
            NewBean.ListBean.VlistBean dataBean = new NewBean.ListBean.VlistBean();
            dataBean.setVod_pic(newBean.getList().get(3).getVlist().get(i).getVod_pic());
            dataBean.setVod_name(newBean.getList().get(3).getVlist().get(i).getVod_name());
            dataBean.setVod_remarks(newBean.getList().get(3).getVlist().get(i).getVod_remarks());
            homeFragment.section4List.add(dataBean);
            homeFragment.sectionAdapter = new VodAdapter(homeFragment.section4List, BaseFragment.context);
            homeFragment.newRecycler4.setAdapter(homeFragment.sectionAdapter);
            homeFragment.setupItemClick(newBean,3);
        }
    }
    /**
     * Same steps for category 4, section5List and newRecycler5; needs at least five categories.
     */
    public static void bindNewSection5(HomeFragment homeFragment, NewBean newBean) {
        ((TextView)homeFragment.findViewById(R.id.new5)).setText(newBean.getList().get(4).getType_name());

        for(int i = 0; i < newBean.getList().get(4).getVlist().size(); i++){
            NewBean.ListBean.VlistBean dataBean = new NewBean.ListBean.VlistBean();
            dataBean.setVod_pic(newBean.getList().get(4).getVlist().get(i).getVod_pic());
            dataBean.setVod_name(newBean.getList().get(4).getVlist().get(i).getVod_name());
            dataBean.setVod_remarks(newBean.getList().get(4).getVlist().get(i).getVod_remarks());
            homeFragment.section5List.add(dataBean);
            homeFragment.sectionAdapter = new VodAdapter(homeFragment.section5List, BaseFragment.context);
            homeFragment.newRecycler5.setAdapter(homeFragment.sectionAdapter);
            homeFragment.setupItemClick(newBean,4);
        }
    }
    /**
     * Same steps for category 5, section6List and newRecycler6; needs at least six categories.
     */
    public static void bindNewSection6(HomeFragment homeFragment, NewBean newBean) {


        ((TextView)homeFragment.findViewById(R.id.new6)).setText(newBean.getList().get(5).getType_name());

        for(int i = 0; i < newBean.getList().get(5).getVlist().size(); i++){
            NewBean.ListBean.VlistBean dataBean = new NewBean.ListBean.VlistBean();
            dataBean.setVod_pic(newBean.getList().get(5).getVlist().get(i).getVod_pic());
            dataBean.setVod_name(newBean.getList().get(5).getVlist().get(i).getVod_name());
            dataBean.setVod_remarks(newBean.getList().get(5).getVlist().get(i).getVod_remarks());
            homeFragment.section6List.add(dataBean);
            homeFragment.sectionAdapter = new VodAdapter(homeFragment.section6List, BaseFragment.context);
            homeFragment.newRecycler6.setAdapter(homeFragment.sectionAdapter);
            homeFragment.setupItemClick(newBean,5);
        }
    }

    /**
     * Views must be looked up before the layout managers and listeners are set on them; the
     * loaders and the request start last, once those views exist.
     */
    @Override
    public final void init() {
        this.gridRecycler = (RecyclerView) findViewById(R.id.gridRecyclerView);
        this.newRecycler1 = (TvRecyclerView) findViewById(R.id.NewR);
        this.newRecycler2 = (TvRecyclerView) findViewById(R.id.NewR2);
        this.newRecycler3 = (TvRecyclerView) findViewById(R.id.NewR3);
        this.newRecycler4 = (TvRecyclerView) findViewById(R.id.NewR4);
        this.newRecycler5 = (TvRecyclerView) findViewById(R.id.NewR5);
        this.newRecycler6 = (TvRecyclerView) findViewById(R.id.NewR6);
        this.elanBox = (LinearLayout) findViewById(R.id.elan_box);
        this.elanImage = (ImageView) findViewById(R.id.elan);


        // Five columns when isBaseOnWidth() is true, six otherwise.
        int NUM_COLUMNS = isBaseOnWidth() ? 5 : 6;


        // The banner strip scrolls horizontally, in normal order.
        gridRecycler.setLayoutManager(new LinearLayoutManager(BaseFragment.context, RecyclerView.HORIZONTAL, false));


        newRecycler1.setLayoutManager(new V7GridLayoutManager(BaseFragment.context, NUM_COLUMNS));
        newRecycler2.setLayoutManager(new V7GridLayoutManager(BaseFragment.context, NUM_COLUMNS));
        newRecycler3.setLayoutManager(new V7GridLayoutManager(BaseFragment.context, NUM_COLUMNS));
        newRecycler4.setLayoutManager(new V7GridLayoutManager(BaseFragment.context, NUM_COLUMNS));
        newRecycler5.setLayoutManager(new V7GridLayoutManager(BaseFragment.context, NUM_COLUMNS));
        // Resolves to the same count as the other grids: true gives NUM_COLUMNS, 5; false gives 6,
        // which NUM_COLUMNS also is then.
        newRecycler6.setLayoutManager(new V7GridLayoutManager(BaseFragment.context, isBaseOnWidth() ? NUM_COLUMNS : 6));



        bannerName = (TextView) findViewById(R.id.BannerName);
        azaLayout = (FrameLayout) findViewById(R.id.tvaza);
        menuLayout = (FrameLayout) findViewById(R.id.tvMenu);
        tilwizorLayout = (FrameLayout) findViewById(R.id.tilwizor);
        findLayout = (LinearLayout) findViewById(R.id.tvFind);
        topLayout = (FrameLayout) findViewById(R.id.toplamlar);
        findViewById(R.id.ll_user_openVip).setOnClickListener(new OpenVipClick(this));
        topLayout.setOnClickListener(new TopClick(this));
        findLayout.setOnClickListener(new FindClick(this));
        menuLayout.setOnClickListener(new MenuClick(this));
        azaLayout.setOnClickListener(new AzaClick(this));
        tilwizorLayout.setOnClickListener(new TilwizorClick(this));


        gridRecycler.addOnChildAttachStateChangeListener(new ChildAttachListener(this));


        initBean = ConfigRepository.loadInit();
        // Both loaders run on new threads, so init() returns without waiting for them.
        new Thread(new InitLoader(this)).start();
        initBean = ConfigRepository.loadInit();
        new Thread(new SectionLoader(this, 1)).start();
        // The stored user must hold msg with a token, which goes into the request's token
        // parameter and its signature.
        userBean = ConfigRepository.loadUser();
        String token = userBean.msg.token;
        // The t parameter is the current time in whole seconds: 12,345,678 ms becomes 12,345. The
        // sign parameter is computed from the string "token=" followed by the token.
        new HttpRequest(ApiUtils.buildUrl("get_info_phone")).params("token", token).params("t", System.currentTimeMillis() / 1000).params("sign", ApiUtils.sign("token=" + token)).execute(new UserInfoCallback(this));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears any pending banner tick so it cannot run findViewById against a view that is
        // gone.
        handler.removeCallbacks(bannerRunnable);
    }

    @Override
    public final int getLayoutId() {
        // Layout inflated for this fragment; every id looked up through findViewById() must exist in
        // it.
        return R.layout.fragment_home;
    }
}
