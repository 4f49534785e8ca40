/*
 * Tests which ad path the dashboard takes, driven by an encrypted config file. writeLuck runs
 * before Start.launch, so the file is in place when the dashboard starts. The tests then look for
 * the ad libraries' log lines under tag B4A. firstInterstitialLoads clears the log and raises the
 * load event through dashb.processBA, so later checks see only what that event caused.
 */
package com.prisazo.beautifulselfiecameraeffects.photoeffectseditor;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	/** Writes .teleda/luck.bin: the listed groups get AdToApp at level 3, all others MobileCore. */
	private static void writeLuck(String groups) throws Exception {
		// There is a "single" list of group entries and an "all" fallback, and each has a "3"
		// object. The values of that object's two keys are swapped between the two cases.
		String json = "{\"\": {\"single\": [{\"groups\": [" + groups + "], \"3\": {\"\": \"no\", \"aa\": \"\"}}],"
				+ " \"all\": {\"3\": {\"\": \"\", \"aa\": \"no\"}}}}";
		// The key is the first 16 bytes of a SHA-256 digest, so AES-128.
		byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest("aaaaaaaaaaa".getBytes(UTF_8)), 16);
		// ECB with PKCS5 padding rounds the cipher length up to the next multiple of 16; input
		// that is already a multiple gains a full extra block.
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
		byte[] data = cipher.doFinal(json.getBytes(UTF_8));
		File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), ".teleda");
		dir.mkdirs();
		// The file holds a big-endian 4-byte length, then exactly that many cipher bytes.
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(dir, "luck.bin")))) {
			out.writeInt(data.length);
			out.write(data);
		}
	}

	private static boolean logged(String message) {
		// Matches exact message text across B4A-tagged logs since the last ShadowLog.clear.
		return ShadowLog.getLogsForTag("B4A").stream().anyMatch(log -> log.msg.equals(message));
	}

	private static void firstInterstitialLoads() {
		ShadowLog.clear();
		dashb.processBA.raiseEvent(null, "InterstitialAC_OnFirstInterstitialLoad", "", "");
	}

	@Test
	public void groupThatNamesThisAppGetsAdToApp() throws Exception {
		// This app's package is in the group list, but not as its first entry.
		writeLuck("\"other.app\", \"" + RuntimeEnvironment.getApplication().getPackageName() + "\"");
		ActivityController<dashb> controller = Start.launch();
		assertTrue(logged("AdToApp stand-in: ShowInterstitialAdSmart"));
		assertFalse(logged("MobileCore stand-in: showInterstitial"));
		// The pending interstitial shows when the first one has loaded, and only once.
		firstInterstitialLoads();
		// The log was cleared just before, so this line was caused by the load event itself.
		assertTrue(logged("AdToApp stand-in: ShowInterstitialAdSmart"));
		// dashb._adtoapp_showad must be false once the interstitial has shown.
		assertFalse(dashb._adtoapp_showad);
		ShadowLog.clear();
		// A pause and resume must reach the AdToApp library's onResume.
		controller.pause().resume();
		Start.idle();
		assertTrue(logged("AdToApp stand-in: onResume"));
	}

	@Test
	public void otherGroupsFallBackToAll() throws Exception {
		// Without this package in any group, the "all" entry applies.
		writeLuck("\"other.app\"");
		Start.launch();
		assertTrue(logged("MobileCore stand-in: showInterstitial"));
		firstInterstitialLoads();
		// The load event shows no AdToApp interstitial on this path.
		assertFalse(logged("AdToApp stand-in: ShowInterstitialAdSmart"));
	}
}
