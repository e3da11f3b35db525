/*
 * Holds a window [b, c) over byte array a as a node in a circular doubly linked list, where f is
 * the next node and g the previous one. a() joins the two neighbours to each other and returns the
 * next node, or null when this node was linked only to itself. b() splices a node in directly
 * after this one. c() sets d here and returns a node over the same array and range with d true and
 * e false.
 */
package pk;

public final class u_2 {
    public u_2 f;
    public final byte[] a;
    public boolean e;
    public int b;
    public u_2 g;
    public boolean d;

    public int c;

    public u_2() {
        this.a = new byte[8192];
        this.e = true;
        this.d = false;
    }

    public u_2(byte[] data, int b, int c, boolean d, boolean e) {
        l4.d_2.o(data, "data");
        this.a = data;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public final u_2 a() {
        u_2 next = this.f;

        u_2 nextOrNull = next != this ? next : null;
        u_2 previous = this.g;
        l4.d_2.l(previous);

        previous.f = this.f;
        u_2 following = this.f;

        l4.d_2.l(following);
        following.g = this.g;

        this.f = null;
        this.g = null;

        return nextOrNull;
    }

    public final u_2 b(u_2 segment) {
        segment.g = this;
        segment.f = this.f;
        u_2 next = this.f;
        l4.d_2.l(next);

        next.g = segment;
        this.f = segment;

        return segment;
    }

    public final u_2 c() {
        this.d = true;
        return new u_2(this.a, this.b, this.c, true, false);
    }

    /**
     * The sink must have e set, or IllegalStateException is thrown. If the sink's end plus
     * byteCount passes 8192, a sink with d set is rejected; otherwise its indexes are rebased to
     * start at 0 when its span still fits. Example: b=8000, c=8100 and byteCount 200 give 8300,
     * and 8300-8000=300 fits, so b=0 and c=100, then c=300.
     */
    public final void d(u_2 sink, int byteCount) {

        if (!sink.e) {
            throw new IllegalStateException("only owner can write".toString());
        }
        if (sink.c + byteCount > 8192) {
            if (sink.d) {
                throw new IllegalArgumentException();
            }
            int newLimit = sink.c + byteCount;
            int sinkPos = sink.b;
            if (newLimit - sinkPos > 8192) {
                throw new IllegalArgumentException();
            }
            byte[] sinkData = sink.a;
            fj.c_2.m(sinkData, sinkData, 0, sinkPos, sink.c, 2);
            sink.c -= sink.b;
            sink.b = 0;
        }
        byte[] source = this.a;
        byte[] destination = sink.a;
        int destinationOffset = sink.c;
        int start = this.b;

        fj.c_2.l(source, destination, destinationOffset, start, start + byteCount);
        sink.c += byteCount;
        this.b += byteCount;
    }
}
