package com.welnovo.cpxjbc;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Map;

/**
 * Reads the app configuration shipped in res/raw/app_configuration.json when the process starts.
 * Its "activityIndexer" entry picks the main screen that ActivitySplash opens.
 */
public class MainApplication extends Application {

    private static MainApplication instance;
    private static AppConfiguration appConfiguration;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appConfiguration = new AppConfiguration();
        try (Reader reader = new InputStreamReader(getResources().openRawResource(R.raw.app_configuration), "UTF-8")) {
            appConfiguration.configurationMap = new Gson().fromJson(reader, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (Exception e) {
            throw new IllegalStateException("app_configuration.json cannot be read", e);
        }
    }

    public static MainApplication getInstance() {
        return instance;
    }

    public static AppConfiguration getAppConfiguration() {
        return appConfiguration;
    }

    /**
     * 0 when the configuration has no "activityIndexer" entry.
     */
    public static int getActivityIndexer(AppConfiguration configuration) {
        Object indexer = configuration.configurationMap.get("activityIndexer");
        return indexer instanceof Number ? ((Number) indexer).intValue() : 0;
    }

    public static class AppConfiguration {
        /**
         * Also handed to React Native as the constants of AppConfigurationModule.
         */
        public Map<String, Object> configurationMap;
    }
}
