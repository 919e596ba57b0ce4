// Stand-in for ShareSDK 3.x's Platform (not served; share and sign-in cannot be had here): every share or sign-in answers "not done" through onError.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_WXMINIPROGRAM = 11;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String mName;
    private PlatformActionListener mListener;

    Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void share(ShareParams params) {
        notDone(ACTION_SHARE, "share");
    }

    public void showUser(String account) {
        notDone(ACTION_USER_INFOR, "sign-in");
    }

    private void notDone(int action, String what) {
        final PlatformActionListener listener = mListener;
        if (listener != null) {
            // Unlike ShareSDK, which carries out the share or sign-in, this stub attempts nothing.
            // The error is posted to the main looper, so the caller sees it only after its own
            // call has returned, and nothing at all is reported when no listener was set
            // beforehand.
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, action,
                    new UnsupportedOperationException(mName + " " + what + " not done: ShareSDK is a stand-in here")));
        }
    }

    /** No account is ever signed in here. */
    public boolean isAuthValid() {
        return false;
    }

    /** No account is kept, so there is none to remove. */
    public void removeAccount(boolean removeCookie) {
    }

    /** There is no client to sign in with, so the choice changes nothing. */
    public void SSOSetting(boolean disable) {
    }

    public PlatformDb getDb() {
        return new PlatformDb();
    }

    public static class ShareParams {
        private final HashMap<String, Object> mParams = new HashMap<>();

        public void setTitle(String title) {
            mParams.put("title", title);
        }

        public void setText(String text) {
            mParams.put("text", text);
        }

        public void setTitleUrl(String titleUrl) {
            mParams.put("titleUrl", titleUrl);
        }

        public void setSite(String site) {
            mParams.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            mParams.put("siteUrl", siteUrl);
        }

        public void setUrl(String url) {
            mParams.put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            mParams.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            mParams.put("imagePath", imagePath);
        }

        public void setShareType(int shareType) {
            mParams.put("shareType", shareType);
        }

        public void setWxUserName(String wxUserName) {
            mParams.put("wxUserName", wxUserName);
        }

        public void setWxPath(String wxPath) {
            mParams.put("wxPath", wxPath);
        }
    }
}
