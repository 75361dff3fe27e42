/*
 * Serves every HTTP request through one servlet: the connector's local port names the API, POST
 * bodies of the listed calls are decrypted, and the Bearer token is checked unless the path is a
 * handshake or public page. The form or JSON body then becomes one parameter object. Each call is
 * answered under a lock on the data object, which the bus feed also takes, so posts and moves
 * never interleave. Placeholders such as {main} in answers become this server's URLs, and the
 * listed responses are encrypted. Ports are read back only in start, so url and exportSettings
 * need start first.
 */
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.socket.engineio.server.EngineIoServer
import io.socket.socketio.server.SocketIoServer
import jakarta.servlet.http.HttpServlet
import jakarta.servlet.http.HttpServletRequest
import jakarta.servlet.http.HttpServletResponse
import java.io.File
import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt
import org.eclipse.jetty.ee10.servlet.ServletContextHandler
import org.eclipse.jetty.ee10.servlet.ServletHolder
import org.eclipse.jetty.server.Server
import org.eclipse.jetty.server.ServerConnector

/**
 * Stand-in for the app's back end: the MAIN, GPS, PTIS and socket REST APIs and the socket.io feed
 * of bus positions, each API on its own 127.0.0.1 port taken from the settings (see [Settings]) or,
 * with anyPort, on free ports whose URLs [exportSettings] hands to the stand-in libappConfig.so.
 * Every answer is read from the data file (stubs/server/data.json) and filtered or computed by the
 * request's parameters; what the app posts is kept in [data] and read back by later calls. Bodies
 * are encrypted and decrypted exactly where the app's EncryptionInterceptor and
 * DecryptionInterceptor do, and every call but the handshakes and public pages needs the API's
 * token as "Authorization: Bearer <token>".
 *
 * Start: java -cp <test class path> stubs.server.StubServer [stubs/server/data.json]
 */
class StubServer(dataFile: File, anyPort: Boolean = false) {
    /** The data file's content; posts add users, complaints, FCM tokens, banner clicks, orders. */
    val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val apis = listOf("main", "gps", "ptis", "socket")
    private val server = Server()
    private val ports = mutableMapOf<Int, String>()
    private val engineIo = EngineIoServer()
    private val socketIo = SocketIoServer(engineIo)
    private val feed = Executors.newSingleThreadScheduledExecutor()
    private val signatures = mutableSetOf<String>()

    init {
        for (api in apis) server.addConnector(ServerConnector(server).apply {
            host = "127.0.0.1"
            port = if (anyPort) 0 else URI(Settings[api + "Api"]).port
            name = api
        })
        server.handler = ServletContextHandler("/").apply {
            addServlet(ServletHolder(object : HttpServlet() {
                override fun service(req: HttpServletRequest, resp: HttpServletResponse) = handle(req, resp)
            }).apply { isAsyncSupported = true }, "/*")
        }
        for (key in listOf("users", "complaints", "bannerClicks", "orders", "walletLinks", "popupSeen"))
            if (!data.has(key)) data.add(key, JsonArray())
    }

    fun start(): StubServer {
        server.start()
        server.connectors.forEach { ports[(it as ServerConnector).localPort] = it.name }
        val interval = data["feedIntervalMs"]?.asLong ?: 2000L
        feed.scheduleAtFixedRate({ runCatching { moveBuses() }.onFailure { it.printStackTrace() } }, interval, interval, TimeUnit.MILLISECONDS)
        return this
    }

    fun stop() {
        feed.shutdownNow()
        engineIo.shutdown()
        server.stop()
    }

    fun url(api: String): String = "http://127.0.0.1:" + ports.entries.first { it.value == api }.key + "/"

    /** Points the stand-in libappConfig.so (and [Settings]) at this server's ports. */
    fun exportSettings() = apis.forEach { System.setProperty("appConfig.${it}Api", url(it)) }

    /** Test-only: the wallet answers unpaid; nothing outside the tests calls this. */
    fun payOrderForTest(orderId: String) {
        orders().first { it["no_trx"].asString == orderId }.addProperty("paid", true)
    }

    // ---- HTTP ----

