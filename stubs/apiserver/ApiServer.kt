// Stand-in for the app's REST server, which cannot be had here: a small server on 127.0.0.1 that
// keeps its state in memory and computes every answer from it. Its paths are the app's, under /1.0/.
package apiserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

class ApiServer(port: Int = 0) {
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val state = ApiState()

    /** The base URL the app takes through the melrazo.api.url setting. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/1.0/"

    init {
        server.createContext("/1.0/") { exchange -> exchange.use { handle(it) } }
    }

    fun start(): ApiServer {
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val request = Request(
            exchange.requestMethod,
            exchange.requestURI.rawPath.removePrefix("/1.0/"),
            exchange.requestURI.rawQuery,
            exchange.requestHeaders.entries.associate { (key, values) -> key.lowercase() to values.first() },
            exchange.requestBody.readBytes()
        )
        val reply = try {
            synchronized(state) { Routes(state).answer(request) }
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, mapOf("error" to (e.message ?: "server error")))
        }
        reply.headers.forEach { (key, value) -> exchange.responseHeaders.add(key, value) }
        val (bytes, type) = when (val body = reply.body) {
            null -> ByteArray(0) to "application/json"
            is String -> body.toByteArray() to "text/html"
            is ByteArray -> body to "image/png"
            else -> gson.toJson(body).toByteArray() to "application/json"
        }
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    companion object {
        val gson: Gson = GsonBuilder().serializeNulls().create()

        /** Starts the server on the port given (8080 by default) until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ApiServer(args.firstOrNull()?.toInt() ?: 8080).start()
            println("API replacement at ${server.baseUrl}")
        }
    }
}

class Request(
    val method: String,
    val path: String,
    val query: String?,
    val headers: Map<String, String>,
    val body: ByteArray
) {
    val segments: List<String> = path.split('/').filter { it.isNotEmpty() }

    fun header(name: String): String? = headers[name.lowercase()]

    fun param(name: String): String? = params(name).firstOrNull()

    /** Every value of a query parameter that repeats, such as victims[]. */
    fun params(name: String): List<String> = query.orEmpty().split('&').filter { it.isNotEmpty() }
        .map { it.split('=', limit = 2) }
        .filter { java.net.URLDecoder.decode(it[0], "UTF-8") == name }
        .map { java.net.URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") }

    /**
     * The parts of a multipart/form-data body, by name. The boundary comes from the Content-Type;
     * a body whose Content-Type carries none has no parts that can be read.
     */
    fun parts(): Map<String, ByteArray> {
        val text = String(body, Charsets.ISO_8859_1)
        val boundary = header("Content-Type")?.substringAfter("boundary=", "")?.takeIf { it.isNotEmpty() }
            ?: return emptyMap()
        return text.split("--$boundary").drop(1).filter { it.startsWith("\r\n") }.associate { part ->
            val head = part.substringBefore("\r\n\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)!!.groupValues[1]
            name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
    }

    /** The JSON body as a map of its top-level values. */
    @Suppress("UNCHECKED_CAST")
    fun json(): Map<String, Any?> =
        if (body.isEmpty()) emptyMap() else ApiServer.gson.fromJson(String(body), Map::class.java) as Map<String, Any?>
}

class Reply(val status: Int, val body: Any? = null, val headers: Map<String, String> = emptyMap())
