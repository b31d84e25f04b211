/*
 * Main screen: on a first creation it adds the Discoteca fragment as the whole content and
 * launches IntroLayout1 on top of it; the menu's single Fiestas action opens FiestasActivity.
 */
package dorlator.app.SpotApp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * Pantalla principal: la lista de discotecas, con la intro al empezar y el acceso a las fiestas.
 */
public class MainActivity extends ActionBarActivity implements Discoteca.OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a recreation, such as a rotation, the fragment manager restores the fragment by
        // itself and the intro is not shown again.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Discoteca()).commit();
            startActivity(new Intent(this, IntroLayout1.class));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItemCompat.setShowAsAction(menu.add("Fiestas"), MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item opens the parties, because Fiestas is the only item ever added to the
        // menu.
        startActivity(new Intent(this, FiestasActivity.class));
        return true;
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    @Override
    public void openHome(View v) {
    }
}
