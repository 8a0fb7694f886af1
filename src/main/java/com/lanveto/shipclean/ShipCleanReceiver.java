/*
 * Listens for the shipclean broadcast and starts ShipCleanService when it arrives; any other
 * action delivered to this receiver is ignored and nothing runs.
 */
package com.lanveto.shipclean;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ShipCleanReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	    if (intent.getAction().equals("com.amazon.kindle.shipclean")) {
	    	Log.d("ShipCleanReceicer", "Got SHIP_CLEAN_ACTION");
	    	context.startService(new Intent(context, ShipCleanService.class));
	    }
	}
}
