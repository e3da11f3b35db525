package app.ui;

public final class NoOpConsumer implements ai.n_2 {
   public static final NoOpConsumer INSTANCE = new NoOpConsumer();

   @Override
   public final void a(Object value) {
      rh.q_2 request = (rh.q_2) value;
      int index = PdfDownloadFragment.DEFAULT_INDEX;
   }
}
