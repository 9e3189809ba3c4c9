/*
 * Stand-in for ShareSDK's Platform (cn.sharesdk), written for this project: a plain stand-in of the
 * share and sign-in service. share completes as done; showUser completes a sign-in with the
 * account that stubs/sharesdk/accounts.properties names for this platform (keys <NAME>.userId,
 * <NAME>.userName, <NAME>.userIcon), or fails when it names none. The listener is called on the
 * main thread.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Properties;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;

    /** The settings file, relative to the working directory (the project root). */
    static final String ACCOUNTS_FILE = "stubs/sharesdk/accounts.properties";

    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String titleUrl;
        private String url;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "type=" + shareType + " title=" + title + " text=" + text + " titleUrl=" + titleUrl
                    + " url=" + url;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** No client app to hand over to here; the setting changes nothing. */
    public void SSOSetting(boolean disable) {
    }

    public void share(ShareParams params) {
        Log.i("ShareSDK", getName() + " share: " + params);
        final PlatformActionListener l = listener;
        mainHandler.post(() -> {
            if (l != null) {
                l.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
            }
        });
    }

    /** Signs in with the configured account of this platform (account is not used). */
    public void showUser(String account) {
        final PlatformActionListener l = listener;
        Properties p = new Properties();
        Throwable error = null;
        try (Reader r = new InputStreamReader(new FileInputStream(
                new File(System.getProperty("user.dir"), ACCOUNTS_FILE)), StandardCharsets.UTF_8)) {
            p.load(r);
        } catch (Exception e) {
            error = e;
        }
        final String id = p.getProperty(getName() + ".userId");
        if (id == null && error == null) {
            error = new IllegalStateException("no " + getName() + " account in " + ACCOUNTS_FILE);
        }
        final Throwable failure = error;
        if (failure == null) {
            db.set(id, p.getProperty(getName() + ".userName"), p.getProperty(getName() + ".userIcon"));
        }
        mainHandler.post(() -> {
            if (l == null) {
                return;
            }
            if (failure != null) {
                l.onError(this, ACTION_USER_INFOR, failure);
                return;
            }
            HashMap<String, Object> res = new HashMap<>();
            res.put("userId", db.getUserId());
            res.put("userName", db.getUserName());
            res.put("userIcon", db.getUserIcon());
            l.onComplete(this, ACTION_USER_INFOR, res);
        });
    }
}
