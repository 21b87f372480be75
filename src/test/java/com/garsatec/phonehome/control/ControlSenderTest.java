package com.garsatec.phonehome.control;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;

import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.testing.ControllerRule;
import com.touchhome.net.HomeControllerStandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ControlSenderTest {
	@Rule
	public ControllerRule rule = new ControllerRule();
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void pointAtController() {
		AppConfig.host = "127.0.0.1";
		AppConfig.port = rule.controller.getPort();
	}

	private void setWifi(NetworkInfo.DetailedState detail, NetworkInfo.State state) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_WIFI, 0, true, state);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setActiveNetworkInfo(wifi);
		context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		ShadowLooper.idleMainLooper();
	}

	private void drainSender() throws Exception {
		ControlSender.getExecutor().submit(new Runnable() {
			@Override
			public void run() {
			}
		}).get();
	}

	@Test
	public void frameReachesControllerAndSetsDeviceStatus() throws Exception {
		setWifi(NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED);
		HomeControllerStandIn.Device lamp = rule.device("Hall light");

		ControlSender.sendElectric(context, new byte[] {0x4E, 0x5F, 0x01, 2, 1});
		drainSender();

		assertEquals(2, lamp.status);
	}

	@Test
	public void withoutNetworkNothingIsSent() throws Exception {
		setWifi(NetworkInfo.DetailedState.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
		HomeControllerStandIn.Device lamp = rule.device("Hall light");

		ControlSender.sendElectric(context, new byte[] {0x4E, 0x5F, 0x01, 2, 1});
		drainSender();

		assertEquals("Not connected to the network", ShadowToast.getTextOfLatestToast());
		assertEquals(0, lamp.status);
	}
}
