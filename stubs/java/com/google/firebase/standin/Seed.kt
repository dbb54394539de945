// Part of the Firebase stand-ins: reads the start data (stubs/seed.json, on the class path as
// seed.json) into the in-memory Firestore, Realtime Database and Auth. A JSON object of the form
// {"__timestamp": "2026-01-10T18:00:00Z"} stands for a Timestamp.
package com.google.firebase.standin

import com.google.firebase.Timestamp
import org.json.JSONArray
import org.json.JSONObject
import java.time.Instant
import java.util.Date

object Seed {
    private val root: JSONObject by lazy {
        val text = Seed::class.java.classLoader?.getResourceAsStream("seed.json")?.bufferedReader()?.readText()
        if (text == null) JSONObject() else JSONObject(text)
    }

    /** The part of the seed named [section], as plain maps, lists and values. */
    fun section(section: String): Map<String, Any?> =
        (root.optJSONObject(section)?.let { fromJson(it) } as Map<String, Any?>?) ?: emptyMap()

    fun fromJson(value: Any?): Any? = when (value) {
        null, JSONObject.NULL -> null
        is JSONObject -> if (value.has("__timestamp")) {
            Timestamp(Date.from(Instant.parse(value.getString("__timestamp"))))
        } else {
            LinkedHashMap<String, Any?>().apply { value.keys().forEach { put(it, fromJson(value.get(it))) } }
        }
        is JSONArray -> (0 until value.length()).map { fromJson(value.get(it)) }
        is Int -> value.toLong()
        is Float -> value.toDouble()
        else -> value
    }
}
