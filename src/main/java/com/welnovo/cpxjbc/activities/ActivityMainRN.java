package com.welnovo.cpxjbc.activities;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.welnovo.cpxjbc.module.AppConfigurationPackage;

import java.util.Arrays;
import java.util.List;

/**
 * Main screen drawn by the React Native app, which reads the app configuration through
 * AppConfigurationModule. The JavaScript bundle is not part of this project.
 */
public class ActivityMainRN extends ReactActivity {

    @Override
    protected String getMainComponentName() {
        return "cpxjbc";
    }

    @Override
    protected boolean getUseDeveloperSupport() {
        return false;
    }

    @Override
    protected List<ReactPackage> getPackages() {
        return Arrays.<ReactPackage>asList(new MainReactPackage(), new AppConfigurationPackage());
    }
}
