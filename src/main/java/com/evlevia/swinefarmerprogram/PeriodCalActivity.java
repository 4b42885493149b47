/*
 * Calculator screen that reads a sow count and a grid of 28 integer entries from the
 * periodcal_main layout. When the calculate button is pressed, it writes a suggested mating number
 * and a set of totals and percentages into text views. All parsing and arithmetic happen inside
 * that button's click listener, which looks up every view again on each click and stores it in the
 * matching field. Entries are grouped by the last digit of their id, and the four entries in each
 * group are summed before any ratio is taken. The home button and the options menu move to other
 * activities, and two paths end the process outright.
 */
package com.evlevia.swinefarmerprogram;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class PeriodCalActivity extends AppCompatActivity {
    // Button
    Button btnperiodcal;

    Button btnHome;
    // TextView
    TextView textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13,
            textView14, textView15, textView16, textView18,
            textViewa1, textViewa2, textViewa3, textViewa4, textViewa5, textViewa6, textViewp1, textViewp2, textViewp3,
            textViewp4, textViewp5, textViewp6, textViewp7, textViewp8;
    // EditText
    EditText editText0,
            editText11, editText12, editText13, editText14, editText15, editText16, editText17,
            editText21, editText22, editText23, editText24, editText25, editText26, editText27,
            editText31, editText32, editText33, editText34, editText35, editText36, editText37,
            editText41, editText42, editText43, editText44, editText45, editText46, editText47;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or every lookup here and in the
        // listeners returns null.
        setContentView(R.layout.periodcal_main);
        // 返回首页
        btnHome = findViewById(R.id.btnHome);
        View.OnClickListener btnHomeListner = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentHAct = new Intent();
                intentHAct.setClass(PeriodCalActivity.this, MainActivity.class);
                PeriodCalActivity.this.startActivity(intentHAct);
                // The process is killed right after the start request, so this screen and anything
                // typed into it is discarded rather than kept on the back stack.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        };
        btnHome.setOnClickListener(btnHomeListner);
        // 计算按钮
        btnperiodcal = findViewById(R.id.btnperiodcal);
        View.OnClickListener btnperiodcalListner = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is not an int stops the calculation at that field and shows a toast.
                try {
                // 建议配种数计算结果显示
                textView18 = findViewById(R.id.textView18);
                // 获取输入内容
                editText0 = findViewById(R.id.editText0);
                // An untouched field gives an empty string, which the check below maps to 0. Any
                // other text goes to parseInt, which accepts an optional leading sign but throws
                // on spaces, decimals or values outside the int range.
                String ET0a = editText0.getText().toString();
                int ET0;
                if (ET0a.equals("")) { // Edittext无内容时为0
                    ET0 = 0;
                } else {
                    ET0 = Integer.parseInt(ET0a);
                }
                // With ET0 = 100 this gives 100 * 1.3 / 21 ≈ 6.19; a negative sow count gives a
                // negative result.
                double sow5 = ET0 * 1.3 / 21;   //备案母猪总数 * 1.3 / 21
                // The cast truncates toward zero, so 6.19 becomes 6. sow4 is both shown to the
                // user and used below as the divisor of the mating rate.
                int sow4 = (int) sow5;
                String sow3 = "　　建議每週宜配種  " + sow4 + "  頭";
                // This text is set before the other entries are parsed. If a later entry throws,
                // this line shows the new value while the other views keep their earlier results.
                textView18.setText(sow3);
                // 检测指标TextView查找
                textViewa2 = findViewById(R.id.textViewa2);
                textViewa3 = findViewById(R.id.textViewa3);
                textViewa5 = findViewById(R.id.textViewa5);
                textViewa6 = findViewById(R.id.textViewa6);
                textViewp1 = findViewById(R.id.textViewp1);
                textViewp2 = findViewById(R.id.textViewp2);
                textViewp3 = findViewById(R.id.textViewp3);
                textViewp4 = findViewById(R.id.textViewp4);
                textViewp5 = findViewById(R.id.textViewp5);
                textViewp6 = findViewById(R.id.textViewp6);
                textViewp7 = findViewById(R.id.textViewp7);
                textViewp8 = findViewById(R.id.textViewp8);
                // 数据获取
                editText11 = findViewById(R.id.editText11);
                editText21 = findViewById(R.id.editText21);
                editText31 = findViewById(R.id.editText31);
                editText41 = findViewById(R.id.editText41);
                // Each group of four fields sharing a last digit (here 11, 21, 31, 41) goes
                // through the same empty-or-parse step and is later only used as a sum.
                String ET11a = editText11.getText().toString();
                int ET11;
                if (ET11a.equals("")) { // Edittext无内容时为0
                    ET11 = 0;
                } else {
                    ET11 = Integer.parseInt(ET11a);
                }
                String ET21a = editText21.getText().toString();
                int ET21;
                if (ET21a.equals("")) { // Edittext无内容时为0
                    ET21 = 0;
                } else {
                    ET21 = Integer.parseInt(ET21a);
                }
                String ET31a = editText31.getText().toString();
                int ET31;
                if (ET31a.equals("")) { // Edittext无内容时为0
                    ET31 = 0;
                } else {
                    ET31 = Integer.parseInt(ET31a);
                }
                String ET41a = editText41.getText().toString();
                int ET41;
                if (ET41a.equals("")) { // Edittext无内容时为0
                    ET41 = 0;
                } else {
                    ET41 = Integer.parseInt(ET41a);
                }
                editText12 = findViewById(R.id.editText12);
                editText22 = findViewById(R.id.editText22);
                editText32 = findViewById(R.id.editText32);
                editText42 = findViewById(R.id.editText42);
                String ET12a = editText12.getText().toString();
                int ET12;
                if (ET12a.equals("")) { // Edittext无内容时为0
                    ET12 = 0;
                } else {
                    ET12 = Integer.parseInt(ET12a);
                }
                String ET22a = editText22.getText().toString();
                int ET22;
                if (ET22a.equals("")) { // Edittext无内容时为0
                    ET22 = 0;
                } else {
                    ET22 = Integer.parseInt(ET22a);
                }
                String ET32a = editText32.getText().toString();
                int ET32;
                if (ET32a.equals("")) { // Edittext无内容时为0
                    ET32 = 0;
                } else {
                    ET32 = Integer.parseInt(ET32a);
                }
                String ET42a = editText42.getText().toString();
                int ET42;
                if (ET42a.equals("")) { // Edittext无内容时为0
                    ET42 = 0;
                } else {
                    ET42 = Integer.parseInt(ET42a);
                }
                editText13 = findViewById(R.id.editText13);
                editText23 = findViewById(R.id.editText23);
                editText33 = findViewById(R.id.editText33);
                editText43 = findViewById(R.id.editText43);
                String ET13a = editText13.getText().toString();
                int ET13;
                if (ET13a.equals("")) { // Edittext无内容时为0
                    ET13 = 0;
                } else {
                    ET13 = Integer.parseInt(ET13a);
                }
                String ET23a = editText23.getText().toString();
                int ET23;
                if (ET23a.equals("")) { // Edittext无内容时为0
                    ET23 = 0;
                } else {
                    ET23 = Integer.parseInt(ET23a);
                }
                String ET33a = editText33.getText().toString();
                int ET33;
                if (ET33a.equals("")) { // Edittext无内容时为0
                    ET33 = 0;
                } else {
                    ET33 = Integer.parseInt(ET33a);
                }
                String ET43a = editText43.getText().toString();
                int ET43;
                if (ET43a.equals("")) { // Edittext无内容时为0
                    ET43 = 0;
                } else {
                    ET43 = Integer.parseInt(ET43a);
                }
                editText14 = findViewById(R.id.editText14);
                editText24 = findViewById(R.id.editText24);
                editText34 = findViewById(R.id.editText34);
                editText44 = findViewById(R.id.editText44);
                String ET14a = editText14.getText().toString();
                int ET14;
                if (ET14a.equals("")) { // Edittext无内容时为0
                    ET14 = 0;
                } else {
                    ET14 = Integer.parseInt(ET14a);
                }
                String ET24a = editText24.getText().toString();
                int ET24;
                if (ET24a.equals("")) { // Edittext无内容时为0
                    ET24 = 0;
                } else {
                    ET24 = Integer.parseInt(ET24a);
                }
                String ET34a = editText34.getText().toString();
                int ET34;
                if (ET34a.equals("")) { // Edittext无内容时为0
                    ET34 = 0;
                } else {
                    ET34 = Integer.parseInt(ET34a);
                }
                String ET44a = editText44.getText().toString();
                int ET44;
                if (ET44a.equals("")) { // Edittext无内容时为0
                    ET44 = 0;
                } else {
                    ET44 = Integer.parseInt(ET44a);
                }
                editText15 = findViewById(R.id.editText15);
                editText25 = findViewById(R.id.editText25);
                editText35 = findViewById(R.id.editText35);
                editText45 = findViewById(R.id.editText45);
                String ET15a = editText15.getText().toString();
                int ET15;
                if (ET15a.equals("")) { // Edittext无内容时为0
                    ET15 = 0;
                } else {
                    ET15 = Integer.parseInt(ET15a);
                }
                String ET25a = editText25.getText().toString();
                int ET25;
                if (ET25a.equals("")) { // Edittext无内容时为0
                    ET25 = 0;
                } else {
                    ET25 = Integer.parseInt(ET25a);
                }
                String ET35a = editText35.getText().toString();
                int ET35;
                if (ET35a.equals("")) { // Edittext无内容时为0
                    ET35 = 0;
                } else {
                    ET35 = Integer.parseInt(ET35a);
                }
                String ET45a = editText45.getText().toString();
                int ET45;
                if (ET45a.equals("")) { // Edittext无内容时为0
                    ET45 = 0;
                } else {
                    ET45 = Integer.parseInt(ET45a);
                }
                editText16 = findViewById(R.id.editText16);
                editText26 = findViewById(R.id.editText26);
                editText36 = findViewById(R.id.editText36);
                editText46 = findViewById(R.id.editText46);
                String ET16a = editText16.getText().toString();
                int ET16;
                if (ET16a.equals("")) { // Edittext无内容时为0
                    ET16 = 0;
                } else {
                    ET16 = Integer.parseInt(ET16a);
                }
                String ET26a = editText26.getText().toString();
                int ET26;
                if (ET26a.equals("")) { // Edittext无内容时为0
                    ET26 = 0;
                } else {
                    ET26 = Integer.parseInt(ET26a);
                }
                String ET36a = editText36.getText().toString();
                int ET36;
                if (ET36a.equals("")) { // Edittext无内容时为0
                    ET36 = 0;
                } else {
                    ET36 = Integer.parseInt(ET36a);
                }
                String ET46a = editText46.getText().toString();
                int ET46;
                if (ET46a.equals("")) { // Edittext无内容时为0
                    ET46 = 0;
                } else {
                    ET46 = Integer.parseInt(ET46a);
                }
                editText17 = findViewById(R.id.editText17);
                editText27 = findViewById(R.id.editText27);
                editText37 = findViewById(R.id.editText37);
                editText47 = findViewById(R.id.editText47);
                String ET17a = editText17.getText().toString();
                int ET17;
                if (ET17a.equals("")) { // Edittext无内容时为0
                    ET17 = 0;
                } else {
                    ET17 = Integer.parseInt(ET17a);
                }
                String ET27a = editText27.getText().toString();
                int ET27;
                if (ET27a.equals("")) { // Edittext无内容时为0
                    ET27 = 0;
                } else {
                    ET27 = Integer.parseInt(ET27a);
                }
                String ET37a = editText37.getText().toString();
                int ET37;
                if (ET37a.equals("")) { // Edittext无内容时为0
                    ET37 = 0;
                } else {
                    ET37 = Integer.parseInt(ET37a);
                }
                String ET47a = editText47.getText().toString();
                int ET47;
                if (ET47a.equals("")) { // Edittext无内容时为0
                    ET47 = 0;
                } else {
                    ET47 = Integer.parseInt(ET47a);
                }

                // 检测指标计算（分母为0时结果为0）
                int breedrate2 = sow4 == 0 ? 0 : (ET11 + ET21 + ET31 + ET41) * 100 / 4 / sow4;   // 配種率 = (配種數/4) / 建議配種數 * 100
                // The rate above is evaluated left to right in int arithmetic. With 24 matings and
                // sow4 = 6, 2400 / 4 = 600, then 600 / 6 = 100, and each division truncates. A
                // sow4 of 0 short-circuits to 0 instead of dividing.
                String breedrate1 = "配種率  " + breedrate2 + "  ％";
                textViewa2.setText(breedrate1);
                // With 20 farrowings over 24 matings this gives 2000 / 24 = 83, truncated; it
                // exceeds 100 if the farrowing total is larger. Every sum is multiplied by 100 as
                // an int, so totals above about 21.4 million wrap around.
                int farrowrate2 = (ET11 + ET21 + ET31 + ET41) == 0 ? 0 : (ET12 + ET22 + ET32 + ET42) * 100 / (ET11 + ET21 + ET31 + ET41); //　分娩率＝分娩數／配種數　×100
                String farrowrate1 = "分娩率  " + farrowrate2 + "  ％";
                textViewa3.setText(farrowrate1);
                // This is the same sum that served as the divisor just above.
                int breednum2 = (ET11 + ET21 + ET31 + ET41); //配種數の総数
                String breednum1 = "配種  " + breednum2 + "  頭";
                textViewa5.setText(breednum1);
                int farrownum2 = (ET12 + ET22 + ET32 + ET42);  //分娩数の総数
                String farrownum1 = "分娩  " + farrownum2 + "  頭";
                textViewa6.setText(farrownum1);

                // The group-3 total is the divisor for num2p5.
                int num2p1 = ET13 + ET23 + ET33 + ET43;
                String num1p1 = num2p1 + "頭";
                textViewp1.setText(num1p1);
                // The group-4 total is the base for num2p5, num2p6 and num2p8, and the starting
                // point for num2p3.
                int num2p2 = ET14 + ET24 + ET34 + ET44;
                String num1p2 = num2p2 + "頭";
                textViewp2.setText(num1p2);
                // 存活数 = num2p2 - 淘汰
                int num2p3 = num2p2 - (ET15 + ET25 + ET35 + ET45);
                // The result goes negative when the group-5 total exceeds the group-4 total, and
                // the percentages derived from it then turn negative too.
                String num1p3 = num2p3 + "頭";
                textViewp3.setText(num1p3);

                // The group-7 total feeds only num2p8. The group-6 total is used only inside
                // num2p7.
                int num2p4 = ET17 + ET27 + ET37 + ET47;
                String num1p4 = num2p4 + "頭";
                textViewp4.setText(num1p4);
                // With num2p2 = 45 and num2p1 = 50, this gives 4500 / 50 = 90.
                int num2p5 = num2p1 == 0 ? 0 : num2p2 * 100 / num2p1;
                String num1p5 = num2p5 + "％";
                textViewp5.setText(num1p5);
                // Continuing the example, a group-5 total of 3 leaves num2p3 = 42, and 4200 / 45 =
                // 93.
                int num2p6 = num2p2 == 0 ? 0 : num2p3 * 100 / num2p2;
                String num1p6 = num2p6 + "％";
                textViewp6.setText(num1p6);

                // The share of num2p3 left after subtracting the group-6 total: with 42 and 2,
                // this gives 40 * 100 / 42 = 95. A num2p3 of 0 yields 0.
                int num2p7 = num2p3 == 0 ? 0 : (num2p3 - (ET16 + ET26 + ET36 + ET46)) * 100 / num2p3;
                String num1p7 = num2p7 + "％";
                textViewp7.setText(num1p7);
                // The leading spaces in the next string are part of the displayed text.
                int num2p8 = num2p2 == 0 ? 0 : num2p4 * 100 / num2p2;
                String num1p8 = "  " + num2p8 + "％";
                textViewp8.setText(num1p8);

                } catch (NumberFormatException e) {
                    // Only parse failures are caught. Views updated before the failing entry keep
                    // their new text, and the rest keep what they showed before.
                    Toast.makeText(getApplicationContext(), "資料不正確!", Toast.LENGTH_SHORT).show();
                }

            }
        };
        btnperiodcal.setOnClickListener(btnperiodcalListner);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.periodcal_settings:
                // This item is reported as handled without starting anything.
                return true;
            case R.id.home_settings:
                Intent intentHAct = new Intent();
                intentHAct.setClass(PeriodCalActivity.this, MainActivity.class);
                startActivity(intentHAct);
                // Each break leaves the switch and reaches the super call below, so these cases
                // return the base class result rather than true.
                break;
            case R.id.sowlist_settings:
                Intent intentSLAct = new Intent();
                intentSLAct.setClass(PeriodCalActivity.this, SowlistActivity.class);
                startActivity(intentSLAct);
                break;
            case R.id.contactmaker_settings:
                Intent intentCMAct = new Intent();
                intentCMAct.setClass(PeriodCalActivity.this, ContactMakerActivity.class);
                startActivity(intentCMAct);
                break;
            case R.id.exit_settings:
                // 退出APP
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
        }
        // Items not matched above, and the cases that break, are passed on to the base class.
        return super.onOptionsItemSelected(item);
    }
}
