/*
 * Casts its argument to a fetch2 Request, throwing ClassCastException for other types, and
 * otherwise has no visible effect.
 */
package app.ui;

public final class NoOpConsumer implements com.tonyodev.fetch2core.Func {
   public static final NoOpConsumer INSTANCE = new NoOpConsumer();

   @Override
   public final void call(Object value) {
      com.tonyodev.fetch2.Request request = (com.tonyodev.fetch2.Request) value;
      int index = PdfDownloadFragment.DEFAULT_INDEX;
   }
}
