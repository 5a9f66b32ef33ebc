/*
 * Splash screen that shows its layout with the action bar hidden, then moves on to MainActivity.
 */
package com.valsavan.jamie_alqasas;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Splass extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splass);

        getSupportActionBar().hide();



        // A background thread waits one second, starts MainActivity and finishes this screen, so
        // Back does not return to it. If the sleep is interrupted, only a stack trace is printed
        // and the main screen is not opened.
        Thread thread = new Thread(){
            public void run()
            {
                try {
                    sleep(1000);
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();


                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }
}
