/*
 * Gson TypeToken subclass that captures List<String> as a runtime type; the constructor argument
 * is ignored.
 */
package app.listeners;

import com.tornevo.core.activity.SplashActivity;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class StringListTypeToken extends TypeToken<List<String>> {

  public StringListTypeToken(SplashActivity activity) {
    super();
  }
}
