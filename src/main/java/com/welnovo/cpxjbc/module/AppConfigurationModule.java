/*
 * Exposes native app settings and a screen-orientation setter to React Native JavaScript under the
 * module name returned by getName. Its constants come from MainApplication's configuration map,
 * read when React Native asks for them.
 */
package com.welnovo.cpxjbc.module;

import com.welnovo.cpxjbc.MainApplication;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * 原生提供给RN的原生方法
 */
public class AppConfigurationModule extends ReactContextBaseJavaModule {

    private ReactApplicationContext context;

    public AppConfigurationModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.context = reactContext;
    }

    @Override
    public String getName() {
        return "AppConfigurationModule";
    }

    /**
     * 重写 getConstants() 方法，我们可以返回 RN 需要使用的常量
     */
    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        return MainApplication.getAppConfiguration().configurationMap;
    }

    /**
     * 使用 @ReactMethod 注释将我们导出的方法公开
     */
    @ReactMethod
    public void setOrientation(int orientation, Promise promise) {
        try {
            // Any exception, including a NullPointerException when no activity is current, is
            // caught and turned into a rejection with code orientation_error; on success the
            // promise resolves with the value passed in.
            getCurrentActivity().setRequestedOrientation(orientation);
            promise.resolve(orientation);
        } catch (Exception e) {
            promise.reject("orientation_error", e);
        }
    }

}
