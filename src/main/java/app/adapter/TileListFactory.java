/*
 * Initializer for Kotlin's lazy: each invoke builds a new TileDiffCallback, and TileAdapter passes
 * the shared instance to LazyKt.lazy.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TileListFactory extends Lambda implements Function0 {
   public static final TileListFactory instance = new TileListFactory();

   public TileListFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new TileDiffCallback();
   }
}
