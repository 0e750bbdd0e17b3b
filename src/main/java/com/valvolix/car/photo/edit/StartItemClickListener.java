package com.valvolix.car.photo.edit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class StartItemClickListener implements View.OnClickListener {

    // The adapter's context is private to it; the clicked card gives both the screen and the link.
    StartItemClickListener(Car_Palladium_StartActivity.StartItemAdapter adapter) {
    }

    // Opens the link that rides on the card's tag
    @Override
    public void onClick(View view) {
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) view.getTag())));
    }
}
