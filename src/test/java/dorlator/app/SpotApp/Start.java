/*
 * Reuses SpotAppTest's helpers: abrir checks that MainActivity's first launch is the intro, and
 * textos output is printed one text per line by turning each | into a newline. The server is
 * started here because this class does not run SpotAppTest's @BeforeClass.
 */
package dorlator.app.SpotApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import partyguide.PartyGuideServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, the Android host here, with the stand-ins from stubs/: launches
 * MainActivity, and prints the texts of the intro that it opens and then of its own screen.
 * Run by the README's start command; not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        PartyGuideServer.start();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        IntroLayout1 intro = SpotAppTest.abrir(IntroLayout1.class, shadowOf(main).getNextStartedActivity());
        System.out.println("== IntroLayout1\n" + SpotAppTest.textos(intro).replace('|', '\n'));
        // Called directly rather than through the done button, so the intro is finished before the
        // main screen's texts are printed.
        intro.onDonePressed();
        System.out.println("== MainActivity\n" + SpotAppTest.textos(main).replace('|', '\n'));
    }
}
