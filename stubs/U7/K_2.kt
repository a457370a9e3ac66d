// Stands in for kotlinx.serialization's internal SerialDescriptor.hashCodeImpl under the short name U7.K_2.c (TaggedAction
// kind 19, a descriptor's lazily computed hash merged into the app): the hash the library gives a descriptor from its
// serial name, its type parameters' descriptors and its elements' serial names and kinds, through the public API.
package U7

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

object K_2 {
    @JvmStatic
    fun c(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
        var result = descriptor.serialName.hashCode()
        result = 31 * result + typeParams.contentHashCode()
        val elements = descriptor.elementDescriptors
        val namesHash = elements.fold(1) { hash, element -> 31 * hash + element.serialName.hashCode() }
        val kindHash = elements.fold(1) { hash, element -> 31 * hash + element.kind.hashCode() }
        result = 31 * result + namesHash
        result = 31 * result + kindHash
        return result
    }
}
