/*
 * Fetches the party list from the server and turns each JSON element into a Fiestas entry appended
 * to the caller's list. One POST without parameters is sent, and the call blocks until the reply
 * arrives, so it must run off the main thread. Only a 200 reply is parsed, as a JSON array whose
 * objects must carry titulo, fecha, identifier, imagen and content.
 */
package Controller;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Child class of Event parent class that retrieves the list of parties from the server
 */
public class Fiestas extends Event {
    public Fiestas() {
        super();
    }

    public Fiestas(String cTitle, String dStartEvent, int nId, String cImageLink, String cInfo) {
        super(cTitle, dStartEvent, nId, cImageLink, cInfo);
    }

    //Method for retrieving all the parties from the server
    public void getFiestasList(ArrayList<Event> arrEvent) {
        // Create http cliente object to send request to server
        HttpClient envio = new DefaultHttpClient();
        // Creating Http Post request
        HttpPost httppost = new HttpPost("http://api.partyguide.example/fiestas.php");
        try {
            HttpResponse response = envio.execute(httppost);
            int status = response.getStatusLine().getStatusCode();
            // Any other status leaves arrEvent unchanged. Network and JSON failures are only
            // printed, and entries added before a bad element stay in the list.
            if (status == 200) {
                //Creating the JsonArray obj
                JSONArray json = new JSONArray(EntityUtils.toString(response.getEntity()));
                for (int i = 0; i < json.length(); i++) {
                    //Creating the JSON Object
                    JSONObject jObject = json.getJSONObject(i);
                    String nombrec = jObject.getString("titulo");
                    String fechac = jObject.getString("fecha");
                    int Id = jObject.getInt("identifier");
                    String imagen = jObject.getString("imagen");
                    // Only the text before the first space is kept as the start date, so "a b"
                    // becomes "a", while a value without spaces is kept whole.
                    String[] format = fechac.split(" ");
                    String info = jObject.getString("content");
                    arrEvent.add(new Fiestas(nombrec, format[0], Id, imagen, info));
                }

            }
        } catch(ClientProtocolException e) {
            e.printStackTrace();
        } catch(IOException e) {
            e.printStackTrace();
        } catch(JSONException e) {
            e.printStackTrace();
        }

    }
}
