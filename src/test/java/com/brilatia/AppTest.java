/*
 * Robolectric tests drive the app's activities and check the intents they start: the splash delay,
 * how MainActivity opens its site with or without a Custom Tabs browser, sharing, launching a
 * native app and the WebView fallback. Started intents are read one at a time from the
 * application's shadow queue, so tests first consume MainActivity's initial site intent before
 * checking the next one. The package manager shadow is seeded with resolve infos to choose which
 * code path runs.
 */
package com.brilatia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Pops the oldest started intent not yet read, returning null when none is left.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Consumes the next started intent, requires it to be a VIEW of exactly url, and returns it
     * for further checks.
     */
    private Intent assertView(String url) {
        Intent intent = next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
        return intent;
    }

    /**
     * Builds a match naming an activity in packageName, which is enough for the package manager
     * shadow to report a handler.
     */
    private ResolveInfo resolveTo(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        return info;
    }

    /**
     * Runs MainActivity through its lifecycle to resumed, and that run itself starts the site
     * intent.
     */
    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void splashStartsMainAfterTwoSeconds() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.brilatia");
        assertEquals(androidintent.class.getName(), launch.getComponent().getClassName());
        long start = SystemClock.uptimeMillis();
        androidintent splash = Robolectric.buildActivity(androidintent.class, launch).setup().get();
        assertNotNull(shadowOf(splash).getContentView());
        // Idles until 1999 ms have passed since start, one short of the delay, so nothing may have
        // started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 1999 - SystemClock.uptimeMillis()));
        assertNull(next());
        // The final millisecond reaches the 2000 ms mark and the delayed start fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutCustomTabsBrowserUrlsOpenInPlainView() {
        MainActivity main = main();
        assertView("https://brilatia.com/");
        main.findViewById(R.id.downloads).performClick();
        assertView("https://apps.example");
        main.findViewById(R.id.launch).performClick();
        assertView("https://brilatia.com/");
    }

    @Test
    public void customTabsBrowserOpensSiteInCustomTab() {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // A browser that handles an http VIEW, plus a Custom Tabs service in the same package,
        // lets the helper pick com.browser.
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), resolveTo("com.browser"));
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        pm.addResolveInfoForIntent(new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage("com.browser"), service);
        main();
        Intent intent = assertView("https://brilatia.com/");
        assertEquals("com.browser", intent.getPackage());
        // The extras carry the toolbar colour and title visibility that MainActivity configures.
        assertEquals(0xFF6200EE, intent.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
        assertEquals(CustomTabsIntent.SHOW_PAGE_TITLE, intent.getIntExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, 0));
    }

    @Test
    public void shareStartsChooserWithText() {
        MainActivity main = main();
        // Discards the site intent started during setup.
        next();
        main.findViewById(R.id.share).performClick();
        Intent chooser = next();
        assertEquals("Share to", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("APKPure APK for Android"));
    }

    @Test
    public void launchNativeApi30StartsOnlyANativeApp() {
        // Unresolvable startActivity calls now fail, so a native launch succeeds only for the URI
        // registered below.
        shadowOf(app).checkActivities(true);
        Uri uri = Uri.parse("https://apps.example/app");
        Intent view = new Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, resolveTo("com.example.app"));
        assertTrue(MainActivity.launchNativeApi30(app, uri));
        Intent started = next();
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
        // Exact flag equality means no other flags may be added.
        assertEquals(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER | Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        // No app is registered for this URI, so the launch reports false.
        assertFalse(MainActivity.launchNativeApi30(app, Uri.parse("https://brilatia.com/")));
    }

    @Test
    public void webviewFallbackLoadsUriAndShowsProgress() {
        MainActivity main = main();
        next();
        // Calls the fallback directly on a live activity; it must start the Webview activity.
        new MainActivity.WebviewFallback().openUri(main, Uri.parse("https://brilatia.com/page"));
        Intent intent = next();
        assertEquals(Webview.class.getName(), intent.getComponent().getClassName());
        Webview page = Robolectric.buildActivity(Webview.class, intent).setup().get();
        WebView webView = (WebView) page.findViewById(R.id.webview);
        ProgressBar progressBar = (ProgressBar) page.findViewById(R.id.progressBar);
        assertEquals("https://brilatia.com/page", shadowOf(webView).getLastLoadedUrl());
        WebChromeClient client = shadowOf(webView).getWebChromeClient();
        // Drives the chrome client by hand: 50 keeps the bar visible at 50, and 100 hides it.
        client.onProgressChanged(webView, 50);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        assertEquals(50, progressBar.getProgress());
        client.onProgressChanged(webView, 100);
        assertEquals(View.GONE, progressBar.getVisibility());
    }
}
