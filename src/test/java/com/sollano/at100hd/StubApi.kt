package com.sollano.at100hd

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI
import java.time.Duration

/**
 * Runs the API stand-in (stubs/api.js) on the address of the app's api_base_url setting.
 * The process is kept in the system properties, which every Robolectric sandbox shares.
 */
object StubApi {
    private const val KEY = "at100hd.stub.process"

    val port: Int
        get() = URI(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).port

    private fun reachable() = try {
        Socket("127.0.0.1", port).use { true }
    } catch (e: Exception) {
        false
    }

    fun start() {
        if (reachable()) return
        val process = ProcessBuilder("node", "stubs/api.js", "--port", "$port")
            .redirectOutput(File("target/stub-api.log")).redirectErrorStream(true).start()
        System.getProperties()[KEY] = process
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        waitUntil(10_000) { reachable() }
    }

    fun stop() {
        (System.getProperties().remove(KEY) as? Process)?.apply { destroy(); waitFor() }
    }

    /** Answers on the stand-in's port by [answer] (request path to status and body) while [block] runs, then runs the stand-in again. */
    fun <T> answering(answer: (String) -> Pair<Int, String>, block: () -> T): T {
        stop()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { exchange ->
            val (status, body) = answer(exchange.requestURI.path)
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            return block()
        } finally {
            server.stop(0)
            start()
        }
    }
}

/** Runs the main looper and lets background work go on until [condition] holds. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        if (Looper.myLooper() == Looper.getMainLooper()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        Thread.sleep(10)
    }
}

/** Starts the API stand-in and the app's MainActivity, as a person opens the app. */
fun launchMain(): MainActivity {
    StubApi.start()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

val MainActivity.navHost: NavHostFragment
    get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

val MainActivity.navController: NavController
    get() = navHost.navController

/** The screen shown now, once the navigation to it has run. */
val MainActivity.currentScreen: Fragment
    get() {
        waitUntil { navHost.childFragmentManager.primaryNavigationFragment?.view != null }
        return navHost.childFragmentManager.primaryNavigationFragment!!
    }

/** The item view at [i] of this list, scrolled into view and laid out. */
fun RecyclerView.itemAt(i: Int): View {
    waitUntil {
        if ((adapter?.itemCount ?: 0) > i && findViewHolderForAdapterPosition(i) == null) scrollToPosition(i)
        findViewHolderForAdapterPosition(i) != null
    }
    return findViewHolderForAdapterPosition(i)!!.itemView
}

/** The movie or show titles this list shows, once it has any. */
fun RecyclerView.movieTitles(): List<String> {
    waitUntil { adapter!!.itemCount > 0 }
    return (0 until adapter!!.itemCount).map { itemAt(it).findViewById<TextView>(R.id.movie_title).text.toString() }
}
