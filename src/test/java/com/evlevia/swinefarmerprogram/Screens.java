package com.evlevia.swinefarmerprogram;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;

import org.robolectric.shadows.ShadowProcess;

/** What a tap on a screen led to: the screen it started, and whether it ended the process. */
final class Screens {

    static Class<?> started(Activity screen) throws ClassNotFoundException {
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    static boolean killed() {
        boolean killed = ShadowProcess.wasKilled(Process.myPid());
        ShadowProcess.clearKilledProcesses();
        return killed;
    }

    /** Picks each menu_main item in turn and checks what it started and whether it ended the process. */
    static void checkMenu(Activity screen, Object[][] expected) throws ClassNotFoundException {
        for (Object[] row : expected) {
            String item = screen.getResources().getResourceEntryName((Integer) row[0]);
            shadowOf(screen).clickMenuItem((Integer) row[0]);
            assertEquals(item, row[1], started(screen));
            assertEquals(item, row[2], killed());
        }
    }
}
