/*
 * Shows one story, found by the title passed in the launching intent, and lets the reader share
 * it, copy it and resize its text through four buttons that a fifth button slides in and out.
 * onCreate loads the story text and id from db and wires every click listener. It also requests
 * one native ad, which the load callback hands to mapUnifiedNativeAdToLayout before placing it in
 * the ad frame. The fields open, textSize and nativeAd are state shared between those listeners
 * and the lifecycle methods. onCreateOptionsMenu and onOptionsItemSelected drive the action bar
 * menu, which opens store, mail and social links, an about dialog and app exit.
 */
package com.valsavan.jamie_alqasas;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Activity for reading a single story; all of its work starts in onCreate, so db and the views
 * must not be used before it runs.
 */
public class raebPage extends AppCompatActivity {

    /**
     * db is built with this activity as its context; the three text views show the story body, its
     * id and its title.
     */
    mnuaaHelper db = new mnuaaHelper(this);    TextView textstory; TextView textnumber; TextView texttitle;
    ImageView shar; ImageView cope; ImageView zoom; ImageView control; ImageView inzoom;
    /**
     * True means the four action buttons are hidden, so the first tap on control reveals them.
     */
    Boolean open = true;
    Animation trn_in; Animation trn_out; Animation rotet;

    /**
     * Current story text size, kept between 23 and 40 inclusive by the zoom and in-zoom listeners;
     * 23 is also the starting size.
     */
    int textSize = 23;
    /**
     * subject and body are encoded into the mailto link of the email menu item; aboutDialog is
     * reused each time the about item is picked.
     */
    String subject = "مكتبة القصص"; String body = ""; Dialog aboutDialog; UnifiedNativeAd nativeAd;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raeb_page);
       // The ads SDK is initialized before the ad loader is built and asked for an ad.
       MobileAds.initialize(this);
        AdLoader adLoader = new AdLoader.Builder(this,"ca-app-pub-0000000000000000/0000000000")
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The ad shown until now is destroyed before the new one takes its place.
                        if (nativeAd != null) nativeAd.destroy();
                        nativeAd = unifiedNativeAd;

                        // Each loaded ad gets a freshly inflated view, which is filled by
                        // mapUnifiedNativeAdToLayout before it is attached.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.native_ad_layout, null);
                        mapUnifiedNativeAdToLayout(unifiedNativeAd, adView);
                        // Old children are cleared from the frame first, so a reload replaces the
                        // shown ad instead of stacking a second one.
                        FrameLayout frameLayout = findViewById(R.id.id_native_ad);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);

                    }


                }).build();

        // A single request is made per activity creation; the listener above receives the result.
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
        // codding animation

        textstory = findViewById(R.id.textstory);
        textnumber = findViewById(R.id.textnompr);
        texttitle = findViewById(R.id.texttitle);
        shar = findViewById(R.id.btn_share);
        cope = findViewById(R.id.btn_cope);
        control = findViewById(R.id.btn_seting);
        zoom = findViewById(R.id.imagezoom);
        inzoom = findViewById(R.id.imageinzoom);
        textstory.setTextSize(textSize);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        aboutDialog = new Dialog(this);
        // title is final so the share and copy listeners can capture it; it is also the key for
        // both db lookups.
        final String title = getIntent().getStringExtra("title");
        final String full_story = db.get_full_story(title);
        String id = db.get_id(title);
        textstory.setText(full_story);
        // The id is wrapped in braces with spaces, so id 7 shows as " { 7 } ".
        textnumber.setText(" { " + id + " } ");
        texttitle.setText(title);
        setTitle(title); // title bar
        trn_in = AnimationUtils.loadAnimation(this, R.anim.list);
        trn_out = AnimationUtils.loadAnimation(this, R.anim.not);
        rotet = AnimationUtils.loadAnimation(this, R.anim.rotet);
        // Toggles the four action buttons; each tap spins control and flips open, so the buttons
        // appear on odd taps and hide on even taps.
        control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Animations are started before the visibility change, so the slide plays on views
                // that are being shown or hidden in the same tap.
                if (open) {
                    open = false;
                    control.startAnimation(rotet);
                    shar.startAnimation(trn_in);
                    cope.startAnimation(trn_in);
                    zoom.startAnimation(trn_in);
                    inzoom.startAnimation(trn_in);

                    shar.setVisibility(View.VISIBLE);
                    cope.setVisibility(View.VISIBLE);
                    zoom.setVisibility(View.VISIBLE);
                    inzoom.setVisibility(View.VISIBLE);

                } else {
                    // INVISIBLE rather than GONE keeps the hidden buttons' space in the layout, so
                    // nothing around them shifts.
                    open = true;
                    control.startAnimation(rotet);
                    shar.startAnimation(trn_out);
                    cope.startAnimation(trn_out);
                    zoom.startAnimation(trn_out);
                    inzoom.startAnimation(trn_out);

                    shar.setVisibility(View.INVISIBLE);
                    cope.setVisibility(View.INVISIBLE);
                    zoom.setVisibility(View.INVISIBLE);
                    inzoom.setVisibility(View.INVISIBLE);

                }
            }
        });
