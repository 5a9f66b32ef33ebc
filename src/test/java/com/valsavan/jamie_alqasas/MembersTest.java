/*
 * Tests the members' section: FragmentStory shown inside MainActivity, and AddPostActivity, which
 * writes to it. Each test clears "Data" first, then publishes stories through the real
 * AddPostActivity form before opening the members view. It reads the rows in screen order, or the
 * dialog a row opens. The tests cover newest-first ordering, the offline message and retry,
 * case-blind prefix search kept across a restart, the story dialog and its tools, and the publish
 * checks.
 */
package com.valsavan.jamie_alqasas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** FragmentStory in MainActivity, and AddPostActivity that feeds it. */
@RunWith(RobolectricTestRunner.class)
public class MembersTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void clearStories() {
        // Setting null removes the whole "Data" node, so each test starts with no stories.
        FirebaseDatabase.getInstance().getReference("Data").setValue(null);
    }

    private void openMembers() {
        // The controller is kept so that tests can later pause and restart the same activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.btn_members).performClick();
        // The fragment commit is posted, not run at once, so the main looper is drained before its
        // views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns true only when the form passed its empty-field check and the screen finished.
     */
    private boolean publish(String name, String title, String story) {
        AddPostActivity add = Robolectric.setupActivity(AddPostActivity.class);
        ((EditText) add.findViewById(R.id.pName)).setText(name);
        ((EditText) add.findViewById(R.id.pTitle)).setText(title);
        ((EditText) add.findViewById(R.id.pStory)).setText(story);
        add.findViewById(R.id.pPublish).performClick();
        return add.isFinishing();
    }

    /** The titles of the rows on screen, from the top down. */
    private List<String> shownTitles() {
        // Runs pending adapter and layout work so the children read below match what is shown.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.recyclerview);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        // RecyclerView child order need not follow screen position, so rows are sorted by their
        // top edge to read them top-down.
        Collections.sort(rows, new Comparator<View>() {
            @Override
            public int compare(View a, View b) {
                return a.getTop() - b.getTop();
            }
        });
        List<String> titles = new ArrayList<>();
        for (View row : rows) titles.add(((TextView) row.findViewById(R.id.rTitleTv)).getText().toString());
        return titles;
    }

    @Test
    public void listsStoriesNewestFirst() {
        publish("سعيد", "القصة الأولى", "نص أول");
        publish("ليلى", "القصة الثانية", "نص ثان");
        openMembers();
        // While connected, inter is visible and in is not.
        assertEquals(View.VISIBLE, main.findViewById(R.id.inter).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.in).getVisibility());
        // The second story is listed above the first, so the newest comes first.
        assertEquals(List.of("القصة الثانية", "القصة الأولى"), shownTitles());
    }

    @Test
    public void noConnectionShowsMessageAndRetryChecksAgain() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network means no connection when the fragment checks.
        shadowOf(cm).setActiveNetworkInfo(null);
        openMembers();
        assertEquals("لايوجد اتصال بالإنترنت !", ((TextView) main.findViewById(R.id.conStatusTv)).getText().toString());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.inter).getVisibility());

        // Makes a connected Wi-Fi network active; the retry button must check again rather than
        // reuse the first result.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        main.findViewById(R.id.conStatusBtn).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.inter).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.in).getVisibility());
    }

    @Test
    public void searchKeepsStoriesStartingWithTheLowerCasedText() {
        publish("سعيد", "Desert Rain", "نص");
        publish("ليلى", "Mountain", "نص");
        publish("عمر", "deep sea", "نص");
        openMembers();
        ((SearchView) main.findViewById(R.id.searc)).setQuery("DE", false);
        assertEquals(List.of("Desert Rain", "deep sea"), shownTitles());
        ((SearchView) main.findViewById(R.id.searc)).setQuery("mo", false);
        assertEquals(List.of("Mountain"), shownTitles());
        // A full stop and restart keeps the "mo" filter in place.
        controller.pause().stop().restart().start().resume();
        assertEquals(List.of("Mountain"), shownTitles());
    }

    @Test
    public void rowOpensStoryDialog() throws Exception {
        publish("سعيد", "قصة الحوار", "نص القصة في الحوار");
        openMembers();
        RecyclerView list = main.findViewById(R.id.recyclerview);
        list.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("قصة الحوار", ((TextView) dialog.findViewById(R.id.texttitle)).getText().toString());
        // The author line carries a fixed prefix before the name.
        assertEquals("نُشرت بواسطة : سعيد", ((TextView) dialog.findViewById(R.id.textname)).getText().toString());
        assertFalse(((TextView) dialog.findViewById(R.id.stm)).getText().toString().isEmpty());
        assertEquals("نص القصة في الحوار", ((TextView) dialog.findViewById(R.id.textstory)).getText().toString());

        // Reads the fragment's private interstitial by reflection to check that it is not left
        // loaded once a story has opened.
        Field ad = FragmentStory.class.getDeclaredField("mInterstitialAd");
        ad.setAccessible(true);
        InterstitialAd interstitial = (InterstitialAd) ad.get(main.getSupportFragmentManager().findFragmentById(R.id.frame));
        assertFalse(interstitial.isLoaded());

        // Runs the same tool checks as the story pages on the dialog's content view, which leaves
        // the text size at 39sp.
        String text = StoryPageTest.checkTools(main, dialog.findViewById(android.R.id.content), shadowOf(main));
        assertTrue(text.contains("قصة الحوار\n\nنص القصة في الحوار"));
        // The tools are left showing when the dialog closes, yet one tap shows them on the next
        // dialog, so each new dialog starts with them hidden.
        dialog.findViewById(R.id.btn_seting).performClick();
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());

        // The next story opens at the size last chosen, and one tap opens its tools.
        list.getChildAt(0).performClick();
        TextView story = ShadowDialog.getLatestDialog().findViewById(R.id.textstory);
        // The size chosen in the earlier dialog, 39sp, carries over to the next story.
        assertEquals(StoryPageTest.sp(main, 39), story.getTextSize(), 0.01);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_seting).performClick();
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.btn_share).getVisibility());
        // Upload both starts AddPostActivity and dismisses the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.upload).performClick();
        assertEquals(AddPostActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void addedStoryIsListedAndFound() {
        openMembers();
        main.findViewById(R.id.post).performClick();
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(AddPostActivity.class.getName(), add.getComponent().getClassName());

        // An empty title is refused: the screen stays open and the fill-all-fields toast appears.
        assertFalse(publish("سعيد", "", "نص"));
        assertEquals("يرجى ملء جميع الحقول", ShadowToast.getTextOfLatestToast());
        assertTrue(publish("سعيد", "Lost Key", "وجدت المفتاح"));
        assertEquals("تم نشر القصة", ShadowToast.getTextOfLatestToast());

        // The story published after the list was built appears only after the activity is
        // restarted.
        controller.pause().stop().restart().start().resume();
        assertEquals(List.of("Lost Key"), shownTitles());
        ((SearchView) main.findViewById(R.id.searc)).setQuery("LOST", false);
        assertEquals(List.of("Lost Key"), shownTitles());
    }
}