    private fun handle(req: HttpServletRequest, resp: HttpServletResponse) {
        val api = ports[req.localPort] ?: return resp.sendError(404)
        val path = req.requestURI.removePrefix("/")
        if (api == "socket" && path.startsWith("socket.io")) return engineIo.handleRequest(req, resp)
        val last = path.substringAfterLast('/')
        val key = Settings["secretKey" + api.replaceFirstChar { it.uppercase() }]
        var body = req.inputStream.readBytes().toString(Charsets.UTF_8)
        if (req.method == "POST" && (api == "gps" || api == "ptis" || (api == "main" && last in encryptedRequests)))
            body = runCatching { Crypto.decrypt(body, key) }.getOrElse { return send(resp, 400, status(0, "body not encrypted")) }
        val open = path.startsWith("public/") || path.startsWith("tokenencryption/") || last == "getToken" || last == "authToken"
        if (!open && !Crypto.tokenValid(req.getHeader("Authorization")?.removePrefix("Bearer ")?.trim(), api, key))
            return send(resp, 401, status(0, "Unauthorized"))
        val params = if (body.trimStart().startsWith("{")) JsonParser.parseString(body).asJsonObject
        else JsonObject().apply {
            body.split('&').filter { '=' in it }.forEach {
                addProperty(URLDecoder.decode(it.substringBefore('='), "UTF-8"), URLDecoder.decode(it.substringAfter('='), "UTF-8"))
            }
        }
        if (path == "public/link") return synchronized(data) { linkPage(resp, req.getParameter("id_user").orEmpty(), req.getParameter("device_id").orEmpty()) }
        if (path.startsWith("public/")) return page(resp, path.removePrefix("public/"))
        val answer = synchronized(data) {
            when (api) {
                "main" -> main(path, params)
                "gps" -> gps(last, params)
                "ptis" -> ptis(last, params)
                else -> socket(last, params)
            }
        } ?: return send(resp, 404, status(0, "Not found: $path"))
        var text = gson.toJson(answer)
        apis.forEach { text = text.replace("{$it}", url(it)) }
        val encrypted = (api == "main" && last in encryptedResponses) || last == "getToken" || last == "authToken"
        send(resp, 200, if (encrypted) Crypto.encrypt(text, key) else text)
    }

    private fun send(resp: HttpServletResponse, code: Int, body: Any) {
        resp.status = code
        resp.contentType = if (body is String) "text/plain; charset=utf-8" else "application/json; charset=utf-8"
        resp.writer.write(if (body is String) body else gson.toJson(body))
    }

    /** public/privacy, terms, about and other pages as HTML; public/files/NAME from "files". */
    private fun page(resp: HttpServletResponse, name: String) {
        if (name.startsWith("files/")) {
            val file = data["files"].asJsonObject[name.removePrefix("files/")]?.asJsonObject ?: return resp.sendError(404)
            resp.contentType = file["type"].asString
            return resp.outputStream.write(Base64.getMimeDecoder().decode(file["base64"].asString))
        }
        val html = data["pages"].asJsonObject[name]?.asString ?: return resp.sendError(404)
        resp.contentType = "text/html; charset=utf-8"
        resp.writer.write(html)
    }

    /** The wallet's linking page: opening it links the account, then it sends the browser on to the oldHost page. */
    private fun linkPage(resp: HttpServletResponse, idUser: String, deviceId: String) {
        if (user(idUser) == null) return resp.sendError(404)
        if (list("walletLinks").none { it.str("id_user") == idUser && it.str("device_id") == deviceId })
            data["walletLinks"].asJsonArray.add(JsonObject().apply { addProperty("id_user", idUser); addProperty("device_id", deviceId) })
        resp.sendRedirect("http://" + Settings["oldHost"] + "/linked")
    }

    // ---- MAIN ----

