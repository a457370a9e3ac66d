/*
 * Packs many unrelated roles into one object. The constructor picks kind and fills first and
 * second, and each method casts those slots to the types its matching constructor stored, so
 * calling a method on an instance of another role fails at the cast. Roles include a view with a
 * lazily fetched InputMethodManager, a per-holder flag-record store with a holder list, caption
 * track creation and consumption, media load-event forwarding, break-iterator text navigation,
 * edit-command batches over a buffer, registries of primitive constructors and wrappers, and a
 * guarded extractor loader. No locking is used except in createExtractor.
 */
package app.input

import A6.l0_2
import B.S
import D2.Y_2
import D2.Z_2
import D2.a0_2
import D2.c0_2
import D2.d0_2
import E3.V_2
import E3.e0_2
import Q2.G_2
import V.M_2
import androidx.compose.ui.layout.MeasurePolicy
import X0.E_2
import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.media.MediaCodec
import android.text.Spannable
import android.text.SpannableString
import android.util.Pair
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import g1.J_2
import h0.k0_2
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.security.GeneralSecurityException
import java.text.BreakIterator
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import app.ui5.P0_2

/**
 * Holder with two untyped slots; [kind] tells which role an instance plays
 * and therefore what [first] and [second] contain.
 */
class TwoSlotHolder : C4.b_2<Any>, K2.D_2, G2.n_2, f5.b_2<Any?>, V1.m_2<Any?>, i1.c_2 {
    /**
     * Fixed by the constructor; among the methods only get() reads it. Kind 1 builds from a
     * context and a provider, and every other kind takes the second branch. Shown values include 0
     * view, 2 registries, 3 crypto info, 5 holder records, 9 loader, 12 measure policy, 13
     * animation, 14 byte streams, 18 source and 20 captions.
     */
    @JvmField
    val kind: Int

    /**
     * Its content depends on kind, and b, applyCommands and cancel replace it after construction.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(kind: Int, second: Any?, reversed: Boolean, first: Any?) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Wraps the policy in Compose state, so stateValue reads it through the snapshot system and
     * readers see later writes.
     */
    constructor(owner: E_2, initial: MeasurePolicy) {
        kind = 12
        first = owner
        second = mutableStateOf(initial)
    }