// share and code story
        shar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds a plain text send intent and opens it through a chooser, so the user
                // picks the target app each time.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Share text is a header, a blank line, the title, a blank line, the full story,
                // then an app download line and the store link.
                String shareText = "تطبيق مكتبة القصص\n\n"+ title +"\n\n" + full_story + "\n\nحمل تطبيق مكتبة القصص\n\nhttps://play.google.com/store/apps/details?id=com.valsavan.jamie_alqasas";
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,"مكتبة القصص");
                sendIntent.putExtra(Intent.EXTRA_TEXT,shareText);
                startActivity(Intent.createChooser(sendIntent,"تطبيق مكتبة القصص"));

            }
        });
        // copy story
        cope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copy uses the same text as share, so pasted and shared stories look alike.
                String shareText = "تطبيق مكتبة القصص\n\n"+ title +"\n\n" + full_story + "\n\nحمل تطبيق مكتبة القصص\n\nhttps://play.google.com/store/apps/details?id=com.valsavan.jamie_alqasas";
                // The text replaces the current clipboard primary clip, then a short toast
                // confirms the copy.
                ClipboardManager clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text",shareText);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(getApplicationContext(),"تم نسخ القصة",Toast.LENGTH_SHORT).show();

            }
        });
// zoom text story botton
        zoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Grows the text by one unit up to 40; at 39 a tap gives 40, and at 40 a tap shows
                // a toast and leaves the size at 40.
                if (textSize < 40) {
                    textSize = textSize + 1;
                }else {Toast.makeText(raebPage.this,"لا يمكنك تكبير النص أكثر",Toast.LENGTH_SHORT).show(); }

                textstory.setTextSize(textSize);

            }
        });
