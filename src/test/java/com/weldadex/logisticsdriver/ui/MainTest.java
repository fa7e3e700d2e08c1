/*
 * Logs in as an audited driver and checks the tabs against the test back end's data. The goods and
 * fuel lists page from 10 to 12 rows, and the six waybill pages hold 10 rows and then 2 each. The
 * me tab shows the driver and logs out through a dialog. Two further tests check that the me tab
 * still takes the authentication result after the main screen is recreated. They also check that
 * the goods and fuel lists show their empty views when the back end stops between login and the
 * main screen.
 */
package com.weldadex.logisticsdriver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.weldadex.logisticsdriver.AppStart;
import com.weldadex.logisticsdriver.AppTest;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.ui.activity.DriverAuthActivity;
import com.weldadex.logisticsdriver.ui.activity.LoginActivity;
import com.weldadex.logisticsdriver.ui.activity.MainActivity;
import com.weldadex.logisticsdriver.ui.fragment.GoodSrcFragment;
import com.weldadex.logisticsdriver.ui.fragment.MeFragment;
import com.weldadex.logisticsdriver.ui.fragment.OilFragment;
import com.weldadex.logisticsdriver.ui.fragment.OrderFragment;
import com.weldadex.logisticsdriver.ui.fragment.ScanOrderFragment;
import com.weldadex.network.vo.CityInfoBeanVo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** An audited driver logs in and sees each tab filled from the back end. */
public class MainTest extends AppTest {

    @Test
    public void auditedDriverLandsOnTheMainScreenWithFiveTabs() {
        Activity main = openMainAsAuditedDriver("13800000031");
        assertTrue(main instanceof MainActivity);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("Goods", tabs.getTabAt(0).getText());
        assertEquals("Me", tabs.getTabAt(4).getText());
    }

