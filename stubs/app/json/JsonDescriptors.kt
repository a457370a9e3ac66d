// Stands in for kotlinx.serialization.json's private descriptor helpers (the lazily built element
// descriptor, `defer`, and the JsonElement kinds' descriptors) that app.reader.LambdaDispatcher's
// JsonElement descriptor builder names; they hand on to the library's public serializers.
package app.json

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** A descriptor built on first use from [deferred], so descriptors that refer to each other can be declared. */
@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)
class DeferredDescriptor(deferred: () -> SerialDescriptor) : SerialDescriptor {
    private val original: SerialDescriptor by lazy(deferred)

    override val serialName: String get() = original.serialName
    override val kind: SerialKind get() = original.kind
    override val elementsCount: Int get() = original.elementsCount
    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementIndex(name: String): Int = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
}

/** The descriptor of one JsonElement kind: 0 JsonNull, 1 JsonLiteral, 2 JsonObject, 3 JsonArray, 4 JsonPrimitive. */
class JsonElementDescriptor(private val kind: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = when (kind) {
        0 -> JsonNull.serializer().descriptor
        1 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        2 -> JsonObject.serializer().descriptor
        4 -> JsonPrimitive.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}
