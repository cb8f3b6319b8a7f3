/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): reads a
 * value from a message's extension JSON. */
package com.qiyukf.nimlib.l;

import org.json.JSONException;
import org.json.JSONObject;

public final class c {
    /** The key's value as text, or null when the extension is missing, bad or lacks the key. */
    public static String d(String extension, String key) {
        if (extension == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(extension);
            return json.has(key) ? json.getString(key) : null;
        } catch (JSONException e) {
            return null;
        }
    }
}
