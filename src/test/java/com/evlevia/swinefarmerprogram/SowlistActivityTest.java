/*
 * Exercises the sow list screen end to end under Robolectric: entering a tag, picking a breed
 * date, and adding, tapping, changing and deleting rows. It also checks the expected farrow date
 * the screen fills in. Each click is followed by idling the main looper, so dialog callbacks and
 * list updates run before the assertions. Rows are read back through the list's adapter, and the
 * SowDB store must keep rows for a new screen instance and report false for an id it lacks.
 */
package com.evlevia.swinefarmerprogram;

import static com.evlevia.swinefarmerprogram.Screens.killed;
import static com.evlevia.swinefarmerprogram.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SowlistActivityTest {

    /**
     * Keeping the controller lets a test drive this instance to destroy and then open a second
     * one.
     */
    private final ActivityController<SowlistActivity> controller =
            Robolectric.buildActivity(SowlistActivity.class).setup();
    private final SowlistActivity sows = controller.get();

    private TextView view(int id) {
        return sows.findViewById(id);
    }

    private void click(int id) {
        press(sows.findViewById(id));
    }

    private static void press(android.view.View button) {
        button.performClick();
        // Runs the queued main-looper tasks, so a dialog result or list refresh is visible to the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickBreedDate(int year, int month, int day) {
        click(R.id.btndate);
        // Just after the date button is clicked, the picker it shows is the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based as in DatePickerDialog: 0 is January, so (2026, 0, 5) shows
        // 2026-01-05.
        picker.updateDate(year, month, day);
        press(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private void addSow(String tag, int month, int day, String code) {
        view(R.id.eTtag).setText(tag);
        // The year is fixed at 2026, so only the month and day differ between sows.
        pickBreedDate(2026, month, day);
        view(R.id.codeset).setText(code);
        click(R.id.btnnewsow);
    }

    private ListView list() {
        return sows.findViewById(R.id.sowlist01);
    }

    /** The row's four text views, as the list shows them. */
    private String row(int position) {
        ListAdapter adapter = list().getAdapter();
        // Asks the adapter for a new row view with no recycled view, rather than reading the
        // ListView's children.
        android.view.View row = adapter.getView(position, null, list());
        int[] ids = {R.id.idView4, R.id.bredView5, R.id.farrowView6, R.id.setView7};
        StringBuilder shown = new StringBuilder();
        for (int id : ids) {
            shown.append(((TextView) row.findViewById(id)).getText()).append(' ');
        }
        // trim drops the space appended after the last field.
        return shown.toString().trim();
    }

    private void tapRow(int position) {
        ListAdapter adapter = list().getAdapter();
        // Fires the list's item click as a tap would, with the row view, position and adapter id,
        // so the screen's listener fills the form.
        list().performItemClick(adapter.getView(position, null, list()), position, adapter.getItemId(position));
    }

    @Test
    public void datePickerWritesBreedDateAndExpectedFarrowDate() {
        // The expected dates are the breed date plus 114 days: from 2026-01-05 that is 26 days
        // left in January, then 28, 31 and 29, giving 2026-04-29.
        pickBreedDate(2026, 0, 5);
        assertEquals("2026-01-05", view(R.id.eTbreed2).getText().toString());
        assertEquals("2026-04-29", view(R.id.prefarrow).getText().toString());
    }

    @Test
    public void addedSowsAreListedByBreedDateAndFormIsCleared() {
        addSow("A02", 5, 20, "X");
        // The sows are added out of date order, and the list must sort by breed date, so A01
        // (month 2, March) comes before A02 (month 5, June).
        addSow("A01", 2, 3, "Y");
        assertEquals(2, list().getAdapter().getCount());
        assertEquals("A01 2026-03-03 2026-06-25 Y", row(0));
        assertEquals("A02 2026-06-20 2026-10-12 X", row(1));
        assertEquals("", view(R.id.eTtag).getText().toString());
        assertEquals("", view(R.id.codeset).getText().toString());
    }

    @Test
    public void tappedRowIsShownAndCanBeChanged() {
        addSow("A01", 2, 3, "Y");
        // Tapping loads the row into the form, and the change button then writes the edited tag
        // back to that same row.
        tapRow(0);
        assertEquals("A01", view(R.id.eTtag).getText().toString());
        assertEquals("2026-03-03", view(R.id.eTbreed2).getText().toString());
        assertEquals("2026-06-25", view(R.id.prefarrow).getText().toString());
        assertEquals("Y", view(R.id.codeset).getText().toString());

        view(R.id.eTtag).setText("B07");
        click(R.id.btnchange);
        assertEquals("B07 2026-03-03 2026-06-25 Y", row(0));
    }

    @Test
    public void deleteAsksFirstThenRemovesTheRowOnlyWhenConfirmed() {
        addSow("A01", 2, 3, "Y");
        tapRow(0);
        click(R.id.btndelete);
        // The negative answer must leave the row in place, so the count stays 1.
        press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(1, list().getAdapter().getCount());

        // The row stays selected, so a second delete asks again.
        click(R.id.btndelete);
        press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, list().getAdapter().getCount());
    }

    @Test
    public void clearEmptiesTagAndCode() {
        view(R.id.eTtag).setText("A01");
        view(R.id.codeset).setText("Y");
        click(R.id.btnclear);
        assertEquals("", view(R.id.eTtag).getText().toString());
        assertEquals("", view(R.id.codeset).getText().toString());
    }

    @Test
    public void sowsAreStillListedWhenTheScreenIsOpenedAgain() {
        addSow("A01", 2, 3, "Y");
        // Destroys the first screen, so the new instance can only show the row if it reloads it
        // from storage.
        controller.pause().stop().destroy();
        SowlistActivity again = Robolectric.buildActivity(SowlistActivity.class).setup().get();
        assertEquals(1, ((ListView) again.findViewById(R.id.sowlist01)).getAdapter().getCount());
    }

    @Test
    public void homeButtonStartsHomeScreenAndEndsTheProcess() throws Exception {
        click(R.id.btnHome2);
        assertEquals(MainActivity.class, started(sows));
        assertTrue(killed());
    }

    @Test
    public void menuOpensTheScreensAndExitEndsTheProcess() throws Exception {
        Screens.checkMenu(sows, new Object[][]{
                {R.id.sowlist_settings, null, false},
                {R.id.home_settings, MainActivity.class, false},
                {R.id.periodcal_settings, PeriodCalActivity.class, false},
                {R.id.contactmaker_settings, ContactMakerActivity.class, false},
                {R.id.exit_settings, null, true}});
    }

    @Test
    public void updateAndDeleteOfAMissingIdReturnFalse() {
        // Opens the store directly on the test application. No row was added in this test, so id
        // 99 matches nothing and update and delete must both return false.
        SowDB db = new SowDB(RuntimeEnvironment.getApplication());
        db.open();
        assertFalse(db.update(99, "A01", "2026-03-03", "2026-06-25", "Y"));
        assertFalse(db.delete(99));
        db.close();
    }
}
