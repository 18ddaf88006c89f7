package app.transcode;

import options.Options;

import resource.Resource;

/**
 * Converts a resource holding Z into a resource holding R.
 */
public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(Resource<Z> resource, Options options);
}
