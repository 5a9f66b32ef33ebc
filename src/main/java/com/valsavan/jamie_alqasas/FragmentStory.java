/*
 * Shows stories from the "Data" node of the Firebase Realtime Database in a RecyclerView and opens
 * each one in a full-screen dialog with share, copy and text-size tools. onCreateView must run
 * first, because it wires the views, the ads, the search box and mRef, then checks connectivity to
 * decide which layout block is visible. onStart binds an adapter over the whole node, and
 * firebaseSearch swaps in an adapter over a prefix query on the "search" child each time the query
 * text changes. onStop cleans up whichever adapter is current. Every dialog shares the fields
 * textSize and open, so a chosen text size carries over from one story to the next.
 */
package com.valsavan.jamie_alqasas;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

public class FragmentStory extends Fragment {


    /**
     * Shows whichever adapter was set last: the full list from onStart or a filtered list from
     * firebaseSearch.
     */
    RecyclerView mrecyclerview;
    FirebaseDatabase mfirebaseDatabase;
    /**
     * Points at the "Data" node. It is set in onCreateView, and both onStart and firebaseSearch
     * build their queries from it, so both depend on that method having run first.
     */
    DatabaseReference mRef;
    /**
     * The adapter currently attached to the list. firebaseSearch and onStart replace it, and
     * onStop cleans up only the one held here at that moment.
     */
    FirebaseRecyclerAdapter<Model,ViewHolder>firebaseRecyclerAdapter;
    ProgressDialog progressDialog;
    SearchView searchView;
    /**
     * add opens the screen for a new post, liner is shown while a Wi-Fi or mobile connection is
     * active, and intt is hidden in that case.
     */
    LinearLayout add,liner,intt;
    Animation uptodown;
    private AdView mAdView;
    /**
     * Requested once in onCreateView and shown when a story is opened, but only if loading has
     * finished by then.
     */
    private InterstitialAd mInterstitialAd;

    Dialog myDialog;
    //Text size of the story in the dialog
    int textSize=23;
//For change icons
    Boolean open=true;
    private static final int WRITE_EXTERNAL_STORAGE_CODE=1;

    /**
     * Button, progress bar and text of the connection-status block; the button reruns the network
     * check.
     */
    Button mConStatusBtn;
    ProgressBar mConStatusIv;
    TextView mConStatusTv;

    /**
     * Inflates the layout and sets up the ads, the list's layout manager, the database reference,
     * and the click and search listeners. No adapter is attached here, so the list stays empty
     * until onStart or a search sets one.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_fragment_story, container, false);
        mrecyclerview = view.findViewById(R.id.recyclerview);
        searchView = view.findViewById(R.id.searc);
        myDialog=new Dialog(getActivity());
        progressDialog=new ProgressDialog(getContext());


        // The interstitial is requested once here; the story click handlers show it only when
        // isLoaded reports true.
        mInterstitialAd=new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        AdView adView=new AdView(getContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000~0000000000");


        // The banner declared in the layout gets its own plain ad request.
        mAdView =  view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        LinearLayoutManager mlayoutManager = new LinearLayoutManager(getActivity());
        // Together with the reversed layout below, the last item in query order is drawn at the
        // top and the list opens there; for rows A, B, C in query order the screen shows C, B, A
        // from the top.
        mlayoutManager.setStackFromEnd(true);
        mlayoutManager.setReverseLayout(true);
        mrecyclerview.setLayoutManager(mlayoutManager);
        mfirebaseDatabase=FirebaseDatabase.getInstance();
        // Reference to the "Data" node, the source of both the full list and the search queries.
        mRef=mfirebaseDatabase.getReference("Data");
        //initialize views
        mConStatusIv = view.findViewById(R.id.conStatusIv);
        mConStatusTv =view. findViewById(R.id.conStatusTv);
        mConStatusBtn = view.findViewById(R.id.conStatusBtn);
        // liner and intt are the two blocks whose visibility checkNetworkConnectionStatus
        // switches.
        liner = view.findViewById(R.id.inter);
        add = view.findViewById(R.id.post);
        intt = view.findViewById(R.id.in);

        //Network Check

        checkNetworkConnectionStatus();

        // The button, labelled in Arabic as a retry, runs the same check again, so the block
        // visibility is recomputed on each tap.
        mConStatusBtn.setText("إعادة المحاولة");
        mConStatusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkNetworkConnectionStatus();
            }
        });
        // Opens AddPostActivity for writing a new post.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AddPostActivity.class);
                getContext().startActivity(intent);
            }
        });


//Search title
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the collapsed search view expands it and opens the text field,
                // not only a tap on the icon.
                searchView.onActionViewExpanded();
                searchView.setIconified(false);
            }
        });

        // Submitting and every single text change both call firebaseSearch, so each keystroke
        // builds a new query and adapter. Returning false leaves the SearchView's own default
        // handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                firebaseSearch(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                firebaseSearch(newText);


                return false;

            }
        });




        return view;
    }

    /**
     * Reads the active network from ConnectivityManager and switches the layout. A connected Wi-Fi
     * or mobile network shows liner and hides intt; no connection hides liner and shows the
     * progress bar with a no-connection message. A connected network of any other type leaves the
     * visibility unchanged. It calls getContext(), so it relies on the fragment being attached
     * when it runs.
     */
    private void checkNetworkConnectionStatus() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();//get network info

