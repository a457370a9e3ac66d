// Facade standing in for the mangled static members of kotlin.Result that Java cannot call:
// box = Result.box-impl (the boxed kotlin.Result holding the raw value, a kotlin.Result.Failure for a failure),
// exceptionOrNull = Result.exceptionOrNull-impl on the raw value. The files write them `new Result(x)` and
// `Result.exceptionOrNull(x)`.
package compat.kotlin

object Result {
    @JvmStatic
    fun box(value: Any?): Any = kotlin.Result.success(value)

    @JvmStatic
    fun exceptionOrNull(value: Any?): Throwable? = kotlin.Result.success(value).exceptionOrNull()
}
