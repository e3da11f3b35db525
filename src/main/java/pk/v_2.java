/*
 * Keeps stacks of reusable u_2 nodes linked through f, one stack per bucket, with the bucket
 * chosen by thread id. c() pops a node or allocates a new one, and b() pushes an unlinked,
 * unshared node back. The sentinel a marks a bucket as in use, so a thread that finds the sentinel
 * bypasses the pool instead of waiting.
 */
package pk;

import java.util.concurrent.atomic.AtomicReference;

public final class v_2 {
    public static final v_2 d = new v_2();
    public static final u_2 a = new u_2(new byte[0], 0, 0, false, false);
    /**
     * The bucket count is a power of two, which lets a() use a mask: with 4 processors,
     * highestOneBit(7) = 4.
     */
    public static final int b = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
    public static final AtomicReference<u_2>[] c;

    static {
        AtomicReference<u_2>[] buckets = new AtomicReference[b];
        for (int i = 0; i < b; i++) {
            buckets[i] = new AtomicReference<>();
        }
        c = buckets;
    }

    public static final u_2 c() {
        v_2 pool = d;
        AtomicReference<u_2> bucket = pool.a();

        // Swapping in the sentinel claims the bucket; the null and non-null paths below put back
        // null or the popped node's next.
        u_2 taken = bucket.getAndSet(a);
        if (taken == a) {

            return new u_2();
        }
        if (taken == null) {

            bucket.set(null);
            return new u_2();
        }

        bucket.set(taken.f);
        taken.f = null;
        taken.c = 0;
        return taken;
    }

    public static final void b(u_2 segment) {
        if (!(segment.f == null && segment.g == null)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (segment.d) {
            return;
        }
        v_2 pool = d;
        AtomicReference<u_2> bucket = pool.a();
        u_2 first = bucket.get();
        u_2 empty = a;
        if (first == empty) {

            return;
        }
        // The head's c stores the total bytes pooled in its bucket, so each push adds 8192 and
        // pushing stops at 65536, eight nodes; a failed compareAndSet just drops the node.
        int pooledSize = first != null ? first.c : 0;
        if (pooledSize >= 65536) {

            return;
        }

        segment.f = first;
        segment.b = 0;
        segment.c = pooledSize + 8192;
        if (bucket.compareAndSet(first, segment)) {
            return;
        }

        segment.f = null;
    }

    public final AtomicReference<u_2> a() {
        Thread thread = Thread.currentThread();
        l4.d_2.n(thread, "Thread.currentThread()");
        return c[(int) (thread.getId() & (b - 1L))];
    }
}
