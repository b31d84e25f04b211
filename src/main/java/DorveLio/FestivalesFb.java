/*
 * Holds one festival record with name, link, date and description, exposed both as public fields
 * and through English-named getters.
 */
package DorveLio;

public class FestivalesFb {

    public  String descripcion;
    public String enlace;
    public String name;
    public String fecha;


    FestivalesFb(){};
    /**
     * The arguments come in a different order from the field declarations: name, link, date, then
     * description.
     */
    FestivalesFb(String name,String enlace,String fecha,String descripcion){
        this.descripcion=descripcion;
        this.enlace=enlace;
        this.name=name;
        this.fecha=fecha;
    }

    public String getLink(){
        return this.enlace;
    }
    public String getName(){
        return this.name;
    }
    public String getDescription(){
        return this.descripcion;
    }
    public String getFecha(){
        return this.fecha;
    }
}
