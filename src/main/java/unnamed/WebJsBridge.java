/*
 * Serves a WebView page through DSBridge: each @JavascriptInterface method gets the page's
 * arguments as a JSONObject. When it replies, it usually hands a JSONObject's text to a
 * CompletionHandler, though a few reply through their return value instead. Calls go on to device
 * services (pressure sensor, audio, battery, flashlight, overlay window, media store), to app-wide
 * singletons such as PreferenceStore, FactoryPlanManager, AppManager's services and ARouter
 * routes, and to sharing, payment, login and permission flows whose answers arrive later through
 * listeners that capture the handler. State shared between calls lives on the instance: the
 * WebView is held weakly, the downloading flag keeps image saves from overlapping, and
 * windowManager, overlayView and overlayShown link the overlay methods, which work only after
 * initOverlayView has built the view. The static complete* helpers return null typed as Kotlin
 * Unit and carry no @JavascriptInterface annotation.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.renrilin.stepaward.base.utils.FactoryPlanManager;
import com.renrilin.stepaward.base.utils.flash.FlashUtils;
import com.renrilin.stepaward.business.web.LatLonBean;
import com.renrilin.stepaward.business.web.OnlineCustomerServiceWebViewActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.network.response.IResponse;
import com.blizzard.tool.utils.permission.PermissionGuideActivity;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.cyridor.yun.common.base.services.function.FunctionInnerBuy;
import com.cyridor.yun.encode.EncodeUtils;
import com.obbevan.stepcounter.step.StepCounter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class WebJsBridge {

    /**
     * Weak, so this bridge does not keep the WebView reachable; getWebView returns null once it
     * has been collected, and callWebCallback then drops the event.
     */
    public WeakReference<WebView> webViewRef;
    /**
     * Used for system services, receivers and starting activities. nyWechatLogin and
     * checkHasInstallWechat cast it to Activity, and downloadImageInPhoto casts it to
     * FragmentActivity, so those calls need an Activity context.
     */
    public Context context;
    /**
     * Guards image saving: downloadImageInPhoto claims it with compareAndSet(false, true), so a
     * request made while another is in flight only gets a toast. Both callbacks of downloadImage's
     * listener set it back to false, as do the error paths of downloadImageInPhoto,
     * saveBitmapToGallery and shareBitmap.
     */
    public AtomicBoolean downloading = new AtomicBoolean(false);
    /**
     * Filled by initOverlayView and read by updateOverlayColor and destroyOverlayView; it stays
     * null until initOverlayView runs.
     */
    public WindowManager windowManager;
    public View overlayView;
    /**
     * True only between a successful addView in updateOverlayColor and a successful removeView in
     * destroyOverlayView, so addView is only attempted while it is false and removeView only while
     * it is true.
     */
    public boolean overlayShown = false;

    /**
     * Keeps the context as a strong reference and wraps the WebView in a WeakReference; the
     * parameter named webViewRef is the WebView itself.
     */
    public WebJsBridge(Context context, WebView webViewRef) {
        this.context = context;
        this.webViewRef = new WeakReference<>(webViewRef);
    }

    /**
     * Sends an empty completion first, then clears the callback held in PendingCallback (adVideo
     * stores one there), so the stored callback is dropped once it has answered.
     */
    public static Unit completeAndReset(CompletionHandler handler) {
        handler.complete();
        PendingCallback.INSTANCE.clearCallback();
        return null;
    }

    /**
     * Puts the pair's first and second values under two decoded keys and completes with the
     * object's text; if put throws JSONException the trace is printed and the handler gets no
     * reply.
     */
    public static Unit completeWithPair(CompletionHandler handler, Pair pair) {
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(""), pair.getFirst());
            object.put(StringDecoder.decode(""), pair.getSecond());
            handler.complete(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Replies with result plus a boolean true under a second key; completeWithFailure sends a
     * single false value instead.
     */
    public static Unit completeWithResult(CompletionHandler handler, String result) {
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(""), result);
            object.put(StringDecoder.decode(""), true);
            handler.complete(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null list completes with a fixed decoded string; otherwise fastjson's JSON.toJSONString
     * serialises the list, so an empty list becomes "[]". A null handler is skipped on both paths,
     * and null is returned either way.
     */
    public static Unit completeWithList(CompletionHandler handler, ArrayList list) {
        if (list == null) {
            if (handler != null) {
                handler.complete(StringDecoder.decode(""));
            }
            return null;
        }
        if (handler != null) {
            handler.complete(JSON.toJSONString(list));
        }
        return null;
    }

    /**
     * Replies with an object holding only a false value under one decoded key; a JSONException
     * leaves the handler unanswered.
     */
    public static Unit completeWithFailure(CompletionHandler handler) {
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(""), false);
            handler.complete(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the barometer once: a listener is registered at SENSOR_DELAY_GAME on the top
     * activity's SensorManager and answers with the first reading, so each call yields one reply.
     */
    @JavascriptInterface
    public void getAltitude(JSONObject msg, final CompletionHandler handler) {

        SensorManager sensorManager = (SensorManager) ActivityUtils.getTopActivity().getSystemService(StringDecoder.decode(""));

        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        sensorManager.registerListener(new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Unregistering before building the reply stops further readings from completing
                // the same handler again.
                sensorManager.unregisterListener(this);
                try {
                    JSONObject data = new JSONObject();
                    // Both values are truncated to int: a reading of 1000.0 hPa gives an altitude
                    // of (1013.25 - 1000) * 100 / 12.7 ≈ 104.3, sent as 104, and a pressure of
                    // 1000.
                    data.put(StringDecoder.decode(""), (int) pressureToAltitude(event.values[0]));
                    data.put(StringDecoder.decode(""), (int) event.values[0]);
                    handler.complete(data.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        }, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @JavascriptInterface
    public void getLatAndLon(JSONObject msg, final CompletionHandler c) {
        // Asks the endpoint returned by ApiUrls for a LatLonBean and replies with its latitude and
        // longitude under two keys.
        NetRequest.build(ApiUrls.getUrl(StringDecoder.decode("")))
                .request(new IResponse<LatLonBean>() {
                    @Override
                    public void onSuccess(LatLonBean bean) {
                        try {
                            JSONObject data = new JSONObject();
                            data.put(StringDecoder.decode(""), bean.getLatitude());
                            data.put(StringDecoder.decode(""), bean.getLongitude());
                            c.complete(data.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        try {
                            JSONObject data = new JSONObject();
                            // On failure the same two keys carry 0, so the page gets a reply of
                            // the same shape on either path; the failure code and message are not
                            // passed on.
                            data.put(StringDecoder.decode(""), 0);
                            data.put(StringDecoder.decode(""), 0);
                            c.complete(data.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 由气压(hPa)估算海拔
    public final float pressureToAltitude(float pressure) {

        // Linear rule of 100 m per 12.7 hPa below the standard sea-level pressure of 1013.25 hPa,
        // about 7.87 m per hPa. Pressures above 1013.25 give negative heights: 1020 hPa gives
        // about -53.1.
        return (1013.25f - pressure) * 100 / 12.7f;
    }

    @JavascriptInterface
    public boolean unregisterSensorListener(JSONObject msg, CompletionHandler c)
            throws JSONException {
        // Stops what SensorController.register started in initSensorListener; the answer is the
        // boolean return value, and c is not called.
        SensorController.INSTANCE.unregister();
        return true;
    }

    @JavascriptInterface
    public void setRewardVideoToastText(JSONObject msg, CompletionHandler c) {
    }

    // 延迟后把广告事件回调给网页
    public final void scheduleCallback(final String adSlotCode, final int adEvent, long delayMs) {
        // Defers callWebCallback through MainHandler by delayMs; showLimitFactoryPlanAd relies on
        // distinct delays to deliver several events in a fixed order.
        MainHandler.postDelayed(() -> callWebCallback(adSlotCode, adEvent), delayMs);
    }

    /**
     * Builds an object with the slot code and the event number, wraps its text between two decoded
     * strings to form a script URL and loads it into the WebView if it still exists; a
     * JSONException is rethrown unchecked.
     */
    private void callWebCallback(String adSlotCode, int adEvent) {
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(""), adSlotCode);
            data.put(StringDecoder.decode(""), adEvent);
            WebView web = getWebView();
            if (web != null) {
                String js = StringDecoder.decode("") + data.toString()
                        + StringDecoder.decode("");
                // The same WebView and script go first to JSHookAop.loadUrl and then to the
                // WebView's own loadUrl.
                JSHookAop.loadUrl(web, js);
                web.loadUrl(js);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Null when the reference was never set or the WebView has been garbage-collected.
     */
    public WebView getWebView() {
        return webViewRef != null ? webViewRef.get() : null;
    }

    @JavascriptInterface
    public void adVideo(JSONObject msg, CompletionHandler c) {
        try {
            // The slot code is required: a missing one throws JSONException, which is caught below
            // and leaves c unanswered. The toast flag is optional and defaults to false.
            String adSlotCode = msg.getString(StringDecoder.decode(""));

            boolean isShowToast = false;
            if (msg.has(StringDecoder.decode(""))) {
                isShowToast = msg.getBoolean(StringDecoder.decode(""));
            }
            // 开启广告
            if (FactoryPlanManager.INSTANCE.checkStatus(adSlotCode)) {
                // When FactoryPlanManager.checkStatus passes, opens an ARouter page with the slot
                // code, the toast flag and a fixed extra; no reply is sent at this point.
                ARouter.getInstance().build(StringDecoder.decode("")).withString(StringDecoder.decode(""), StringDecoder.decode("")).withString(StringDecoder.decode(""), adSlotCode).withBoolean(StringDecoder.decode(""), isShowToast).navigation();
                // The handler is parked in PendingCallback wrapped in FlashCompletion, so the
                // answer comes later from whatever reads that callback; completeAndReset is one
                // helper that clears it after completing.
                PendingCallback.INSTANCE.setCallback(new FlashCompletion(c));
            } else {
                // 去除广告
                c.complete();
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void isGrantedPermission(JSONObject msg, CompletionHandler c) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // The type defaults to 1. Type 1 is true if either of two permissions is granted,
            // types 2 and 3 each test one permission, and any other type replies with an empty
            // object, {}.
            int mPermissionType = msg.optInt(StringDecoder.decode(""), 1);
            switch (mPermissionType) {
                case 1:
                    if (PermissionUtils.isGranted(StringDecoder.decode("")) || PermissionUtils.isGranted(StringDecoder.decode(""))) {
                        jsonObject.put(StringDecoder.decode(""), true);
                    } else {
                        jsonObject.put(StringDecoder.decode(""), false);
                    }
                    break;
                case 2:
                    jsonObject.put(StringDecoder.decode(""), PermissionUtils.isGranted(StringDecoder.decode("")));
                    break;
                case 3:
                    jsonObject.put(StringDecoder.decode(""), PermissionUtils.isGranted(StringDecoder.decode("")));
                    break;
                default:
                    break;
            }
            c.complete(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public boolean checkFunction(JSONObject msg, CompletionHandler c) throws JSONException {
        // The required method name is compared with every method declared on WebJsBridge,
        // including private helpers and methods without @JavascriptInterface, and parameter lists
        // are ignored. The boolean return value is the reply, and c is not used.
        String method = msg.getString(StringDecoder.decode(""));

        boolean has = false;
        Class<WebJsBridge> bridgeClass = WebJsBridge.class;

        Method[] declaredMethods = bridgeClass.getDeclaredMethods();
        for (Method declaredMethod : declaredMethods) {
            if (declaredMethod.getName().equals(method)) {
                has = true;
            }
        }

        return has;
    }

    @JavascriptInterface
    public static void openSysPhoto(final JSONObject params, final CompletionHandler handler) {
        // Starts an image picker on the top activity with ImageSelector.REQUEST_CODE, then
        // installs the listener that turns the picked Bitmap into the reply.
        Intent intent = new Intent(StringDecoder.decode(""), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringDecoder.decode(""));
        ActivityUtils.getTopActivity().startActivityForResult(intent, ImageSelector.REQUEST_CODE);
        // 设置一个监听器，等待来自onActivityResult的结果
        ImageSelector.INSTANCE.setListener(new ImageSelector.OnImageSelectedListener() {
            @Override
            public void onImageSelected(@NonNull Bitmap bitmap) {
                ImageSelector selector = ImageSelector.INSTANCE;
                // If toBytes returns null the page gets no reply; otherwise the selector
                // Base64-encodes the bytes and they are sent under one key. toBytes runs twice,
                // once for the check and once for the value.
                if (selector.toBytes(bitmap) != null) {
                    JSONObject data = new JSONObject();
                    try {
                        data.put(StringDecoder.decode(""), selector.toBase64(selector.toBytes(bitmap)));
                        handler.complete(data.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void nyWechatLogin(JSONObject msg, final CompletionHandler c) {
        // A null context answers empty at once; after this check the context is cast to Activity
        // for the UMShareAPI calls.
        if (context == null) {
            c.complete();
            return;
        }

        final Activity act = (Activity) context;

        // When UMShareAPI reports the SHARE_MEDIA.WEIXIN client as not installed, shows a toast
        // and answers empty without starting authorisation.
        if (!UMShareAPI.get(act).isInstall(act, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showShort(StringDecoder.decode(""));
            c.complete();
            return;
        }

        // getPlatformInfo answers later through the listener: onComplete sends the user info,
        // onError and onCancel send an empty completion, and onStart does nothing.
        UMShareAPI.get(context).getPlatformInfo(act, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                //登录成功返回
                JSONObject jsonObject = new JSONObject();
                // Each map entry is copied as a string pair; an entry that put rejects is skipped
                // and the rest are still copied.
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    try {
                        jsonObject.put(entry.getKey(), entry.getValue());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                c.complete(jsonObject.toString());
                return;
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                c.complete();
                return;
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                c.complete();
                return;
            }
        });

    }

    @JavascriptInterface
    public void initSensorListener(JSONObject msg, final CompletionHandler c)
            throws JSONException {
        StringDecoder.decode("");
        JSONObject jsonObject = new JSONObject();
        // Registers with the application context; every result callback overwrites the same key in
        // the one jsonObject and calls c.complete with the latest value each time.
        SensorController.INSTANCE.register(Utils.getApp(), resultCo ->
        {
            try {
                jsonObject.put(StringDecoder.decode(""), resultCo);
                c.complete(jsonObject.toString());
                ActivityUtils.getTopActivity();
            } catch (JSONException e) {
            }
        });
    }


    @JavascriptInterface
    public void updateLocation(JSONObject msg, CompletionHandler c) throws JSONException {
        // Hands c to LocationController wrapped in LocationCompletion; the reply comes from that
        // wrapper, not from this method.
        LocationController.INSTANCE.requestLocation(new LocationCompletion(c));
    }


    @JavascriptInterface
    public String setStorage(JSONObject msg, CompletionHandler c) throws JSONException {
        // Both the key field and the data field must be present; then status 0 is set and the
        // value is stored under the page-chosen key in PreferenceStore. Otherwise status -1 is
        // sent and nothing is written.
        boolean hasKey = msg.has(StringDecoder.decode(""));
        boolean hasData = msg.has(StringDecoder.decode(""));
        JSONObject object = new JSONObject();
        if (hasData && hasKey) {
            object.put(StringDecoder.decode(""), 0);
            String key = msg.getString(StringDecoder.decode(""));
            String value = msg.getString(StringDecoder.decode(""));
            PreferenceStore.putString(key, value);
        } else {
            object.put(StringDecoder.decode(""), -1);
        }

        // The same text is sent through c and also returned, so a caller reading either the
        // handler or the return value sees it.
        c.complete(object.toString());
        return object.toString();
    }

    @JavascriptInterface
    public String getStorage(JSONObject msg, CompletionHandler c) throws JSONException {
        // A present key gives status 0 and the stored string from PreferenceStore; a missing key
        // gives -1 and an empty string under the value key.
        boolean hasKey = msg.has(StringDecoder.decode(""));
        JSONObject object = new JSONObject();
        if (hasKey) {
            object.put(StringDecoder.decode(""), 0);
            String key = msg.getString(StringDecoder.decode(""));
            object.put(StringDecoder.decode(""), PreferenceStore.getString(key));
        } else {
            object.put(StringDecoder.decode(""), -1);
            object.put(StringDecoder.decode(""), "");
        }
        c.complete(object.toString());
        return object.toString();

    }


    @JavascriptInterface
    public String updateStorage(JSONObject msg, CompletionHandler c) throws JSONException {
        // Same field checks, status codes, PreferenceStore.putString write and double reply as
        // setStorage.
        boolean hasKey = msg.has(StringDecoder.decode(""));
        boolean hasData = msg.has(StringDecoder.decode(""));
        JSONObject object = new JSONObject();
        if (hasData && hasKey) {
            object.put(StringDecoder.decode(""), 0);
            String key = msg.getString(StringDecoder.decode(""));
            String value = msg.getString(StringDecoder.decode(""));
            PreferenceStore.putString(key, value);
        } else {
            object.put(StringDecoder.decode(""), -1);
        }
        c.complete(object.toString());
        return object.toString();
    }

    @JavascriptInterface
    public String removeStorage(JSONObject msg, CompletionHandler c) throws JSONException {
        // PreferenceStore.remove runs before status 0 is set; without a key field the reply is -1
        // and nothing is removed.
        boolean hasKey = msg.has(StringDecoder.decode(""));
        JSONObject object = new JSONObject();

        if (hasKey) {
            String key = msg.getString(StringDecoder.decode(""));
            PreferenceStore.remove(key);
            object.put(StringDecoder.decode(""), 0);
        } else {
            object.put(StringDecoder.decode(""), -1);
        }
        c.complete(object.toString());
        return object.toString();
    }

    /**
     * 用户反馈
     *
     * @param msg
     * @param c
     */
    @JavascriptInterface
    public void userFeedback(JSONObject msg, CompletionHandler c)
            throws JSONException {
        // Opens the feedback page through AppManager's page service; c is not completed, so the
        // page gets no reply.
        AppManager.getInstance().getPageService().openFeedback(context);
    }

    /**
     * 微信登陆
     *
     * @param msg
     * @param c
     */
    @JavascriptInterface
    public void wechatLogin(JSONObject msg, CompletionHandler c)
            throws JSONException {
        // The success and failure wrappers hold the same c, so the login service's outcome decides
        // which one answers.
        AppManager.getInstance().getLoginService().wechatLogin(context, new WechatLoginSuccess(c), new WechatLoginFailure(c));
    }

    /**
     * 打开用户协议
     *
     * @param msg
     * @param c
     */
    @JavascriptInterface
    public void openUserAgreement(JSONObject msg, CompletionHandler c)
            throws JSONException {
        AppManager.getInstance().getPageService().openUserAgreement(context);
    }

    /**
     * 打开文本解析页面
     *
     * @param msg
     * @param c
     */
    @JavascriptInterface
    public void openTextAnalysisPage(JSONObject msg, CompletionHandler c)
            throws JSONException {
        ARouter.getInstance().build(StringDecoder.decode("")).navigation();
    }

    /**
     * 打开隐私政策
     *
     * @param msg
     * @param c
     */
    @JavascriptInterface
    public void openPrivacySecurityPage(JSONObject msg, CompletionHandler c)
            throws JSONException {
        // openPrivacySecurityPage and goSettingPage both call openPrivacySettings, while
        // openPrivacyPage calls openPrivacyPolicy.
        AppManager.getInstance().getPageService().openPrivacySettings(context);
    }

    /**
     * 打开隐私认证
     *
     * @param msg
     * @param c
     */
    @JavascriptInterface
    public void openPrivacyPage(JSONObject msg, CompletionHandler c)
            throws JSONException {
        AppManager.getInstance().getPageService().openPrivacyPolicy(context);
    }

    /**
     * 跳转至app其他页面
     *
     * @param msg
     * @param c
     */
    @JavascriptInterface
    public void openAppActivity(JSONObject msg, CompletionHandler c)
            throws JSONException {
        // The route defaults to an empty string. Two decoded values are handled specially: the
        // first opens app settings and the second opens a fixed URL through WebLauncher. Any other
        // string is passed unchanged to ARouter as a path.
        String route = msg.optString(StringDecoder.decode(""), "");
        if (route.equals(StringDecoder.decode(""))) {
            AppManager.getInstance().getPageService().openAppSettings(context);
        } else if (route.equals(StringDecoder.decode(""))) {
            WebLauncher.open(context, StringDecoder.decode(""), true, StringDecoder.decode(""));
        } else {
            ARouter.getInstance().build(route).navigation();
        }
    }


    @JavascriptInterface
    public void wechatSharing(JSONObject msg) {
        try {

            // Stops with a toast if AppInstallChecker finds the target package missing; this call
            // has no CompletionHandler, so the page gets no answer either way.
            if (!AppInstallChecker.isInstalled(Utils.getApp(), StringDecoder.decode(""))) {
                ToastUtils.showShort(StringDecoder.decode(""));
                return;
            }

            // The image string is split on a decoded separator (String.split treats it as a regex)
            // and part 1 is Base64-decoded; a string without the separator has no part 1, and the
            // ArrayIndexOutOfBoundsException is caught below.
            String base64Image = msg.getString(StringDecoder.decode("")).split(StringDecoder.decode(""))[1];
            byte[] imageBytes = Base64.decode(base64Image, Base64.DEFAULT);
            Bitmap original = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            // Target size for compressBitmap: 24 * 1024 = 24,576 bytes of JPEG.
            int maxSize = 24 * 1024;
            Bitmap compressed = compressBitmap(original, maxSize);
            shareBitmap(compressed, StringDecoder.decode(""));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void localShare(JSONObject msg) {
        try {
            // Same decoding as wechatSharing, but without the install check, and the bitmap is
            // shared at full size with another platform value.
            String base64Image = msg.getString(StringDecoder.decode("")).split(StringDecoder.decode(""))[1];
            byte[] imageBytes = Base64.decode(base64Image, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            shareBitmap(bitmap, StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取音量信息
     *
     * @param msg
     * @param c
     */
    @JavascriptInterface
    public void getStreamVolumeInfo(JSONObject msg, CompletionHandler c) {
        // Replies with getVolumeInfo's object for STREAM_MUSIC.
        c.complete(getVolumeInfo().toString());
    }

    /**
     * 设置当前音量
     *
     * @param msg
     */
    @JavascriptInterface
    public void setStreamVolumeInfo(JSONObject msg) {
        try {
            // The volume is a required int index for STREAM_MUSIC, between 0 and the maximum
            // getVolumeInfo reports; FLAG_PLAY_SOUND plays the change sound, and a missing field
            // is caught.
            int volume = msg.getInt(StringDecoder.decode(""));
            AudioManager audioManager = (AudioManager) context.getSystemService(StringDecoder.decode(""));
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void deactivatingAccount(JSONObject msg, CompletionHandler c) throws JSONException {
        // Runs only when a top activity exists; the page gets no reply.
        if (ActivityUtils.getTopActivity() != null) {
            EventTracker2.deactivateAccount(ActivityUtils.getTopActivity());
        }
    }

    @JavascriptInterface
    public void decryptPublicAes(JSONObject msg, CompletionHandler c)
            throws JSONException {
        StringDecoder.decode("");
        StringDecoder.decode("");
        JSONObject jsonObject = new JSONObject();

        if (msg == null) {
            try {

                jsonObject.put(StringDecoder.decode(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }

        // optString gives an empty string when the field is absent. That string goes to
        // EncodeUtils.decryptByPublic, and its result is sent back as-is, not wrapped in a
        // JSONObject.
        String ssString = msg.optString(StringDecoder.decode(""));

        String resultAes = EncodeUtils.decryptByPublic(ssString);
        c.complete(resultAes);
    }


    /**
     * 获取markID
     */
    @JavascriptInterface
    public void getMarkId(JSONObject msg, CompletionHandler c) {
        // Without a top activity the call ends with no reply.
        if (ActivityUtils.getTopActivity() == null) {
            return;
        }
        try {
            // MarkIdProvider is asked with a ContextHelper built from the top activity and a
            // decoded argument, and the reply prefixes the id with a decoded string. Any exception
            // is printed and leaves c unanswered.
            String markId = MarkIdProvider.getInstance().getMarkId(ContextHelper.from(ActivityUtils.getTopActivity()), StringDecoder.decode(""));
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(""), StringDecoder.decode("") + markId);
            c.complete(obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 微信是否安装
     */
    @JavascriptInterface
    public void checkHasInstallWechat(JSONObject msg, CompletionHandler c) throws JSONException {
        JSONObject obj = new JSONObject();
        Activity ctx = (Activity) context;
        // Same UMShareAPI install check as nyWechatLogin, returned as a boolean; the context is
        // cast to Activity first.
        obj.put(StringDecoder.decode(""), UMShareAPI.get(context).isInstall(ctx, SHARE_MEDIA.WEIXIN));
        c.complete(obj.toString());
    }

    @JavascriptInterface
    public void getWechatMsg(JSONObject msg, CompletionHandler c) {


    }

    /**
     * 跳转抖音
     */
    @JavascriptInterface
    public void jumpDouYin(JSONObject msg, CompletionHandler c) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        JSONObject jsonObject = new JSONObject();
        // A null msg or an empty URL field each reply with status 0; a URL that is launched gets
        // no reply.
        if (msg == null) {
            try {
                jsonObject.put(StringDecoder.decode(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            c.complete(jsonObject.toString());
            return;
        }

        final String urlString = msg.optString(StringDecoder.decode(""));

        if (TextUtils.isEmpty(urlString)) {
            try {
                jsonObject.put(StringDecoder.decode(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            c.complete(jsonObject.toString());
        } else {
            Intent intent = new Intent();
            intent.setData(Uri.parse(urlString));
            intent.setAction(StringDecoder.decode(""));
            // resolveActivity returning null means no installed activity handles the URI with that
            // action. A decoded fallback URI is then opened instead, and if nothing handles that
            // either, the ActivityNotFoundException becomes a toast.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                // 无法直接打开时改用备用地址
                Uri uri = Uri.parse(StringDecoder.decode(""));
                Intent it = new Intent(StringDecoder.decode(""), uri);
                try {
                    context.startActivity(it);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showShort(StringDecoder.decode(""));
                }
            }
        }
    }

    /**
     * 跳转抖音页面
     */
    @JavascriptInterface
    public void jumpDouYinPage(JSONObject msg, CompletionHandler c) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        JSONObject jsonObject = new JSONObject();
        if (msg == null) {
            try {
                jsonObject.put(StringDecoder.decode(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return;
        }

        // The source field (empty when absent) travels to a fixed route with a boolean extra set
        // to true; there is no reply, including for a null msg.
        final String source = msg.optString(StringDecoder.decode(""));

        ARouter.getInstance().build(StringDecoder.decode("")).withString(StringDecoder.decode(""), source).withBoolean(StringDecoder.decode(""), true).navigation();

    }

    /**
     * 跳转壁纸详情页
     */
    @JavascriptInterface
    public void jumpWallPaperDetail(JSONObject msg, CompletionHandler c) throws JSONException {
        StringDecoder.decode("");
        StringDecoder.decode("");
        JSONObject jsonObject = new JSONObject();
        if (msg == null) {
            try {
                jsonObject.put(StringDecoder.decode(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return;
        }
        // Fields read with opt* default to 0 or the empty string. Those read with getLong,
        // getString and getInt are required: a missing one throws JSONException out of the method
        // before anything is recorded or opened.
        final String wallPaperUrl = msg.optString(StringDecoder.decode(""));
        final int screenWidth = msg.optInt(StringDecoder.decode(""));
        final int screenHeight = msg.optInt(StringDecoder.decode(""));
        final int albumId = msg.optInt(StringDecoder.decode(""));
        final int sort = msg.optInt(StringDecoder.decode(""));
        final long sourceForLong = msg.getLong(StringDecoder.decode(""));
        String source = "";
        if (msg.has(StringDecoder.decode(""))) {
            source = msg.getString(StringDecoder.decode(""));
        }
        String wallpaperTitle = msg.getString(StringDecoder.decode(""));
        String wallpaperAuthor = msg.getString(StringDecoder.decode(""));
        int pageSize = msg.getInt(StringDecoder.decode(""));
        int total = msg.getInt(StringDecoder.decode(""));
        String categoryTag = msg.optString(StringDecoder.decode(""), "");
        String _abtest_sid = "";
        if (msg.has(StringDecoder.decode(""))) {
            _abtest_sid = msg.getString(StringDecoder.decode(""));
        }
        int _curIndex = msg.getInt(StringDecoder.decode(""));


        // recordWallpaper runs before navigation with the id, source, title, author, album, page
        // size, total and category. The detail page receives the test id, URL, screen size, album,
        // sort and index plus fixed int extras.
        AppManager.getInstance().getWallpaperHelper().recordWallpaper(sourceForLong, source, wallpaperTitle, wallpaperAuthor, albumId, pageSize, total, categoryTag);

        ARouter
                .getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), _abtest_sid)
                .withString(StringDecoder.decode(""), wallPaperUrl)
                .withInt(StringDecoder.decode(""), screenWidth)
                .withInt(StringDecoder.decode(""), screenHeight)
                .withInt(StringDecoder.decode(""), 1)
                .withInt(StringDecoder.decode(""), albumId)
                .withInt(StringDecoder.decode(""), 0x00000)
                .withInt(StringDecoder.decode(""), 1)
                .withInt(StringDecoder.decode(""), 1)
                .withInt(StringDecoder.decode(""), sort)
                .withInt(StringDecoder.decode(""), _curIndex)
                .navigation();

    }

    /**
     * 跳转外部地图
     */
    @JavascriptInterface
    public void launchThirdMap(JSONObject msg, CompletionHandler c) throws JSONException {

        String locationStr = msg.optString(StringDecoder.decode(""), "");
        Activity activity = ActivityUtils.getTopActivity();
        // The top-activity check comes before any parsing, so without an activity even a malformed
        // location string is ignored.
        if (activity == null) {
            return;
        }
        // The location string is split on a decoded separator: part 0 is latitude, part 1 is
        // longitude. A missing part or a non-number throws out of the method.
        String[] split = locationStr.split(StringDecoder.decode(""));
        double latitude = Double.parseDouble(split[0]);
        double longitude = Double.parseDouble(split[1]);
        // CoordinateConverter.convert returns a two-element array whose values, in that order, are
        // joined between decoded strings to build the map URI.
        double[] result = CoordinateConverter.convert(latitude, longitude);
        String uri = StringDecoder.decode("") + result[0] + StringDecoder.decode("") + result[1];
        Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(uri));
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void launchSceneSdkPage(JSONObject msg) {
        StringDecoder.decode("");
        StringDecoder.decode("");

        try {
            JSONObject extras = msg.optJSONObject(StringDecoder.decode(""));
            String type = msg.optString(StringDecoder.decode(""));
            // Only when an extras object exists and type matches a decoded value does extras'
            // isUrl choose the customer-service web page with extras' URL. All other cases,
            // including any exception, pass the whole msg text to EventTracker2.launchSceneSdk.
            if (extras != null && type.equals(StringDecoder.decode(""))) {

                boolean isUrl = extras.optBoolean(StringDecoder.decode(""));
                if (isUrl) {
                    String url = extras.optString(StringDecoder.decode(""));
                    OnlineCustomerServiceWebViewActivity.Companion.start(ActivityUtils.getTopActivity(), url);
                } else {
                    EventTracker2.launchSceneSdk(ActivityUtils.getTopActivity(), msg.toString());
                }
            } else {
                EventTracker2.launchSceneSdk(ActivityUtils.getTopActivity(), msg.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            EventTracker2.launchSceneSdk(ActivityUtils.getTopActivity(), msg.toString());

        }
    }

    @JavascriptInterface
    public void aliPay(JSONObject msg, CompletionHandler c) throws JSONException {
        // Nothing happens and no reply is sent when AppInstallChecker reports the payment app
        // missing.
        if (AppInstallChecker.isAlipayInstalled(context)) {
            JSONObject obj = new JSONObject();
            try {
                FunctionInnerBuy.OrderConfig orderConfig = new FunctionInnerBuy.OrderConfig();
                // Count and commodity id are required; a missing one is caught below and answered
                // with status 1.
                int commodityNum = msg.getInt(StringDecoder.decode(""));
                String commodityId = msg.getString(StringDecoder.decode(""));
                orderConfig.setCommodityNum(commodityNum);
                orderConfig.setCommodityID(commodityId);

                // The order starts on the top activity with 2 as the int argument; the two lambdas
                // are the success and failure callbacks and share obj.
                EventTracker2.getInnerBuy().orderWithCommodity(ActivityUtils.getTopActivity(), 2, orderConfig,
                        data -> {
                            try {
                                // Success sends code 200, a decoded message and the returned data
                                // serialised by Gson as a string.
                                obj.put(StringDecoder.decode(""), 200);
                                obj.put(StringDecoder.decode(""), StringDecoder.decode(""));
                                obj.put(StringDecoder.decode(""), new Gson().toJson(data));
                                c.complete(obj.toString());
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }


                        },
                        data -> {
                            try {
                                obj.put(StringDecoder.decode(""), 0);
                                obj.put(StringDecoder.decode(""), StringDecoder.decode(""));
                                // JSONObject.put with a null value removes the key, so the failure
                                // reply carries only the code and message; data's own message is
                                // also shown as a toast.
                                obj.put(StringDecoder.decode(""), null);
                                c.complete(obj.toString());

                                ToastUtils.showShort(data.getMsg());
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        });

            } catch (Exception e) {
                e.printStackTrace();
                // Status 1 marks an exception raised while preparing or starting the order; a
                // JSONException from these puts propagates out of the method, which declares it.
                obj.put(StringDecoder.decode(""), 1);
                obj.put(StringDecoder.decode(""), StringDecoder.decode(""));
                obj.put(StringDecoder.decode(""), null);
                c.complete(obj.toString());
            }
        }
    }

    @JavascriptInterface
    public void aliPayNew(JSONObject msg, CompletionHandler c) throws JSONException {
        if (AppInstallChecker.isAlipayInstalled(context)) {
            JSONObject obj = new JSONObject();
            // Only registers a ResultCallback with AliPayCallback; this call starts no payment,
            // and the page is answered when that callback is triggered elsewhere. If the payment
            // app is missing, no callback is set and no reply follows.
            AliPayCallback.setCallback(new ResultCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    try {
                        obj.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        obj.put(StringDecoder.decode(""), jsonObject);
                        // The reply is the received jsonObject's own text.
                        c.complete(jsonObject.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // The failure reply is a new object holding a decoded status string and the
                    // failure message.
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        obj.put(StringDecoder.decode(""), msg);
                        c.complete(obj.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void checkHasInstallAlipay(JSONObject msg, CompletionHandler c) throws JSONException {
        JSONObject obj = new JSONObject();

        obj.put(StringDecoder.decode(""), AppInstallChecker.isAlipayInstalled(context));
        c.complete(obj.toString());
    }

    @JavascriptInterface
    public void judgeHuaweiDevice(JSONObject msg, CompletionHandler c) throws JSONException {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Replies with one of two decoded strings chosen by the RomUtils device check, sent as
        // plain text rather than a built JSONObject.
        if (RomUtils.isHuawei()) {
            c.complete(StringDecoder.decode(""));

        } else {
            c.complete(StringDecoder.decode(""));

        }


    }

    @JavascriptInterface
    public void judgePermission(JSONObject msg, CompletionHandler c) throws JSONException {
        StringDecoder.decode("");
        StringDecoder.decode("");

        // Delegates to the wallpaper helper when a top activity exists; the page gets no reply.
        if (ActivityUtils.getTopActivity() != null)
            AppManager.getInstance().getWallpaperHelper().checkPermission(ActivityUtils.getTopActivity());


    }

    @JavascriptInterface
    public String factoryPlanAdIds(JSONObject msg, CompletionHandler c) throws JSONException {
        JSONObject object = new JSONObject();
        // Debug builds reply with a stored string from PreferenceStore, and other builds with an
        // empty string under the same key; the text is also returned.
        if (Environment.INSTANCE.isDebug()) {
            object.put(StringDecoder.decode(""), PreferenceStore.getString(StringDecoder.decode("")));
        } else {
            object.put(StringDecoder.decode(""), "");
        }


        c.complete(object.toString());
        return object.toString();
    }


    /**
     * 限制广告
     */
    @JavascriptInterface
    public void limitFactoryPlanAd(JSONObject msg, CompletionHandler c) throws JSONException {

        // The slot code is optional here, and without it nothing is sent; the toast flag defaults
        // to false.
        boolean hasId = msg.has(StringDecoder.decode(""));
        boolean _isShowToast = false;
        if (msg.has(StringDecoder.decode(""))) {
            _isShowToast = msg.getBoolean(StringDecoder.decode(""));
        }

        if (hasId) {
            String adSlotCode = msg.getString(StringDecoder.decode(""));
            // Sends event 0x00001 at once when the slot fails FactoryPlanManager.checkStatus or
            // the flag is true; a slot that passes with the flag false sends nothing. The page
            // hears back through callWebCallback's script, not through c.
            if (!FactoryPlanManager.INSTANCE.checkStatus(adSlotCode) || _isShowToast) {

                scheduleCallback(adSlotCode, 0x00001, 0);

            }
        }

    }

    /**
     * 展示限制广告
     */

    @JavascriptInterface
    public void showLimitFactoryPlanAd(JSONObject msg, CompletionHandler c) throws JSONException {

        boolean hasId = msg.has(StringDecoder.decode(""));
        boolean _isShowToast = false;
        if (msg.has(StringDecoder.decode(""))) {
            _isShowToast = msg.getBoolean(StringDecoder.decode(""));
        }

        if (hasId) {
            String adSlotCode = msg.getString(StringDecoder.decode(""));
            // Same gate as limitFactoryPlanAd, but three events go out at 0, 200 and 400 ms, so
            // the page sees 0x00004, then 0x00009, then 0x00006.
            if (!FactoryPlanManager.INSTANCE.checkStatus(adSlotCode) || _isShowToast) {

                scheduleCallback(adSlotCode, 0x00004, 0);
                scheduleCallback(adSlotCode, 0x00009, 200);
                scheduleCallback(adSlotCode, 0x00006, 400);
            }
        }

    }


    /**
     * 获取电池信息
     */
    @JavascriptInterface
    public void staticEnergy(JSONObject msg, CompletionHandler c) {
        IntentFilter intentFilter = new IntentFilter(StringDecoder.decode(""));
        // Passing a null receiver to registerReceiver registers nothing and returns the current
        // sticky battery intent.
        Intent batteryStatus = context.registerReceiver(null, intentFilter);

        int status = batteryStatus.getIntExtra(StringDecoder.decode(""), -1);
        String strStatus;
        // Charging and full map to one decoded status string; every other status, including -1
        // when the extra is missing, maps to the other.
        if (status != BatteryManager.BATTERY_STATUS_CHARGING && status != BatteryManager.BATTERY_STATUS_FULL) {
            strStatus = StringDecoder.decode("");
        } else {
            strStatus = StringDecoder.decode("");
        }
        // Two int extras are scaled to decimals: 285 / 10.0f gives "28.5" and 4123 / 1000.0f gives
        // "4.123". A missing extra's -1 becomes "-0.1" or "-0.001".
        String statusNum = String.valueOf(batteryStatus.getIntExtra(StringDecoder.decode(""), -1) / 10.0f);
        String shape = String.valueOf(batteryStatus.getIntExtra(StringDecoder.decode(""), -1) / 1000.0f);
        int rest = batteryStatus.getIntExtra(StringDecoder.decode(""), -1);
        String technology = batteryStatus.getStringExtra(StringDecoder.decode(""));
        int totalEnergy = BatteryScale.INSTANCE.getCapacity(context);
        // Integer arithmetic: rest 55 with a BatteryScale capacity of 3999 gives 55 * 3999 / 100 =
        // 219945 / 100 = 2199, with the remainder dropped.
        String restEnergy = String.valueOf(rest * totalEnergy / 100);
        String strTotalEnergy = String.valueOf(totalEnergy);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), strTotalEnergy);
            jsonObject.put(StringDecoder.decode(""), shape);
            jsonObject.put(StringDecoder.decode(""), strStatus);
            jsonObject.put(StringDecoder.decode(""), statusNum);
            jsonObject.put(StringDecoder.decode(""), restEnergy);
            jsonObject.put(StringDecoder.decode(""), technology);
            jsonObject.put(StringDecoder.decode(""), rest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        c.complete(jsonObject.toString());
    }


    @JavascriptInterface
    public void startFlashLamp(JSONObject msg, CompletionHandler c) throws JSONException {
        FlashLampController controller = FlashLampController.INSTANCE;

        // Turns the light on through FlashLampController when supported, otherwise shows a long
        // toast; c is not completed.
        if (controller.isSupported()) {
            controller.turnOn();
        } else {
            ToastUtils.showLong(StringDecoder.decode(""));
        }
    }

    @JavascriptInterface
    public void stopFlash(JSONObject msg, CompletionHandler c) {

        // Whether FlashUtils holds a camera manager decides which controller is switched off;
        // startFlashLampCharge is the method here that initialises FlashUtils. c is completed
        // after either branch.
        if (FlashUtils.INSTANCE.getCameraManager() == null) {
            FlashLampController controller = FlashLampController.INSTANCE;
            if (controller.isSupported()) {
                controller.turnOff();
            } else {
                ToastUtils.showLong(StringDecoder.decode(""));
            }
        } else {
            FlashUtils.INSTANCE.turnOffFlash();
            FlashUtils.INSTANCE.cancelJob();
        }
        c.complete();
    }


    @JavascriptInterface
    public void startFlashLampCharge(JSONObject msg, CompletionHandler c) {
        try {
            // FlashUtils.init runs before startFlash, which takes two required ints from msg; if
            // either is missing the exception is caught and startFlash is not called.
            FlashUtils.INSTANCE.init(context);
            FlashUtils.INSTANCE.startFlash(msg.getInt(StringDecoder.decode("")), msg.getInt(StringDecoder.decode("")));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @JavascriptInterface
    public void closeAudio(JSONObject msg, CompletionHandler c)
            throws JSONException {
        SoundPlayer.INSTANCE.stop();
    }

    @JavascriptInterface
    public void playSound(JSONObject msg, CompletionHandler c)
            throws JSONException {
        // The type defaults to an empty string and is passed unchanged to SoundPlayer.play.
        String type = msg.optString(StringDecoder.decode(""), "");
        SoundPlayer.INSTANCE.play(type);
    }

    @JavascriptInterface
    public void goToScanCamera(JSONObject msg) {
        // A new ScanSceneInterface is made for each call and given the whole msg.
        ScanSceneInterface scanSceneInterface = new ScanSceneInterface();
        scanSceneInterface.scheduleScan(msg);

    }

    @JavascriptInterface
    public void jumpContentPage(JSONObject msg, CompletionHandler c) {

    }


    @JavascriptInterface
    public void openAboutUs(JSONObject msg, CompletionHandler c) throws JSONException {
        ARouter.getInstance().build(StringDecoder.decode("")).navigation();

    }

    @JavascriptInterface
    public void sendDomLocation(JSONObject msg) throws JSONException {

    }

    @JavascriptInterface
    public void goSettingPage(JSONObject msg) {
        AppManager.getInstance().getPageService().openPrivacySettings(context);

    }

    @JavascriptInterface
    public void requestOverlayPermission(JSONObject msg) {
        // The settings URI is a decoded prefix plus this app's package name. API 23 and later use
        // one decoded intent action and earlier levels another, and both are launched on context.
        Uri uri = Uri.parse(StringDecoder.decode("") + context.getPackageName());
        if (Build.VERSION.SDK_INT >= 23) {
            Intent intent = new Intent(StringDecoder.decode(""), uri);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(StringDecoder.decode(""), uri);
            context.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void isCanDrawOverlays(JSONObject msg, CompletionHandler c) {
        try {
            JSONObject obj = new JSONObject();
            // Replies with OverlayPermissionChecker's answer as a boolean.
            if (OverlayPermissionChecker.INSTANCE.canDrawOverlays(context)) {
                obj.put(StringDecoder.decode(""), true);
            } else {
                obj.put(StringDecoder.decode(""), false);
            }
            c.complete(obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 全屏、不可聚焦、不拦截触摸的悬浮遮罩
    @JavascriptInterface
    public void initOverlayView(JSONObject msg) {
        // Removes any overlay still attached before overlayView is replaced; otherwise the old
        // view would stay on screen with no field left to remove it.
        destroyOverlayView(msg);
        windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        overlayView = new View(context);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // TYPE_APPLICATION_OVERLAY is used from API 26 (O), and TYPE_SYSTEM_ALERT below it.
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        // Not focusable and not touchable, so key input and touches go to the windows underneath;
        // FLAG_LAYOUT_IN_SCREEN places the window relative to the whole screen.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        // TRANSLUCENT lets the alpha byte of the colour set later show what is behind.
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // The parameters are kept on the view and read back by updateOverlayColor's addView;
        // nothing is attached yet.
        overlayView.setLayoutParams(layoutParams);
    }

    @JavascriptInterface
    public void updateOverlayColor(JSONObject msg) {
        // The colour is an ARGB int from msg, defaulting to a decoded colour string parsed by
        // Color.parseColor; for example, -16777216 is 0xFF000000, opaque black.
        int color = msg.optInt(StringDecoder.decode(""), Color.parseColor(StringDecoder.decode("")));
        if (!overlayShown) {
            try {
                // If addView throws, for instance when overlay drawing is not permitted,
                // overlayShown stays false and the next call tries to attach again; the colour is
                // set only after a successful add.
                windowManager.addView(overlayView, overlayView.getLayoutParams());
                overlayShown = true;
                overlayView.setBackgroundColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            overlayView.setBackgroundColor(color);
        }
    }
    @JavascriptInterface
    public void destroyOverlayView(JSONObject msg) {
        // removeView runs only while attached, and the flag is cleared after it succeeds.
        // windowManager and overlayView are kept, so a later updateOverlayColor attaches the same
        // view again.
        if (overlayShown) {
            try {
                windowManager.removeView(overlayView);
                overlayShown = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void initVolumeReceiver(JSONObject msg) {
        // Registers volumeReceiver on context for one decoded action; volume changes then go to
        // EventTracker2, not back to the page.
        context.registerReceiver(volumeReceiver, new IntentFilter(StringDecoder.decode("")));
    }

    @JavascriptInterface
    public void isAppInstalled(JSONObject msg, CompletionHandler c) throws JSONException {
        String packageName = msg.optString(StringDecoder.decode(""), "");
        // An empty package name gets no reply; otherwise AppUtils.isAppInstalled answers as a
        // boolean.
        if (!TextUtils.isEmpty(packageName)) {
            boolean appInstalled = AppUtils.isAppInstalled(packageName);
            try {
                JSONObject obj = new JSONObject();
                obj.put(StringDecoder.decode(""), appInstalled);
                c.complete(obj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void notifyPageLoaded(JSONObject msg, CompletionHandler c) {
        // The stored value is sent only when msg has the field and its string contains a decoded
        // substring; a missing field or a non-matching string gets a fixed decoded reply.
        String value = PreferenceStore.getString(StringDecoder.decode(""));
        try {
            JSONObject obj = new JSONObject();
            if (msg.has(StringDecoder.decode(""))) {
                if (msg.getString(StringDecoder.decode(""))
                        .contains(StringDecoder.decode(""))) {
                    c.complete(obj.put(StringDecoder.decode(""), value).toString());
                } else {
                    c.complete(obj.put(StringDecoder.decode(""),
                            StringDecoder.decode("")).toString());
                }
            } else {
                c.complete(obj.put(StringDecoder.decode(""),
                        StringDecoder.decode("")).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void requestStepCountPermission(JSONObject msg) {
        try {
            // Asks only when the permission is not granted and the API level is above 28;
            // otherwise a toast is shown and nothing is requested.
            if (!PermissionUtils.isGranted(StringDecoder.decode("")) && Build.VERSION.SDK_INT > 28) {

                // A preference flag, true by default, limits the guide to one showing: the
                // callback sets it to false whatever the outcome, and later calls only show a
                // toast.
                boolean isOK = PreferenceStore.getBoolean(StringDecoder.decode(""), true);
                if (isOK) {
                    PermissionGuideActivity.start((FragmentActivity) ActivityUtils.getTopActivity(), StringDecoder.decode(""), (isAllGranted, grantedList, deniedList) -> {
                        PreferenceStore.putBoolean(StringDecoder.decode(""), false);
                        // When all permissions are granted, StepCounter is initialised and then
                        // onStepShake is called.
                        if (isAllGranted) {
                            StepCounter.getInstance(context).init();
                            StepCounter.getInstance(context).onStepShake();
                        } else
                            Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
                    }, StringDecoder.decode(""));
                } else {
                    Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
                }
            } else
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void requestPermission(JSONObject msg, CompletionHandler c) {
        try {


            String mNamePermission = StringDecoder.decode("");
            // The type defaults to 1 and picks a label, plus a default permission list when msg
            // gives none: types 1 and 2 fill an empty list, and type 3 does so only when the app
            // name matches a decoded value. Other types keep the initial label and the msg value.
            int mPermissionType = msg.optInt(StringDecoder.decode(""), 1);
            String mPermissions = msg.optString(StringDecoder.decode(""));
            switch (mPermissionType) {
                case 1:
                    if (TextUtils.isEmpty(mPermissions))
                        mPermissions = StringDecoder.decode("");
                    mNamePermission = StringDecoder.decode("");
                    break;
                case 2:
                    if (TextUtils.isEmpty(mPermissions))
                        mPermissions = StringDecoder.decode("");
                    mNamePermission = StringDecoder.decode("");
                    break;
                case 3:
                    if (TextUtils.isEmpty(mPermissions)
                            && AppManager.getInstance().getAppConfig().getAppName().equals(StringDecoder.decode(""))) {
                        mPermissions = StringDecoder.decode("");
                    }
                    mNamePermission = StringDecoder.decode("");
                    break;


                default:
                    break;
            }
            // The guide text joins a msg field and the permission string with a newline; the
            // result goes to handlePermissionResult with this type and c. The top activity is cast
            // to FragmentActivity.
            PermissionGuideActivity.start((FragmentActivity) ActivityUtils.getTopActivity(), msg.optString(StringDecoder.decode("")) + "\n" + mPermissions, (isAllGranted, grantedList, deniedList) -> {
                handlePermissionResult(msg, mPermissionType, c, isAllGranted, grantedList, deniedList);

            }, mNamePermission);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void handlePermissionResult(JSONObject msg, int mPermissionType, final CompletionHandler handler, boolean isAllGranted, List grantedList, List deniedList) {
        try {
            // A denial shows a toast with text taken from msg.
            if (!isAllGranted) {
                Toast.makeText(context, msg.optString(StringDecoder.decode("")), Toast.LENGTH_LONG).show();
            }
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(""), isAllGranted);
            object.put(StringDecoder.decode(""), mPermissionType);
            // The same object, holding the granted flag and the permission type, is tracked as an
            // event and then sent to the page.
            EventTracker2.trackEvent(StringDecoder.decode(""), object.toString());
            handler.complete(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @JavascriptInterface
    public void searchPoi(JSONObject msg, CompletionHandler handler) {
        // The map key and type both fall back to decoded defaults. The answer comes through
        // SearchPoiCallback, and only an exception thrown while starting the search is answered
        // here with a fixed string.
        String mapKey = msg.optString(StringDecoder.decode(""), StringDecoder.decode(""));
        String mapType = msg.optString(StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            AppManager.getInstance().getMapService().searchPoi(mapKey, mapType, new SearchPoiCallback(handler));
        } catch (Exception e) {
            if (handler != null) {
                handler.complete(StringDecoder.decode(""));
            }
        }
    }

    @JavascriptInterface
    public void JumpRestRouteShowActivity(JSONObject msg, CompletionHandler handler) {
        try {
            Intent intent = new Intent();
            // The activity is named by a decoded class name in this app's package; if no such
            // activity exists, the exception is answered with a fixed string.
            intent.setComponent(new ComponentName(Utils.getApp(), StringDecoder.decode("")));
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context, not from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The whole msg is passed along as one string extra.
            intent.putExtra(StringDecoder.decode(""), msg.toString());
            Utils.getApp().startActivity(intent);
        } catch (Exception e) {
            if (handler != null) {
                handler.complete(StringDecoder.decode(""));
            }
        }

    }

    @JavascriptInterface
    public void downloadImageInPhoto(JSONObject msg) {
        // With the permission granted, the compareAndSet claim lets one download run at a time;
        // otherwise the permission guide path below is taken.
        if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
            if (downloading.compareAndSet(false, true)) {
                try {
                    String url = msg.getString(StringDecoder.decode(""));
                    if (TextUtils.isEmpty(url)) {
                        // The flag is reset here because no download starts to clear it.
                        downloading.set(false);
                        ToastUtils.showLong(StringDecoder.decode(""));
                    } else if (url.startsWith(StringDecoder.decode(""))) {
                        downloadImage(url);
                    } else {
                        String fullUrl = StringDecoder.decode("") + url;
                        downloadImage(fullUrl);
                    }
                } catch (JSONException e) {
                    downloading.set(false);
                    ToastUtils.showLong(StringDecoder.decode(""));
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showLong(StringDecoder.decode(""));
            }
        } else {
            // A stored flag, false by default, records that the guide has already been shown; once
            // it is set, only a toast follows.
            boolean permitRedirectPermission = PreferenceStore.getBoolean(StringDecoder.decode(""), false);
            if (permitRedirectPermission) {
                ToastUtils.showLong(StringDecoder.decode(""));
            } else {
                PermissionGuideActivity.start((
                        FragmentActivity) context, StringDecoder.decode(""), new PermissionGuideActivity.OnPermissionResult() {
                    @Override
                    public void onResult(boolean isSuccess, List<String> grantedPermissions, List<String> deniedPermissions) {
                        // Set before the result is checked, so a denied request is not offered the
                        // guide again.
                        PreferenceStore.putBoolean(StringDecoder.decode(""), true);
                        if (isSuccess) {
                            // On success, the same claim, validation and URL building as the
                            // granted path run inside the callback.
                            if (downloading.compareAndSet(false, true)) {
                                try {
                                    String url = msg.getString(StringDecoder.decode(""));
                                    if (TextUtils.isEmpty(url)) {
                                        downloading.set(false);
                                        ToastUtils.showLong(StringDecoder.decode(""));
                                    } else if (url.startsWith(StringDecoder.decode(""))) {
                                        downloadImage(url);
                                    } else {
                                        String fullUrl = StringDecoder.decode("") + url;
                                        downloadImage(fullUrl);
                                    }
                                } catch (JSONException e) {
                                    downloading.set(false);
                                    ToastUtils.showLong(StringDecoder.decode(""));
                                    e.printStackTrace();
                                }
                            } else {
                                ToastUtils.showLong(StringDecoder.decode(""));
                            }
                        } else {
                            ToastUtils.showLong(StringDecoder.decode(""));
                        }
                    }
                }, StringDecoder.decode(""));
            }
        }
    }


    public final void downloadImage(String imageUrl) {
        // Loads the URL as a File through GlideManager, and submit() starts it without a view
        // target. Both listener callbacks clear downloading before doing anything else.
        GlideManager.with(context).asFile().load(imageUrl).listener(new ImageLoadListener<File>() {
            @Override
            public boolean onResourceReady(File resource, Object model, ImageTarget<File> target, DataSource dataSource, boolean isFirstResource) {
                downloading.set(false); // 重置下载状态
                String filePath = resource.getAbsolutePath();
                // An empty path gets a toast; otherwise the file is copied into DCIM.
                if (TextUtils.isEmpty(filePath)) {
                    ToastUtils.showLong(StringDecoder.decode(""));
                } else {
                    saveImageToDcim(filePath);
                }
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget<File> target, boolean isFirstResource) {
                downloading.set(false); // 重置下载状态
                ToastUtils.showLong(StringDecoder.decode(""));
                return false;
            }
        }).submit();
    }


    public final void saveImageToDcim(String filePath) {
        String path = PathUtils.getExternalDcimPath();
        // The name is a decoded prefix, the current time in milliseconds and a decoded suffix, so
        // saves in different milliseconds get different names.
        File file = new File(path, StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode(""));
        // The media broadcast and success toast follow only a successful copy; a failed copy shows
        // another toast.
        if (FileUtils.copy(filePath, file.getAbsolutePath())) {
            // 通知媒体库更新
            context.sendBroadcast(new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + file.getAbsolutePath())));
            ToastUtils.showShort(StringDecoder.decode(""));
        } else {
            ToastUtils.showShort(StringDecoder.decode(""));
        }
    }

    @JavascriptInterface
    public void downloadImageInPhotoByBase64(JSONObject msg, CompletionHandler c) {
        try {
            // Same split-and-decode as wechatSharing; any failure before saveBitmapToGallery
            // leaves c unanswered.
            String base64Image = msg.getString(StringDecoder.decode("")).split(StringDecoder.decode(""))[1];
            byte[] imageBytes = Base64.decode(base64Image, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            saveBitmapToGallery(bitmap, c);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void saveBitmapToGallery(final Bitmap bitmap, CompletionHandler c) throws JSONException {
        // Uses a decoded subfolder of the external cache dir; mkdir creates only that one level.
        File path = new File(context.getExternalCacheDir(), StringDecoder.decode(""));
        // 判断文件夹是否存在，如果不存在就创建，否则不创建
        if (!path.exists()) {
            path.mkdir();
        }
        String fileName = System.currentTimeMillis() + StringDecoder.decode("");
        File file = new File(path, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Writes JPEG at quality 90 into a file named by the current millisecond time plus
                // a decoded suffix.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
            } finally {
                // The finally block closes the stream even if compress or flush throws.
                fos.close();

            }
            // insertImage copies the file into MediaStore under fileName, and the broadcast
            // follows.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            // 通知系统更新相册
            context.sendBroadcast(new Intent(StringDecoder.decode(""), Uri.fromFile(new File(file.getPath()))));
            downloading.set(false); // 重置下载状态
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(""), StringDecoder.decode(""));
            c.complete(object.toString());
            return;
        } catch (Exception e) {
            // Any failure while writing, inserting or broadcasting resets downloading and replies
            // with a decoded failure value.
            downloading.set(false); // 重置下载状态
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(""), StringDecoder.decode(""));
            c.complete(object.toString());

            e.printStackTrace();
        }
    }

    /**
     * Reads the maximum and current STREAM_MUSIC indices; the object is returned even if a put
     * fails, possibly without those keys.
     */
    public final JSONObject getVolumeInfo() {
        JSONObject object = new JSONObject();
        AudioManager audioManager = (AudioManager) context.getSystemService(StringDecoder.decode(""));
        //获取系统最大音量
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //获取当前的媒体音量
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        try {
            //最大音量
            object.put(StringDecoder.decode(""), maxVolume);
            //当前音量
            object.put(StringDecoder.decode(""), currentVolume);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public BroadcastReceiver volumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // PushAutoTrackHelper sees every broadcast before the action check; only the decoded
            // action leads to an event carrying getVolumeInfo's current values.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (StringDecoder.decode("").equals(intent.getAction())) {
                try {
                    JSONObject volume = getVolumeInfo();
                    EventTracker2.trackEvent(StringDecoder.decode(""), volume.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public final void shareBitmap(final Bitmap bitmap, String toPlatform) {
        // Writes the bitmap as JPEG at quality 90 to a time-named file in a decoded cache
        // subfolder, the same way saveBitmapToGallery does.
        File path = new File(context.getExternalCacheDir(), StringDecoder.decode(""));
        // 判断文件夹是否存在，如果不存在就创建，否则不创建
        if (!path.exists()) {
            path.mkdir();
        }
        String fileName = System.currentTimeMillis() + StringDecoder.decode("");
        File file = new File(path, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // A matching platform value also inserts the file into MediaStore, resets downloading
            // and shares a UMImage of the file through UMeng's ShareAction to SHARE_MEDIA.WEIXIN;
            // other values go to the system share intent.
            if (toPlatform.equals(StringDecoder.decode(""))) {
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
                // 通知系统更新相册
                context.sendBroadcast(new Intent(StringDecoder.decode(""), Uri.fromFile(new File(file.getPath()))));
                downloading.set(false); // 重置下载状态

                //分享出去
                final UMImage image = new UMImage(context, file);
                new ShareAction(ActivityUtils.getTopActivity()).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN).share();
            } else {
                Intent shareIntent = IntentUtils.getShareImageIntent(file);
                try {
                    // The share intent starts only when some activity resolves it; otherwise
                    // nothing is shown.
                    if (shareIntent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(shareIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } catch (Exception e) {
            // A failure writing the file shows a toast and resets downloading.
            ToastUtils.showLong(StringDecoder.decode(""));
            downloading.set(false); // 重置下载状态
            e.printStackTrace();
        }
    }

    /**
     * Tries JPEG qualities 85, 80 and so on down to 10, at most 16 encodings, stopping at the
     * first that fits maxSize; if even quality 10 is too large, the bitmap is scaled instead.
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int maxSize) {

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int quality = 85; // 开始时的压缩质量

        // 压缩图片
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);

        // 逐步减小压缩质量，直到图片大小满足要求
        while (outputStream.toByteArray().length > maxSize && quality > 10) {
            outputStream.reset(); // 清除缓冲区
            quality -= 5; // 逐步减小压缩质量
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        }

        // 如果仍然大于目标大小，直接按比例缩放图片
        if (outputStream.toByteArray().length > maxSize) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Byte size roughly follows pixel count, so both sides are scaled by the square root
            // of the size ratio: 98,304 bytes against 24,576 gives sqrt(0.25) = 0.5, turning
            // 1080x1920 into 540x960.
            double scaleFactor = Math.sqrt((double) maxSize / outputStream.toByteArray().length);
            int newWidth = (int) (width * scaleFactor);
            int newHeight = (int) (height * scaleFactor);
            // The scaled bitmap is returned without being encoded again.
            return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true); // 缩放图片
        }

        byte[] byteArray = outputStream.toByteArray();
        // Otherwise the fitting JPEG bytes are decoded into a new Bitmap, so the result carries
        // that quality's loss.
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
    }


}
