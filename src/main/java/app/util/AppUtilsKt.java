/*
 * Static helpers that turn Date values and millisecond durations into display strings, plus
 * accessors for the default Firebase Firestore and Functions instances and one shared set of
 * navigation options. Each date helper reads a single field from a Calendar in the device's
 * default time zone, so its result follows the device settings.
 */
package app.util;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.FirebaseFunctions;
import com.elvevo.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.util.constants.MonthNames;

import androidx.navigation.NavOptions;

public final class AppUtilsKt {

    /**
     * Day of month without padding, from 1 to 31.
     */
    public static final String getDayAsString(Date $this$dayAsString) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis($this$dayAsString.getTime());
        return String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
    }

    public static final String getDayMonthYear(Date $this$dayMonthYear) {
        // Unpadded day, three-letter US English month abbreviation, a comma, then the four-digit
        // year, in the default time zone.
        String formatter = new SimpleDateFormat("d MMM, yyyy", Locale.US).format($this$dayMonthYear);
        return formatter;
    }

    /**
     * For HOUR_OF_DAY 15 this gives "3"; isAM supplies the AM or PM part.
     */
    public static final String getHourAsString(Date $this$hourAsString) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis($this$hourAsString.getTime());
        // 12-hour clock: midnight and noon are shown as 12
        return String.valueOf(cal.get(Calendar.HOUR_OF_DAY) % 12 != 0 ? cal.get(Calendar.HOUR_OF_DAY) % 12 : 12);
    }

    public static final String getMinutesAsString(Date $this$minutesAsString) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis($this$minutesAsString.getTime());
        // Pads to two digits: minute 7 gives "07" and minute 42 gives "42".
        String it = cal.get(Calendar.MINUTE) < 10 ? String.format("0%s", new Object[]{Integer.valueOf(cal.get(Calendar.MINUTE))}) : String.valueOf(cal.get(Calendar.MINUTE));
        return it;
    }

    public static final String getMonthAsString(Date $this$monthAsString) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis($this$monthAsString.getTime());
        // Calendar.MONTH is zero-based, so MONTHS needs 12 entries with January at index 0.
        return MonthNames.MONTHS[cal.get(Calendar.MONTH)];
    }

    public static final boolean isAM(Date $this$isAM) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis($this$isAM.getTime());
        // True for hours 0 through 11, so noon counts as PM.
        return cal.get(Calendar.HOUR_OF_DAY) < 12;
    }

    /**
     * Input is in milliseconds and leftover milliseconds are dropped. For 3,725,000 ms this gives
     * 3725 s, 62 min and 1 h, so "1:" plus minutes 62 % 60 = 2 and seconds 3725 % 60 = 5 yields
     * "1:02:05". Under an hour the hours part is left out, so 59,999 ms gives "00:59". Hours are
     * neither padded nor wrapped.
     */
    public static final String formatDuration(long $this$formatDuration) {
        long duration = $this$formatDuration / 1000;
        long duration_minutes = duration / 60;
        long duration_hours = duration_minutes / 60;
        String hoursPart = duration_hours == 0 ? "" : duration_hours + ":";
        String add_leading_zero_duration = String.format("%02d:%02d", new Object[]{Long.valueOf(duration_minutes % 60), Long.valueOf(duration % 60)});
        return hoursPart + add_leading_zero_duration;
    }

    public static FirebaseFirestore getFirestore() {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        return firestore;
    }

    public static FirebaseFunctions getFunctions() {
        FirebaseFunctions functions = FirebaseFunctions.getInstance();
        return functions;
    }

    public static NavOptions defaultNavOptions() {
        // Builds a new NavOptions on each call: the incoming screen slides in from the right while
        // the outgoing one uses no_animation, and on back the popped screen slides out to the
        // right.
        NavOptions navOptions = new NavOptions.Builder().setLaunchSingleTop(false).setPopUpTo(-1, false)
                .setEnterAnim(R.anim.slide_in_from_right).setExitAnim(R.anim.no_animation)
                .setPopEnterAnim(-1).setPopExitAnim(R.anim.slide_out_to_right).build();
        return navOptions;
    }
}
