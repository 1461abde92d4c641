package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Results by name between parts of the app; observers hear what is posted while they live, on the main thread. */
object EventBus {
    private val main = Handler(Looper.getMainLooper())
    private val observers = mutableMapOf<String, MutableList<(Int?) -> Unit>>()

    fun observe(key: String, owner: LifecycleOwner, observer: (Int?) -> Unit) {
        synchronized(observers) { observers.getOrPut(key) { mutableListOf() }.add(observer) }
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) synchronized(observers) { observers[key]?.remove(observer) }
        })
    }

    fun post(target: String, result: Int?) {
        val current = synchronized(observers) { observers[target]?.toList().orEmpty() }
        main.post { current.forEach { it(result) } }
    }
}
