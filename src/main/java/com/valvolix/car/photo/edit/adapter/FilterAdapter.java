/*
 * Builds the strip of filter previews. Each row binds the drawable id from items, then calls the
 * ImageFilters method of the same index on that image view. A tap calls applyEffect on the hosting
 * activity with the row position, so the context passed in must be that filter activity, and
 * positions double as filter indexes.
 */
package com.valvolix.car.photo.edit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvolix.car.photo.edit.Class.ImageFilters;
import com.valvolix.car.photo.edit.R;

/**
 * One row per entry in items. Each row shows that drawable with the filter of the same index
 * applied.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {

    /**
     * Drawable resource ids, one per row; the array length is the row count, and an empty array
     * shows no rows.
     */
    int[] items;
    /**
     * FilterItemClickListener casts this to the filter activity, so any other context fails with a
     * ClassCastException on the first tap.
     */
    Context context;

    public class FilterHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public FilterHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.img1);
        }
    }

    public FilterAdapter(Context context, int[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public FilterAdapter.FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params without attaching, since RecyclerView
        // attaches the view itself.
        return new FilterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.carphoto_palladium_adapter_item_snapy, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterHolder holder, int position) {
        // The drawable is set first and the filter method runs on the view afterwards. Both steps
        // repeat on every bind, including recycled views.
        holder.image.setImageResource(this.items[position]);

        // Only positions 0 to 12 have a filter. An items array longer than 13 adds rows that skip
        // this switch.
        switch (position) {
            case 0:
                ImageFilters.applyFilter0(holder.image);
                break;
            case 1:
                ImageFilters.applyFilter1(holder.image);
                break;

            case 2:
                ImageFilters.applyFilter2(holder.image);
                break;

            case 3:
                ImageFilters.applyFilter3(holder.image);
                break;

            case 4:
                ImageFilters.applyFilter4(holder.image);
                break;

            case 5:
                ImageFilters.applyFilter5(holder.image);
                break;

            case 6:
                ImageFilters.applyFilter6(holder.image);
                break;
            case 7:
                ImageFilters.applyFilter7(holder.image);
                break;
            case 8:
                ImageFilters.applyFilter8(holder.image);
                break;

            case 9:
                ImageFilters.applyFilter9(holder.image);
                break;

            case 10:
                ImageFilters.applyFilter10(holder.image);
                break;

            case 11:
                ImageFilters.applyFilter11(holder.image);
                break;

            case 12:
                ImageFilters.applyFilter12(holder.image);
                break;
        }

        // The raw position is passed on; for example, tapping row 3 calls applyEffect(3).
        holder.image.setOnClickListener(new FilterItemClickListener(this,position));

    }

    @Override
    public int getItemCount() {
        return this.items.length;
    }
}
