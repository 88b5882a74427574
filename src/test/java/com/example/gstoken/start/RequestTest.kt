/*
 * Tests the request extension on BaseViewModel, and FileTailWatcher. run() passes a suspend call
 * to request with a success and an error callback, then idles the main looper so both callbacks
 * have had their chance before the pair is returned. A code of 200 delivers the data, any other
 * code delivers an error with that code and the backend's message, and a ConnectException maps to
 * Error.WEAK_TRY_NETWORK. The watcher test checks that a file emptied and written again is read
 * from its start.
 */
package com.example.gstoken.start

import org.junit.Rule
import com.example.gstoken.FreshDatabase
import com.example.lovemallbase.base.BaseResultBean
import com.example.lovemallbase.kotlinextend.BaseViewModel
import com.example.lovemallbase.kotlinextend.error.CustomException
import com.example.lovemallbase.kotlinextend.error.Error
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.request
import java.net.ConnectException
import java.io.File
import java.io.RandomAccessFile
import unnamed.FileTailWatcher

@RunWith(RobolectricTestRunner::class)
class RequestTest {
    @get:Rule
    val freshDatabase = FreshDatabase()

    /**
     * An anonymous subclass is enough, since an instance is needed only to call request on.
     */
    private val viewModel = object : BaseViewModel() {}

    private fun <T> run(call: suspend () -> BaseResultBean<T>): Pair<T?, CustomException?> {
        var result: T? = null
        var error: CustomException? = null
        viewModel.request({ call() }, { result = it }, { error = it })
        // Without idling the main looper, both callbacks could still be pending and the pair would
        // come back as null to null.
        ShadowLooper.idleMainLooper()
        return result to error
    }

    @Test
    fun code200GivesTheDataAndOtherCodesTheBackendsMessage() {
        // Only the code decides the outcome: 200 yields the data and no error even though the
        // message is empty.
        assertEquals("banner" to null, run { BaseResultBean(200, "", false, "banner") })

        val (data, error) = run { BaseResultBean(500, "token expired", false, "x") }
        assertNull(data)
        assertEquals(500, error!!.errCode)
        assertEquals("token expired", error.errorMsg)
    }

    @Test
    fun aConnectionFailureBecomesExceptionHandlesError() {
        // The type argument is spelled out because a lambda that only throws gives the compiler no
        // T.
        val (_, error) = run<String> { throw ConnectException("refused") }
        assertEquals(Error.WEAK_TRY_NETWORK.code, error!!.errCode)
        assertEquals(Error.WEAK_TRY_NETWORK.msg, error.errorMsg)
    }

    @Test
    fun aWatchedFileEmptiedAndWrittenAgainIsReadFromItsStart() {
        val file = File.createTempFile("tail", ".log")
        file.writeText("first line\nsecond line\n")
        val lines = mutableListOf<String>()
        RandomAccessFile(file, "r").use {
            val watcher = FileTailWatcher(it, Charsets.UTF_8) { line -> lines.add(line) }
            // Each run() delivers the lines added since the previous call; after the truncation,
            // the third run must read "new" from offset 0, since a position kept past the new end
            // would miss it.
            watcher.run()
            file.writeText("")
            watcher.run()
            file.appendText("new\n")
            watcher.run()
        }
        file.delete()
        assertEquals(listOf("first line", "second line", "new"), lines)
    }
}
