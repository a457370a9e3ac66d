/*
 * Abstract type combining DatabaseHandle and CodecSpec, adding no members.
 */
package app.base;

import app.cache.db.DatabaseHandle;

public abstract class BaseCodec implements DatabaseHandle, CodecSpec {}
