/*
 * Feeds card rows to a RecyclerView in one of two modes chosen by the constructor. The Context
 * constructor fills the shared static home lists and shows their titles and subtitles, and only
 * those rows react to clicks. The list constructor shows night-club events and loads each picture
 * with Picasso. onCreateViewHolder inflates the card layout and records the parent's context,
 * which list mode needs before binding because its constructor takes none.
 */
package Controller;

import dorlator.app.SpotApp.R;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

//SimpleRecyclerAdapter class
public class SimpleRecyclerAdapter extends RecyclerView.Adapter<SimpleRecyclerAdapter.VersionViewHolder> {

    Context context;
    Boolean isHomeList=false;
    List<NightClubEvent> events;

    OnItemClickListener clickListener;
    /**
     * Static, so every adapter instance shares these lists. The two must stay the same length,
     * because onBindViewHolder reads both at one position.
     */
    public static List<String> homeActivitiesList=new ArrayList<>();
    public static List<String> homeActivitiesSubList=new ArrayList<>();

    //Constructor of the class
    public SimpleRecyclerAdapter(Context context){
        this.isHomeList=true;
        this.context=context;
        setHomeActivitiesList(context);
    }
    public SimpleRecyclerAdapter(List<NightClubEvent> list){
        this.isHomeList=false;
        this.events=list;
    }

    /**
     * Clears and refills both shared lists, so building a second home adapter resets what the
     * first one shows.
     */
    public void setHomeActivitiesList(Context context){

        String [] listArray={"Uno","Dos","Tres"};

        String [] subTitleArray={"","",""};

        homeActivitiesList.clear();
        homeActivitiesSubList.clear();
        for(int i=0;i<listArray.length;i++){
            homeActivitiesList.add(listArray[i]);
            homeActivitiesSubList.add(subTitleArray[i]);
        }


    }

    //Inflate the view of CardViews
    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context=viewGroup.getContext();
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerlist_item,viewGroup,false);
        return new VersionViewHolder(view);
    }

    //Set the data on the CardView
    @Override
    public void onBindViewHolder(VersionViewHolder versionViewHolder, int i) {
        if(isHomeList){
            versionViewHolder.title.setText(homeActivitiesList.get(i));
            versionViewHolder.description.setText(homeActivitiesSubList.get(i));
        } else {
            // The image name from the server is appended to a fixed base address, and fit() sizes
            // the picture to the ImageView.
            Picasso
                    .with(context)
                    .load("http://www.partyguide.example/imagesdiscoevent/" + events.get(i).getImage())
                    .fit()
                    .into(versionViewHolder.img);
            versionViewHolder.title.setText(events.get(i).getTitle());
            versionViewHolder.description.setText(events.get(i).getDescription());
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows rather than an exception; in home mode only homeActivitiesList
        // is counted.
        int count=0;
        if(isHomeList){
            if(homeActivitiesList!=null)
                count= homeActivitiesList.size();
        }
        else{
            if(events!=null)
                count=events.size();
        }

        return count;
    }
    //ViewHolder class to set the data and any actions
    class VersionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView title;
        TextView description;
        ImageView img;
        CardView cardItemLayout;

        public VersionViewHolder(View itemView) {
            super(itemView);


            cardItemLayout=(CardView)itemView.findViewById(R.id.cardlist_item);
            title = (TextView) itemView.findViewById(R.id.title);
            description = (TextView)itemView.findViewById(R.id.description);
            img=(ImageView)itemView.findViewById(R.id.thumbnail);

            // isHomeList is read when the holder is built, so event rows never get a click
            // listener.
            if(isHomeList){
                itemView.setOnClickListener(VersionViewHolder.this);
            }
        }

        @Override
        public void onClick(View v) {
            // SetOnItemClickListener must have been called before the first tap on a home row. The
            // position passed is the row's position at click time.
            clickListener.onItemClick(v,getPosition());
        }
    }

    public void SetOnItemClickListener(OnItemClickListener itemClickListener){
        this.clickListener=itemClickListener;
    }
    public interface OnItemClickListener{
        public void onItemClick(View v,int position);
    }
}
