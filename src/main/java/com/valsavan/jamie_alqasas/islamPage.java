/*
 * Shows one story, chosen by the "title" extra of the starting intent, with its id and title, and
 * loads a native ad into the id_native_ad container. Both story and id come from islamiaHelper,
 * which reads the stores_islamia table. A control button toggles a bar of share, copy, zoom-in and
 * zoom-out buttons; the open flag records which state the bar is in. The zoom buttons change
 * textSize and apply it to the story view. The options menu opens store pages, an app share, an
 * email, an about dialog or a profile page, or exits the app. onDestroy releases the dialog and
 * the current ad.
 */
package com.valsavan.jamie_alqasas;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class islamPage extends AppCompatActivity   {

    /**
     * Built with the activity as context; the constructor only stores the context, and the queries
     * run later in onCreate.
     */
    islamiaHelper db = new islamiaHelper(this);
    TextView textstory,textnumber , texttitle;
    ImageView zoom,inzoom , shar , cope  ,control;
    /**
     * subject and body fill the mailto query in the email menu item; body stays empty, so the
     * draft has only a subject.
     */
    String subject = "مكتبة القصص", body = ""  ;
    Dialog aboutDialog;
    UnifiedNativeAd nativeAd;
    /**
     * True means the four action buttons are hidden and the next control click reveals them; it
     * starts true to match a bar that starts hidden.
     */
    Boolean  open = true ;
    /**
     * Story text size in sp, kept between 23 and 40 by the zoom handlers; the start value equals
     * the lower bound, so zoom-out cannot shrink text below the starting size.
     */
    int textSize= 23;
    Animation trn_in , trn_out , rotet;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_islam_page);


        //// ads
        MobileAds.initialize(this);
        // Each loaded ad runs the listener below; the loaded object is kept in nativeAd so it can
        // be destroyed when replaced or when the activity ends.
        AdLoader adLoader = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000")
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The ad shown until now is destroyed before the new one takes its place.
                        if (nativeAd != null) nativeAd.destroy();
                        nativeAd = unifiedNativeAd;
                        // Show the ad.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.native_ad_layout, null);
                        mapUnifiedNativeAdToLayout(unifiedNativeAd,adView);
                        FrameLayout adContainer = findViewById(R.id.id_native_ad);
                        // Clearing the container first keeps at most one ad view in it when a
                        // newer ad arrives.
                        adContainer.removeAllViews();
                        adContainer.addView(adView);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());


        textstory=  findViewById(R.id.textstory);
        textnumber=  findViewById(R.id.textnompr);
        texttitle = findViewById(R.id.texttitle);

        shar = findViewById(R.id.btn_share);
        cope = findViewById(R.id.btn_cope);
        control = findViewById(R.id.btn_seting);

        zoom = findViewById(R.id.imagezoom);
        inzoom = findViewById(R.id.imageinzoom);





        // The starting size is applied before any text is set, so the first render already uses
        // textSize.
        textstory.setTextSize(textSize);
        //  back bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ///////
        aboutDialog = new Dialog(this);



        // The same title is the key for both lookups below, and it is captured as final so the
        // share and copy listeners can use it later.
        final String title = getIntent().getStringExtra("title");
        final String full_story = db.get_full_story(title);
        // The row's id comes back as a String and is used only for display.
        String id = db.get_id(title);


        textstory.setText(full_story);

        // The row's id column, shown between braces.
        textnumber.setText(" { "+id+" } ");
        texttitle.setText(title);
        setTitle(title);




        // animation
        trn_in = AnimationUtils.loadAnimation(this,R.anim.list);
        trn_out = AnimationUtils.loadAnimation(this,R.anim.not);
        rotet = AnimationUtils.loadAnimation(this,R.anim.rotet);




        // شريط  التحكم المغلق
        control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (open) {
                    // The flag flips before the animations start, so the next click takes the
                    // other branch.
                    open = false;
                    // تدوير الصوره
                    control.startAnimation(rotet);
                    // طريقة التقديم  للصور
                    shar.startAnimation(trn_in);
                    cope.startAnimation(trn_in);
                    zoom.startAnimation(trn_in);
                    inzoom.startAnimation(trn_in);
                    // اظهار الشريط
                    shar.setVisibility(View.VISIBLE);
                    cope.setVisibility(View.VISIBLE);
                    zoom.setVisibility(View.VISIBLE);
                    inzoom.setVisibility(View.VISIBLE);

                } else {

                    open = true;
                    // تدوير الصوره
                    control.startAnimation(rotet);
                    // تراجع الصوره
                    shar.startAnimation(trn_out);
                    cope.startAnimation(trn_out);
                    zoom.startAnimation(trn_out);
                    inzoom.startAnimation(trn_out);
                    // اخفاء الشريط
                    shar.setVisibility(View.INVISIBLE);
                    cope.setVisibility(View.INVISIBLE);
                    zoom.setVisibility(View.INVISIBLE);
                    inzoom.setVisibility(View.INVISIBLE);

                }

            }
        });












        // مشاركة القصة
        shar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // Text is a fixed header line, the title, the full story, a fixed trailer line and
                // the app's store page address, each separated by blank lines.
                String shareBody = "تطبيق مكتبة القصص\n\n"
                        + title + "\n\n"
                        + full_story
                        + "\n\nحمل تطبيق مكتبة القصص"
                        +"\n\nhttps://play.google.com/store/apps/details?id=com.valsavan.jamie_alqasas" ;

                share.putExtra(Intent.EXTRA_SUBJECT,"مكتبة القصص");
                share.putExtra(Intent.EXTRA_TEXT,shareBody);

                // The chooser lets the user pick the receiving app each time instead of using a
                // saved default.
                startActivity(Intent.createChooser(share,"تطبيق مكتبة القصص"));


            }
        });



        // نسخ القصة
        cope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Builds the same text as the share body, so the copied and the shared story read
                // the same; the clip label is "text".
                ClipData clipData = ClipData.newPlainText("text","تطبيق مكتبة القصص\n\n"
                        + title + "\n\n"
                        + full_story
                        + "\n\nحمل تطبيق مكتبة القصص"
                        +"\n\nhttps://play.google.com/store/apps/details?id=com.valsavan.jamie_alqasas" );
                clipboard.setPrimaryClip(clipData);
                Toast.makeText(getApplicationContext(),"تم نسخ القصة",Toast.LENGTH_SHORT).show();
            }
        });









        // -------------------------------------  تكبير الخط  وتصغيره  ---------------------------------------------------



        ///// تكبير

        zoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Example: at 39 a click makes 40; at 40 the toast shows and the size stays at 40.
                if( textSize < 40){
                    textSize++;}

                else {Toast.makeText(islamPage.this, "لا يمكنك تكبير النص أكثر", Toast.LENGTH_SHORT).show();
                }
                // Runs in both branches, so at the limit the unchanged size is simply applied
                // again.
                textstory.setTextSize(textSize);

            }
        });









        //// تصغير

        inzoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Example: at 24 a click makes 23; at 23 the toast shows and the size stays at 23.
                if( textSize > 23){
                    textSize--;}

                else {
                    Toast.makeText(islamPage.this, "لا يمكنك تصغير النص أكثر", Toast.LENGTH_SHORT).show();
                }
                textstory.setTextSize(textSize);

            }
        });






    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so its window does not outlive the activity, and the current ad
        // is destroyed to release its resources.
        aboutDialog.dismiss();
        if (nativeAd != null) nativeAd.destroy();
    }
    // -------------------------------------------------------------- shared  menu ------------------------------------------------------

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu,menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each branch below except exit falls through to the home check and then to super, whose
        // result is returned.
        if (item.getItemId() == R.id.action_settings){

            Intent addIntent = new Intent();
            addIntent.setAction(Intent.ACTION_VIEW);
            addIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            addIntent.setData(Uri.parse("https://play.google.com/store/search?q=pub:example developer"));
            startActivity(addIntent);

        }
        else if (item.getItemId() == R.id.action_star)
        {
            Intent addIntent = new Intent();
            addIntent.setAction(Intent.ACTION_VIEW);
            addIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            addIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.valsavan.jamie_alqasas"));
            startActivity(addIntent);

        }
        else if (item.getItemId() == R.id.action_share)
        {
            Intent mintent = new Intent(Intent.ACTION_SEND);
            mintent.setType("text/plain");
            mintent.putExtra(Intent.EXTRA_SUBJECT, "مكتبة القصص");
            String url = "انصحك بتحميل التطبيق " + "https://play.google.com/store/apps/details?id=com.valsavan.jamie_alqasas";
            mintent.putExtra(Intent.EXTRA_TEXT, url);
            startActivity(Intent.createChooser(mintent, "شارك التطبيق"));

        }
        else if (item.getItemId() == R.id.action_email)
        {
            Intent emailIntent = new Intent(Intent.ACTION_VIEW);
            // Uri.encode percent-encodes subject and body, so Arabic text and spaces survive
            // inside the mailto query.
            Uri data = Uri.parse("mailto:contact@mail.example?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(body));
            emailIntent.setData(data);
            startActivity(emailIntent);

        }else if (item.getItemId() == R.id.action_about)
        {

                 // The content view is set again on each selection, so the listeners below attach
                 // to the freshly inflated buttons.
                 aboutDialog.setContentView(R.layout.dialog_hawl);



        Button whats = aboutDialog.findViewById(R.id.what);
                Button facebook = aboutDialog.findViewById(R.id.faceb);


        whats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=+10000000000"));
                startActivity(intent);
            }
        });

        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If no app handles the fb scheme, startActivity throws ActivityNotFoundException,
                // and the catch opens the web profile instead.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/000000000000000"));
                    startActivity(intent);
                }catch (Exception e)
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/example.profile"));
                    startActivity(intent);
                }

            }
        });


        aboutDialog.show();

        }

        else if (item.getItemId() == R.id.action_facebook)
        {
            // Same fallback as the about dialog's button: app scheme first, web page when no app
            // can handle it.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/000000000000000"));
                startActivity(intent);
            }catch (Exception e)
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/example.profile"));
                startActivity(intent);
            }
        }

        else if (item.getItemId() == R.id.action_ext)
        {

            // finishAffinity ends this activity and those below it in the task; returning true
            // here skips the home check and super.
            finishAffinity();
            return true;
        }


        // A separate if, not part of the chain above; the up arrow enabled in onCreate reports
        // android.R.id.home, which acts as back.
        if (item.getItemId() == android.R.id.home)
        {

            onBackPressed();
        }


        return super.onOptionsItemSelected(item);
    }

    ////// native ad
    public void mapUnifiedNativeAdToLayout(UnifiedNativeAd adFromGoogle, UnifiedNativeAdView googleAdView) {
        // Set the media view. Media content will be automatically populated in the media view.
        googleAdView.setMediaView(googleAdView.findViewById(R.id.ad_media));

        // All asset views are registered on the ad view before any is filled, so the getters below
        // return these views.
        googleAdView.setHeadlineView(googleAdView.findViewById(R.id.ad_headline));
        googleAdView.setBodyView(googleAdView.findViewById(R.id.ad_body));
        googleAdView.setCallToActionView(googleAdView.findViewById(R.id.ad_call_to_action));
        googleAdView.setIconView(googleAdView.findViewById(R.id.ad_icon));
        googleAdView.setPriceView(googleAdView.findViewById(R.id.ad_price));
        googleAdView.setStarRatingView(googleAdView.findViewById(R.id.ad_rating));
        googleAdView.setStoreView(googleAdView.findViewById(R.id.ad_store));
        googleAdView.setAdvertiserView(googleAdView.findViewById(R.id.ad_advertiser));


        // Some assets are guaranteed to be in every UnifiedNativeAd.
        ((TextView) googleAdView.getHeadlineView()).setText(adFromGoogle.getHeadline());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (adFromGoogle.getBody() == null) {
            // GONE removes the empty view's space, so a missing body leaves no blank gap.
            googleAdView.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView) googleAdView.getBodyView()).setText(adFromGoogle.getBody());
        }

        if (adFromGoogle.getCallToAction() == null) {
            googleAdView.getCallToActionView().setVisibility(View.GONE);
        } else {
            ((Button) googleAdView.getCallToActionView()).setText(adFromGoogle.getCallToAction());
        }

        if (adFromGoogle.getIcon() == null) {
            googleAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) googleAdView.getIconView()).setImageDrawable(adFromGoogle.getIcon().getDrawable());
        }

        if (adFromGoogle.getPrice() == null) {
            googleAdView.getPriceView().setVisibility(View.GONE);
        } else {
            ((TextView) googleAdView.getPriceView()).setText(adFromGoogle.getPrice());
        }

        // The rating is a Double and may be absent; when present it is narrowed to float for the
        // RatingBar.
        if (adFromGoogle.getStarRating() == null) {
            googleAdView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) googleAdView.getStarRatingView()).setRating(adFromGoogle.getStarRating().floatValue());
        }

        if (adFromGoogle.getStore() == null) {
            googleAdView.getStoreView().setVisibility(View.GONE);
        } else {
            ((TextView) googleAdView.getStoreView()).setText(adFromGoogle.getStore());
        }

        if (adFromGoogle.getAdvertiser() == null) {
            googleAdView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) googleAdView.getAdvertiserView()).setText(adFromGoogle.getAdvertiser());
        }

        // Assign native ad object to the native view.
        googleAdView.setNativeAd(adFromGoogle);

    }




}
