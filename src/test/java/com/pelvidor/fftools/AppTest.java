/*
 * Robolectric tests for start-up and for behaviour that spans screens: launch routing and the
 * daily alarm, MyApplication's remote ad config served by a local HttpServer, the AlarmReceiver
 * reminder, and AdManager's setup on each screen. Tests that overwrite MyApplication's static ad
 * ids rely on restore() to put back the values captured when the test instance was built, and to
 * stop any server, because those statics outlive a single test. assertStarted is shared with the
 * other test classes and consumes one started intent per call, so its calls must follow the clicks
 * in the same order.
 */
package com.pelvidor.fftools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinSdk;
import com.pelvidor.fftools.Ads.AdManager;
import com.pelvidor.fftools.activity.CommonActivity;
import com.pelvidor.fftools.activity.DetailsActivity;
import com.pelvidor.fftools.activity.DiamondGuide;
import com.pelvidor.fftools.activity.HowToUse;
import com.pelvidor.fftools.activity.ListActivity;
import com.pelvidor.fftools.activity.SkinActiviteNow;
import com.pelvidor.fftools.activity.SplashActivity;
import com.pelvidor.fftools.notification.AlarmReceiver;
import com.pelvidor.fftools.open.ConfigResponseListener;
import com.pelvidor.fftools.open.MyApplication;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/** Start, start-up, the daily reminder and the ads. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Keys sent in the config's ADS object, in the order the stored fields are compared; the four
     * keys containing "rewarde" are skipped in that comparison.
     */
    private static final String[] AD_KEYS = {"banner_type", "native_type", "inter_type", "rewarde_type", "unity_id",
            "banner_applovin", "native_applovin", "interstitial_applovin", "rewarde_applovin", "banner_admob",
            "native_admob", "interstitial_admob", "rewarde_admob", "facebook_banner", "facebook_native",
            "facebook_interstitial", "facebook_rewarde", "ironsource_id"};
    /**
     * JUnit builds a new instance for each test, so these defaults are read before that test
     * changes anything, and restore() resets the statics from them.
     */
    private final String defaultBanner = MyApplication.bannerApplovin;
    private final String defaultInterstitial = MyApplication.interstitialApplovin;
    private final String defaultIronsource = MyApplication.ironsourceId;
    private HttpServer server;

    @After
    public void restore() {
        MyApplication.bannerApplovin = defaultBanner;
        MyApplication.interstitialApplovin = defaultInterstitial;
        MyApplication.ironsourceId = defaultIronsource;
        // server stays null in tests that never call serveConfig; stop(0) closes it without
        // waiting for exchanges to finish.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void launcherIntentStartsSplashWithItsEntriesAndTheDailyAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the launcher entry from the manifest, so this fails if another activity becomes
        // the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        splash.skinToolsButton.performClick();
        assertStarted(splash, CommonActivity.class, "mainlist");
        splash.allInOneButton.performClick();
        assertStarted(splash, ListActivity.class, "all_in_one");
        splash.diamondButton.performClick();
        assertStarted(splash, ListActivity.class, "diamond");

        // Reads the alarm that SplashActivity set in onCreate during setup(); only its interval
        // and its broadcast target are checked, not the first trigger time.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertTrue(shadowOf(alarm.operation).isBroadcastIntent());
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
    }

    static void assertStarted(Activity from, Class<?> target, String tracker) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        assertEquals(tracker, next.getStringExtra("tracker"));
    }

    @Test
    public void startUpStartsAppLovinAndAppliesTheRemoteConfig() throws Exception {
        JSONObject ads = new JSONObject();
        for (String key : AD_KEYS) {
            ads.put(key, "id-" + key);
        }
        // Status 200 with every key set to "id-" plus its own name, e.g. banner_applovin gives
        // "id-banner_applovin", so each stored field can be matched to its key.
        AtomicInteger requests = serveConfig(200, new JSONObject().put("ADS", ads).toString());
        startApplication();

        assertEquals("max", AppLovinSdk.getInstance(RuntimeEnvironment.getApplication()).getMediationProvider());
        assertTrue(AppLovinSdk.getInstance(RuntimeEnvironment.getApplication()).isInitialized());
        // The config arrives asynchronously, so the main looper is idled up to 500 times 10 ms
        // apart (about 5 s), stopping once ironsourceId, the last field in the comparison, holds
        // its new value.
        for (int i = 0; i < 500 && !"id-ironsource_id".equals(MyApplication.ironsourceId); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Exactly one request shows that start-up fetched the config once.
        assertEquals(1, requests.get());
        String[] stored = {MyApplication.bannerType, MyApplication.nativeType, MyApplication.interType,
                MyApplication.unityId, MyApplication.bannerApplovin, MyApplication.nativeApplovin,
                MyApplication.interstitialApplovin, MyApplication.bannerAdmob, MyApplication.nativeAdmob,
                MyApplication.interstitialAdmob, MyApplication.facebookBanner, MyApplication.facebookNative,
                MyApplication.facebookInterstitial, MyApplication.ironsourceId};
        // field walks through stored in step with the non-rewarde keys; ending at 14, the length
        // of stored, shows that no key was left unmatched.
        int field = 0;
        for (String key : AD_KEYS) {
            if (!key.contains("rewarde")) {
                assertEquals("id-" + key, stored[field++]);
            }
        }
        assertEquals(stored.length, field);
    }

    @Test
    public void failedConfigRequestKeepsTheDefaults() throws Exception {
        // A 500 reply with an empty object; the test only needs the request to have been made.
        AtomicInteger requests = serveConfig(500, "{}");
        startApplication();
        // First waits up to about 5 s for the server to count a request, then idles the main
        // looper 50 more times so any response handling has run before the defaults are checked.
        for (int i = 0; i < 500 && requests.get() == 0; i++) {
            Thread.sleep(10);
        }
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(requests.get() > 0);
        assertEquals(defaultBanner, MyApplication.bannerApplovin);
        assertEquals(defaultInterstitial, MyApplication.interstitialApplovin);
    }

    @Test
    public void configCopyStopsAtTheFirstMissingKey() throws Exception {
        JSONObject ads = new JSONObject();
        for (String key : AD_KEYS) {
            if (!key.equals("interstitial_applovin")) {
                ads.put(key, "id-" + key);
            }
        }
        // Calls the listener directly with a null argument and no server. Because
        // interstitial_applovin is left out, the test expects banner_applovin to be copied while
        // interstitial_applovin and ironsource_id keep their defaults.
        new ConfigResponseListener(null).onResponse(new JSONObject().put("ADS", ads));
        assertEquals("id-banner_applovin", MyApplication.bannerApplovin);
        assertEquals(defaultInterstitial, MyApplication.interstitialApplovin);
        assertEquals(defaultIronsource, MyApplication.ironsourceId);
    }

    private AtomicInteger serveConfig(int status, String body) throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port, which startApplication reads back from
        // getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Each request is counted before the reply is written, so a test can wait on the count
        // alone.
        server.createContext("/ftool.json", exchange -> {
            requests.incrementAndGet();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The body length is sent as the content length; the body is written with status 500
            // as well.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return requests;
    }

    private void startApplication() {
        MyApplication app = new MyApplication();
        // configUrl is set before onCreate, so the fetch that onCreate starts goes to the local
        // server.
        app.configUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/ftool.json";
        // attachBaseContext gives the new instance Robolectric's application as its base context
        // before onCreate runs.
        app.attachBaseContext(RuntimeEnvironment.getApplication());
        app.onCreate();
    }

    @Test
    public void firstAlarmOnlySetsTheFlagAndLaterOnesPostTheReminder() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first broadcast only records is_notification_send in the ads_data preferences; no
        // notification is posted yet.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertTrue(app.getSharedPreferences("ads_data", Context.MODE_PRIVATE).getBoolean("is_notification_send", false));

        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        // The notification with id 0 is the one the second broadcast posts, and its content intent
        // must reopen SplashActivity.
        Notification posted = shadowOf(notifications).getNotification(0);
        assertEquals("Diamond Guide", shadowOf(posted).getContentTitle());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void everyScreenAsksForAppLovinAdsAndGoesOnWhenNoneFills() throws Exception {
        // Set before any screen starts, so initAds builds both ads with these ids; restore() puts
        // the defaults back.
        MyApplication.interstitialApplovin = "inter-id";
        MyApplication.bannerApplovin = "banner-id";
        Context app = RuntimeEnvironment.getApplication();
        // One intent per screen, each with the extra that screen reads; SkinActiviteNow needs a
        // real drawable id.
        Intent[] screens = {
                new Intent(app, SplashActivity.class),
                new Intent(app, CommonActivity.class).putExtra("tracker", "mainlist"),
                new Intent(app, DetailsActivity.class).putExtra("tracker", "tip"),
                new Intent(app, DiamondGuide.class),
                new Intent(app, HowToUse.class),
                new Intent(app, ListActivity.class).putExtra("tracker", "win"),
                new Intent(app, SkinActiviteNow.class).putExtra("img_source", R.drawable.mlpro_1)};
        for (Intent screen : screens) {
            Class<? extends Activity> type = Class.forName(screen.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs onStart, which is where each screen calls initAds and loadAds, so the
            // static ads already belong to this screen.
            Activity activity = Robolectric.buildActivity(type, screen).setup().get();
            assertEquals("inter-id", AdManager.interstitialAd.getAdUnitId());
            // isReady stays false here, so showAd does nothing when the screen is left, and the
            // screen must still finish.
            assertFalse(AdManager.interstitialAd.isReady());
            assertEquals("banner-id", AdManager.bannerAd.getAdUnitId());
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The banner sits directly under this screen's content view, so initAds attached a
            // banner for each activity rather than keeping the previous one.
            assertSame(content, AdManager.bannerAd.getParent());
            assertEquals(android.view.Gravity.BOTTOM, ((FrameLayout.LayoutParams) AdManager.bannerAd.getLayoutParams()).gravity);

            // Screens that have btn_back are left through it, the others through the back key;
            // both paths must end in finish() with no new screen started.
            View back = activity.findViewById(R.id.btn_back);
            if (back != null) {
                back.performClick();
            } else {
                activity.onBackPressed();
            }
            assertTrue(activity.isFinishing());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }
}
