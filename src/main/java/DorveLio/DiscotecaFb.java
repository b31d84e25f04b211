/*
 * Holds one nightclub record in the form used with the Firebase database: name, city, image name,
 * coordinates, and the province and club ids that match the columns of the local Discoteca table.
 */
package DorveLio;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * When a record is mapped, stored keys that match no field here are ignored rather than reported.
 */
@IgnoreExtraProperties
public class DiscotecaFb {

    public  String ciudad;
    public String imagen;
    public String nombre;
    public double latitud;
    public double longitud;
    public int id_provincia;
    public int id_Discoteca;

    DiscotecaFb(){};

    DiscotecaFb(String ciudad,int id_Discoteca,int id_provincia,String imagen,double latitud,double longitud,String nombre){
        this.ciudad = ciudad;
        this.imagen = imagen;
        this.nombre = nombre;
        this.latitud = latitud;
        this.longitud = longitud;
        this.id_provincia = id_provincia;
        this.id_Discoteca = id_Discoteca;
    }

}
