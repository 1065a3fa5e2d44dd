/*
 * Shows the main screen and right away opens the site in a Custom Tab with a purple toolbar and
 * page title. It then wires three buttons: two open URLs the same way, and one shares a fixed text
 * through the system chooser. Each Custom Tab goes to CustomTabActivityHelper with a fallback
 * lambda that starts a plain ACTION_VIEW intent for the same URI. The button field is reassigned
 * at each view lookup, so after onCreate it holds only the launch button.
 */
package com.brilatia;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

public class MainActivity extends AppCompatActivity {
    Button button;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        {
            // This runs on every onCreate, including recreation after a configuration change, so
            // the tab opens again each time the activity is rebuilt.
            String url = "https://brilatia.com/";
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            // parseColor turns the six-digit hex string into an ARGB int with full alpha, here
            // 0xFF6200EE.
            builder.setToolbarColor(Color.parseColor("#6200EE"));
            builder.setShowTitle(true);
            CustomTabsIntent customTabsIntent = builder.build();
            CustomTabActivityHelper.openCustomTab(this, customTabsIntent, Uri.parse(url), (activity, uri) -> {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            });
        }

        // Each listener is a separate lambda bound to its own view, so reusing the field does not
        // change which button a listener serves.
        button = (Button) findViewById(R.id.downloads);
        button.setOnClickListener(v -> {
            String url = "https://apps.example";
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(Color.parseColor("#6200EE"));
            builder.setShowTitle(true);
            CustomTabsIntent customTabsIntent = builder.build();
            CustomTabActivityHelper.openCustomTab(this, customTabsIntent, Uri.parse(url), (activity, uri) -> {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            });
        });
        button = (Button) findViewById(R.id.share);
        button.setOnClickListener(view-> {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareText = "APKPure APK for Android, download and install this app from here: https://www.apps.example/2023/06/apkpure-apk-download-for-android.html";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            // createChooser makes the system show its app picker each time instead of using a
            // remembered default handler.
            startActivity(Intent.createChooser(sharingIntent, "Share to"));


        });
        button = (Button) findViewById(R.id.launch);
        button.setOnClickListener(v -> {
            String url = "https://brilatia.com/";
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(Color.parseColor("#6200EE"));
            builder.setShowTitle(true);
            CustomTabsIntent customTabsIntent = builder.build();
            CustomTabActivityHelper.openCustomTab(this, customTabsIntent, Uri.parse(url), (activity, uri) -> {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            });
        });

    }
    // Native API starting from API 30
    static boolean launchNativeApi30(Context context, Uri uri) {
        // FLAG_ACTIVITY_REQUIRE_NON_BROWSER is used to avoid it ending up in the web browser
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .addFlags(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
        // With FLAG_ACTIVITY_REQUIRE_NON_BROWSER the start throws ActivityNotFoundException when
        // only browsers could handle the URI, and that case returns false so the caller can open
        // it another way.
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException exception) {
            return false;
        }
    }

    /**
     * An alternative fallback that opens the Webview activity and passes the URI as a string extra
     * whose key is the literal site address.
     */
    public static class WebviewFallback implements CustomTabActivityHelper.CustomTabFallback {
        @Override
        public void openUri(Activity activity, Uri uri) {
            Intent intent = new Intent(activity, Webview.class);
            intent.putExtra("https://brilatia.com/", uri.toString());
            activity.startActivity(intent);
        }

    }
}
