package com.dortaria.vid9downloader.a;

/**
 * The app's config from its server: the newest version code and its package, a message with its
 * link, and the search site type.
 */
public class UpdateInfo {

    private final int versionCode;
    private final String packageName;
    private final String message;
    private final String link;
    private final int type;

    public UpdateInfo(int versionCode, String packageName, String message, String link, int type) {
        this.versionCode = versionCode;
        this.packageName = packageName;
        this.message = message;
        this.link = link;
        this.type = type;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getMessage() {
        return message;
    }

    public String getLink() {
        return link;
    }

    public int getType() {
        return type;
    }
}
