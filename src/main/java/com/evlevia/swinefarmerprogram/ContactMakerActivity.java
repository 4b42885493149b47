/*
 * Shows the contact maker screen and lets the user leave it. The home button and the shared
 * options menu each start another screen of the app, then end the whole app process by calling
 * killProcess on its own process id. Choosing the menu item for this same screen does nothing but
 * report the event as handled. The exit item ends the process without starting any screen.
 */
package com.evlevia.swinefarmerprogram;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class ContactMakerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contactmaker_main);

        Button btnHomeC = findViewById(R.id.btnHomeC);

        // Each tap asks for MainActivity first and only then kills the current process, so
        // startActivity is always called before the process ends.
        View.OnClickListener btnHomeCListner = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentHCAct = new Intent();
                intentHCAct.setClass(ContactMakerActivity.this, MainActivity.class);
                startActivity(intentHCAct);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        };
        btnHomeC.setOnClickListener(btnHomeCListner);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Choosing this screen's own menu item returns true at once, which marks the event as
        // handled without starting anything.
        if(id == R.id.contactmaker_settings){
            return true;
        }
        // Ids that match no case here, and the cases that break out of the switch, all fall
        // through to the superclass handler.
        switch (item.getItemId()){
            case R.id.home_settings:
                Intent intentHAct = new Intent();
                intentHAct.setClass(this, MainActivity.class);
                startActivity(intentHAct);
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            case R.id.periodcal_settings:
                Intent intentPCAct = new Intent();
                intentPCAct.setClass(this, PeriodCalActivity.class);
                startActivity(intentPCAct);
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            case R.id.sowlist_settings:
                Intent intentSLAct = new Intent();
                intentSLAct.setClass(this, SowlistActivity.class);
                startActivity(intentSLAct);
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            // Exit ends the process directly and starts no other screen.
            case R.id.exit_settings:
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
