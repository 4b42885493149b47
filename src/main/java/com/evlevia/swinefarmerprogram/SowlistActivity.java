/*
 * Manages a list of sow records stored through SowDB: onCreate opens the database and binds every
 * row from getAll to the list, and tapping a row loads it into the edit fields and keeps its id in
 * myid. The add, change and delete buttons read those fields, write through SowDB and, on success,
 * close the shared cursor, fetch a fresh one and rebind the list. Picking a date fills the breed
 * date and a farrow date 114 days later. The database is opened in onCreate before any handler can
 * run and is closed in onDestroy.
 */
package com.evlevia.swinefarmerprogram;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SowlistActivity extends AppCompatActivity {
    Button btnnewsow,btnchange,btndelete,btnclear,btndate,btnHome2;
    EditText eTtag, eTbreed,codeset;
    ListView sowlist01;
    TextView eTbreed2,prefarrow;
    /**
     * cursor backs the list adapter and is closed and replaced whenever the data changes.
     */
    Cursor cursor,cursor2;
    /**
     * Id of the row last loaded by ShowData; change and delete act on this row, and it stays 0
     * until a row is tapped.
     */
    long myid;
    private SowDB db = null;
    private DatePickerDialog datePickerDialog;
    /**
     * Date the picker opens at; mMonth is zero-based as in Calendar, and the three fields start at
     * today and follow each date set.
     */
    int mYear;
    int mMonth;
    int mDay;
    Calendar calendar;
    String dateOk4,dateOk;
    int rMonth,year2,Num,Num2;
    String month2, day2,da,da4;
    String c2;
    Date date;
    Calendar cc;
    Date newDate2,newDate24,nowDate,nowDate4;
    Calendar calendar2,rightNow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sowlist_main);

        //取得畫面元件
        btnnewsow = findViewById(R.id.btnnewsow);
        btnchange = findViewById(R.id.btnchange);
        btndelete = findViewById(R.id.btndelete);
        btnclear = findViewById(R.id.btnclear);
        eTtag = findViewById(R.id.eTtag);
        eTbreed = findViewById(R.id.eTbreed);
        sowlist01 = findViewById(R.id.sowlist01);
        btndate=findViewById(R.id.btndate);
        eTbreed2=findViewById(R.id.eTbreed2);
        prefarrow=findViewById(R.id.prefarrow);
        codeset=findViewById(R.id.codeset);
        btnHome2 = findViewById(R.id.btnHome2);

        //按鈕
        btnnewsow.setOnClickListener(myListener);
        btnchange.setOnClickListener(myListener);
        btndelete.setOnClickListener(myListener);
        btnclear.setOnClickListener(myListener);
        sowlist01.setOnItemClickListener(sowlist01Listener);

        calendar= Calendar.getInstance();
        mYear= calendar.get(Calendar.YEAR);
        mMonth= calendar.get(Calendar.MONTH);
        mDay= calendar.get(Calendar.DAY_OF_MONTH);

        //按鈕事件，按下一次執行一次
        View.OnClickListener btnHomeListner2 = new View.OnClickListener() {
            public void onClick(View v) {
                Intent intentHAct2 = new Intent();//設定程式動作
                intentHAct2.setClass(SowlistActivity.this,MainActivity.class);//產生intent物件
                startActivity(intentHAct2);//執行intent物件
                // Starts the home screen, then ends this app's whole process rather than only this
                // activity.
                android.os.Process.killProcess(android.os.Process.myPid());//結束程序
            }
        };
        btnHome2.setOnClickListener(btnHomeListner2);

        btndate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showDialog builds the dialog through onCreateDialog on first use, so
                // datePickerDialog is set before the next line moves it to the last chosen date.
                showDialog(0);
                datePickerDialog.updateDate(mYear, mMonth, mDay);
            }
        });

        // The database stays open for the activity's life; every handler below relies on it.
        db=new SowDB(this);
        db.open();
        cursor=db.getAll();
        UpdateAdapter(cursor);
    }

    //取得位置顯示資料
    private void ShowData(long id){
        // Reads columns 1 to 4 of the record into the tag, breed date, farrow date and code views;
        // myid keeps the id so a later change or delete targets this record.
        Cursor c=db.get(id);
        myid=id;
        eTtag.setText(c.getString(1));
        eTbreed2.setText(""+c.getString(2));
        prefarrow.setText(""+c.getString(3));
        codeset.setText(""+c.getString(4));
        c.close();
    }

    /**
     * Only tag and code are cleared; the breed and farrow dates stay so the next sow can reuse
     * them.
     */
    public void ClearEdit(){
        eTtag.setText("");
        codeset.setText("");
    }

    //更新listview資料
    protected void UpdateAdapter(Cursor cursor){
        if(cursor!=null&&cursor.getCount()>=0){
            // Maps the four named columns to the row views in order; SimpleCursorAdapter also
            // needs an _id column, whose value becomes the id passed to the item click handler.
            SimpleCursorAdapter adapter=
                    new SimpleCursorAdapter(this, R.layout.mylistview_main,
                            cursor, new String[]{"sow","breedtime","farrowtime","setcode"},
                            new int[]{R.id.idView4,R.id.bredView5,R.id.farrowView6,R.id.setView7},0);
            sowlist01.setAdapter(adapter);
        }
    }

    private AdapterView.OnItemClickListener sowlist01Listener=
            new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View v,
                                        int position, long id) {
                    // id is the row's _id from the adapter, not its list position.
                    ShowData(id);
                    // Moves the shared cursor to the tapped row so its position matches the
                    // selection.
                    cursor.moveToPosition(position);
                }
            };

    //按鈕事件，按下後執行
    private View.OnClickListener myListener = new View.OnClickListener() {
        public void onClick(View v) {
            try{
                switch (v.getId())
                {
                    case R.id.btnnewsow://新增資料
                        String breed=eTbreed2.getText().toString();
                        String sow=eTtag.getText().toString();
                        String farrowtime=prefarrow.getText().toString();
                        String setcode=codeset.getText().toString();
                        // append signals success with a value above zero; only then is the list
                        // reloaded and the fields cleared, so on failure the typed values remain.
                        if(db.append(sow,breed,farrowtime,setcode)>0){
                            cursor.close();
                            cursor=db.getAll();
                            UpdateAdapter(cursor);
                            ClearEdit();
                        }
                        break;
                    case R.id.btnclear:
                        ClearEdit();
                        break;
                    case R.id.btnchange://修改資料
                        String breed3=eTbreed2.getText().toString();
                        String sow3=eTtag.getText().toString();
                        String farrowtime3=prefarrow.getText().toString();
                        String setcode3=codeset.getText().toString();
                        // update writes the fields to the record in myid; the fields are not
                        // cleared, so the edited values stay shown.
                        if(db.update(myid, sow3, breed3,farrowtime3, setcode3)){
                            cursor.close();
                            cursor=db.getAll();
                            UpdateAdapter(cursor);
                        }
                        break;
                    case R.id.btndelete://刪除資料
                        if (cursor == null || cursor.getCount() < 0) break;
                        // Deletion waits for confirmation; the positive handler runs later,
                        // outside the try block below, so its exceptions don't reach the toast.
                        AlertDialog.Builder builder = new AlertDialog.Builder(SowlistActivity.this);
                        builder.setTitle("確定刪除");
                        builder.setMessage("確定要刪除" + eTtag.getText() + "這筆資料?");
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
                        {
                            public void onClick (DialogInterface
                                    dialog, int i){
                            }
                        });
                        builder.setPositiveButton("確定", new DialogInterface.OnClickListener()
                        {
                            public void onClick (DialogInterface
                                    dialog, int i){
                                if (db.delete(myid)) {
                                    cursor.close();
                                    cursor = db.getAll();
                                    UpdateAdapter(cursor);
                                    ClearEdit();
                                }

                            }
                        });
                        builder.show();
                        break;

                }
            }
            catch(Exception e){
                // Any exception from reading fields, calling SowDB or building the dialog in this
                // listener ends here with a short toast, and the list is left as it was.
                Toast.makeText(getApplicationContext(),"資料不正確!",Toast.LENGTH_SHORT).show();
            }

        }
    };

    @Override
    protected void onDestroy(){
        super.onDestroy();
        db.close();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only one dialog id is used, so the id argument is ignored; the picker opens at mYear,
        // mMonth, mDay.
        datePickerDialog = new DatePickerDialog(this, new
                DatePickerDialog.OnDateSetListener()
                {
                    public void onDateSet(DatePicker view,int year,int month,int day)
                    {
                        mYear=year;
                        mMonth=month;
                        mDay=day;
                        // The chosen date is formatted as yyyy-MM-dd and parsed back, so the
                        // farrow date is computed from the same text that is shown.
                        eTbreed2.setText(setDateFormat(year,month,day));
                        da=eTbreed2.getText().toString();

                        Num=114;
                        SimpleDateFormat df= new SimpleDateFormat("yyyy-MM-dd");
                        nowDate=null;
                        try {
                            nowDate=df.parse(da);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // Adds 114 whole days in milliseconds; the long literals keep the product,
                        // about 9.8 billion, from overflowing int. For example 2021-01-10 becomes
                        // 2021-05-04.
                        newDate2=new Date(nowDate.getTime()+Num*24L*60L*60L*1000L);
                        SimpleDateFormat simpleDateFormat=new
                                SimpleDateFormat("yyyy-MM-dd");
                        dateOk=simpleDateFormat.format(newDate2);
                        // The result is only displayed; it reaches the database when add or change
                        // reads prefarrow.
                        prefarrow.setText(dateOk);
                    }

                }

                ,mYear,mMonth,mDay);
        return datePickerDialog;
    }

    private String setDateFormat(int year,int monthOfYear,int dayOfMonth) {
        // DatePicker months are zero-based, hence the +1.
        month2=String.valueOf(monthOfYear+1);
        // Left-pads to two digits: month 3 gets the prefix "0" to give "03", while a two-digit
        // value takes an empty prefix. So (2021, 2, 15) returns 2021-03-15.
        month2="00".substring(0,2-month2.length())+month2;
        day2=String.valueOf(dayOfMonth);
        day2="00".substring(0,2-day2.length())+day2;
        return String.valueOf(year)+"-"+month2+"-"+day2; }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch(item.getItemId()){
            case R.id.home_settings:
                Intent intentHAct = new Intent();//設定程式動作
                intentHAct.setClass(SowlistActivity.this,MainActivity.class);//產生intent物件
                startActivity(intentHAct);//執行intent物件
                break;
            case R.id.periodcal_settings:
                Intent intentPCAct = new Intent();//設定程式動作
                intentPCAct.setClass(SowlistActivity.this,PeriodCalActivity.class);//產生intent物件
                startActivity(intentPCAct);//執行intent物件
                break;
            case R.id.sowlist_settings:
                // Already on this screen, so the item is consumed without starting anything.
                return true;
            case R.id.contactmaker_settings:
                Intent intentCMAct = new Intent();//設定程式動作
                intentCMAct.setClass(SowlistActivity.this,ContactMakerActivity.class);//產生intent物件
                startActivity(intentCMAct);//執行intent物件
                break;
            case R.id.exit_settings: //結束程式
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
        }

        // The other items still fall through to the superclass after starting their activity.
        return super.onOptionsItemSelected(item);
    }

}
