/*
 * Lists parties fetched from the server and opens DetailsActivity for the one tapped. onCreate
 * builds a plain ListView and starts CargaFiestas. Its background step fills a fresh list through
 * Fiestas.getFiestasList, and onPostExecute, on the main thread, replaces the fiestas field and
 * shows the titles. The click handler indexes that same field, so list positions and fiestas
 * entries line up.
 */
package dorlator.app.SpotApp;

import Controller.Event;
import Controller.Fiestas;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lista de fiestas del servidor; un toque abre su detalle.
 */
public class FiestasActivity extends ActionBarActivity {

    private ArrayList<Event> fiestas = new ArrayList<Event>();
    private ListView lista;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lista = new ListView(this);
        setContentView(lista);
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Until loading has finished the ListView has no adapter and so no rows, which
                // means no click can index the still-empty fiestas list.
                Event fiesta = fiestas.get(position);
                Intent intent = new Intent(FiestasActivity.this, DetailsActivity.class);
                intent.putExtra(DetailsActivity.ID, fiesta.getnId());
                intent.putExtra("nombreFes", fiesta.getcTitle());
                intent.putExtra("linkImage", fiesta.getcImageLink());
                intent.putExtra("infoFest", fiesta.getcInfo());
                startActivity(intent);
            }
        });
        new CargaFiestas().execute();
    }

    private class CargaFiestas extends AsyncTask<Void, Void, ArrayList<Event>> {

        @Override
        protected ArrayList<Event> doInBackground(Void... voids) {
            ArrayList<Event> cargadas = new ArrayList<Event>();
            new Fiestas().getFiestasList(cargadas);
            return cargadas;
        }

        @Override
        protected void onPostExecute(ArrayList<Event> cargadas) {
            // Replaced only here, on the main thread, and in the same step as the adapter, so the
            // click handler never sees a list that is half filled.
            fiestas = cargadas;
            ArrayList<String> titulos = new ArrayList<String>();
            for (Event fiesta : fiestas) {
                titulos.add(fiesta.getcTitle());
            }
            lista.setAdapter(new ArrayAdapter<String>(FiestasActivity.this, android.R.layout.simple_list_item_1, titulos));
        }
    }
}
