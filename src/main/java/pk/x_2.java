/*
 * Interface extending Closeable and Flushable, with g() returning an a0_2 and F0 taking an e_2
 * source and a byte count.
 */
package pk;

import java.io.Closeable;
import java.io.Flushable;

public interface x_2 extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    a0_2 g();

    void F0(e_2 source, long byteCount);
}
