/*
 * Key type manager for the FrameTask primitive. It reports FrameTask as both its primitive class
 * and its key class, and builds a PrefixedAead over a given primitive set. AeadConfig registers
 * its shared INSTANCE.
 */
package crypto.aead;

import java.util.logging.Logger;

import keyset.CameraCapture;
import keyset.FrameTask;

import primitives.Builder;

public final class AeadKeyTypeManager implements CameraCapture {
    public static final Logger logger = Logger.getLogger(AeadKeyTypeManager.class.getName());
    public static final AeadKeyTypeManager INSTANCE = new AeadKeyTypeManager();

    @Override
    public Class getPrimitiveClass() {
        return FrameTask.class;
    }
    
    @Override
    public Class getKeyClass() {
        return FrameTask.class;
    }
    
    @Override
    public Object newPrimitive(Builder primitiveSet) {
        return new PrefixedAead(primitiveSet);
    }
}