        // Null network info means there is no active network at all; both that case and a network
        // that is not yet connected take the else branch.
        if (networkInfo != null && networkInfo.isConnected())//check for connection
        {
            boolean wifiConnected = networkInfo.getType()==ConnectivityManager.TYPE_WIFI;
            boolean mobileConnected = networkInfo.getType()==ConnectivityManager.TYPE_MOBILE;

            // The Wi-Fi and mobile branches make the same change; only the connection type
            // differs.
            if (wifiConnected)//when using wifi
            {

                //modify ui

                liner.setVisibility(View.VISIBLE);

                intt.setVisibility(View.INVISIBLE);


            } else if (mobileConnected)//when using mobile data
            {

                //modify ui

                liner.setVisibility(View.VISIBLE);

                intt.setVisibility(View.INVISIBLE);


            }
        } else {

            //modify ui when internet is not connected
            mConStatusTv.setText("لايوجد اتصال بالإنترنت !");
            // While offline the content block is hidden and the progress bar shows next to the
            // message.
            liner.setVisibility(View.INVISIBLE);
            mConStatusIv.setVisibility(View.VISIBLE);



        }
    }


    //Search
    private void firebaseSearch(String searchText) {
        // Because of the lowercasing, the query matches only "search" values stored in lowercase;
        // string ordering in the query is case-sensitive.
        String query=searchText.toLowerCase();
        Query firebaseSearchQuery=mRef.orderByChild("search").startAt(query).endAt(query+"\uf8ff");
        // The adapter shown until now is cleaned up, so its listener is released before this one
        // takes its place.
        if (firebaseRecyclerAdapter != null) firebaseRecyclerAdapter.cleanup();
        // Builds an adapter with the same row layout and the same story dialog as onStart, but
        // bound to the filtered query instead of the whole node.
        firebaseRecyclerAdapter=new FirebaseRecyclerAdapter<Model,ViewHolder>(

                Model.class,
                R.layout.row_d,
                ViewHolder.class,
                firebaseSearchQuery
        ) {

            @Override
            protected void populateViewHolder(ViewHolder viewHolder, final Model model , int i) {
                // Each row shows the title, the name after an Arabic "published by" prefix, and
                // the stmp value.
                viewHolder.setDetails(getActivity(), model.getTitle(), "نُشرت بواسطة : "+model.getName(),  model.getStmp());

                //Dialog that shows the full story
                final Dialog dialog_store=new Dialog(getContext(),android.R.style.Theme);

                // The title bar must be removed before any content is set, which is why this
                // happens here and setContentView waits until the click.
                dialog_store.requestWindowFeature(Window.FEATURE_NO_TITLE);


                // One click animation per bound row, shared by the share, copy and zoom buttons of
                // its dialog.
                final Animation click = AnimationUtils.loadAnimation(getContext(),R.anim.click);



                // The dialog object belongs to this bound row; each tap refills it from the same
                // model and attaches all its handlers again.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Setting the layout again on every open inflates fresh views, so the
                        // lookups and listeners below always act on the views now on screen.
                        dialog_store.setContentView(R.layout.dealog_sttore);
                        // The fresh layout shows the tools hidden, so the next control tap opens them.
                        open = true;

                        // The interstitial is shown when a story opens, and only if it has
                        // finished loading.
                        if (mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();

                        }


                        // These lookups need the content view set above; before it they would
                        // return null.
                        TextView t_title=dialog_store.findViewById(R.id.texttitle);
                        TextView tname=dialog_store.findViewById(R.id.textname);
                        TextView stmp=dialog_store.findViewById(R.id.stm);
                        TextView textstory=dialog_store.findViewById(R.id.textstory);
                        ImageView btn_close=dialog_store.findViewById(R.id.close);
                        ImageView btn_upload=dialog_store.findViewById(R.id.upload);
                        final ImageView btn_shar=dialog_store.findViewById(R.id.btn_share);
                        final ImageView btn_cope=dialog_store.findViewById(R.id.btn_cope);
                        final ImageView btn_control=dialog_store.findViewById(R.id.btn_seting);
                        final ImageView btn_zoom=dialog_store.findViewById(R.id.imagezoom);
                        final ImageView btn_inzoom=dialog_store.findViewById(R.id.imageinzoom);

                        // trn_in plays while the four tools appear, trn_out plays while they
                        // disappear, and rotet spins the control button on each toggle.
                        final Animation trn_in= AnimationUtils.loadAnimation(getContext(),R.anim.list);
                        final Animation trn_out=AnimationUtils.loadAnimation(getContext(),R.anim.not);
                        final Animation rotet = AnimationUtils.loadAnimation(getContext(),R.anim.rotet);



                        t_title.setText(model.getTitle());
                        tname.setText("نُشرت بواسطة : "+model.getName());
                        stmp.setText(model.getStmp());
                        textstory.setText(model.getDescription());
                        // Uses the shared textSize, so a size picked in an earlier dialog applies
                        // here too.
                        textstory.setTextSize(textSize);



                        //For click control icon
                        btn_control.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Toggles the four tools. With open true they animate in, become
                                // visible and open turns false; the next tap animates them out,
                                // hides them and sets open back to true.
                                if (open) {
                                    open = false;
                                    btn_control.startAnimation(rotet);
                                    btn_shar.startAnimation(trn_in);
                                    btn_cope.startAnimation(trn_in);
                                    btn_zoom.startAnimation(trn_in);
                                    btn_inzoom.startAnimation(trn_in);
                                    btn_shar.setVisibility(View.VISIBLE);
                                    btn_cope.setVisibility(View.VISIBLE);
                                    btn_zoom.setVisibility(View.VISIBLE);
                                    btn_inzoom.setVisibility(View.VISIBLE);


                                } else {
                                    open = true;
                                    btn_control.startAnimation(rotet);
                                    btn_shar.startAnimation(trn_out);
                                    btn_cope.startAnimation(trn_out);
                                    btn_zoom.startAnimation(trn_out);
                                    btn_inzoom.startAnimation(trn_out);
                                    btn_shar.setVisibility(View.INVISIBLE);
                                    btn_cope.setVisibility(View.INVISIBLE);
                                    btn_zoom.setVisibility(View.INVISIBLE);
                                    btn_inzoom.setVisibility(View.INVISIBLE);

                                }

                            }
                        });


                        // Closing only dismisses the dialog; the dialog object stays with the row
                        // and is reused on the next tap.
                        btn_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {



                                dialog_store.dismiss();
                            }
                        });

                        // Opens the new-post screen and closes the story.
                        btn_upload.setOnClickListener(new View.OnClickListener() {
                                                          @Override
                                                          public void onClick(View v) {
                                                              Intent intent = new Intent(getContext(), AddPostActivity.class);
                                                              getContext().startActivity(intent);

                                                              dialog_store.dismiss();
                                                          }
                                                      });




                        //Share
                        btn_shar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Shares as plain text: the app name, the title and the
                                // description separated by blank lines, then an invitation and a
                                // store page address. createChooser shows the app picker every
                                // time.
                                btn_shar.startAnimation(click);

                                Intent shareIntent=new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("text/plain");
                                String shareBody="تطبيق جامع القصص\n\n"+model.getTitle()+"\n\n"+model.getDescription()+"\n\n"+"حمل تطبيق جامع القصص"+"\n\n"+"https://play.google.com/store/apps/details?id=com.example.storyapp";
                                shareIntent.putExtra(Intent.EXTRA_SUBJECT,"تطبيق جامع القصص");
                                shareIntent.putExtra(Intent.EXTRA_TEXT,shareBody);
                                startActivity(Intent.createChooser(shareIntent,"تطبيق جامع القصص"));
                            }
                        });
                        //Cope text
                        btn_cope.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                btn_cope.startAnimation(click);


                                // Copies the app name, title and description to the clipboard as
                                // plain text and confirms with a short toast.
                                ClipboardManager clipboardManager=(ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clipData= ClipData.newPlainText("text","تطبيق جامع القصص"+"\n\n"+model.getTitle()+"\n\n"+model.getDescription());
                                clipboardManager.setPrimaryClip(clipData);
                                Toast.makeText(getContext(),"تم نسخ القصة",Toast.LENGTH_SHORT).show();

                            }
                        });



                        //For Zoom
                        btn_zoom.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                btn_zoom.startAnimation(click);


                                // textSize is kept between 23 and 40. Each tap adds one until 40,
                                // after which a toast refuses; from 39 one tap gives 40, and the
                                // next tap leaves it at 40. setTextSize takes the value in scaled
                                // pixels.
                                if (textSize<40){
                                    textSize++;
                                }else {
                                    Toast.makeText(getContext(),"لا يمكنك تكبير النص أكثر",Toast.LENGTH_SHORT).show();
                                }

                                textstory.setTextSize(textSize);


                            }
                        });