// in zoom story botton
        inzoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Shrinks the text by one unit down to 23; at 24 a tap gives 23, and at 23 a tap
                // shows a toast and the size stays 23.
                if (textSize > 23) {
                    textSize = textSize - 1;
                }else {Toast.makeText(raebPage.this,"لا يمكنك تصغير النص أكثر",Toast.LENGTH_SHORT).show(); }
                textstory.setTextSize(textSize);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The about dialog is dismissed before the activity goes, and the current ad is destroyed
        // to release it.
        aboutDialog.dismiss();
        if (nativeAd != null) nativeAd.destroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle action bar item clicks here.
        int id = item.getItemId();
        // Each menu id takes one branch; only the exit branch returns early, and the others fall
        // through to the home check and the superclass call.
        if (id == R.id.action_settings) {
            Intent intent =  new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Opens the developer search on the store through a browsable view intent.
            intent.setData(Uri.parse("https://play.google.com/store/search?q=pub:Example Developer"));
            startActivity(intent);
        }else if (id == R.id.action_star) {
            Intent intent =  new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.valsavan.jamie_alqasas")); // yor link app in google play
            startActivity(intent);

        }else if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT,"مكتبة القصص");
            sendIntent.putExtra(Intent.EXTRA_TEXT,"انصحك بتحميل التطبيق "+"https://play.google.com/store/apps/details?id=com.valsavan.jamie_alqasas");
            startActivity(Intent.createChooser(sendIntent,"شارك التطبيق"));

        }else if (id == R.id.action_email) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Subject and body are URI-encoded so spaces and Arabic text survive inside the mailto
            // query string.
            intent.setData(Uri.parse("mailto:contact@mail.example" + "?subject="+Uri.encode(subject) +"&body=" + Uri.encode(body)));
            startActivity(intent);

        }else if (id == R.id.action_about) {
           // Content and listeners are set again on every open, replacing those from an earlier
           // open of the same dialog.
           aboutDialog.setContentView(R.layout.dialog_hawl);


            Button what = aboutDialog.findViewById(R.id.what);
            Button fb = aboutDialog.findViewById(R.id.faceb);
            what.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=+15550100000");
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(intent);
                }
            });
            fb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Tries the Facebook app scheme first; if starting it throws, for example
                    // because no app handles it, the web profile opens instead.
                    try{
                        Intent face = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/100000000000000"));
                        startActivity(face);
                    }
                    catch(Exception e){
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/example.profile")));
                    }
                }
            });

            aboutDialog.show();
        }else if (id == R.id.action_facebook){
            // Same app-first, web-fallback order as the about dialog's Facebook button.
            try{
                Intent face = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/100000000000000"));
                startActivity(face);
            }
            catch(Exception e){
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/example.profile")));
            }

        }else if (id == R.id.action_ext){
            // Finishes this activity and all below it in the same task, closing the app's visible
            // screens.
            finishAffinity();
            return true;
        }
        // The up arrow enabled in onCreate acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Registers each asset view with the ad view, then fills it from the loaded ad. The headline
     * is always set; every other asset view is hidden with GONE when its value is null, so an ad
     * with no price shows no empty price field.
     */
    public void mapUnifiedNativeAdToLayout(UnifiedNativeAd load_ads, UnifiedNativeAdView view){
        MediaView mediaView = view.findViewById(R.id.ad_media);
        view.setMediaView(mediaView);
        view.setHeadlineView(view.findViewById(R.id.ad_headline));
        view.setBodyView(view.findViewById(R.id.ad_body));
        view.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
        view.setIconView(view.findViewById(R.id.ad_icon));
        view.setPriceView(view.findViewById(R.id.ad_price));
        view.setStarRatingView(view.findViewById(R.id.ad_rating));
        view.setStoreView(view.findViewById(R.id.ad_store));
        view.setAdvertiserView(view.findViewById(R.id.ad_advertiser));
        ((TextView)view.getHeadlineView()).setText(load_ads.getHeadline());
        if (load_ads.getBody() == null){
            view.getBodyView().setVisibility(View.GONE);
        }else {
            ((TextView)view.getBodyView()).setText(load_ads.getBody());
        }
        if (load_ads.getCallToAction() == null){
            view.getCallToActionView().setVisibility(View.GONE);
        }else {
            ((Button)view.getCallToActionView()).setText(load_ads.getCallToAction());
        }
        if (load_ads.getIcon() == null){
            view.getIconView().setVisibility(View.GONE);
        }else {
            ((ImageView)view.getIconView()).setImageDrawable(load_ads.getIcon().getDrawable());
        }
        if (load_ads.getPrice() == null){
            view.getPriceView().setVisibility(View.GONE);
        }else {
            ((TextView)view.getPriceView()).setText(load_ads.getPrice());
        }
        if (load_ads.getStarRating() == null){
            view.getStarRatingView().setVisibility(View.GONE);
        }else {
            ((RatingBar)view.getStarRatingView()).setRating(load_ads.getStarRating().floatValue());
        }
        if (load_ads.getStore() == null){
            view.getStoreView().setVisibility(View.GONE);
        }else {
            ((TextView)view.getStoreView()).setText(load_ads.getStore());
        }
        if (load_ads.getAdvertiser() == null){
            view.getAdvertiserView().setVisibility(View.GONE);
        }else {
            ((TextView)view.getAdvertiserView()).setText(load_ads.getAdvertiser());
        }
        // Called only after every asset view has been registered and filled, so the ad is bound to
        // a complete view.
        view.setNativeAd(load_ads);
    }
}
