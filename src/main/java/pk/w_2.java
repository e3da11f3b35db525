/*
 * Represents one logical byte string spread across several arrays without joining them. The
 * directory w has two halves: w[i] is the cumulative logical end of segment i, and w[v.length + i]
 * is where segment i starts inside v[i]. Indexing, range comparison, hashing, digesting and u()
 * walk the segments through that directory. c(), r(), g() and toString() instead flatten all bytes
 * into a new i_2 via w() and y() and delegate to it, copying every byte on each call.
 */
package pk;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class w_2 extends i_2 {
    public final transient byte[][] v;
    public final transient int[] w;

    public w_2(byte[][] segments, int[] directory) {
        super(i_2.t.s);
        this.v = segments;
        this.w = directory;
    }

    /**
     * Java serialization writes the flattened i_2 in place of this object, which pairs with the
     * segment fields being transient.
     */
    private final Object writeReplace() {
        i_2 byteString = y();

        return byteString;
    }

    @Override
    public String c() {
        String encoded = y().c();

        return encoded;
    }

    /**
     * Feeds each segment's slice to one MessageDigest in order, so the digest covers the bytes as
     * if joined; getInstance throws NoSuchAlgorithmException for an unknown algorithm name.
     */
    @Override
    public i_2 d(String algorithm) throws NoSuchAlgorithmException {

        MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
        int length = this.v.length;
        int previousEnd = 0;
        for (int i = 0; i < length; i++) {
            int[] directory = this.w;
            int start = directory[length + i];
            int end = directory[i];
            messageDigest.update(this.v[i], start, end - previousEnd);
            previousEnd = end;
        }
        byte[] digestBytes = messageDigest.digest();

        l4.d_2.n(digestBytes, "digest.digest()");
        return new i_2(digestBytes);
    }

    /**
     * Equal to any i_2 of the same size whose bytes match, compared slice by slice through p
     * without flattening this string.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {

            return true;
        }

        if (!(other instanceof i_2)) {

            return false;
        }

        i_2 byteString = (i_2) other;

        if (byteString.e() == e()
                && p(0, byteString, 0, e())) {

            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Cached in q, with 0 meaning not yet computed, so content whose hash is truly 0 is
        // recomputed on each call. Signed bytes are folded as result*31 + byte starting from 1:
        // bytes 1, 2 give 32, then 994.
        int hash = this.q;
        if (hash == 0) {
            int result = 1;
            int length = this.v.length;
            int previousEnd = 0;
            for (int i = 0; i < length; i++) {
                int[] directory = this.w;

                int start = directory[length + i];
                int end = directory[i];
                byte[] segment = this.v[i];
                int limit = (end - previousEnd) + start;
                for (int j = start; j < limit; j++) {
                    result = (result * 31) + segment[j];
                }

                previousEnd = end;
            }
            hash = result;
            this.q = hash;
        }
        return hash;
    }

    @Override
    public byte[] i() {
        byte[] byteArray = w();

        return byteArray;
    }

    /**
     * The index is mapped into a segment via the index from rj.d_2.g. Example: v = {A, B}, w = {3,
     * 5, 10, 0}; index 4 falls in segment 1, whose logical start is 3, so it reads B[(4-3)+0] =
     * B[1]; index 2 reads A[2+10].
     */
    @Override
    public byte m(int index) {
        ej.h_2.b(this.w[this.v.length - 1], index, 1L);
        int segmentIndex = rj.d_2.g(this, index);
        int segmentStart = segmentIndex == 0 ? 0 : this.w[segmentIndex - 1];
        int[] directory = this.w;
        byte[][] segments = this.v;

        return segments[segmentIndex][(index - segmentStart) + directory[segments.length + segmentIndex]];
    }

    /**
     * Returns false when [offset, offset+byteCount) is outside this string. Otherwise it hands
     * other.q one segment slice at a time, advancing both positions by each slice's length, and
     * stops at the first mismatch; a zero byteCount at an in-range offset returns true.
     */
    @Override
    public boolean p(int offset, i_2 other, int otherOffset, int byteCount) {
        int segmentStart;
        l4.d_2.o(other, "other");
        boolean result = false;
        if (offset >= 0 && offset <= e() - byteCount) {
            int endOffset = offset + byteCount;
            int segmentIndex = rj.d_2.g(this, offset);
            int otherPos = otherOffset;
            while (offset < endOffset) {
                if (segmentIndex == 0) {
                    segmentStart = 0;
                } else {
                    segmentStart = this.w[segmentIndex - 1];
                }
                int[] directory = this.w;
                // The expression equals w[segmentIndex], the segment's logical end; count is the
                // part of the requested range that lies in this segment.
                int segmentEnd = (directory[segmentIndex] - segmentStart) + segmentStart;
                int segmentPos = directory[this.v.length + segmentIndex];

                int count = Math.min(endOffset, segmentEnd) - offset;
                if (!other.q(otherPos, this.v[segmentIndex], (offset - segmentStart) + segmentPos, count)) {

                    return false;
                }
                otherPos += count;
                offset += count;
                segmentIndex++;
            }
            result = true;

        }

        return result;
    }

    /**
     * Same segment walk as p, but against a plain array; it also returns false when the range does
     * not fit inside other, and each slice goes to ej.h_2.a.
     */
    @Override
    public boolean q(int offset, byte[] other, int otherOffset, int byteCount) {
        int segmentStart;
        l4.d_2.o(other, "other");
        boolean result = false;
        if (offset >= 0 && offset <= e() - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount) {
            int endOffset = offset + byteCount;
            int segmentIndex = rj.d_2.g(this, offset);
            int otherPos = otherOffset;
            while (offset < endOffset) {
                if (segmentIndex == 0) {
                    segmentStart = 0;
                } else {
                    segmentStart = this.w[segmentIndex - 1];
                }
                int[] directory = this.w;
                int segmentEnd = (directory[segmentIndex] - segmentStart) + segmentStart;
                int segmentPos = directory[this.v.length + segmentIndex];

                int count = Math.min(endOffset, segmentEnd) - offset;
                if (!ej.h_2.a(this.v[segmentIndex], (offset - segmentStart) + segmentPos, other, otherPos, count)) {

                    return false;
                }
                otherPos += count;
                offset += count;
                segmentIndex++;
            }
            result = true;

        }

        return result;
    }

    @Override
    public i_2 r() {
        i_2 lowercase = y().r();

        return lowercase;
    }

    /**
     * The total size is the last cumulative end in the directory.
     */
    @Override
    public int e() {
        return this.w[this.v.length - 1];
    }


    @Override
    public String toString() {
        String string = y().toString();

        return string;
    }

    @Override
    public String g() {
        String text = y().g();

        return text;
    }

    /**
     * Appends nodes that point into this string's own arrays to the circular list at buffer.q,
     * without copying bytes. An empty list (q null) gets the first node linked to itself as head;
     * each later node goes after the tail, head.g.
     */
    @Override
    public void u(e_2 buffer, int offset, int byteCount) {
        int segmentStart;

        int endOffset = offset + byteCount;
        int segmentIndex = rj.d_2.g(this, offset);
        int pos = offset;
        while (pos < endOffset) {
            if (segmentIndex == 0) {
                segmentStart = 0;
            } else {
                segmentStart = this.w[segmentIndex - 1];
            }
            int[] directory = this.w;
            int segmentEnd = (directory[segmentIndex] - segmentStart) + segmentStart;
            int segmentPos = directory[this.v.length + segmentIndex];

            int count = Math.min(endOffset, segmentEnd) - pos;
            // With d true, v_2.b returns without pooling these nodes, and with e false, u_2.d
            // refuses to use them as a sink.
            u_2 segment = new u_2(this.v[segmentIndex], (pos - segmentStart) + segmentPos, (pos - segmentStart) + segmentPos + count, true, false);
            u_2 head = buffer.q;
            if (head != null) {
                u_2 tail = head.g;
                l4.d_2.l(tail);
                tail.b(segment);
            } else {
                segment.g = segment;
                segment.f = segment;
                buffer.q = segment;
            }
            pos += count;
            segmentIndex++;
        }
        // r grows once by the whole byteCount after all nodes are linked.
        buffer.r += byteCount;
    }

    /**
     * Each segment contributes end - previousEnd bytes read from its start position, placed back
     * to back, so the result's length is e().
     */
    public byte[] w() {
        byte[] result = new byte[e()];
        int length = this.v.length;
        int segmentIndex = 0;
        int previousEnd = 0;

        int resultPos = 0;
        while (segmentIndex < length) {
            int[] directory = this.w;
            int start = directory[length + segmentIndex];

            int end = directory[segmentIndex];
            byte[] segment = this.v[segmentIndex];

            int count = end - previousEnd;
            fj.c_2.l(segment, result, resultPos, start, start + count);

            resultPos += count;
            segmentIndex++;
            previousEnd = end;
        }

        return result;
    }

    /**
     * Builds a new i_2 from w() on every call; nothing is cached.
     */
    public final i_2 y() {

        return new i_2(w());
    }
}
