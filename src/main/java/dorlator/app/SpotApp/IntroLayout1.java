/*
 * Two-slide intro screen built on AppIntro2. init adds each slide's title, text and drawable, then
 * sets a full-screen cropped background image. It also hides the status bar, shows the Done button
 * and uses a fade transition between slides. Done closes the activity, while the next and
 * slide-change callbacks do nothing.
 */
package dorlator.app.SpotApp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.paolorotolo.appintro.AppIntro2;
import com.github.paolorotolo.appintro.AppIntroFragment;

public class IntroLayout1 extends AppIntro2 {

    @Override
    public void init(Bundle savedInstanceState) {
        addSlide(AppIntroFragment.newInstance("Disfruta", "No te pierdas una fiesta de tu localidad o de otra!", R.drawable.disfruta, 0)); // add title, desc, drawable, and background color to AppIntroFragment method

addSlide(AppIntroFragment.newInstance("No te pierdas", "¿No sabes donde está la discoteca de moda?" +
        "¿O el evento del verano?" +
        "Utiliza nuestra mapa y te llevamos rumbo a la fiesta", R.drawable.maplocation, 0));

        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.fondo);
        imageView.setBackgroundColor(Color.TRANSPARENT);
        // MATCH_PARENT in both directions makes the background fill the whole frame behind the
        // slides.
        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        imageView.setAdjustViewBounds(true);
        // CENTER_CROP scales the image to cover the view while keeping its aspect ratio and trims
        // whatever spills over the edges.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        setBackgroundView(imageView);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //hide statusbar


        showDoneButton(true);

        setFadeAnimation();

    }

    public void onNextPressed() {
    }

    public void onDonePressed() {
        // Finishing removes the intro from the back stack, so the screen beneath it comes back.
        IntroLayout1.this.finish();
    }

    public void onSlideChanged() {
    }
}
