/*
 * Checks that the shipclean broadcast starts ShipCleanService, that creating the service shows the
 * start toast, and that the stop toast is latest once the clean has finished.
 */
package com.lanveto.shipclean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShipCleanTest {
	@Test
	public void broadcastStartsCleanAndToastsItsEnd() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent("com.amazon.kindle.shipclean"));
		// Robolectric queues broadcast delivery on the main looper, so the receiver only runs, and
		// the service start is only recorded, once the looper idles.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(ShipCleanService.class.getName(), started.getComponent().getClassName());
		// Robolectric records the start but runs no service, so the test builds one from that
		// intent and runs onCreate.
		Robolectric.buildService(ShipCleanService.class, started).create();
		assertEquals(app.getString(R.string.start_shipclean), ShadowToast.getTextOfLatestToast());
		File done = new File("/data/cleanfinished");
		// Waits up to 50 × 100 ms, about 5 s, for the file, and never fails here; the last assert
		// catches a timeout.
		for (int i = 0; i < 50 && !done.exists(); i++) Thread.sleep(100);
		// Runs main-looper tasks due within 500 ms of virtual time before the stop toast is
		// checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(app.getString(R.string.stop_shipclean), ShadowToast.getTextOfLatestToast());
	}
}
