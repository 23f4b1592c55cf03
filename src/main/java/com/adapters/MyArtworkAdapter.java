/*
 * Lists saved artworks by file name. Each bound cell loads the file of that name from the artworks
 * folder through the image loader, and the cell's delete button passes the cell's current position
 * to the listener. The adapter keeps the caller's list itself and removes nothing, so changing the
 * list and notifying the adapter is up to the caller.
 */
package com.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pokemoncoloringpages.game.R;
import com.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * One cell per saved artwork: its picture and a delete button that reports the cell's position.
 */
public class MyArtworkAdapter extends RecyclerView.Adapter<MyArtworkAdapter.ViewHolder> {

    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

    private final ArrayList<String> artworkNames;
    private OnItemDeleteListener onItemDeleteListener;

    public MyArtworkAdapter(ArrayList<String> artworkNames) {
        this.artworkNames = artworkNames;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_artwork, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        File file = new File(AppUtils.getArtworkDirectory(holder.itemView.getContext()), artworkNames.get(position));
        // The loader takes addresses with a scheme, so the absolute path gets the file prefix.
        ImageLoader.getInstance().displayImage("file://" + file.getAbsolutePath(), holder.image);
    }

    @Override
    public int getItemCount() {
        return artworkNames.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.artworkImage);
            itemView.findViewById(R.id.artworkDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, not bind time, because earlier removals
                    // shift it. NO_POSITION means the cell is being removed or is not laid out
                    // yet, and then the click is ignored. The listener is also read here, so it
                    // can be set after cells already exist.
                    if (onItemDeleteListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        onItemDeleteListener.onItemDelete(getAdapterPosition());
                }
            });
        }
    }
}
