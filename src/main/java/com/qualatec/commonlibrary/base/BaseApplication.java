/*
 * Application base that configures shared libraries at startup and keeps the login token, login id
 * and timestamp as static fields persisted through SPUtil. The static block sets
 * SmartRefreshLayout defaults when the class loads. onCreate sets up AndroidAutoSize and one
 * OkHttpClient shared by OkHttpUtils and OkGo, then stores the context in CommonGlobal. The static
 * accessors read CommonGlobal's context, and each getter prefers the in-memory value and falls
 * back to the persisted one.
 */
package com.qualatec.commonlibrary.base;

import android.content.Context;
import android.text.TextUtils;

import cn.jzvd.Jzvd;

import com.qualatec.commonlibrary.global.CommonGlobal;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.widget.ClassicsFooter;
import com.qualatec.commonlibrary.widget.ClassicsHeader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

import okhttp3.OkHttpClient;

/**
 * 功能描述:BaseApplication
 */
public class BaseApplication extends me.jessyan.art.base.BaseApplication {
    /**
     * token 用于校验用户密文
     */
    public static String TOKEN;
    public static String KEY_TOKEN = "token";
    /**
     * LoginId  用于获取用户Id，关闭app后重新启动app，app会从缓存中获取已保存的token和loginId并赋值；
     */
    public static String LOGINID;
    public static String KEY_LOGINID = "loginId";
    /**
     * TIMESTAMP 用于校验用户密文
     */
    public static long TIMESTAMP;
    public static String KEY_TIMESTAMP = "timestamp";
    // 分页时每页的数量
    public static final int ALL_PAGE_SIZE = 20;
    private static Context mContext;

    static {
        // Runs at class load, before any SmartRefreshLayout exists; by default load-more is off
        // and content is blocked while refreshing or loading, unless a layout overrides it.
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
            //全局设置（优先级最低）
            layout.setDisableContentWhenRefresh(true).setEnableAutoLoadMore(false).setDisableContentWhenLoading(true).setEnableLoadMoreWhenContentNotFull(false).setEnableFooterFollowWhenNoMoreData(true).setEnableFooterFollowWhenLoadFinished(true).setEnableLoadMore(false);
        });
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            return new ClassicsHeader(context);//指定为经典Header
        });
        //设置全局的Footer构建器，指定为经典Footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));

    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        Jzvd.SAVE_PROGRESS = true;
        //初始化 AndroidAutoSize，一次即可。
        //单位 px -> mm
        AutoSizeConfig.getInstance()
                //是否让框架支持自定义 Fragment 的适配参数
                .setCustomFragment(true)
                .getUnitsManager()
                //是否支持 sp 单位
                .setSupportSP(false)
                //是否支持 dp 单位
                .setSupportDP(false)
                //是否支持子单位
                .setSupportSubunits(Subunits.MM);

        /*
           配置全局的网络访问超时
         */
        mOkHttpBuilder = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)//默认连接超时时间
                .readTimeout(10000L, TimeUnit.MILLISECONDS);
        // Called after mOkHttpBuilder holds the 10 s connect and read timeouts and before build,
        // so interceptors an override adds to mOkHttpBuilder reach the client both libraries use.
        initOkHttpNetworkInterceptor();
        OkHttpClient client = mOkHttpBuilder.build();
        OkHttpUtils.initClient(client);
        // OkGo reuses the same client, with no caching and a retry count of 3.
        OkGo.getInstance()
                .init(this)
                .setOkHttpClient(client)
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1)
                .setRetryCount(3);
        // The token, login id and timestamp accessors read the context set here.
        CommonGlobal.setApplicationContext(this);

    }


    /**
     * Returns the cached token and writes it back to storage on every call. If the cache is empty,
     * it loads the stored value (default empty) into TOKEN. It returns null when neither holds a
     * non-empty token.
     */
    public static String getUserToken() {
        if (!TextUtils.isEmpty(TOKEN)) {
            SPUtil.put(CommonGlobal.getApplicationContext(), KEY_TOKEN, TOKEN);
            return TOKEN;
        } else {
            String savedToken = (String) SPUtil.get(CommonGlobal.getApplicationContext(), KEY_TOKEN, "");
            if (!TextUtils.isEmpty(savedToken)) {
                TOKEN = savedToken;
                return savedToken;
            }
        }
        return null;
    }

    public static Context getContext() {
        return mContext;
    }

    //保存token
    public static void setUserToken(String token) {
        TOKEN = token;
        SPUtil.put(CommonGlobal.getApplicationContext(), KEY_TOKEN, TOKEN);
    }

    /**
     * Same lookup as getUserToken, applied to LOGINID.
     */
    public static String getUserLoginId() {
        if (!TextUtils.isEmpty(LOGINID)) {
            SPUtil.put(CommonGlobal.getApplicationContext(), KEY_LOGINID, LOGINID);
            return LOGINID;
        } else {
            String savedLoginId = (String) SPUtil.get(CommonGlobal.getApplicationContext(), KEY_LOGINID, "");
            if (!TextUtils.isEmpty(savedLoginId)) {
                LOGINID = savedLoginId;
                return savedLoginId;
            }
        }
        return null;
    }

    /**
     * True only when the stored login id and userId both pass TUtils.isValue and are equal, e.g.
     * login id "12" and userId "12".
     */
    public static boolean getOneself(String userId) {
        return TUtils.isValue(getUserLoginId()) && TUtils.isValue(userId) && userId.equals(getUserLoginId());
    }

    public static void setUserLoginId(String loginId) {
        LOGINID = loginId;
        SPUtil.put(CommonGlobal.getApplicationContext(), KEY_LOGINID, LOGINID);
    }

    /**
     * Zero means unset: a non-zero TIMESTAMP is written back and returned. Otherwise the stored
     * value (default 0L) is loaded, so 0 comes back when nothing was saved.
     */
    public static long getTimestamp() {
        if (TIMESTAMP != 0) {
            SPUtil.put(CommonGlobal.getApplicationContext(), KEY_TIMESTAMP, TIMESTAMP);
            return TIMESTAMP;
        }
        // The stored value must be a Long for this cast.
        long savedTimestamp = (long) SPUtil.get(CommonGlobal.getApplicationContext(), KEY_TIMESTAMP, 0L);
        if (savedTimestamp != 0) {
            TIMESTAMP = savedTimestamp;
            return savedTimestamp;
        }

        return 0;
    }

    /**
     * 判断是否登录
     */
    public static boolean isLogin() {
        // Any non-empty token counts as logged in; its validity is not checked here.
        return !TextUtils.isEmpty(getUserToken());
    }

    public static void setTimestamp(long timestamp) {
        TIMESTAMP = timestamp;
        SPUtil.put(CommonGlobal.getApplicationContext(), KEY_TIMESTAMP, TIMESTAMP);
    }

    /**
     * 子类重写此方法自定义网络库配置
     */
    protected void initOkHttpNetworkInterceptor() {

    }

    /**
     * Null until onCreate assigns it; subclasses read it inside initOkHttpNetworkInterceptor.
     */
    protected OkHttpClient.Builder mOkHttpBuilder;

}
