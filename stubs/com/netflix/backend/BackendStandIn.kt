// Stand-in for the game backend and its sign-in: a loopback GraphQL server that answers the SDK's operations from its own state.
package com.netflix.backend

import com.netflix.nfgsdk.internal.GameAppContext
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Answers each GraphQL POST by its operationName from the state seeded from backend-seed.json;
 * the mutations change that state. The seed's account is the signed-in one, and the profile last
 * switched to is the player the player's operations act for. An unreadable request gets 400.
 */
class BackendStandIn(seed: String = readSeed()) {
    private val state = JSONObject(seed)
    private val profiles = state.getJSONObject("account").getJSONArray("profiles")
    private val stats = state.getJSONObject("stats")
    private val submittedKeys = HashSet<String>()
    private var current: JSONObject? = null
    private var server: HttpServer? = null

    /** The GraphQL endpoint; set by [start]. */
    lateinit var url: String
        private set

    /** Listens on 127.0.0.1; port 0 takes a free port. */
    fun start(port: Int = 0): BackendStandIn = apply {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext(PATH, ::exchange)
        server.start()
        this.server = server
        url = URI("http", null, server.address.address.hostAddress, server.address.port, PATH, null, null).toString()
    }

    /** Points the SDK's backend URL setting at this server. */
    fun useAsBackend(): BackendStandIn = apply { System.setProperty(GameAppContext.BACKEND_URL_PROPERTY, url) }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun exchange(http: HttpExchange) {
        val (code, body) = try {
            200 to answer(JSONObject(http.requestBody.readBytes().decodeToString()))
        } catch (e: JSONException) {
            400 to error("Unreadable request: ${e.message}", "BAD_REQUEST")
        } catch (e: RuntimeException) {
            500 to error("Internal error: $e", "INTERNAL")
        }
        val bytes = body.toString().toByteArray()
        http.responseHeaders.add("Content-Type", "application/json")
        http.sendResponseHeaders(code, bytes.size.toLong())
        http.responseBody.use { it.write(bytes) }
    }

    private fun answer(request: JSONObject): JSONObject {
        val variables = request.optJSONObject("variables") ?: JSONObject()
        val operation = request.getString("operationName")
        return when (operation) {
            "SyntheticAllocations" -> data("syntheticAllocations", allocations(variables.getJSONObject("payload")))
            "CurrentAccount" -> data("currentAccount", account())
            "SwitchProfile" -> switchProfile(variables)
            "PublicPlayers" -> publicPlayers(variables.getJSONArray("playerIds"))
            else -> {
                val me = current ?: return error("No profile is signed in", "UNAUTHENTICATED")
                when (operation) {
                    "GetStat" -> stat(me, variables.getString("statName"))
                    "SubmitStatValue" -> data("submitStatValue", submitStat(me, variables.getJSONObject("input")))
                    "CheckHandleAvailability" ->
                        data("checkHandleAvailability", handleError(me, variables.getString("handle")) ?: typed("UPIHandleAvailable"))
                    "SetHandle" -> data("setHandle", setHandle(me, variables.getString("handle")))
                    "PlayerAchievements" -> data("achievements", achievements(me))
                    else -> error("Unknown operation $operation", "BAD_REQUEST")
                }
            }
        }
    }

    /** Each test open to the install's app-version state, with a cell picked from the versions. */
    private fun allocations(payload: JSONObject): JSONArray {
        val result = JSONArray()
        val appState = payload.optString("appVersionState")
        val versions = listOf("appVersion", "osVersion", "sdkVersion").joinToString("/") { payload.optString(it) }
        state.getJSONArray("allocationTests").objects().forEach { test ->
            val states = test.optJSONArray("appVersionStates")
            if (states == null || appState in states.strings()) {
                val key = test.getString("key")
                result.put(JSONObject().put("key", key).put("value", 1 + Math.floorMod("$key/$versions".hashCode(), test.getInt("cells"))))
            }
        }
        return result
    }

    private fun account(): JSONObject {
        val rules = state.getJSONObject("handleRules")
        val config = JSONObject().put("handlePattern", rules.getString("handlePattern"))
            .put("minHandleLength", rules.getInt("minHandleLength")).put("maxHandleLength", rules.getInt("maxHandleLength"))
            .put("isHandleRequired", rules.getBoolean("isHandleRequired"))
        val list = JSONArray()
        profiles.objects().forEach { profile ->
            val handle = if (profile.isNull("handle")) JSONObject.NULL else JSONObject().put("publicHandle", JSONObject().put("fullHandle", profile.getString("handle")))
            list.put(JSONObject().put("profile", JSONObject()
                .put("profileGuid", profile.getString("profileGuid")).put("gamerId", profile.getString("gamerId")).put("name", profile.getString("name"))
                .put("isKids", profile.getBoolean("isKids")).put("isPinLocked", profile.has("pin")).put("isPrimary", profile.getBoolean("isPrimary"))
                .put("primaryLanguage", profile.getString("primaryLanguage")).put("avatar", JSONObject().put("url", profile.getString("avatar")))
                .put("handles", handle)
                .put("handleSettings", JSONObject().put("handles", JSONObject().put("handleConfig",
                    typed("UPIConfiguration").put("handleConfig", config))))))
        }
        return JSONObject().put("ownerGuid", state.getJSONObject("account").getString("ownerGuid")).put("profiles", list)
    }

