/*
 * Keeps an ordered list of source-class, result-class and transcoder entries and answers two
 * queries on it: which transcoder converts one type into another, and which result classes are
 * reachable. Both queries hold the registry's lock and scan the list in insertion order. When the
 * source type already fits the result type, both skip the list.
 */
package app.transcode;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.ArrayList;
import java.util.Iterator;

public final class TranscoderRegistry {

    /**
     * Entries are scanned in insertion order and the first match wins, so an entry added earlier
     * takes precedence over a later one that would also fit.
     */
    public final ArrayList transcoders = new ArrayList();

    public static final class TranscoderEntry<Z, R> {

        public final Class<Z> sourceClass;

        public final Class<R> resultClass;

        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(Class<Z> sourceClass, Class<R> resultClass, ResourceTranscoder<Z, R> transcoder) {
            this.sourceClass = sourceClass;
            this.resultClass = resultClass;
            this.transcoder = transcoder;
        }
    }

    /**
     * Returns the unit transcoder whenever the source already fits the result type, and the list is not
     * consulted.
     */
    public final synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(Class<Z> sourceClass, Class<R> resultClass) {
        if (resultClass.isAssignableFrom(sourceClass)) {
            return (ResourceTranscoder<Z, R>) UnitTranscoder.get();
        }
        Iterator it = this.transcoders.iterator();
        while (it.hasNext()) {
            TranscoderEntry entry = (TranscoderEntry) it.next();
            // An entry matches when the requested source is the entry's source or a subclass of
            // it, and the entry's result is the requested result or a subclass of it. For example,
            // an entry from Drawable to byte[] serves a request from BitmapDrawable to byte[].
            if (entry.sourceClass.isAssignableFrom(sourceClass)) {
                if (resultClass.isAssignableFrom(entry.resultClass)) {
                    return entry.transcoder;
                }
            }
        }
        // Reached only when no entry matches; there is no null return.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + sourceClass + " to " + resultClass);
    }

    /**
     * Unlike getTranscoder, no match here yields an empty list rather than an exception.
     */
    public final synchronized ArrayList getTranscodeClasses(Class sourceClass, Class resultClass) {
        ArrayList result = new ArrayList();
        if (resultClass.isAssignableFrom(sourceClass)) {
            // When no transcoding is needed, the answer is just the requested result class itself.
            result.add(resultClass);
            return result;
        }
        Iterator it = this.transcoders.iterator();
        while (it.hasNext()) {
            TranscoderEntry entry = (TranscoderEntry) it.next();
            if (entry.sourceClass.isAssignableFrom(sourceClass)) {
                if (!resultClass.isAssignableFrom(entry.resultClass)) {
                    continue;
                }
                // Several entries may share a result class, so each class is added once, in the
                // order it is first seen.
                if (!result.contains(entry.resultClass)) {
                    result.add(entry.resultClass);
                }
            }
        }
        return result;
    }
}
