package pay.service

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.json.JSONObject

/**
 * Callback that resumes the continuation with the "id" of the response, or null if there is none
 */
class IdResponseCallback constructor(private val continuation: Continuation<String?>) : t.a.a.d.a {

    override fun a(result: JSONObject?) {
        try {
            // JSONObject.get throws when "id" is absent, so that case resumes with null from the
            // catch.
            continuation.resume(result?.get("id") as? String)
        } catch (e: Exception) {
            e.printStackTrace()
            continuation.resume(null)
        }
    }
}
