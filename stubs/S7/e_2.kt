// Stands in for kotlinx.serialization's SerialDescriptorImpl under the short name S7.e_2, as TaggedAction kind 19 (that
// descriptor's lazily computed hash, merged into the app) reads it: a serial descriptor whose type parameters'
// descriptors are `i`. The library builds and hashes its own descriptors; this is the shape the merged lambda reads.
package S7

import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(kotlinx.serialization.SealedSerializationApi::class)
abstract class e_2 : SerialDescriptor {
    /** The descriptors of the type parameters. */
    abstract val i: Array<SerialDescriptor>
}
