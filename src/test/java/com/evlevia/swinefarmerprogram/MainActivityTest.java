/*
 * Drives the home screen under Robolectric. Each of its three navigation buttons must start its
 * screen without ending the process, while the exit button and the exit menu item start nothing
 * and end it. Screens.started takes the next started intent off the queue, so each click is
 * checked right after it happens.
 */
package com.evlevia.swinefarmerprogram;

import static com.evlevia.swinefarmerprogram.Screens.killed;
import static com.evlevia.swinefarmerprogram.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void homeButtonsOpenTheScreensAndExitEndsTheProcess() throws Exception {
        home.findViewById(R.id.btnperiodcal).performClick();
        assertEquals(PeriodCalActivity.class, started(home));
        home.findViewById(R.id.btncontactmaker).performClick();
        assertEquals(ContactMakerActivity.class, started(home));
        home.findViewById(R.id.btnsowlist).performClick();
        assertEquals(SowlistActivity.class, started(home));
        // killed() also clears the flag, so the check after the exit click sees only that click.
        assertFalse(killed());
        home.findViewById(R.id.btnexit).performClick();
        // Exit starts no screen, so nothing is left in the started-activity queue.
        assertNull(started(home));
        assertTrue(killed());
    }

    @Test
    public void menuOpensTheScreensAndExitEndsTheProcess() throws Exception {
        // Unlike the other screens, the home menu ends the process only on exit, and its own item
        // starts nothing.
        Screens.checkMenu(home, new Object[][]{
                {R.id.home_settings, null, false},
                {R.id.periodcal_settings, PeriodCalActivity.class, false},
                {R.id.sowlist_settings, SowlistActivity.class, false},
                {R.id.contactmaker_settings, ContactMakerActivity.class, false},
                {R.id.exit_settings, null, true}});
    }
}
