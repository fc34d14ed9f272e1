/*
 * Lists the saved favourite designs as images. Tapping a row's favourite button deletes that
 * design from the Room database db_tattoo_app and from the list. Tapping the row puts its image in
 * Constents.tattooImage and shows ImageFragment as a popup. The context must be an
 * AppCompatActivity, because the popup uses its fragment manager.
 */
package com.evlerix.tattodesigns.tattoideas.tattoapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.bumptech.glide.Glide;
import com.evlerix.tattodesigns.tattoideas.tattoapp.Constents;
import com.evlerix.tattodesigns.tattoideas.tattoapp.R;
import com.evlerix.tattodesigns.tattoideas.tattoapp.activities.ImageFragment;
import com.evlerix.tattodesigns.tattoideas.tattoapp.room.AppDatabase;
import com.evlerix.tattodesigns.tattoideas.tattoapp.room.FavouriteDesign;

import java.util.List;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.viewHolder>{
    Context context;
    List<FavouriteDesign> tattooList;

    public FavouriteAdapter(Context context, List<FavouriteDesign> tattooList) {
        this.context = context;
        this.tattooList = tattooList;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_favourite,parent,false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

        Glide.with(context).load(tattooList.get(position).getTattooImage()).into(holder.imageTattoo);

            holder.btnFavourite.setOnClickListener(view -> {

                String tattooId = tattooList.get(position).getTattooId();
                // Each tap builds a fresh database instance, runs the delete on the main thread,
                // which allowMainThreadQueries permits, and closes it again, so no connection is
                // held between taps.
                AppDatabase appDatabase= Room.databaseBuilder(context.getApplicationContext(),AppDatabase.class,"db_tattoo_app")
                        .allowMainThreadQueries().build();
                appDatabase.roomDao().deleteDesign(tattooId);
                appDatabase.close();

                tattooList.remove(position);
                // Removing an item shifts every later item down one index; a full rebind gives
                // each row a listener with its new position, so a later tap acts on the right
                // design.
                notifyDataSetChanged();
            });

        holder.itemView.setOnClickListener(view -> {
            // The image goes through the shared Constents.tattooImage rather than fragment
            // arguments, and it is set before show is called.
            Constents.tattooImage=tattooList.get(position).getTattooImage();

            ImageFragment.getInstance().show(((AppCompatActivity) context).getSupportFragmentManager(),"popup");
        });
    }

    @Override
    public int getItemCount() {
        return tattooList.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        ImageView imageTattoo;
        ImageView btnFavourite;
        public viewHolder(@NonNull View itemView) {
            super(itemView);
            imageTattoo=itemView.findViewById(R.id.img_favourite_rcy);
            btnFavourite=itemView.findViewById(R.id.btn_favourite_rcy);

        }
    }
}
