/*
 * On a tap of a creation thumbnail, opens the preview screen with the image's full path in the
 * "path" extra, then finishes the listing activity.
 */
package com.valvolix.car.photo.edit.adapter;

import android.content.Intent;
import android.view.View;

import com.valvolix.car.photo.edit.Car_Palladium_Creation_Preview;

class CreationPreviewClickListener implements View.OnClickListener{
    final CreationAdapter owner;
    final CreationAdapter.CreationHolder holder;
    final int position;

    CreationPreviewClickListener(CreationAdapter creationAdapter, CreationAdapter.CreationHolder creationHolder, int positionToShow) {
        this.owner = creationAdapter;
        this.holder = creationHolder;
        this.position = positionToShow;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.holder.itemView.getContext(), Car_Palladium_Creation_Preview.class);
        // Uses the same folder + "/" + name join as the adapter's bind, looked up at tap time
        // through the captured position.
        intent.putExtra("path", this.owner.folder + "/" + this.owner.items.get(this.position));
        this.holder.itemView.getContext().startActivity(intent);
        this.owner.activity.finish();
    }
}
