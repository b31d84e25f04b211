/*
 * Shows the details of one festival. It reads the name, image link and info text from the
 * launching Intent and puts the name in a toolbar that serves as the action bar. It fills the text
 * view, loads the image with Picasso, and makes the toolbar's Up arrow behave like Back.
 */
package dorlator.app.SpotApp;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class DetailsActivity extends ActionBarActivity {

    public static final String ID = "ID";
    private ImageView imgView;
    private Toolbar toolbar;
    private TextView txtInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        toolbar = (Toolbar) this.findViewById(R.id.tool_bar); //initialize toolbar tutaj jako innnny toolbar
        txtInfo = (TextView) this.findViewById(R.id.txt_info);
        imgView = (ImageView) this.findViewById(R.id.imgview);
        // A missing int extra falls back to 0, and a missing string extra comes back as null.
        int mId = getIntent().getIntExtra(ID, 0);
        String nombreFes = getIntent().getStringExtra("nombreFes");
        String linkImage = getIntent().getStringExtra("linkImage");
        String infoFest = getIntent().getStringExtra("infoFest");
        int icon = getIntent().getIntExtra("eventtype", 0);
        //ustawienia prostych rzeczy
        setSupportActionBar(toolbar); //setting Toolbar to act as the ActionBar for this Activity window.
        // getSupportActionBar returns this toolbar only after setSupportActionBar has run, so the
        // order of these calls matters.
        getSupportActionBar().setTitle(nombreFes);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //show the Up arrow
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        backToPrevView(toolbar); //Up arrow goes back

        txtInfo.setText(infoFest);
        // Picasso fetches the image asynchronously and puts it into imgView once it arrives, so
        // onCreate does not wait for the download.
        Picasso.with(getApplicationContext())
                .load(linkImage)
                .into(imgView);
        // FIT_XY stretches the image to fill the view in both directions and ignores its aspect
        // ratio.
        imgView.setScaleType(ImageView.ScaleType.FIT_XY);

    }

    /**
     * The toolbar's navigation icon calls onBackPressed, so Up returns to whatever screen opened
     * this activity rather than to a fixed parent.
     */
    public void backToPrevView(Toolbar tlb){
        tlb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
