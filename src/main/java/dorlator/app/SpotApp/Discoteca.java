/*
 * Fragment that lists nightclubs grouped by province from a local SQLite copy and tops that copy
 * up from a Firebase list on pull-to-refresh. createSliderData walks the provinces alphabetically,
 * builds one section for each province that has clubs, and counts every club into the static
 * discos. On refresh that count is compared with the Singleton's Firebase total. When they differ,
 * UpdateDiscos inserts the trailing Firebase records in the background, then rebuilds the sections
 * and notifies the adapter. allSampleData is the same list object the adapter holds, so it is
 * cleared and refilled in place, never replaced.
 */
package dorlator.app.SpotApp;

import Controller.RecyclerViewDataAdapter;

import DorveLio.DiscotecaFb;
import DorveLio.Singleton;

import Model.SQliteDatabaseManager;
import Model.SectionDataModel;
import Model.SingleItemModel;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.ArrayList;

public class Discoteca extends Fragment {

    View rootView;
    /**
     * The adapter keeps this exact list, so its changes become visible once notifyDataSetChanged
     * is called.
     */
    ArrayList<SectionDataModel> allSampleData;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private SQliteDatabaseManager dm;
    private  View customView;

    /* numero de discotecas cargadas desde SQLite; se compara con el total de Firebase */
    static int discos = 0;


    private OnFragmentInteractionListener mListener;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {
            // An IOException from this call is ignored, and the view is still built from local
            // data alone.
            Singleton.getInstance().devuelveDatosDiscotecas(dm);
        } catch (IOException e) {

        }
        rootView = inflater.inflate(R.layout.fragment_discoteca, container, false);



        customView = rootView.findViewById(R.id.my_view);
        dm = new SQliteDatabaseManager(getContext());
        allSampleData = new ArrayList<SectionDataModel>();
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        // The count is reset before counting, so recreating the view does not add to the old
        // total; with 40 clubs, two creations would otherwise leave 80.
        discos = 0;
        createSliderData(dm); //toda la logica
        RecyclerView my_recycler_view = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        // The RecyclerView's own size does not depend on its contents, which lets it skip layout
        // passes when items change.
        my_recycler_view.setHasFixedSize(true);
        //adapter es el encargado de llenar la grilla
        RecyclerViewDataAdapter adapter = new RecyclerViewDataAdapter(getContext(), allSampleData);
        //layout manager define como va a ser ese layout, arriba abajo ? o derecha-izquierda.
        my_recycler_view.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        my_recycler_view.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This method performs the actual data-refresh operation.
                // The method calls setRefreshing(false) when it's finished.
                int discosFb = Singleton.getInstance().total();
                // Example: Firebase reports 45 and 40 were loaded locally, so resta is 5 and an
                // update starts. If local holds 40 and Firebase 38, resta is 2. Any difference
                // gives a value of at least 1.
                if (!(discosFb == Discoteca.discos)) {
                    int resta = Math.abs(discosFb - Discoteca.discos);
                    if (resta > 0) {
                        /**
                         * Como parametros la resta entre la cantidad de discos de firebase y el total obtenido en la variable estatica discos
                         * Con el ArrayList obtenido de Firebase y la referencia de SQliteDatabaseManager dbm.
                         * La logica para la diferencia, se encuentra en doInBackground de UpdateDiscos.
                         * */
                        new UpdateDiscos(resta, Singleton.getInstance().arr, dm).execute();
                    }
                }