    private fun main(path: String, p: JsonObject): JsonObject? = when (path) {
        "tokenencryption/signature" -> JsonObject().apply {
            val signature = UUID.randomUUID().toString().also { signatures += it }
            addProperty("status", true); addProperty("message", "OK"); addProperty("signature", signature); add("token", JsonNull.INSTANCE)
        }
        "tokenencryption/jwt" -> JsonObject().apply {
            val known = signatures.remove(p.str("signature"))
            addProperty("status", known); addProperty("message", if (known) "OK" else "Invalid signature")
            add("signature", JsonNull.INSTANCE)
            if (known) addProperty("token", token("main")) else add("token", JsonNull.INSTANCE)
        }
        "pisv1/infoSocmed" -> list(list("socialMedia")).apply {
            data["links"]?.asJsonObject?.entrySet()?.forEach { add(it.key, it.value) }
        }
        "pisv1/news" -> data(array(list("news").sortedByDescending { it.str("date_insert") }))
        "pisv1/frontBanner" -> data(JsonObject().apply {
            add("banner", array(list("banners").sortedBy { it["banner_order"]?.asInt ?: 0 }))
            add("text", data["runningText"])
        })
        "pisv1/popupBanner" -> {
            val seen = list("popupSeen").filter { it.str("user_mobile_id") == p.str("user_mobile_id") }.map { it.str("id") }
            list("popupBanners").firstOrNull { it.str("event") == p.str("event") && it.str("id") !in seen }
                ?.let { data(it) } ?: status(0, "No pop-up banner")
        }
        "pisv1/popupBannerTracking" -> {
            // Marks the user's pop-ups as seen, so popupBanner offers each one once.
            val shown = list("popupBanners").filter { b -> list("popupSeen").none { it.str("id") == b.str("id") && it.str("user_mobile_id") == p.str("user_mobile_id") } }
            shown.forEach { b -> data["popupSeen"].asJsonArray.add(JsonObject().apply { addProperty("id", b.str("id")); addProperty("user_mobile_id", p.str("user_mobile_id")) }) }
            list(shown)
        }
        "pisv1/historyAduan" -> list(list("complaints").filter { it.str("aduan_user_id") == p.str("user_mobile_id") }.sortedByDescending { it.str("aduan_date") })
        "pisv1/aduan" -> user(p.str("aduan_user_id"))?.let {
            val complaint = p.deepCopy()
            complaint.addProperty("id", (list("complaints").size + 1).toString())
            complaint.addProperty("aduan_date", now())
            val attachment = complaint.remove("aduan_lampiran")?.asString.orEmpty()
            if (attachment.isNotEmpty()) {
                val name = "aduan-${complaint.str("id")}.jpg"
                data["files"].asJsonObject.add(name, JsonObject().apply { addProperty("type", "image/jpeg"); addProperty("base64", attachment) })
                complaint.addProperty("aduan_image", "{main}public/files/$name")
            }
            data["complaints"].asJsonArray.add(complaint)
            status(1, "Complaint sent")
        } ?: status(0, "Unknown user")
        "pisv1/banner_user" -> if (list("banners").any { it.str("banner_id") == p.str("id_banner") }) {
            data["bannerClicks"].asJsonArray.add(p.deepCopy().apply { addProperty("date", now()) })
            status(1, "OK")
        } else status(0, "Unknown banner")
        // A search with no hit still succeeds, with an empty list.
        "pisv1/addressPlace" -> data(array(list("places").filter { place ->
            p.str("search").isNotBlank() && listOf("name", "street", "city").any { place.str(it).contains(p.str("search"), ignoreCase = true) }
        }))
        "pisv1/addressPoint" -> list("places").minByOrNull { distanceKm(p.num("lat"), p.num("long"), it.num("lat"), it.num("lng")) }
            ?.let { data(it) } ?: status(0, "No place")
        "pisv1/updateFcm" -> user(p.str("user_mobile_id"))?.let {
            it.addProperty("mobile_fcm", p.str("mobile_fcm")); it.addProperty("mobile_version", p.str("mobile_version"))
            status(1, "OK")
        } ?: status(0, "Unknown user")
        "pisv1/kategoriMaps" -> data(array(list("categories").map { c ->
            c.deepCopy().apply { addProperty("kategori_total_data", list("pois").count { it.str("point_category_id") == c.str("id") }.toString()) }
        }))
        "pisv1/pointMaps" -> data(array(list("pois").filter { it.str("point_category_id") in p.str("kategori_id").split(',') }.map { poi ->
            poi.deepCopy().apply { addProperty("category_name", list("categories").firstOrNull { it.str("id") == poi.str("point_category_id") }?.str("category_name")) }
        }))
        "pisv1/authMobileUser" -> {
            val user = list("users").firstOrNull { it.str("mobile_uid") == p.str("mobile_uid") }
                ?: p.deepCopy().also {
                    it.addProperty("id", (list("users").size + 1).toString()); it.addProperty("created_at", now())
                    data["users"].asJsonArray.add(it)
                }
            // An account marked "blocked" is refused with that message.
            if (user.has("blocked")) status(0, user.str("blocked")) else {
                listOf("mobile_email", "mobile_name", "mobile_photo", "mobile_fcm", "mobile_type", "mobile_version").forEach { user.addProperty(it, p.str(it)) }
                data(JsonObject().apply {
                    addProperty("id", user.str("id")); addProperty("user_mobile_email", user.str("mobile_email"))
                    addProperty("user_mobile_name", user.str("mobile_name")); addProperty("user_mobile_photo", user.str("mobile_photo"))
                    addProperty("created_at", user.str("created_at"))
                })
            }
        }
        "pisv1/homeFeature" -> list(list("features").sortedBy { it["feature_order"]?.asInt ?: 0 }).apply {
            data["links"]?.asJsonObject?.entrySet()?.forEach { add(it.key, it.value) }
        }
        "pisv1/homeSubFeature" -> list(list("subFeatures").filter { it.str("parent_id") == p.str("parent_id") }.sortedBy { it["sub_order"]?.asInt ?: 0 })
        else -> if (path.startsWith("astrapayWP/v1/")) wallet(path.removePrefix("astrapayWP/v1/"), p) else null
    }

