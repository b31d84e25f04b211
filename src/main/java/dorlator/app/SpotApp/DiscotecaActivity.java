/*
 * Shows one discoteca: the name from the NOMBRE extra becomes the title, and a ViewPager with a
 * ViewPagerAdapter holds two tabs, labelled Eventos and RRPP.
 */
package dorlator.app.SpotApp;

import Controller.ViewPagerAdapter;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;

/**
 * Pantalla de una discoteca: sus eventos y sus RRPP en dos pestañas.
 */
public class DiscotecaActivity extends ActionBarActivity {

    /**
     * Extra key shared with the callers and with Tab1 and Tab2, which read the name from this
     * activity's intent.
     */
    public static final String NOMBRE = "nombre";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discoteca);
        setTitle(getIntent().getStringExtra(NOMBRE));
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), new CharSequence[]{"Eventos", "RRPP"}, 2));
    }
}