                // The spinner is hidden two seconds later, without holding up the main thread.
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    // Runs on the UI thread 2000 ms later and hides the spinner whether or not an
                    // update was started.
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }, 2000);

            }

        });
        ((ActionBarActivity) getActivity()).getSupportActionBar().setElevation(10);
        return rootView;
    }



    // acciones UI hacia host activity
    public void onButtonPressed(Uri uri) {
        // mListener is null before attach and after onDetach, so calls made at those times do
        // nothing.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    /**
     * The host activity must implement OnFragmentInteractionListener; otherwise attaching fails
     * with a ClassCastException that names the activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the detached activity from being reached through this
        // fragment.
        mListener = null;
    }

    /**
     * Calls createDataBase first, then runs one query per province, in name order, for that
     * province's clubs sorted by name. A section is added only when its province has at least one
     * club. Example: province A with 2 clubs and province B with none give one section of 2 items
     * and add 2 to discos.
     */
    public void createSliderData(SQliteDatabaseManager dbm) {
        try {
            dbm.createDataBase();
            Cursor cur = dbm.getReadableDatabase().rawQuery("select nombre,id from Provincias order by nombre asc", null);
            // On a fresh cursor, moveToNext moves to the first row and returns false when there
            // are no rows, so the do-while body runs only if data exists.
            if (cur.moveToNext()) {

                do{
                    ArrayList<SingleItemModel> singleItem = new ArrayList<SingleItemModel>();
                        SectionDataModel section = new SectionDataModel();
                        String nombre = cur.getString(0);
                        int id_Provincia =cur.getInt(1);
                        section.setHeaderTitle(nombre);
                        // id_Provincia is an int read from the table, so concatenating it puts
                        // only digits into the SQL.
                        String consulta = "select Discoteca.nombre,Discoteca.ciudad,Discoteca.imagen,Discoteca.id_Discoteca,Discoteca.latitud," +
                                "Discoteca.longitud,Discoteca.id_provincia from Discoteca,Provincias where Discoteca.id_provincia=Provincias.id " +
                                "and Discoteca.id_provincia="+id_Provincia+" order by Discoteca.nombre asc";
                           Cursor cursor = dbm.getReadableDatabase().rawQuery(consulta, null);

                           if(cursor.moveToNext()) {
                            do {
                                String nombredisco = cursor.getString(0);
                                String imagen = cursor.getString(2);

                                // getIdentifier looks up the drawable by name in this app's
                                // package and returns 0 if there is no match.
                                int id_imagen = getResources().getIdentifier(imagen, "drawable", getContext().getPackageName());
                                singleItem.add(new SingleItemModel(nombredisco, "URL ", id_imagen, imagen));
                                discos++;
                            } while (cursor.moveToNext());
                            /*asignacion de lista a una grilla.*/
                            section.setAllItemsInSection(singleItem);
                            allSampleData.add(section);
                        }
                           // The cursor is closed for every province, including those whose query
                           // returned no rows.
                           cursor.close();
                } while(cur.moveToNext());
            }
            cur.close();
        } catch (IOException e) {

        }
    }

    /* Interfaz para comunicar el fragmento con la actividad padre */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
        /**
         * Hosts must implement this method as well, even though this fragment never calls it.
         */
        void openHome(View v);
    }

    /**
     * Inserts the nightclub records from the Firebase list that are missing from SQLite, then
     * rebuilds the sections on the UI thread.
     */
    private class UpdateDiscos extends AsyncTask<Void, Void, Void> {

        /**
         * numero keeps the difference passed in and is what getNumero returns; doInBackground
         * works out its own count from the list size.
         */
        private int numero;
        private ArrayList<DiscotecaFb> dctFB;
        private SQliteDatabaseManager dbm;

        public UpdateDiscos(int numero, ArrayList<DiscotecaFb> dctFB, SQliteDatabaseManager dbm) {
            this.numero = numero;
            this.dctFB = dctFB;
            this.dbm = dbm;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background work starts; clearing the list here
            // stops the reload in onPostExecute from adding sections twice.
            allSampleData.clear();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread after the inserts. discos was set to 0 in the background, so
            // createSliderData counts again from zero, and then the adapter is told the data
            // changed.
            super.onPostExecute(aVoid);

            // Recarga los datos desde SQLite
            createSliderData(dm);
            ((RecyclerView) rootView.findViewById(R.id.my_recycler_view)).getAdapter().notifyDataSetChanged();
            mSwipeRefreshLayout.setRefreshing(false);
        }

        public int getNumero() {
            return this.numero;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Example: the list holds 45 entries and discos is 40, so numero is 5. The loop then
            // runs i from 40 to 44 and writes ids 41 to 45, so the new records are taken from the
            // end of the list and each id is its position plus one.
            int numero = Math.abs(dctFB.size() - discos);
           for (int i = dctFB.size() - numero; i < dctFB.size(); i++) {
                double longitud = dctFB.get(i).longitud;
                double latitud = dctFB.get(i).latitud;
                String nombre = dctFB.get(i).nombre;
                String ciudad = dctFB.get(i).ciudad;
                String imagen = dctFB.get(i).imagen;
                int id_provincia = dctFB.get(i).id_provincia;
                // Values are passed as bound arguments instead of being concatenated into the SQL
                // text.
                dbm.getWritableDatabase().execSQL("INSERT INTO Discoteca (id_Discoteca,nombre,ciudad,imagen,id_provincia,latitud,longitud) VALUES (?,?,?,?,?,?,?)",
                        new Object[]{i + 1, nombre, ciudad, imagen, id_provincia, latitud, longitud});

            }
            // Reset before onPostExecute recounts the rows during the reload.
            discos = 0;
            return null;
        }

    }

}
