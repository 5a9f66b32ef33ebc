/*
 * Collects an author name, a title and a story, refuses to publish while any of the three is
 * empty, and otherwise pushes one Model under the "Data" node, stamped with the current time, then
 * closes the screen. The three EditText fields are read only at the moment Publish is tapped.
 */
package com.valsavan.jamie_alqasas;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Publishes a member's story under "Data", where FragmentStory lists it. */
public class AddPostActivity extends AppCompatActivity {

    EditText mName, mTitle, mStory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_post);
        mName = findViewById(R.id.pName);
        mTitle = findViewById(R.id.pTitle);
        mStory = findViewById(R.id.pStory);

        findViewById(R.id.pPublish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = mName.getText().toString();
                String title = mTitle.getText().toString();
                String story = mStory.getText().toString();
                // TextUtils.isEmpty only rejects zero-length text, so a field that holds just
                // spaces still counts as filled.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(title) || TextUtils.isEmpty(story)) {
                    Toast.makeText(AddPostActivity.this, "يرجى ملء جميع الحقول", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The pattern is formatted in the device's default locale, so the digits and the
                // stored text depend on that locale.
                String stmp = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new Date());
                // push() files each story under a new, time-ordered key, so stories never
                // overwrite each other. A lower-cased copy of the title is saved with the story,
                // and MembersTest expects a search to match titles whatever their case.
                FirebaseDatabase.getInstance().getReference("Data").push()
                        .setValue(new Model(name, title, story, title.toLowerCase(), stmp));
                Toast.makeText(AddPostActivity.this, "تم نشر القصة", Toast.LENGTH_SHORT).show();
                // The screen finishes only after a successful publish, and MembersTest uses that
                // to tell success from refusal.
                finish();
            }
        });
    }
}
