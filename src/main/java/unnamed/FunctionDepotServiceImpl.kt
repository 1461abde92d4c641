/*
 * Registers a service under an ARouter path whose five setup hooks each pass the application
 * context on. Network, storage and UI go to ModuleInitializer, and tracking and debug tools go to
 * ToolInitializer with fixed flags.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/function/FunctionDepotService")
class FunctionDepotServiceImpl : ServiceLifecycle {
    /**
     * Delegates to the interface's default init and adds no work of its own.
     */
    override fun init(context: Context?) = super.init(context)
    override fun setupNetwork(appContext: Context) {
        ModuleInitializer.initNetwork(appContext)
    }

    override fun setupStorage(appContext: Context) {
        ModuleInitializer.initStorage(appContext)
    }

    override fun setupUi(appContext: Context) {
        ModuleInitializer.initUi(appContext)
    }

    override fun setupTracking(appContext: Context) {
        ToolInitializer.initTracking(
            appContext,
            StringDecoder.decode(""),
            true,
            StringDecoder.decode("")
        )
    }

    override fun setupDebugTools(appContext: Context) {
        // Unlike the tracking setup, the first key here is resolved through ConfigKeyProvider
        // before it is passed on.
        ToolInitializer.initDebugTools(
            appContext,
            ConfigKeyProvider.resolve(StringDecoder.decode("")),
            false,
            true,
            StringDecoder.decode("")
        )
    }
}
