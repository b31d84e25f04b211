/*
 * Holds one entry shown inside a section of the nightclub list: its name, a URL string, a drawable
 * resource id, the raw image name behind that id, and an optional description.
 */
package Model;

public class SingleItemModel {

    /**
     * The constructor never sets this field, so it stays null until setDescription is called.
     */
    private String description;

    private String name;
    private String url;
    /**
     * Drawable resource id that Discoteca gets from getIdentifier for the image name; it is 0 when
     * no drawable has that name.
     */
    private int discoimage;
    /**
     * The image name from the database is kept alongside its resolved id, so the name survives
     * even when that id is 0.
     */
    private String DiscoImageName;


    public SingleItemModel() {
    }

    public SingleItemModel(String name, String url,int discoimage,String DiscoImageName) {
        this.name = name;
        this.url = url;
        this.discoimage=discoimage;
        this.DiscoImageName=DiscoImageName;

    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public int  getDiscoimage() {
        return discoimage;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setDiscoImage(final  int DiscoImage){
        this.discoimage=DiscoImage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDiscoImageName() {
        return DiscoImageName;
    }

    public void setDiscoImageName(String discoImageName) {
        DiscoImageName = discoImageName;
    }
}
