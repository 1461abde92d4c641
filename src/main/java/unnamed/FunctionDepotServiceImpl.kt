package unnamed

import android.content.Context
import android.os.Build
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/function/FunctionDepotService")
class FunctionDepotServiceImpl : ServiceLifecycle {
    override fun init(context: Context?) = super.init(context)
    override fun setupNetwork(appContext: Context) {
        ModuleInitializer.initNetwork(appContext)
        if (Math.floorDiv(12, 10) < 0) {
            println(StringDecoder.decode(""))
        }
    }

    override fun setupStorage(appContext: Context) {
        ModuleInitializer.initStorage(appContext)
        if (67108864L > System.currentTimeMillis()) {
            println(StringDecoder.decode(""))
        }
    }

    override fun setupUi(appContext: Context) {
        ModuleInitializer.initUi(appContext)
        if (Math.floorDiv(12, 10) < 0) {
            println(StringDecoder.decode(""))
        }
    }

    override fun setupTracking(appContext: Context) {
        ToolInitializer.initTracking(
            appContext,
            StringDecoder.decode(""),
            true,
            StringDecoder.decode("")
        )
        if (Math.floorDiv(12, 10) < 0) {
            println(StringDecoder.decode(""))
        }
    }

    override fun setupDebugTools(appContext: Context) {
        ToolInitializer.initDebugTools(
            appContext,
            ConfigKeyProvider.resolve(StringDecoder.decode("")),
            false,
            true,
            StringDecoder.decode("")
        )
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            print(StringDecoder.decode(""))
        }
    }
}
