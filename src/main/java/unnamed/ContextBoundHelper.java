/*
 * Ties a callback sink and an optional value listener to a context held only weakly, registering
 * itself with the registry obtained from that context during construction; release() nulls all
 * four references.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public class ContextBoundHelper {
    
    public ServiceRegistry manager;
    public CallbackSink delegate; 
    public ValueListener listener = null;
    /**
     * Weak, so this helper does not keep the context alive; get() may yield null once it is
     * collected.
     */
    public WeakReference<Context> contextRef;
    
    public ContextBoundHelper(Context ctx, CallbackSink d) {
        this.contextRef = new WeakReference<Context>(ctx);
        this.delegate = d;
        this.manager = ServiceRegistry.getInstance(ctx);
             manager.register(this);
    }
    
    public void release() {
         listener = null;
         manager = null;
         contextRef = null;
         delegate = null;
    }
    
    public CallbackSink getDelegate() {
        return delegate;
    }
    
    public ValueListener getListener() {
        return listener;
    }
    
    public void setListener(ValueListener l) {
        this.listener=l;
    }
    
    public interface ValueListener {
        void onValueChanged(int count);
    }
}
