/*
 * Robolectric tests that drive the app's screens end to end against a local PartyGuideServer
 * started once for the class. Helpers flatten a view tree into its visible texts, find a view by
 * its exact text, open the activity an intent names after checking that it names it, and pump the
 * main looper while background work finishes. Each test first resets Picasso's static singleton,
 * so image loading starts afresh.
 */
package dorlator.app.SpotApp;

import Controller.Event;
import Controller.NightClubEvent;
import Controller.ReminderService;
import Controller.SimpleRecyclerAdapter;
import Model.SQliteDatabaseManager;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import partyguide.PartyGuideServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpotAppTest {

    @BeforeClass
    public static void servidor() throws Exception {
        // Started once, before any activity in these tests loads data from it.
        PartyGuideServer.start();
    }

    /* Each test is a fresh start of the app: Picasso's singleton belongs to the one before */
    @Before
    public void procesoNuevo() throws Exception {
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        // A null target is how a static field is set through reflection.
        picasso.set(null, null);
    }

    /* The texts that a view shows, in screen order, joined by | */
    static String textos(View view) {
        StringBuilder texto = new StringBuilder();
        // Only TextViews that are shown and not empty count, so hidden views and empty labels drop
        // out; buttons are TextViews too and are included.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texto.append(((TextView) view).getText()).append('|');
        }
        // Depth-first in child order, a parent's text before its children's; for example, a
        // section header followed by its cards gives Barcelona|Bahía|Club Marea|.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texto.append(textos(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texto.toString();
    }

    static String textos(Activity activity) {
        return textos(activity.getWindow().getDecorView());
    }

    /* Lets the main looper and the app's background work run until the condition holds */
    static void esperar(Callable<Boolean> condicion) throws Exception {
        // Up to 200 rounds, each a 50 ms real sleep and then 100 ms of looper time, so about 10 s
        // of wall time before giving up; the sleep lets the app's threads run, and the idle
        // delivers what they posted to the main thread.
        for (int i = 0; i < 200 && !condicion.call(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        // Checked once more, so that a timeout fails here while the condition is still false.
        assertTrue(condicion.call());
    }

    static View conTexto(View view, String texto) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(texto)) {
            return view;
        }
        // Returns the first match in depth-first order, or null when no view shows exactly that
        // text.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View encontrada = conTexto(((ViewGroup) view).getChildAt(i), texto);
            if (encontrada != null) {
                return encontrada;
            }
        }
        return null;
    }

    static <T extends Activity> T abrir(Class<T> clase, Intent intent) {
        // Fails unless the intent targets the expected class; when nothing was started, the null
        // intent fails with a NullPointerException.
        assertEquals(clase.getName(), intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the returned activity has a
        // laid-out window.
        return Robolectric.buildActivity(clase, intent).setup().get();
    }

    @Test
    public void startShowsOneSectionPerProvinciaWithDiscotecasAndTheIntro() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Barcelona|Bahía|Club Marea|Madrid|Cúpula|Sala Aurora|Valencia|Neón|",
                textos(main.findViewById(R.id.my_recycler_view)));
        // Sevilla exists only in Firebase, so its absence shows that the start lists only the
        // local discotecas.
        assertNull(conTexto(main.getWindow().getDecorView(), "Sevilla"));
        // The card is the parent of the name's TextView, and its image sits in the same card.
        View bahia = (View) conTexto(main.getWindow().getDecorView(), "Bahía").getParent();
        assertTrue(((ImageView) bahia.findViewById(R.id.itemImage)).getDrawable() != null);
        // The intro must be the next activity that MainActivity's onCreate started.
        abrir(IntroLayout1.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void introShowsBothSlidesAndDoneClosesIt() {
        IntroLayout1 intro = Robolectric.setupActivity(IntroLayout1.class);
        assertTrue(textos(intro).contains("Disfruta|No te pierdas una fiesta"));
        intro.findViewById(com.github.paolorotolo.appintro.R.id.next).performClick();
        // Lets the page change settle before the pager's current item is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, intro.getPager().getCurrentItem());
        assertTrue(textos(intro).contains("No te pierdas|"));
        intro.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();
        assertTrue(intro.isFinishing());
    }

    @Test
    public void swipeAddsTheDiscotecasThatFirebaseHasBeyondTheLocalOnes() throws Exception {
        // recreated, as on a rotation: the list is loaded a second time before the swipe
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        View swipe = main.findViewById(R.id.swipeRefreshLayout);
        long t = SystemClock.uptimeMillis();
        // A downward drag at x 100 through y 10, 40, 400 and 800, sent as DOWN, two MOVEs and UP,
        // 10 ms apart; it is long enough that the layout starts refreshing, as asserted next.
        float[] recorrido = {10, 40, 400, 800};
        for (int i = 0; i < recorrido.length; i++) {
            int accion = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, accion, 100, recorrido[i], 0));
        }
        // The gesture starts the spinner, whose animation ends in the OnRefreshListener; Robolectric
        // draws no frames, so the listener that it would call is called here
        assertTrue(((SwipeRefreshLayout) swipe).isRefreshing());
        // The private field name must match the SwipeRefreshLayout in use, or getDeclaredField
        // throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        long antes = System.nanoTime();
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertTrue(System.nanoTime() - antes < TimeUnit.SECONDS.toNanos(1)); // the main thread is not held up
        esperar(() -> textos(main).contains("Duna"));
        // The expected text is alphabetical by provincia and by name within each, with Faro,
        // Sevilla and Duna from Firebase merged in among the local rows.
        assertEquals("Barcelona|Bahía|Club Marea|Madrid|Cúpula|Faro|Sala Aurora|Sevilla|Duna|Valencia|Neón|",
                textos(main.findViewById(R.id.my_recycler_view)));
        esperar(() -> !((SwipeRefreshLayout) swipe).isRefreshing());
        // Read once the spinner has stopped: the new discoteca must also have been stored locally
        // with its city.
        Cursor duna = new SQliteDatabaseManager(main).getReadableDatabase()
                .rawQuery("select ciudad from Discoteca where nombre = ?", new String[]{"Duna"});
        assertTrue(duna.moveToFirst());
        assertEquals("Sevilla", duna.getString(0));
        duna.close();
    }

    @Test
    public void tappingADiscotecaShowsItsOwnEvents() throws Exception {
        // Each club's own event must show and the other club's must not, which catches a tab that
        // ignores the name or shows a list left over from before.
        for (String[] club : new String[][]{{"Sala Aurora", "Noche Electrónica", "Sunset Marea"},
                {"Club Marea", "Sunset Marea", "Noche Electrónica"}}) {
            MainActivity main = Robolectric.setupActivity(MainActivity.class);
            ((View) conTexto(main.getWindow().getDecorView(), club[0]).getParent()).performClick();
            final DiscotecaActivity disco = abrir(DiscotecaActivity.class, shadowOf(main).getNextStartedActivity());
            assertEquals(club[0], disco.getTitle());
            esperar(() -> textos(disco).contains(club[1]));
            assertTrue(textos(disco).contains("Eventos|RRPP|"));
            assertFalse(textos(disco).contains(club[2]));
        }
        // An unknown name gives an empty list rather than an error.
        assertEquals(0, new NightClubEvent().getNightClubEvent(new ArrayList<NightClubEvent>(), "Desconocida").size());
        // the home list, built more than once, shows its own three rows
        Context contexto = RuntimeEnvironment.getApplication();
        // The first instance is thrown away; the second must still list exactly its three rows, so
        // any state carried between instances would show as extra rows.
        new SimpleRecyclerAdapter(contexto);
        RecyclerView.Adapter inicio = new SimpleRecyclerAdapter(contexto);
        String titulos = "";
        for (int i = 0; i < inicio.getItemCount(); i++) {
            // A fresh holder for each row; the FrameLayout is only a parent for inflation.
            RecyclerView.ViewHolder fila = inicio.createViewHolder(new FrameLayout(contexto), 0);
            inicio.bindViewHolder(fila, i);
            titulos += ((TextView) fila.itemView.findViewById(R.id.title)).getText() + "|";
        }
        assertEquals("Uno|Dos|Tres|", titulos);
    }

    @Test
    public void rrppTabListsPromotersAndSiPlacesTheCall() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscotecaActivity.class);
        final DiscotecaActivity disco = abrir(DiscotecaActivity.class, intent.putExtra(DiscotecaActivity.NOMBRE, "Sala Aurora"));
        ((ViewPager) disco.findViewById(R.id.pager)).setCurrentItem(1);
        esperar(() -> textos(disco).contains("Lucía Gómez|611223344|"));
        assertTrue(textos(disco).contains("Pablo Ruiz|622334455|"));
        // Cancel first, then confirm, so only the positive button may start a call.
        for (int boton : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            ((View) conTexto(disco.getWindow().getDecorView(), "Lucía Gómez").getParent().getParent()).performClick();
            Dialog dialogo = ShadowDialog.getLatestDialog();
            assertTrue(textos(dialogo.getWindow().getDecorView()).contains("¿Estás seguro de llamar a Lucía Gómez?"));
            ((AlertDialog) dialogo).getButton(boton).performClick();
            // Lets the dismissal and any started activity be recorded before they are checked.
            shadowOf(getMainLooper()).idle();
            assertFalse(dialogo.isShowing());
            Intent llamada = shadowOf(disco).getNextStartedActivity();
            if (boton == DialogInterface.BUTTON_NEGATIVE) {
                assertNull(llamada);
            } else {
                assertEquals(Intent.ACTION_CALL, llamada.getAction());
                // The tel: URI carries the number shown under the promoter's name.
                assertEquals("tel:611223344", llamada.getDataString());
            }
        }
    }

    @Test
    public void fiestasListsThePartiesAndEachOpensItsDetails() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Consumes the intro launch, so that the next started activity is the one for Fiestas.
        shadowOf(main).getNextStartedActivity();
        // Found by its title, since the menu item is always shown as an action.
        conTexto(main.getWindow().getDecorView(), "Fiestas").performClick();
        final FiestasActivity fiestas = abrir(FiestasActivity.class, shadowOf(main).getNextStartedActivity());
        esperar(() -> textos(fiestas).contains("Fiesta de la Espuma|Noche de San Juan|Fin de Año|"));
        String[][] esperadas = {{"Fiesta de la Espuma", "Espuma y música en la playa de la Malvarrosa."},
                {"Fin de Año", "Campanadas y fiesta hasta el amanecer."}};
        for (int i = 0; i < 2; i++) {
            ListView lista = (ListView) ((ViewGroup) fiestas.findViewById(android.R.id.content)).getChildAt(0);
            // Positions 0 and 2 are the first and third parties, so a row that maps to the wrong
            // entry fails on the title or the text.
            lista.performItemClick(lista.getChildAt(2 * i), 2 * i, 2 * i);
            final DetailsActivity detalle = abrir(DetailsActivity.class, shadowOf(fiestas).getNextStartedActivity());
            assertEquals(esperadas[i][0], ((Toolbar) detalle.findViewById(R.id.tool_bar)).getTitle());
            assertEquals(esperadas[i][1], ((TextView) detalle.findViewById(R.id.txt_info)).getText());
            // The image loads in the background, so the test waits for a drawable.
            esperar(() -> ((ImageView) detalle.findViewById(R.id.imgview)).getDrawable() != null);
            ((Toolbar) detalle.findViewById(R.id.tool_bar)).getChildAt(1).performClick(); // the Up arrow
            assertTrue(detalle.isFinishing());
        }
    }

    @Test
    public void reminderServicePostsItsNotificationThatOpensTheApp() throws Exception {
        // Creating the service alone must post exactly one notification.
        Robolectric.buildService(ReminderService.class).create();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // Sending its PendingIntent must start MainActivity.
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        abrir(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void isCloserFestIsTrueOnlyForDatesBeforeToday() {
        assertTrue(new Event().isCloserFest("01-01-2000"));
        // Today, formatted the same way as the past date, for example 01-01-2000, must give false.
        assertFalse(new Event().isCloserFest(new SimpleDateFormat("dd-MM-yyyy").format(new Date())));
    }
}
