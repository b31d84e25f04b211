/*
 * Holds one night-club event's title, description and image name, and fetches the events of a
 * named club from the server. getNightClubEvent posts the club name as form field nombre and reads
 * a 200 reply as a JSON array of objects with title, description and image. It appends one entry
 * per element to the list it was given and returns that same list. Fetching and fetched objects
 * share the class, so a blank instance can act as the caller.
 */
package Controller;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//Controller for retrieving the events of a night club
public class NightClubEvent {
    InputStream inputStream = null;
    String result = "";

    private String title;
    private String  description;
    private String image;

    public NightClubEvent() {

    }

    public NightClubEvent(String title, String description, String image) {
        this.title = title;
        this.description = description;
        this.image = image;
    }

    public String getTitle() {

        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Blocks on the network, so it must not run on the main thread. The returned list is arr
     * itself, not a copy.
     */
    public List<NightClubEvent> getNightClubEvent(List<NightClubEvent> arr, String nombre) {
        // Create http cliente object to send request to server
        HttpClient envio = new DefaultHttpClient();
        // Creating Http Post request
        HttpPost httppost = new HttpPost("http://api.partyguide.example/nightclubevent.php");
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
            nameValuePairs.add(new BasicNameValuePair("nombre", nombre));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = envio.execute(httppost);
            int status = response.getStatusLine().getStatusCode();
            // On any other status, or on a protocol, I/O or JSON error, nothing is reported, and
            // arr comes back with whatever was appended before the failure, possibly nothing.
            if (status == 200) {
                //Creating the JsonArray obj
                JSONArray json = new JSONArray(EntityUtils.toString(response.getEntity()));
                for (int i = 0; i < json.length(); i++) {
                    //Creating the JSON Object
                    JSONObject jObject = json.getJSONObject(i);
                    String nombrec = jObject.getString("title");
                    String sdescripcion = jObject.getString("description");
                    String imagen = jObject.getString("image");
                    // The image is stored as a bare name; SimpleRecyclerAdapter adds its base
                    // address before loading it.
                    arr.add(new NightClubEvent(nombrec, sdescripcion, imagen));
                }
            }
        } catch (ClientProtocolException e) {

        }catch(IOException e) {

        } catch(JSONException e) {

        }

        return  arr;
    }
}
