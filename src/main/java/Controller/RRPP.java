/*
 * Holds one contact's picture resource, name, phone number and rating, and loads the contacts for
 * a given name from the server. getRRPPList posts the name as form field nombre and parses a 200
 * reply as a JSON array of objects with nombre and telefono. It appends one RRPP per element to
 * the caller's list, which AllRRPPAdapter then shows.
 */
package Controller;

import dorlator.app.SpotApp.R;

import java.io.IOException;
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

/**
 * Entity class representing a contact. This POJO holds the profile image, name,
 * phone number and rating of a contact.
 */
public class RRPP {
    private int imageResourceId;
    private String profileName;
    private String phoneNumber;
    private int rating;

    public RRPP() {

    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public String getProfileName() {
        return profileName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getRating() {
        return rating;
    }

    public RRPP(int imageResourceId, String profileName, String phoneNumber, int rating) {
        this.imageResourceId = imageResourceId;
        this.profileName = profileName;
        this.phoneNumber = phoneNumber;
        this.rating = rating;
    }

    /**
     * Returns nothing, so results arrive only through arrRRPP, which must not be null. On a
     * non-200 status or any protocol, I/O or JSON error, nothing is reported and the list keeps
     * only what was added before the failure. The request blocks, so the call must run off the
     * main thread.
     */
    public void getRRPPList(ArrayList<RRPP> arrRRPP, String nombre) {
        // Create http cliente object to send request to server
        HttpClient envio = new DefaultHttpClient();
        // Creating Http Post request
        HttpPost httppost = new HttpPost("http://api.partyguide.example/jsonresult.php");
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
            nameValuePairs.add(new BasicNameValuePair("nombre", nombre));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = envio.execute(httppost);
            int status = response.getStatusLine().getStatusCode();
            if (status == 200) {
                //Creating the JsonArray obj
                JSONArray json = new JSONArray(EntityUtils.toString(response.getEntity()));
                for (int i = 0; i < json.length(); i++) {
                    //Creating the JSON Object
                    JSONObject jObject = json.getJSONObject(i);
                    String nombrec = jObject.getString("nombre");
                    int ntelefono = jObject.getInt("telefono");
                    // Every contact gets the launcher icon and rating 0. telefono is read as a
                    // JSON integer and turned into text, so 555 becomes "555", ready for the tel:
                    // URI the adapter builds.
                    arrRRPP.add(new RRPP(R.mipmap.ic_launcher, nombrec, String.valueOf(ntelefono), 0));
                }
            }
        } catch (ClientProtocolException e) {

        }catch(IOException e) {

        } catch(JSONException e) {

        }



    }

}
