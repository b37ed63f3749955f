/*
 * Checks the four app-list screens against the shared lists in Util: each shows its own list in a
 * three-column grid, an empty list shows nothing, and a tap opens the store page or its web
 * fallback. The singleton outlives each test, so every test starts by resetting all four lists.
 */
package com.lorvemex.armorformcraft.common.apps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvemex.armorformcraft.MainActivity;
import com.lorvemex.armorformcraft.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppsTest {
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final Util util = Util.getInstance();
    /**
     * These are the singleton's live lists in the order LatestApps, TrendingApps, PopularApps and
     * NewApps read them, so index i pairs with screen i below.
     */
    private final List<ArrayList<AppData>> categories = Arrays.asList(
            util.getCategoryOne(), util.getCategoryTwo(), util.getCategoryThree(), util.getCategoryFour());

    @Before
    public void fillCategories() {
        for (int i = 0; i < 4; i++) {
            categories.get(i).clear();
            // Exactly one app per list: App 0 to App 3, with packages com.example.app0 to
            // com.example.app3.
            categories.get(i).add(new AppData("App " + i, "/no/logo.png", "com.example.app" + i));
        }
    }

    @Test
    public void eachListShowsItsCategory() {
        Fragment[] lists = {new LatestApps(), new TrendingApps(), new PopularApps(), new NewApps()};
        for (int i = 0; i < 4; i++) {
            RecyclerView list = host(lists[i]);
            assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
            assertEquals(1, list.getChildCount());
            assertEquals("App " + i, ((TextView) list.getChildAt(0).findViewById(R.id.appname)).getText().toString());
        }
    }

    @Test
    public void emptyCategoryShowsNoApps() {
        categories.get(0).clear();
        assertEquals(0, host(new LatestApps()).getChildCount());
    }

    @Test
    public void tapOpensStorePage() {
        host(new TrendingApps()).getChildAt(0).performClick();
        // Robolectric records started intents without resolving them by default, so the market:
        // link goes through; TrendingApps holds com.example.app1.
        assertEquals(Uri.parse("market://details?id=com.example.app1"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void tapOpensWebPageWithoutStoreApp() {
        // With activity checking on, starting an intent nothing resolves throws
        // ActivityNotFoundException; only the web page is registered, so the market: link fails
        // and the fallback starts. PopularApps holds com.example.app2.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app2"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        host(new PopularApps()).getChildAt(0).performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    private RecyclerView host(Fragment fragment) {
        // commitNow attaches the fragment at once, so its view exists when this returns.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.applist);
        // A RecyclerView creates its rows only during layout, so without this measure and layout
        // at a phone-sized 1080 by 1920 its child count would stay 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
