/*
 * Stand-in for the obfuscated Lottie build's composition factory (the renderer isn't rebuilt):
 * ooOoO0O loads the named asset now and reads the composition's size and length from its JSON.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class af {
    private af() {}

    public static gf<ze> ooOoO0O(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName)) {
            JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            double frames = json.optDouble("op", 0) - json.optDouble("ip", 0);
            double rate = json.optDouble("fr", 30);
            return new gf<>(new ze(json.getInt("w"), json.getInt("h"), (long) (frames / rate * 1000)), null);
        } catch (Exception e) {
            return new gf<>(null, e);
        }
    }
}
