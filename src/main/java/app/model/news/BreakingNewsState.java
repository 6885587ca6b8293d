/*
 * Carries a breaking-news item and a loaded flag, and builds Date values with the pattern
 * yyyy-MM-dd HH:mm:ss. Parse failures are rethrown through sneakyThrow, so callers receive the
 * checked ParseException even though neither method declares it.
 */
package app.model.news;

import com.jalralio.domain.entities.BreakingNews;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class BreakingNewsState {
    public BreakingNews breakingNews;
    public boolean isLoaded;

    public final Date currentDate() {
        try {
            SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            String date = simpleDateFormat.format(calendar.getTime());
            // Formatting and then parsing the same instant drops its milliseconds, so the result
            // is the current time cut to the whole second, read in the device default zone.
            return simpleDateFormat.parse(date);
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
    }

    public final Date parseDate(String date) {
        try {
            SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // The input's clock fields are read as Asia/Kolkata time whatever the device zone is,
            // unlike in currentDate.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            return simpleDateFormat.parse(date);
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
