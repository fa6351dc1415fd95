package com.welnovo.cpxjbc.start;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the app as a user meets it, with Robolectric as the Android host: the stand-in server
 * answers its requests, the launcher starts, each screen it opens is handed on, and the last one
 * is printed and drawn to target/start-screen.png (or the path given as the first argument).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private static String pngPath = "target/start-screen.png";

    public static void main(String[] args) {
        if (args.length > 0) {
            pngPath = args[0];
        }
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        StandInServer.start();
        Activity screen = Host.launchApp();
        for (Activity next; (next = Host.followStarted()) != null; ) {
            screen = next;
        }
        // Gives the screen's requests time to be answered and drawn.
        Host.idleUntil(() -> false, 4);
        System.out.println("== " + screen.getClass().getName());
        System.out.print(Host.screenText(screen));
        Host.savePng(screen, pngPath);
        System.out.println("== picture: " + pngPath);
    }
}
