package app.voice

/** One piece of a spoken reply: its position in the reply and its encoded audio. */
class AudioChunk(@JvmField val index: Int, @JvmField val data: ByteArray)
