/*
 * Declares fifteen top-level no-argument functions with empty bodies, each marked with the
 * earliest Kotlin API version it belongs to: v4 and v12 with 1.3, all others with 1.1.
 */
package unnamed

@SinceKotlin("1.1")
fun v1() { }

@SinceKotlin("1.1")
fun v2() { }

@SinceKotlin("1.1")
fun v3() { }

@SinceKotlin("1.3")
fun v4() { }

@SinceKotlin("1.1")
fun v5() { }

@SinceKotlin("1.1")
fun v6() { }

@SinceKotlin("1.1")
fun v7() { }

@SinceKotlin("1.1")
fun v8() { }

@SinceKotlin("1.1")
fun v9() { }

@SinceKotlin("1.1")
fun v10() { }

@SinceKotlin("1.1")
fun v11() { }

@SinceKotlin("1.3")
fun v12() { }

@SinceKotlin("1.1")
fun v13() { }

@SinceKotlin("1.1")
fun v14() { }

@SinceKotlin("1.1")
fun v15() { }
