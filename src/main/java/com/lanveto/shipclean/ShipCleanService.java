/*
 * Starts a native clean step once on creation, then polls every 500 ms for a marker file that
 * signals completion. It shows a toast for success or failure and stops itself.
 */
package com.lanveto.shipclean;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

public class ShipCleanService extends Service {
    private Handler mHandler = new Handler();
    /**
     * Polls left before giving up; the first check plus 20 retries covers about ten seconds.
     */
    private int mCheckNum = 20;

    private Runnable mCheckStatus = new Runnable() {
        @Override
        public void run() {
            CheckFinishStatus();
        }
    };

    // Loads the 'shipclean-jni' native library when this class is loaded.
    static {
        System.loadLibrary("shipclean-jni");
    }

    @Override
    public void onCreate() {
	    // A non-negative result counts as a successful start, but polling begins either way.
	    int ret = startNativeService();

	    if(ret >= 0) {
		    Log.d("ShipCleanService", "ShipCleanService StartNative success!");
		    Toast.makeText(this, R.string.start_shipclean, Toast.LENGTH_SHORT).show();
	    } else {
		    Log.d("ShipCleanService", "ShipCleanService StartNative failed!");
	    }

	    mHandler.postDelayed(mCheckStatus, 500);
    }

    // Polls for the finish marker file until it appears or the retries run out.
    private void CheckFinishStatus() {
    	File status = new File("/data/cleanfinished");
    	// Post-decrement means a count of 0 fails the test, so at most 21 checks happen before the
    	// else branch runs.
    	if (!status.exists() && mCheckNum-- > 0) {
    		mHandler.postDelayed(mCheckStatus, 500);
    	} else {
    		// Rechecked because running out of retries also lands here.
    		if (status.exists()) {
    			// Removing the marker keeps it from reporting success for the next run early.
    			status.delete();
    		    Toast.makeText(this, R.string.stop_shipclean, Toast.LENGTH_SHORT).show();
    		} else {
    		    Toast.makeText(this, R.string.failed_shipclean, Toast.LENGTH_SHORT).show();
    		}
    	    stopSelf();
    	}
	}

	@Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

	/**
	 * A native method that is implemented by the 'shipclean-jni' native library.
	 */
	public native int startNativeService();
}