    /**
     * The credential user must be a profile of the signed-in account, and a pin-locked profile
     * needs its pin. The profile switched to becomes the current player, with a new access token.
     */
    private fun switchProfile(variables: JSONObject): JSONObject {
        val credentialUser = variables.getString("credentialUserGuid")
        if (profiles.objects().none { it.getString("profileGuid") == credentialUser }) {
            return error("Unknown credential user $credentialUser", "UNAUTHENTICATED")
        }
        val profileGuid = variables.getString("profileGuid")
        val profile = profiles.objects().firstOrNull { it.getString("profileGuid") == profileGuid }
            ?: return error("No profile $profileGuid in the account", "NOT_FOUND")
        val pin = if (variables.isNull("pin")) null else variables.getString("pin")
        if (profile.has("pin") && profile.getString("pin") != pin) return error("Wrong pin for profile $profileGuid", "FORBIDDEN")
        current = profile
        profile.put("accessToken", UUID.randomUUID().toString())
        return data("switchProfile", JSONObject().put("gamerProfileId", profile.getString("gamerProfileId"))
            .put("loggingId", UUID.randomUUID().toString()).put("gamerAccessToken", profile.getString("accessToken"))
            .put("ucid", profile.getString("gamerId")))
    }

    /** The account's profiles and the other known players; more ids than the limit are refused. */
    private fun publicPlayers(ids: JSONArray): JSONObject {
        val limit = state.getInt("playerLookupLimit")
        if (ids.length() > limit) return error("At most $limit players per lookup", "LIMIT_EXCEEDED")
        val known = (profiles.objects().map { it.getString("gamerProfileId") to it } +
            state.getJSONArray("players").objects().map { it.getString("playerId") to it }).toMap()
        val result = JSONArray()
        ids.strings().forEach { id ->
            val player = known[id]
            result.put(if (player == null) typed("NGPPublicUserNotFoundError").put("playerId", id)
            else typed("NGPPublicUser").put("playerId", id).put("handle", player.opt("handle")))
        }
        return data("publicPlayers", result)
    }

    private fun stat(me: JSONObject, name: String): JSONObject {
        val stat = stats.optJSONObject(name) ?: return data("statValue", typed("NGPStat_UnknownStatDefinitionError"))
        if (stat.optBoolean("unavailable")) return error("The stat $name cannot be read now", "UNAVAILABLE")
        val values = stat.getJSONObject("values")
        val player = me.getString("gamerProfileId")
        if (!values.has(player)) return data("statValue", typed("NGPStat_StatValueNotFoundError"))
        return data("statValue", typed("NGPStat_StatValueSuccess")
            .put("stat", JSONObject().put("name", name).put("value", values.getLong(player))))
    }

    /** Adds the value to the player's stat once per idempotent key. */
    private fun submitStat(me: JSONObject, input: JSONObject): JSONObject {
        val stat = stats.optJSONObject(input.getString("statDefinitionName")) ?: return typed("NGPStat_UnknownStatDefinitionError")
        val values = stat.getJSONObject("values")
        val player = me.getString("gamerProfileId")
        if (submittedKeys.add(input.getString("idempotentKey"))) values.put(player, values.optLong(player) + input.getLong("statValue"))
        return typed("NGPStat_SubmitStatValueSuccess")
    }

    /** Why [handle] cannot be the player's, or null when it can. */
    private fun handleError(me: JSONObject, handle: String): JSONObject? {
        val rules = state.getJSONObject("handleRules")
        val min = rules.getInt("minHandleLength")
        val max = rules.getInt("maxHandleLength")
        return when {
            handle.length !in min..max -> upiError("UPIHandleInvalidError", "A handle has $min to $max characters")
            !handle.matches(Regex(rules.getString("handlePattern"))) -> upiError("UPIHandleInvalidError", "Letters, digits and _ only")
            rules.getJSONArray("blockedWords").strings().any { handle.contains(it, ignoreCase = true) } ->
                upiError("UPIHandleModerationError", "This handle is not allowed")
            (profiles.objects() + state.getJSONArray("players").objects())
                .any { it !== me && !it.isNull("handle") && it.getString("handle").equals(handle, ignoreCase = true) } ->
                upiError("UPIHandleTakenError", "$handle is taken")
            else -> null
        }
    }

    private fun setHandle(me: JSONObject, handle: String): JSONObject {
        handleError(me, handle)?.let { return it }
        me.put("handle", handle)
        return typed("UPISetHandleSuccess").put("handle", JSONObject().put("fullHandle", handle))
    }

    /** Every achievement, with the player's unlock time and progress. */
    private fun achievements(me: JSONObject): JSONArray {
        val mine = state.getJSONObject("playerAchievements").optJSONObject(me.getString("gamerProfileId")) ?: JSONObject()
        val result = JSONArray()
        state.getJSONArray("achievements").objects().forEach { achievement ->
            val progress = mine.optJSONObject(achievement.getString("name")) ?: JSONObject()
            result.put(JSONObject(achievement.toString()).put("unlockedAt", progress.opt("unlockedAt")).put("progress", progress.opt("progress")))
        }
        return result
    }

    private companion object {
        const val PATH = "/graphql"

        fun readSeed(): String =
            BackendStandIn::class.java.getResourceAsStream("backend-seed.json")!!.use { it.readBytes().decodeToString() }

        fun typed(typename: String): JSONObject = JSONObject().put("__typename", typename)

        fun upiError(typename: String, message: String): JSONObject = typed(typename).put("message", message)

        fun data(field: String, value: Any): JSONObject = JSONObject().put("data", JSONObject().put(field, value))

        fun error(message: String, errorType: String): JSONObject = JSONObject().put("data", JSONObject.NULL)
            .put("errors", JSONArray().put(JSONObject().put("message", message).put("extensions", JSONObject().put("errorType", errorType))))

        fun JSONArray.objects(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }

        fun JSONArray.strings(): List<String> = (0 until length()).map { getString(it) }
    }
}
