/*
 * Tests the period calculator screen by filling its numbered fields, pressing calculate and
 * comparing the formatted result strings, and also tests its navigation. Fields are looked up by
 * resource name at runtime, so ids such as editText23 are built from row and column numbers. The
 * cases cover a full grid, empty input giving zeros, and a toast for text that is not a number.
 */
package com.evlevia.swinefarmerprogram;

import static com.evlevia.swinefarmerprogram.Screens.killed;
import static com.evlevia.swinefarmerprogram.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PeriodCalActivityTest {

    private final PeriodCalActivity calc = Robolectric.buildActivity(PeriodCalActivity.class).setup().get();

    /**
     * getIdentifier returns 0 for an unknown name, so a misspelt id shows up as a failure in the
     * test rather than as a real field.
     */
    private TextView field(String id) {
        return calc.findViewById(calc.getResources().getIdentifier(id, "id", calc.getPackageName()));
    }

    private String text(String id) {
        return field(id).getText().toString();
    }

    private void type(String id, int value) {
        field(id).setText(String.valueOf(value));
    }

    @Test
    public void calculatesTargetRatesAndColumnTotals() {
        // editText0 is the one field outside the 4 by 7 grid.
        type("editText0", 210);
        // Every cell differs, so a field read from the wrong row or column changes a total.
        int[] base = {10, 8, 100, 90, 3, 10, 80};
        for (int r = 1; r <= 4; r++) {
            for (int c = 1; c <= 7; c++) {
                // Row r, column c gets base[c-1] + r. For example, editText23 = 100 + 2 = 102 and
                // editText47 = 80 + 4 = 84.
                type("editText" + r + c, base[c - 1] + r);
            }
        }
        calc.findViewById(R.id.btnperiodcal).performClick();

        assertEquals("　　建議每週宜配種  13  頭", text("textView18"));
        assertEquals("配種率  96  ％", text("textViewa2"));
        assertEquals("分娩率  84  ％", text("textViewa3"));
        assertEquals("配種  50  頭", text("textViewa5"));
        assertEquals("分娩  42  頭", text("textViewa6"));
        // Expected text of textViewp1 to p8: the first four end in 頭, the last four in ％, and p8
        // carries two leading spaces as the screen formats it.
        String[] p = {"410頭", "370頭", "348頭", "330頭", "90％", "94％", "85％", "  89％"};
        for (int i = 0; i < 8; i++) {
            // The view name is the assertion message, so a failure names the field that differs.
            assertEquals("textViewp" + (i + 1), p[i], text("textViewp" + (i + 1)));
        }
    }

    @Test
    public void emptyFieldsCountAsZeroZeroDivisorsGiveZeroAndOtherTextIsRefused() {
        // No field was filled, so every input counts as zero, and each percentage with a zero
        // divisor must read 0 rather than fail.
        calc.findViewById(R.id.btnperiodcal).performClick();
        assertEquals("　　建議每週宜配種  0  頭", text("textView18"));
        assertEquals("配種率  0  ％", text("textViewa2"));
        assertEquals("分娩率  0  ％", text("textViewa3"));
        assertEquals("0％", text("textViewp5"));
        assertEquals("0％", text("textViewp6"));
        assertEquals("0％", text("textViewp7"));
        assertEquals("  0％", text("textViewp8"));

        // A lone minus sign cannot be parsed as a number, so calculating must show the 資料不正確!
        // toast.
        field("editText47").setText("-");
        calc.findViewById(R.id.btnperiodcal).performClick();
        assertEquals("資料不正確!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeButtonStartsHomeScreenAndEndsTheProcess() throws Exception {
        calc.findViewById(R.id.btnHome).performClick();
        assertEquals(MainActivity.class, started(calc));
        assertTrue(killed());
    }

    @Test
    public void menuOpensTheScreensAndExitEndsTheProcess() throws Exception {
        Screens.checkMenu(calc, new Object[][]{
                {R.id.periodcal_settings, null, false},
                {R.id.home_settings, MainActivity.class, false},
                {R.id.sowlist_settings, SowlistActivity.class, false},
                {R.id.contactmaker_settings, ContactMakerActivity.class, false},
                {R.id.exit_settings, null, true}});
    }
}