    @Test
    public void goodsTabPagesThroughTheGoodsHall() {
        Activity main = openMainAsAuditedDriver("13800000032");
        View goods = fragment(main, GoodSrcFragment.class).getView();
        RecyclerView list = goods.findViewById(R.id.rc_view);
        await(() -> list.getAdapter().getItemCount() == 10);
        ((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) fragment(main, GoodSrcFragment.class)).onLoadMore(goods.findViewById(R.id.refreshLayout));
        // Loading more adds a second page of 2 goods, for 12 in all.
        await(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void goodsBetweenCitiesWithoutGoodsShowTheEmptyView() {
        Activity main = openMainAsAuditedDriver("13800000033");
        GoodSrcFragment goods = fragment(main, GoodSrcFragment.class);
        await(() -> ((RecyclerView) goods.getView().findViewById(R.id.rc_view)).getAdapter().getItemCount() == 10);
        // Builds the result the city picker would return, a city read from JSON into its value
        // object. It hands that to the fragment with request code 50, as if the picker had closed.
        Intent picked = new Intent().putExtra("cityinfo", new Gson().fromJson("{\"name\":\"Lhasa\",\"code\":\"540100\"}", CityInfoBeanVo.class));
        goods.onActivityResult(50, Activity.RESULT_OK, picked);
        View empty = goods.getView().findViewById(R.id.ll_empty);
        // No goods start from that city, so the empty view appears while the start city shows its
        // name.
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("Lhasa", ((TextView) goods.getView().findViewById(R.id.tv_city_start)).getText().toString());
    }

    @Test
    public void waybillPagesListTheDriversWaybillsByStatus() {
        Activity main = openMainAsAuditedDriver("13800000034");
        List<Integer> counts = new ArrayList<>();
        for (Fragment page : fragments(main, OrderFragment.class)) {
            RecyclerView list = page.getView().findViewById(R.id.rcView);
            // A page may not have its adapter yet, so the wait checks for null before counting.
            await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            counts.add(list.getAdapter().getItemCount());
        }
        // There are six waybill pages: the first with 10 rows, the others with 2 each.
        assertEquals(6, counts.size());
        assertEquals(Integer.valueOf(10), counts.get(0));
        for (int i = 1; i < counts.size(); i++) {
            assertEquals(Integer.valueOf(2), counts.get(i));
        }
    }

    @Test
    public void scanTabShowsItsButton() {
        Activity main = openMainAsAuditedDriver("13800000035");
        assertNotNull(fragment(main, ScanOrderFragment.class).getView().findViewById(R.id.btn_scan));
    }

    @Test
    public void fuelTabPagesThroughTheStations() {
        Activity main = openMainAsAuditedDriver("13800000036");
        OilFragment fuel = fragment(main, OilFragment.class);
        RecyclerView list = fuel.getView().findViewById(R.id.rcView);
        await(() -> list.getAdapter().getItemCount() == 10);
        // Same paging as the goods tab: 10 rows, then 12 after loading more.
        fuel.onLoadMore(fuel.getView().findViewById(R.id.refreshLayout));
        await(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void meTabShowsTheDriverAndLogsOut() {
        Activity main = openMainAsAuditedDriver("13800000037");
        View me = fragment(main, MeFragment.class).getView();
        assertEquals("13800000037", text(me, R.id.tv_phone));
        assertEquals("Verified", text(me, R.id.tv_status));
        // These values are awaited, unlike the phone and status, which are checked at once.
        await(() -> "0 vehicles".equals(text(me, R.id.tv_cars_num)));
        await(() -> "¥0.00".equals(text(me, R.id.tv_oil_balance)));
        await(() -> "Please add your driving licence".equals(text(me, R.id.tv_driver_license_hint)));

        click(me, R.id.tv_logout);
        // The logout asks for confirmation in a dialog. Pressing its sure button opens the login
        // screen and finishes main.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvSure).performClick();
        Intent next = AppStart.awaitStartedActivity(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void meTabTakesTheAuthResultAfterTheMainScreenIsRecreated() {
        Activity login = AppStart.launch();
        register(login, "13800000039", "secret1");
        submitDocuments("张三", "310104198506153612");
        ((LoginActivity) login).toLogin();
        // After the documents are submitted, logging in opens the main screen directly rather than
        // authentication.
        login(login, "13800000039", "secret1");
        Intent opened = awaitScreen(login, MainActivity.class);
        // recreate() destroys and rebuilds the activity with its fragments, so the me fragment
        // checked here is the restored one.
        Activity main = Robolectric.buildActivity(MainActivity.class, opened).setup().recreate().get();
        View me = fragment(main, MeFragment.class).getView();
        click(me, R.id.ll_auth);
        Intent auth = awaitScreen(main, DriverAuthActivity.class);
        // Hands the authentication screen's OK result, with no data, back to the recreated main
        // screen; the me tab must then read Verified.
        shadowOf(main).receiveResult(auth, Activity.RESULT_OK, null);
        assertEquals("Verified", text(me, R.id.tv_status));
    }

    @Test
    public void listsShowTheirFailureStateWhenTheBackEndIsDown() {
        Activity login = AppStart.launch();
        register(login, "13800000038", "secret1");
        backend.approveDriver("13800000038");
        ((LoginActivity) login).toLogin();
        login(login, "13800000038", "secret1");
        Intent next = AppStart.awaitStartedActivity(login);
        // Stopped after login succeeded but before main starts, so the tabs' first loads fail.
        backend.stop();
        Activity main = AppStart.start(next);
        View goodsEmpty = fragment(main, GoodSrcFragment.class).getView().findViewById(R.id.ll_empty);
        await(() -> goodsEmpty.getVisibility() == View.VISIBLE);
        // The fuel tab's empty view has its own id, different from the goods tab's.
        View fuelEmpty = fragment(main, OilFragment.class).getView().findViewById(R.id.llEmpty);
        await(() -> fuelEmpty.getVisibility() == View.VISIBLE);
    }
}
