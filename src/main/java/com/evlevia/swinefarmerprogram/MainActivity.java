/*
 * Acts as the app's home screen. It makes the layout's toolbar the action bar, then wires four
 * buttons and the shared options menu either to start the period calendar, contact maker or sow
 * list screen, or to end the process. The navigation handlers here only call startActivity,
 * leaving this activity and the process running. The exit button and the exit menu item are the
 * only places that kill the process.
 */
package com.evlevia.swinefarmerprogram;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Making the toolbar the action bar gives the menu inflated in onCreateOptionsMenu a place
        // to appear.
        setSupportActionBar(toolbar);

        // Each button is looked up by id in activity_main. If an id were missing, findViewById
        // would return null and the setOnClickListener call below would throw.
        Button buttonPCAct = findViewById(R.id.btnperiodcal);
        Button buttonCMAct = findViewById(R.id.btncontactmaker);
        Button buttonExit = findViewById(R.id.btnexit);
        Button buttonSowlist = findViewById(R.id.btnsowlist);

        View.OnClickListener buttonPCActListner = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentPCAct = new Intent();
                intentPCAct.setClass(MainActivity.this, PeriodCalActivity.class);
                startActivity(intentPCAct);
            }
        };
        buttonPCAct.setOnClickListener(buttonPCActListner);

        View.OnClickListener buttonCMActListner = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentCMAct = new Intent();
                intentCMAct.setClass(MainActivity.this, ContactMakerActivity.class);
                startActivity(intentCMAct);
            }
        };
        buttonCMAct.setOnClickListener(buttonCMActListner);

        // Exit ends the app by killing its own process, found with myPid, rather than by finishing
        // the activity.
        View.OnClickListener buttonExitListner = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        };
        buttonExit.setOnClickListener(buttonExitListner);

        View.OnClickListener buttonSowlistListner = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentSowAct = new Intent();
                intentSowAct.setClass(MainActivity.this, SowlistActivity.class);
                startActivity(intentSowAct);
            }
        };
        buttonSowlist.setOnClickListener(buttonSowlistListner);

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
        // The home item stands for this screen itself, so it is consumed by returning true and
        // nothing is started.
        if(id == R.id.home_settings){
            return true;
        }
        // Each navigation case starts its screen and then breaks, handing control to the
        // superclass call, whose result becomes the return value. Unmatched ids reach that same
        // call.
        switch (item.getItemId()){
            case R.id.sowlist_settings:
                Intent intentSLAct = new Intent();
                intentSLAct.setClass(this, SowlistActivity.class);
                startActivity(intentSLAct);
                break;
            case R.id.periodcal_settings:
                Intent intentPCAct = new Intent();
                intentPCAct.setClass(this, PeriodCalActivity.class);
                startActivity(intentPCAct);
                break;
            case R.id.contactmaker_settings:
                Intent intentCMAct = new Intent();
                intentCMAct.setClass(this, ContactMakerActivity.class);
                startActivity(intentCMAct);
                break;
            case R.id.exit_settings:
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
