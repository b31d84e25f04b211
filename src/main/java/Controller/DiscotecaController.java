/*
 * Holds one disco's name, city, image, coordinates and province id, with a getter and setter for
 * each. populateArrayListDiscos builds a new instance from its arguments and appends it to the
 * list the caller passes, so one helper instance can fill a list with others. The full constructor
 * routes every value through its setter.
 */
package Controller;

import java.util.ArrayList;
import java.util.Collections;

//Controller for retriving Discotecas
public class DiscotecaController {
    ArrayList<DiscotecaController> arrDiscos = new ArrayList<>();
    private String cNombreDisco;
    private String cCiudad;
    private String cImagen;
    private double dLatitud;
    private double dLongitud;
    private int nId_Provincia;


    /**
     * Leaves every field at its default: null strings, 0.0 coordinates and province 0.
     */
    public DiscotecaController () {

    }

    public DiscotecaController(String cNombreDisco, String cCiudad, String cImagen, double dLatitud, double dLongitud, int nId_Provincia) {
        setcNombreDisco(cNombreDisco);
        setcCiudad(cCiudad);
        setcImagen(cImagen);
        setdLatitud(dLatitud);
        setdLongitud(dLongitud);
        setnId_Provincia(nId_Provincia);
    }

    /**
     * Appends exactly one new entry per call to arr, not to the arrDiscos field; arr must not be
     * null, and identical arguments still produce separate entries.
     */
    public void populateArrayListDiscos(ArrayList<DiscotecaController> arr, String cNombreDisco, String cCiudad, String cImagen, double dLatitud, double dLongitud,  int nId_Provincia) {
        Collections.addAll(arr, new DiscotecaController(cNombreDisco, cCiudad, cImagen, dLatitud, dLongitud, nId_Provincia));
    }

    public String getcNombreDisco() {
        return cNombreDisco;
    }

    public void setcNombreDisco(String cNombreDisco) {
        this.cNombreDisco = cNombreDisco;
    }

    public String getcCiudad() {
        return cCiudad;
    }

    public void setcCiudad(String cCiudad) {
        this.cCiudad = cCiudad;
    }

    public String getcImagen() {
        return cImagen;
    }

    public void setcImagen(String cImagen) {
        this.cImagen = cImagen;
    }

    public double getdLatitud() {
        return dLatitud;
    }

    public void setdLatitud(double dLatitud) {
        this.dLatitud = dLatitud;
    }

    public double getdLongitud() {
        return dLongitud;
    }

    public void setdLongitud(double dLongitud) {
        this.dLongitud = dLongitud;
    }

    public int getnId_Provincia() {
        return nId_Provincia;
    }

    public void setnId_Provincia(int nId_Provincia) {
        this.nId_Provincia = nId_Provincia;
    }

}
