/*
 * Copies the bundled stores.db into the app's database folder, then shows one of three views in
 * the same screen: the titles from islamiaHelper, the titles from mnuaaHelper, or the members'
 * FragmentStory. Both title lists share one ListView, and showTitles replaces its adapter and
 * click handler each time. Tapping a title starts islamPage or raebPage with that title as the
 * "title" extra. The members button adds the fragment only once, then swaps which of the list and
 * the frame is visible.
 */
package com.valsavan.jamie_alqasas;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Lists the titles of one of the two story tables, or shows the members' stories in FragmentStory.
 */
public class MainActivity extends AppCompatActivity {

    ListView list;
    FrameLayout frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This must run before any helper is created, because the first showTitles call below
        // already reads the database.
        copyDatabase();
        list = findViewById(R.id.list);
        frame = findViewById(R.id.frame);

        findViewById(R.id.btn_islamia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTitles(new islamiaHelper(MainActivity.this).get_All_Titles(), islamPage.class);
            }
        });
        findViewById(R.id.btn_mnouaa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTitles(new mnuaaHelper(MainActivity.this).get_All_Titles(), raebPage.class);
            }
        });
        findViewById(R.id.btn_members).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the fragment already in the frame, so repeated taps don't stack a second
                // FragmentStory.
                if (getSupportFragmentManager().findFragmentById(R.id.frame) == null) {
                    getSupportFragmentManager().beginTransaction().add(R.id.frame, new FragmentStory()).commit();
                }
                list.setVisibility(View.GONE);
                frame.setVisibility(View.VISIBLE);
            }
        });

        // The islamiaHelper titles are the starting view, and AppTest expects their first title at
        // the top.
        showTitles(new islamiaHelper(this).get_All_Titles(), islamPage.class);
    }

    private void showTitles(final List<String> titles, final Class<?> page) {
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the title text, not the position, and the page shows that title, as
                // AppTest checks.
                startActivity(new Intent(MainActivity.this, page).putExtra("title", titles.get(position)));
            }
        });
        // Hides the members frame, so coming back from the members view shows the list again.
        frame.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
    }

    /** The helpers open stores.db without creating it, so the copy shipped in assets goes first. */
    private void copyDatabase() {
        File db = getDatabasePath(islamiaHelper.DBNAME);
        // A file that is already there is kept as it is, so the asset is copied once per install.
        if (db.exists()) {
            return;
        }
        // Creates the databases folder, which may not exist yet on a fresh install, before the
        // file is opened.
        db.getParentFile().mkdirs();
        try (InputStream in = getAssets().open(islamiaHelper.DBNAME);
             OutputStream out = new FileOutputStream(db)) {
            byte[] buffer = new byte[8192];
            int n;
            // The loop ends when read returns -1 at the end of the asset; it would also stop on a
            // zero-length read.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // A failed copy is only logged, and startup goes on.
            e.printStackTrace();
        }
    }
}
