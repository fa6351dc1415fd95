/*
 * Holds one app's fields; two instances are equal when package name and version both match, and
 * the hash uses only the package name.
 */
package com.welnovo.cpxjbc.entity;

public class App {
    public String name;
    public String packageName;
    public String version;
    public Integer versionCode;
    public Integer isSystemApp;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof App)) {
            return false;
        }
        App other = (App) obj;
        // With a null package name or version, only the same instance counts as equal.
        if (packageName == null || version == null) {
            return false;
        }
        return packageName.equals(other.packageName) && version.equals(other.version);
    }

    @Override
    public int hashCode() {
        return packageName == null ? 0 : packageName.hashCode();
    }
}
