/*
 * Gets AppConfigurationModule from AppConfigurationPackage and checks its activityIndexer constant
 * and setOrientation. The recording promise appends each settlement to settled in call order, so
 * one string comparison covers both calls: a reject before any activity has resumed on the
 * context, then a resolve that also applies the orientation.
 */
package com.welnovo.cpxjbc;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.welnovo.cpxjbc.module.AppConfigurationModule;
import com.welnovo.cpxjbc.module.AppConfigurationPackage;
import com.welnovo.cpxjbc.view.Main4Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Job 18: the native module React Native screens use for the configuration and the orientation.
 */
public class AppConfigurationModuleTest extends AppTestCase {

    /**
     * Settlements in the order they happen, compared as one string through List.toString.
     */
    private final List<String> settled = new ArrayList<>();

    /**
     * Only the code goes into each entry, never the message, so the assertion does not depend on
     * message text.
     */
    private final Promise promise = new Promise() {
        public void resolve(Object value) {
            settled.add("resolve " + value);
        }

        public void reject(String code, String message) {
            settled.add("reject " + code);
        }

        public void reject(String code, Throwable e) {
            settled.add("reject " + code);
        }

        public void reject(String code, String message, Throwable e) {
            settled.add("reject " + code);
        }

        public void reject(String message) {
            settled.add("reject " + message);
        }

        public void reject(Throwable reason) {
            settled.add("reject " + reason);
        }
    };

    @Test
    public void constantsAndOrientation() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        AppConfigurationModule module = (AppConfigurationModule) new AppConfigurationPackage()
                .createNativeModules(context).get(0);
        assertEquals(0, ((Number) module.getConstants().get("activityIndexer")).intValue());

        // No activity has resumed on the context yet, so this call is expected to reject with
        // orientation_error.
        module.setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, promise);
        Activity activity = start(Main4Activity.class);
        // Marks the activity as resumed on the context, which gives the module an activity for the
        // second call.
        context.onResume(activity);
        module.setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, promise);
        assertEquals("[reject orientation_error, resolve " + ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE + "]",
                settled.toString());
        // The resolve carries the requested value, and the activity now requests that orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }
}
