package unnamed

import kotlin.coroutines.startCoroutine

//启动一个协程，在调用线程中阻塞直到suspend方法执行完毕
@SinceKotlin("1.3")
fun runSuspend(block: suspend () -> Unit) {
    val continuation = BlockingContinuation()
    block.startCoroutine(continuation)
    continuation.await() // 阻塞直到block执行完毕。
}
