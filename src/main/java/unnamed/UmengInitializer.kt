/*
 * Starts the analytics, share and crash-reporting SDKs away from the caller's path.
 * initUmengDelayed schedules the Umeng setup 3000 ms later, and initCrashReportAsync runs the
 * Bugly setup on a ThreadHelper task. Keys and channel come from ConfigManager and ChannelHelper,
 * and those configs are force-unwrapped, so a missing config throws. The crash callback turns each
 * crash into a Sensors Data track event whose properties come from the crash fields and the
 * chunked stack. It tracks that event on a separate thread and waits up to three seconds for it.
 */
package unnamed

import android.app.Application
import android.text.TextUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.core.event.EventProcessor
import com.sensorsdata.analytics.android.sdk.core.event.InputData
import com.sensorsdata.analytics.android.sdk.core.mediator.SAModuleManager
import com.sensorsdata.analytics.android.sdk.internal.beans.EventType
import com.sensorsdata.analytics.android.sdk.util.JSONUtils
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import java.util.LinkedHashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal object UmengInitializer {

    fun initPlaceholder(application: Application?) {
    }

    /**
     * ff chooses between two setups after the 3000 ms delay: true runs only preInit, false runs a
     * full init with the share settings.
     */
    fun initUmengDelayed(application: Application?, ff: Boolean) {
        ThreadHelper.executeDelayed(
            Runnable { initUmengSdk(ff, application) },
            3000
        )
    }




    fun initCrashReportAsync(application: Application?) {
        ThreadHelper.execute(Runnable { initCrashReport(application) })
    }

    private fun initUmengSdk(ff: Boolean, application: Application?) {
        if (ff) {
            // Only pre-initialization runs here, so no push secret, share config or platform keys
            // are set in this branch.
            UMConfigure.preInit(
                application,
                ConfigManager.instance().appConfig!!.umengKey,
                ChannelHelper.channel(application)
            )
            UMConfigure.setLogEnabled(DebugConfig.isDebug())
        } else {
            UMConfigure.setLogEnabled(DebugConfig.isDebug())
            // Full init passes the phone device type and the push secret taken from the app
            // config.
            UMConfigure.init(
                application,
                ConfigManager.instance().appConfig!!.umengKey,
                ChannelHelper.channel(application),
                UMConfigure.DEVICE_TYPE_PHONE,
                ConfigManager.instance().appConfig!!.pushSecret
            )

            // The share config requires authorization when fetching user info, and it is installed
            // before the platform keys are registered.
            val shareConfig = UMShareConfig()
            shareConfig.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(application).setShareConfig(shareConfig)

            PlatformConfig.setWeixin(
                ConfigManager.instance().weChatConfig!!.wxAppId,
                ConfigManager.instance().weChatConfig!!.wxAppSecret
            )

            // The file provider authority is the package name plus a decoded suffix; application
            // is force-unwrapped here, so a null application throws in this branch.
            PlatformConfig.setWXFileProvider(application!!.packageName + StringDecoder.decode(""))
        }
    }


    fun initCrashReport(application: Application?) {
        // The strategy holds the channel, the device model and the crash callback, and
        // initCrashReport at the end reads all of them.
        val strategy = CrashReport.UserStrategy(application)
        strategy.setAppChannel(ChannelHelper.channel(application))
        strategy.setDeviceModel(DeviceUtils.model())
        strategy.setCrashHandleCallback(object : CrashReport.CrashHandleCallback() {
            override fun onCrashHandleStart(
                crashType: Int,
                errorType: String?,
                errorMessage: String?,
                errorStack: String?
            ): Map<String, String> {
                val message = StringDecoder.decode("") +
                        crashType + StringDecoder.decode("") + errorType +
                        StringDecoder.decode("") + errorMessage + StringDecoder.decode("") + errorStack

                // crashType 2 picks an alternate label, and every other type keeps the default.
                var crashTypeString = StringDecoder.decode("")
                if (crashType == 2) {
                    crashTypeString = StringDecoder.decode("")
                }

                val json = JSONObject()
                // Any JSONException is rethrown unchecked, which ends the callback before an event
                // is tracked.
                try {
                    json.put(StringDecoder.decode(""), crashTypeString)
                    json.put(StringDecoder.decode(""), errorType)
                    json.put(StringDecoder.decode(""), errorMessage)
                    putChunked(errorStack, json)
                } catch (ignore: JSONException) {
                    throw RuntimeException(ignore)
                }

                val eventName = StringDecoder.decode("")
                val mergedProperty =
                    JSONUtils.cloneJsonObject(SensorsDataAPI.sharedInstance().dynamicProperty)
                val deepCopyProperty = JSONUtils.cloneJsonObject(json)
                JSONUtils.mergeDistinctProperty(mergedProperty, deepCopyProperty)
                // A module may return rewritten properties; when it returns null, the cloned crash
                // JSON is used instead.
                val eventProperty = SAModuleManager.getInstance()
                    .invokeModuleFunction(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        eventName,
                        deepCopyProperty
                    ) as JSONObject?
                val realProperty = eventProperty ?: deepCopyProperty
                var inputData = InputData()
                    .setEventName(eventName)
                    .setEventType(EventType.TRACK)
                    .setProperties(realProperty)

                // Reflection reaches the private event processor and its assembler only to log the
                // assembled event; if that fails, the trace is printed and trackEvent still runs.
                val runnable = Runnable {
                    try {
                        val mSAContextManager = SensorsDataAPI.sharedInstance().saContextManager
                        val eventProcessorField = mSAContextManager.javaClass
                            .getDeclaredField(StringDecoder.decode(""))
                        eventProcessorField.isAccessible = true
                        val eventProcessor =
                            eventProcessorField.get(mSAContextManager) as EventProcessor
                        val assembleDataField = EventProcessor::class.java.getDeclaredField(StringDecoder.decode(""))
                        assembleDataField.isAccessible = true
                        val assembleData =
                            assembleDataField.get(
                                eventProcessor
                            ) as EventProcessor.IAssembleData
                        val event = assembleData.assembleData(inputData)
                        val eventArray = JSONArray()
                        eventArray.put(event.toJSONObject())
                        DebugLogger.log(eventArray.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    SensorsDataAPI.sharedInstance().saContextManager.trackEvent(inputData)
                }
                // If no thread could be created, the work runs inline; otherwise the callback
                // blocks up to 3000 ms, and if join throws the work also runs inline.
                val thread = createThread(runnable)
                if (null == thread) {
                    runnable.run()
                } else {
                    try {
                        thread.join(3000)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        runnable.run()
                    }
                }
                // The empty map hands back no extra key-value data for the crash report.
                return LinkedHashMap()
            }
        })
        var appId: String
        val config = ConfigManager.instance().appConfig!!
        appId = config.buglyAppId
        // An empty configured app id falls back to a decoded default.
        if (TextUtils.isEmpty(appId)) {
            appId = StringDecoder.decode("")
        }
        CrashReport.initCrashReport(application, appId, DebugConfig.isDebug(), strategy)
    }

    /**
     * Returns null only when constructing the thread throws, and that null tells the caller to run
     * the work itself.
     */
    private fun createThread(runnable: Runnable): Thread? {
        var thread: Thread? = null
        try {
            thread = Thread(runnable).apply { name = StringDecoder.decode("") }
            thread.start()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return thread
    }

    /**
     * Splits the stack into chunks of 8191 chars and stores at most the first six, indices 0 to 5.
     * For example, 20000 chars give chunks of 8191, 8191 and 3618: the first chunk goes under one
     * key, and the later ones go under a decoded prefix followed by 2 and 3. An empty string
     * splits into no chunks, so no key is written.
     */
    private fun putChunked(value: String?, json: JSONObject) {
        // value为null或空时使用空字符串
        val data = if (value.isNullOrEmpty()) "" else value

        // 定义每小块的大小
        val chunkSize = 8191

        // 将数据分块
        val chunks = data.chunked(chunkSize)

        // 遍历每块并存储到json对象中
        chunks.forEachIndexed { index, chunk ->
            if (index <= 5) {
                val key = if (index == 0) StringDecoder.decode("") else StringDecoder.decode("") + (index + 1)
                json.put(key, chunk)
            }
        }
    }

}
