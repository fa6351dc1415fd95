/*
 * Adds one native module, AppConfigurationModule, to React Native and contributes no JavaScript
 * modules or view managers.
 */
package com.welnovo.cpxjbc.module;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Registers AppConfigurationModule with React Native.
 */
public class AppConfigurationPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Builds a new module on each call, bound to the React context it is given.
        return Collections.<NativeModule>singletonList(new AppConfigurationModule(reactContext));
    }

    @Override
    public List<Class<? extends JavaScriptModule>> createJSModules() {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Empty, because the package adds no native UI components.
        return Collections.emptyList();
    }
}
