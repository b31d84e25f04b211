/*
 * Shows a list of RRPP contacts in a RecyclerView and lets the user phone one after confirming.
 * The adapter keeps the caller's list and context. onCreateViewHolder inflates rrpp_item, and the
 * holder looks up its four views once. onBindViewHolder then copies the picture, name, phone and
 * rating of the item at that position into them. A tap on a row opens a dialog built on the stored
 * context, and only its positive button places the call, reading name and number from the row's
 * text views at click time.
 */
package Controller;

import dorlator.app.SpotApp.R;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.List;

/*
 * Adapter class for RecyclerView to hold list of contacts
 */

public class AllRRPPAdapter extends
        RecyclerView.Adapter<AllRRPPAdapter.RRPPViewHolder> {

    /**
     * Held by reference, not copied, so later changes to the caller's list show up only after the
     * RecyclerView is notified, and its size must match what the view was last told.
     */
    private List<RRPP> userList;
    /**
     * Used both as the dialog's context and to start the call activity, so it has to stay valid
     * while the list is shown.
     */
    private Context context;

    public AllRRPPAdapter(List<RRPP> userList, Context context) {
        this.userList = userList;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return userList.size();
    }

    @Override
    public RRPPViewHolder onCreateViewHolder(
            ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rrpp_item, viewGroup, false);
        return new RRPPViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RRPPViewHolder viewHolder, int i) {
        RRPP user = userList.get(i);

        viewHolder.ivProfilePic.setImageResource(user.getImageResourceId());
        viewHolder.tvProfileName.setText(user.getProfileName());
        viewHolder.tvPhoneNumber.setText(user.getPhoneNumber());
        viewHolder.rbRating.setRating(user.getRating());
    }


    /*
     * ViewHolder that asks for confirmation before calling the contact when the item is clicked.
     */
    public class RRPPViewHolder extends RecyclerView.ViewHolder {
        ImageView ivProfilePic;
        TextView tvProfileName;
        TextView tvPhoneNumber;
        RatingBar rbRating;

        public RRPPViewHolder(View itemView) {
            super(itemView);
            ivProfilePic = (ImageView) itemView.findViewById(R.id.ivProfilePic);
            tvProfileName = (TextView) itemView.findViewById(R.id.tvProfileName);
            tvPhoneNumber = (TextView) itemView.findViewById(R.id.tvPhoneNumber);
            rbRating = (RatingBar) itemView.findViewById(R.id.rbRating);

            itemView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);

                    // Establecer el título
                    builder.setTitle("Llamar");

                    // Establecer el mensaje que mostraremos
                    builder.setMessage("¿Estás seguro de llamar a " + tvProfileName.getText() + "?");

                    // Añadimos el boton de si y su respectiva acción al hacer clic sobre el
                    builder.setPositiveButton("Sí", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The number comes from the bound text view, so the call goes to
                            // whatever the row displays; a row showing 555 gives the URI tel:555.
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            callIntent.setData(Uri.parse("tel:" + tvPhoneNumber.getText()));
                            context.startActivity(callIntent);
                        }
                    });

                    // Añadimos el boton de no y su respectiva acción al hacer clic sobre el
                    builder.setNegativeButton("No", null);

                    // Mostramos el dialogo
                    builder.show();

                }

            });

        }

    }


}
