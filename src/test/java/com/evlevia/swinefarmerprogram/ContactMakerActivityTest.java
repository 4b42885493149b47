/*
 * Checks under Robolectric that the contact screen's home button and each options-menu item start
 * the expected screen and, where expected, end the process. The shared Screens helpers read the
 * next started intent and the killed-process flag, and clear that flag on each read.
 */
package com.evlevia.swinefarmerprogram;

import static com.evlevia.swinefarmerprogram.Screens.killed;
import static com.evlevia.swinefarmerprogram.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactMakerActivityTest {

    /**
     * Built with setup(), so the screen is created, started and resumed, and JUnit builds a fresh
     * one for each test method.
     */
    private final ContactMakerActivity contact =
            Robolectric.buildActivity(ContactMakerActivity.class).setup().get();

    @Test
    public void homeButtonStartsHomeScreenAndEndsTheProcess() throws Exception {
        contact.findViewById(R.id.btnHomeC).performClick();
        assertEquals(MainActivity.class, started(contact));
        assertTrue(killed());
    }

    @Test
    public void menuStartsEachScreenThenEndsTheProcess() throws Exception {
        // Each row holds the menu item id, the expected screen class (null when nothing starts)
        // and whether the process ends. Here every item but the screen's own ends the process.
        Screens.checkMenu(contact, new Object[][]{
                {R.id.contactmaker_settings, null, false},
                {R.id.home_settings, MainActivity.class, true},
                {R.id.periodcal_settings, PeriodCalActivity.class, true},
                {R.id.sowlist_settings, SowlistActivity.class, true},
                {R.id.exit_settings, null, true}});
    }
}