//For inZoom

                        btn_inzoom.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                btn_inzoom.startAnimation(click);

                                // The lower bound 23 equals the starting size, so the text can
                                // never become smaller than it first appears. From 24 one tap
                                // gives 23, and the next tap only shows a toast.
                                if (textSize>23){
                                    textSize--;
                                }else {
                                    Toast.makeText(getContext(),"لا يمكنك تصغير النص أكثر",Toast.LENGTH_SHORT).show();
                                }

                                textstory.setTextSize(textSize);



                            }
                        });

                        // A transparent window background lets the layout's own background and
                        // shape show instead of the theme's.
                        dialog_store.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        // The animation style is set before show, so it already applies to the
                        // opening transition.
                        dialog_store.getWindow().getAttributes().windowAnimations=R.style.CustomDialogAnimation;

                        dialog_store.show();
                    }
                });

            }
        };
        //set adapter to recyclerview
        mrecyclerview.setAdapter(firebaseRecyclerAdapter);

    }


    /**
     * Runs each time the fragment starts. It binds a fresh adapter to the whole "Data" node, then
     * replaces it with a filtered one if the search box still holds text.
     */
    @Override
    public void onStart() {
        super.onStart();

        //connecting adapter class with the firebase database
        //connecting view holder class, where we have defined views in row_d.xml file

        firebaseRecyclerAdapter=new FirebaseRecyclerAdapter<Model, ViewHolder>(


                Model.class,
                R.layout.row_d,
                ViewHolder.class,
                mRef

        ) {
            // Fills rows and builds the story dialog exactly as in firebaseSearch; a change to one
            // copy needs the same change in the other.
            @Override
            protected void populateViewHolder(ViewHolder viewHolder, final Model model, int i) {
                //setting data to views of row_d.xml file

                viewHolder.setDetails(getActivity(), model.getTitle(), "نُشرت بواسطة : "+model.getName(), model.getStmp());


                //For click item

                //Dialog that shows the full story
                final Dialog dialog_store=new Dialog(getContext(),android.R.style.Theme);

                // Must come before setContentView, which is called only in the click handler
                // below.
                dialog_store.requestWindowFeature(Window.FEATURE_NO_TITLE);


                final Animation click = AnimationUtils.loadAnimation(getContext(),R.anim.click);


                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View v) {

                        // Inflates the dialog layout again on every open, so the views looked up
                        // below are fresh.
                        dialog_store.setContentView(R.layout.dealog_sttore);
                        // The fresh layout shows the tools hidden, so the next control tap opens them.
                        open = true;

                        // Same ad rule as in search results: the interstitial is shown only once
                        // loaded.
                        if (mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();

                        }


                       TextView t_title=dialog_store.findViewById(R.id.texttitle);
                       TextView tname=dialog_store.findViewById(R.id.textname);
                       TextView stmp=dialog_store.findViewById(R.id.stm);
                       TextView textstory=dialog_store.findViewById(R.id.textstory);
                       ImageView btn_close=dialog_store.findViewById(R.id.close);
                       ImageView btn_upload=dialog_store.findViewById(R.id.upload);
                       final ImageView btn_shar=dialog_store.findViewById(R.id.btn_share);
                       final ImageView btn_cope=dialog_store.findViewById(R.id.btn_cope);
                       final ImageView btn_control=dialog_store.findViewById(R.id.btn_seting);
                       final ImageView btn_zoom=dialog_store.findViewById(R.id.imagezoom);
                       final ImageView btn_inzoom=dialog_store.findViewById(R.id.imageinzoom);

                       final Animation trn_in=AnimationUtils.loadAnimation(getContext(),R.anim.list);
                       final Animation trn_out=AnimationUtils.loadAnimation(getContext(),R.anim.not);
                       final Animation rotet = AnimationUtils.loadAnimation(getContext(),R.anim.rotet);



                        t_title.setText(model.getTitle());
                        tname.setText("نُشرت بواسطة : "+model.getName());
                        stmp.setText(model.getStmp());
                        textstory.setText(model.getDescription());
                        // Applies the shared size, which the zoom buttons keep between 23 and 40.
                        textstory.setTextSize(textSize);



                        //For click control icon
                        btn_control.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Same toggle as in firebaseSearch, driven by the shared open
                                // field.
                                if (open) {
                                    open = false;
                                    btn_control.startAnimation(rotet);
                                    btn_shar.startAnimation(trn_in);
                                    btn_cope.startAnimation(trn_in);
                                    btn_zoom.startAnimation(trn_in);
                                    btn_inzoom.startAnimation(trn_in);
                                    btn_shar.setVisibility(View.VISIBLE);
                                    btn_cope.setVisibility(View.VISIBLE);
                                    btn_zoom.setVisibility(View.VISIBLE);
                                    btn_inzoom.setVisibility(View.VISIBLE);


                                } else {
                                    open = true;
                                    btn_control.startAnimation(rotet);
                                    btn_shar.startAnimation(trn_out);
                                    btn_cope.startAnimation(trn_out);
                                    btn_zoom.startAnimation(trn_out);
                                    btn_inzoom.startAnimation(trn_out);
                                    btn_shar.setVisibility(View.INVISIBLE);
                                    btn_cope.setVisibility(View.INVISIBLE);
                                    btn_zoom.setVisibility(View.INVISIBLE);
                                    btn_inzoom.setVisibility(View.INVISIBLE);

                                }

                            }
                        });


                        btn_close.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {



                           dialog_store.dismiss();
                        }
                    });

                        btn_upload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), AddPostActivity.class);
                            getContext().startActivity(intent);

                            dialog_store.dismiss();
                        }
                    });






                 //Share
                    btn_shar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        btn_shar.startAnimation(click);

                        // Same shared text as in firebaseSearch: app name, title, description,
                        // invitation and store page address.
                        Intent shareIntent=new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        String shareBody="تطبيق جامع القصص\n\n"+model.getTitle()+"\n\n"+model.getDescription()+"\n\n"+"حمل تطبيق جامع القصص"+"\n\n"+"https://play.google.com/store/apps/details?id=com.example.storyapp";
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT,"تطبيق جامع القصص");
                        shareIntent.putExtra(Intent.EXTRA_TEXT,shareBody);
                        startActivity(Intent.createChooser(shareIntent,"تطبيق جامع القصص"));
                    }
                });
                    //Cope text
                    btn_cope.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        btn_cope.startAnimation(click);


                        // Same clipboard text as in firebaseSearch: app name, title and
                        // description.
                        ClipboardManager clipboardManager=(ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData=ClipData.newPlainText("text","تطبيق جامع القصص"+"\n\n"+model.getTitle()+"\n\n"+model.getDescription());
                        clipboardManager.setPrimaryClip(clipData);
                        Toast.makeText(getContext(),"تم نسخ القصة",Toast.LENGTH_SHORT).show();

                    }
                });



                    //For Zoom
                    btn_zoom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        btn_zoom.startAnimation(click);


                        // Same bounds as in firebaseSearch: 23 to 40, one step per tap.
                        if (textSize<40){
                            textSize++;
                        }else {
                            Toast.makeText(getContext(),"لا يمكنك تكبير النص أكثر",Toast.LENGTH_SHORT).show();
                        }

                        textstory.setTextSize(textSize);


                    }
                });


                    //For inZoom

                btn_inzoom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        btn_inzoom.startAnimation(click);

                        // Stops at 23, the starting size, and shows a toast instead of shrinking
                        // further.
                        if (textSize>23){
                            textSize--;
                        }else {
                            Toast.makeText(getContext(),"لا يمكنك تصغير النص أكثر",Toast.LENGTH_SHORT).show();
                        }

                        textstory.setTextSize(textSize);



                    }
                });

                        dialog_store.dismiss();
                        dialog_store.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        dialog_store.getWindow().getAttributes().windowAnimations=R.style.CustomDialogAnimation;

                        // The background and animation settings above are applied before the
                        // dialog appears.
                        dialog_store.show();


                    }
                });
            }
        };

        //set adapter to recyclerview
        mrecyclerview.setAdapter(firebaseRecyclerAdapter);

        // A search still in the box when the fragment comes back is run again over the new list.
        if (searchView.getQuery().length()>0) firebaseSearch(searchView.getQuery().toString());

    }

    /**
     * Cleans up the adapter that is current at this moment, whether it is the full list or a
     * search result; onStart builds a new one when the fragment starts again.
     */
    @Override
    public void onStop() {
        super.onStop();
        firebaseRecyclerAdapter.cleanup();
    }
}
