/*
 * Tests the app's entry path and its two built-in story lists. The first test follows the
 * manifest's launcher intent from Splass to MainActivity and checks the default list. The other
 * two switch lists, tap one title, and check that the matching page shows that title, its number
 * and its story.
 */
package com.valsavan.jamie_alqasas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Starts the manifest's launcher activity and follows it on to MainActivity. */
    @Test
    public void start() throws Exception {
        // Reads the launcher intent from the manifest, so the test fails if another activity is
        // declared as the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.valsavan.jamie_alqasas");
        assertEquals(Splass.class.getName(), launch.getComponent().getClassName());
        Splass splass = Robolectric.buildActivity(Splass.class, launch).setup().get();
        // Splass hides its action bar.
        assertFalse(splass.getSupportActionBar().isShowing());

        ShadowActivity shadow = shadowOf(splass);
        // The splash thread starts MainActivity and then finishes, so waiting for the finish sees both.
        for (int i = 0; i < 50 && !splass.isFinishing(); i++) {
            Thread.sleep(100);
        }
        // getNextStartedActivity takes the recorded intent off the queue, so each started activity
        // is read once.
        Intent next = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splass.isFinishing());

        // Builds MainActivity from the very intent Splass sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ListView list = main.findViewById(R.id.list);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The first title comes from the stores.db that MainActivity copies out of its assets.
        assertEquals("الجار الأمين", list.getAdapter().getItem(0));
    }

    @Test
    public void islamicStoriesOpenInIslamPage() {
        // Position 1 in the islamiaHelper list should show number 2.
        openFromList(R.id.btn_islamia, 1, islamPage.class, "رغيف الخبز", "كان رجل فقير", 2);
    }

    @Test
    public void variousStoriesOpenInRaebPage() {
        // Position 2 in the mnuaaHelper list should show number 3; in both cases the number is one
        // more than the position.
        openFromList(R.id.btn_mnouaa, 2, raebPage.class, "النخلة والعاصفة", "هبت عاصفة", 3);
    }

    private void openFromList(int button, int position, Class<? extends Activity> page, String title,
                              String storyStart, int id) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(button).performClick();
        ListView list = main.findViewById(R.id.list);
        // Each table holds three titles.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(title, list.getAdapter().getItem(position));

        // Passing a null view still fires the list's click listener, with the position used as the
        // id as well.
        list.performItemClick(null, position, position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        Activity story = Robolectric.buildActivity(page, intent).setup().get();
        assertEquals(title, ((TextView) story.findViewById(R.id.texttitle)).getText().toString());
        // The number is shown wrapped as " { n } ", spaces included, so for example id 2 shows " {
        // 2 } ".
        assertEquals(" { " + id + " } ", ((TextView) story.findViewById(R.id.textnompr)).getText().toString());
        assertTrue(((TextView) story.findViewById(R.id.textstory)).getText().toString().startsWith(storyStart));
        // The page also uses the story title as its activity title.
        assertEquals(title, story.getTitle().toString());
    }
}
