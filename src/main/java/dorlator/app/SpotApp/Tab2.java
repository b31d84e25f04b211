/*
 * RRPP tab: it keeps Tab1's background loading and changes only what is loaded, the discoteca's
 * promoters, shown through an AllRRPPAdapter.
 */
package dorlator.app.SpotApp;

import Controller.AllRRPPAdapter;
import Controller.RRPP;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Pestaña de RRPP: carga del servidor los relaciones públicas de la discoteca.
 */
public class Tab2 extends Tab1 {

    @Override
    protected RecyclerView.Adapter cargaAdapter(String nombre) {
        ArrayList<RRPP> lista = new ArrayList<RRPP>();
        new RRPP().getRRPPList(lista, nombre);
        return new AllRRPPAdapter(lista, getActivity());
    }
}
