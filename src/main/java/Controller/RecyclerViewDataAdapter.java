/*
 * Builds the two-level list of the main screen: the outer adapter gives one vertical row per
 * SectionDataModel with its header title, and each row holds a horizontal RecyclerView whose own
 * SectionListDataAdapter shows that section's SingleItemModel cards with a name and an image. The
 * outer adapter's context is shared with the inner row holders, which use it both for the
 * horizontal layout manager and to start DiscotecaActivity when a card is tapped, passing the
 * card's shown name under DiscotecaActivity.NOMBRE.
 */
package Controller;

import Model.SectionDataModel;
import Model.SingleItemModel;

import dorlator.app.SpotApp.DiscotecaActivity;
import dorlator.app.SpotApp.R;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row per provincia: its name and a horizontal list of its discotecas.
 */
public class RecyclerViewDataAdapter extends RecyclerView.Adapter<RecyclerViewDataAdapter.ItemRowHolder> {

    /**
     * Held by reference, not copied, so changes to the caller's list show only after the adapter
     * is notified.
     */
    private ArrayList<SectionDataModel> dataList;
    /**
     * Must be an Activity, because the inner card holders start DiscotecaActivity with it and set
     * no new-task flag.
     */
    private Context mContext;

    public RecyclerViewDataAdapter(Context context, ArrayList<SectionDataModel> dataList) {
        this.dataList = dataList;
        this.mContext = context;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, viewGroup, false);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemRowHolder itemRowHolder, int i) {
        itemRowHolder.itemTitle.setText(dataList.get(i).getHeaderTitle());
        // A new inner adapter is made on every bind, so a recycled row always shows the current
        // section's cards and never those of the section it showed before.
        itemRowHolder.recyclerView.setAdapter(new SectionListDataAdapter(dataList.get(i).getAllItemsInSection()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {
        TextView itemTitle;
        RecyclerView recyclerView;

        public ItemRowHolder(View view) {
            super(view);
            itemTitle = (TextView) view.findViewById(R.id.itemTitle);
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_list);
            // Set once per holder, because the holder is reused across sections and only the inner
            // adapter changes on bind.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }
    }

    /* Lista horizontal de las discotecas de una provincia; un toque abre su pantalla */
    public class SectionListDataAdapter extends RecyclerView.Adapter<SingleItemRowHolder> {
        private ArrayList<SingleItemModel> itemsList;

        public SectionListDataAdapter(ArrayList<SingleItemModel> itemsList) {
            this.itemsList = itemsList;
        }

        @Override
        public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_single_card, viewGroup, false);
            return new SingleItemRowHolder(v);
        }

        @Override
        public void onBindViewHolder(SingleItemRowHolder holder, int i) {
            holder.tvTitle.setText(itemsList.get(i).getName());
            holder.itemImage.setImageResource(itemsList.get(i).getDiscoimage());
        }

        @Override
        public int getItemCount() {
            return itemsList.size();
        }
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView itemImage;

        public SingleItemRowHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            itemImage = (ImageView) view.findViewById(R.id.itemImage);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DiscotecaActivity.class);
                    // The name is read back from the TextView at tap time, so the extra is
                    // whatever was last bound into this recycled holder; DiscotecaActivity shows
                    // it as its title and its tabs use it as the lookup key.
                    intent.putExtra(DiscotecaActivity.NOMBRE, tvTitle.getText().toString());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