    /**
     * Slots line up by index: formats[i] describes the output that createTracks stores at
     * second[i], and until then every entry is null.
     */
    constructor(formats: List<*>) {
        kind = 20
        first = formats
        second = arrayOfNulls<G_2>(formats.size)
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                first = M_2<Any?, Any?>(0)
                second = V.n_2<Any?>(null)
            }
            // Both slots share one buffer: bytes written through the DataOutputStream in second
            // land in the ByteArrayOutputStream in first, which starts with 512 bytes of capacity
            // and grows as needed.
            14 -> {
                val stream = ByteArrayOutputStream(512)
                first = stream
                second = DataOutputStream(stream)
            }
            16 -> {
            }
            // LinkedHashMap keeps insertion order, unlike the HashMaps of the default branch.
            19 -> {
                first = LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }
            else -> {
                // Kinds not listed above get two empty HashMaps, the shape the two register
                // methods cast to.
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
            }
        }
    }

    constructor(builder: B5.p_2) {
        kind = 2
        // Copies the builder's maps, so later registrations here leave the builder unchanged.
        first = HashMap<Any?, Any?>(builder.a)
        second = HashMap<Any?, Any?>(builder.b)
    }

    constructor(view: View) {
        kind = 0
        first = view
        // The initializer runs on the first inputMethodManager call; NONE mode takes no lock
        // around that first run.
        second = lazy(LazyThreadSafetyMode.NONE, k0_2(this, 14))
    }

    constructor(info: MediaCodec.CryptoInfo) {
        kind = 3
        first = info
        second = MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    constructor(animation: Animation) {
        kind = 13
        first = animation
        second = null
    }

    constructor(animator: Animator) {
        kind = 13
        first = null
        val set = AnimatorSet()
        second = set
        // The animator is reached through the AnimatorSet in second and first stays null, the
        // reverse of the Animation constructor, where second is null.
        set.play(animator)
    }

    constructor(loader: E2.e_2) {
        kind = 9
        first = loader
        // The AtomicBoolean is both the lock and the flag that createExtractor sets once the class
        // is found missing.
        second = AtomicBoolean(false)
    }

    constructor(source: u.u_2) {
        kind = 18
        second = source
        first = null
    }

    override fun E(index: Int, periodId: K2.z?, loadInfo: K2.q_2, loadData: K2.v_2) {
        val pair = mapEventParameters(index, periodId)
        if (pair != null) {
            (second as d0_2).i.c(Y_2(this, pair, loadInfo, loadData, 2))
        }
    }

    override fun I(index: Int, periodId: K2.z?, loadInfo: K2.q_2, loadData: K2.v_2) {
        val pair = mapEventParameters(index, periodId)
        if (pair != null) {
            (second as d0_2).i.c(Y_2(this, pair, loadInfo, loadData, 0))
        }
    }

    override fun L(index: Int, periodId: K2.z?) {
        val pair = mapEventParameters(index, periodId)
        if (pair != null) {
            (second as d0_2).i.c(a0_2(this, pair, 1))
        }
    }

    override fun M(index: Int, periodId: K2.z?, error: Exception) {
        val pair = mapEventParameters(index, periodId)
        if (pair != null) {
            (second as d0_2).i.c(S(this, pair, error, 5))
        }
    }

    override fun O(index: Int, periodId: K2.z?, value: Int) {
        val pair = mapEventParameters(index, periodId)
        if (pair != null) {
            (second as d0_2).i.c(C3.a_2(this, pair, value, 1))
        }
    }

    override fun Q(index: Int, periodId: K2.z?) {
        val pair = mapEventParameters(index, periodId)
        if (pair != null) {
            (second as d0_2).i.c(a0_2(this, pair, 2))
        }
    }

    /** Stores [info] as the POST entry (flag 8) of [holder]'s record. */
    fun addPostInfo(holder: V_2, info: E2.i_2?) {
        // Records are created on first use through e0_2.a() and keyed by the holder itself.
        val records = first as M_2<Any?, Any?>
        var record = records.get(holder) as e0_2?
        if (record == null) {
            record = e0_2.a()
            records.put(holder, record)
        }
        record.c = info
        // OR keeps the other bits: flags 4 become 12, so a PRE entry survives alongside the new
        // POST one.
        record.a = record.a or 8
    }

    /**
     * Returns true on every path. When bit 4 of metadata.c is set, no span is added. Otherwise
     * first is created on the first span, wrapping text directly if it is already Spannable and a
     * SpannableString copy if not, so spans accumulate on one object that g() returns; g() gives
     * null if no span was ever added.
     */
    override fun b(text: CharSequence, start: Int, end: Int, metadata: V1.u_2): Boolean {
        if ((metadata.c and 4) > 0) {
            return true
        }
        if (first == null) {
            first = V1.w_2(if (text is Spannable) text else SpannableString(text))
        }
        val span = V1.v_2(metadata)
        (first as V1.w_2).setSpan(span, start, end, 33)
        return true
    }

    override fun c(index: Int, periodId: K2.z?, loadData: K2.v_2) {
        val pair = mapEventParameters(index, periodId)
        if (pair != null) {
            (second as d0_2).i.c(S(this, pair, loadData, 4))
        }
    }

    override fun d(task: f5.i_2<Any?>) {
        ((second as a4.c_2).S as MutableMap<Any?, Any?>).remove(first as f5.d_2)
    }

    /**
     * Returns the next boundary after offset whose character is not whitespace, or -1 when the
     * iterator has none or the boundary reaches the end of the text. finder.i gets the current
     * position before each query. Example: text "a  b" with boundaries after 0 at 1 and 3;
     * position 1 is a space, so the loop goes on and returns 3 ('b').
     */
    override fun e(offset: Int): Int {
        var position = offset
        while (true) {
            val finder = second as P2.f_2
            finder.i(position)
            position = (finder.e as BreakIterator).following(position)
            if (position == -1) {
                return -1
            }
            val text = first as CharSequence
            if (position == text.length) {
                break
            }
            if (!Character.isWhitespace(text[position])) {
                return position
            }
        }
        return -1
    }

    /**
     * Walks back to a boundary whose preceding character is not whitespace; reaching 0 or finding
     * no boundary gives -1. Example: "a  b" from 4 with boundaries 3 and 1: text[2] is a space, so
     * it moves on to 1, where text[0] is 'a', and returns 1.
     */
    override fun f(offset: Int): Int {
        var position = offset
        do {
            val finder = second as P2.f_2
            finder.i(position)
            position = (finder.e as BreakIterator).preceding(position)
            if (position == -1 || position == 0) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[position - 1]))
        return position
    }

    override fun g(): Any? {
        return first as V1.w_2?
    }

    /**
     * Kind 1 builds A4.g_2 from the context in first's Q and the value from second's provider.
     * Every other kind reads first's provider now and passes second as a B4.a_2, wrapping it in
     * C4.a_2 when it is not one already.
     */
    override fun get(): Any {
        when (kind) {
            1 -> {
                val context = (first as C4.c_2).Q as Context
                val value = (second as A4.f_2<*>).get()
                return A4.g_2(context, value as A4.e_2)
            }
            else -> {
                val sourceFive = H5.j_2(5)
                val sourceFour = H5.j_2(4)
                val defaults = H4.a_2.f
                val value = (first as A4.f_2<*>).get()
                val provider = second as A4.f_2<*>
                val lazyValue: B4.a_2<*> = if (provider is B4.a_2<*>) provider else C4.a_2(provider)
                return H4.h_2(sourceFive, sourceFour, defaults, value as H4.j_2, lazyValue)
            }
        }
    }

    /**
     * Like f, but it tests the character at the boundary rather than the one before it, and 0 is a
     * valid result.
     */
    override fun h(offset: Int): Int {
        var position = offset
        do {
            val finder = second as P2.f_2
            finder.i(position)
            position = (finder.e as BreakIterator).preceding(position)
            if (position == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[position]))
        return position
    }

    override fun i(index: Int, periodId: K2.z?) {
        val pair = mapEventParameters(index, periodId)
        if (pair != null) {
            (second as d0_2).i.c(a0_2(this, pair, 0))
        }
    }

    /**
     * Moves forward like e, but accepts a boundary when the character just before it is not
     * whitespace, so it lands at the end of a non-space run; here the end of the text counts as a
     * result.
     */
    override fun j(offset: Int): Int {
        var position = offset
        do {
            val finder = second as P2.f_2
            finder.i(position)
            position = (finder.e as BreakIterator).following(position)
            if (position == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[position - 1]))
        return position
    }

    /**
     * Applies the commands in order to the buffer in second. Any exception aborts the batch and is
     * rethrown with a message giving the buffer length, composition and selection, plus the
     * commands rendered through j7.q_2.q1 together with lastCommand, the one that was running. On
     * success a new value is built from the buffer's text, range and composition and stored in
     * first, whose b the next batch checks.
     */
    fun applyCommands(commands: List<*>): app.editor.A_2 {
        var selection: J_2? = null
        var lastCommand: m1.i_2? = null
        try {
            val size = commands.size
            lastCommand = null
            for (index in 0 until size) {
                lastCommand = commands.get(index) as m1.i_2
                lastCommand.a(second as k3.e_2)
            }
        } catch (e: Exception) {
            val builder = StringBuilder()
            val length = ((second as k3.e_2).V as P2.f_2).s()
            val composition = (second as k3.e_2).e().toString()
            val buffer = second as k3.e_2
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition +
                    ", selection=" + J_2.g(l0_2.G(buffer.R, buffer.S)) + "):"
            )
            builder.append('\n')
            j7.q_2.q1(commands, builder, m1.j_2(0, lastCommand, this), 60)
            val message = builder.toString()
            throw RuntimeException(message, e)
        }
        val buffer = second as k3.e_2
        val text = androidx.compose.ui.text.AnnotatedString((buffer.V as P2.f_2).toString(), null, 6)
        val current = second as k3.e_2
        val range = l0_2.G(current.R, current.S)
        val rangeValue = J_2(range)
        // When J_2.f reports false for the previous value's b, the buffer range is used as is;
        // otherwise the range is rebuilt from J_2.d and J_2.e of that range.
        if (!J_2.f((first as app.editor.A_2).b)) {
            selection = rangeValue
        }
        val newSelection = if (selection != null) selection.a else l0_2.G(J_2.d(range), J_2.e(range))
        val composition = (second as k3.e_2).e()
        val value = app.editor.A_2(text, newSelection, composition)
        first = value
        return value
    }

    /**
     * Sets the task's flag before cancelling its future with interruption; clearing first makes a
     * repeat call do nothing.
     */
    fun cancel() {
        val task = first as l1.l_2?
        if (task != null) {
            (task.S as AtomicBoolean).set(true)
            (task.R as ScheduledFuture<*>).cancel(true)
        }
        first = null
    }

    /** Reads the 9-byte header and hands matching caption data to the created outputs. */
    fun consume(timeUs: Long, data: x2.p_2) {
        // Needs at least 9 readable bytes, and shorter data is ignored. The two values read with g
        // and the one read with u must match the three constants exactly before the output array
        // built by createTracks is handed over.
        if (data.a() < 9) {
            return
        }
        val code = data.g()
        val identifier = data.g()
        val type = data.u()
        if (code == 434 && identifier == 1195456820 && type == 3) {
            Q2.b_2.e(timeUs, data, second as Array<G_2?>)
        }
    }

    override fun n(index: Int, periodId: K2.z?, loadInfo: K2.q_2, loadData: K2.v_2, error: IOException, flag: Boolean) {
        val pair = mapEventParameters(index, periodId)
        if (pair != null) {
            (second as d0_2).i.c(Z_2(this, pair, loadInfo, loadData, error, flag, 0))
        }
    }

    /**
     * For each format, advances idGenerator with b and c and opens an output from
     * extractorOutput.q with its S and 3. It then passes the MIME check result and message to
     * x2.c_2.c and copies the format fields into a new u2.q_2 given to the output. Storing the
     * output in second lets consume reach it.
     */
    fun createTracks(extractorOutput: Q2.p_2, idGenerator: P0_2) {
        var index = 0
        while (true) {
            val outputs = second as Array<G_2?>
            if (index >= outputs.size) {
                return
            }
            idGenerator.b()
            idGenerator.c()
            val output = extractorOutput.q(idGenerator.S, 3)
            val format = (first as List<*>).get(index) as u2.q_2
            val mimeType = format.m
            val valid = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            x2.c_2.c("Invalid closed caption MIME type provided: " + mimeType, valid)
            val builder = u2.p_2()
            idGenerator.c()
            builder.a = idGenerator.U as String
            builder.l = u2.M_2.k(mimeType)
            builder.e = format.e
            builder.d = format.d
            builder.E = format.F
            builder.o = format.p
            output.d(u2.q_2(builder))
            outputs[index] = output
            index++
        }
    }

    /**
     * Maps an event of a child source to the parent's window index and period id;
     * returns null when the period does not belong to this holder.
     */
    fun mapEventParameters(windowIndex: Int, periodId: K2.z?): Pair<Int, K2.z?>? {
        // Finds in holder.c the first period whose d equals periodId.d and rebuilds the id from a
        // pair of holder.b and periodId.a; with no match the result is null. A null periodId skips
        // the search and still maps the index. The window index is shifted by holder.d, so index 2
        // with d 5 gives 7.
        val holder = first as c0_2
        var mapped: K2.z? = null
        if (periodId != null) {
            var i = 0
            while (true) {
                if (i < holder.c.size) {
                    if ((holder.c.get(i) as K2.z).d != periodId.d) {
                        i++
                        continue
                    }
                    val uid = holder.b
                    mapped = periodId.a(Pair.create(uid, periodId.a))
                } else {
                    mapped = null
                }
                if (mapped == null) {
                    return null
                }
                break
            }
        }
        return Pair.create(windowIndex + holder.d, mapped)
    }

    fun createExtractor(vararg args: Any?): Q2.n_2? {
        // Obtains the constructor under the lock unless the flag is set. ClassNotFoundException
        // sets the flag, so later calls return null without asking the loader again, while other
        // failures are wrapped. The instance is created outside the lock.
        val lock = second as AtomicBoolean
        val constructor: Constructor<*>? = synchronized(lock) {
            if (!(second as AtomicBoolean).get()) {
                try {
                    (first as E2.e_2).c()
                } catch (e: ClassNotFoundException) {
                    (second as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (constructor == null) {
            return null
        }
        try {
            return constructor.newInstance(*args) as Q2.n_2
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    override fun r(index: Int, periodId: K2.z?, loadInfo: K2.q_2, loadData: K2.v_2) {
        val pair = mapEventParameters(index, periodId)
        if (pair != null) {
            (second as d0_2).i.c(Y_2(this, pair, loadInfo, loadData, 1))
        }
    }

    fun inputMethodManager(): InputMethodManager {
        return (second as Lazy<*>).value as InputMethodManager
    }

    fun stateValue(): MeasurePolicy {
        return (second as MutableState<*>).value as MeasurePolicy
    }

    /** Takes the PRE (4) or POST (8) entry of [holder]; the record is released once neither is left. */
    fun removeInfo(holder: V_2, flag: Int): E2.i_2? {
        // Looks the record up by index. Example: with flags 12, flag 4 leaves 8 and returns b
        // while the record stays; a later flag 8 leaves 0, so the record is removed at that index,
        // cleared and handed to e0_2.d.q. A bit that is not set returns null with no change.
        val records = first as M_2<Any?, Any?>
        val index = records.c(holder)
        if (index < 0) {
            return null
        }
        val record = records.h(index) as e0_2?
        if (record != null) {
            val flags = record.a
            if ((flags and flag) != 0) {
                val remaining = flags and flag.inv()
                record.a = remaining
                val info: E2.i_2?
                if (flag == 4) {
                    info = record.b
                } else {
                    if (flag != 8) {
                        throw IllegalArgumentException("Must provide flag PRE or POST")
                    }
                    info = record.c
                }
                if ((remaining and 0xc) == 0) {
                    records.f(index)
                    record.a = 0
                    record.b = null
                    record.c = null
                    e0_2.d.q(record)
                }
                return info
            }
        }
        return null
    }

    /**
     * Keys by the constructor's a paired with C5.h_2. Registering an object equal in both
     * directions to the stored one is accepted; a non-equal one throws and the stored object
     * stays.
     */
    @Throws(GeneralSecurityException::class)
    fun registerPrimitiveConstructor(primitiveConstructor: B5.n_2) {
        val key = B5.o_2(primitiveConstructor.a, C5.h_2::class.java)
        val map = first as HashMap<Any?, Any?>
        if (map.containsKey(key)) {
            val existing = map.get(key) as B5.n_2
            if (!existing.equals(primitiveConstructor) || !primitiveConstructor.equals(existing)) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + key
                )
            }
        } else {
            map.put(key, primitiveConstructor)
        }
    }

    /**
     * Follows the same rules as registerPrimitiveConstructor, keyed by the wrapper's input class
     * from b() in the second map.
     */
    @Throws(GeneralSecurityException::class)
    fun registerPrimitiveWrapper(wrapper: u5.m_2?) {
        if (wrapper == null) {
            throw NullPointerException("wrapper must be non-null")
        }
        val inputClass = wrapper.b()
        val map = second as HashMap<Any?, Any?>
        if (map.containsKey(inputClass)) {
            val existing = map.get(inputClass) as u5.m_2
            if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type" + inputClass
                )
            }
        } else {
            map.put(inputClass, wrapper)
        }
    }

    /**
     * Clears only bit 1, and unlike removeInfo it keeps the record even when no bits remain.
     */
    fun clearFlag(holder: V_2) {
        val record = (first as M_2<Any?, Any?>).get(holder) as e0_2?
        if (record == null) {
            return
        }
        record.a = record.a and 1.inv()
    }

    /**
     * Scans the holder list from the end and marks only the last identical entry with the shared
     * V.o_2.a marker, setting Q when it changes a slot. The record is then dropped, cleared and
     * passed to e0_2.d.q, as in removeInfo.
     */
    fun removeHolder(holder: V_2) {
        val holders = second as V.n_2<Any?>
        var i = holders.f() - 1
        while (i >= 0) {
            if (holder !== holders.g(i)) {
                i--
                continue
            }
            val values = holders.S
            val value = values[i]
            val deleted = V.o_2.a
            if (value !== deleted) {
                values[i] = deleted
                holders.Q = true
            }
            break
        }
        val record = (first as M_2<Any?, Any?>).remove(holder) as e0_2?
        if (record != null) {
            record.a = 0
            record.b = null
            record.c = null
            e0_2.d.q(record)
        }
    }
}
