package app.purchase.promo

import app.billing.model.TimeUntilExpiration
import app.prefs.SessionPrefs
import java.util.Date

class PromoCountdownImpl(
    private val preferencesRepository: SessionPrefs,
    private val regularProductId: String,
    private val promoProductId: String
) : PromoCountdown {

    /**
     * Computed once at construction, so isPromoActive ignores later changes to FIRST_SESSION_TIME.
     * getRemainingTime rereads that value on each call.
     */
    private var promoEndDate: Date = run {
        // The promo window starts the first time a countdown is made: that is the first session.
        if (preferencesRepository.getValue(SessionPrefs.PrefKey.FIRST_SESSION_TIME, 0L) == 0L) {
            preferencesRepository.setValue(SessionPrefs.PrefKey.FIRST_SESSION_TIME, System.currentTimeMillis())
        }
        val firstSessionTime = preferencesRepository.getValue(SessionPrefs.PrefKey.FIRST_SESSION_TIME, 0L)
        // Add 24 hours to the first session time
        val promoEndTime = firstSessionTime + (24 * 60 * 60 * 1000)
        Date(promoEndTime)
    }

    override fun getRemainingTime(): TimeUntilExpiration {
        // Calculate remaining time
        val now = System.currentTimeMillis()
        val firstSessionTime = preferencesRepository.getValue(SessionPrefs.PrefKey.FIRST_SESSION_TIME, 0L)
        val endTime = firstSessionTime + (24 * 60 * 60 * 1000)
        // Negative once the window has passed. Example: 90,061,000 ms gives 1 day, 1 hour, 1
        // minute and 1 second.
        val remainingMs = endTime - now

        return TimeUntilExpiration(
            days = (remainingMs / (24 * 60 * 60 * 1000f)).let { Math.floor(it.toDouble()).toInt().toString() },
            hours = (remainingMs % (24 * 60 * 60 * 1000f) / (60 * 60 * 1000f)).let { Math.floor(it.toDouble()).toInt().toString() },
            minutes = (remainingMs % (60 * 60 * 1000f) / (60 * 1000f)).let { Math.floor(it.toDouble()).toInt().toString() },
            seconds = (remainingMs % (60 * 1000f) / 1000f).let { Math.floor(it.toDouble()).toInt().toString() },
        )
    }

    /** Ends the window now, for this countdown and, through the stored time, for later ones. */
    override fun expirePromo() {
        val now = System.currentTimeMillis()
        preferencesRepository.setValue(SessionPrefs.PrefKey.FIRST_SESSION_TIME, now - (24 * 60 * 60 * 1000))
        promoEndDate = Date(now)
    }

    override fun isPromoActive(): Boolean {
        val now = Date()
        return now.before(promoEndDate)
    }

    /**
     *  Get the appropriate product ID based on whether promo is active
     */
    override fun getActiveProductId(): String {
        return if (isPromoActive()) {
            promoProductId
        } else {
            regularProductId
        }
    }
}
