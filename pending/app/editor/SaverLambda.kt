/*
 * Provides seven shared one-argument callbacks chosen by kind. Only kind 2 does work, rebuilding
 * an A_2 from a two-element saved list; every other kind ignores its argument and returns Unit.
 */
package app.editor

import kotlin.jvm.internal.Lambda

import app.editor.A_2

/**
 * Arity goes to the Lambda base; every companion instance uses 1.
 */
class SaverLambda(arity: Int, val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(it: Any?): Any {
        val Unit1 = Unit
        when (kind) {
            0 -> return Unit1
            1 -> return Unit1
            2 -> {
                val list = it as List<Any>
                // A saved false stands for no value unless the saver is a g1.z
                val first = list.get(0).let { if (it == false && g1.A_2.a !is g1.z || it == null) { null } else { g1.A_2.a.restore(it) as androidx.compose.ui.text.AnnotatedString } }
                val last = list.get(1).let { if (it == false && g1.A_2.p !is g1.z || it == null) { null } else { g1.A_2.p.restore(it) as g1.J_2 } }
                // Element 0 restores through g1.A_2.a as AnnotatedString and element 1 through
                // g1.A_2.p as J_2. If either ends up null, !! throws NullPointerException. The
                // third A_2 argument is always null.
                return A_2(first!!, last!!, null)
            }
            3 -> return Unit
            4 -> return Unit1
            5 -> return Unit
            else -> return Unit1
        }
    }

    companion object {
        /**
         * One shared instance per kind; VARIANT_6 falls into the else branch.
         */
        @JvmField val VARIANT_0 = SaverLambda(1, 0)
        @JvmField val VARIANT_1 = SaverLambda(1, 1)
        @JvmField val VARIANT_2 = SaverLambda(1, 2)
        @JvmField val VARIANT_3 = SaverLambda(1, 3)
        @JvmField val VARIANT_4 = SaverLambda(1, 4)
        @JvmField val VARIANT_5 = SaverLambda(1, 5)
        @JvmField val VARIANT_6 = SaverLambda(1, 6)
    }
}
