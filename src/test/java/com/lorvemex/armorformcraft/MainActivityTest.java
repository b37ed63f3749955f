/*
 * Drives the main screen under Robolectric: the version spinner, installing against a local HTTP
 * server, the help screen, back and the Facebook link. Install tests point the first download
 * address at a throwaway server, grant or withhold storage permission, then wait for the result
 * toast. That address array in Config is static and shared, so each test that downloads sets it
 * first.
 */
package com.lorvemex.armorformcraft;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvemex.armorformcraft.common.Ads;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test object per test, so each test gets its own freshly created and
     * resumed MainActivity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final File file = new File(Environment.getExternalStorageDirectory(), "game/Armor_Mod_for_MCPE1.7");
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    @Test
    public void mainScreenListsVersions() {
        Spinner spinner = activity.findViewById(R.id.app_spinner);
        assertEquals(Config.versions.length, spinner.getCount());
        assertEquals("1.7", spinner.getSelectedItem());
    }

    @Test
    public void installDownloadsIntoGameFolder() throws Exception {
        byte[] mod = "mod bytes".getBytes();
        serve(200, mod);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Button install = activity.findViewById(R.id.install_btn);
        install.performClick();
        assertEquals("Download Completed", awaitToast());
        assertEquals("mod bytes", new String(Files.readAllBytes(file.toPath())));
        assertEquals("Re-Install", install.getText().toString());
        assertTrue(install.isEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity()); // no ad loads, none shows
    }

    @Test
    public void installWithoutPermissionAsksForIt() {
        activity.findViewById(R.id.install_btn).performClick();
        // Without the permission a click only asks for it; no download starts, so the game folder
        // is never created.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(file.getParentFile().exists());
    }

    @Test
    public void failedDownloadsSayFailed() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        serve(404, new byte[0]);
        activity.findViewById(R.id.install_btn).performClick();
        assertEquals("Download failed", awaitToast());
        assertTrue(activity.findViewById(R.id.install_btn).isEnabled()); // the user can retry
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.loading_rl).getVisibility());
        // Clears the first toast, since awaitToast stops as soon as any toast exists and would
        // otherwise return the old one at once.
        ShadowToast.reset();
        // Binding port 0 lets the system pick a free local port; closing it straight away leaves
        // an address where nothing listens, so the connect fails.
        ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        closed.close();
        Config.version_download_urls[0] = "http://127.0.0.1:" + closed.getLocalPort() + "/mod";
        activity.findViewById(R.id.install_btn).performClick();
        assertEquals("Download failed", awaitToast());
    }

    @Test
    public void helpButtonAndTextOpenHelp() {
        // Both the help button and the warning text start HelpActivity; getNextStartedActivity
        // removes each intent it returns, so the second check sees only the second click.
        activity.findViewById(R.id.help_btn).performClick();
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        activity.findViewById(R.id.warning_help_text_rl).performClick();
        assertEquals(HelpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        HelpActivity screen = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        assertEquals(screen.getString(R.string.help_text), ((TextView) screen.findViewById(R.id.help_text)).getText().toString());
        // The ad class shown here never loads, so isLoaded is false even right after
        // loadAdmobFull.
        assertFalse(Ads.loadAdmobFull(activity).isLoaded());
    }

    @Test
    public void backClosesMainScreen() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void facebookPageUrl() {
        assertEquals(Config.FACEBOOK_URL, Config.getFacebookPageURL(activity));
        installFacebook(3002849);
        assertEquals("fb://page/" + Config.FACEBOOK_PAGE_ID, Config.getFacebookPageURL(activity));
        installFacebook(3002850);
        assertEquals("fb://facewebmodal/f?href=" + Config.FACEBOOK_URL, Config.getFacebookPageURL(activity));
    }

    private void installFacebook(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.facebook.katana";
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    private void serve(final int status, final byte[] body) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every path gets the same reply; a length of -1 tells HttpServer there is no body, as
            // the empty 404 needs.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Config.version_download_urls[0] = "http://127.0.0.1:" + server.getAddress().getPort() + "/mod";
    }

    private String awaitToast() throws InterruptedException {
        // Polls up to 500 rounds of 10 ms, about five seconds, idling the main looper each round
        // so callbacks posted from the download thread run and can raise the toast.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
