package com.netflix.cl

import com.netflix.cl.model.context.CLContext
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.session.Session
import com.netflix.mediaclient.Log
import org.json.JSONArray
import org.json.JSONObject

/**
 * Client logging. Each logged event becomes one JSON line in the SDK log, carrying the latest
 * context of each type and the sessions still open. There is no batching and no upload.
 */
object Logger {
    /** Lets Kotlin and Java callers reach the object as `Logger.INSTANCE` too. */
    val INSTANCE: Logger get() = this

    private const val TAG = "nf_cl"

    private var lastId = 0L
    private val contexts = LinkedHashMap<String, CLContext>()
    private val sessions = LinkedHashMap<Long, Session>()

    /** Logs the event; returns its id, or null when it could not be written. */
    @Synchronized
    fun logEvent(event: DiscreteEvent): Long? = write(event, null)

    /** Logs the event for the given path, ahead of any ordinary event. */
    @Synchronized
    fun logPriorityEvent(event: DiscreteEvent, path: String): Long? = write(event, path)

    /** Keeps the context for later events, replacing the previous one of its type. */
    @Synchronized
    fun addContext(context: CLContext): Long? {
        contexts[context.contextType] = context
        return ++lastId
    }

    /** Opens the session; it is carried by every event until [endSession] is called with the id. */
    @Synchronized
    fun startSession(session: Session): Long? {
        val id = ++lastId
        sessions[id] = session
        return id
    }

    @Synchronized
    fun endSession(sessionId: Long) {
        sessions.remove(sessionId)
    }

    private fun write(event: DiscreteEvent, path: String?): Long? {
        return try {
            val id = lastId + 1
            val line = JSONObject()
                .put("id", id)
                .put("time", System.currentTimeMillis())
                .putOpt("path", path)
                .put("event", event.toJSONObject())
            val contextArray = JSONArray()
            contexts.values.forEach { contextArray.put(it.toJSONObject()) }
            val sessionArray = JSONArray()
            sessions.forEach { (sessionId, session) -> sessionArray.put(session.toJSONObject().put("id", sessionId)) }
            line.put("contexts", contextArray).put("sessions", sessionArray)
            Log.i(TAG, line.toString())
            lastId = id
            id
        } catch (e: Exception) {
            Log.i(TAG, "failed to log ${event.javaClass.simpleName}", e)
            null
        }
    }
}
