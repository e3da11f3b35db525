/*
 * Captures the LiveVideoModel type so Gson can deserialize that model through an instance of this
 * subclass.
 */
package app.viewmodel;

import com.tornevo.core.model.LiveVideoModel;

import com.google.gson.reflect.TypeToken;

public final class LiveVideoTypeToken extends TypeToken<LiveVideoModel> {
}