    // ---- wallet (billing): a payment stays unpaid; only payOrderForTest sets one paid ----

    private fun wallet(call: String, p: JsonObject): JsonObject? {
        val link = list("walletLinks").firstOrNull { it.str("id_user") == p.str("id_user") && it.str("device_id") == p.str("device_id") }
        return when (call) {
            "connect" -> {
                if (user(p.str("id_user")) == null) return status(0, "Unknown user")
                // with linkThroughCheckout an unlinked account is linked on the wallet's own page (status 2)
                if (link == null && data["wallet"].asJsonObject["linkThroughCheckout"]?.asBoolean == true)
                    return status(2, "Link on the wallet page").apply {
                        addProperty("url_redirect", "{main}public/link?" + listOf("id_user", "device_id").joinToString("&") { it + "=" + URLEncoder.encode(p.str(it), "UTF-8") })
                    }
                if (link == null) data["walletLinks"].asJsonArray.add(p.deepCopy())
                data(JsonObject().apply { addProperty("balance", data["wallet"].asJsonObject.str("balance")) })
            }
            "disconnect" -> if (link != null) { data["walletLinks"].asJsonArray.remove(link); status(1, "Disconnected") } else status(0, "Not connected")
            "profile" -> if (link != null) data(JsonObject().apply { addProperty("balance", data["wallet"].asJsonObject.str("balance")) })
            else status(2, "Not connected")
            "status" -> orders().firstOrNull { it.str("no_trx") == p.str("no_trx") }
                ?.let { if (it["paid"].asBoolean) status(1, "PAID") else status(0, "UNPAID") } ?: status(0, "Unknown transaction")
            "TicketOnline" -> data(data["tickets"])
            // tipe "1" (my tickets) lists the paid orders, "2" (history) every order; an order's own tipe is its ticket's type.
            "historyTicket" -> list(orders().filter { user(it.str("id_user")) == user(p.str("id_user")) && (p.str("tipe") != "1" || it["paid"].asBoolean) }
                .sortedByDescending { it.str("date_insert") })
            "payment" -> {
                if (link == null) return status(0, "Not connected")
                val ticket = data["tickets"].asJsonObject["tiket"].asJsonObject
                if (ticket.str("tiket_pis") != p.str("tiket_pis")) return status(0, "Unknown ticket")
                val order = ticket.deepCopy().apply {
                    p.entrySet().forEach { add(it.key, it.value) }
                    addProperty("no_trx", "TRX" + (orders().size + 1).toString().padStart(6, '0'))
                    val buyer = user(p.str("id_user"))!!
                    addProperty("nama", buyer.str("mobile_name")); addProperty("email", buyer.str("mobile_email"))
                    addProperty("qr_code", str("no_trx")); addProperty("date_insert", now())
                    addProperty("date_expired", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis() + 86_400_000L)))
                    addProperty("paid", false)
                }
                data["orders"].asJsonArray.add(order)
                // the checkout address is the wallet's "checkoutUrl"; with none the answer carries no address
                val checkout = data["wallet"].asJsonObject.str("checkoutUrl").takeIf { it.isNotEmpty() }?.let { it + "?no_trx=" + order.str("no_trx") }
                data(JsonObject().apply {
                    addProperty("partnerReferenceNo", order.str("no_trx"))
                    addProperty("webRedirectUrl", checkout)
                }).apply { addProperty("url_redirect", checkout) }
            }
            else -> null
        }
    }

    // ---- GPS ----

    private fun gps(call: String, p: JsonObject): JsonObject? = when (call) {
        "getToken" -> tokenAnswer("gps")
        "v_control" -> data["version"].asJsonObject.let { v ->
            JsonObject().apply { addProperty("status", 1); addProperty("message", v.str("message")); add("v_code", v[p.str("device")] ?: v["Android"]) }
        }
        "getCorridor" -> list(list("routes").filter { it.str("pref") == p.str("pref") })
        "getAllRoutes" -> data(array(list("busStops")))
        "getRoutes" -> {
            val route = route(p.str("kor"), p.str("origin"), p.str("toward")) ?: return status(0, "Unknown route")
            data(JsonObject().apply {
                addProperty("polyline", route.second)
                add("route", array(stops(p.str("kor"), p.str("origin"), p.str("toward"))))
            })
        }
        else -> null
    }

    /** The route of a corridor and its points_a (origin→toward as listed) or points_b (back). */
    private fun route(kor: String, origin: String, toward: String): Pair<JsonObject, String>? =
        list("routes").firstOrNull { it.str("kor") == kor }?.let {
            if (it.str("origin") == origin && it.str("toward") == toward) it to it.str("points_a")
            else if (it.str("origin") == toward && it.str("toward") == origin) it to it.str("points_b") else null
        }

    private fun stops(kor: String, origin: String, toward: String) =
        list("busStops").filter { it.str("kor") == kor && it.str("origin") == origin && it.str("toward") == toward }

    // ---- PTIS ----

    private fun ptis(call: String, p: JsonObject): JsonObject? = when (call) {
        "getToken" -> tokenAnswer("ptis")
        "ptisByShelter" -> list("busStops").filter { it.str("sh_id") == p.str("shelterId") }.ifEmpty { null }?.let { arrivals(it) } ?: status(0, "Unknown stop")
        "ptisByLatLng" -> list("busStops").minByOrNull { distanceKm(p.num("lat"), p.num("lng"), it.num("sh_lat"), it.num("sh_lng")) }
            ?.let { near -> arrivals(list("busStops").filter { it.str("sh_id") == near.str("sh_id") }) } ?: status(0, "No stop")
        "routesV2" -> data(array(recommend(p.num("os_lat"), p.num("os_lng"), p.num("ns_lat"), p.num("ns_lng"))))
        else -> null
    }

    /** Buses of each line of the stop (corridor and direction) that have not passed it yet, nearest first. */
    private fun arrivals(lines: List<JsonObject>): JsonObject {
        val coming = lines.flatMap { stop -> arrivalsOnLine(stop) }.sortedBy { it.num("dist") }
        val stop = lines.first()
        return list(coming).apply {
            addProperty("reloadTime", data["feedIntervalMs"]?.asLong ?: 2000L); addProperty("timezone", data["timezone"]?.asString)
            addProperty("title", stop.str("sh_name"))
        }
    }

    private fun arrivalsOnLine(stop: JsonObject): List<JsonObject> {
        val line = stops(stop.str("kor"), stop.str("origin"), stop.str("toward"))
        val here = line.indexOfFirst { it.str("sh_id") == stop.str("sh_id") }
        return list("buses").filter { it.str("kor") == stop.str("kor") && it.str("origin") == stop.str("origin") && it.str("toward") == stop.str("toward") }
            .filter { bus -> line.indexOfLast { s -> distanceKm(s.num("sh_lat"), s.num("sh_lng"), bus.num("lat"), bus.num("lng")) <= nearestStopKm(line, bus) } <= here }
            .map { bus ->
                val km = distanceKm(bus.num("lat"), bus.num("lng"), stop.num("sh_lat"), stop.num("sh_lng"))
                bus.deepCopy().apply {
                    remove("path"); remove("step")
                    addProperty("dist", round(km)); addProperty("dist_shel", round(km).toString())
                    addProperty("eta", round(km / speedKmh(bus) * 60)); addProperty("speech", "${bus.str("name")} ${round(km)} km")
                }
            }
    }

    private fun nearestStopKm(line: List<JsonObject>, bus: JsonObject) =
        line.minOfOrNull { distanceKm(it.num("sh_lat"), it.num("sh_lng"), bus.num("lat"), bus.num("lng")) } ?: 0.0

    /** Routes with a stop near each end, the start stop before the end stop, shortest first. */
    private fun recommend(oLat: Double, oLng: Double, dLat: Double, dLng: Double): List<JsonObject> =
        list("routes").flatMap { r -> listOf(r.str("origin") to r.str("toward"), r.str("toward") to r.str("origin")).map { r to it } }
            .mapNotNull { (r, way) ->
                val line = stops(r.str("kor"), way.first, way.second)
                val from = line.indices.minByOrNull { distanceKm(oLat, oLng, line[it].num("sh_lat"), line[it].num("sh_lng")) } ?: return@mapNotNull null
                val to = line.indices.minByOrNull { distanceKm(dLat, dLng, line[it].num("sh_lat"), line[it].num("sh_lng")) } ?: return@mapNotNull null
                if (from >= to) return@mapNotNull null
                val ride = line.subList(from, to + 1)
                val rideKm = ride.zipWithNext { a, b -> distanceKm(a.num("sh_lat"), a.num("sh_lng"), b.num("sh_lat"), b.num("sh_lng")) }.sum()
                val walk1 = path(listOf(oLat to oLng, ride.first().num("sh_lat") to ride.first().num("sh_lng")), walkKmh)
                val bus = path(ride.map { it.num("sh_lat") to it.num("sh_lng") }, busKmh)
                val walk2 = path(listOf(ride.last().num("sh_lat") to ride.last().num("sh_lng"), dLat to dLng), walkKmh)
                val km = walk1.num("distance") + rideKm + walk2.num("distance")
                val minutes = walk1.num("time") + bus.num("time") + walk2.num("time")
                JsonObject().apply {
                    addProperty("name", r.str("kor")); add("route_shel", array(ride))
                    add("polyline_walk1", array(listOf(walk1))); add("polyline", array(listOf(bus))); add("polyline_walk2", array(listOf(walk2)))
                    addProperty("distkm", round(km)); addProperty("timemin", round(minutes)); addProperty("speed", busKmh)
                    addProperty("eta", round(bus.num("time")))
                }
            }.sortedBy { it.num("timemin") }

    private val walkKmh = 5.0
    private val busKmh get() = data["busSpeedKmh"]?.asDouble ?: 25.0

    private fun path(points: List<Pair<Double, Double>>, kmh: Double): JsonObject {
        val km = points.zipWithNext { a, b -> distanceKm(a.first, a.second, b.first, b.second) }.sum()
        return JsonObject().apply {
            addProperty("distance", round(km)); addProperty("weight", round(km)); addProperty("time", round(km / kmh * 60))
            addProperty("points", encodePolyline(points))
        }
    }

    // ---- socket API and the bus feed ----

    private fun socket(call: String, p: JsonObject): JsonObject? {
        // ValueRequest carries its payload under "value": the BusGpsRequest for the find calls.
        val request = p["value"]?.takeIf { it.isJsonObject }?.asJsonObject ?: p
        if (request["key"] != null && request.str("key") != Settings["keyBusGps"]) return status(0, "Invalid key")
        val buses = list("buses").map { it.deepCopy().apply { remove("path"); remove("step") } }
        return when ("api/$call") {
            "api/authToken" -> tokenAnswer("socket")
            "api/findAll" -> list(buses)
            "api/findByCorridor" -> list(buses.filter { it.str("kor") == request.str("corridor") })
            else -> null
        }
    }

    /** Moves every bus one step along its "path" and sends its new position on the emit event. */
    private fun moveBuses() {
        val event = Settings["emitListener"]
        val moved = synchronized(data) {
            list("buses").filter { it["path"]?.asJsonArray?.size() ?: 0 > 1 }.map { bus ->
                val path = bus["path"].asJsonArray
                val step = ((bus["step"]?.asInt ?: 0) + 1) % path.size()
                val (lat, lng) = path[step].asJsonArray.let { it[0].asDouble to it[1].asDouble }
                bus.addProperty("angle", bearing(bus.num("lat"), bus.num("lng"), lat, lng))
                bus.addProperty("lat", lat); bus.addProperty("lng", lng); bus.addProperty("step", step)
                bus.addProperty("dt_tracker", now()); bus.addProperty("dt_server", now())
                bus.deepCopy().apply { remove("path"); remove("step") }
            }
        }
        moved.forEach { socketIo.namespace("/").broadcast(null, event, org.json.JSONObject(gson.toJson(it))) }
    }

    // ---- helpers ----

    private fun token(api: String) = Crypto.token(api, Settings["secretKey" + api.replaceFirstChar { it.uppercase() }], data["tokenLifetimeSeconds"]?.asLong ?: 3600)

    private fun tokenAnswer(api: String) = JsonObject().apply {
        addProperty("status", 1); addProperty("message", "OK")
        add("data", JsonObject().apply { addProperty("token", token(api)) }); addProperty("token_type", "Bearer")
    }

    private fun list(key: String): List<JsonObject> = data[key]?.asJsonArray?.map { it.asJsonObject }.orEmpty()
    private fun orders() = list("orders")
    /** A user by id, or by the wallet's "e-mail-id" key. */
    private fun user(id: String) = list("users").firstOrNull { it.str("id") == id || it.str("mobile_email") + "-" + it.str("id") == id }
    private fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }
    private fun status(status: Int, message: String) = JsonObject().apply { addProperty("status", status); addProperty("message", message) }
    private fun data(value: JsonElement) = status(1, "OK").apply { add("data", value) }
    private fun list(items: List<JsonElement>) = status(if (items.isEmpty()) 0 else 1, if (items.isEmpty()) "No data" else "OK").apply { add("data", array(items)) }
    private fun JsonObject.str(key: String): String = this[key]?.takeUnless { it.isJsonNull }?.asString.orEmpty()
    private fun JsonObject.num(key: String): Double = str(key).toDoubleOrNull() ?: 0.0
    private fun speedKmh(bus: JsonObject) = bus.num("speed").takeIf { it > 0 } ?: busKmh
    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
    private fun round(v: Double) = (v * 100).roundToLong() / 100.0

    companion object {
        private val encryptedRequests = setOf("popupBannerTracking", "authMobileUser", "historyAduan", "updateFcm", "banner_user",
            "homeFeature", "historyTicket", "status", "payment", "profile", "jwt", "popupBanner", "aduan", "homeSubFeature", "disconnect", "connect")
        private val encryptedResponses = setOf("authMobileUser", "status", "payment", "profile", "jwt", "disconnect", "connect", "signature")

        fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLng = Math.toRadians(lng2 - lng1)
            val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
            return 6371.0 * 2 * atan2(sqrt(a), sqrt(1 - a))
        }

        fun bearing(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            val y = sin(Math.toRadians(lng2 - lng1)) * cos(Math.toRadians(lat2))
            val x = cos(Math.toRadians(lat1)) * sin(Math.toRadians(lat2)) - sin(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * cos(Math.toRadians(lng2 - lng1))
            return (Math.toDegrees(atan2(y, x)) + 360) % 360
        }

        /** Google's encoded polyline format, as the app's map code decodes it. */
        fun encodePolyline(points: List<Pair<Double, Double>>): String = buildString {
            var lastLat = 0L; var lastLng = 0L
            for ((lat, lng) in points) {
                val la = Math.round(lat * 1e5); val ln = Math.round(lng * 1e5)
                for (d in listOf(la - lastLat, ln - lastLng)) {
                    var v = if (d < 0) (d shl 1).inv() else d shl 1
                    while (v >= 0x20) { append(((0x20 or (v and 0x1f).toInt()) + 63).toChar()); v = v shr 5 }
                    append((v + 63).toInt().toChar())
                }
                lastLat = la; lastLng = ln
            }
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubServer(File(args.firstOrNull() ?: "stubs/server/data.json")).start()
            println("Stand-in server: main ${server.url("main")} gps ${server.url("gps")} ptis ${server.url("ptis")} socket ${server.url("socket")}")
        }
    }
}
