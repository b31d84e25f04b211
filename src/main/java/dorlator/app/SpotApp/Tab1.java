/*
 * Events tab of DiscotecaActivity: it returns an empty vertical RecyclerView at once and fills it
 * from a CargaLista task. The task runs cargaAdapter off the main thread with the NOMBRE extra,
 * then sets the resulting adapter on the main thread. Tab2 reuses this flow and only overrides
 * cargaAdapter.
 */
package dorlator.app.SpotApp;

import Controller.NightClubEvent;
import Controller.SimpleRecyclerAdapter;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pestaña de eventos: carga del servidor los eventos de la discoteca y los muestra en tarjetas.
 */
public class Tab1 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView lista = new RecyclerView(getContext());
        lista.setLayoutManager(new LinearLayoutManager(getContext()));
        // The name comes from the hosting activity's intent, so the tab depends on being inside an
        // activity started with NOMBRE; without that extra, null is passed as the name.
        new CargaLista(lista).execute(getActivity().getIntent().getStringExtra(DiscotecaActivity.NOMBRE));
        return lista;
    }

    /* Se llama fuera del hilo principal */
    protected RecyclerView.Adapter cargaAdapter(String nombre) {
        return new SimpleRecyclerAdapter(new NightClubEvent().getNightClubEvent(new ArrayList<NightClubEvent>(), nombre));
    }

    private class CargaLista extends AsyncTask<String, Void, RecyclerView.Adapter> {

        private RecyclerView lista;

        public CargaLista(RecyclerView lista) {
            this.lista = lista;
        }

        @Override
        protected RecyclerView.Adapter doInBackground(String... nombre) {
            return cargaAdapter(nombre[0]);
        }

        @Override
        protected void onPostExecute(RecyclerView.Adapter adapter) {
            // Until this runs, the list has no adapter and shows nothing.
            lista.setAdapter(adapter);
        }
    }
}
