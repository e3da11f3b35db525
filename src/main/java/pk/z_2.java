/*
 * Closeable interface whose X takes an e_2 sink and a byte count and returns a long, with g()
 * returning an a0_2.
 */
package pk;

import java.io.Closeable;
import java.io.IOException;

public interface z_2 extends Closeable {
    @Override
    public void close() throws IOException;

    public long X(e_2 sink, long byteCount);

    public a0_2 g();
}
