/*
 * Main screen where the user picks a version from a spinner and downloads its file into a folder
 * on external storage while a progress bar runs. onCreate must run first: it initializes
 * PRDownloader, loads the interstitial through Ads, binds the views and registers this activity as
 * click listener for three views. onClick tells them apart by id. The install button checks
 * permission, swaps the picker panel for the loading panel and starts the download, and the
 * download callbacks restore the panel. The help entries open HelpActivity. The interstitial is
 * shown after a finished download or a help launch.
 */
package com.lorvemex.armorformcraft;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lorvemex.armorformcraft.common.Ads;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private RelativeLayout install_version_rl, loading_rl;
    private Spinner spinner;
    private Button install;
    private ProgressBar progressBar;
    private final String TAG = "MainActivity";
    /**
     * Every use checks for null and isLoaded before show, so an absent or still-loading ad is
     * skipped silently.
     */
    private InterstitialAd admobfull;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // PRDownloader must be initialized before download is called in onClick; doing it here
        // guarantees that happens before any tap.
        PRDownloader.initialize(getApplicationContext());
        admobfull = Ads.loadAdmobFull(this);
        install_version_rl = findViewById(R.id.install_version_rl);
        loading_rl = findViewById(R.id.loading_rl);
        progressBar = findViewById(R.id.loading_progressbar);
        spinner = findViewById(R.id.app_spinner);
        // The adapter reads Config.versions, so spinner positions line up with the
        // Config.version_download_urls index used in onClick.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Config.versions);
        spinner.setAdapter(adapter);
        install = findViewById(R.id.install_btn);
        install.setOnClickListener(this);

        RelativeLayout warning_help_text_rl = findViewById(R.id.warning_help_text_rl);

        Button help_btn = findViewById(R.id.help_btn);
        help_btn.setOnClickListener(this);
        // The help button and the warning panel both land in this activity's onClick and are told
        // apart only by view id.
        warning_help_text_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.install_btn) {

            // Without write permission nothing downloads; the else branch asks for it, and the
            // user must tap install again after granting.
            if (Config.checkPermission(this)) {

                progressBar.setVisibility(View.VISIBLE);
                // Disabling the button keeps a second download from starting while this one runs;
                // the complete and error callbacks enable it again.
                install.setEnabled(false);
                // The URL is chosen by the spinner position, e.g. position 0 takes the first entry
                // of version_download_urls.
                String url = Config.version_download_urls[spinner.getSelectedItemPosition()];

                install_version_rl.setVisibility(View.INVISIBLE);
                loading_rl.setVisibility(View.VISIBLE);

                File directory = new File(Environment.getExternalStorageDirectory(), Config.DOWNLOAD_DIRECTORY);
                // success stays true if the folder already exists or if mkdirs creates it; when it
                // is false, one more mkdirs call is made and its result is ignored.
                boolean success = true;
                if (!directory.exists()) {
                    success = directory.mkdirs();
                }
                if (!success) {
                    directory.mkdirs();
                }
                // The file name is app_name with spaces turned into underscores, followed directly
                // by the selected label, with no separator or extension. For example, a name "My
                // App" with label "1.7" gives "My_App1.7".
                PRDownloader.download(url, directory.getPath(), getString(R.string.app_name).replace(" ", "_") + spinner.getSelectedItem().toString())
                        .build()
                        .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                            @Override
                            public void onStartOrResume() {
                                Log.e(TAG, "setOnStartOrResumeListener");
                            }
                        })
                        .setOnPauseListener(new OnPauseListener() {
                            @Override
                            public void onPause() {
                                Log.e(TAG, "setOnPauseListener");
                            }
                        })
                        .setOnCancelListener(new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                Log.e(TAG, "setOnCancelListener");
                            }
                        })
                        .setOnProgressListener(new OnProgressListener() {
                            @Override
                            public void onProgress(Progress progress) {
                                // Integer math multiplies before dividing so small fractions
                                // survive, e.g. 512 of 2048 bytes gives 512*100/2048 = 25.
                                long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                                progressBar.setProgress((int) progressPercent);
                                // Indeterminate mode is turned off on the first progress event so
                                // the bar shows the real percentage from then on.
                                progressBar.setIndeterminate(false);
                            }
                        })
                        .start(new OnDownloadListener() {
                            @Override
                            public void onDownloadComplete() {
                                Log.e(TAG, "onDownloadComplete");
                                // The picker panel returns and the button is re-enabled. The
                                // button then gets the re-install label and background, which it
                                // keeps for the rest of this activity's life.
                                install_version_rl.setVisibility(View.VISIBLE);
                                loading_rl.setVisibility(View.INVISIBLE);
                                install.setEnabled(true);
                                Toast.makeText(MainActivity.this, "Download Completed", Toast.LENGTH_SHORT).show();
                                install.setText("Re-Install");
                                install.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.re_install_bg));
                                if (admobfull != null && admobfull.isLoaded()) {
                                    admobfull.show();
                                }
                            }

                            @Override
                            public void onError(com.downloader.Error error) {
                                // server errors carry no connection exception
                                Log.e(TAG, "onError" + (error.getConnectionException() != null
                                        ? error.getConnectionException().getMessage() : null));
                                // Panel and button return to their pre-tap state, but the label
                                // and background are left untouched, so an earlier success still
                                // shows "Re-Install".
                                install_version_rl.setVisibility(View.VISIBLE);
                                loading_rl.setVisibility(View.INVISIBLE);
                                install.setEnabled(true);
                                Toast.makeText(MainActivity.this, "Download failed", Toast.LENGTH_SHORT).show();

                            }
                        });
            } else {
                Config.requestPermission(this);
                Log.d(TAG, "Permission not granted.");
            }
        } else if (v.getId() == R.id.help_btn) {
            // HelpActivity is started before the interstitial is shown, and the warning panel
            // branch below repeats these same steps.
            Intent intent = new Intent(this, HelpActivity.class);
            startActivity(intent);
            if (admobfull != null && admobfull.isLoaded()) {
                admobfull.show();
            }
        } else if (v.getId() == R.id.warning_help_text_rl) {

            Intent intent = new Intent(this, HelpActivity.class);
            startActivity(intent);
            if (admobfull != null && admobfull.isLoaded()) {
                admobfull.show();
            }

        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
