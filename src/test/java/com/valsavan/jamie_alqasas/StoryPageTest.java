/*
 * Checks that islamPage and raebPage behave alike: the story tools, the menu items with the up and
 * exit actions, and the native ad. open() starts MainActivity first, so stores.db has been copied,
 * then opens a page with a title from its own table. checkTools is shared with MembersTest, which
 * runs it on the members' story dialog.
 */
package com.valsavan.jamie_alqasas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.MailTo;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The tools, menu and native ad that islamPage and raebPage each offer. */
@RunWith(RobolectricTestRunner.class)
public class StoryPageTest {

    private static final List<Class<? extends Activity>> PAGES = Arrays.asList(islamPage.class, raebPage.class);
    /**
     * Each entry pairs with the page at the same index in PAGES, and each title must exist in that
     * page's table.
     */
    private static final String[] TITLES = {"الجار الأمين", "مفتاح الجد"};
    /**
     * These are the tool views that btn_seting shows and hides together.
     */
    static final int[] TOOLS = {R.id.btn_share, R.id.btn_cope, R.id.imagezoom, R.id.imageinzoom};

    private Activity open(int page) {
        // Only run for its onCreate, which copies stores.db so the page can read it.
        Robolectric.setupActivity(MainActivity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PAGES.get(page))
                .putExtra("title", TITLES[page]);
        return Robolectric.buildActivity(PAGES.get(page), intent).setup().get();
    }

    @Test
    public void toolsShareCopyAndZoom() {
        for (int page = 0; page < PAGES.size(); page++) {
            Activity a = open(page);
            String story = ((TextView) a.findViewById(R.id.textstory)).getText().toString();
            String text = checkTools(a, a.findViewById(android.R.id.content), shadowOf(a));
            assertTrue(text.contains(TITLES[page] + "\n\n" + story));
        }
    }

    /** Checks the story tools under root, whose text size starts at 23sp; returns the shared text. */
    static String checkTools(Activity a, View root, ShadowActivity shadow) {
        // The first tap on the control shows all four tools; the second tap, at the end, hides
        // them again as INVISIBLE.
        View control = root.findViewById(R.id.btn_seting);
        control.performClick();
        for (int id : TOOLS) assertEquals(View.VISIBLE, root.findViewById(id).getVisibility());

        root.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share chooser wraps the real send intent under EXTRA_INTENT, and its text holds the
        // title, a blank line, then the story.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);

        root.findViewById(R.id.btn_cope).performClick();
        ClipboardManager clipboard = a.getSystemService(ClipboardManager.class);
        // The copied text only has to be the start of the shared text.
        assertTrue(text.startsWith(clipboard.getPrimaryClip().getItemAt(0).getText().toString()));
        assertEquals("تم نسخ القصة", ShadowToast.getTextOfLatestToast());

        TextView story = root.findViewById(R.id.textstory);
        // At the smallest size, 23sp, zooming out leaves the size unchanged and shows a toast.
        root.findViewById(R.id.imageinzoom).performClick();
        assertEquals(sp(a, 23), story.getTextSize(), 0.01);
        assertEquals("لا يمكنك تصغير النص أكثر", ShadowToast.getTextOfLatestToast());
        // Steps are 1sp, so 17 taps go from 23 to the 40sp cap, and the other 3 only repeat the
        // can't-grow toast.
        for (int i = 0; i < 20; i++) root.findViewById(R.id.imagezoom).performClick();
        assertEquals(sp(a, 40), story.getTextSize(), 0.01);
        assertEquals("لا يمكنك تكبير النص أكثر", ShadowToast.getTextOfLatestToast());
        root.findViewById(R.id.imageinzoom).performClick();
        // One zoom-out from the cap gives 39sp, the size MembersTest expects to carry over.
        assertEquals(sp(a, 39), story.getTextSize(), 0.01);

        control.performClick();
        for (int id : TOOLS) assertEquals(View.INVISIBLE, root.findViewById(id).getVisibility());
        return text;
    }

    static float sp(Activity a, int size) {
        // Converts sp using the current display metrics, so the expected pixel size matches the
        // device configuration under test.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, a.getResources().getDisplayMetrics());
    }

    @Test
    public void menuItemsAndUpArrow() {
        for (int page = 0; page < PAGES.size(); page++) {
            Activity a = open(page);
            ShadowActivity s = shadowOf(a);
            s.clickMenuItem(R.id.action_settings);
            // Settings opens a store search by publisher, and Star opens this package's store
            // page.
            assertTrue(s.getNextStartedActivity().getDataString().contains("store/search?q=pub:"));
            s.clickMenuItem(R.id.action_star);
            assertTrue(s.getNextStartedActivity().getDataString().endsWith("details?id=com.valsavan.jamie_alqasas"));
            s.clickMenuItem(R.id.action_share);
            // Menu share is also a chooser, and its inner intent carries the store link.
            Intent share = s.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.valsavan.jamie_alqasas"));
            s.clickMenuItem(R.id.action_email);
            // MailTo parses the mailto data to check the address and subject separately.
            MailTo mail = MailTo.parse(s.getNextStartedActivity().getDataString());
            assertEquals("contact@mail.example", mail.getTo());
            assertEquals("مكتبة القصص", mail.getSubject());
            s.clickMenuItem(R.id.action_facebook);
            // The Facebook item opens an fb: link, and the About dialog's Facebook button does the
            // same.
            assertEquals("fb", s.getNextStartedActivity().getData().getScheme());

            s.clickMenuItem(R.id.action_about);
            Dialog about = ShadowDialog.getLatestDialog();
            assertTrue(about.isShowing());
            about.findViewById(R.id.what).performClick();
            assertEquals("api.whatsapp.com", s.getNextStartedActivity().getData().getHost());
            about.findViewById(R.id.faceb).performClick();
            assertEquals("fb", s.getNextStartedActivity().getData().getScheme());
            about.dismiss();

            assertFalse(a.isFinishing());
            // Up finishes the page, so a fresh page is opened to check that action_ext also
            // finishes.
            s.clickMenuItem(android.R.id.home);
            assertTrue(a.isFinishing());
            Activity b = open(page);
            shadowOf(b).clickMenuItem(R.id.action_ext);
            assertTrue(b.isFinishing());
        }
    }

    @Test
    public void nativeAdFillsItsFrame() {
        for (int page = 0; page < PAGES.size(); page++) {
            Activity a = open(page);
            // The ad loader posts its result to the main looper, so the looper is drained before
            // the frame is checked.
            shadowOf(Looper.getMainLooper()).idle();
            FrameLayout frame = a.findViewById(R.id.id_native_ad);
            // The loaded ad is added to the frame as one child view.
            assertEquals(1, frame.getChildCount());
            for (int id : new int[]{R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action}) {
                TextView view = frame.findViewById(id);
                assertEquals(View.VISIBLE, view.getVisibility());
                assertFalse(view.getText().toString().isEmpty());
            }
            // The test ad has no icon, price, rating, store or advertiser, so each of these views
            // is GONE.
            for (int id : new int[]{R.id.ad_icon, R.id.ad_price, R.id.ad_rating, R.id.ad_store, R.id.ad_advertiser}) {
                assertEquals(View.GONE, frame.findViewById(id).getVisibility());
            }
        }
    }
}
