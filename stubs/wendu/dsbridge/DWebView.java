/*
 * Stand-in for DSBridge's web view (DSBridge is not served), written from how this app calls it.
 * addJavascriptObject registers an object under a namespace. A page reaches it through the
 * JavaScript interface "_dsbridge": call(name, argsJson) finds the @JavascriptInterface method of
 * that name ("namespace.method" for a named namespace), passes the arguments' "data" as a
 * JSONObject with a CompletionHandler, and returns {"code": 0, "data": value}: the method's return
 * value, or the value it completed with before returning. A later completion is handed to the
 * page's callback named in the arguments' "_dscbstub".
 */
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> objects = new HashMap<>();

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Entry(), "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    public void removeJavascriptObject(String namespace) {
        objects.remove(namespace == null ? "" : namespace);
    }

    /** What a page's dsBridge.call reaches. */
    public class Entry {
        @JavascriptInterface
        public String call(String name, String argsJson) {
            int dot = name.lastIndexOf('.');
            Object target = objects.get(dot < 0 ? "" : name.substring(0, dot));
            String methodName = name.substring(dot + 1);
            try {
                JSONObject args = argsJson == null || argsJson.isEmpty() ? new JSONObject() : new JSONObject(argsJson);
                Object data = args.opt("data");
                JSONObject params = data instanceof JSONObject ? (JSONObject) data
                        : data instanceof String && ((String) data).startsWith("{") ? new JSONObject((String) data) : new JSONObject();
                if (target == null) return answer(-1, "no object for " + name);
                Handler handler = new Handler(args.optString("_dscbstub", null));
                Object result = invoke(target, methodName, params, handler);
                handler.returned = true;
                return answer(0, result != null ? result : handler.value);
            } catch (NoSuchMethodException e) {
                return answer(-1, "no method " + name);
            } catch (Exception e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                return answer(-1, String.valueOf(cause));
            }
        }
    }

    private static Object invoke(Object target, String name, JSONObject params, Handler handler) throws Exception {
        for (Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(name) || !method.isAnnotationPresent(JavascriptInterface.class)) continue;
            Class<?>[] types = method.getParameterTypes();
            if (types.length == 2 && types[1] == CompletionHandler.class) return method.invoke(target, params, handler);
            if (types.length == 1) return method.invoke(target, params);
        }
        throw new NoSuchMethodException(name);
    }

    private static String answer(int code, Object data) {
        try {
            return new JSONObject().put("code", code).put("data", data == null ? JSONObject.NULL : data).toString();
        } catch (JSONException e) {
            return "{\"code\":-1}";
        }
    }

    private class Handler implements CompletionHandler<Object> {
        private final String callback;
        private boolean returned;
        private Object value;

        Handler(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete() {
            complete(null);
        }

        @Override
        public void complete(Object value) {
            if (!returned) {
                this.value = value;
            } else if (callback != null) {
                String js = callback + "(" + JSONObject.quote(value == null ? "" : value.toString()) + ")";
                post(() -> evaluateJavascript(js, null));
            }
        }

        @Override
        public void setProgressData(Object value) {
            complete(value);
        }
    }
}
