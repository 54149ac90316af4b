/*
 * Robolectric tests for the admin screens. Each test builds its backing data tree from JSON
 * through the OnlineVideosTest helpers, and forgetTree clears that tree after every test. device()
 * builds one member of the LocationData map. AdminOptionActivity's two buttons start
 * AdminFragmentActiviy with a "data" extra of "new" or "old", and the list screen then shows only
 * the devices with that userType, together with a total count. AdminActivity is checked for
 * turning down every key the test tries and for closing when there is no network.
 */
package com.lannorel.musicsync.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.musicsync.R;
import com.lannorel.musicsync.activities.AdminActivity;
import com.lannorel.musicsync.activities.AdminFragmentActiviy;
import com.lannorel.musicsync.activities.AdminOptionActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The admin key screen and the device lists behind it. */
@RunWith(RobolectricTestRunner.class)
public class AdminScreensTest {

    /**
     * JUnit creates a fresh temporary folder for each test and deletes it afterwards; it is passed
     * to the tree helper.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void forgetTree() {
        OnlineVideosTest.clearTree();
    }

    /**
     * The id is used both as the map key and as deviceId; for example, device("d1", "new", 3)
     * gives "d1":{"deviceId":"d1","deviceName":"Phone
     * d1","deviceTime":"12:00","userType":"new","count":3}.
     */
    private static String device(String id, String type, int count) {
        return "\"" + id + "\":{\"deviceId\":\"" + id + "\",\"deviceName\":\"Phone " + id
                + "\",\"deviceTime\":\"12:00\",\"userType\":\"" + type + "\",\"count\":" + count + "}";
    }

    @Test
    public void optionButtonsListNewOrOldUsersWithTheirCount() throws Exception {
        OnlineVideosTest.tree(tmp, "{\"LocationData\":{" + device("d1", "new", 3) + "," + device("d2", "old", 1)
                + "," + device("d3", "new", 7) + "}}");
        AdminOptionActivity options = Robolectric.buildActivity(AdminOptionActivity.class).setup().get();

        // The columns are: button id, expected "data" extra, expected row count, first row's id,
        // and first row's count as text. Among d1 new 3, d2 old 1 and d3 new 7, "new" matches d1
        // and d3 (2 rows, first d1 with "3"), and "old" matches only d2 (1 row with "1").
        Object[][] cases = {{R.id.button2, "new", 2, "d1", "3"}, {R.id.button3, "old", 1, "d2", "1"}};
        for (Object[] c : cases) {
            options.findViewById((Integer) c[0]).performClick();
            Intent started = shadowOf(options).getNextStartedActivity();
            assertEquals(AdminFragmentActiviy.class.getName(), started.getComponent().getClassName());
            assertEquals(c[1], started.getStringExtra("data"));

            AdminFragmentActiviy list = Robolectric.buildActivity(AdminFragmentActiviy.class, started).setup().get();
            OnlineVideosTest.settle();
            // The count label is the fixed prefix "Total Count : " followed by the number of
            // matching devices.
            assertEquals("Total Count : " + c[2], ((TextView) list.findViewById(R.id.count)).getText().toString());
            RecyclerView recycle = list.findViewById(R.id.recycle);
            assertEquals(c[2], recycle.getAdapter().getItemCount());
            View row = OnlineVideosTest.row(recycle, 0);
            assertEquals(c[3], ((TextView) row.findViewById(R.id.textView6)).getText().toString());
            assertEquals("Phone " + c[3], ((TextView) row.findViewById(R.id.textView7)).getText().toString());
            assertEquals(c[4], ((TextView) row.findViewById(R.id.textView9)).getText().toString());
        }
    }

    @Test
    public void aListLeftBeforeItsDataCameTakesNoneAfter() throws Exception {
        OnlineVideosTest.tree(tmp, "{\"LocationData\":{" + device("d1", "new", 3) + "}}");
        Intent started = new Intent(RuntimeEnvironment.getApplication(), AdminFragmentActiviy.class).putExtra("data", "new");
        // The screen is only created and then destroyed before the data arrives.
        ActivityController<AdminFragmentActiviy> list = Robolectric.buildActivity(AdminFragmentActiviy.class, started).create();
        list.destroy();
        OnlineVideosTest.settle();
        // After the data has settled, the label still shows only the prefix, so a destroyed list
        // must not take the late data.
        assertEquals("Total Count : ", ((TextView) list.get().findViewById(R.id.count)).getText().toString());
    }

    @Test
    public void adminShowsItsFormAndRefusesAnyKey() {
        AdminActivity admin = Robolectric.buildActivity(AdminActivity.class).setup().get();
        OnlineVideosTest.settle();
        assertEquals(View.VISIBLE, admin.findViewById(R.id.button).getVisibility());
        assertEquals(View.VISIBLE, admin.findViewById(R.id.editText).getVisibility());
        assertEquals(View.GONE, admin.findViewById(R.id.progressBar2).getVisibility());

        // These four keys include the empty string, and none of them may start another screen or
        // close the admin screen.
        for (String key : new String[]{"", "authorize_key", "admin", "0000"}) {
            ((EditText) admin.findViewById(R.id.editText)).setText(key);
            admin.findViewById(R.id.button).performClick();
            OnlineVideosTest.settle();
            assertNull(shadowOf(admin).getNextStartedActivity());
            assertFalse(admin.isFinishing());
        }
    }

    @Test
    public void adminWithoutNetworkCloses() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the app see no connection, so the admin screen
        // finishes during start-up and hides its button.
        shadowOf(cm).setActiveNetworkInfo(null);
        AdminActivity admin = Robolectric.buildActivity(AdminActivity.class).setup().get();
        assertTrue(admin.isFinishing());
        assertEquals(View.GONE, admin.findViewById(R.id.button).getVisibility());
    }
}
