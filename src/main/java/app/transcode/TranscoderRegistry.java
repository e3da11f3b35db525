/*
 * Keeps transcoder entries by source and target class and answers which target classes a source
 * class can reach, reading the entry list under the registry's lock.
 */
package app.transcode;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
    public final List<Entry<?, ?>> transcoders = new ArrayList<>();

    public static final class Entry<Z, R> {
        public final Class<Z> sourceClass;
        public final Class<R> targetClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public Entry(Class<Z> cls, Class<R> cls2, ResourceTranscoder<Z, R> resourceTranscoder) {
            this.sourceClass = cls;
            this.targetClass = cls2;
            this.transcoder = resourceTranscoder;
        }

        /**
         * Matches when the entry's source is the requested source or a supertype of it, and its
         * target is the requested target or a subtype; an entry Bitmap to byte[] handles (Bitmap,
         * Object).
         */
        public boolean handles(Class<?> cls, Class<?> cls2) {
            return this.sourceClass.isAssignableFrom(cls) && cls2.isAssignableFrom(this.targetClass);
        }
    }

    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(Class<Z> cls, Class<R> cls2) {
        ArrayList<Class<R>> arrayList;
        arrayList = new ArrayList<>();
        // A source already assignable to the target needs no transcoder and yields just the target
        // class. Otherwise one copy of the target is added per matching entry, so two matches give
        // [target, target] and none gives an empty list.
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
        } else {
            for (Entry<?, ?> next : this.transcoders) {
                if (next.handles(cls, cls2)) {
                    arrayList.add(cls2);
                }
            }
        }
        return arrayList;
    }
}
