package view.size;

import app.imageloader.LoadContinuation;

/**
 * The resolvers here return a Size2 at once and leave the continuation unused.
 */
public interface SizeResolver {
   Object resolve(LoadContinuation continuation);
}
