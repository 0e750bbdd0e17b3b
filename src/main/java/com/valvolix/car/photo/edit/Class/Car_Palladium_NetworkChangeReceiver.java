package com.valvolix.car.photo.edit.Class;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import paladium_helper.AdsHelper;

/**
 * Hears the system's connectivity broadcast and passes it on as the app's "networkStatus"
 * broadcast, with "msg" "Online" when a network is connected and "Offline" otherwise.
 */
public class Car_Palladium_NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent status = new Intent("networkStatus");
        status.putExtra("msg", AdsHelper.isOnline(context) ? "Online" : "Offline");
        context.sendBroadcast(status);
    }
}
